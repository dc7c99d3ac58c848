// Stands in for the vendor smart-home SDK: a device product, its category and category code.
package com.tuya.smart.sdk.bean;

public class ProductBean {
    private String category, categoryCode;

    public String getCategory() { return category; }

    public String getCategoryCode() { return categoryCode; }
}
