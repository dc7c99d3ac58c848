// Stands in for the vendor list kit (uispec list): a click on a text row.
package com.tuya.smart.uispec.list.plug.text;

public interface OnTextItemClickListener {
    void onItemClick(TextBean bean);
}
