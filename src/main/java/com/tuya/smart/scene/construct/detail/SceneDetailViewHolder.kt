/*
 * Binds one scene-detail row, either a condition or an action, into a shared cell layout and
 * forwards taps to a listener with the row's adapter position. Each bind resets the text styles
 * and icon alpha, then sets the title, caption and icon. For device-type entries, the caption gets
 * a colored status suffix when the device is marked deleted or reports offline, and the icon is
 * dimmed. Action titles can also gain a room-name suffix.
 */
package com.tuya.smart.scene.construct.detail

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.tuya.smart.commonbiz.api.family.FamilyConfigUtil
import com.tuya.smart.scene.business.R
import com.tuya.smart.scene.business.extensions.cloudIcon
import com.tuya.smart.scene.business.extensions.localIcon
import com.tuya.smart.scene.business.extensions.subtitle
import com.tuya.smart.scene.business.extensions.title
import com.tuya.smart.scene.business.util.DeviceUtil
import com.tuya.smart.scene.business.util.RelationUtil
import com.tuya.smart.scene.business.util.UIUtil
import com.tuya.smart.scene.construct.databinding.SceneDetailItemBinding
import com.tuya.smart.scene.model.action.SceneAction
import com.tuya.smart.scene.model.condition.SceneCondition
import com.tuya.smart.scene.model.constant.deviceTypeActionArray
import com.tuya.smart.scene.model.constant.deviceTypeConditionArray
import com.tuya.smart.sdk.bean.DeviceBean

