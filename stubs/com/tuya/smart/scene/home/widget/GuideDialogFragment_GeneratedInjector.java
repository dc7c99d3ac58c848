package com.tuya.smart.scene.home.widget;

/**
 * Implemented by the Hilt component, which fills this fragment's injected fields.
 */
public interface GuideDialogFragment_GeneratedInjector {
  void injectGuideDialogFragment(GuideDialogFragment guideDialogFragment);
}
