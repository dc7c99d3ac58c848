// Stand-in for the vendor scene SDK's detail line of one scene execution.
package com.tuya.smart.scene.model.log

class ExecuteLogDetail {
    var actionEntityName: String? = null
    /** 1: done; else failed, for the reason in errorMsg. */
    var execStatus: Int = 0
    var errorMsg: String? = null
}
