package com.tuya.smart.scene.home.tab;

/**
 * Implemented by the Hilt component, which fills this fragment's injected fields.
 */
public interface SceneViewPagerFragment_GeneratedInjector {
  void injectSceneViewPagerFragment(SceneViewPagerFragment sceneViewPagerFragment);
}
