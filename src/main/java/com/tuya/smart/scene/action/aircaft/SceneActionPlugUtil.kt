/*
 * Declares an empty singleton object with no members or behaviour.
 */
package com.tuya.smart.scene.action.aircaft

object SceneActionPlugUtil {

}
