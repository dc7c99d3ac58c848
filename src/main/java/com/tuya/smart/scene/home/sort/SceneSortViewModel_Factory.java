/*
 * Builds SceneSortViewModel instances for Dagger from four providers: two load the manual and
 * automation scene lists from remote, one sorts scenes and one deletes them. The factory stores
 * the providers once. Every get() pulls a value from each provider and hands them to newInstance,
 * which calls the view model constructor in the same argument order.
 */
package com.tuya.smart.scene.home.sort;

import com.tuya.smart.scene.core.domain.DeleteSceneUseCase;
import com.tuya.smart.scene.core.domain.home.LoadNormalAutomationListUseCaseFromRemote;
import com.tuya.smart.scene.core.domain.home.LoadNormalManualListUseCaseFromRemote;
import com.tuya.smart.scene.core.domain.home.SortSceneListUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SceneSortViewModel_Factory implements Factory<SceneSortViewModel> {
  /**
   * Providers are kept unresolved so that each get() asks them again; whether that yields a shared
   * or a new use case depends on each provider's own scope.
   */
  private final Provider<LoadNormalManualListUseCaseFromRemote> loadNormalManualListUseCaseProvider;

  private final Provider<LoadNormalAutomationListUseCaseFromRemote> loadNormalAutomationListUseCaseProvider;

  private final Provider<SortSceneListUseCase> sortSceneListUseCaseProvider;

  private final Provider<DeleteSceneUseCase> deleteSceneUseCaseProvider;

  public SceneSortViewModel_Factory(Provider<LoadNormalManualListUseCaseFromRemote> loadNormalManualListUseCaseProvider,Provider<LoadNormalAutomationListUseCaseFromRemote> loadNormalAutomationListUseCaseProvider,Provider<SortSceneListUseCase> sortSceneListUseCaseProvider,Provider<DeleteSceneUseCase> deleteSceneUseCaseProvider) {
    this.loadNormalManualListUseCaseProvider = loadNormalManualListUseCaseProvider;
    this.loadNormalAutomationListUseCaseProvider = loadNormalAutomationListUseCaseProvider;
    this.sortSceneListUseCaseProvider = sortSceneListUseCaseProvider;
    this.deleteSceneUseCaseProvider = deleteSceneUseCaseProvider;
  }

  @Override
  public SceneSortViewModel get() {
    // Providers are read in constructor order, manual list first, so a provider that throws stops
    // construction before later ones are asked.
    return newInstance(loadNormalManualListUseCaseProvider.get(), loadNormalAutomationListUseCaseProvider.get(), sortSceneListUseCaseProvider.get(), deleteSceneUseCaseProvider.get());
  }

  public static SceneSortViewModel_Factory create(Provider<LoadNormalManualListUseCaseFromRemote> loadNormalManualListUseCaseProvider, Provider<LoadNormalAutomationListUseCaseFromRemote> loadNormalAutomationListUseCaseProvider, Provider<SortSceneListUseCase> sortSceneListUseCaseProvider, Provider<DeleteSceneUseCase> deleteSceneUseCaseProvider) {
    // Returns a new factory on every call; nothing is cached at this level.
    return new SceneSortViewModel_Factory(loadNormalManualListUseCaseProvider, loadNormalAutomationListUseCaseProvider, sortSceneListUseCaseProvider, deleteSceneUseCaseProvider);
  }

  /**
   * Lets callers that already hold the four use cases build the view model directly, without any
   * providers.
   */
  public static SceneSortViewModel newInstance(LoadNormalManualListUseCaseFromRemote loadNormalManualListUseCase, LoadNormalAutomationListUseCaseFromRemote loadNormalAutomationListUseCase, SortSceneListUseCase sortSceneListUseCase, DeleteSceneUseCase deleteSceneUseCase) {
    return new SceneSortViewModel(loadNormalManualListUseCase, loadNormalAutomationListUseCase, sortSceneListUseCase, deleteSceneUseCase);
  }
}
