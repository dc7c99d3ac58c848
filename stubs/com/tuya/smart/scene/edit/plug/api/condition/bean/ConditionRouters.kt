// Stand-in for the scene bundle's condition router beans: what each condition screen is opened
// with.
package com.tuya.smart.scene.edit.plug.api.condition.bean

class WeatherListRouter

class GeofencingModeRouter(val index: Int?, val source: String?)

class LockMemberRouter(val deviceId: String?, val index: Int?)

class TimerConditionRouter(val index: Int?, val isFromRn: Boolean)

class WeatherDetailRouter(val weatherType: String, val index: Int?)

class TimerOptionRouter(val loops: String, val type: Int)

class ChooseCityRouter

/** An extra condition kind served by a plug-in: its entity type, and the index of the condition edited. */
class ExternalSceneConditionRouter(val conditionType: String, val index: Int? = null)
