/*
 * Stand-in for the Alipay SDK's PayTask (no registry serves it; Alipay is a billing service).
 * pay() answers unpaid, status 6001 (the user cancelled), unless a test's own call has set
 * setTestPaid(true); then it answers 9000 (paid).
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    private static volatile boolean testPaid;

    /** Test-only: whether the payments made from now on succeed. */
    public static void setTestPaid(boolean paid) {
        testPaid = paid;
    }

    public PayTask(Activity activity) {
    }

    /** The result in Alipay's form: resultStatus={..};result={..};memo={..}. */
    public String pay(String orderInfo, boolean isShowPayLoading) {
        return testPaid
                ? "resultStatus={9000};result={};memo={}"
                : "resultStatus={6001};result={};memo={用户取消}";
    }
}
