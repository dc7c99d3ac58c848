/*
 * Builds LockMemberViewModel instances for Dagger from three use-case providers: one loads a lock
 * device's member list, one loads the edited scene and one updates the edited condition. create
 * stores the providers. get draws one value from each provider and hands all three to newInstance,
 * which calls the view model constructor.
 */
package com.tuya.smart.scene.condition.member;

import com.tuya.smart.scene.core.domain.condition.LoadLockDeviceMemberListUseCase;
import com.tuya.smart.scene.core.domain.edit.LoadEditSceneUseCase;
import com.tuya.smart.scene.core.domain.edit.UpdateEditConditionUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LockMemberViewModel_Factory implements Factory<LockMemberViewModel> {
  private final Provider<LoadLockDeviceMemberListUseCase> loadLockDeviceMemberListUseCaseProvider;

  private final Provider<LoadEditSceneUseCase> loadEditSceneUseCaseProvider;

  private final Provider<UpdateEditConditionUseCase> updateEditConditionUseCaseProvider;

  public LockMemberViewModel_Factory(
      Provider<LoadLockDeviceMemberListUseCase> loadLockDeviceMemberListUseCaseProvider,
      Provider<LoadEditSceneUseCase> loadEditSceneUseCaseProvider,
      Provider<UpdateEditConditionUseCase> updateEditConditionUseCaseProvider) {
    this.loadLockDeviceMemberListUseCaseProvider = loadLockDeviceMemberListUseCaseProvider;
    this.loadEditSceneUseCaseProvider = loadEditSceneUseCaseProvider;
    this.updateEditConditionUseCaseProvider = updateEditConditionUseCaseProvider;
  }

  @Override
  public LockMemberViewModel get() {
    // Each get call asks every provider again, so each view model receives whatever instance the
    // provider's scoping yields. The arguments go in as member-list loader, scene loader, then
    // condition updater, matching the constructor order.
    return newInstance(loadLockDeviceMemberListUseCaseProvider.get(), loadEditSceneUseCaseProvider.get(), updateEditConditionUseCaseProvider.get());
  }

  public static LockMemberViewModel_Factory create(
      Provider<LoadLockDeviceMemberListUseCase> loadLockDeviceMemberListUseCaseProvider,
      Provider<LoadEditSceneUseCase> loadEditSceneUseCaseProvider,
      Provider<UpdateEditConditionUseCase> updateEditConditionUseCaseProvider) {
    return new LockMemberViewModel_Factory(loadLockDeviceMemberListUseCaseProvider, loadEditSceneUseCaseProvider, updateEditConditionUseCaseProvider);
  }

  /**
   * Takes resolved use cases rather than providers, so the view model can be built without Dagger
   * when all three are supplied by hand.
   */
  public static LockMemberViewModel newInstance(
      LoadLockDeviceMemberListUseCase loadLockDeviceMemberListUseCase,
      LoadEditSceneUseCase loadEditSceneUseCase,
      UpdateEditConditionUseCase updateEditConditionUseCase) {
    return new LockMemberViewModel(loadLockDeviceMemberListUseCase, loadEditSceneUseCase, updateEditConditionUseCase);
  }
}
