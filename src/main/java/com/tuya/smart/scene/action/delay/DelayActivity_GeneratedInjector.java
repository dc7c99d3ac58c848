package com.tuya.smart.scene.action.delay;

/**
 * Single injection hook for this activity, called with the instance to populate.
 */
public interface DelayActivity_GeneratedInjector {
  void injectDelayActivity(DelayActivity delayActivity);
}
