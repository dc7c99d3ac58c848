// Stands in for the vendor cell-page kit ("archer"): the cell base, with the page's control of its
// cells (set by the page when it adds the cell; until then an update is dropped). Java, as cells
// reach the control both as a property and through its getter.
package com.tuya.smart.archer.api;

import com.tuya.smart.archer.api.cell.IArcherCell;
import com.tuya.smart.archer.api.cell.ICellContainerControl;

public abstract class AbsBaseArcherCell implements IArcherCell {
    private ICellContainerControl containerControl = cell -> { };

    public ICellContainerControl getContainerControl() { return containerControl; }

    public void setContainerControl(ICellContainerControl containerControl) { this.containerControl = containerControl; }

    /** A cell shows unless it says otherwise (the Kotlin form: suspend fun show(): Boolean). */
    public Object show(kotlin.coroutines.Continuation<? super Boolean> continuation) { return true; }
}
