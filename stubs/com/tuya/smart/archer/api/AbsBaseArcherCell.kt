// Stands in for the vendor cell-page kit ("archer"): the cell base, with the page's control of its
// cells (set by the page when it adds the cell; until then an update is dropped).
package com.tuya.smart.archer.api

import com.tuya.smart.archer.api.cell.IArcherCell
import com.tuya.smart.archer.api.cell.ICellContainerControl

abstract class AbsBaseArcherCell : IArcherCell {
    var containerControl: ICellContainerControl = object : ICellContainerControl {
        override fun updateCell(cell: IArcherCell) {}
    }
}
