/*
 * Builds the home-page toolbar: a home-name nav view, an optional round avatar and custom and
 * service-provided menus, all wired to a shared logic dispatcher. A click does not act directly: a
 * block is registered with the dispatcher and the listener runs it by key. Title and avatar follow
 * LiveData from the data source, and both start hidden. The showFamilyManage observer receives
 * both views. After all views are added, the toolbar children are scanned and a pre-draw adjustor
 * gets the nav plus the views sharing the row with it.
 */
package com.tuya.smart.homepage.toolbar

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import com.tuya.smart.TYThemeUtil
import com.tuya.smart.device.list.api.ext.getActivity
import com.tuya.smart.homepage.IToolbarDataSource
import com.tuya.smart.homepage.api.AbsHomeCommonLogicService
import com.tuya.smart.homepage.api.AbsHomeCustomToolbarService
import com.tuya.smart.homepage.api.AbsHomeToolbarService
import com.tuya.smart.homepage.getService
import com.tuya.smart.homepage.HomeFamilyNameAdjustor
import com.tuya.smart.homepage.menu.api.AbsHomeMenuService
import com.tuya.smart.homepage.toolbar.util.StatUtil
import com.tuya.smart.theme.TyTheme
import com.tuya.smart.uibizcomponents.home.nav.TYHomeNav

class HomeToolbarService : AbsHomeToolbarService() {

    override fun initToolbar(
        context: Context,
        lifecycleOwner: LifecycleOwner,
        toolbar: Toolbar,
        dataSource: IToolbarDataSource
    ) {
        // The common logic service is required here, and the non-null assertion throws if it is
        // not registered.
        val dispatcher =
            getService(AbsHomeCommonLogicService::class)!!

        val homeNav = TYHomeNav(context)
            .apply {
                layoutParams = Toolbar.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT
                }
            }.also {
                // The title block is registered first, and the click listener below only runs it
                // by the key "home_toolbar_title_click". The context must resolve to a
                // FragmentActivity or the cast throws.
                dispatcher.addLogic(
                    ToolbarTitleClickBlock(
                        context.getActivity() as FragmentActivity,
                        it,
                        lifecycleOwner
                    )
                )
                it.setOnClickListener {
                    dispatcher.executeBlock("home_toolbar_title_click")
                }
            }
            .also { nav ->
                dataSource.familyName.observe(
                    lifecycleOwner,
                    {
                        // The stat event fires only when the observed name differs from the one
                        // shown, so a repeated emission of the same name records nothing.
                        if (nav.homeName != it) {
                            StatUtil.setStatEvent("ty_WYbHBXLZn5zVg6cXjYG1xrTaa5GdFanN")
                        }
                        nav.homeName = it
                    }
                )
            }
            .also {
                it.visibility = View.GONE
            }
            .also {
                toolbar.addView(it)
            }


        var profileView: SimpleDraweeView? = null
        // The avatar is built only when this service exists and isShowFamilyOnly is not true. With
        // no service, the safe-call chain yields null, takeIf passes that null through, and the
        // let block is skipped.
        val customToolbarService: AbsHomeCustomToolbarService? =
            getService(AbsHomeCustomToolbarService::class)
        //自定义菜单
        customToolbarService?.also {
            if (it.hasCustomMenu()) {
                it.setMenuProcessor(ToolbarMenuClickProcessor(dispatcher))
                toolbar.inflateMenu(it.customMenu)
                // Returning true marks every menu click as consumed once the custom service has
                // handled it.
                toolbar.setOnMenuItemClickListener { item ->
                    it.onMenuClick(item)
                    true
                }
            }
        }.takeIf {
            // 不是仅显示家庭名称时才初始化家的头像
            customToolbarService?.isShowFamilyOnly != true
        }?.let {
            //自定义头像初始化
            SimpleDraweeView(context)
                .apply {
                    val length = TYThemeUtil.dp2px(context, 34F)
                    layoutParams = Toolbar.LayoutParams(length, length)
                        .apply {
                            leftMargin = TYThemeUtil.dp2px(
                                context, TyTheme.getDimen(
                                    "P4"
                                )
                            )
                        }
                    hierarchy.roundingParams = RoundingParams.asCircle()
                    // Index 0 places the avatar before the home nav among the toolbar children.
                    toolbar.addView(this, 0)
                    // The current avatar value is applied at once, and the observer below applies
                    // later changes.
                    setImageURI(dataSource.avatar.value)
                    dispatcher.addLogic(ToolbarAvatarClickBlock(context, lifecycleOwner))
                    setOnClickListener {
                        dispatcher.executeBlock("home_toolbar_avatar_click")
                    }
                }.also { avatarView ->
                    dataSource.avatar.observe(lifecycleOwner, {
                        avatarView.setImageURI(it)
                    })
                }.also {
                    it.visibility = View.GONE
                }.also {
                    // This stays null when no avatar is built, and the visibility observer then
                    // receives null for it.
                    profileView = it
                }
        }

        //订阅当前控制是否显示头像
        dataSource.showFamilyManage.observe(lifecycleOwner, VisibilityObserver(homeNav, profileView))

        //菜单初始化
        getService(AbsHomeMenuService::class)?.also {
            // The menu is inflated before the child scan below, so its views are collected.
            it.inflateMenu(context, lifecycleOwner, toolbar)
        }

        // Locate the home nav and the menu views sharing the toolbar with it
        var occTarget: TYHomeNav? = null
        val occMenuArr: ArrayList<View> = arrayListOf()
        val childCount = toolbar.childCount
        // Any ImageView is collected, and this includes the avatar because Fresco drawee views
        // extend ImageView. If several TYHomeNav children existed, the last one would win.
        for (i in 0 until childCount) {
            val view = toolbar.getChildAt(i)
            when (view) {
                is TYHomeNav -> {
                    occTarget = view
                }

                is ImageView, is ActionMenuView -> {
                    occMenuArr.add(view)
                }
            }
        }

        // No adjustor is registered when no TYHomeNav child is found.
        occTarget?.also {
            toolbar.viewTreeObserver.addOnPreDrawListener(
                HomeFamilyNameAdjustor(it, occMenuArr)
            )
        }
    }
}
