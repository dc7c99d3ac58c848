// Stands in for the vendor gallery bundle's API: how a photo preview is shown.
package com.tuya.smart.gallerypick.bean;

import java.util.ArrayList;

public class PreviewConfigBean {
    private ArrayList<PreviewActionItem> actionItems;
    private boolean panToDismiss, showIndexIndicator, displayActionTitle, containActionItem;
    private float maxZoomScale;

    public ArrayList<PreviewActionItem> getActionItems() { return actionItems; }

    public void setActionItems(ArrayList<PreviewActionItem> actionItems) { this.actionItems = actionItems; }

    public boolean getPanToDismiss() { return panToDismiss; }

    public void setPanToDismiss(boolean panToDismiss) { this.panToDismiss = panToDismiss; }

    public float getMaxZoomScale() { return maxZoomScale; }

    public void setMaxZoomScale(float maxZoomScale) { this.maxZoomScale = maxZoomScale; }

    public boolean getShowIndexIndicator() { return showIndexIndicator; }

    public void setShowIndexIndicator(boolean showIndexIndicator) { this.showIndexIndicator = showIndexIndicator; }

    public boolean getDisplayActionTitle() { return displayActionTitle; }

    public void setDisplayActionTitle(boolean displayActionTitle) { this.displayActionTitle = displayActionTitle; }

    public boolean getContainActionItem() { return containActionItem; }

    public void setContainActionItem(boolean containActionItem) { this.containActionItem = containActionItem; }
}
