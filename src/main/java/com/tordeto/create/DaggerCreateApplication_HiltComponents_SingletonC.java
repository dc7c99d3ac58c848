/*
 * Wires the app's dependency graph with Dagger Hilt. A singleton component owns the modules and
 * lazily builds the shared repositories, dispatchers and coroutine scope, then hands out child
 * components for retained activities, activities, fragments, views, view models and services. Each
 * shared object comes from an id-switched provider wrapped in DoubleCheck, so it is created on the
 * first get() and reused after that. View models are built on request from a map keyed by class
 * name; their use cases are made fresh each time but sit on the shared singleton repositories.
 * Each child component keeps explicit references to its parents and is built through a builder
 * that first checks its required bound instance.
 */
package com.tordeto.create;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.tuya.smart.device.net.usecase.api.usecase.INetSettingUsecase;
import com.tuya.smart.device.net.usecase.provider.UsecaseProvider;
import com.tuya.smart.device.net.usecase.provider.UsecaseProvider_ProviderNetSettingUsecaseFactory;
import com.tuya.smart.device.offlinereminder.data.OfflineBusiness;
import com.tuya.smart.device.offlinereminder.data.provider.RepositoryProvider;
import com.tuya.smart.device.offlinereminder.data.provider.RepositoryProvider_ProviderOfflineReminderRepositoryFactory;
import com.tuya.smart.device.offlinereminder.usecase.api.di.provider.DispatcherProvider;
import com.tuya.smart.device.offlinereminder.usecase.api.di.provider.DispatcherProvider_ProviderIoDispatcherFactory;
import com.tuya.smart.device.offlinereminder.usecase.api.repository.IOfflineReminderRepository;
import com.tuya.smart.device.offlinereminder.usecase.api.usecase.IDevOfflineReminderUsecase;
import com.tuya.smart.device.offlinereminder.usecase.provider.UsecaseProvider_ProviderOfflineReminderUsecaseFactory;
import com.tuya.smart.scene.action.delay.DelayActivity;
import com.tuya.smart.scene.action.delay.DelayViewModel;
import com.tuya.smart.scene.action.delay.DelayViewModel_HiltModules_KeyModule_ProvideFactory;
import com.tuya.smart.scene.action.linkage.ChooseLinkageActivity;
import com.tuya.smart.scene.action.linkage.ChooseLinkageViewModel;
import com.tuya.smart.scene.action.linkage.ChooseLinkageViewModel_HiltModules_KeyModule_ProvideFactory;
import com.tuya.smart.scene.action.linkage.LinkageTypeListActivity;
import com.tuya.smart.scene.action.linkage.LinkageTypeViewModel;
import com.tuya.smart.scene.action.linkage.LinkageTypeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.tuya.smart.scene.action.push.MessagePushActivity;
import com.tuya.smart.scene.action.push.MessagePushViewModel;
import com.tuya.smart.scene.action.push.MessagePushViewModel_HiltModules_KeyModule_ProvideFactory;
import com.tuya.smart.scene.action.push.ShoppingServiceFragment;
import com.tuya.smart.scene.api.ISceneService;
import com.tuya.smart.scene.condition.geofencing.GeofencingModeActivity;
import com.tuya.smart.scene.condition.geofencing.GeofencingModeViewModel;
import com.tuya.smart.scene.condition.geofencing.GeofencingModeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.tuya.smart.scene.condition.member.LockMemberActivity;
import com.tuya.smart.scene.condition.member.LockMemberViewModel;
import com.tuya.smart.scene.condition.member.LockMemberViewModel_HiltModules_KeyModule_ProvideFactory;
import com.tuya.smart.scene.condition.position.ChooseCityActivity;
import com.tuya.smart.scene.condition.position.ChooseCityViewModel;
import com.tuya.smart.scene.condition.position.ChooseCityViewModel_HiltModules_KeyModule_ProvideFactory;
import com.tuya.smart.scene.condition.timer.TimerActivity;
import com.tuya.smart.scene.condition.timer.TimerOptionActivity;
import com.tuya.smart.scene.condition.timer.TimerViewModel;
import com.tuya.smart.scene.condition.timer.TimerViewModel_HiltModules_KeyModule_ProvideFactory;
import com.tuya.smart.scene.condition.weather.WeatherListActivity;
import com.tuya.smart.scene.condition.weather.WeatherListViewModel;
import com.tuya.smart.scene.condition.weather.WeatherListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.tuya.smart.scene.condition.weather.detail.SunTimerDialogFragment;
import com.tuya.smart.scene.condition.weather.detail.WeatherDetailActivity;
import com.tuya.smart.scene.condition.weather.detail.WeatherDetailViewModel;
import com.tuya.smart.scene.condition.weather.detail.WeatherDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import com.tuya.smart.scene.condition.weather.detail.WeatherEnumFragment;
import com.tuya.smart.scene.construct.detail.ActionDialogFragment;
import com.tuya.smart.scene.construct.detail.ConditionDialogFragment;
import com.tuya.smart.scene.construct.detail.NormalSceneDetailViewModel;
import com.tuya.smart.scene.construct.detail.NormalSceneDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import com.tuya.smart.scene.construct.detail.SceneDetailActionFragment;
import com.tuya.smart.scene.construct.detail.SceneDetailActivity;
import com.tuya.smart.scene.construct.detail.SceneDetailConditionFragment;
import com.tuya.smart.scene.construct.detail.WithoutGatewaySceneDetailViewModel;
import com.tuya.smart.scene.construct.detail.WithoutGatewaySceneDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import com.tuya.smart.scene.construct.extension.EffectivePeriodActivity;
import com.tuya.smart.scene.construct.extension.EffectivePeriodViewModel;
import com.tuya.smart.scene.construct.extension.EffectivePeriodViewModel_HiltModules_KeyModule_ProvideFactory;
import com.tuya.smart.scene.construct.extension.IconStyleActivity;
import com.tuya.smart.scene.construct.extension.IconStyleViewModel;
import com.tuya.smart.scene.construct.extension.IconStyleViewModel_HiltModules_KeyModule_ProvideFactory;
import com.tuya.smart.scene.construct.extension.SceneExtensionInfoFragment;
import com.tuya.smart.scene.construct.extension.SceneExtensionInfoViewModel;
import com.tuya.smart.scene.construct.extension.SceneExtensionInfoViewModel_HiltModules_KeyModule_ProvideFactory;
import com.tuya.smart.scene.construct.guide.ConstructActionFragment;
import com.tuya.smart.scene.construct.guide.ConstructConditionFragment;
import com.tuya.smart.scene.construct.guide.ConstructGuideActivity;
import com.tuya.smart.scene.construct.guide.ConstructGuideViewModel;
import com.tuya.smart.scene.construct.guide.ConstructGuideViewModel_HiltModules_KeyModule_ProvideFactory;
import com.tuya.smart.scene.core.di.AppModule;
import com.tuya.smart.scene.core.di.AppModule_ProvidesApplicationScopeFactory;
import com.tuya.smart.scene.core.di.AppModule_ProvidesIoDispatcherFactory;
import com.tuya.smart.scene.core.domain.DeleteBatchSceneUseCase;
import com.tuya.smart.scene.core.domain.DeleteSceneUseCase;
import com.tuya.smart.scene.core.domain.action.LoadLinkLightSceneUseCase;
import com.tuya.smart.scene.core.domain.action.LoadMobilePushUseCase;
import com.tuya.smart.scene.core.domain.action.LoadMobileStatusUseCase;
import com.tuya.smart.scene.core.domain.action.LoadPushListUseCase;
import com.tuya.smart.scene.core.domain.action.LoadSmsPushUseCase;
import com.tuya.smart.scene.core.domain.action.LoadSmsStatusUseCase;
import com.tuya.smart.scene.core.domain.action.LoadSupportAction;
import com.tuya.smart.scene.core.domain.condition.LoadCityListUseCase;
import com.tuya.smart.scene.core.domain.condition.LoadConditionAllUseCase;
import com.tuya.smart.scene.core.domain.condition.LoadConditionItemUseCase;
import com.tuya.smart.scene.core.domain.condition.LoadEditWeatherDetailUseCase;
import com.tuya.smart.scene.core.domain.condition.LoadGeofenceExplainShownConfig;
import com.tuya.smart.scene.core.domain.condition.LoadLockDeviceMemberListUseCase;
import com.tuya.smart.scene.core.domain.condition.LoadWeatherDetailUseCase;
import com.tuya.smart.scene.core.domain.condition.LoadWeatherListUseCase;
import com.tuya.smart.scene.core.domain.condition.LocateCityByCoordinateUseCase;
import com.tuya.smart.scene.core.domain.condition.WriteGeofenceExplainShownConfig;
import com.tuya.smart.scene.core.domain.device.InitDevGroupBuilderUseCase;
import com.tuya.smart.scene.core.domain.device.LoadActionDeviceDpListUseCase;
import com.tuya.smart.scene.core.domain.device.LoadActionDeviceListUseCase;
import com.tuya.smart.scene.core.domain.device.LoadActionGroupDpListUseCase;
import com.tuya.smart.scene.core.domain.device.LoadConditionDeviceDpListUseCase;
import com.tuya.smart.scene.core.domain.device.LoadConditionDeviceListUseCase;
import com.tuya.smart.scene.core.domain.device.LoadDevOptionalListUnderGroupUseCase;
import com.tuya.smart.scene.core.domain.device.LoadFaceDeviceListUseCase;
import com.tuya.smart.scene.core.domain.device.LoadLockDeviceListUseCase;
import com.tuya.smart.scene.core.domain.device.ValidateSceneUseCase;
import com.tuya.smart.scene.core.domain.device.ValidateSceneWithoutGatewayUseCase;
import com.tuya.smart.scene.core.domain.edit.ClearEditSceneUseCase;
import com.tuya.smart.scene.core.domain.edit.FamilySettingUseCase;
import com.tuya.smart.scene.core.domain.edit.LoadEditSceneUseCase;
import com.tuya.smart.scene.core.domain.edit.LoadSceneChangeUseCase;
import com.tuya.smart.scene.core.domain.edit.LoadSceneCreateLimitUseCase;
import com.tuya.smart.scene.core.domain.edit.LoadSceneDetailFromNetUseCase;
import com.tuya.smart.scene.core.domain.edit.LoadSceneDetailUseCase;
import com.tuya.smart.scene.core.domain.edit.NameUpdateEventUserCase;
import com.tuya.smart.scene.core.domain.edit.RemoveActionUseCase;
import com.tuya.smart.scene.core.domain.edit.RemoveConditionUseCase;
import com.tuya.smart.scene.core.domain.edit.SaveEditSceneUseCase;
import com.tuya.smart.scene.core.domain.edit.SortActionsUseCase;
import com.tuya.smart.scene.core.domain.edit.UpdateEditActionListUseCase;
import com.tuya.smart.scene.core.domain.edit.UpdateEditActionUseCase;
import com.tuya.smart.scene.core.domain.edit.UpdateEditConditionUseCase;
import com.tuya.smart.scene.core.domain.edit.UpdateEditSceneUseCase;
import com.tuya.smart.scene.core.domain.edit.UpdateSceneExtConditionUseCase;
import com.tuya.smart.scene.core.domain.execute.ExecuteManualUseCase;
import com.tuya.smart.scene.core.domain.execute.LoadExecuteResultUseCase;
import com.tuya.smart.scene.core.domain.execute.ReleaseDeviceMonitorUseCase;
import com.tuya.smart.scene.core.domain.extension.GenerateIconStyleUseCase;
import com.tuya.smart.scene.core.domain.extension.LoadIconStyleUseCase;
import com.tuya.smart.scene.core.domain.extension.LocateCityByCityIdUseCase;
import com.tuya.smart.scene.core.domain.home.DeleteDbSceneUseCase;
import com.tuya.smart.scene.core.domain.home.LoadGuideBannerSceneUseCase;
import com.tuya.smart.scene.core.domain.home.LoadGuideShownConfig;
import com.tuya.smart.scene.core.domain.home.LoadInvalidAutomationListUseCase;
import com.tuya.smart.scene.core.domain.home.LoadInvalidManualListUseCase;
import com.tuya.smart.scene.core.domain.home.LoadIsSceneListEmpty;
import com.tuya.smart.scene.core.domain.home.LoadNormalAutomationListUseCase;
import com.tuya.smart.scene.core.domain.home.LoadNormalAutomationListUseCaseFromRemote;
import com.tuya.smart.scene.core.domain.home.LoadNormalManualListUseCase;
import com.tuya.smart.scene.core.domain.home.LoadNormalManualListUseCaseFromRemote;
import com.tuya.smart.scene.core.domain.home.LoadOfflineDeviceUserCase;
import com.tuya.smart.scene.core.domain.home.LoadSceneAllListUseCase;
import com.tuya.smart.scene.core.domain.home.LoadSceneListByTypeUseCase;
import com.tuya.smart.scene.core.domain.home.LoadSceneTabIconMore;
import com.tuya.smart.scene.core.domain.home.LoadSceneTabUseCase;
import com.tuya.smart.scene.core.domain.home.LoadSimpleSceneUseCase;
import com.tuya.smart.scene.core.domain.home.RefreshNormalListUseCase;
import com.tuya.smart.scene.core.domain.home.SortSceneListUseCase;
import com.tuya.smart.scene.core.domain.home.SwitchAutomationUseCase;
import com.tuya.smart.scene.core.domain.home.SwitchDbAutomationUseCase;
import com.tuya.smart.scene.core.domain.home.WriteGuideShownConfig;
import com.tuya.smart.scene.core.domain.home.WriteSceneListIsEmpty;
import com.tuya.smart.scene.core.domain.log.SceneLogDetailListUseCase;
import com.tuya.smart.scene.core.domain.log.SceneLogDetailUseCase;
import com.tuya.smart.scene.core.domain.log.SceneLogsListUseCase;
import com.tuya.smart.scene.core.domain.recommend.LoadCollectListUseCase;
import com.tuya.smart.scene.core.domain.recommend.LoadDashboardRecommendConfig;
import com.tuya.smart.scene.core.domain.recommend.LoadDashboardRecommendUseCase;
import com.tuya.smart.scene.core.domain.recommend.LoadDeviceRecommendDetailUseCase;
import com.tuya.smart.scene.core.domain.recommend.LoadDeviceRecommendListUseCase;
import com.tuya.smart.scene.core.domain.recommend.LoadOemProductUrlUseCase;
import com.tuya.smart.scene.core.domain.recommend.LoadProductUrlUseCase;
import com.tuya.smart.scene.core.domain.recommend.LoadRecommendDetailUseCase;
import com.tuya.smart.scene.core.domain.recommend.LoadRecommendListUseCase;
import com.tuya.smart.scene.core.domain.recommend.LoadRecommendMatchTwoUseCase;
import com.tuya.smart.scene.core.domain.recommend.RefreshCollectListUseCase;
import com.tuya.smart.scene.core.domain.recommend.RefreshRecommendListUseCase;
import com.tuya.smart.scene.core.domain.recommend.SaveRecommendUseCase;
import com.tuya.smart.scene.core.domain.recommend.UnlikeDetailRecommendUseCase;
import com.tuya.smart.scene.core.domain.recommend.UnlikeRecommendUseCase;
import com.tuya.smart.scene.core.domain.recommend.WriteDashboardRecommendConfig;
import com.tuya.smart.scene.device.choose.DeviceChooseActivity;
import com.tuya.smart.scene.device.choose.DeviceChooseFragment;
import com.tuya.smart.scene.device.choose.DeviceChooseViewModel;
import com.tuya.smart.scene.device.choose.DeviceChooseViewModel_HiltModules_KeyModule_ProvideFactory;
import com.tuya.smart.scene.device.datapoint.ActionDatapointListActivity;
import com.tuya.smart.scene.device.datapoint.ActionDatapointListViewModel;
import com.tuya.smart.scene.device.datapoint.ActionDatapointListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.tuya.smart.scene.device.datapoint.ActionDeviceLoadingFragment;
import com.tuya.smart.scene.device.datapoint.ConditionDatapointListActivity;
import com.tuya.smart.scene.device.datapoint.ConditionDatapointListViewModel;
import com.tuya.smart.scene.device.datapoint.ConditionDatapointListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.tuya.smart.scene.device.datapoint.EditActionDatapointListActivity;
import com.tuya.smart.scene.device.datapoint.detail.DeviceCalTypeActivity;
import com.tuya.smart.scene.device.datapoint.detail.DeviceConditionDetailActivity;
import com.tuya.smart.scene.device.datapoint.detail.DeviceOtherTypeFragment;
import com.tuya.smart.scene.device.datapoint.detail.DeviceTempTypeFragment;
import com.tuya.smart.scene.device.datapoint.detail.DeviceValueTypeFragment;
import com.tuya.smart.scene.home.SceneOperateViewModelDelegate;
import com.tuya.smart.scene.home.SceneOperateViewModelDelegateModule;
import com.tuya.smart.scene.home.SceneOperateViewModelDelegateModule_ProvideSceneOperateViewModelDelegateFactory;
import com.tuya.smart.scene.home.automation.AutomationListFragment;
import com.tuya.smart.scene.home.automation.AutomationListViewModel;
import com.tuya.smart.scene.home.automation.AutomationListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.tuya.smart.scene.home.automation.NormalAutomationListFragment;
import com.tuya.smart.scene.home.dashboard.SceneDashboardDPCViewModel;
import com.tuya.smart.scene.home.dashboard.SceneDashboardDPCViewModel_HiltModules_KeyModule_ProvideFactory;
import com.tuya.smart.scene.home.dashboard.SceneDashboardFragment;
import com.tuya.smart.scene.home.dashboard.SceneDashboardViewModel;
import com.tuya.smart.scene.home.dashboard.SceneDashboardViewModel_HiltModules_KeyModule_ProvideFactory;
import com.tuya.smart.scene.home.device.DeviceScenesActivity;
import com.tuya.smart.scene.home.device.DeviceScenesVieModel;
import com.tuya.smart.scene.home.device.DeviceScenesVieModel_HiltModules_KeyModule_ProvideFactory;
import com.tuya.smart.scene.home.execute.ExecuteResultFragment;
import com.tuya.smart.scene.home.execute.ExecuteResultViewModel;
import com.tuya.smart.scene.home.execute.ExecuteResultViewModel_HiltModules_KeyModule_ProvideFactory;
import com.tuya.smart.scene.home.invalid.InvalidSceneViewModel;
import com.tuya.smart.scene.home.invalid.InvalidSceneViewModel_HiltModules_KeyModule_ProvideFactory;
import com.tuya.smart.scene.home.invalid.SceneInvalidDialogActivity;
import com.tuya.smart.scene.home.manual.ManualListFragment;
import com.tuya.smart.scene.home.manual.ManualListViewModel;
import com.tuya.smart.scene.home.manual.ManualListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.tuya.smart.scene.home.manual.NormalManualListFragment;
import com.tuya.smart.scene.home.offline.OfflineDeviceListModel;
import com.tuya.smart.scene.home.offline.OfflineDeviceListModel_HiltModules_KeyModule_ProvideFactory;
import com.tuya.smart.scene.home.offline.SceneOfflineDeviceListDialogFragment;
import com.tuya.smart.scene.home.sort.SceneSortActivity;
import com.tuya.smart.scene.home.sort.SceneSortViewModel;
import com.tuya.smart.scene.home.sort.SceneSortViewModel_HiltModules_KeyModule_ProvideFactory;
import com.tuya.smart.scene.home.tab.SceneHomeViewModel;
import com.tuya.smart.scene.home.tab.SceneHomeViewModel_Factory;
import com.tuya.smart.scene.home.tab.SceneHomeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.tuya.smart.scene.home.tab.SceneHomeViewModel_MembersInjector;
import com.tuya.smart.scene.home.tab.SceneViewPagerFragment;
import com.tuya.smart.scene.home.widget.GuideDialogFragment;
import com.tuya.smart.scene.model.NormalScene;
import com.tuya.smart.scene.model.action.SceneAction;
import com.tuya.smart.scene.model.condition.SceneCondition;
import com.tuya.smart.scene.pedestal.repo.api.EditScenePedestalRepository;
import com.tuya.smart.scene.pedestal.repo.api.ScenePedestalRepository;
import com.tuya.smart.scene.recommend.detail.RecommendDetailActivity;
import com.tuya.smart.scene.recommend.detail.RecommendDetailViewModel;
import com.tuya.smart.scene.recommend.detail.RecommendDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import com.tuya.smart.scene.recommend.list.RecommendListFragment;
import com.tuya.smart.scene.recommend.list.RecommendListViewModel;
import com.tuya.smart.scene.recommend.list.RecommendListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.tuya.smart.scene.record.detail.SceneLogDetailActivity;
import com.tuya.smart.scene.record.exception.ExceptionDetailActivity;
import com.tuya.smart.scene.record.exception.ExceptionDetailViewModel;
import com.tuya.smart.scene.record.exception.ExceptionDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import com.tuya.smart.scene.record.list.SceneLogsActivity;
import com.tuya.smart.scene.record.list.SceneLogsViewModel;
import com.tuya.smart.scene.record.list.SceneLogsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.tuya.smart.scene.repository.api.ActionRepository;
import com.tuya.smart.scene.repository.api.ConditionRepository;
import com.tuya.smart.scene.repository.api.DeviceRepository;
import com.tuya.smart.scene.repository.api.EditSceneRepository;
import com.tuya.smart.scene.repository.api.ExtRepository;
import com.tuya.smart.scene.repository.api.FamilySettingRepository;
import com.tuya.smart.scene.repository.api.LogRepository;
import com.tuya.smart.scene.repository.api.PreferenceStorage;
import com.tuya.smart.scene.repository.api.RecommendRepository;
import com.tuya.smart.scene.repository.api.SceneRepository;
import com.tuya.smart.scene.repository.db.SceneDataBase;
import com.tuya.smart.scene.repository.di.RepositoryModule;
import com.tuya.smart.scene.repository.di.RepositoryModule_ProvideActionRepositoryFactory;
import com.tuya.smart.scene.repository.di.RepositoryModule_ProvideConditionRepositoryFactory;
import com.tuya.smart.scene.repository.di.RepositoryModule_ProvideDeviceRepositoryFactory;
import com.tuya.smart.scene.repository.di.RepositoryModule_ProvideEditScenePedestalRepositoryFactory;
import com.tuya.smart.scene.repository.di.RepositoryModule_ProvideEditSceneRepositoryFactory;
import com.tuya.smart.scene.repository.di.RepositoryModule_ProvideExtRepositoryFactory;
import com.tuya.smart.scene.repository.di.RepositoryModule_ProvideFamilyRepositoryFactory;
import com.tuya.smart.scene.repository.di.RepositoryModule_ProvideLogRepositoryFactory;
import com.tuya.smart.scene.repository.di.RepositoryModule_ProvideRecommendRepositoryFactory;
import com.tuya.smart.scene.repository.di.RepositoryModule_ProvideSceneDbFactory;
import com.tuya.smart.scene.repository.di.RepositoryModule_ProvideScenePedestalRepositoryFactory;
import com.tuya.smart.scene.repository.di.RepositoryModule_ProvideSceneRepositoryFactory;
import com.tuya.smart.scene.repository.di.RepositoryModule_ProvideSceneServiceFactory;
import com.tuya.smart.scene.repository.di.RepositoryModule_ProviderPreferenceStorageFactory;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

