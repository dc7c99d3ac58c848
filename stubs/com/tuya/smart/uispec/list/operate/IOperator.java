// Stands in for the vendor list kit (uispec list): work a delegate does on each view holder it makes
// (binding its click listeners).
package com.tuya.smart.uispec.list.operate;

public interface IOperator<VH> {
    void operate(VH viewHolder);
}
