/*
 * Supplies `ManualListViewModel` instances to Dagger by holding one `Provider` for each of the
 * nine constructor dependencies. The constructor and `create` only store these providers, so no
 * dependency is built until `get` runs. `get` pulls a value from every provider in a fixed order
 * and passes them to `newInstance`, which calls the `ManualListViewModel` constructor directly.
 * Callers that already hold resolved dependencies can call `newInstance` themselves and skip the
 * providers entirely.
 */
package com.tuya.smart.scene.home.manual;

import com.tuya.smart.scene.core.domain.execute.ExecuteManualUseCase;
import com.tuya.smart.scene.core.domain.home.LoadInvalidManualListUseCase;
import com.tuya.smart.scene.core.domain.home.LoadNormalManualListUseCase;
import com.tuya.smart.scene.core.domain.home.LoadNormalManualListUseCaseFromRemote;
import com.tuya.smart.scene.core.domain.home.LoadSceneListByTypeUseCase;
import com.tuya.smart.scene.core.domain.home.WriteSceneListIsEmpty;
import com.tuya.smart.scene.core.domain.recommend.LoadCollectListUseCase;
import com.tuya.smart.scene.core.domain.recommend.LoadRecommendListUseCase;
import com.tuya.smart.scene.home.SceneOperateViewModelDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's `Factory`, which extends `Provider`, so a component can use it wherever a
 * `Provider` of `ManualListViewModel` is expected.
 */
public final class ManualListViewModel_Factory implements Factory<ManualListViewModel> {
  /**
   * Each field keeps a `Provider`, not a value. Whether repeated `get` calls see shared or fresh
   * dependencies depends on how the component scoped each provider, not on this class.
   */
  private final Provider<LoadNormalManualListUseCase> loadNormalManualListUseCaseProvider;

  private final Provider<LoadNormalManualListUseCaseFromRemote> loadNormalManualListUseCaseFromRemoteProvider;

  private final Provider<LoadInvalidManualListUseCase> loadInvalidManualListUseCaseProvider;

  private final Provider<SceneOperateViewModelDelegate> sceneOperateViewModelDelegateProvider;

  private final Provider<ExecuteManualUseCase> executeManualUseCaseProvider;

  private final Provider<LoadSceneListByTypeUseCase> loadSceneListByTypeUseCaseProvider;

  private final Provider<LoadRecommendListUseCase> loadRecommendListUseCaseProvider;

  private final Provider<LoadCollectListUseCase> loadCollectListUseCaseProvider;

  private final Provider<WriteSceneListIsEmpty> writeSceneListIsEmptyProvider;

  /**
   * Stores the providers without calling any of them, so building the factory creates no
   * dependencies. The parameter order is the same one `create` and `get` use.
   */
  public ManualListViewModel_Factory(
      Provider<LoadNormalManualListUseCase> loadNormalManualListUseCaseProvider,
      Provider<LoadNormalManualListUseCaseFromRemote> loadNormalManualListUseCaseFromRemoteProvider,
      Provider<LoadInvalidManualListUseCase> loadInvalidManualListUseCaseProvider,
      Provider<SceneOperateViewModelDelegate> sceneOperateViewModelDelegateProvider,
      Provider<ExecuteManualUseCase> executeManualUseCaseProvider,
      Provider<LoadSceneListByTypeUseCase> loadSceneListByTypeUseCaseProvider,
      Provider<LoadRecommendListUseCase> loadRecommendListUseCaseProvider,
      Provider<LoadCollectListUseCase> loadCollectListUseCaseProvider,
      Provider<WriteSceneListIsEmpty> writeSceneListIsEmptyProvider) {
    this.loadNormalManualListUseCaseProvider = loadNormalManualListUseCaseProvider;
    this.loadNormalManualListUseCaseFromRemoteProvider = loadNormalManualListUseCaseFromRemoteProvider;
    this.loadInvalidManualListUseCaseProvider = loadInvalidManualListUseCaseProvider;
    this.sceneOperateViewModelDelegateProvider = sceneOperateViewModelDelegateProvider;
    this.executeManualUseCaseProvider = executeManualUseCaseProvider;
    this.loadSceneListByTypeUseCaseProvider = loadSceneListByTypeUseCaseProvider;
    this.loadRecommendListUseCaseProvider = loadRecommendListUseCaseProvider;
    this.loadCollectListUseCaseProvider = loadCollectListUseCaseProvider;
    this.writeSceneListIsEmptyProvider = writeSceneListIsEmptyProvider;
  }

