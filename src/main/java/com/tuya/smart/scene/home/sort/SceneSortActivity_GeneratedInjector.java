/*
 * Lets the Hilt component fill the injected fields of a SceneSortActivity.
 */
package com.tuya.smart.scene.home.sort;

public interface SceneSortActivity_GeneratedInjector {
  void injectSceneSortActivity(SceneSortActivity sceneSortActivity);
}
