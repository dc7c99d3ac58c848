// Stands in for the vendor gallery bundle's API: an action offered on a previewed photo.
package com.tuya.smart.gallerypick.bean;

import com.tuya.smart.gallerypick.preview.listener.IPreviewItemClickListener;

public class PreviewActionItem {
    private final IPreviewItemClickListener clickListener;

    public PreviewActionItem(IPreviewItemClickListener clickListener) { this.clickListener = clickListener; }

    public IPreviewItemClickListener getClickListener() { return clickListener; }
}
