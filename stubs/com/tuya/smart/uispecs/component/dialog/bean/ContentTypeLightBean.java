// Stands in for the vendor UI kit's dialog beans: a light colour page (the hue's range and value).
package com.tuya.smart.uispecs.component.dialog.bean;

public class ContentTypeLightBean extends AbsContentTypeViewBean {
    private int colorMax, colorMin, colorCurrent;

    public int getColorMax() { return colorMax; }

    public void setColorMax(int colorMax) { this.colorMax = colorMax; }

    public int getColorMin() { return colorMin; }

    public void setColorMin(int colorMin) { this.colorMin = colorMin; }

    public int getColorCurrent() { return colorCurrent; }

    public void setColorCurrent(int colorCurrent) { this.colorCurrent = colorCurrent; }
}
