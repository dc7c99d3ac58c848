/*
 * Builds ChooseLinkageViewModel instances for dependency injection from four use-case providers,
 * which it keeps for its whole lifetime. get() resolves each provider at call time and passes the
 * results to newInstance, the only place the view model constructor is called. create() and the
 * public constructor only store the providers. The argument order is the same everywhere: manual
 * list loader, automation list loader, action-list updater, edit-scene loader.
 */
package com.tuya.smart.scene.action.linkage;

import com.tuya.smart.scene.core.domain.edit.LoadEditSceneUseCase;
import com.tuya.smart.scene.core.domain.edit.UpdateEditActionListUseCase;
import com.tuya.smart.scene.core.domain.home.LoadNormalAutomationListUseCaseFromRemote;
import com.tuya.smart.scene.core.domain.home.LoadNormalManualListUseCaseFromRemote;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds providers rather than use cases, so each get() call resolves dependencies afresh. Whether
 * that yields new or shared use-case objects depends on how each provider is bound.
 */
public final class ChooseLinkageViewModel_Factory implements Factory<ChooseLinkageViewModel> {
  private final Provider<LoadNormalManualListUseCaseFromRemote> loadNormalManualListUseCaseProvider;

  private final Provider<LoadNormalAutomationListUseCaseFromRemote> loadNormalAutomationListUseCaseProvider;

  private final Provider<UpdateEditActionListUseCase> updateEditActionListUseCaseProvider;

  private final Provider<LoadEditSceneUseCase> loadEditSceneUseCaseProvider;

  public ChooseLinkageViewModel_Factory(
      Provider<LoadNormalManualListUseCaseFromRemote> loadNormalManualListUseCaseProvider,
      Provider<LoadNormalAutomationListUseCaseFromRemote> loadNormalAutomationListUseCaseProvider,
      Provider<UpdateEditActionListUseCase> updateEditActionListUseCaseProvider,
      Provider<LoadEditSceneUseCase> loadEditSceneUseCaseProvider) {
    this.loadNormalManualListUseCaseProvider = loadNormalManualListUseCaseProvider;
    this.loadNormalAutomationListUseCaseProvider = loadNormalAutomationListUseCaseProvider;
    this.updateEditActionListUseCaseProvider = updateEditActionListUseCaseProvider;
    this.loadEditSceneUseCaseProvider = loadEditSceneUseCaseProvider;
  }

  @Override
  public ChooseLinkageViewModel get() {
    // Calls every provider once per invocation, in constructor order, and returns a new view model
    // each time. An exception thrown by any provider propagates out unchanged.
    return newInstance(loadNormalManualListUseCaseProvider.get(), loadNormalAutomationListUseCaseProvider.get(), updateEditActionListUseCaseProvider.get(), loadEditSceneUseCaseProvider.get());
  }

  public static ChooseLinkageViewModel_Factory create(
      Provider<LoadNormalManualListUseCaseFromRemote> loadNormalManualListUseCaseProvider,
      Provider<LoadNormalAutomationListUseCaseFromRemote> loadNormalAutomationListUseCaseProvider,
      Provider<UpdateEditActionListUseCase> updateEditActionListUseCaseProvider,
      Provider<LoadEditSceneUseCase> loadEditSceneUseCaseProvider) {
    // Static equivalent of the constructor that does no validation, so a null provider only fails
    // later, when get() runs.
    return new ChooseLinkageViewModel_Factory(loadNormalManualListUseCaseProvider, loadNormalAutomationListUseCaseProvider, updateEditActionListUseCaseProvider, loadEditSceneUseCaseProvider);
  }

  public static ChooseLinkageViewModel newInstance(
      LoadNormalManualListUseCaseFromRemote loadNormalManualListUseCase,
      LoadNormalAutomationListUseCaseFromRemote loadNormalAutomationListUseCase,
      UpdateEditActionListUseCase updateEditActionListUseCase,
      LoadEditSceneUseCase loadEditSceneUseCase) {
    return new ChooseLinkageViewModel(loadNormalManualListUseCase, loadNormalAutomationListUseCase, updateEditActionListUseCase, loadEditSceneUseCase);
  }
}