/**
 * Root component, reachable only through Builder.build(). The constructor runs initialize before
 * the instance is returned, so every provider field is assigned before any accessor can be called.
 * Nested component classes are static and receive this instance through singletonC.
 */
public final class DaggerCreateApplication_HiltComponents_SingletonC extends CreateApplication_HiltComponents.SingletonC {
  /**
   * Module instances come from Builder, which supplies a new default for each one except the
   * context module. Each is stored once and never reassigned. Objects are created from them only
   * later, when a SwitchingProvider case reads them through singletonC.
   */
  private final RepositoryProvider repositoryProvider;

  private final DispatcherProvider dispatcherProvider;

  private final UsecaseProvider usecaseProvider;

  /**
   * Written fully qualified because the net-setting UsecaseProvider is imported under the same
   * simple name. The two are different types that reach this class through different Builder
   * setters.
   */
  private final com.tuya.smart.device.offlinereminder.usecase.provider.UsecaseProvider offlineReminderUsecaseProvider;

  /**
   * Used in two ways. It backs the cached application scope (case 4), and it is also called
   * directly, with no caching by this component, for the IO dispatcher given to every use case
   * built here and in ViewModelCImpl and ActivityRetainedCImpl.
   */
  private final AppModule appModule;

  /**
   * The one module Builder.build() cannot default. It supplies the application Context to the
   * database, to several repositories and to some view models, and the Application to the view
   * model factory built in ActivityCImpl.
   */
  private final ApplicationContextModule applicationContextModule;

  private final RepositoryModule repositoryModule;

  /**
   * Self reference passed to the static nested builders, components and providers, which have no
   * implicit outer instance. The field initializer runs before the constructor body, so it is
   * already set when initialize hands it to each SwitchingProvider.
   */
  private final DaggerCreateApplication_HiltComponents_SingletonC singletonC = this;

  /**
   * Each provider field below is assigned exactly once in initialize as DoubleCheck over a
   * SwitchingProvider. The first get() runs the matching case, and later calls on any thread
   * return that same cached instance.
   */
  private Provider<IDevOfflineReminderUsecase> providerOfflineReminderUsecaseProvider;

  private Provider<CoroutineScope> providesApplicationScopeProvider;

  /**
   * The declared generic type has to agree with what case 6 returns. SwitchingProvider.get() casts
   * without a check, so a mismatch would appear only as a ClassCastException where the value is
   * used.
   */
  private Provider<EditScenePedestalRepository<SceneCondition, SceneAction, NormalScene>> provideEditScenePedestalRepositoryProvider;

  /**
   * Cached edit scene repository (case 10). Every edit-related use case in this class, at
   * singleton, view model and retained level alike, is built around this one object.
   */
  private Provider<EditSceneRepository> provideEditSceneRepositoryProvider;

  private Provider<ScenePedestalRepository<NormalScene>> provideScenePedestalRepositoryProvider;

  private Provider<DeviceRepository> provideDeviceRepositoryProvider;

  /**
   * Cached scene repository (case 12). It is the most widely shared dependency: most list, detail,
   * delete, sort and switch use cases take it.
   */
  private Provider<SceneRepository> provideSceneRepositoryProvider;

  private Provider<RecommendRepository> provideRecommendRepositoryProvider;

  private Provider<ConditionRepository> provideConditionRepositoryProvider;

  private Provider<FamilySettingRepository> provideFamilyRepositoryProvider;

  private Provider<ExtRepository> provideExtRepositoryProvider;

  private Provider<LogRepository> provideLogRepositoryProvider;

  private Provider<ActionRepository> provideActionRepositoryProvider;

  private Provider<INetSettingUsecase> providerNetSettingUsecaseProvider;

  /**
   * IO dispatcher from DispatcherProvider (case 1). It is returned only by ioDispatcherPoint. The
   * use cases in this class take their dispatcher from AppModule instead.
   */
  private Provider<CoroutineDispatcher> providerIoDispatcherProvider;

  /**
   * Offline reminder repository (case 3). It is read only by case 2 while building the offline
   * reminder use case.
   */
  private Provider<IOfflineReminderRepository> providerOfflineReminderRepositoryProvider;

  /**
   * Shared PreferenceStorage (case 5). It is read by the geofence, guide and dashboard
   * recommendation config readers and writers.
   */
  private Provider<PreferenceStorage> providerPreferenceStorageProvider;

  private Provider<ISceneService> provideSceneServiceProvider;

  /**
   * Scene database (case 9). Like the scene service in case 8, it is made once and passed to every
   * repository case that needs it: the pedestal, scene, condition, family setting and log
   * repositories.
   */
  private Provider<SceneDataBase> provideSceneDbProvider;

