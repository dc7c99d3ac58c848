/*
 * Implemented by the Hilt component to inject ConstructGuideActivity's fields.
 */
package com.tuya.smart.scene.construct.guide;

public interface ConstructGuideActivity_GeneratedInjector {
  void injectConstructGuideActivity(ConstructGuideActivity constructGuideActivity);
}
