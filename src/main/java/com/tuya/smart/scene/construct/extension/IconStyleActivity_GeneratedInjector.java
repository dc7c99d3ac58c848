/*
 * Implemented by the Hilt component to fill IconStyleActivity's injected fields.
 */
package com.tuya.smart.scene.construct.extension;

public interface IconStyleActivity_GeneratedInjector {
  void injectIconStyleActivity(IconStyleActivity iconStyleActivity);
}
