/*
 * Holds one delivery address as plain strings: the contact name and phone, the street address, and
 * province, city and district, each paired with a matching name field. Every field starts null and
 * has a plain getter and setter with no checks or conversion. Callers must therefore handle null
 * and empty values themselves.
 */
package cn.obnovik.rent.bean;

public class AlterAddressBean {

    /**
     * A string id. Nothing in this class parses or validates it.
     */
    private String address_id;
    private String consignee;
    private String mobile;
    private String address;
    private String province;
    private String provincename;
    private String city;
    private String cityname;
    private String district;
    private String districtname;
    /**
     * Kept as a string rather than a boolean, so readers compare its text. This class gives no
     * value a meaning.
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getProvincename() {
        return provincename;
    }

    public void setProvincename(String provincename) {
        this.provincename = provincename;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityname() {
        return cityname;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getDistrictname() {
        return districtname;
    }

    public void setDistrictname(String districtname) {
        this.districtname = districtname;
    }

    public String getIs_default() {
        return is_default;
    }

    public void setIs_default(String is_default) {
        this.is_default = is_default;
    }
}
