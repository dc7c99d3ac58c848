/*
 * Declares the one method through which the component fills a DelayActivity's injected members.
 */
package com.tuya.smart.scene.action.delay;

public interface DelayActivity_GeneratedInjector {
  void injectDelayActivity(DelayActivity delayActivity);
}
