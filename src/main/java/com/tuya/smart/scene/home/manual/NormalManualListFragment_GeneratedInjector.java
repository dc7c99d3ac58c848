package com.tuya.smart.scene.home.manual;

/**
 * Implemented by the Hilt component, which fills this fragment's injected fields.
 */
public interface NormalManualListFragment_GeneratedInjector {
  void injectNormalManualListFragment(NormalManualListFragment normalManualListFragment);
}
