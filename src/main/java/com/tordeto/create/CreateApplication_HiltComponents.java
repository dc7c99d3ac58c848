/*
 * Declares the Dagger component tree that Hilt injects this application with. SingletonC is the
 * root, and each @Subcomponent below hangs under the component whose module list names its builder
 * module. That gives the chain SingletonC, ActivityRetainedC, ActivityC, FragmentC,
 * ViewWithFragmentC, with ServiceC under SingletonC, ViewModelC under ActivityRetainedC and ViewC
 * under ActivityC. Each component implements the injector and entry-point interfaces that Android
 * classes cast it to, so a type missing from these lists fails that cast. A child sees every
 * binding of its ancestors, so a module installed higher up is shared by everything beneath it.
 */
package com.tordeto.create;

import com.tuya.smart.device.net.usecase.api.di.NetSettingUsecaseEntryPoint;
import com.tuya.smart.device.net.usecase.provider.UsecaseProvider;
import com.tuya.smart.device.offlinereminder.data.provider.RepositoryProvider;
import com.tuya.smart.device.offlinereminder.usecase.api.di.DispatcherEntryPoint;
import com.tuya.smart.device.offlinereminder.usecase.api.di.OfflineReminderEntryPoint;
import com.tuya.smart.device.offlinereminder.usecase.api.di.provider.DispatcherProvider;
import com.tuya.smart.scene.action.delay.DelayActivity_GeneratedInjector;
import com.tuya.smart.scene.action.delay.DelayViewModel_HiltModules;
import com.tuya.smart.scene.action.linkage.ChooseLinkageActivity_GeneratedInjector;
import com.tuya.smart.scene.action.linkage.ChooseLinkageViewModel_HiltModules;
import com.tuya.smart.scene.action.linkage.LinkageTypeListActivity_GeneratedInjector;
import com.tuya.smart.scene.action.linkage.LinkageTypeViewModel_HiltModules;
import com.tuya.smart.scene.action.push.MessagePushActivity_GeneratedInjector;
import com.tuya.smart.scene.action.push.MessagePushViewModel_HiltModules;
import com.tuya.smart.scene.action.push.ShoppingServiceFragment_GeneratedInjector;
import com.tuya.smart.scene.condition.geofencing.GeofencingModeActivity_GeneratedInjector;
import com.tuya.smart.scene.condition.geofencing.GeofencingModeViewModel_HiltModules;
import com.tuya.smart.scene.condition.member.LockMemberActivity_GeneratedInjector;
import com.tuya.smart.scene.condition.member.LockMemberViewModel_HiltModules;
import com.tuya.smart.scene.condition.position.ChooseCityActivity_GeneratedInjector;
import com.tuya.smart.scene.condition.position.ChooseCityViewModel_HiltModules;
import com.tuya.smart.scene.condition.service.SceneConditionServiceImpl;
import com.tuya.smart.scene.condition.timer.TimerActivity_GeneratedInjector;
import com.tuya.smart.scene.condition.timer.TimerOptionActivity_GeneratedInjector;
import com.tuya.smart.scene.condition.timer.TimerViewModel_HiltModules;
import com.tuya.smart.scene.condition.weather.WeatherListActivity_GeneratedInjector;
import com.tuya.smart.scene.condition.weather.WeatherListViewModel_HiltModules;
import com.tuya.smart.scene.condition.weather.detail.SunTimerDialogFragment_GeneratedInjector;
import com.tuya.smart.scene.condition.weather.detail.WeatherDetailActivity_GeneratedInjector;
import com.tuya.smart.scene.condition.weather.detail.WeatherDetailViewModel_HiltModules;
import com.tuya.smart.scene.condition.weather.detail.WeatherEnumFragment_GeneratedInjector;
import com.tuya.smart.scene.construct.detail.ActionDialogFragment_GeneratedInjector;
import com.tuya.smart.scene.construct.detail.ConditionDialogFragment_GeneratedInjector;
import com.tuya.smart.scene.construct.detail.NormalSceneDetailViewModel_HiltModules;
import com.tuya.smart.scene.construct.detail.SceneDetailActionFragment_GeneratedInjector;
import com.tuya.smart.scene.construct.detail.SceneDetailActivity_GeneratedInjector;
import com.tuya.smart.scene.construct.detail.SceneDetailConditionFragment_GeneratedInjector;
import com.tuya.smart.scene.construct.detail.WithoutGatewaySceneDetailViewModel_HiltModules;
import com.tuya.smart.scene.construct.extension.EffectivePeriodActivity_GeneratedInjector;
import com.tuya.smart.scene.construct.extension.EffectivePeriodViewModel_HiltModules;
import com.tuya.smart.scene.construct.extension.IconStyleActivity_GeneratedInjector;
import com.tuya.smart.scene.construct.extension.IconStyleViewModel_HiltModules;
import com.tuya.smart.scene.construct.extension.SceneExtensionInfoFragment_GeneratedInjector;
import com.tuya.smart.scene.construct.extension.SceneExtensionInfoViewModel_HiltModules;
import com.tuya.smart.scene.construct.guide.ConstructActionFragment_GeneratedInjector;
import com.tuya.smart.scene.construct.guide.ConstructConditionFragment_GeneratedInjector;
import com.tuya.smart.scene.construct.guide.ConstructGuideActivity_GeneratedInjector;
import com.tuya.smart.scene.construct.guide.ConstructGuideViewModel_HiltModules;
import com.tuya.smart.scene.core.di.AppModule;
import com.tuya.smart.scene.core.di.SceneEditEntryPoint;
import com.tuya.smart.scene.core.di.SceneRecommendEntryPoint;
import com.tuya.smart.scene.device.choose.DeviceChooseActivity_GeneratedInjector;
import com.tuya.smart.scene.device.choose.DeviceChooseFragment_GeneratedInjector;
import com.tuya.smart.scene.device.choose.DeviceChooseViewModel_HiltModules;
import com.tuya.smart.scene.device.datapoint.ActionDatapointListActivity_GeneratedInjector;
import com.tuya.smart.scene.device.datapoint.ActionDatapointListViewModel_HiltModules;
import com.tuya.smart.scene.device.datapoint.ActionDeviceLoadingFragment_GeneratedInjector;
import com.tuya.smart.scene.device.datapoint.ConditionDatapointListActivity_GeneratedInjector;
import com.tuya.smart.scene.device.datapoint.ConditionDatapointListViewModel_HiltModules;
import com.tuya.smart.scene.device.datapoint.EditActionDatapointListActivity_GeneratedInjector;
import com.tuya.smart.scene.device.datapoint.detail.DeviceCalTypeActivity_GeneratedInjector;
import com.tuya.smart.scene.device.datapoint.detail.DeviceConditionDetailActivity_GeneratedInjector;
import com.tuya.smart.scene.device.datapoint.detail.DeviceOtherTypeFragment_GeneratedInjector;
import com.tuya.smart.scene.device.datapoint.detail.DeviceTempTypeFragment_GeneratedInjector;
import com.tuya.smart.scene.device.datapoint.detail.DeviceValueTypeFragment_GeneratedInjector;
import com.tuya.smart.scene.home.SceneOperateViewModelDelegateModule;
import com.tuya.smart.scene.home.automation.AutomationListFragment_GeneratedInjector;
import com.tuya.smart.scene.home.automation.AutomationListViewModel_HiltModules;
import com.tuya.smart.scene.home.automation.NormalAutomationListFragment_GeneratedInjector;
import com.tuya.smart.scene.home.dashboard.SceneDashboardDPCViewModel_HiltModules;
import com.tuya.smart.scene.home.dashboard.SceneDashboardFragment_GeneratedInjector;
import com.tuya.smart.scene.home.dashboard.SceneDashboardViewModel_HiltModules;
import com.tuya.smart.scene.home.device.DeviceScenesActivity_GeneratedInjector;
import com.tuya.smart.scene.home.device.DeviceScenesVieModel_HiltModules;
import com.tuya.smart.scene.home.execute.ExecuteResultFragment_GeneratedInjector;
import com.tuya.smart.scene.home.execute.ExecuteResultViewModel_HiltModules;
import com.tuya.smart.scene.home.invalid.InvalidSceneViewModel_HiltModules;
import com.tuya.smart.scene.home.invalid.SceneInvalidDialogActivity_GeneratedInjector;
import com.tuya.smart.scene.home.manual.ManualListFragment_GeneratedInjector;
import com.tuya.smart.scene.home.manual.ManualListViewModel_HiltModules;
import com.tuya.smart.scene.home.manual.NormalManualListFragment_GeneratedInjector;
import com.tuya.smart.scene.home.offline.OfflineDeviceListModel_HiltModules;
import com.tuya.smart.scene.home.offline.SceneOfflineDeviceListDialogFragment_GeneratedInjector;
import com.tuya.smart.scene.home.service.HomeServiceImpl;
import com.tuya.smart.scene.home.sort.SceneSortActivity_GeneratedInjector;
import com.tuya.smart.scene.home.sort.SceneSortViewModel_HiltModules;
import com.tuya.smart.scene.home.tab.SceneHomeViewModel_HiltModules;
import com.tuya.smart.scene.home.tab.SceneViewPagerFragment_GeneratedInjector;
import com.tuya.smart.scene.home.widget.GuideDialogFragment_GeneratedInjector;
import com.tuya.smart.scene.recommend.detail.RecommendDetailActivity_GeneratedInjector;
import com.tuya.smart.scene.recommend.detail.RecommendDetailViewModel_HiltModules;
import com.tuya.smart.scene.recommend.list.RecommendListFragment_GeneratedInjector;
import com.tuya.smart.scene.recommend.list.RecommendListViewModel_HiltModules;
import com.tuya.smart.scene.record.detail.SceneLogDetailActivity_GeneratedInjector;
import com.tuya.smart.scene.record.exception.ExceptionDetailActivity_GeneratedInjector;
import com.tuya.smart.scene.record.exception.ExceptionDetailViewModel_HiltModules;
import com.tuya.smart.scene.record.list.SceneLogsActivity_GeneratedInjector;
import com.tuya.smart.scene.record.list.SceneLogsViewModel_HiltModules;
import com.tuya.smart.scene.repository.di.RepositoryModule;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.migration.DisableInstallInCheck;

