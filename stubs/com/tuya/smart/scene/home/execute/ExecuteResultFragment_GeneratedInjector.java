package com.tuya.smart.scene.home.execute;

/**
 * Implemented by the Hilt component, which fills this fragment's injected fields.
 */
public interface ExecuteResultFragment_GeneratedInjector {
  void injectExecuteResultFragment(ExecuteResultFragment executeResultFragment);
}
