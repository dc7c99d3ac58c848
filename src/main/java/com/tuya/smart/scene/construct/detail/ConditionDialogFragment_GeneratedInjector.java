package com.tuya.smart.scene.construct.detail;

/**
 * Implemented by the Hilt component, which fills this fragment's injected fields.
 */
public interface ConditionDialogFragment_GeneratedInjector {
  void injectConditionDialogFragment(ConditionDialogFragment conditionDialogFragment);
}
