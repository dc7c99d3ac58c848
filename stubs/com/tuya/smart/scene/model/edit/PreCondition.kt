// Stand-in for the vendor scene SDK's pre-condition model (a scene's effective period); the
// compiled code only carries it.
package com.tuya.smart.scene.model.edit

class PreCondition
