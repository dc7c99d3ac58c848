// Stands in for the vendor device-list bundle's bean: a dp unit conversion as the cloud sends it (JSON).
package com.tuya.smart.device.list.api.bean;

import java.util.List;

public class DpFormula {
    private List<String> srcUnits, dstUnits;

    public List<String> getSrcUnits() { return srcUnits; }

    public void setSrcUnits(List<String> srcUnits) { this.srcUnits = srcUnits; }

    public List<String> getDstUnits() { return dstUnits; }

    public void setDstUnits(List<String> dstUnits) { this.dstUnits = dstUnits; }
}
