/*
 * Base text bean that adds a nullable status code to TextBean.
 */
package com.tuya.smart.activator.auto.scan.items

import com.tuya.smart.uispec.list.plug.text.TextBean

open class StatusTextBean : TextBean() {
    var status: Int? = null
}
