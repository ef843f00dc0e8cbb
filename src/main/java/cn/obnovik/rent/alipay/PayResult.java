/*
 * Splits a payment result string into its resultStatus and result values with a single regular
 * expression. Other keys such as memo are matched but dropped.
 */
package cn.obnovik.rent.alipay;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The result string Alipay's PayTask.pay returns, in the form
 * resultStatus={9000};result={...};memo={...}. A value may itself hold braces or semicolons, so
 * it runs to the "}" that ends the string or comes before the next ";key={".
 */
public class PayResult {

    /**
     * Group 1 is the key and group 2 the shortest value followed by "}" and then ";key={" or the
     * end. DOTALL lets values span lines. Example: resultStatus={9000};result={a;b};memo={} yields
     * 9000 and a;b.
     */
    private static final Pattern ITEM = Pattern.compile("(\\w+)=\\{(.*?)\\}(?=;\\w+=\\{|;?$)", Pattern.DOTALL);

    private String resultStatus;
    private String result;

    public PayResult(String rawResult) {
        if (rawResult == null) {
            return;
        }
        // Trimmed so that surrounding whitespace does not block the match at the end of the
        // string.
        Matcher m = ITEM.matcher(rawResult.trim());
        // If a key repeats, the later value wins. A null input returns early and leaves both
        // fields null.
        while (m.find()) {
            if ("resultStatus".equals(m.group(1))) {
                resultStatus = m.group(2);
            } else if ("result".equals(m.group(1))) {
                result = m.group(2);
            }
        }
    }

    /**
     * "9000" paid, "8000" being confirmed, anything else failed or cancelled; null when absent.
     */
    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
