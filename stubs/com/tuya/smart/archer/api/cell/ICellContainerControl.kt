// Stands in for the vendor cell-page kit ("archer"): the page's hold on its cells, as a cell asks it
// to bind its view again.
package com.tuya.smart.archer.api.cell

interface ICellContainerControl {
    fun updateCell(cell: IArcherCell)
}
