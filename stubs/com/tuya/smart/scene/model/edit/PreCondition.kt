// Stand-in for the vendor scene SDK's pre-condition model (a scene's effective period): its kind
// and the period (interval, custom start and end, repeat days, the city whose sun times it uses).
package com.tuya.smart.scene.model.edit

class PreCondition {
    var id: String? = null
    var condType: String? = null
    var expr: PreConditionExpr? = null
}

class PreConditionExpr {
    var timeInterval: String? = null
    var start: String? = null
    var end: String? = null
    var timeZoneId: String? = null
    var loops: String? = null
    var cityId: String = ""
    var cityName: String = ""
}
