/*
 * Declares the method through which Hilt injects dependencies into LockMemberActivity.
 */
package com.tuya.smart.scene.condition.member;

public interface LockMemberActivity_GeneratedInjector {
  void injectLockMemberActivity(LockMemberActivity lockMemberActivity);
}
