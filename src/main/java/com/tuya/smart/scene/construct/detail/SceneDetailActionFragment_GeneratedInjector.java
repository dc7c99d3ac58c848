package com.tuya.smart.scene.construct.detail;

/**
 * Implemented by the Hilt component, which fills this fragment's injected fields.
 */
public interface SceneDetailActionFragment_GeneratedInjector {
  void injectSceneDetailActionFragment(SceneDetailActionFragment sceneDetailActionFragment);
}
