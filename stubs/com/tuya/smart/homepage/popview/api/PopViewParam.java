// Stands in for the vendor home bundle's pop-up queue API: a pop-up and its priority (higher shows first).
package com.tuya.smart.homepage.popview.api;

public final class PopViewParam {
    private final IPopView popView;
    private final int priority;

    private PopViewParam(IPopView popView, int priority) {
        this.popView = popView;
        this.priority = priority;
    }

    public IPopView getPopView() { return popView; }

    public int getPriority() { return priority; }

    public static final class Builder {
        private IPopView popView;
        private int priority;

        public Builder dialog(IPopView popView) {
            this.popView = popView;
            return this;
        }

        public Builder priority(int priority) {
            this.priority = priority;
            return this;
        }

        public PopViewParam build() { return new PopViewParam(popView, priority); }
    }
}
