/*
 * Carries one delivery address: its address_id, consignee, mobile, three region names, the street
 * address and the is_default flag. Every value is a String and none is checked here, so a missing
 * key leaves a null that whoever displays the address must handle.
 */
package cn.obnovik.rent.http.bean;

public class ConfirmOrderAddressBean {

    private String address_id;
    private String consignee;
    /**
     * mobile is kept as text, so leading zeros and a plus sign survive; a numeric type would drop
     * them.
     */
    private String mobile;
    private String provincename;
    private String cityname;
    private String districtname;
    private String address;
    /**
     * is_default is text, not a boolean, so its value is compared as a string; nothing here turns
     * it into true or false.
     */
    private String is_default;

    public String getAddress_id() {
        return address_id;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getProvincename() {
        return provincename;
    }

    public void setProvincename(String provincename) {
        this.provincename = provincename;
    }

    public String getCityname() {
        return cityname;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public String getDistrictname() {
        return districtname;
    }

    public void setDistrictname(String districtname) {
        this.districtname = districtname;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getIs_default() {
        return is_default;
    }

    public void setIs_default(String is_default) {
        this.is_default = is_default;
    }
}
