// Stands in for the vendor UI kit's dialog beans: a seek bar page (range, step, scale, units, its kind: 0 the raw
// value, 1-3 a percentage; the value it started at, and the icons of its minus and plus buttons).
package com.tuya.smart.uispecs.component.dialog.bean;

public class ContentTypeSeekBarBean extends AbsContentTypeViewBean {
    private int current, max, min, step = 1, scale, type;
    private Integer first;
    private String unit = "", targetUnit = "";
    private int[] iconResourceId;

    public int getCurrent() { return current; }

    /** The first value set is kept as the one the page started at. */
    public void setCurrent(int current) {
        if (first == null) first = current;
        this.current = current;
    }

    public int getFirst() { return first == null ? current : first; }

    public int getMax() { return max; }

    public void setMax(int max) { this.max = max; }

    public int getMin() { return min; }

    public void setMin(int min) { this.min = min; }

    public int getStep() { return step; }

    public void setStep(int step) { this.step = step; }

    public int getScale() { return scale; }

    public void setScale(int scale) { this.scale = scale; }

    public int getType() { return type; }

    public void setType(int type) { this.type = type; }

    public String getUnit() { return unit; }

    public void setUnit(String unit) { this.unit = unit; }

    public String getTargetUnit() { return targetUnit; }

    public void setTargetUnit(String targetUnit) { this.targetUnit = targetUnit; }

    public int[] getIconResourceId() { return iconResourceId; }

    public void setIconResourceId(int[] iconResourceId) { this.iconResourceId = iconResourceId; }
}
