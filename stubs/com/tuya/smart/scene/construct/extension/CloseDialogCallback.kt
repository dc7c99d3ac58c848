// Stands in for the vendor scene bundle's extension-dialog host callback (absent): the dialog tells
// its host activity to save (auto-close) or to delete the scene.
package com.tuya.smart.scene.construct.extension

interface CloseDialogCallback {
    fun callBack(needAutoClose: Boolean?, needEditDelete: Boolean?)
}
