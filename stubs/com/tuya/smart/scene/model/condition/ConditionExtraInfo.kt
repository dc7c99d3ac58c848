// Stand-in for the vendor scene SDK's extra information of a condition; the compiled code only
// carries it.
package com.tuya.smart.scene.model.condition

class ConditionExtraInfo
