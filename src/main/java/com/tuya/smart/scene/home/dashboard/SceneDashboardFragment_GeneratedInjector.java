package com.tuya.smart.scene.home.dashboard;

/**
 * Implemented by the Hilt component, which fills this fragment's injected fields.
 */
public interface SceneDashboardFragment_GeneratedInjector {
  void injectSceneDashboardFragment(SceneDashboardFragment sceneDashboardFragment);
}
