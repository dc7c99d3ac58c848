package com.tuya.smart.scene.home.automation;

/**
 * Implemented by the Hilt component, which fills this fragment's injected fields.
 */
public interface AutomationListFragment_GeneratedInjector {
  void injectAutomationListFragment(AutomationListFragment automationListFragment);
}
