// Stand-in for the scene bundle's editor helpers in their function forms (see ConstructExtensions).
package com.tuya.smart.scene.business.extensions

import com.tuya.smart.scene.model.NormalScene

fun isZigbeeLocal(scene: NormalScene): Boolean = scene.isZigbeeLocal()

fun isComplexScene(scene: NormalScene): Boolean = scene.isComplexScene()
