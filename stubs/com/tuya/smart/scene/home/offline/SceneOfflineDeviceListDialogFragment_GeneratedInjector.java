package com.tuya.smart.scene.home.offline;

/**
 * Implemented by the Hilt component, which fills this fragment's injected fields.
 */
public interface SceneOfflineDeviceListDialogFragment_GeneratedInjector {
  void injectSceneOfflineDeviceListDialogFragment(
      SceneOfflineDeviceListDialogFragment sceneOfflineDeviceListDialogFragment);
}
