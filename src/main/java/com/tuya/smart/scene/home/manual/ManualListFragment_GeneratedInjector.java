package com.tuya.smart.scene.home.manual;

/**
 * Implemented by the Hilt component, which fills this fragment's injected fields.
 */
public interface ManualListFragment_GeneratedInjector {
  void injectManualListFragment(ManualListFragment manualListFragment);
}
