/*
 * Mutable static fields holding WeChat Pay settings and one shared payment flag.
 */
package cn.obnovik.rent.wxpay;

public class Constants {
    public static String APP_ID = "YOUR_WECHAT_APP_ID"; // 开发者ID
    public static String MCH_ID = ""; // 商户号
    public static String API_KEY = "";

    /**
     * Starts false; one value shared by the whole process.
     */
    public static boolean payResult = false;
}
