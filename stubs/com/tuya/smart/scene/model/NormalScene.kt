// Stand-in for the vendor scene SDK's scene model, with the members the compiled code uses.
package com.tuya.smart.scene.model

class NormalScene(var id: String = "")
