// Stands in for the vendor UI kit's dialog beans: a countdown page (time left and its maximum, in seconds).
package com.tuya.smart.uispecs.component.dialog.bean;

public class ContentTypeCountDownBean extends AbsContentTypeViewBean {
    private int maxTime, time;
    private boolean counting, needStartCounting;

    public int getMaxTime() { return maxTime; }

    public void setMaxTime(int maxTime) { this.maxTime = maxTime; }

    public int getTime() { return time; }

    public void setTime(int time) { this.time = time; }

    public boolean isCounting() { return counting; }

    public void setIsCounting(boolean counting) { this.counting = counting; }

    public boolean isNeedStartCounting() { return needStartCounting; }

    public void setNeedStartCounting(boolean needStartCounting) { this.needStartCounting = needStartCounting; }
}
