/*
 * Stand-in for the WeChat open SDK's payment request (no registry serves it as a jar): the signed
 * order fields handed to IWXAPI.sendReq.
 */
package com.tencent.mm.opensdk.modelpay;

public class PayReq {

    public String appId;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public String timeStamp;
    public String packageValue;
    public String sign;
    public String extData;
}
