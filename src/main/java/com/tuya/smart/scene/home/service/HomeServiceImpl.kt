/*
 * Supplies the scene home screen's fragments and routing to the host through the SceneHomeService
 * contract. The tab fragment is cached and reused across calls, and a lifecycle observer on it
 * clears the cache when that fragment is destroyed, so the next request builds a fresh one.
 * updateFragment lets the host swap in a different tab fragment instance, moving the observer onto
 * it. The dashboard fragment is cached separately and dropped only in onDestroy. Device-scene
 * launches go through a lazily built router, and clearing the edited scene goes through a Hilt
 * entry point.
 */
package com.tuya.smart.scene.home.service

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.tuya.smart.android.common.utils.L
import com.tuya.smart.scene.business.service.ISceneDashboardManager
import com.tuya.smart.scene.business.service.SceneHomeService
import com.tuya.smart.scene.business.util.AnalysisUtil
import com.tuya.smart.scene.core.domain.edit.ClearEditSceneUseCase
import com.tuya.smart.scene.home.aircraft.DefaultPlugSceneHomeRouterServiceImpl
import com.tuya.smart.scene.home.dashboard.SceneDashboardFragment
import com.tuya.smart.scene.home.dashboard.SceneDashboardManager
import com.tuya.smart.scene.home.tab.SceneViewPagerFragment
import com.tuya.smart.scene.list.plug.api.home.AbsPlugSceneHomeRouterService
import com.tuya.smart.scene.list.plug.api.home.IPlugSceneHomeRouter
import com.tuya.smart.scene.list.plug.api.home.bean.DeviceScenesRouter
import com.tuya.smart.scene.list.plug.api.servicehook.MicroServiceHelper
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class HomeServiceImpl : SceneHomeService() {
    companion object {
        private const val TAG = "SceneHomeServiceImpl"
    }

    /**
     * Cached tab fragment. It is null until the first request and becomes null again after its
     * ON_DESTROY event.
     */
    private var sceneViewPagerFragment: SceneViewPagerFragment? = null
    private var sceneDashboardFragment: SceneDashboardFragment? = null
    /**
     * The single observer currently attached to sceneViewPagerFragment, kept so that it can be
     * removed before a replacement is attached.
     */
    private var sceneViewpagerFLifecycleObserver: LifecycleEventObserver? = null

    /**
     * Built on first use, with DefaultPlugSceneHomeRouterServiceImpl registered as the default
     * implementation.
     */
    private val mPlugSceneHomeRouter: IPlugSceneHomeRouter by lazy {
        MicroServiceHelper.create(AbsPlugSceneHomeRouterService::class.java)
            .setDefaultServiceImpl(DefaultPlugSceneHomeRouterServiceImpl::class.java)
            .getService(IPlugSceneHomeRouter::class.java)
    }

    override fun providerSceneDashboardManager(): ISceneDashboardManager {
        // Returns a new manager on every call; nothing is cached here.
        return SceneDashboardManager()
    }

    override fun providerSceneHomeFragment(): Fragment {
        L.i(TAG, "providerSceneHomeFragment, sceneViewPagerFragment hash: ${sceneViewPagerFragment?.let { Integer.toHexString(System.identityHashCode(it)) }}")
        AnalysisUtil.eventMap("ty_uc4sdz0rlzt8lwg0qiign0ue9fy6zsj1", "providerSceneHomeFragmentHash", "${sceneViewPagerFragment?.let { Integer.toHexString(System.identityHashCode(it)) }}");
        if (sceneViewPagerFragment == null) {
            sceneViewPagerFragment = SceneViewPagerFragment.newInstance()
        }
        L.i(TAG, "sceneViewPagerFragment hash: ${Integer.toHexString(System.identityHashCode(sceneViewPagerFragment))}")
        AnalysisUtil.eventMap("ty_uc4sdz0rlzt8lwg0qiign0ue9fy6zsj1", "sceneViewPagerFragment", "${Integer.toHexString(System.identityHashCode(sceneViewPagerFragment))}");
        // Removing the old observer before adding a new one keeps exactly one observer attached.
        // Otherwise, repeated calls returning the same cached fragment would stack observers.
        ensureLifecycleObserverClean()
        autoReleaseFragWhenDestroy()

        // Non-null here because the field was assigned above when it was empty.
        return sceneViewPagerFragment!!
    }

    /**
     * Must run before sceneViewPagerFragment is reassigned, because it detaches the observer from
     * whatever fragment the field currently holds.
     */
    private fun ensureLifecycleObserverClean() {
        sceneViewpagerFLifecycleObserver?.let {
            sceneViewPagerFragment?.lifecycle?.removeObserver(it)
        }
        sceneViewpagerFLifecycleObserver = null
    }

    private fun autoReleaseFragWhenDestroy() {
        sceneViewpagerFLifecycleObserver = object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                L.i(TAG, "event: ${event.name}")
                AnalysisUtil.eventMap("ty_uc4sdz0rlzt8lwg0qiign0ue9fy6zsj1", "lifecycleEvent" , "${event.name}");
                when (event) {
                    Lifecycle.Event.ON_DESTROY -> {
                        // Detaches itself first, because once the field is set to null,
                        // ensureLifecycleObserverClean can no longer reach this fragment's
                        // lifecycle.
                        source.lifecycle.removeObserver(this)
                        // reset fragment
                        sceneViewPagerFragment = null
                        L.i(TAG, "sceneViewPagerFragment reset to null.")
                        AnalysisUtil.eventMap("ty_uc4sdz0rlzt8lwg0qiign0ue9fy6zsj1", "sceneViewPagerFragmentReset" , "true");
                    }
                    else -> {}
                }
            }
        }
        // If no fragment is cached, the observer is created but never attached.
        sceneViewPagerFragment?.lifecycle?.addObserver(sceneViewpagerFLifecycleObserver!!)
    }

    /**
     * Created lazily and reused until onDestroy clears it.
     */
    override fun providerSceneDashboardFragment(): Fragment? {
        if (sceneDashboardFragment == null) {
            sceneDashboardFragment = SceneDashboardFragment.newInstance()
        }
        return sceneDashboardFragment
    }

    override fun refreshDashboardRecommend() {
        sceneDashboardFragment?.refreshRecommendData()
    }

    override fun onTabEnter() {
        // Does nothing when no tab fragment is cached.
        sceneViewPagerFragment?.onTabEnter()
    }

    override fun onTabLeave() {
        sceneViewPagerFragment?.onTabLeave()
    }

    override fun updateFragment(fragment: Fragment?) {
        L.i(TAG, "updateFragment, fragment: $fragment, isEqualsCurFrag: ${fragment == sceneViewPagerFragment}")
        AnalysisUtil.eventMap("ty_uc4sdz0rlzt8lwg0qiign0ue9fy6zsj1", "updateFragment", "$fragment");
        AnalysisUtil.eventMap("ty_uc4sdz0rlzt8lwg0qiign0ue9fy6zsj1", "isEqualsCurFrag", "${fragment == sceneViewPagerFragment}");
        // Arguments that are not a SceneViewPagerFragment, including null, are ignored, as is the
        // already cached instance.
        if (fragment is SceneViewPagerFragment) {
            if (fragment != sceneViewPagerFragment) {
                // Detaching from the old fragment here matters. If it stayed attached, that
                // fragment's later destruction would set the newly cached fragment to null.
                ensureLifecycleObserverClean()
                sceneViewPagerFragment = fragment
                L.i(TAG, "updateFragment: updated.")
                AnalysisUtil.eventMap("ty_uc4sdz0rlzt8lwg0qiign0ue9fy6zsj1", "updateFragmentFinish", "true");
                autoReleaseFragWhenDestroy()
            }
        }
    }

    override fun launchDeviceScenesActivity(context: Context, deviceId: String?, groupId: String?) {
        mPlugSceneHomeRouter.launchDeviceScenesActivity(
            context,
            DeviceScenesRouter(deviceId, groupId)
        )
    }

    override fun clearCurEditScene(context: Context) {
        // Fetches the dependencies through the application component, because this class is not
        // injected.
        val entryPoint = EntryPointAccessors.fromApplication(context, RouterEntryPoint::class.java)
        // Runs in the application-wide scope, so this call returns before the clearing finishes,
        // and the clearing is not tied to the caller's lifecycle.
        entryPoint.getApplicationScope().launch {
            entryPoint.getClearEditSceneUseCase().invoke(Unit)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        L.e(TAG, "onDestroy")
        AnalysisUtil.eventMap("ty_uc4sdz0rlzt8lwg0qiign0ue9fy6zsj1", "onDestroy" , "true");
        // Only the dashboard fragment is released here; the tab fragment's cache is cleared by its
        // own ON_DESTROY observer.
        sceneDashboardFragment?.onDestroy()
        sceneDashboardFragment = null
    }

    /**
     * Exposes singleton-scoped bindings to clearCurEditScene without constructor injection.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface RouterEntryPoint {
        fun getApplicationScope(): CoroutineScope
        fun getClearEditSceneUseCase(): ClearEditSceneUseCase
    }

}
