/*
 * A popup window that turns the options of a DropdownMenuData into entries of a common popover
 * view and acts on the entry that is tapped. The init block adds one popover option for each
 * SCENE_MANAGER or SCENE_LOG entry, in options order, with an icon tinted by the theme color and a
 * localized label, and skips other types. A tap maps its index back to a type, then either runs
 * launchSort or opens the scene log screen, and finally dismisses the popup. The window wraps its
 * content and closes when the user touches outside it.
 */
package com.tuya.smart.scene.home.widget

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.core.content.ContextCompat

import com.tuya.smart.api.MicroContext
import com.tuya.smart.scene.business.util.MicroServiceUtil
import com.tuya.smart.scene.home.R
import com.tuya.smart.scene.home.databinding.DropdownMenuLayoutBinding
import com.tuya.smart.scene.list.plug.api.home.bean.DropdownMenuData
import com.tuya.smart.scene.model.home.DropdownMenuType
import com.tuya.smart.widget.common.popover.ITYCommonPopoverItemListener
import com.tuya.smart.widget.common.popover.option.TYCommonPopoverOption
import com.tuya.smart.widget.common.popover.option.icon.TYCommonPopoverSimpleOptionIcon

class DropdownMenu(context: Context, menuData: DropdownMenuData,
                   launchSort: () -> Unit) : PopupWindow(context) {

    init {
        val binding = DropdownMenuLayoutBinding.inflate(LayoutInflater.from(context), null, false)
        val list = ArrayList<TYCommonPopoverOption>();
        // Resolved once here and used as the tint for every icon.
        val color = ContextCompat.getColor(context, R.color.ty_theme_color_b4_n1)
        menuData.options.forEach {
            // Optional custom icon resource id supplied through the menu extras
            val bgId = menuData.extra?.get(it)?.get("keyDropdownsBgId")
            when (it) {
                DropdownMenuType.SCENE_MANAGER -> {
                    // If the extra value is not an Int, the as? cast yields null and the default
                    // manager icon is used instead.
                    list.add(TYCommonPopoverOption(
                            TYCommonPopoverSimpleOptionIcon(MicroContext.getApplication().resources.getDrawable(
                                    bgId as? Int ?: R.drawable.scene_ic_manager), color),
                            MicroContext.getApplication().getString(R.string.ty_scene_menu_manage)))
                }
                DropdownMenuType.SCENE_LOG -> {
                    list.add(TYCommonPopoverOption(
                            TYCommonPopoverSimpleOptionIcon(MicroContext.getApplication().resources.getDrawable(
                                    bgId as? Int ?: R.drawable.scene_ic_log), color),
                            MicroContext.getApplication().getString(R.string.ty_scene_menu_log)))
                }
                else -> {

                }
            }
        }
        binding?.tycpFunc?.setOptions(list);
        binding?.tycpFunc?.setItemClickListener(object : ITYCommonPopoverItemListener {
            override fun onItemClick(index: Int, title: String) {
                // The index is looked up among the entries actually shown, in menuData.options order.
                val type = menuData.options.filter {
                    // This is the same filter the build loop applies; e.g. for options [LOG, X,
                    // MANAGER], where X is any other type, LOG sits at index 0 and MANAGER at
                    // index 1.
                    it == DropdownMenuType.SCENE_MANAGER || it == DropdownMenuType.SCENE_LOG
                }.get(index)
                when (type) {
                    DropdownMenuType.SCENE_MANAGER -> {
                        launchSort.invoke()
                    }
                    DropdownMenuType.SCENE_LOG -> {
                        // If the log service is null, nothing opens, but the popup is still
                        // dismissed below.
                        MicroServiceUtil.getLogService()?.goSceneLogActivity(context)
                    }
                    else -> {
                    }
                }
                if (isShowing) {
                    dismiss()
                }
            }
        });
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = true
        // A background drawable must be set so that touches outside the window can dismiss it.
        setBackgroundDrawable(ColorDrawable())
        isFocusable = true
        contentView = binding.root
    }
}
