/*
 * Styles a span of text as a themed link without an underline and, when tapped, opens a dialog
 * that explains geofencing. The explanation text depends on the same config flag that decides
 * whether inside and outside modes exist, so it matches the modes the view model offers.
 */
package com.tuya.smart.scene.condition.geofencing

import android.content.Context
import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.tuya.smart.scene.business.util.ConfigUtil
import com.tuya.smart.scene.condition.R
import com.tuya.smart.widget.common.dialog.TYCommonDialog
import com.tuya.smart.widget.common.dialog.api.ITYCommonDialog

class MClickableSpan(private val context: Context, tintColor: Int? = null) : ClickableSpan() {
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        //设置文字颜色
        ds.color = ContextCompat.getColor(context, R.color.ty_theme_color_m4)
        //去掉下划线
        ds.isUnderlineText = false
    }

    override fun onClick(widget: View) {
        (widget as? TextView)?.highlightColor = Color.TRANSPARENT
        TYCommonDialog.Builder(widget.context)
            .setTitle(widget.context.getString(R.string.ty_scene_geofence_explain_title))
            .setMessage(if (ConfigUtil.isSupportGeoInSideAndOutSide()) widget.context.getString(R.string.ty_scene_geofence_explain_desc) else widget.context.getString(R.string.ty_scene_no_inout_geofence_explain_desc))
            .setMessageGravity(Gravity.LEFT)
            .setDialogType(1)
            .setShowCloseButton(true)
            .setPositiveButton(widget.context.getString(R.string.ty_scene_geofence_iknow), object : ITYCommonDialog.OnClickListener {
                override fun onClick(dialog: ITYCommonDialog, which: Int) {
                }
            })
            .show()
    }

}
