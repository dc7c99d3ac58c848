package com.tuya.smart.scene.construct.guide;

/**
 * Implemented by the Hilt component, which fills this fragment's injected fields.
 */
public interface ConstructActionFragment_GeneratedInjector {
  void injectConstructActionFragment(ConstructActionFragment constructActionFragment);
}
