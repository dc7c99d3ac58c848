/*
 * Drives the home page. The constructor registers on the SDK event bus and builds the
 * HomeViewManager, the router presenter and the model. It then subscribes to named data events of
 * the common logic service and to menu visibility changes, and finally runs the "home_family_list"
 * block. Each observer turns incoming family data into view updates on HomeViewManager: family
 * name, dashboard, toolbar and entrance visibility. The isCurrentFamilyInfoCompleted flag is
 * written by several observers and read when deciding whether the energy entrance shows. Click
 * handlers route through the router presenter, or through the menu API handed in by
 * setHomePageMenuApi. onDestroy undoes the event bus registration.
 */
package com.tuya.smart.homepage.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.tuya.smart.android.base.event.NetWorkStatusEvent;
import com.tuya.smart.android.base.event.NetWorkStatusEventModel;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.common.utils.NetworkUtil;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.api.MicroContext;
import com.tuya.smart.api.router.UrlBuilder;
import com.tuya.smart.api.router.UrlRouter;
import com.tuya.smart.api.service.MicroServiceManager;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.commonbiz.api.family.bean.FamilyExtraInfoBean;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.service.R;
import com.tuya.smart.homepage.api.AbsHomeCommonLogicService;
import com.tuya.smart.homepage.api.HomeBlockLogKt;
import com.tuya.smart.homepage.api.VisibleContainer;
import com.tuya.smart.homepage.bean.HomeChangeBean;
import com.tuya.smart.homepage.bean.HomeDataWrapper;
import com.tuya.smart.homepage.common.block.FamilyUtilKt;
import com.tuya.smart.homepage.menu.api.AbsHomePageMenuService;
import com.tuya.smart.homepage.menu.api.HomePageMenuApi;
import com.tuya.smart.homepage.menu.api.HomePageMenuApiPresenter;
import com.tuya.smart.homepage.model.HomepageModel;
import com.tuya.smart.homepage.model.IHomepageModel;
import com.tuya.smart.homepage.model.manager.FamilyHomeDataManager;
import com.tuya.smart.homepage.simple.SimpleFamilyIdLogic;
import com.tuya.smart.homepage.utils.FamilyHomeUtils;
import com.tuya.smart.homepage.utils.LangChangeDetector;
import com.tuya.smart.homepage.utils.StatUtil;
import com.tuya.smart.homepage.view.api.IHomeView;
import com.tuya.smart.homepage.view.bean.HomeItemUIBean;
import com.tuya.smart.homepage.view.bean.RoomUIBean;
import com.tuya.smart.intelligence.api.SmartServiceHelper;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.social.auth.manager.api.alexa.AmazonLinkService;
import com.tuya.smart.social.auth.manager.api.alexa.ITuyaAmazonLogin;
import com.tuyasmart.stencil.app.Constant;
import com.tuyasmart.stencil.event.PersonalInfoEvent;
import com.tuyasmart.stencil.event.type.PersonalInfoEventModel;
import com.tuyasmart.stencil.utils.PadUtil;

import java.util.List;
import java.util.Map;

