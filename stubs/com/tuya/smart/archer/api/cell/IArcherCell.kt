// Stands in for the vendor cell-page kit ("archer"): a cell of a page: whether it shows (asked
// before binding), its view and the binding of it, and the page's callbacks.
package com.tuya.smart.archer.api.cell

import android.view.View
import android.view.ViewGroup
import com.tuya.smart.archer.api.bean.ITYBaseData

interface IArcherCell : IArcherCellLifecycle {
    fun onCreateView(parent: ViewGroup): View
    fun onBindView(view: View): ITYBaseData?
    suspend fun show(): Boolean
}
