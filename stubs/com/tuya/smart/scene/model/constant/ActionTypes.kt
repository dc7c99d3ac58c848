// Stand-in for the vendor scene SDK's action kinds, as the bundle's editors dispatch on them:
// message pushes, and the actions that enable or disable automations.
package com.tuya.smart.scene.model.constant

val pushTypeArray = arrayOf("appPushTrigger", "mobileVoiceSend", "smsSend")

val automationTypeArray = arrayOf("ruleEnable", "ruleDisable")

/** The action kinds that name another scene of the home (run it, enable or disable it). */
val sceneTypeArray = arrayOf("ruleTrigger", "ruleEnable", "ruleDisable")

/** The action kinds that set a device's (or group's) data points. */
val deviceTypeActionArray = arrayOf("dpIssue", "dpStep", "toggle", "deviceGroupDpIssue", "irIssue", "irIssueVii")

/** The condition kinds (entity types) that watch a device. */
val deviceTypeConditionArray = arrayOf(1, 7, 11, 13)
