package com.tuya.smart.scene.home.automation;

/**
 * Implemented by the Hilt component, which fills this fragment's injected fields.
 */
public interface NormalAutomationListFragment_GeneratedInjector {
  void injectNormalAutomationListFragment(NormalAutomationListFragment normalAutomationListFragment);
}