  @Override
  public ManualListViewModel get() {
    // Every call resolves all nine providers again and builds a new `ManualListViewModel`; nothing
    // is cached here. The provider calls run left to right in argument order, so an exception from
    // one provider stops the ones after it. Values are passed on unchecked, including null.
    return newInstance(loadNormalManualListUseCaseProvider.get(), loadNormalManualListUseCaseFromRemoteProvider.get(), loadInvalidManualListUseCaseProvider.get(), sceneOperateViewModelDelegateProvider.get(), executeManualUseCaseProvider.get(), loadSceneListByTypeUseCaseProvider.get(), loadRecommendListUseCaseProvider.get(), loadCollectListUseCaseProvider.get(), writeSceneListIsEmptyProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, taking the nine providers in the same order.
   */
  public static ManualListViewModel_Factory create(
      Provider<LoadNormalManualListUseCase> loadNormalManualListUseCaseProvider,
      Provider<LoadNormalManualListUseCaseFromRemote> loadNormalManualListUseCaseFromRemoteProvider,
      Provider<LoadInvalidManualListUseCase> loadInvalidManualListUseCaseProvider,
      Provider<SceneOperateViewModelDelegate> sceneOperateViewModelDelegateProvider,
      Provider<ExecuteManualUseCase> executeManualUseCaseProvider,
      Provider<LoadSceneListByTypeUseCase> loadSceneListByTypeUseCaseProvider,
      Provider<LoadRecommendListUseCase> loadRecommendListUseCaseProvider,
      Provider<LoadCollectListUseCase> loadCollectListUseCaseProvider,
      Provider<WriteSceneListIsEmpty> writeSceneListIsEmptyProvider) {
    return new ManualListViewModel_Factory(loadNormalManualListUseCaseProvider, loadNormalManualListUseCaseFromRemoteProvider, loadInvalidManualListUseCaseProvider, sceneOperateViewModelDelegateProvider, executeManualUseCaseProvider, loadSceneListByTypeUseCaseProvider, loadRecommendListUseCaseProvider, loadCollectListUseCaseProvider, writeSceneListIsEmptyProvider);
  }

  /**
   * Passes the resolved dependencies straight to the `ManualListViewModel` constructor in the
   * order received, with no null checks or copying. The argument order here must stay aligned with
   * that constructor's parameters.
   */
  public static ManualListViewModel newInstance(LoadNormalManualListUseCase loadNormalManualListUseCase,
      LoadNormalManualListUseCaseFromRemote loadNormalManualListUseCaseFromRemote,
      LoadInvalidManualListUseCase loadInvalidManualListUseCase,
      SceneOperateViewModelDelegate sceneOperateViewModelDelegate,
      ExecuteManualUseCase executeManualUseCase, LoadSceneListByTypeUseCase loadSceneListByTypeUseCase,
      LoadRecommendListUseCase loadRecommendListUseCase,
      LoadCollectListUseCase loadCollectListUseCase, WriteSceneListIsEmpty writeSceneListIsEmpty) {
    return new ManualListViewModel(loadNormalManualListUseCase, loadNormalManualListUseCaseFromRemote, loadInvalidManualListUseCase, sceneOperateViewModelDelegate, executeManualUseCase, loadSceneListByTypeUseCase, loadRecommendListUseCase, loadCollectListUseCase, writeSceneListIsEmpty);
  }
}
