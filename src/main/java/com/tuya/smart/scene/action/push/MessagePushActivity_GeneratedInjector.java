/*
 * The Hilt component implements this interface to inject a MessagePushActivity's members.
 */
package com.tuya.smart.scene.action.push;

public interface MessagePushActivity_GeneratedInjector {
  void injectMessagePushActivity(MessagePushActivity messagePushActivity);
}
