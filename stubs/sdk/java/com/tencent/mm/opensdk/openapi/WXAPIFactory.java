/*
 * Stand-in for the WeChat open SDK's factory (no registry serves it as a jar; WeChat pay is a
 * billing service). Its API answers unpaid: sendReq refuses.
 */
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelpay.PayReq;

public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return !TextUtils.isEmpty(id);
            }

            @Override
            public boolean sendReq(PayReq req) {
                // Always false in this stub, whereas the WeChat SDK hands the request to WeChat.
                return false;
            }
        };
    }
}
