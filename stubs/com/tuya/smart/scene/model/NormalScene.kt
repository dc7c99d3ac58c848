// Stand-in for the vendor scene SDK's scene model: the compiled code only names the type
// (ITuyaSceneBusinessService.editSceneBean).
package com.tuya.smart.scene.model

class NormalScene
