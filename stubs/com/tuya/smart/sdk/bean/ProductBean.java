// Stands in for the vendor smart-home SDK: a device product, its category and category code (the stand-in's
// products are Wi-Fi products; the store keeps no dp schemas).
package com.tuya.smart.sdk.bean;

import java.util.Map;

public class ProductBean {
    private String category, categoryCode;

    public String getCategory() { return category; }

    public String getCategoryCode() { return categoryCode; }

    private long i18nTime;
    private UiInfo uiInfo;

    /** When the product's texts last changed. */
    public long getI18nTime() { return i18nTime; }

    public void setI18nTime(long i18nTime) { this.i18nTime = i18nTime; }

    /** Its panel's description. */
    public UiInfo getUiInfo() { return uiInfo; }

    public void setUiInfo(UiInfo uiInfo) { this.uiInfo = uiInfo; }

    public boolean hasWifi() { return true; }

    public SchemaInfo getSchemaInfo() { return null; }

    public static class SchemaInfo {
        private final Map<String, SchemaBean> schemaMap;

        public SchemaInfo(Map<String, SchemaBean> schemaMap) { this.schemaMap = schemaMap; }

        /** dp id to its schema. */
        public Map<String, SchemaBean> getSchemaMap() { return schemaMap; }

        /** dp code to its schema. */
        public Map<String, SchemaBean> getDpCodeSchemaMap() {
            Map<String, SchemaBean> map = new java.util.LinkedHashMap<>();
            for (SchemaBean b : schemaMap.values()) map.put(b.getCode(), b);
            return map;
        }

        /** The schema as JSON (an array of the dps). */
        public String getSchema() { return com.alibaba.fastjson.JSON.toJSONString(schemaMap.values()); }
    }

    public static class SchemaBean {
        private final String code, schemaType;

        public SchemaBean(String code, String schemaType) { this.code = code; this.schemaType = schemaType; }

        public String getCode() { return code; }

        public String getSchemaType() { return schemaType; }
    }

    /** The stand-in's products are Wi-Fi products: no mesh category, capability or business attribute. */
    public String getMeshCategory() { return null; }

    public int getCapability() { return 0; }

    public long getBizAttribute() { return 0L; }
}
