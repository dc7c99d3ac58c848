/*
 * Renders one condition or one action of a recommended scene as a themed list cell, taking title,
 * subtitle and a cloud or local icon from the scene extension functions. Both bind methods style
 * the cell first and run showShoppingDevice last. That way its prompt overrides the info area and
 * caption, for a device the user lacks but whose product id is known. Row taps, cart taps and
 * device-shopping taps go to the OnRecommendClickListener, and rows are reported by adapter
 * position.
 */
package com.tuya.smart.scene.recommend.detail

import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.business.extensions.getCloudIcon
import com.tuya.smart.scene.business.extensions.getLocalIcon
import com.tuya.smart.scene.business.extensions.subtitle
import com.tuya.smart.scene.business.extensions.title
import com.tuya.smart.scene.business.util.DeviceUtil
import com.tuya.smart.scene.model.action.SceneAction
import com.tuya.smart.scene.model.condition.SceneCondition
import com.tuya.smart.scene.model.constant.getDeviceTypeActionArray
import com.tuya.smart.scene.model.constant.getDeviceTypeConditionArray
import com.tuya.smart.scene.recommend.R
import com.tuya.smart.scene.recommend.databinding.GoShoppingDeviceLayoutBinding
import com.tuya.smart.scene.recommend.databinding.RecommendDetailItemBinding
import com.tuya.smart.theme.TyTheme
import com.tuya.smart.widget.util.TintDrawableUtil

