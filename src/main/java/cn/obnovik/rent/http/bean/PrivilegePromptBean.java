/*
 * Holds four text values passed through unchanged; PrivilegeShopBean nests one as user_data.
 */
package cn.obnovik.rent.http.bean;

public class PrivilegePromptBean {

    /**
     * buy_num and total are plain Strings, so comparing them as numbers needs parsing first; a
     * string comparison would put "10" before "9".
     */
    private String buy_num;
    private String buy_sure;
    private String total;
    private String prompt;

    public String getBuy_num() {
        return buy_num;
    }

    public void setBuy_num(String buy_num) {
        this.buy_num = buy_num;
    }

    public String getBuy_sure() {
        return buy_sure;
    }

    public void setBuy_sure(String buy_sure) {
        this.buy_sure = buy_sure;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getPrompt() {
        return prompt;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }
}
