/*
 * Dagger factory that builds AutomationListViewModel from seven dependencies: use cases that load
 * normal automations locally and remotely, invalid automations, recommendations and collected
 * items, plus the shared scene-operation delegate and WriteSceneListIsEmpty. The constructor only
 * stores Provider handles, and nothing is resolved until get() runs, which pulls one value from
 * each provider and hands them to newInstance. create() is the static way to wire the factory,
 * while newInstance() builds the view model straight from values the caller already has. All three
 * methods keep the parameter order of the AutomationListViewModel constructor.
 */
package com.tuya.smart.scene.home.automation;

import com.tuya.smart.scene.core.domain.home.LoadInvalidAutomationListUseCase;
import com.tuya.smart.scene.core.domain.home.LoadNormalAutomationListUseCase;
import com.tuya.smart.scene.core.domain.home.LoadNormalAutomationListUseCaseFromRemote;
import com.tuya.smart.scene.core.domain.home.WriteSceneListIsEmpty;
import com.tuya.smart.scene.core.domain.recommend.LoadCollectListUseCase;
import com.tuya.smart.scene.core.domain.recommend.LoadRecommendListUseCase;
import com.tuya.smart.scene.home.SceneOperateViewModelDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AutomationListViewModel_Factory implements Factory<AutomationListViewModel> {
  // Providers are kept instead of values so that each get() can ask for dependencies again;
  // whether it receives fresh or shared objects depends on how each Provider is scoped.
  private final Provider<LoadNormalAutomationListUseCase> loadNormalAutomationListUseCaseProvider;

  private final Provider<LoadNormalAutomationListUseCaseFromRemote> loadNormalAutomationListUseCaseFromRemoteProvider;

  private final Provider<LoadInvalidAutomationListUseCase> loadInvalidAutomationListUseCaseProvider;

  private final Provider<LoadRecommendListUseCase> loadRecommendListUseCaseProvider;

  private final Provider<LoadCollectListUseCase> loadCollectListUseCaseProvider;

  private final Provider<SceneOperateViewModelDelegate> sceneOperateViewModelDelegateProvider;

  private final Provider<WriteSceneListIsEmpty> writeSceneListIsEmptyProvider;

  // Only stores the providers and calls none of them; there is no null check, so a null provider
  // fails later, when get() calls it.
  public AutomationListViewModel_Factory(
      Provider<LoadNormalAutomationListUseCase> loadNormalAutomationListUseCaseProvider,
      Provider<LoadNormalAutomationListUseCaseFromRemote> loadNormalAutomationListUseCaseFromRemoteProvider,
      Provider<LoadInvalidAutomationListUseCase> loadInvalidAutomationListUseCaseProvider,
      Provider<LoadRecommendListUseCase> loadRecommendListUseCaseProvider,
      Provider<LoadCollectListUseCase> loadCollectListUseCaseProvider,
      Provider<SceneOperateViewModelDelegate> sceneOperateViewModelDelegateProvider,
      Provider<WriteSceneListIsEmpty> writeSceneListIsEmptyProvider) {
    this.loadNormalAutomationListUseCaseProvider = loadNormalAutomationListUseCaseProvider;
    this.loadNormalAutomationListUseCaseFromRemoteProvider = loadNormalAutomationListUseCaseFromRemoteProvider;
    this.loadInvalidAutomationListUseCaseProvider = loadInvalidAutomationListUseCaseProvider;
    this.loadRecommendListUseCaseProvider = loadRecommendListUseCaseProvider;
    this.loadCollectListUseCaseProvider = loadCollectListUseCaseProvider;
    this.sceneOperateViewModelDelegateProvider = sceneOperateViewModelDelegateProvider;
    this.writeSceneListIsEmptyProvider = writeSceneListIsEmptyProvider;
  }

  // Calls each provider exactly once, left to right in constructor order, then passes the results
  // to newInstance; two get() calls build two separate view models.
  @Override
  public AutomationListViewModel get() {
    return newInstance(loadNormalAutomationListUseCaseProvider.get(), loadNormalAutomationListUseCaseFromRemoteProvider.get(), loadInvalidAutomationListUseCaseProvider.get(), loadRecommendListUseCaseProvider.get(), loadCollectListUseCaseProvider.get(), sceneOperateViewModelDelegateProvider.get(), writeSceneListIsEmptyProvider.get());
  }

  // Returns a new factory on every call; the factory itself keeps nothing but the seven providers.
  public static AutomationListViewModel_Factory create(
      Provider<LoadNormalAutomationListUseCase> loadNormalAutomationListUseCaseProvider,
      Provider<LoadNormalAutomationListUseCaseFromRemote> loadNormalAutomationListUseCaseFromRemoteProvider,
      Provider<LoadInvalidAutomationListUseCase> loadInvalidAutomationListUseCaseProvider,
      Provider<LoadRecommendListUseCase> loadRecommendListUseCaseProvider,
      Provider<LoadCollectListUseCase> loadCollectListUseCaseProvider,
      Provider<SceneOperateViewModelDelegate> sceneOperateViewModelDelegateProvider,
      Provider<WriteSceneListIsEmpty> writeSceneListIsEmptyProvider) {
    return new AutomationListViewModel_Factory(loadNormalAutomationListUseCaseProvider, loadNormalAutomationListUseCaseFromRemoteProvider, loadInvalidAutomationListUseCaseProvider, loadRecommendListUseCaseProvider, loadCollectListUseCaseProvider, sceneOperateViewModelDelegateProvider, writeSceneListIsEmptyProvider);
  }

  // Builds the view model from already resolved values and skips the providers entirely; get()
  // ends here, and callers holding the dependencies can use it directly.
  public static AutomationListViewModel newInstance(
      LoadNormalAutomationListUseCase loadNormalAutomationListUseCase,
      LoadNormalAutomationListUseCaseFromRemote loadNormalAutomationListUseCaseFromRemote,
      LoadInvalidAutomationListUseCase loadInvalidAutomationListUseCase,
      LoadRecommendListUseCase loadRecommendListUseCase,
      LoadCollectListUseCase loadCollectListUseCase,
      SceneOperateViewModelDelegate sceneOperateViewModelDelegate,
      WriteSceneListIsEmpty writeSceneListIsEmpty) {
    return new AutomationListViewModel(loadNormalAutomationListUseCase, loadNormalAutomationListUseCaseFromRemote, loadInvalidAutomationListUseCase, loadRecommendListUseCase, loadCollectListUseCase, sceneOperateViewModelDelegate, writeSceneListIsEmpty);
  }
}