class SceneDetailViewHolder(
    private val binding: SceneDetailItemBinding,
    private val onSceneDetailClickListener: OnSceneDetailClickListener
) : RecyclerView.ViewHolder(binding.root) {

    fun bindingCondition(condition: SceneCondition) {
        binding.cellSceneDetail.apply {
            // Styles are reapplied on every bind because recycled holders keep whatever a previous
            // row set.
            setBackgroundColor(ContextCompat.getColor(context, R.color.ty_theme_color_b3))
            setShowIcon(true)
            // Rows of entity type 99 show no arrow; all other condition rows do.
            setShowArrow(condition.entityType != 99)
            titleView?.maxLines = 2
            titleView?.ellipsize = TextUtils.TruncateAt.END
            titleView?.setTextColor(ContextCompat.getColor(context, R.color.ty_theme_color_b3_n1))
            infoTextView?.setTextColor(ContextCompat.getColor(context, R.color.ty_theme_color_b3_n3))
            captionView?.apply {
                maxLines = 1
                setTextColor(ContextCompat.getColor(context, R.color.ty_theme_color_b3_n3))
                ellipsize = TextUtils.TruncateAt.END
            }
            // Resets any 0.4 dimming left from an earlier bind of this holder.
            iconView?.alpha = 1.0f
            val title = condition.title(context)
            setTitle(title)
            var subTitle = SpannableStringBuilder().append(condition.subtitle(context))
            setCaption(subTitle)
            if (condition.entityType in deviceTypeConditionArray) {
                val device = DeviceUtil.getDevice(condition.entityId ?: "")
                // A device that isn't found counts as online, since null never equals false; only
                // the delete mark can dim such a row.
                if (condition.isDevDelMark || device?.isOnline == false) {
                    iconView?.alpha = 0.4f
                    subTitle = deviceStatus(context, subTitle, condition.isDevDelMark, device)
                    // The caption is set again because the status text is appended after the first
                    // setCaption call.
                    setCaption(subTitle)
                }
            }
            // The cloud icon is used when present; a null cloud icon falls back to the local icon.
            condition.cloudIcon?.let {
                setIcon(it)
            } ?: setIcon(condition.localIcon)
            UIUtil.preventRepeatedClick(binding.root) {
                // The position is read inside the lambda, so it reflects the holder's position
                // when the tap happens, not when the row was bound.
                onSceneDetailClickListener.onConditionClick(bindingAdapterPosition)
            }
        }
    }

    fun bindingAction(action: SceneAction) {

        binding.cellSceneDetail.apply {
            setBackgroundColor(ContextCompat.getColor(context, R.color.ty_theme_color_b3))
            setShowIcon(true)
            setShowArrow(true)
            iconView?.alpha = 1.0f
            titleView?.maxLines = 2
            titleView?.ellipsize = TextUtils.TruncateAt.END
            titleView?.setTextColor(ContextCompat.getColor(context, R.color.ty_theme_color_b3_n1))
            infoTextView?.setTextColor(ContextCompat.getColor(context, R.color.ty_theme_color_b3_n3))
            captionView?.also {
                it.maxLines = 1
                it.setTextColor(ContextCompat.getColor(context, R.color.ty_theme_color_b3_n3))
                it.ellipsize = TextUtils.TruncateAt.END
            }
            val title = action.title(context)
            setTitle(title)

            // Group actions whose device list is present but empty show an "empty group" message
            // instead; a null list keeps the normal subtitle.
            var subtitleBuilder = if (action.actionExecutor == "deviceGroupDpIssue") {
                if (DeviceUtil.getGroupDevices(action.entityId!!.toLong())?.size == 0) {
                    SpannableStringBuilder().append(binding.root.resources.getString(R.string.ty_scene_group_empty))
                } else {
                    action.subtitle(context)
                }
            } else {
                action.subtitle(context)
            }
            setCaption(subtitleBuilder)
            if (action.actionExecutor in deviceTypeActionArray) {
                val device =
                    DeviceUtil.getDevice(action.entityId ?: "")
                // The title is rebuilt so a room-name suffix can be added for device-type actions.
                setTitle(action.title(context).getDeviceActionTitle(action.entityId ?: ""))
                if (action.isDevDelMark || device?.isOnline == false) {
                    iconView?.alpha = 0.4f
                    subtitleBuilder = deviceStatus(context, subtitleBuilder, action.isDevDelMark, device)
                    setCaption(subtitleBuilder)
                }
            }

            action.cloudIcon?.let {
                setIcon(it)
            } ?: setIcon(action.localIcon)
            UIUtil.preventRepeatedClick(binding.root) {
                onSceneDetailClickListener.onActionClick(bindingAdapterPosition)
            }
        }
    }

    /**
     * Appends " | status" to the builder in place and returns that same builder; the delete mark
     * takes priority over offline, and an online or unknown device adds nothing. The span covers
     * only the status word: for "On" plus "Offline", the text "On | Offline" has length 12, so the
     * span runs from 12 - 7 = 5 to 12. SPAN_EXCLUSIVE_INCLUSIVE also colors any text appended
     * later at the end.
     */
    private fun deviceStatus(context: Context, subtitleBuilder: SpannableStringBuilder, isDelete: Boolean, device: DeviceBean?): SpannableStringBuilder {
        if (isDelete) {
            val text = context.getString(R.string.scene_device_removed)
            subtitleBuilder.append(" | $text")
            subtitleBuilder.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        context,
                        R.color.color_FFA000
                    )
                ), subtitleBuilder.length - text.length, subtitleBuilder.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
        } else {
            if (device?.isOnline == false) {
                val offlineText = context.getString(R.string.scene_device_offline)
                subtitleBuilder.append(" | $offlineText")
                subtitleBuilder.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            context,
                            R.color.color_FFA000
                        )
                    ), subtitleBuilder.length - offlineText.length, subtitleBuilder.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                )
            }
        }
        return subtitleBuilder
    }

    /**
     * Returns the title unchanged unless home management is supported and the room lookup for the
     * device is non-empty. In that case it appends the lookup's first entry in brackets.
     */
    private fun String.getDeviceActionTitle(deviceId: String): String {
        var title = this
        if (FamilyConfigUtil.isSupportHomeManager()) {
            val deviceRoomName = RelationUtil.queryRoomNameByDevice(deviceId)
            if (deviceRoomName.isNotEmpty()) {
                title += "[" + deviceRoomName.get(0) + "]"
            }
        }
        return title
    }

}
