/*
 * Declares one method that injects dependencies into a SceneExtensionInfoFragment.
 */
package com.tuya.smart.scene.construct.extension;

public interface SceneExtensionInfoFragment_GeneratedInjector {
  void injectSceneExtensionInfoFragment(SceneExtensionInfoFragment sceneExtensionInfoFragment);
}
