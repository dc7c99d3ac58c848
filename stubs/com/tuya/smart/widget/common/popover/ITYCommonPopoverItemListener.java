// Stands in for the vendor widget kit's popover item click listener (the row's index and title).
package com.tuya.smart.widget.common.popover;

public interface ITYCommonPopoverItemListener {
    void onItemClick(int index, String title);
}
