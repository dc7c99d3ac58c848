// Stand-in for the vendor scene SDK's detail line of one scene execution.
package com.tuya.smart.scene.model.log

class ExecuteLogDetail
