package com.tuya.smart.scene.home.invalid;

/**
 * Implemented by the Hilt component, which fills this activity's injected fields.
 */
public interface SceneInvalidDialogActivity_GeneratedInjector {
  void injectSceneInvalidDialogActivity(SceneInvalidDialogActivity sceneInvalidDialogActivity);
}
