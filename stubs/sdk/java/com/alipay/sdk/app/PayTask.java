/*
 * Stand-in for the Alipay SDK's PayTask (no registry serves it; Alipay is a billing service).
 * pay() answers unpaid, status 6001 (the user cancelled), unless a test's own call has set
 * setTestPaid(true); then, as Alipay does for a paid trade, it first reports the trade to the
 * notify_url that the order info names, and answers 9000 (paid).
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static volatile boolean testPaid;

    /** Test-only: whether the payments made from now on succeed. */
    public static void setTestPaid(boolean paid) {
        testPaid = paid;
    }

    /**
     * The activity is ignored here; the real PayTask shows Alipay's payment screen over it.
     */
    public PayTask(Activity activity) {
    }

    /** The result in Alipay's form: resultStatus={..};result={..};memo={..}. */
    public String pay(String orderInfo, boolean isShowPayLoading) {
        if (!testPaid) {
            return "resultStatus={6001};result={};memo={用户取消}";
        }
        notifyPaid(orderInfo);
        return "resultStatus={9000};result={" + orderInfo + "};memo={}";
    }

    /** Posts out_trade_no, total_fee and trade_status=TRADE_SUCCESS to the order info's notify_url. */
    private static void notifyPaid(String orderInfo) {
        Map<String, String> info = new HashMap<>();
        for (String pair : orderInfo.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                info.put(pair.substring(0, eq), pair.substring(eq + 1).replace("\"", ""));
            }
        }
        if (info.get("notify_url") == null) {
            return;
        }
        try {
            // The notice is posted from the device, on the calling thread, before pay returns;
            // real Alipay sends it from its own servers.
            HttpURLConnection c = (HttpURLConnection) new URL(info.get("notify_url")).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            String body = "out_trade_no=" + URLEncoder.encode(String.valueOf(info.get("out_trade_no")), "UTF-8")
                    + "&total_fee=" + URLEncoder.encode(String.valueOf(info.get("total_fee")), "UTF-8")
                    + "&trade_status=TRADE_SUCCESS";
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes("UTF-8"));
            }
            c.getResponseCode();
            c.disconnect();
        } catch (IOException e) {
            // the trade stays paid at Alipay; the merchant learns of it later
        }
    }
}
