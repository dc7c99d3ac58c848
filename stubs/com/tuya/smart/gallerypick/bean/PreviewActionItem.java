// Stands in for the vendor gallery bundle's API: an action offered on a previewed photo (its icon and title on the preview's action bar).
package com.tuya.smart.gallerypick.bean;

import com.tuya.smart.gallerypick.preview.listener.IPreviewItemClickListener;

public class PreviewActionItem {
    private final IPreviewItemClickListener clickListener;
    private Integer actionResId;
    private String actionTitle;

    public PreviewActionItem(IPreviewItemClickListener clickListener) { this.clickListener = clickListener; }

    public PreviewActionItem(IPreviewItemClickListener clickListener, Integer actionResId, String actionTitle) {
        this.clickListener = clickListener;
        this.actionResId = actionResId;
        this.actionTitle = actionTitle;
    }

    public IPreviewItemClickListener getClickListener() { return clickListener; }

    public Integer getActionResId() { return actionResId; }

    public String getActionTitle() { return actionTitle; }
}