  /**
   * Private, so the only way in is Builder.build(), which has already filled in defaults. The
   * constructor stores each module and then creates providers, but builds nothing yet, because
   * every provider is lazy. The first real object appears on the first accessor call.
   */
  private DaggerCreateApplication_HiltComponents_SingletonC(AppModule appModuleParam,
      ApplicationContextModule applicationContextModuleParam,
      DispatcherProvider dispatcherProviderParam, RepositoryModule repositoryModuleParam,
      RepositoryProvider repositoryProviderParam, UsecaseProvider usecaseProviderParam,
      com.tuya.smart.device.offlinereminder.usecase.provider.UsecaseProvider offlineReminderUsecaseProviderParam) {
    this.repositoryProvider = repositoryProviderParam;
    this.dispatcherProvider = dispatcherProviderParam;
    this.usecaseProvider = usecaseProviderParam;
    this.offlineReminderUsecaseProvider = offlineReminderUsecaseProviderParam;
    this.appModule = appModuleParam;
    this.repositoryModule = repositoryModuleParam;
    this.applicationContextModule = applicationContextModuleParam;
    // Passes the modules along even though they are already in fields. initialize only wraps
    // SwitchingProviders, so no module method runs until a get() reaches a case.
    initialize(appModuleParam, applicationContextModuleParam, dispatcherProviderParam, repositoryModuleParam, repositoryProviderParam, usecaseProviderParam, offlineReminderUsecaseProviderParam);

  }

  /**
   * Starts construction. Callers chain setters and then call build(). Each call returns a new
   * Builder, so settings from one build never leak into another Builder.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns all nineteen singleton providers, using ids 0 to 18 once each. The id picks the case
   * in SwitchingProvider.get(). An id without a case would throw AssertionError on first use, not
   * here.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam,
      final ApplicationContextModule applicationContextModuleParam,
      final DispatcherProvider dispatcherProviderParam,
      final RepositoryModule repositoryModuleParam,
      final RepositoryProvider repositoryProviderParam,
      final UsecaseProvider usecaseProviderParam,
      final com.tuya.smart.device.offlinereminder.usecase.provider.UsecaseProvider offlineReminderUsecaseProviderParam) {
    // The net setting use case is built from usecaseProvider alone on the first
    // netSettingUsecasePoint() call, and then cached.
    this.providerNetSettingUsecaseProvider = DoubleCheck.provider(new SwitchingProvider<INetSettingUsecase>(singletonC, 0));
    this.providerIoDispatcherProvider = DoubleCheck.provider(new SwitchingProvider<CoroutineDispatcher>(singletonC, 1));
    // The repository (id 3) is assigned before the use case (id 2) that reads it. Because cases
    // read these fields only inside get(), the real requirement is that every field is set before
    // the first get(). Running initialize inside the constructor guarantees that.
    this.providerOfflineReminderRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<IOfflineReminderRepository>(singletonC, 3));
    this.providerOfflineReminderUsecaseProvider = DoubleCheck.provider(new SwitchingProvider<IDevOfflineReminderUsecase>(singletonC, 2));
    // The application scope is cached, so getApplicationScope() and every
    // SceneOperateViewModelDelegate built by a retained component receive the same CoroutineScope.
    this.providesApplicationScopeProvider = DoubleCheck.provider(new SwitchingProvider<CoroutineScope>(singletonC, 4));
    this.providerPreferenceStorageProvider = DoubleCheck.provider(new SwitchingProvider<PreferenceStorage>(singletonC, 5));
    this.provideEditScenePedestalRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<EditScenePedestalRepository<SceneCondition, SceneAction, NormalScene>>(singletonC, 6));
    // The scene service and database (ids 8 and 9) are assigned before the pedestal repository (id
    // 7), whose case calls get() on both fields.
    this.provideSceneServiceProvider = DoubleCheck.provider(new SwitchingProvider<ISceneService>(singletonC, 8));
    this.provideSceneDbProvider = DoubleCheck.provider(new SwitchingProvider<SceneDataBase>(singletonC, 9));
    // Example: the first getScenePedestalRepository() runs case 7. Case 7 calls
    // provideSceneServiceProvider.get(), which creates the service through case 8, then
    // provideSceneDbProvider.get(), which creates the database through case 9 with the application
    // Context, and then caches the result. A later case 12 for the scene repository reuses all
    // three.
    this.provideScenePedestalRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ScenePedestalRepository<NormalScene>>(singletonC, 7));
    // The edit scene repository (id 10) wraps the edit pedestal repository (id 6). Its first get()
    // therefore creates id 6 as well, and both then stay cached.
    this.provideEditSceneRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<EditSceneRepository>(singletonC, 10));
    this.provideDeviceRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<DeviceRepository>(singletonC, 11));
    this.provideSceneRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SceneRepository>(singletonC, 12));
    this.provideRecommendRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<RecommendRepository>(singletonC, 13));
    this.provideConditionRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ConditionRepository>(singletonC, 14));
    this.provideFamilyRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<FamilySettingRepository>(singletonC, 15));
    this.provideExtRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ExtRepository>(singletonC, 16));
    this.provideLogRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<LogRepository>(singletonC, 17));
    // The action repository needs only the scene service. If the service does not exist yet, the
    // first get() here also creates it through case 8.
    this.provideActionRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ActionRepository>(singletonC, 18));
  }

  /**
   * Returns the cached net setting use case. Only the first call runs case 0.
   */
  @Override
  public INetSettingUsecase netSettingUsecasePoint() {
    return providerNetSettingUsecaseProvider.get();
  }

  /**
   * Returns the cached DispatcherProvider dispatcher from case 1. This is a different source from
   * the AppModule dispatcher used by the use cases below.
   */
  @Override
  public CoroutineDispatcher ioDispatcherPoint() {
    return providerIoDispatcherProvider.get();
  }

  /**
   * The first call runs case 2, which reads providerOfflineReminderRepositoryProvider and so also
   * runs case 3 with a new OfflineBusiness. Both results are cached, so every later call returns
   * the same use case around the same repository.
   */
  @Override
  public IDevOfflineReminderUsecase offlineReminderEntryPoint() {
    return providerOfflineReminderUsecaseProvider.get();
  }

  /**
   * Returns the same CoroutineScope on every call. The retained component's
   * sceneOperateViewModelDelegate() is built with this scope as well.
   */
  @Override
  public CoroutineScope getApplicationScope() {
    return providesApplicationScopeProvider.get();
  }

