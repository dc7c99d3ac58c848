// Stand-in for the vendor scene bundle's contract of a caller waiting for recommendation data: told
// when a dialog can show, which it shows when it suits it.
package com.tuya.smart.scene.business.interfaces

interface IShowDialog {
    fun show()
}

interface ILoadDataListener {
    fun canShow(showDialog: IShowDialog)
}
