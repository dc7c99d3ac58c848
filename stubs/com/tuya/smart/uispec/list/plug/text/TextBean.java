// Stands in for the vendor list kit (uispec list): a row bean with a text (and a tag naming the row).
package com.tuya.smart.uispec.list.plug.text;

import com.tuya.smart.uispec.list.bean.IUIItemBean;

public class TextBean implements IUIItemBean {
    private String text;
    private String tag;

    public String getText() { return text; }

    public void setText(String text) { this.text = text; }

    public String getTag() { return tag; }

    public void setTag(String tag) { this.tag = tag; }
}