  /**
   * Not cached: each call builds a new writer over the shared PreferenceStorage (case 5) and the
   * AppModule IO dispatcher.
   */
  @Override
  public WriteGeofenceExplainShownConfig getWriteGeoFenceConfigUseCase() {
    return new WriteGeofenceExplainShownConfig(providerPreferenceStorageProvider.get(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(appModule));
  }

  /**
   * Unlike the writer above, the reader receives only the shared PreferenceStorage and no
   * dispatcher. A new instance is made on every call.
   */
  @Override
  public LoadGeofenceExplainShownConfig getReadGeoFenceConfigUseCase() {
    return new LoadGeofenceExplainShownConfig(providerPreferenceStorageProvider.get());
  }

  /**
   * Returns the cached edit pedestal repository from case 6, built from repositoryModule with no
   * other dependency.
   */
  @Override
  public EditScenePedestalRepository<SceneCondition, SceneAction, NormalScene> getEditScenePedestalRepository(
      ) {
    return provideEditScenePedestalRepositoryProvider.get();
  }

  /**
   * Returns the cached pedestal repository. The first call also creates the scene service and
   * database (cases 8 and 9) if nothing has needed them yet.
   */
  @Override
  public ScenePedestalRepository<NormalScene> getScenePedestalRepository() {
    return provideScenePedestalRepositoryProvider.get();
  }

  /**
   * Returns the cached edit scene repository. It is the same object the edit use cases below wrap.
   */
  @Override
  public EditSceneRepository getEditSceneRepository() {
    return provideEditSceneRepositoryProvider.get();
  }

  /**
   * Builds a new use case on every call. The view model providers also call this getter, so view
   * models and singleton-level callers end up with separate use case objects around one shared
   * EditSceneRepository.
   */
  @Override
  public UpdateEditActionUseCase getUpdateEditActionUseCase() {
    return new UpdateEditActionUseCase(provideEditSceneRepositoryProvider.get(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(appModule));
  }

  /**
   * New per call, around the shared EditSceneRepository. It is used by many condition screens,
   * including the timer, weather, geofencing, lock member and datapoint view models.
   */
  @Override
  public UpdateEditConditionUseCase getUpdateEditConditionUseCase() {
    return new UpdateEditConditionUseCase(provideEditSceneRepositoryProvider.get(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(appModule));
  }

  /**
   * New per call, around the shared EditSceneRepository. It is passed to both scene detail view
   * models and to the recommendation detail view model.
   */
  @Override
  public UpdateEditSceneUseCase getUpdateEditSceneUseCase() {
    return new UpdateEditSceneUseCase(provideEditSceneRepositoryProvider.get(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(appModule));
  }

  /**
   * Returns the cached device repository from case 11, which depends only on the scene service.
   */
  @Override
  public DeviceRepository getDeviceRepository() {
    return provideDeviceRepositoryProvider.get();
  }

  /**
   * New use case per call over the cached SceneRepository (case 12). On first use that repository
   * forces creation of the scene service, the database and the pedestal repository too. Several
   * view models and sceneOperateViewModelDelegate() call this getter.
   */
  @Override
  public LoadSceneDetailUseCase getLoadSceneDetailUseCase() {
    return new LoadSceneDetailUseCase(provideSceneRepositoryProvider.get(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(appModule));
  }

  /**
   * Validation for scenes without a gateway uses DeviceRepository alone. ValidateSceneUseCase,
   * built in ViewModelCImpl, also takes ExtRepository.
   */
  @Override
  public ValidateSceneWithoutGatewayUseCase getValidateSceneWithoutGatewayUseCase() {
    return new ValidateSceneWithoutGatewayUseCase(provideDeviceRepositoryProvider.get(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(appModule));
  }

  /**
   * New per call. It wraps the same EditSceneRepository as the update use cases, so clearing and
   * updating act on one repository object.
   */
  @Override
  public ClearEditSceneUseCase getClearEditSceneUseCase() {
    return new ClearEditSceneUseCase(provideEditSceneRepositoryProvider.get(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(appModule));
  }

  /**
   * New per call over the cached RecommendRepository (case 13). The method name is capitalised as
   * the interface declares it.
   */
  @Override
  public LoadDeviceRecommendListUseCase LoadDeviceRecommendListUseCase() {
    return new LoadDeviceRecommendListUseCase(provideRecommendRepositoryProvider.get(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(appModule));
  }

  /**
   * New per call over the same cached RecommendRepository as the device recommendation list use
   * case above.
   */
  @Override
  public LoadRecommendMatchTwoUseCase LoadRecommendMatchTwoUseCase() {
    return new LoadRecommendMatchTwoUseCase(provideRecommendRepositoryProvider.get(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(appModule));
  }

  /**
   * Each builder produces a new ActivityRetainedCImpl with its own delegate module and lifecycle
   * provider. Singleton objects stay shared across all of them.
   */
  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedCBuilder(singletonC);
  }

  /**
   * The caller must pass a Service to the builder before build(), or build() throws.
   */
  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    return new ServiceCBuilder(singletonC);
  }

  /**
   * Nothing is injected into the application instance, so the body is empty and the call has no
   * effect.
   */
  @Override
  public void injectCreateApplication(CreateApplication createApplication) {
  }

  /**
   * Collects module instances. Setters reject null at once through checkNotNull. A module that is
   * never set gets a default from build(), except applicationContextModule, which must be
   * supplied. So an explicit null fails at the setter, while an unset value is either defaulted or
   * rejected in build().
   */
  public static final class Builder {
    private AppModule appModule;

    private ApplicationContextModule applicationContextModule;

    private DispatcherProvider dispatcherProvider;

    private RepositoryModule repositoryModule;

    private RepositoryProvider repositoryProvider;

    private UsecaseProvider usecaseProvider;

    private com.tuya.smart.device.offlinereminder.usecase.provider.UsecaseProvider offlineReminderUsecaseProvider;

    private Builder() {
    }

    /**
     * Optional. When left unset, build() substitutes new AppModule(), which then supplies both the
     * application scope and the use case dispatcher.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * The only setter whose omission makes build() fail.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public Builder dispatcherProvider(DispatcherProvider dispatcherProvider) {
      this.dispatcherProvider = Preconditions.checkNotNull(dispatcherProvider);
      return this;
    }

    public Builder repositoryModule(RepositoryModule repositoryModule) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    public Builder repositoryProvider(RepositoryProvider repositoryProvider) {
      this.repositoryProvider = Preconditions.checkNotNull(repositoryProvider);
      return this;
    }

    /**
     * Two overloads share this name. Java picks one by the argument's static type: this one stores
     * the net-setting UsecaseProvider, and the next stores the offline reminder one in a separate
     * field.
     */
    public Builder usecaseProvider(UsecaseProvider usecaseProvider) {
      this.usecaseProvider = Preconditions.checkNotNull(usecaseProvider);
      return this;
    }

    /**
     * The parameter type is the offline reminder UsecaseProvider, so a call with that type lands
     * here and fills offlineReminderUsecaseProvider, not usecaseProvider.
     */
    public Builder usecaseProvider(
        com.tuya.smart.device.offlinereminder.usecase.provider.UsecaseProvider usecaseProvider) {
      this.offlineReminderUsecaseProvider = Preconditions.checkNotNull(usecaseProvider);
      return this;
    }

    /**
     * Fills each missing module with a new default and stores it back into the Builder. Example:
     * building twice from one Builder yields two components that share the same module objects.
     * new Builder().build() with nothing set fails at the context module check, while setting only
     * applicationContextModule succeeds. The result is typed as the abstract component.
     */
    public CreateApplication_HiltComponents.SingletonC build() {
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      // Throws if applicationContextModule was never set. There is no default for it because it
      // carries the application Context.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      if (dispatcherProvider == null) {
        this.dispatcherProvider = new DispatcherProvider();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      if (repositoryProvider == null) {
        this.repositoryProvider = new RepositoryProvider();
      }
      if (usecaseProvider == null) {
        this.usecaseProvider = new UsecaseProvider();
      }
      if (offlineReminderUsecaseProvider == null) {
        this.offlineReminderUsecaseProvider = new com.tuya.smart.device.offlinereminder.usecase.provider.UsecaseProvider();
      }
      // Argument order follows the constructor's parameter list, which differs from the order of
      // the field declarations. All seven module arguments are non-null at this point.
      return new DaggerCreateApplication_HiltComponents_SingletonC(appModule, applicationContextModule, dispatcherProvider, repositoryModule, repositoryProvider, usecaseProvider, offlineReminderUsecaseProvider);
    }
  }

  /**
   * Needs no bound instance. Each build() creates a fresh SceneOperateViewModelDelegateModule, so
   * two retained components never share one.
   */
  private static final class ActivityRetainedCBuilder implements CreateApplication_HiltComponents.ActivityRetainedC.Builder {
    private final DaggerCreateApplication_HiltComponents_SingletonC singletonC;

    private ActivityRetainedCBuilder(DaggerCreateApplication_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public CreateApplication_HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedCImpl(singletonC, new SceneOperateViewModelDelegateModule());
    }
  }

  /**
   * Builds the service-level component. The Service is mandatory: null is rejected in service(),
   * and an unset value is rejected in build().
   */
  private static final class ServiceCBuilder implements CreateApplication_HiltComponents.ServiceC.Builder {
    private final DaggerCreateApplication_HiltComponents_SingletonC singletonC;

    private Service service;

    private ServiceCBuilder(DaggerCreateApplication_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      // checkNotNull throws on null right away, so build() only ever sees a real Service or an
      // unset field.
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public CreateApplication_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonC, service);
    }
  }

  /**
   * Carries the whole parent chain (singleton, retained, activity and fragment) so that the view
   * component it builds can reach every ancestor level.
   */
  private static final class ViewWithFragmentCBuilder implements CreateApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final DaggerCreateApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(DaggerCreateApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public CreateApplication_HiltComponents.ViewWithFragmentC build() {
      // Fails when view() was never called. The check comes before the component is constructed.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Builds a fragment component under a specific activity component. Both parents are fixed by
   * ActivityCImpl.fragmentComponentBuilder(), and only the Fragment is supplied later.
   */
  private static final class FragmentCBuilder implements CreateApplication_HiltComponents.FragmentC.Builder {
    private final DaggerCreateApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(DaggerCreateApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public CreateApplication_HiltComponents.FragmentC build() {
      // Fails when fragment() was never called, so a FragmentCImpl is never made without its bound
      // Fragment being checked.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonC, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Like the fragment-hosted view builder, except its parent is the activity with no fragment in
   * the chain.
   */
  private static final class ViewCBuilder implements CreateApplication_HiltComponents.ViewC.Builder {
    private final DaggerCreateApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(DaggerCreateApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public CreateApplication_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonC, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * The parent is the retained component, not an activity, so view model dependencies can come
   * only from the retained and singleton levels. A SavedStateHandle must be set before build().
   */
  private static final class ViewModelCBuilder implements CreateApplication_HiltComponents.ViewModelC.Builder {
    private final DaggerCreateApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelCBuilder(DaggerCreateApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // Rejects a null handle at once. build() separately rejects a handle that was never set.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public CreateApplication_HiltComponents.ViewModelC build() {
      // Each successful build creates a new ViewModelCImpl, and with it a new set of uncached view
      // model providers.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      return new ViewModelCImpl(singletonC, activityRetainedCImpl, savedStateHandle);
    }
  }

  /**
   * Builds an activity component under a given retained component. All activities sharing that
   * retained component reach the same retained-scope objects.
   */
  private static final class ActivityCBuilder implements CreateApplication_HiltComponents.ActivityC.Builder {
    private final DaggerCreateApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(DaggerCreateApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public CreateApplication_HiltComponents.ActivityC build() {
      // Fails when activity() was never called. After this check the activity component is created
      // under the fixed retained parent.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonC, activityRetainedCImpl, activity);
    }
  }

  /**
   * Holds references to every ancestor. It adds no bindings of its own.
   */
  private static final class ViewWithFragmentCImpl extends CreateApplication_HiltComponents.ViewWithFragmentC {
    private final DaggerCreateApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(DaggerCreateApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * Fragment-level component. It has no bindings of its own beyond the view model factory it
   * borrows from the activity and the builder for fragment-hosted views.
   */
  private static final class FragmentCImpl extends CreateApplication_HiltComponents.FragmentC {
    private final DaggerCreateApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(DaggerCreateApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Delegates to the activity component. A fragment's view models are therefore created with the
     * activity's key set and a builder tied to the same retained component, just as the activity's
     * own are.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * The fragment passes itself as the last parent, so views built here sit under this fragment,
     * its activity and the retained component.
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    /**
     * None of these fragments receives injected members here. Every inject method in this class
     * has an empty body, so calling one changes nothing.
     */
    @Override
    public void injectActionDeviceLoadingFragment(ActionDeviceLoadingFragment actionDeviceLoadingFragment) {
    }

    @Override
    public void injectActionDialogFragment(ActionDialogFragment actionDialogFragment) {
    }

    @Override
    public void injectAutomationListFragment(AutomationListFragment automationListFragment) {
    }

    @Override
    public void injectConditionDialogFragment(ConditionDialogFragment conditionDialogFragment) {
    }

    @Override
    public void injectConstructActionFragment(ConstructActionFragment constructActionFragment) {
    }

    @Override
    public void injectConstructConditionFragment(ConstructConditionFragment constructConditionFragment) {
    }

    @Override
    public void injectDeviceChooseFragment(DeviceChooseFragment deviceChooseFragment) {
    }

    @Override
    public void injectDeviceOtherTypeFragment(DeviceOtherTypeFragment deviceOtherTypeFragment) {
    }

    @Override
    public void injectDeviceTempTypeFragment(DeviceTempTypeFragment deviceTempTypeFragment) {
    }

    @Override
    public void injectDeviceValueTypeFragment(DeviceValueTypeFragment deviceValueTypeFragment) {
    }

    @Override
    public void injectExecuteResultFragment(ExecuteResultFragment executeResultFragment) {
    }

    @Override
    public void injectGuideDialogFragment(GuideDialogFragment guideDialogFragment) {
    }

    @Override
    public void injectManualListFragment(ManualListFragment manualListFragment) {
    }

    @Override
    public void injectNormalAutomationListFragment(NormalAutomationListFragment normalAutomationListFragment) {
    }

    @Override
    public void injectNormalManualListFragment(NormalManualListFragment normalManualListFragment) {
    }

    @Override
    public void injectRecommendListFragment(RecommendListFragment recommendListFragment) {
    }

    @Override
    public void injectSceneDashboardFragment(SceneDashboardFragment sceneDashboardFragment) {
    }

    @Override
    public void injectSceneDetailActionFragment(SceneDetailActionFragment sceneDetailActionFragment) {
    }

    @Override
    public void injectSceneDetailConditionFragment(SceneDetailConditionFragment sceneDetailConditionFragment) {
    }

    @Override
    public void injectSceneExtensionInfoFragment(SceneExtensionInfoFragment sceneExtensionInfoFragment) {
    }

    @Override
    public void injectSceneOfflineDeviceListDialogFragment(
        SceneOfflineDeviceListDialogFragment sceneOfflineDeviceListDialogFragment) {
    }

    @Override
    public void injectSceneViewPagerFragment(SceneViewPagerFragment sceneViewPagerFragment) {
    }

    @Override
    public void injectShoppingServiceFragment(ShoppingServiceFragment shoppingServiceFragment) {
    }

    @Override
    public void injectSunTimerDialogFragment(SunTimerDialogFragment sunTimerDialogFragment) {
    }

    @Override
    public void injectWeatherEnumFragment(WeatherEnumFragment weatherEnumFragment) {
    }
  }

  /**
   * View-level component under an activity. It keeps its parent references and adds no bindings.
   */
  private static final class ViewCImpl extends CreateApplication_HiltComponents.ViewC {
    private final DaggerCreateApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(DaggerCreateApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, View viewParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * Activity-level component. It produces the view model factory, the key set, and the builders
   * for fragment, view and view model components, all tied to its retained parent.
   */
  private static final class ActivityCImpl extends CreateApplication_HiltComponents.ActivityC {
    private final DaggerCreateApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(DaggerCreateApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * No members are injected into these activities. Every inject method here has an empty body.
     */
    @Override
    public void injectActionDatapointListActivity(ActionDatapointListActivity actionDatapointListActivity) {
    }

    @Override
    public void injectChooseCityActivity(ChooseCityActivity chooseCityActivity) {
    }

    @Override
    public void injectChooseLinkageActivity(ChooseLinkageActivity chooseLinkageActivity) {
    }

    @Override
    public void injectConditionDatapointListActivity(ConditionDatapointListActivity conditionDatapointListActivity) {
    }

    @Override
    public void injectConstructGuideActivity(ConstructGuideActivity constructGuideActivity) {
    }

    @Override
    public void injectDelayActivity(DelayActivity delayActivity) {
    }

    @Override
    public void injectDeviceCalTypeActivity(DeviceCalTypeActivity deviceCalTypeActivity) {
    }

    @Override
    public void injectDeviceChooseActivity(DeviceChooseActivity deviceChooseActivity) {
    }

    @Override
    public void injectDeviceConditionDetailActivity(DeviceConditionDetailActivity deviceConditionDetailActivity) {
    }

    @Override
    public void injectDeviceScenesActivity(DeviceScenesActivity deviceScenesActivity) {
    }

    @Override
    public void injectEditActionDatapointListActivity(EditActionDatapointListActivity editActionDatapointListActivity) {
    }

    @Override
    public void injectEffectivePeriodActivity(EffectivePeriodActivity effectivePeriodActivity) {
    }

    @Override
    public void injectExceptionDetailActivity(ExceptionDetailActivity exceptionDetailActivity) {
    }

    @Override
    public void injectGeofencingModeActivity(GeofencingModeActivity geofencingModeActivity) {
    }

    @Override
    public void injectIconStyleActivity(IconStyleActivity iconStyleActivity) {
    }

    @Override
    public void injectLinkageTypeListActivity(LinkageTypeListActivity linkageTypeListActivity) {
    }

    @Override
    public void injectLockMemberActivity(LockMemberActivity lockMemberActivity) {
    }

    @Override
    public void injectMessagePushActivity(MessagePushActivity messagePushActivity) {
    }

    @Override
    public void injectRecommendDetailActivity(RecommendDetailActivity recommendDetailActivity) {
    }

    @Override
    public void injectSceneDetailActivity(SceneDetailActivity sceneDetailActivity) {
    }

    @Override
    public void injectSceneInvalidDialogActivity(SceneInvalidDialogActivity sceneInvalidDialogActivity) {
    }

    @Override
    public void injectSceneLogDetailActivity(SceneLogDetailActivity sceneLogDetailActivity) {
    }

    @Override
    public void injectSceneLogsActivity(SceneLogsActivity sceneLogsActivity) {
    }

    @Override
    public void injectSceneSortActivity(SceneSortActivity sceneSortActivity) {
    }

    @Override
    public void injectTimerActivity(TimerActivity timerActivity) {
    }

    @Override
    public void injectTimerOptionActivity(TimerOptionActivity timerOptionActivity) {
    }

    @Override
    public void injectWeatherDetailActivity(WeatherDetailActivity weatherDetailActivity) {
    }

    @Override
    public void injectWeatherListActivity(WeatherListActivity weatherListActivity) {
    }

    /**
     * Each call returns a new factory combining the Application, the view model key set and a new
     * ViewModelCBuilder tied to this activity's retained component. Hilt's factory uses that
     * builder to make the ViewModelCImpl that supplies the requested view model.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule), getViewModelKeys(), new ViewModelCBuilder(singletonC, activityRetainedCImpl));
    }

    /**
     * Returns 33 keys, one for each view model in getHiltViewModelMap. ImmutableSet.of silently
     * drops duplicates. Adding a view model means adding its key here and its map entry with a
     * matching provider id, or the factory will not create that class through the map.
     */
    @Override
    public Set<String> getViewModelKeys() {
      return ImmutableSet.<String>of(ActionDatapointListViewModel_HiltModules_KeyModule_ProvideFactory.provide(), AutomationListViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ChooseCityViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ChooseLinkageViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ConditionDatapointListViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ConstructGuideViewModel_HiltModules_KeyModule_ProvideFactory.provide(), DelayViewModel_HiltModules_KeyModule_ProvideFactory.provide(), DeviceChooseViewModel_HiltModules_KeyModule_ProvideFactory.provide(), DeviceScenesVieModel_HiltModules_KeyModule_ProvideFactory.provide(), EffectivePeriodViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ExceptionDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ExecuteResultViewModel_HiltModules_KeyModule_ProvideFactory.provide(), GeofencingModeViewModel_HiltModules_KeyModule_ProvideFactory.provide(), IconStyleViewModel_HiltModules_KeyModule_ProvideFactory.provide(), InvalidSceneViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LinkageTypeViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LockMemberViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ManualListViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MessagePushViewModel_HiltModules_KeyModule_ProvideFactory.provide(), NormalSceneDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide(), OfflineDeviceListModel_HiltModules_KeyModule_ProvideFactory.provide(), RecommendDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide(), RecommendListViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SceneDashboardDPCViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SceneDashboardViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SceneExtensionInfoViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SceneHomeViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SceneLogsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SceneSortViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TimerViewModel_HiltModules_KeyModule_ProvideFactory.provide(), WeatherDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide(), WeatherListViewModel_HiltModules_KeyModule_ProvideFactory.provide(), WithoutGatewaySceneDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide());
    }

    /**
     * Like the builder inside getHiltInternalFactoryFactory, this one is tied to the retained
     * component, not to the activity itself.
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonC, activityRetainedCImpl);
    }

    /**
     * Each call returns a new builder. Every fragment component it builds has this activity and
     * its retained parent as ancestors.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonC, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Views built through this builder have no fragment in their chain. Compare
     * ViewWithFragmentCBuilder.
     */
    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonC, activityRetainedCImpl, activityCImpl);
    }
  }

  /**
   * One instance per ViewModelCBuilder.build(). Its providers are not wrapped in DoubleCheck, so
   * each get() builds a new view model with new use cases. Only what is reached through singletonC
   * is shared: the repositories, PreferenceStorage and the application scope.
   */
  private static final class ViewModelCImpl extends CreateApplication_HiltComponents.ViewModelC {
    private final DaggerCreateApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * The provider fields below get ids 0 to 32 in initialize, following the alphabetical order of
     * the view model class names. Each id must equal the case that builds the same class in
     * SwitchingProvider.get().
     */
    private Provider<ActionDatapointListViewModel> actionDatapointListViewModelProvider;

    private Provider<AutomationListViewModel> automationListViewModelProvider;

    private Provider<ChooseCityViewModel> chooseCityViewModelProvider;

    private Provider<ChooseLinkageViewModel> chooseLinkageViewModelProvider;

    private Provider<ConditionDatapointListViewModel> conditionDatapointListViewModelProvider;

    private Provider<ConstructGuideViewModel> constructGuideViewModelProvider;

    private Provider<DelayViewModel> delayViewModelProvider;

    private Provider<DeviceChooseViewModel> deviceChooseViewModelProvider;

    private Provider<DeviceScenesVieModel> deviceScenesVieModelProvider;

    private Provider<EffectivePeriodViewModel> effectivePeriodViewModelProvider;

    private Provider<ExceptionDetailViewModel> exceptionDetailViewModelProvider;

    private Provider<ExecuteResultViewModel> executeResultViewModelProvider;

    private Provider<GeofencingModeViewModel> geofencingModeViewModelProvider;

    private Provider<IconStyleViewModel> iconStyleViewModelProvider;

    private Provider<InvalidSceneViewModel> invalidSceneViewModelProvider;

    private Provider<LinkageTypeViewModel> linkageTypeViewModelProvider;

    private Provider<LockMemberViewModel> lockMemberViewModelProvider;

    private Provider<ManualListViewModel> manualListViewModelProvider;

    private Provider<MessagePushViewModel> messagePushViewModelProvider;

    private Provider<NormalSceneDetailViewModel> normalSceneDetailViewModelProvider;

    private Provider<OfflineDeviceListModel> offlineDeviceListModelProvider;

    private Provider<RecommendDetailViewModel> recommendDetailViewModelProvider;

    private Provider<RecommendListViewModel> recommendListViewModelProvider;

    private Provider<SceneDashboardDPCViewModel> sceneDashboardDPCViewModelProvider;

    private Provider<SceneDashboardViewModel> sceneDashboardViewModelProvider;

    private Provider<SceneExtensionInfoViewModel> sceneExtensionInfoViewModelProvider;

    private Provider<SceneHomeViewModel> sceneHomeViewModelProvider;

    private Provider<SceneLogsViewModel> sceneLogsViewModelProvider;

    private Provider<SceneSortViewModel> sceneSortViewModelProvider;

    private Provider<TimerViewModel> timerViewModelProvider;

    private Provider<WeatherDetailViewModel> weatherDetailViewModelProvider;

    private Provider<WeatherListViewModel> weatherListViewModelProvider;

    private Provider<WithoutGatewaySceneDetailViewModel> withoutGatewaySceneDetailViewModelProvider;

    /**
     * Stores the parents and builds the 33 providers. No view model or use case is created until a
     * provider's get() runs.
     */
    private ViewModelCImpl(DaggerCreateApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;

      initialize(savedStateHandleParam);

    }

    /**
     * Each private factory method below returns a new use case over one or two cached singleton
     * repositories plus the AppModule IO dispatcher. Nothing is cached at this level, so two view
     * models, or two arguments of one view model, never share a use case instance.
     */
    private LoadActionDeviceDpListUseCase loadActionDeviceDpListUseCase() {
      return new LoadActionDeviceDpListUseCase(singletonC.provideDeviceRepositoryProvider.get(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
    }

    private LoadActionGroupDpListUseCase loadActionGroupDpListUseCase() {
      return new LoadActionGroupDpListUseCase(singletonC.provideDeviceRepositoryProvider.get(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
    }

    /**
     * The most widely used helper here. Most editing view models take a LoadEditSceneUseCase, each
     * a separate instance over the shared EditSceneRepository.
     */
    private LoadEditSceneUseCase loadEditSceneUseCase() {
      return new LoadEditSceneUseCase(singletonC.provideEditSceneRepositoryProvider.get(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
    }

    /**
     * Local and remote automation list use cases wrap the same SceneRepository.
     * AutomationListViewModel receives both.
     */
    private LoadNormalAutomationListUseCase loadNormalAutomationListUseCase() {
      return new LoadNormalAutomationListUseCase(singletonC.provideSceneRepositoryProvider.get(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
    }

    private LoadNormalAutomationListUseCaseFromRemote loadNormalAutomationListUseCaseFromRemote() {
      return new LoadNormalAutomationListUseCaseFromRemote(singletonC.provideSceneRepositoryProvider.get(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
    }

    private LoadInvalidAutomationListUseCase loadInvalidAutomationListUseCase() {
      return new LoadInvalidAutomationListUseCase(singletonC.provideSceneRepositoryProvider.get(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
    }

    private LoadRecommendListUseCase loadRecommendListUseCase() {
      return new LoadRecommendListUseCase(singletonC.provideRecommendRepositoryProvider.get(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
    }

    private LoadCollectListUseCase loadCollectListUseCase() {
      return new LoadCollectListUseCase(singletonC.provideRecommendRepositoryProvider.get(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
    }

    /**
     * Writes through the shared SceneRepository. The automation and manual list view models each
     * get their own writer instance.
     */
    private WriteSceneListIsEmpty writeSceneListIsEmpty() {
      return new WriteSceneListIsEmpty(singletonC.provideSceneRepositoryProvider.get(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
    }

    private LocateCityByCoordinateUseCase locateCityByCoordinateUseCase() {
      return new LocateCityByCoordinateUseCase(singletonC.provideConditionRepositoryProvider.get(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
    }

    private LoadCityListUseCase loadCityListUseCase() {
      return new LoadCityListUseCase(singletonC.provideConditionRepositoryProvider.get(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
    }

    /**
     * The family setting repository (case 15) reads only the database. This use case goes to the
     * city, effective period and weather detail view models.
     */
    private FamilySettingUseCase familySettingUseCase() {
      return new FamilySettingUseCase(singletonC.provideFamilyRepositoryProvider.get(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
    }

    private LoadNormalManualListUseCaseFromRemote loadNormalManualListUseCaseFromRemote() {
      return new LoadNormalManualListUseCaseFromRemote(singletonC.provideSceneRepositoryProvider.get(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
    }

    private UpdateEditActionListUseCase updateEditActionListUseCase() {
      return new UpdateEditActionListUseCase(singletonC.provideEditSceneRepositoryProvider.get(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
    }

    private LoadConditionDeviceDpListUseCase loadConditionDeviceDpListUseCase() {
      return new LoadConditionDeviceDpListUseCase(singletonC.provideDeviceRepositoryProvider.get(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
    }

    private LoadConditionItemUseCase loadConditionItemUseCase() {
      return new LoadConditionItemUseCase(singletonC.provideConditionRepositoryProvider.get(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
    }

    private LoadConditionAllUseCase loadConditionAllUseCase() {
      return new LoadConditionAllUseCase(singletonC.provideConditionRepositoryProvider.get(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
    }

    private LoadSceneCreateLimitUseCase loadSceneCreateLimitUseCase() {
      return new LoadSceneCreateLimitUseCase(singletonC.provideSceneRepositoryProvider.get(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
    }

    private LoadConditionDeviceListUseCase loadConditionDeviceListUseCase() {
      return new LoadConditionDeviceListUseCase(singletonC.provideDeviceRepositoryProvider.get(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
    }

    private LoadLockDeviceListUseCase loadLockDeviceListUseCase() {
      return new LoadLockDeviceListUseCase(singletonC.provideDeviceRepositoryProvider.get(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
    }

    private LoadFaceDeviceListUseCase loadFaceDeviceListUseCase() {
      return new LoadFaceDeviceListUseCase(singletonC.provideDeviceRepositoryProvider.get(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
    }

    private LoadActionDeviceListUseCase loadActionDeviceListUseCase() {
      return new LoadActionDeviceListUseCase(singletonC.provideDeviceRepositoryProvider.get(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
    }

    private LoadDevOptionalListUnderGroupUseCase loadDevOptionalListUnderGroupUseCase() {
      return new LoadDevOptionalListUnderGroupUseCase(singletonC.provideDeviceRepositoryProvider.get(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
    }

    /**
     * Takes two repositories, SceneRepository and ExtRepository. Both are cached singletons, so
     * only the use case object itself is new.
     */
    private LoadSceneAllListUseCase loadSceneAllListUseCase() {
      return new LoadSceneAllListUseCase(singletonC.provideSceneRepositoryProvider.get(), singletonC.provideExtRepositoryProvider.get(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
    }

    private LocateCityByCityIdUseCase locateCityByCityIdUseCase() {
      return new LocateCityByCityIdUseCase(singletonC.provideConditionRepositoryProvider.get(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
    }

    private SceneLogDetailUseCase sceneLogDetailUseCase() {
      return new SceneLogDetailUseCase(singletonC.provideLogRepositoryProvider.get(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
    }

    /**
     * Built from the dispatcher alone, with no repository. The same holds for
     * ReleaseDeviceMonitorUseCase and LoadSupportAction below.
     */
    private LoadExecuteResultUseCase loadExecuteResultUseCase() {
      return new LoadExecuteResultUseCase(AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
    }

    private ReleaseDeviceMonitorUseCase releaseDeviceMonitorUseCase() {
      return new ReleaseDeviceMonitorUseCase(AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
    }

    private LoadIconStyleUseCase loadIconStyleUseCase() {
      return new LoadIconStyleUseCase(singletonC.provideExtRepositoryProvider.get(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
    }

    private GenerateIconStyleUseCase generateIconStyleUseCase() {
      return new GenerateIconStyleUseCase(singletonC.provideExtRepositoryProvider.get(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
    }

    private LoadInvalidManualListUseCase loadInvalidManualListUseCase() {
      return new LoadInvalidManualListUseCase(singletonC.provideSceneRepositoryProvider.get(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
    }

    /**
     * Batch delete over SceneRepository, used only by InvalidSceneViewModel. Single scene deletion
     * uses DeleteSceneUseCase on the same repository.
     */
    private DeleteBatchSceneUseCase deleteBatchSceneUseCase() {
      return new DeleteBatchSceneUseCase(singletonC.provideSceneRepositoryProvider.get(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
    }

    private LoadLinkLightSceneUseCase loadLinkLightSceneUseCase() {
      return new LoadLinkLightSceneUseCase(singletonC.provideActionRepositoryProvider.get(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
    }

    private LoadLockDeviceMemberListUseCase loadLockDeviceMemberListUseCase() {
      return new LoadLockDeviceMemberListUseCase(singletonC.provideConditionRepositoryProvider.get(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
    }

    private LoadNormalManualListUseCase loadNormalManualListUseCase() {
      return new LoadNormalManualListUseCase(singletonC.provideSceneRepositoryProvider.get(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
    }

    private LoadSceneListByTypeUseCase loadSceneListByTypeUseCase() {
      return new LoadSceneListByTypeUseCase(singletonC.provideSceneRepositoryProvider.get(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
    }

    /**
     * The four push helpers and the two status helpers all wrap the cached ActionRepository. Each
     * view model still gets its own instances.
     */
    private LoadPushListUseCase loadPushListUseCase() {
      return new LoadPushListUseCase(singletonC.provideActionRepositoryProvider.get(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
    }

    private LoadMobilePushUseCase loadMobilePushUseCase() {
      return new LoadMobilePushUseCase(singletonC.provideActionRepositoryProvider.get(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
    }

    private LoadSmsPushUseCase loadSmsPushUseCase() {
      return new LoadSmsPushUseCase(singletonC.provideActionRepositoryProvider.get(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
    }

    private LoadMobileStatusUseCase loadMobileStatusUseCase() {
      return new LoadMobileStatusUseCase(singletonC.provideActionRepositoryProvider.get(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
    }

    private LoadSmsStatusUseCase loadSmsStatusUseCase() {
      return new LoadSmsStatusUseCase(singletonC.provideActionRepositoryProvider.get(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
    }

    /**
     * The method name is spelt "UserCase", as the type is. It wraps EditSceneRepository, not
     * SceneRepository.
     */
    private NameUpdateEventUserCase nameUpdateEventUserCase() {
      return new NameUpdateEventUserCase(singletonC.provideEditSceneRepositoryProvider.get(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
    }

    /**
     * Saving goes through SceneRepository even though editing state lives in EditSceneRepository.
     * The scene detail view models therefore receive use cases over both repositories.
     */
    private SaveEditSceneUseCase saveEditSceneUseCase() {
      return new SaveEditSceneUseCase(singletonC.provideSceneRepositoryProvider.get(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
    }

    private DeleteSceneUseCase deleteSceneUseCase() {
      return new DeleteSceneUseCase(singletonC.provideSceneRepositoryProvider.get(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
    }

    private UpdateSceneExtConditionUseCase updateSceneExtConditionUseCase() {
      return new UpdateSceneExtConditionUseCase(singletonC.provideEditSceneRepositoryProvider.get(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
    }

    private RemoveConditionUseCase removeConditionUseCase() {
      return new RemoveConditionUseCase(singletonC.provideEditSceneRepositoryProvider.get(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
    }

    private RemoveActionUseCase removeActionUseCase() {
      return new RemoveActionUseCase(singletonC.provideEditSceneRepositoryProvider.get(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
    }

    private SortActionsUseCase sortActionsUseCase() {
      return new SortActionsUseCase(singletonC.provideEditSceneRepositoryProvider.get(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
    }

    private LoadSceneChangeUseCase loadSceneChangeUseCase() {
      return new LoadSceneChangeUseCase(singletonC.provideEditSceneRepositoryProvider.get(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
    }

    /**
     * Takes DeviceRepository and ExtRepository, unlike the without-gateway validator from the
     * singleton, which takes DeviceRepository alone.
     */
    private ValidateSceneUseCase validateSceneUseCase() {
      return new ValidateSceneUseCase(singletonC.provideDeviceRepositoryProvider.get(), singletonC.provideExtRepositoryProvider.get(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
    }

    private LoadSupportAction loadSupportAction() {
      return new LoadSupportAction(AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
    }

    /**
     * Uses SceneRepository together with ExtRepository. OfflineDeviceListModel is its only
     * consumer.
     */
    private LoadOfflineDeviceUserCase loadOfflineDeviceUserCase() {
      return new LoadOfflineDeviceUserCase(singletonC.provideSceneRepositoryProvider.get(), singletonC.provideExtRepositoryProvider.get(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
    }

    private SaveRecommendUseCase saveRecommendUseCase() {
      return new SaveRecommendUseCase(singletonC.provideSceneRepositoryProvider.get(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
    }

    private UnlikeDetailRecommendUseCase unlikeDetailRecommendUseCase() {
      return new UnlikeDetailRecommendUseCase(singletonC.provideSceneRepositoryProvider.get(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
    }

    private LoadRecommendDetailUseCase loadRecommendDetailUseCase() {
      return new LoadRecommendDetailUseCase(singletonC.provideRecommendRepositoryProvider.get(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
    }

    private LoadDeviceRecommendDetailUseCase loadDeviceRecommendDetailUseCase() {
      return new LoadDeviceRecommendDetailUseCase(singletonC.provideRecommendRepositoryProvider.get(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
    }

    private RefreshRecommendListUseCase refreshRecommendListUseCase() {
      return new RefreshRecommendListUseCase(singletonC.provideRecommendRepositoryProvider.get(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
    }

    private LoadOemProductUrlUseCase loadOemProductUrlUseCase() {
      return new LoadOemProductUrlUseCase(singletonC.provideRecommendRepositoryProvider.get(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
    }

    private LoadProductUrlUseCase loadProductUrlUseCase() {
      return new LoadProductUrlUseCase(singletonC.provideRecommendRepositoryProvider.get(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
    }

    private RefreshNormalListUseCase refreshNormalListUseCase() {
      return new RefreshNormalListUseCase(singletonC.provideSceneRepositoryProvider.get(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
    }

    private LoadDashboardRecommendUseCase loadDashboardRecommendUseCase() {
      return new LoadDashboardRecommendUseCase(singletonC.provideRecommendRepositoryProvider.get(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
    }

    private UnlikeRecommendUseCase unlikeRecommendUseCase() {
      return new UnlikeRecommendUseCase(singletonC.provideRecommendRepositoryProvider.get(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
    }

    /**
     * Dashboard recommendation config is read and written through PreferenceStorage, not a
     * repository. Both dashboard view models take a reader and a writer.
     */
    private LoadDashboardRecommendConfig loadDashboardRecommendConfig() {
      return new LoadDashboardRecommendConfig(singletonC.providerPreferenceStorageProvider.get(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
    }

    private WriteDashboardRecommendConfig writeDashboardRecommendConfig() {
      return new WriteDashboardRecommendConfig(singletonC.providerPreferenceStorageProvider.get(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
    }

    private RefreshCollectListUseCase refreshCollectListUseCase() {
      return new RefreshCollectListUseCase(singletonC.provideRecommendRepositoryProvider.get(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
    }

    /**
     * The "Db" switch and delete use cases wrap SceneRepository. Only the scene home view model
     * and WithoutGatewaySceneDetailViewModel take them.
     */
    private SwitchDbAutomationUseCase switchDbAutomationUseCase() {
      return new SwitchDbAutomationUseCase(singletonC.provideSceneRepositoryProvider.get(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
    }

    private DeleteDbSceneUseCase deleteDbSceneUseCase() {
      return new DeleteDbSceneUseCase(singletonC.provideSceneRepositoryProvider.get(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
    }

    private LoadSceneTabUseCase loadSceneTabUseCase() {
      return new LoadSceneTabUseCase(singletonC.provideSceneRepositoryProvider.get(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
    }

    private LoadGuideShownConfig loadGuideShownConfig() {
      return new LoadGuideShownConfig(singletonC.providerPreferenceStorageProvider.get(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
    }

    private WriteGuideShownConfig writeGuideShownConfig() {
      return new WriteGuideShownConfig(singletonC.providerPreferenceStorageProvider.get(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
    }

    /**
     * Built with SceneRepository and no dispatcher, unlike its neighbours.
     */
    private LoadIsSceneListEmpty loadIsSceneListEmpty() {
      return new LoadIsSceneListEmpty(singletonC.provideSceneRepositoryProvider.get());
    }

    private LoadSceneTabIconMore loadSceneTabIconMore() {
      return new LoadSceneTabIconMore(singletonC.provideSceneRepositoryProvider.get(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
    }

    /**
     * Uses ExtRepository. The result is set on SceneHomeViewModel after construction, not passed
     * to its constructor.
     */
    private LoadGuideBannerSceneUseCase loadGuideBannerSceneUseCase() {
      return new LoadGuideBannerSceneUseCase(singletonC.provideExtRepositoryProvider.get(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
    }

    private SceneLogsListUseCase sceneLogsListUseCase() {
      return new SceneLogsListUseCase(singletonC.provideLogRepositoryProvider.get(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
    }

    private SceneLogDetailListUseCase sceneLogDetailListUseCase() {
      return new SceneLogDetailListUseCase(singletonC.provideLogRepositoryProvider.get(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
    }

    private SortSceneListUseCase sortSceneListUseCase() {
      return new SortSceneListUseCase(singletonC.provideSceneRepositoryProvider.get(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
    }

    /**
     * The weather detail, edit weather detail and weather list use cases each wrap the cached
     * ConditionRepository.
     */
    private LoadWeatherDetailUseCase loadWeatherDetailUseCase() {
      return new LoadWeatherDetailUseCase(singletonC.provideConditionRepositoryProvider.get(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
    }

    private LoadEditWeatherDetailUseCase loadEditWeatherDetailUseCase() {
      return new LoadEditWeatherDetailUseCase(singletonC.provideConditionRepositoryProvider.get(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
    }

    private LoadWeatherListUseCase loadWeatherListUseCase() {
      return new LoadWeatherListUseCase(singletonC.provideConditionRepositoryProvider.get(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
    }

    private InitDevGroupBuilderUseCase initDevGroupBuilderUseCase() {
      return new InitDevGroupBuilderUseCase(singletonC.provideDeviceRepositoryProvider.get(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
    }

    private LoadSceneDetailFromNetUseCase loadSceneDetailFromNetUseCase() {
      return new LoadSceneDetailFromNetUseCase(singletonC.provideSceneRepositoryProvider.get(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
    }

    /**
     * Runs after SceneHomeViewModel_Factory.newInstance has returned. The guide banner use case is
     * therefore assigned only after the constructor and any init code have finished, and
     * SceneHomeViewModel must not read it during construction, when it is still unset.
     */
    private SceneHomeViewModel injectSceneHomeViewModel(SceneHomeViewModel instance) {
      SceneHomeViewModel_MembersInjector.injectLoadGuideBannerSceneUseCase(instance, loadGuideBannerSceneUseCase());
      return instance;
    }

    /**
     * Creates one SwitchingProvider per view model, with ids 0 to 32. The handle parameter is
     * accepted, but none of these providers reads it.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam) {
      this.actionDatapointListViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 0);
      this.automationListViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 1);
      this.chooseCityViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 2);
      this.chooseLinkageViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 3);
      this.conditionDatapointListViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 4);
      this.constructGuideViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 5);
      this.delayViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 6);
      this.deviceChooseViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 7);
      this.deviceScenesVieModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 8);
      this.effectivePeriodViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 9);
      this.exceptionDetailViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 10);
      this.executeResultViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 11);
      this.geofencingModeViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 12);
      this.iconStyleViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 13);
      this.invalidSceneViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 14);
      this.linkageTypeViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 15);
      this.lockMemberViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 16);
      this.manualListViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 17);
      this.messagePushViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 18);
      this.normalSceneDetailViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 19);
      this.offlineDeviceListModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 20);
      this.recommendDetailViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 21);
      this.recommendListViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 22);
      this.sceneDashboardDPCViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 23);
      this.sceneDashboardViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 24);
      this.sceneExtensionInfoViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 25);
      this.sceneHomeViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 26);
      this.sceneLogsViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 27);
      this.sceneSortViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 28);
      this.timerViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 29);
      this.weatherDetailViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 30);
      this.weatherListViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 31);
      this.withoutGatewaySceneDetailViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 32);
    }

    /**
     * Builds a new map on every call, keyed by fully qualified class name. The raw Provider casts
     * are needed because a Provider of a concrete view model is not a Provider<ViewModel> under
     * Java generics; the values still yield the right subtype. Expected size 33 matches the entry
     * count, and a duplicate key would make build() throw. Example: the TimerViewModel key returns
     * the provider with id 29, whose get() builds a TimerViewModel.
     */
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      return ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(33).put("com.tuya.smart.scene.device.datapoint.ActionDatapointListViewModel", ((Provider) actionDatapointListViewModelProvider)).put("com.tuya.smart.scene.home.automation.AutomationListViewModel", ((Provider) automationListViewModelProvider)).put("com.tuya.smart.scene.condition.position.ChooseCityViewModel", ((Provider) chooseCityViewModelProvider)).put("com.tuya.smart.scene.action.linkage.ChooseLinkageViewModel", ((Provider) chooseLinkageViewModelProvider)).put("com.tuya.smart.scene.device.datapoint.ConditionDatapointListViewModel", ((Provider) conditionDatapointListViewModelProvider)).put("com.tuya.smart.scene.construct.guide.ConstructGuideViewModel", ((Provider) constructGuideViewModelProvider)).put("com.tuya.smart.scene.action.delay.DelayViewModel", ((Provider) delayViewModelProvider)).put("com.tuya.smart.scene.device.choose.DeviceChooseViewModel", ((Provider) deviceChooseViewModelProvider)).put("com.tuya.smart.scene.home.device.DeviceScenesVieModel", ((Provider) deviceScenesVieModelProvider)).put("com.tuya.smart.scene.construct.extension.EffectivePeriodViewModel", ((Provider) effectivePeriodViewModelProvider)).put("com.tuya.smart.scene.record.exception.ExceptionDetailViewModel", ((Provider) exceptionDetailViewModelProvider)).put("com.tuya.smart.scene.home.execute.ExecuteResultViewModel", ((Provider) executeResultViewModelProvider)).put("com.tuya.smart.scene.condition.geofencing.GeofencingModeViewModel", ((Provider) geofencingModeViewModelProvider)).put("com.tuya.smart.scene.construct.extension.IconStyleViewModel", ((Provider) iconStyleViewModelProvider)).put("com.tuya.smart.scene.home.invalid.InvalidSceneViewModel", ((Provider) invalidSceneViewModelProvider)).put("com.tuya.smart.scene.action.linkage.LinkageTypeViewModel", ((Provider) linkageTypeViewModelProvider)).put("com.tuya.smart.scene.condition.member.LockMemberViewModel", ((Provider) lockMemberViewModelProvider)).put("com.tuya.smart.scene.home.manual.ManualListViewModel", ((Provider) manualListViewModelProvider)).put("com.tuya.smart.scene.action.push.MessagePushViewModel", ((Provider) messagePushViewModelProvider)).put("com.tuya.smart.scene.construct.detail.NormalSceneDetailViewModel", ((Provider) normalSceneDetailViewModelProvider)).put("com.tuya.smart.scene.home.offline.OfflineDeviceListModel", ((Provider) offlineDeviceListModelProvider)).put("com.tuya.smart.scene.recommend.detail.RecommendDetailViewModel", ((Provider) recommendDetailViewModelProvider)).put("com.tuya.smart.scene.recommend.list.RecommendListViewModel", ((Provider) recommendListViewModelProvider)).put("com.tuya.smart.scene.home.dashboard.SceneDashboardDPCViewModel", ((Provider) sceneDashboardDPCViewModelProvider)).put("com.tuya.smart.scene.home.dashboard.SceneDashboardViewModel", ((Provider) sceneDashboardViewModelProvider)).put("com.tuya.smart.scene.construct.extension.SceneExtensionInfoViewModel", ((Provider) sceneExtensionInfoViewModelProvider)).put("com.tuya.smart.scene.home.tab.SceneHomeViewModel", ((Provider) sceneHomeViewModelProvider)).put("com.tuya.smart.scene.record.list.SceneLogsViewModel", ((Provider) sceneLogsViewModelProvider)).put("com.tuya.smart.scene.home.sort.SceneSortViewModel", ((Provider) sceneSortViewModelProvider)).put("com.tuya.smart.scene.condition.timer.TimerViewModel", ((Provider) timerViewModelProvider)).put("com.tuya.smart.scene.condition.weather.detail.WeatherDetailViewModel", ((Provider) weatherDetailViewModelProvider)).put("com.tuya.smart.scene.condition.weather.WeatherListViewModel", ((Provider) weatherListViewModelProvider)).put("com.tuya.smart.scene.construct.detail.WithoutGatewaySceneDetailViewModel", ((Provider) withoutGatewaySceneDetailViewModelProvider)).build();
    }

    /**
     * Dispatches on id to construct one view model. It holds all three levels, so each case can
     * mix singleton getters, retained-level helpers and this component's use case helpers.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final DaggerCreateApplication_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(DaggerCreateApplication_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each case casts its result to T without a check. Correctness depends on the id passed in
        // initialize matching the field's declared type.
        switch (id) {
          case 0: // com.tuya.smart.scene.device.datapoint.ActionDatapointListViewModel 
          // Uses the singleton getter for the update use case and local helpers for the rest. All
          // four arguments are new objects.
          return (T) new ActionDatapointListViewModel(viewModelCImpl.loadActionDeviceDpListUseCase(), viewModelCImpl.loadActionGroupDpListUseCase(), singletonC.getUpdateEditActionUseCase(), viewModelCImpl.loadEditSceneUseCase());

          case 1: // com.tuya.smart.scene.home.automation.AutomationListViewModel 
          // Combines this component's use cases with a SceneOperateViewModelDelegate from the
          // retained component. The delegate is not cached there, so each AutomationListViewModel
          // receives the result of its own factory call.
          return (T) new AutomationListViewModel(viewModelCImpl.loadNormalAutomationListUseCase(), viewModelCImpl.loadNormalAutomationListUseCaseFromRemote(), viewModelCImpl.loadInvalidAutomationListUseCase(), viewModelCImpl.loadRecommendListUseCase(), viewModelCImpl.loadCollectListUseCase(), activityRetainedCImpl.sceneOperateViewModelDelegate(), viewModelCImpl.writeSceneListIsEmpty());

          case 2: // com.tuya.smart.scene.condition.position.ChooseCityViewModel 
          // Receives the application Context from ApplicationContextModule, not an activity. The
          // same goes for every case here that takes a Context.
          return (T) new ChooseCityViewModel(viewModelCImpl.locateCityByCoordinateUseCase(), viewModelCImpl.loadCityListUseCase(), viewModelCImpl.familySettingUseCase(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule));

          case 3: // com.tuya.smart.scene.action.linkage.ChooseLinkageViewModel 
          // Takes both remote list use cases, manual and automation, plus update and load use
          // cases over the shared EditSceneRepository.
          return (T) new ChooseLinkageViewModel(viewModelCImpl.loadNormalManualListUseCaseFromRemote(), viewModelCImpl.loadNormalAutomationListUseCaseFromRemote(), viewModelCImpl.updateEditActionListUseCase(), viewModelCImpl.loadEditSceneUseCase());

          case 4: // com.tuya.smart.scene.device.datapoint.ConditionDatapointListViewModel 
          return (T) new ConditionDatapointListViewModel(viewModelCImpl.loadConditionDeviceDpListUseCase(), viewModelCImpl.loadEditSceneUseCase(), singletonC.getUpdateEditConditionUseCase());

          case 5: // com.tuya.smart.scene.construct.guide.ConstructGuideViewModel 
          // Eight dependencies. The update and clear use cases come through singleton getters,
          // while the limit, condition and recommend loaders are local helpers.
          return (T) new ConstructGuideViewModel(viewModelCImpl.loadRecommendListUseCase(), viewModelCImpl.loadConditionItemUseCase(), viewModelCImpl.loadConditionAllUseCase(), viewModelCImpl.loadSceneCreateLimitUseCase(), viewModelCImpl.loadEditSceneUseCase(), singletonC.getUpdateEditConditionUseCase(), singletonC.getClearEditSceneUseCase(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule));

          case 6: // com.tuya.smart.scene.action.delay.DelayViewModel 
          return (T) new DelayViewModel(viewModelCImpl.loadEditSceneUseCase(), singletonC.getUpdateEditActionUseCase());

          case 7: // com.tuya.smart.scene.device.choose.DeviceChooseViewModel 
          // Four device list use cases over the shared DeviceRepository, plus the load edit scene
          // use case and the application Context.
          return (T) new DeviceChooseViewModel(viewModelCImpl.loadConditionDeviceListUseCase(), viewModelCImpl.loadLockDeviceListUseCase(), viewModelCImpl.loadFaceDeviceListUseCase(), viewModelCImpl.loadActionDeviceListUseCase(), viewModelCImpl.loadEditSceneUseCase(), viewModelCImpl.loadDevOptionalListUnderGroupUseCase(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule));

          case 8: // com.tuya.smart.scene.home.device.DeviceScenesVieModel 
          // The view model class name is spelt as declared. It takes the all-scene list use case
          // and a delegate from the retained component.
          return (T) new DeviceScenesVieModel(viewModelCImpl.loadSceneAllListUseCase(), activityRetainedCImpl.sceneOperateViewModelDelegate());

          case 9: // com.tuya.smart.scene.construct.extension.EffectivePeriodViewModel 
          return (T) new EffectivePeriodViewModel(viewModelCImpl.locateCityByCoordinateUseCase(), viewModelCImpl.locateCityByCityIdUseCase(), viewModelCImpl.familySettingUseCase());

          case 10: // com.tuya.smart.scene.record.exception.ExceptionDetailViewModel 
          return (T) new ExceptionDetailViewModel(viewModelCImpl.sceneLogDetailUseCase());

          case 11: // com.tuya.smart.scene.home.execute.ExecuteResultViewModel 
          // Mixes all three levels: a dispatcher-only load use case from here,
          // LoadSimpleSceneUseCase from the retained component, and LoadSceneDetailUseCase from
          // the singleton.
          return (T) new ExecuteResultViewModel(viewModelCImpl.loadExecuteResultUseCase(), activityRetainedCImpl.loadSimpleSceneUseCase(), singletonC.getLoadSceneDetailUseCase(), viewModelCImpl.releaseDeviceMonitorUseCase());

          case 12: // com.tuya.smart.scene.condition.geofencing.GeofencingModeViewModel 
          return (T) new GeofencingModeViewModel(singletonC.getUpdateEditConditionUseCase(), viewModelCImpl.loadEditSceneUseCase());

          case 13: // com.tuya.smart.scene.construct.extension.IconStyleViewModel 
          return (T) new IconStyleViewModel(viewModelCImpl.loadIconStyleUseCase(), viewModelCImpl.generateIconStyleUseCase());

          case 14: // com.tuya.smart.scene.home.invalid.InvalidSceneViewModel 
          return (T) new InvalidSceneViewModel(viewModelCImpl.loadInvalidAutomationListUseCase(), viewModelCImpl.loadInvalidManualListUseCase(), viewModelCImpl.deleteBatchSceneUseCase());

          case 15: // com.tuya.smart.scene.action.linkage.LinkageTypeViewModel 
          return (T) new LinkageTypeViewModel(viewModelCImpl.loadEditSceneUseCase(), viewModelCImpl.loadLinkLightSceneUseCase());

          case 16: // com.tuya.smart.scene.condition.member.LockMemberViewModel 
          return (T) new LockMemberViewModel(viewModelCImpl.loadLockDeviceMemberListUseCase(), viewModelCImpl.loadEditSceneUseCase(), singletonC.getUpdateEditConditionUseCase());

          case 17: // com.tuya.smart.scene.home.manual.ManualListViewModel 
          // Nine dependencies. The delegate and ExecuteManualUseCase come from the retained
          // component, and everything else from this component's helpers.
          return (T) new ManualListViewModel(viewModelCImpl.loadNormalManualListUseCase(), viewModelCImpl.loadNormalManualListUseCaseFromRemote(), viewModelCImpl.loadInvalidManualListUseCase(), activityRetainedCImpl.sceneOperateViewModelDelegate(), activityRetainedCImpl.executeManualUseCase(), viewModelCImpl.loadSceneListByTypeUseCase(), viewModelCImpl.loadRecommendListUseCase(), viewModelCImpl.loadCollectListUseCase(), viewModelCImpl.writeSceneListIsEmpty());

          case 18: // com.tuya.smart.scene.action.push.MessagePushViewModel 
          return (T) new MessagePushViewModel(viewModelCImpl.loadPushListUseCase(), singletonC.getUpdateEditActionUseCase(), viewModelCImpl.loadMobilePushUseCase(), viewModelCImpl.loadSmsPushUseCase(), viewModelCImpl.loadEditSceneUseCase(), viewModelCImpl.loadMobileStatusUseCase(), viewModelCImpl.loadSmsStatusUseCase());

          case 19: // com.tuya.smart.scene.construct.detail.NormalSceneDetailViewModel 
          // Twenty-one positional arguments. Their order must follow NormalSceneDetailViewModel's
          // constructor exactly. The first twenty are shared with
          // WithoutGatewaySceneDetailViewModel in case 32, which appends further arguments, so a
          // change to one list usually needs the same change in the other.
          return (T) new NormalSceneDetailViewModel(viewModelCImpl.loadEditSceneUseCase(), singletonC.getUpdateEditSceneUseCase(), singletonC.getClearEditSceneUseCase(), singletonC.getLoadSceneDetailUseCase(), viewModelCImpl.nameUpdateEventUserCase(), viewModelCImpl.loadConditionAllUseCase(), viewModelCImpl.saveEditSceneUseCase(), viewModelCImpl.deleteSceneUseCase(), activityRetainedCImpl.loadSimpleSceneUseCase(), singletonC.getUpdateEditConditionUseCase(), viewModelCImpl.loadConditionItemUseCase(), viewModelCImpl.updateSceneExtConditionUseCase(), viewModelCImpl.generateIconStyleUseCase(), activityRetainedCImpl.switchAutomationUseCase(), viewModelCImpl.removeConditionUseCase(), viewModelCImpl.removeActionUseCase(), viewModelCImpl.sortActionsUseCase(), viewModelCImpl.loadSceneChangeUseCase(), viewModelCImpl.loadIconStyleUseCase(), viewModelCImpl.validateSceneUseCase(), viewModelCImpl.loadSupportAction());

          case 20: // com.tuya.smart.scene.home.offline.OfflineDeviceListModel 
          return (T) new OfflineDeviceListModel(viewModelCImpl.loadOfflineDeviceUserCase());

          case 21: // com.tuya.smart.scene.recommend.detail.RecommendDetailViewModel 
          // Eighteen arguments, including the application Context in the seventeenth position.
          // They draw on the scene, recommend, action and edit scene repositories.
          return (T) new RecommendDetailViewModel(viewModelCImpl.saveRecommendUseCase(), viewModelCImpl.unlikeDetailRecommendUseCase(), viewModelCImpl.loadRecommendDetailUseCase(), viewModelCImpl.loadDeviceRecommendDetailUseCase(), viewModelCImpl.loadPushListUseCase(), viewModelCImpl.refreshRecommendListUseCase(), viewModelCImpl.loadOemProductUrlUseCase(), viewModelCImpl.loadProductUrlUseCase(), viewModelCImpl.loadMobileStatusUseCase(), viewModelCImpl.loadSmsStatusUseCase(), singletonC.getUpdateEditSceneUseCase(), viewModelCImpl.loadEditSceneUseCase(), viewModelCImpl.loadConditionAllUseCase(), singletonC.getClearEditSceneUseCase(), singletonC.getUpdateEditActionUseCase(), viewModelCImpl.removeActionUseCase(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), viewModelCImpl.refreshNormalListUseCase());

          case 22: // com.tuya.smart.scene.recommend.list.RecommendListViewModel 
          return (T) new RecommendListViewModel(viewModelCImpl.loadRecommendListUseCase(), viewModelCImpl.loadCollectListUseCase(), viewModelCImpl.refreshRecommendListUseCase());

          case 23: // com.tuya.smart.scene.home.dashboard.SceneDashboardDPCViewModel 
          // The DPC dashboard view model gets exactly the same eight kinds of dependency, in the
          // same order, as SceneDashboardViewModel in the next case. Each gets its own new
          // instances.
          return (T) new SceneDashboardDPCViewModel(viewModelCImpl.loadNormalManualListUseCase(), viewModelCImpl.loadNormalManualListUseCaseFromRemote(), viewModelCImpl.loadDashboardRecommendUseCase(), viewModelCImpl.unlikeRecommendUseCase(), viewModelCImpl.loadDashboardRecommendConfig(), viewModelCImpl.refreshRecommendListUseCase(), activityRetainedCImpl.sceneOperateViewModelDelegate(), viewModelCImpl.writeDashboardRecommendConfig());

          case 24: // com.tuya.smart.scene.home.dashboard.SceneDashboardViewModel 
          // The argument list matches case 23. Only the constructed class differs.
          return (T) new SceneDashboardViewModel(viewModelCImpl.loadNormalManualListUseCase(), viewModelCImpl.loadNormalManualListUseCaseFromRemote(), viewModelCImpl.loadDashboardRecommendUseCase(), viewModelCImpl.unlikeRecommendUseCase(), viewModelCImpl.loadDashboardRecommendConfig(), viewModelCImpl.refreshRecommendListUseCase(), activityRetainedCImpl.sceneOperateViewModelDelegate(), viewModelCImpl.writeDashboardRecommendConfig());

          case 25: // com.tuya.smart.scene.construct.extension.SceneExtensionInfoViewModel 
          return (T) new SceneExtensionInfoViewModel(viewModelCImpl.loadEditSceneUseCase(), viewModelCImpl.updateSceneExtConditionUseCase(), viewModelCImpl.generateIconStyleUseCase(), viewModelCImpl.loadIconStyleUseCase());

          case 26: // com.tuya.smart.scene.home.tab.SceneHomeViewModel 
          // Built in two steps: the factory constructs the view model with its eleven constructor
          // dependencies, then injectSceneHomeViewModel sets the guide banner use case before it
          // is returned.
          return (T) viewModelCImpl.injectSceneHomeViewModel(SceneHomeViewModel_Factory.newInstance(viewModelCImpl.refreshNormalListUseCase(), viewModelCImpl.refreshRecommendListUseCase(), viewModelCImpl.refreshCollectListUseCase(), viewModelCImpl.switchDbAutomationUseCase(), viewModelCImpl.deleteDbSceneUseCase(), singletonC.getLoadSceneDetailUseCase(), viewModelCImpl.loadSceneTabUseCase(), viewModelCImpl.loadGuideShownConfig(), viewModelCImpl.writeGuideShownConfig(), viewModelCImpl.loadIsSceneListEmpty(), viewModelCImpl.loadSceneTabIconMore()));

          case 27: // com.tuya.smart.scene.record.list.SceneLogsViewModel 
          // The log list and log detail list use cases wrap the cached LogRepository. The scene
          // detail loader comes from the singleton.
          return (T) new SceneLogsViewModel(viewModelCImpl.sceneLogsListUseCase(), singletonC.getLoadSceneDetailUseCase(), viewModelCImpl.sceneLogDetailListUseCase());

          case 28: // com.tuya.smart.scene.home.sort.SceneSortViewModel 
          return (T) new SceneSortViewModel(viewModelCImpl.loadNormalManualListUseCaseFromRemote(), viewModelCImpl.loadNormalAutomationListUseCaseFromRemote(), viewModelCImpl.sortSceneListUseCase(), viewModelCImpl.deleteSceneUseCase());

          case 29: // com.tuya.smart.scene.condition.timer.TimerViewModel 
          // Example of the map route: a request for TimerViewModel reaches id 29. It builds a new
          // LoadEditSceneUseCase over the shared EditSceneRepository, takes a new
          // UpdateEditConditionUseCase from the singleton getter, and passes the application
          // Context.
          return (T) new TimerViewModel(viewModelCImpl.loadEditSceneUseCase(), singletonC.getUpdateEditConditionUseCase(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule));

          case 30: // com.tuya.smart.scene.condition.weather.detail.WeatherDetailViewModel 
          return (T) new WeatherDetailViewModel(viewModelCImpl.locateCityByCoordinateUseCase(), viewModelCImpl.loadWeatherDetailUseCase(), viewModelCImpl.loadEditWeatherDetailUseCase(), singletonC.getUpdateEditConditionUseCase(), viewModelCImpl.loadEditSceneUseCase(), viewModelCImpl.familySettingUseCase());

          case 31: // com.tuya.smart.scene.condition.weather.WeatherListViewModel 
          return (T) new WeatherListViewModel(viewModelCImpl.loadWeatherListUseCase(), viewModelCImpl.loadEditSceneUseCase());

          case 32: // com.tuya.smart.scene.construct.detail.WithoutGatewaySceneDetailViewModel 
          // Twenty-five arguments. The first twenty match case 19 in order, followed by the group
          // builder, the without-gateway validator from the singleton, the support action loader,
          // the network detail loader and the database delete use case.
          return (T) new WithoutGatewaySceneDetailViewModel(viewModelCImpl.loadEditSceneUseCase(), singletonC.getUpdateEditSceneUseCase(), singletonC.getClearEditSceneUseCase(), singletonC.getLoadSceneDetailUseCase(), viewModelCImpl.nameUpdateEventUserCase(), viewModelCImpl.loadConditionAllUseCase(), viewModelCImpl.saveEditSceneUseCase(), viewModelCImpl.deleteSceneUseCase(), activityRetainedCImpl.loadSimpleSceneUseCase(), singletonC.getUpdateEditConditionUseCase(), viewModelCImpl.loadConditionItemUseCase(), viewModelCImpl.updateSceneExtConditionUseCase(), viewModelCImpl.generateIconStyleUseCase(), activityRetainedCImpl.switchAutomationUseCase(), viewModelCImpl.removeConditionUseCase(), viewModelCImpl.removeActionUseCase(), viewModelCImpl.sortActionsUseCase(), viewModelCImpl.loadSceneChangeUseCase(), viewModelCImpl.loadIconStyleUseCase(), viewModelCImpl.validateSceneUseCase(), viewModelCImpl.initDevGroupBuilderUseCase(), singletonC.getValidateSceneWithoutGatewayUseCase(), viewModelCImpl.loadSupportAction(), viewModelCImpl.loadSceneDetailFromNetUseCase(), viewModelCImpl.deleteDbSceneUseCase());

          // Reached only by an id that initialize never assigns. Adding a view model therefore
          // needs a field, an initialize line, a case here, a map entry and a key.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Retained component shared by the activity components built from it. It owns the
   * ActivityRetainedLifecycle and builds the delegate and the execute, load and switch use cases
   * for the view models below it.
   */
  private static final class ActivityRetainedCImpl extends CreateApplication_HiltComponents.ActivityRetainedC {
    private final DaggerCreateApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Typed as Object and cast in getActivityRetainedLifecycle. DoubleCheck caches it, so one
     * lifecycle exists per retained component.
     */
    private Provider<Object> lifecycleProvider;

    /**
     * Created fresh by ActivityRetainedCBuilder.build(). It is used only when building
     * SceneOperateViewModelDelegate.
     */
    private final SceneOperateViewModelDelegateModule sceneOperateViewModelDelegateModule;

    private ActivityRetainedCImpl(DaggerCreateApplication_HiltComponents_SingletonC singletonC,
        SceneOperateViewModelDelegateModule sceneOperateViewModelDelegateModuleParam) {
      this.singletonC = singletonC;
      this.sceneOperateViewModelDelegateModule = sceneOperateViewModelDelegateModuleParam;


      initialize(sceneOperateViewModelDelegateModuleParam);

    }

    /**
     * Built from the AppModule dispatcher alone. A new instance is made on every call, for
     * ManualListViewModel and for each delegate.
     */
    private ExecuteManualUseCase executeManualUseCase() {
      return new ExecuteManualUseCase(AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
    }

    /**
     * New per call over the shared SceneRepository. It is called both directly by view model cases
     * and inside sceneOperateViewModelDelegate().
     */
    private LoadSimpleSceneUseCase loadSimpleSceneUseCase() {
      return new LoadSimpleSceneUseCase(singletonC.provideSceneRepositoryProvider.get(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
    }

    private SwitchAutomationUseCase switchAutomationUseCase() {
      return new SwitchAutomationUseCase(singletonC.provideSceneRepositoryProvider.get(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
    }

    /**
     * Not cached by this component: each call runs the module's provide method with new execute,
     * load and switch use cases, a new LoadSceneDetailUseCase from the singleton, and the shared
     * application scope.
     */
    private SceneOperateViewModelDelegate sceneOperateViewModelDelegate() {
      return SceneOperateViewModelDelegateModule_ProvideSceneOperateViewModelDelegateFactory.provideSceneOperateViewModelDelegate(sceneOperateViewModelDelegateModule, singletonC.getLoadSceneDetailUseCase(), executeManualUseCase(), loadSimpleSceneUseCase(), switchAutomationUseCase(), singletonC.providesApplicationScopeProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(
        final SceneOperateViewModelDelegateModule sceneOperateViewModelDelegateModuleParam) {
      // Wraps case 0 in DoubleCheck, so the first getActivityRetainedLifecycle() creates the
      // lifecycle and later calls return the same one.
      this.lifecycleProvider = DoubleCheck.provider(new SwitchingProvider<Object>(singletonC, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonC, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // The cast is needed because the provider is typed Object. Case 0 returns the lifecycle
      // created by ActivityRetainedComponentManager_Lifecycle_Factory.
      return ((ActivityRetainedLifecycle) lifecycleProvider.get());
    }

    /**
     * Has a single case, id 0, for the lifecycle. Any other id throws AssertionError.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final DaggerCreateApplication_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(DaggerCreateApplication_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Service-level component. It keeps a reference to the singleton and exposes no bindings.
   */
  private static final class ServiceCImpl extends CreateApplication_HiltComponents.ServiceC {
    private final DaggerCreateApplication_HiltComponents_SingletonC singletonC;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(DaggerCreateApplication_HiltComponents_SingletonC singletonC,
        Service serviceParam) {
      this.singletonC = singletonC;


    }
  }

  /**
   * Dispatches on id to build singleton-level objects. It is always wrapped in DoubleCheck by
   * initialize, so each case runs at most once per component.
   */
  private static final class SwitchingProvider<T> implements Provider<T> {
    private final DaggerCreateApplication_HiltComponents_SingletonC singletonC;

    private final int id;

    SwitchingProvider(DaggerCreateApplication_HiltComponents_SingletonC singletonC, int id) {
      this.singletonC = singletonC;
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      // Cases read module fields and other provider fields through singletonC. Dependencies are
      // resolved by calling get() on those cached providers, never by running another case
      // directly.
      switch (id) {
        case 0: // com.tuya.smart.device.net.usecase.api.usecase.INetSettingUsecase 
        return (T) UsecaseProvider_ProviderNetSettingUsecaseFactory.providerNetSettingUsecase(singletonC.usecaseProvider);

        case 1: // kotlinx.coroutines.CoroutineDispatcher 
        return (T) DispatcherProvider_ProviderIoDispatcherFactory.providerIoDispatcher(singletonC.dispatcherProvider);

        case 2: // com.tuya.smart.device.offlinereminder.usecase.api.usecase.IDevOfflineReminderUsecase 
        // Reads the cached repository from case 3, so the use case and any later repository
        // consumer share one repository instance.
        return (T) UsecaseProvider_ProviderOfflineReminderUsecaseFactory.providerOfflineReminderUsecase(singletonC.offlineReminderUsecaseProvider, singletonC.providerOfflineReminderRepositoryProvider.get());

        case 3: // com.tuya.smart.device.offlinereminder.usecase.api.repository.IOfflineReminderRepository 
        // A new OfflineBusiness is created each time this case runs. Because of DoubleCheck that
        // happens only once, on the first request.
        return (T) RepositoryProvider_ProviderOfflineReminderRepositoryFactory.providerOfflineReminderRepository(singletonC.repositoryProvider, new OfflineBusiness());

        case 4: // kotlinx.coroutines.CoroutineScope 
        // Makes the application-wide CoroutineScope from AppModule. It is created once and shared
        // by getApplicationScope and every delegate.
        return (T) AppModule_ProvidesApplicationScopeFactory.providesApplicationScope(singletonC.appModule);

        case 5: // com.tuya.smart.scene.repository.api.PreferenceStorage 
        return (T) RepositoryModule_ProviderPreferenceStorageFactory.providerPreferenceStorage(singletonC.repositoryModule);

        case 6: // com.tuya.smart.scene.pedestal.repo.api.EditScenePedestalRepository<com.tuya.smart.scene.model.condition.SceneCondition, com.tuya.smart.scene.model.action.SceneAction, com.tuya.smart.scene.model.NormalScene> 
        // Depends only on repositoryModule. Cases 10 and 6 together form the edit chain that every
        // edit use case relies on.
        return (T) RepositoryModule_ProvideEditScenePedestalRepositoryFactory.provideEditScenePedestalRepository(singletonC.repositoryModule);

        case 7: // com.tuya.smart.scene.pedestal.repo.api.ScenePedestalRepository<com.tuya.smart.scene.model.NormalScene> 
        // Pulls the cached scene service and database plus the application Context. This pedestal
        // repository is in turn passed into the scene repository in case 12.
        return (T) RepositoryModule_ProvideScenePedestalRepositoryFactory.provideScenePedestalRepository(singletonC.repositoryModule, singletonC.provideSceneServiceProvider.get(), singletonC.provideSceneDbProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule));

        case 8: // com.tuya.smart.scene.api.ISceneService 
        return (T) RepositoryModule_ProvideSceneServiceFactory.provideSceneService(singletonC.repositoryModule);

        case 9: // com.tuya.smart.scene.repository.db.SceneDataBase 
        // Needs the application Context. Because of DoubleCheck, one database object serves every
        // repository that takes it.
        return (T) RepositoryModule_ProvideSceneDbFactory.provideSceneDb(singletonC.repositoryModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule));

        case 10: // com.tuya.smart.scene.repository.api.EditSceneRepository 
        // Wraps the cached edit pedestal repository. Its first request therefore also creates case
        // 6.
        return (T) RepositoryModule_ProvideEditSceneRepositoryFactory.provideEditSceneRepository(singletonC.repositoryModule, singletonC.provideEditScenePedestalRepositoryProvider.get());

        case 11: // com.tuya.smart.scene.repository.api.DeviceRepository 
        return (T) RepositoryModule_ProvideDeviceRepositoryFactory.provideDeviceRepository(singletonC.repositoryModule, singletonC.provideSceneServiceProvider.get());

        case 12: // com.tuya.smart.scene.repository.api.SceneRepository 
        // The heaviest case: it takes the scene service, database, Context and pedestal
        // repository, and the first request creates any of them that do not exist yet.
        return (T) RepositoryModule_ProvideSceneRepositoryFactory.provideSceneRepository(singletonC.repositoryModule, singletonC.provideSceneServiceProvider.get(), singletonC.provideSceneDbProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), singletonC.provideScenePedestalRepositoryProvider.get());

        case 13: // com.tuya.smart.scene.repository.api.RecommendRepository 
        return (T) RepositoryModule_ProvideRecommendRepositoryFactory.provideRecommendRepository(singletonC.repositoryModule, singletonC.provideSceneServiceProvider.get());

        case 14: // com.tuya.smart.scene.repository.api.ConditionRepository 
        // Takes the scene service and the database, like the log repository in case 17.
        return (T) RepositoryModule_ProvideConditionRepositoryFactory.provideConditionRepository(singletonC.repositoryModule, singletonC.provideSceneServiceProvider.get(), singletonC.provideSceneDbProvider.get());

        case 15: // com.tuya.smart.scene.repository.api.FamilySettingRepository 
        return (T) RepositoryModule_ProvideFamilyRepositoryFactory.provideFamilyRepository(singletonC.repositoryModule, singletonC.provideSceneDbProvider.get());

        case 16: // com.tuya.smart.scene.repository.api.ExtRepository 
        return (T) RepositoryModule_ProvideExtRepositoryFactory.provideExtRepository(singletonC.repositoryModule, singletonC.provideSceneServiceProvider.get());

        case 17: // com.tuya.smart.scene.repository.api.LogRepository 
        return (T) RepositoryModule_ProvideLogRepositoryFactory.provideLogRepository(singletonC.repositoryModule, singletonC.provideSceneServiceProvider.get(), singletonC.provideSceneDbProvider.get());

        case 18: // com.tuya.smart.scene.repository.api.ActionRepository 
        return (T) RepositoryModule_ProvideActionRepositoryFactory.provideActionRepository(singletonC.repositoryModule, singletonC.provideSceneServiceProvider.get());

        // Reached only by an id outside 0 to 18. It throws on first get(), which means on first
        // use, not during initialize.
        default: throw new AssertionError(id);
      }
    }
  }
}
