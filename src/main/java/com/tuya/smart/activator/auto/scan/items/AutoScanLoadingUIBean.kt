/*
 * A marker bean whose type alone selects the searching row; it adds nothing to TextBean.
 */
package com.tuya.smart.activator.auto.scan.items

import com.tuya.smart.uispec.list.plug.text.TextBean

class AutoScanLoadingUIBean: TextBean() {
}
