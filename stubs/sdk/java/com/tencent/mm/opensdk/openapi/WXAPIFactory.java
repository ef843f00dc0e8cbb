/*
 * Stand-in for the WeChat open SDK's factory (no registry serves it as a jar; WeChat pay is a
 * billing service). Its API answers unpaid: sendReq refuses, unless a test's own call has set
 * setTestPaid(true).
 */
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelpay.PayReq;

public class WXAPIFactory {

    private static volatile boolean testPaid;

    /** Test-only: whether WeChat takes the payment requests sent from now on. */
    public static void setTestPaid(boolean paid) {
        testPaid = paid;
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            private String registered;

            @Override
            public boolean registerApp(String id) {
                registered = TextUtils.isEmpty(id) ? null : id;
                return registered != null;
            }

            @Override
            public boolean sendReq(PayReq req) {
                return testPaid && registered != null;
            }
        };
    }
}
