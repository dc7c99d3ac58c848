/*
 * Unlike the injector interface Hilt generates, this carries no @InstallIn or @GeneratedEntryPoint
 * annotation.
 */
package com.tuya.smart.scene.record.detail;

public interface SceneLogDetailActivity_GeneratedInjector {
  void injectSceneLogDetailActivity(SceneLogDetailActivity sceneLogDetailActivity);
}
