/*
 * Declares the one method through which the component fills a ChooseLinkageActivity's injected
 * members.
 */
package com.tuya.smart.scene.action.linkage;

public interface ChooseLinkageActivity_GeneratedInjector {
  void injectChooseLinkageActivity(ChooseLinkageActivity chooseLinkageActivity);
}
