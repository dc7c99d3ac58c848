// Stand-in for the vendor scene SDK's message push kind: its executor ("appPushTrigger",
// "mobileVoiceSend", "smsSend") and name.
package com.tuya.smart.scene.model.action

class PushItem(val actionExecutor: String, val name: String)