import javax.inject.Singleton;

/**
 * The Hilt components of CreateApplication, as Hilt's root processor writes them: the singleton
 * component (built by DaggerCreateApplication_HiltComponents_SingletonC) and its subcomponents with
 * their builders, each implementing the injectors and entry points installed in it.
 */
public final class CreateApplication_HiltComponents {
  /**
   * Private and empty: no instance is made of this class, which serves only as a namespace for the
   * nested components and modules.
   */
  private CreateApplication_HiltComponents() {
  }

  @Module(
      subcomponents = ServiceC.class
  )
  @DisableInstallInCheck
  abstract interface ServiceCBuilderModule {
    /**
     * Exposes ServiceC.Builder under Hilt's ServiceComponentBuilder type, which
     * ServiceComponentManager asks for through the ServiceComponentBuilderEntryPoint that
     * SingletonC implements; without this binding that request would not resolve.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * SingletonC is the only component that names this module, so ActivityRetainedC is a direct
   * child of the singleton component.
   */
  @Module(
      subcomponents = ActivityRetainedC.class
  )
  @DisableInstallInCheck
  abstract interface ActivityRetainedCBuilderModule {
    /**
     * Bound as ActivityRetainedComponentBuilder so Hilt's activity-retained manager, reaching
     * SingletonC through its builder entry point, can build one ActivityRetainedC per retained
     * activity scope, which Hilt keeps across configuration changes.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Named by ActivityRetainedC, so each ActivityC is created inside an ActivityRetainedC and can
   * use its retained bindings and its ViewModel keys.
   */
  @Module(
      subcomponents = ActivityC.class
  )
  @DisableInstallInCheck
  abstract interface ActivityCBuilderModule {
    /**
     * ActivityComponentManager fetches this builder through the ActivityComponentBuilderEntryPoint
     * that ActivityRetainedC implements, then hands the activity in before building.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Also named by ActivityRetainedC, which makes ViewModelC a sibling of ActivityC rather than its
   * child; ViewModels therefore see retained and singleton bindings but no activity-scoped ones.
   */
  @Module(
      subcomponents = ViewModelC.class
  )
  @DisableInstallInCheck
  abstract interface ViewModelCBuilderModule {
    /**
     * HiltViewModelFactory reaches this builder through the ActivityCreatorEntryPoint that
     * ActivityC implements; ActivityC can provide it only because it inherits the binding from its
     * parent ActivityRetainedC. The factory builds one ViewModelC for each ViewModel it creates.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Named by ActivityC, so a view whose context is the activity gets a ViewC whose parent is that
   * activity's ActivityC.
   */
  @Module(
      subcomponents = ViewC.class
  )
  @DisableInstallInCheck
  abstract interface ViewCBuilderModule {
    /**
     * ViewComponentManager obtains this builder through the ViewComponentBuilderEntryPoint that
     * ActivityC implements.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Named by ActivityC, so every FragmentC is a child of its host activity's ActivityC and shares
   * that component's activity-scoped instances with the other fragments of the same activity.
   */
  @Module(
      subcomponents = FragmentC.class
  )
  @DisableInstallInCheck
  abstract interface FragmentCBuilderModule {
    /**
     * FragmentComponentManager fetches this builder through ActivityC's
     * FragmentComponentBuilderEntryPoint and passes the fragment in before build().
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Named by FragmentC alone, so a ViewWithFragmentC sits under a fragment's component and sees
   * fragment bindings that a ViewC cannot.
   */
  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  @DisableInstallInCheck
  abstract interface ViewWithFragmentCBuilderModule {
    /**
     * ViewComponentManager requests this builder through FragmentC's
     * ViewWithFragmentComponentBuilderEntryPoint for views whose context wraps a fragment.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  @Component(
      modules = {
          AppModule.class,
          ApplicationContextModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          DispatcherProvider.class,
          RepositoryModule.class,
          RepositoryProvider.class,
          UsecaseProvider.class,
          com.tuya.smart.device.offlinereminder.usecase.provider.UsecaseProvider.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements CreateApplication_GeneratedInjector,
      NetSettingUsecaseEntryPoint,
      DispatcherEntryPoint,
      OfflineReminderEntryPoint,
      SceneConditionServiceImpl.RouterEntryPoint,
      SceneEditEntryPoint,
      HomeServiceImpl.RouterEntryPoint,
      SceneRecommendEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements ServiceComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    abstract interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Outlives configuration changes of one activity and parents both ActivityC and ViewModelC. Each
   * KeyModule adds its ViewModel's class name to the key set HiltViewModelFactory checks; Hilt
   * builds a ViewModel only when its key is here and its BindsModule is in ViewModelC. The 33
   * KeyModules here and the 33 BindsModules there name the same ViewModels and must change
   * together. The lifecycle module supplies the ActivityRetainedLifecycle, and
   * SceneOperateViewModelDelegateModule's bindings become visible to every ViewModel and activity
   * below.
   */
  @Subcomponent(
      modules = {
          ActionDatapointListViewModel_HiltModules.KeyModule.class,
          AutomationListViewModel_HiltModules.KeyModule.class,
          ChooseCityViewModel_HiltModules.KeyModule.class,
          ChooseLinkageViewModel_HiltModules.KeyModule.class,
          ConditionDatapointListViewModel_HiltModules.KeyModule.class,
          ConstructGuideViewModel_HiltModules.KeyModule.class,
          DelayViewModel_HiltModules.KeyModule.class,
          DeviceChooseViewModel_HiltModules.KeyModule.class,
          DeviceScenesVieModel_HiltModules.KeyModule.class,
          EffectivePeriodViewModel_HiltModules.KeyModule.class,
          ExceptionDetailViewModel_HiltModules.KeyModule.class,
          ExecuteResultViewModel_HiltModules.KeyModule.class,
          GeofencingModeViewModel_HiltModules.KeyModule.class,
          IconStyleViewModel_HiltModules.KeyModule.class,
          InvalidSceneViewModel_HiltModules.KeyModule.class,
          LinkageTypeViewModel_HiltModules.KeyModule.class,
          LockMemberViewModel_HiltModules.KeyModule.class,
          ManualListViewModel_HiltModules.KeyModule.class,
          MessagePushViewModel_HiltModules.KeyModule.class,
          NormalSceneDetailViewModel_HiltModules.KeyModule.class,
          OfflineDeviceListModel_HiltModules.KeyModule.class,
          RecommendDetailViewModel_HiltModules.KeyModule.class,
          RecommendListViewModel_HiltModules.KeyModule.class,
          SceneDashboardDPCViewModel_HiltModules.KeyModule.class,
          SceneDashboardViewModel_HiltModules.KeyModule.class,
          SceneExtensionInfoViewModel_HiltModules.KeyModule.class,
          SceneHomeViewModel_HiltModules.KeyModule.class,
          SceneLogsViewModel_HiltModules.KeyModule.class,
          SceneSortViewModel_HiltModules.KeyModule.class,
          TimerViewModel_HiltModules.KeyModule.class,
          WeatherDetailViewModel_HiltModules.KeyModule.class,
          WeatherListViewModel_HiltModules.KeyModule.class,
          WithoutGatewaySceneDetailViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          SceneOperateViewModelDelegateModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Extends ActivityRetainedComponentBuilder, the type ActivityRetainedCBuilderModule binds it
    // to; the two must match for that @Binds to compile.
    @Subcomponent.Builder
    abstract interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * One per activity instance, child of ActivityRetainedC. It implements each listed activity's
   * injector, whose inject method the activity's Hilt base class calls after casting this
   * component; an activity missing here fails that cast when it is created. The ActivityEntryPoint
   * and ActivityCreatorEntryPoint give the activity its HiltViewModelFactory, which needs the
   * ViewModel keys and ViewModelC.Builder that this component inherits from ActivityRetainedC. The
   * two builder entry points hand out FragmentC and ViewC builders.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements ActionDatapointListActivity_GeneratedInjector,
      ChooseCityActivity_GeneratedInjector,
      ChooseLinkageActivity_GeneratedInjector,
      ConditionDatapointListActivity_GeneratedInjector,
      ConstructGuideActivity_GeneratedInjector,
      DelayActivity_GeneratedInjector,
      DeviceCalTypeActivity_GeneratedInjector,
      DeviceChooseActivity_GeneratedInjector,
      DeviceConditionDetailActivity_GeneratedInjector,
      DeviceScenesActivity_GeneratedInjector,
      EditActionDatapointListActivity_GeneratedInjector,
      EffectivePeriodActivity_GeneratedInjector,
      ExceptionDetailActivity_GeneratedInjector,
      GeofencingModeActivity_GeneratedInjector,
      IconStyleActivity_GeneratedInjector,
      LinkageTypeListActivity_GeneratedInjector,
      LockMemberActivity_GeneratedInjector,
      MessagePushActivity_GeneratedInjector,
      RecommendDetailActivity_GeneratedInjector,
      SceneDetailActivity_GeneratedInjector,
      SceneInvalidDialogActivity_GeneratedInjector,
      SceneLogDetailActivity_GeneratedInjector,
      SceneLogsActivity_GeneratedInjector,
      SceneSortActivity_GeneratedInjector,
      TimerActivity_GeneratedInjector,
      TimerOptionActivity_GeneratedInjector,
      WeatherDetailActivity_GeneratedInjector,
      WeatherListActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // ActivityComponentManager supplies the Activity through this builder before build(), so
    // activity-scoped bindings can use the activity itself.
    @Subcomponent.Builder
    abstract interface Builder extends ActivityComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          ActionDatapointListViewModel_HiltModules.BindsModule.class,
          AutomationListViewModel_HiltModules.BindsModule.class,
          ChooseCityViewModel_HiltModules.BindsModule.class,
          ChooseLinkageViewModel_HiltModules.BindsModule.class,
          ConditionDatapointListViewModel_HiltModules.BindsModule.class,
          ConstructGuideViewModel_HiltModules.BindsModule.class,
          DelayViewModel_HiltModules.BindsModule.class,
          DeviceChooseViewModel_HiltModules.BindsModule.class,
          DeviceScenesVieModel_HiltModules.BindsModule.class,
          EffectivePeriodViewModel_HiltModules.BindsModule.class,
          ExceptionDetailViewModel_HiltModules.BindsModule.class,
          ExecuteResultViewModel_HiltModules.BindsModule.class,
          GeofencingModeViewModel_HiltModules.BindsModule.class,
          IconStyleViewModel_HiltModules.BindsModule.class,
          InvalidSceneViewModel_HiltModules.BindsModule.class,
          LinkageTypeViewModel_HiltModules.BindsModule.class,
          LockMemberViewModel_HiltModules.BindsModule.class,
          ManualListViewModel_HiltModules.BindsModule.class,
          MessagePushViewModel_HiltModules.BindsModule.class,
          NormalSceneDetailViewModel_HiltModules.BindsModule.class,
          OfflineDeviceListModel_HiltModules.BindsModule.class,
          RecommendDetailViewModel_HiltModules.BindsModule.class,
          RecommendListViewModel_HiltModules.BindsModule.class,
          SceneDashboardDPCViewModel_HiltModules.BindsModule.class,
          SceneDashboardViewModel_HiltModules.BindsModule.class,
          SceneExtensionInfoViewModel_HiltModules.BindsModule.class,
          SceneHomeViewModel_HiltModules.BindsModule.class,
          SceneLogsViewModel_HiltModules.BindsModule.class,
          SceneSortViewModel_HiltModules.BindsModule.class,
          TimerViewModel_HiltModules.BindsModule.class,
          WeatherDetailViewModel_HiltModules.BindsModule.class,
          WeatherListViewModel_HiltModules.BindsModule.class,
          WithoutGatewaySceneDetailViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Takes the SavedStateHandle before build(), which is how an injected ViewModel constructor
    // receives the handle belonging to its own entry.
    @Subcomponent.Builder
    abstract interface Builder extends ViewModelComponentBuilder {
    }
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent,
      GeneratedComponent {
    /**
     * Takes the View before build(); ViewComponentManager calls it when such a view injects
     * itself.
     */
    @Subcomponent.Builder
    abstract interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * One per fragment, child of the host's ActivityC, so fragment-scoped objects are not shared
   * between fragments while activity-scoped ones are. Each listed fragment's injector is
   * implemented here for the same cast as in ActivityC. FragmentEntryPoint gives fragments the
   * default ViewModel factories that Hilt wraps with its own factory.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  @FragmentScoped
  public abstract static class FragmentC implements ActionDeviceLoadingFragment_GeneratedInjector,
      ActionDialogFragment_GeneratedInjector,
      AutomationListFragment_GeneratedInjector,
      ConditionDialogFragment_GeneratedInjector,
      ConstructActionFragment_GeneratedInjector,
      ConstructConditionFragment_GeneratedInjector,
      DeviceChooseFragment_GeneratedInjector,
      DeviceOtherTypeFragment_GeneratedInjector,
      DeviceTempTypeFragment_GeneratedInjector,
      DeviceValueTypeFragment_GeneratedInjector,
      ExecuteResultFragment_GeneratedInjector,
      GuideDialogFragment_GeneratedInjector,
      ManualListFragment_GeneratedInjector,
      NormalAutomationListFragment_GeneratedInjector,
      NormalManualListFragment_GeneratedInjector,
      RecommendListFragment_GeneratedInjector,
      SceneDashboardFragment_GeneratedInjector,
      SceneDetailActionFragment_GeneratedInjector,
      SceneDetailConditionFragment_GeneratedInjector,
      SceneExtensionInfoFragment_GeneratedInjector,
      SceneOfflineDeviceListDialogFragment_GeneratedInjector,
      SceneViewPagerFragment_GeneratedInjector,
      ShoppingServiceFragment_GeneratedInjector,
      SunTimerDialogFragment_GeneratedInjector,
      WeatherEnumFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // Receives the Fragment from FragmentComponentManager before build().
    @Subcomponent.Builder
    abstract interface Builder extends FragmentComponentBuilder {
    }
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    abstract interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }
}
