/*
 * Stand-in for the WeChat open SDK's API interface (no registry serves it as a jar; WeChat pay
 * is a billing service): registration and the payment request.
 */
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelpay.PayReq;

public interface IWXAPI {

    boolean registerApp(String appId);

    /** True when WeChat took the request. */
    boolean sendReq(PayReq req);
}
