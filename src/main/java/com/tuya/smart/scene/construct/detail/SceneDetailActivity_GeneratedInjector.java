/*
 * The Hilt component fills SceneDetailActivity's fields; Hilt_SceneDetailActivity.inject() calls
 * this once, before super.onCreate.
 */
package com.tuya.smart.scene.construct.detail;

public interface SceneDetailActivity_GeneratedInjector {
  void injectSceneDetailActivity(SceneDetailActivity sceneDetailActivity);
}