class RecommendDetailViewHolder(
    private val binding: RecommendDetailItemBinding,
    private val onRecommendClickListener: OnRecommendClickListener
) : RecyclerView.ViewHolder(binding.root) {

    fun bindingCondition(sceneCondition: SceneCondition) {
        binding.cellRecommendItem.apply {
            setBackgroundColor(ContextCompat.getColor(context, R.color.ty_theme_color_b3))
            setShowIcon(true)
            titleView?.maxLines = 1
            titleView?.ellipsize = TextUtils.TruncateAt.END
            titleView?.setTextColor(ContextCompat.getColor(context, R.color.ty_theme_color_b3_n1))
            captionView?.setTextColor(ContextCompat.getColor(context, R.color.ty_theme_color_b3_n3))
            infoTextView?.setTextColor(ContextCompat.getColor(context, R.color.ty_theme_color_b3_n3))
            // This is set before the device check, so a reused cell starts from this type, which
            // showShoppingDevice may switch to 4.
            setInfoType(3)
            iconView?.hierarchy?.setPlaceholderImage(R.drawable.scene_ic_device)
            // If the arrow drawable cannot be loaded, the button image stays as an earlier bind
            // left it.
            ContextCompat.getDrawable(context, R.drawable.ty_common_cell_ic_arrow_24dp)?.let {
                // entity type 99 shows no arrow
                val download = if (sceneCondition.entityType == 99) {
                    null
                } else {
                    TintDrawableUtil.tintDrawable(it, ContextCompat.getColor(context, R.color.ty_theme_color_b3_n6))
                }
                // A null image leaves the row with no arrow.
                setInfoFunctionButtonImage(download)
            }
            title = sceneCondition.title(context)
            caption = sceneCondition.subtitle(context)
            // The cloud icon wins when present, and the local icon is the fallback.
            if (sceneCondition.getCloudIcon() != null) {
                setIcon(sceneCondition.getCloudIcon())
            } else {
                setIcon(sceneCondition.getLocalIcon())
            }

            // Only entity types in the device condition list get the missing-device check.
            if (getDeviceTypeConditionArray().contains(sceneCondition.entityType)) {
                showShoppingDevice(sceneCondition.entityId, sceneCondition.productId)
            }
        }
        binding.root.setOnClickListener {
            // The position is read when the tap happens, so it follows later moves, and after
            // removal it can be RecyclerView.NO_POSITION.
            onRecommendClickListener.onConditionClick(bindingAdapterPosition)
        }
    }

    fun bindingAction(sceneAction: SceneAction) {
        binding.cellRecommendItem.apply {
            setBackgroundColor(ContextCompat.getColor(context, R.color.ty_theme_color_b3))
            setShowIcon(true)
            setInfoType(3)
            titleView?.maxLines = 1
            titleView?.ellipsize = TextUtils.TruncateAt.END
            titleView?.setTextColor(ContextCompat.getColor(context, R.color.ty_theme_color_b3_n1))
            captionView?.setTextColor(ContextCompat.getColor(context, R.color.ty_theme_color_b3_n3))
            infoTextView?.setTextColor(ContextCompat.getColor(context, R.color.ty_theme_color_b3_n3))
            ContextCompat.getDrawable(context, R.drawable.ty_common_cell_ic_arrow_24dp)?.let {
                setInfoFunctionButtonImage(TintDrawableUtil.tintDrawable(it, ContextCompat.getColor(context, R.color.ty_theme_color_b3_n6)))
            }
            title = sceneAction.title(context)
            caption = sceneAction.subtitle(context)
            if (sceneAction.getCloudIcon() != null) {
                setIcon(sceneAction.getCloudIcon())
            } else {
                setIcon(sceneAction.getLocalIcon())
            }

            // This clears any listener from an earlier bind, so only the two executors below keep
            // a cart action.
            setOnInfoFunctionButtonClickListener(null)
            if (sceneAction.actionExecutor == "mobileVoiceSend" || sceneAction.actionExecutor == "smsSend") {
                setOnInfoFunctionButtonClickListener {
                    onRecommendClickListener.onShoppingService(sceneAction.actionExecutor)
                }
                setInfoFunctionButtonImage(R.drawable.scene_ic_shopping_cart)
                sceneAction.actionDisplayNew?.let {
                    // The voice key is consulted only when the first key has no entry.
                    val list: List<String>? = it["package_has_expired"] ?: it["voice_package_has_expired"]
                    list?.apply {
                        val content = context.getString(R.string.scene_push_message_open)
                        // The list needs at least one string, and only the first one is shown,
                        // after a space.
                        val finalContent = content + " " + this[0]
                        val message = SpannableString(finalContent)
                        // The span starts at the prompt's length and runs to the end: a 4-char
                        // prompt and a 3-char value give an 8-char text with [4, 8) colored, which
                        // is the space and the value.
                        message.setSpan(ForegroundColorSpan(TyTheme.getM2()), content.length, finalContent.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        // This caption replaces the subtitle set above, and the device tip may
                        // replace it in turn.
                        setCaption(message)
                    }
                }
            }

            // Actions are matched by executor, not by entity type.
            if (getDeviceTypeActionArray().contains(sceneAction.actionExecutor)) {
                showShoppingDevice(sceneAction.entityId, sceneAction.productId)
            }
        }
        binding.root.setOnClickListener {
            onRecommendClickListener.onActionClick(bindingAdapterPosition)
        }
    }

    /**
     * It acts only when no local device is found for deviceId and productId is non-blank;
     * otherwise the cell keeps what the bind set.
     */
    private fun showShoppingDevice(deviceId: String?, productId: String?) {
        if (DeviceUtil.getDevice(deviceId) == null && productId.isNullOrBlank().not()) {
            binding.cellRecommendItem.apply {
                setInfoType(4)
                // A fresh view is inflated without a parent on each call and handed to the cell as
                // its info view.
                val shoppingDeviceViewBinding = GoShoppingDeviceLayoutBinding.inflate(LayoutInflater.from(context), null, false).apply {
                    root.setOnClickListener {
                        // The guard above already ensures productId is non-null here.
                        productId?.let {
                            onRecommendClickListener.onShoppingDevice(it)
                        }
                    }
                }
                setInfoCustomView(shoppingDeviceViewBinding.root)
                val deviceTip = context.getString(R.string.ty_no_device_tip)
                val message = SpannableString(deviceTip)
                // The whole tip is colored, from 0 to its length.
                message.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_FFA000)), 0, deviceTip.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                setCaption(message)
            }
        }
    }
}
