/*
 * Declares the member-injection method for the log screen; unlike the interface Hilt generates, it
 * carries no @GeneratedEntryPoint or @InstallIn annotation.
 */
package com.tuya.smart.scene.record.list;

public interface SceneLogsActivity_GeneratedInjector {
  void injectSceneLogsActivity(SceneLogsActivity sceneLogsActivity);
}
