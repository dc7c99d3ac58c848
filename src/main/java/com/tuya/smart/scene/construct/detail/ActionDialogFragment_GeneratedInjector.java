package com.tuya.smart.scene.construct.detail;

/**
 * Implemented by the Hilt component, which fills this fragment's injected fields.
 */
public interface ActionDialogFragment_GeneratedInjector {
  void injectActionDialogFragment(ActionDialogFragment actionDialogFragment);
}
