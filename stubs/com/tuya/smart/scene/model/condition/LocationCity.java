// Stand-in for the vendor scene SDK's city of a weather condition: id, name, province and pinyin.
package com.tuya.smart.scene.model.condition;

import java.io.Serializable;

public class LocationCity implements Serializable {
    private String cityId, city, province, pinyin;

    public String getCityId() { return cityId; }

    public void setCityId(String cityId) { this.cityId = cityId; }

    public String getCity() { return city; }

    public void setCity(String city) { this.city = city; }

    public String getProvince() { return province; }

    public void setProvince(String province) { this.province = province; }

    public String getPinyin() { return pinyin; }

    public void setPinyin(String pinyin) { this.pinyin = pinyin; }
}