@Deprecated
public class HomePagePresenter extends BasePresenter implements NetWorkStatusEvent, PersonalInfoEvent,
        HomePageMenuApiPresenter {
    private final Activity mActivity;
    private final Fragment mFragment;
    private AbsFamilyService mAbsFamilyService;
    private static final String TAG = "HomePagePresenter";
    /**
     * Created in the constructor with the presenter's handler and released in onDestroy.
     */
    protected IHomepageModel mModel;
    private IRouterPresenter mRouterPresenter;

    /**
     * Checked in onActivityResult. Only this request code combined with RESULT_CANCEL exits the
     * application.
     */
    private static final int REQUEST_CREATE_FIRST_FAMILY = 12340;

    private HomeViewManager mHomeViewManager;

    private HomePageMenuApi homePageMenuApi;

    private static final int RESULT_CANCEL = -2;

    /**
     * Starts false. The available-family, info-complete and home-data observers overwrite it, and
     * the energy entrance visibility reads it.
     */
    private boolean isCurrentFamilyInfoCompleted = false;

    public HomePagePresenter(Fragment context, IHomeView homeView, VisibleContainer visibleContainer) {
        super(context.getContext());
        // This registration makes both onEvent overloads receive network and personal-info events.
        // It must be balanced by the unregister in onDestroy.
        TuyaSdk.getEventBus().register(this);

        mActivity = context.getActivity();
        mFragment = context;

        // The view manager is created before initLogic and addMenuStateListener, because their
        // callbacks all write into it.
        mHomeViewManager = new HomeViewManager();
        // The fragment's own view is registered under id 0 with no room filter. registerExHomeView
        // adds further views under caller-chosen ids.
        mHomeViewManager.registerListener(0L, homeView, null);
        mRouterPresenter = new RouterPresenter(mActivity);
        mModel = new HomepageModel(context.getContext(), context, mHandler);

        mAbsFamilyService = (AbsFamilyService) MicroServiceManager.getInstance().findServiceByInterface(AbsFamilyService.class.getName());

        // Checks the skill tips once for the home that is current at startup. SimpleFamilyIdLogic
        // calls checkSkillTips again later with a home id.
        if (mAbsFamilyService != null) {
            checkSkillTips(mAbsFamilyService.getCurrentHomeId());
        }

        boolean langChanged = LangChangeDetector.isLanguageChanged(mActivity);
        L.d(TAG, "app language changed : " + langChanged);
        // The statistics event is sent only when LangChangeDetector reports a changed app
        // language.
        if (langChanged) {
            StatUtil.setStatEvent("4f472f9159e7fb624bc1dc388fe0951f");
        }

        initLogic(visibleContainer);
        // Menu observers are bound to the fragment's view lifecycle owner rather than to the
        // fragment itself.
        addMenuStateListener(context.getViewLifecycleOwner());
    }

    private void initLogic(VisibleContainer visibleContainer) {
        // Without the common logic service, no data observer is added and the family list is never
        // requested from here.
        AbsHomeCommonLogicService logicService = ((AbsHomeCommonLogicService) MicroContext.findServiceByInterface(AbsHomeCommonLogicService.class.getName()));
        if (logicService != null) {
            HomeLogicRegisterKt.register(logicService, mFragment, mActivity, visibleContainer);
            new SimpleFamilyIdLogic(mFragment, this::checkSkillTips).addListener();
            // 注册家庭名称和数据监听
            logicService.addDataObserver("home_family_name_changed", mFragment, (String familyName) -> {
                mHomeViewManager.updateFamilyName(familyName);
            });
            logicService.addDataObserver("home_current_family_removed", mFragment, (Bundle bundle) -> {
                boolean byCurrentUser = bundle.getBoolean("byCurrentUser");
                // The dialog is routed only when someone other than the current user removed the
                // family. The title is the localized removal title followed by the quoted family
                // name, for example title + "\"Kitchen\"".
                if (!byCurrentUser) {
                    String dialogTitle = String.format(mActivity.getResources().getString(R.string.ty_remove_out_family_title) + "\"%s\"", bundle.getString("familyName"));
                    UrlBuilder urlBuilder = new UrlBuilder(mActivity, "home");
                    Bundle b = new Bundle();
                    b.putString("event_type", "show_dialog");
                    b.putString("dialog_txt", mActivity.getResources().getString(R.string.ty_remove_out_family_subtitle));
                    b.putString("confirm_button", mActivity.getResources().getString(R.string.got_it));
                    b.putString("dialog_title", dialogTitle);
                    b.putString("dialog_id", "current_family_removed");
                    urlBuilder.putExtras(b);
                    UrlRouter.execute(urlBuilder);
                }
            });
            logicService.addDataObserver("home_available_family_changed", mFragment, (HomeChangeBean homeChangeBean) -> {
                HomeBean home = homeChangeBean.getHome();
                List<HomeBean> homeList = homeChangeBean.getFamilies();

                FamilyExtraInfoBean extraInfoBean = null;
                // Extra info is looked up only for a real home with a non-zero id. An empty or
                // absent cache logs a warning and leaves extraInfoBean null, which is then passed
                // on as null.
                if (mAbsFamilyService != null && home != null && home.getHomeId() != 0) {
                    Map<Long, FamilyExtraInfoBean> extraInfoCache = mAbsFamilyService.getHomeExtraCache();
                    if (extraInfoCache != null && !extraInfoCache.isEmpty()) {
                        extraInfoBean = extraInfoCache.get(home.getHomeId());
                    } else {
                        L.w(TAG, "HomeExtraCache is not ready!!!");
                    }
                }

                L.d(TAG, "extraInfoBean: " + (extraInfoBean == null ? "null" : extraInfoBean.getDefaultHome()));

                // Whether the family manage entry shows is derived from the family list, the home
                // and its extra info.
                boolean hasFamilyManageEntry = FamilyHomeUtils.showHomeFuncManager(mActivity, homeList, home, extraInfoBean);
                updateToolbar(hasFamilyManageEntry);

                isCurrentFamilyInfoCompleted = FamilyHomeUtils.isFamilyInfoCompleted(mActivity, home, extraInfoBean);
                mHomeViewManager.updateDashboard(isCurrentFamilyInfoCompleted);
            });
            // This event marks the info as complete without rechecking it. The menu service then
            // rechecks the home menu entrance for the current home.
            logicService.addDataObserver("home_family_info_complete", mFragment, (value) -> {
                isCurrentFamilyInfoCompleted = true;
                AbsHomePageMenuService menuMenuService = (AbsHomePageMenuService) MicroContext.findServiceByInterface(AbsHomePageMenuService.class.getName());
                if (menuMenuService != null && mAbsFamilyService != null) {
                    menuMenuService.checkHomeMenuEntrance(mAbsFamilyService.getCurrentHomeId());
                }
                mHomeViewManager.onFamilyUpdated();
            });
            // After leaving a family, the family list is fetched again through the same block as
            // the initial load.
            logicService.addDataObserver("home_leave_family", mFragment, (value) -> {
                requestAvailableFamilies();
            });
            logicService.addDataObserver("home_dashboard_changed", mFragment, (Boolean show) -> {
                mHomeViewManager.updateDashboard(show);
            });
            logicService.addDataObserver("home_family_state_changed", mFragment, this::updateToolbar);
            // A failed home data load returns early, so the dashboard, discovery, energy entrance
            // and beacon status stay as they were.
            logicService.addDataObserver("home_data", mFragment, (HomeDataWrapper homeDataWrapper) -> {
                HomeBlockLogKt.log(TAG, "receive home data status change, update success:" + homeDataWrapper.getSuccess());
                if (!homeDataWrapper.getSuccess()) {
                    return;
                }
                // Completion is recomputed from the current home and the model's extra info for
                // that home.
                HomeBean homeBean = mAbsFamilyService.getCurrentHomeBean();
                isCurrentFamilyInfoCompleted = FamilyHomeUtils.isFamilyInfoCompleted(homeDataWrapper.getActivity(), homeBean, mModel.getCurrentFamilyExtraInfo(homeBean));
                mHomeViewManager.updateDashboard(isCurrentFamilyInfoCompleted);

                mHomeViewManager.startDeviceDiscovery();

                reCheckEnergyEntrance();
                // The toolbar is switched on here only for a completed family. An incomplete
                // family leaves the toolbar as the available-family observer last set it.
                if (isCurrentFamilyInfoCompleted) {
                    updateToolbar(true);
                }

                requestDeviceSceneRecommendData(homeBean);

                logicService.executeBlock("home_update_beacon_status", null);
            });

            // The block is registered for auto start and then also run once immediately.
            logicService.addAutoStart("home_family_list");
            logicService.executeBlock("home_family_list", null);
        }
    }

    /**
     * Recomputes the energy entrance from the menu service's stored visibility. The same rule is
     * used by the "energy" observer in addMenuStateListener.
     */
    private void reCheckEnergyEntrance() {
        AbsHomePageMenuService menuMenuService = (AbsHomePageMenuService) MicroContext.findServiceByInterface(AbsHomePageMenuService.class.getName());
        if (menuMenuService != null) {
            boolean isEntranceVisible = menuMenuService.getMenuVisibility("energy");
            // The entrance shows only if the menu allows it and either the family info is complete
            // or intelligence is not supported. For example, with the menu visible, info
            // incomplete and intelligence supported, the entrance is hidden.
            mHomeViewManager.setEnergyEntranceVisible(isEntranceVisible && (isCurrentFamilyInfoCompleted || !SmartServiceHelper.isSupportIntelligence()));
        }
    }

    /**
     * Each menu key maps to one entrance on the view manager. Only energy adds a condition of its
     * own.
     */
    private void addMenuStateListener(LifecycleOwner lifecycleOwner) {
        AbsHomePageMenuService menuMenuService = (AbsHomePageMenuService) MicroContext.findServiceByInterface(AbsHomePageMenuService.class.getName());
        if (menuMenuService != null) {
            menuMenuService.observerOn("security", lifecycleOwner, (Boolean isVisible) -> {
                mHomeViewManager.setSecurityEntranceVisible(isVisible);
            });
            menuMenuService.observerOn("energy", lifecycleOwner, (Boolean isVisible) -> {
                mHomeViewManager.setEnergyEntranceVisible(isVisible && (isCurrentFamilyInfoCompleted || !SmartServiceHelper.isSupportIntelligence()));
            });
            menuMenuService.observerOn("ipc", lifecycleOwner, (Boolean isVisible) -> {
                mHomeViewManager.setIpcPreviewVisible(isVisible);
            });
            menuMenuService.observerOn("gateway", lifecycleOwner, (Boolean isVisible) -> {
                mHomeViewManager.setGatewayEntranceVisible(isVisible);
            });
        }
    }

    private void requestDeviceSceneRecommendData(HomeBean homeBean) {
        FamilyHomeDataManager.getInstance().requestDeviceSceneRecommendData(homeBean);
    }

    /**
     * Skipped on pads and when no Amazon link service or login instance exists. Any Throwable is
     * caught and only logged, so a failing check never breaks construction or a family change.
     */
    private void checkSkillTips(long homeId) {
        try {
            AmazonLinkService amazonLinkService = (AmazonLinkService) MicroContext.findServiceByInterface(AmazonLinkService.class.getName());
            if (amazonLinkService != null && !PadUtil.isPad()) {
                ITuyaAmazonLogin iTuyaAmazonLogin = amazonLinkService.getAmazonLoginInstance();
                if (iTuyaAmazonLogin != null) {
                    iTuyaAmazonLogin.checkSkillTips(mActivity, homeId);
                }

            }
        } catch (Throwable e) {
            L.e(TAG, e.getMessage(), e);
        }
    }

    private void updateToolbar(boolean isFamilyManagerEntranceVisible) {
        mHomeViewManager.updateToolbar(isFamilyManagerEntranceVisible);
    }

    /**
     * Adds an extra view that receives the same updates as the main one, filtered by roomFilter.
     */
    void registerExHomeView(long id, IHomeView homeView, IRoomFilter roomFilter) {
        mHomeViewManager.registerListener(id, homeView, roomFilter);
    }

    void unregisterExHomeView(long id) {
        mHomeViewManager.unregisterListener(id);
    }

    @Override
    public void onEvent(NetWorkStatusEventModel event) {
        netStatusCheck(event.isAvailable());
    }

    /**
     * Exits the application only when creation of the first family was cancelled. Every other
     * request code or result is ignored.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CREATE_FIRST_FAMILY) {
            if (resultCode == RESULT_CANCEL) {
                Constant.exitApplication();
            }
        }
    }

    public void onResume() {
        L.i("IotHomePreview", "HomePagePresenter onResume");
        // Network state is re-read on resume, because changes while paused may have been missed by
        // onEvent.
        netStatusCheck(NetworkUtil.isNetworkAvailable(mActivity));

        AbsHomeCommonLogicService logicService = ((AbsHomeCommonLogicService) MicroContext.findServiceByInterface(AbsHomeCommonLogicService.class.getName()));
        // The getActivity check guards requireActivity, which throws when the fragment is
        // detached. The hosting activity's intent extras are passed to "home_preview_prepare".
        if (mFragment.getActivity() != null && logicService != null) {
            logicService.executeBlock("home_preview_prepare", mFragment.requireActivity().getIntent().getExtras());
        }
    }

    private void netStatusCheck(boolean isNetworkOk) {
        mHomeViewManager.onNetworkStatusChange(isNetworkOk);
    }


    /**
     * 刷新家庭名字显示
     */
    public void updateData(List<RoomUIBean> roomUIBeanList, List<HomeItemUIBean> itemUIBeans) {
        // Both list parameters are ignored. Only the current home name is pushed to the view.
        if (mAbsFamilyService != null) {
            mHomeViewManager.updateFamilyName(mAbsFamilyService.getCurrentHomeName());
        }
    }

    public void requestAvailableFamilies() {
        AbsHomeCommonLogicService logicService = ((AbsHomeCommonLogicService) MicroContext.findServiceByInterface(AbsHomeCommonLogicService.class.getName()));
        if (logicService != null) {
            logicService.executeBlock("home_family_list", null);
        }
    }


    public void onHeaderClicked() {
        mRouterPresenter.gotoPersonalInfo();
    }

    @Override
    public void onEvent(PersonalInfoEventModel event) {
        mHomeViewManager.updateHeadPic();
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The model is released through BaseModel's onDestroy before the event bus unregistration.
        if (mModel != null) {
            ((BaseModel) mModel).onDestroy();
        }
        TuyaSdk.getEventBus().unregister(this);
    }

    public void onSpeechClick() {
        StatUtil.setStatEvent("d077b17f40473eecb363881a6404faec");
        mRouterPresenter.gotoSpeech();
    }

    /**
     * A pull to refresh only runs the "refresh_mesh" block, and does nothing when the logic
     * service is absent.
     */
    public void onNotifyPullRefresh() {
        AbsHomeCommonLogicService logicService = ((AbsHomeCommonLogicService) MicroContext.findServiceByInterface(AbsHomeCommonLogicService.class.getName()));
        if (logicService != null) {
            logicService.executeBlock("refresh_mesh", null);
        }
    }

    public void onNetWorkErrorClick() {
        mRouterPresenter.gotoNetCheck();
    }

    /**
     * A click is ignored until setHomePageMenuApi has supplied an API and while the current home
     * id is 0. The energy and gateway handlers apply the same two checks.
     */
    @Override
    public void onSecurityClick() {
        if (homePageMenuApi != null && mAbsFamilyService != null) {
            if (0 != mAbsFamilyService.getCurrentHomeId()) {
                homePageMenuApi.gotoHomeSecurity(mFragment.getContext());
            }
        }
    }

    public boolean isInCurrentFamilyAdmin() {
        return FamilyUtilKt.isFamilyAdmin();
    }

    /**
     * Not called from onDestroy. The owner must call it separately to destroy the family service.
     */
    public void destroyFamilyService() {
        if (mAbsFamilyService != null) {
            mAbsFamilyService.onDestroy();
        }
    }


    @Override
    public void onEnergyManagementClick() {
        if (homePageMenuApi != null && mAbsFamilyService != null) {
            if (0 != mAbsFamilyService.getCurrentHomeId()) {
                homePageMenuApi.gotoHomeEnergyManagement(mFragment.getActivity());
            }
        }
    }

    @Override
    public void onElectionGatewayClick() {
        if (homePageMenuApi != null && mAbsFamilyService != null) {
            if (0 != mAbsFamilyService.getCurrentHomeId()) {
                homePageMenuApi.gotoHomeElectionGateway(mFragment.getActivity());
            }
        }
    }

    @Override
    public void setHomePageMenuApi(HomePageMenuApi hMenuApi) {
        homePageMenuApi = hMenuApi;
    }

}
