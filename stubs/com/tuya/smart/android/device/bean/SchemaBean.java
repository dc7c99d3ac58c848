// Stands in for the vendor smart-home SDK: a data point's schema (id, code, kind, mode).
package com.tuya.smart.android.device.bean;

public class SchemaBean {
    public String id;
    public String code;
    public String name;
    public String type;
    public String mode;

    public String getId() { return id; }

    public String getCode() { return code; }

    public String getName() { return name; }

    public String getType() { return type; }

    public String getMode() { return mode; }
}
