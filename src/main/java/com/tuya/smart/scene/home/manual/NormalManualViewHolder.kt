/*
 * Binds one manual scene to a card view in a RecyclerView row: colors, icon, title, and a status
 * line with a corner icon. Each binding() call runs the appearance step, then the status step,
 * then wires the clicks. A tap on the corner icon opens the scene detail, and a tap on the card
 * body runs the scene; both pass the scene id through the listener. The iconfont style is read
 * once from the card's feature at construction and reused on every bind. Appearance follows a
 * remote UI config: icon-tint mode when iconColorStyle is 1, otherwise a colored background with a
 * white icon.
 */
package com.tuya.smart.scene.home.manual

import android.graphics.Color
import android.graphics.PorterDuff
import android.text.TextUtils
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.business.extensions.getCanExecuteActionNum
import com.tuya.smart.scene.business.extensions.sceneStatusType
import com.tuya.smart.scene.business.util.HomeThemeUtil
import com.tuya.smart.scene.home.R
import com.tuya.smart.scene.home.databinding.NormalManualItemBinding
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.constant.SceneStatusType
import com.tuya.smart.uibizcomponents.iconfonts.TYIconfontTextViewUtils
import com.tuya.smart.uibizcomponents.oneClickGo.bean.OneClickGoItemViewFeatureBean
import com.tuya.smart.uibizcomponents.utils.UIConfigUtil
import java.security.SecureRandom
import java.util.Locale

class NormalManualViewHolder(private val binding: NormalManualItemBinding, private val onManualClickListener: OnManualClickListener) : RecyclerView.ViewHolder(binding.root) {

    /**
     * This is the fallback style name; init replaces it only when the card's feature supplies a
     * non-empty style.
     */
    private var iconfontStyle: String = "default_iconfont"

    init {
        binding.cardManual?.let {
            if (it.feature?.iconfontStyle?.isNotEmpty()==true){
                iconfontStyle = it.feature?.iconfontStyle ?: ""
            }
        }
    }

    /**
     * Listeners are replaced on every bind, so they capture the scene currently shown rather than
     * the one a recycled row held before; when cardManual is null nothing is bound.
     */
    fun binding(manualScene: NormalScene) {
        binding.cardManual?.let {
            setNormalLogic(manualScene)
            setExceptionLogic(manualScene)
            it.mTvRightTopIcon?.setOnClickListener {
                onManualClickListener.launchManualDetail(manualScene.id)
            }
            it.setOnClickListener {
                onManualClickListener.executeManual(manualScene.id)
            }
        }
    }

    private fun setNormalLogic(manualScene: NormalScene) {
        binding.cardManual?.let{
            // The config is fetched on every bind; a null result takes the background-color branch
            // at the bottom.
            val uiBean = UIConfigUtil.getFeatureBean(
                "sceneOneClick",
                OneClickGoItemViewFeatureBean::class.java
            )
            if (uiBean != null) {
                // Style 1 themes the card and tints the icon with the scene color instead of
                // filling the background, and it sets the icon even when coverIcon is empty,
                // unlike the other branches.
                if (uiBean.iconColorStyle == 1) {
                    HomeThemeUtil.getStyleService()?.applyTheme(it, "scene_manualcard")
                    // displayColor holds hex digits without '#', so "FF8800" becomes "#FF8800".
                    // With no stored color the tint is drawn from scene_bg, as the other styles do.
                    val parseColor = if (TextUtils.isEmpty(manualScene.displayColor)) {
                        val scene_bg = it.resources.getStringArray(R.array.scene_bg)
                        // nextInt(12) yields 0 to 11, so scene_bg must hold at least 12 entries.
                        // The pick is random per bind, so a scene without a color can change color
                        // whenever its row is rebound.
                        Color.parseColor(scene_bg[SecureRandom().nextInt(12)])
                    } else {
                        Color.parseColor("#" + manualScene.displayColor)
                    }
                    it.setSdvIcon(manualScene.coverIcon)
                    // SRC_IN keeps the icon's shape and alpha but replaces every drawn pixel with
                    // parseColor.
                    it.sdvIcon.setColorFilter(parseColor, PorterDuff.Mode.SRC_IN)
                } else {
                    //设置背景色
                    if (TextUtils.isEmpty(manualScene.displayColor)) {
                        val scene_bg = it.resources.getStringArray(R.array.scene_bg)
                        it.setBackgroundColor(Color.parseColor(scene_bg[SecureRandom().nextInt(12)]))
                    } else {
                        // For example, "4A90E2" parses to an opaque color; text that is not 6 or 8
                        // hex digits makes Color.parseColor throw IllegalArgumentException.
                        it.setBackgroundColor(Color.parseColor("#" + manualScene.displayColor))
                    }
                    if (!TextUtils.isEmpty(manualScene.coverIcon)) {
                        it.setSdvIcon(manualScene.coverIcon)
                        // With an empty coverIcon this branch sets no icon, so a recycled card
                        // keeps the icon and filter from its previous scene.
                        it.sdvIcon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
                    }
                }
            } else {
                //设置背景色
                if (TextUtils.isEmpty(manualScene.displayColor)) {
                    val scene_bg = it.resources.getStringArray(R.array.scene_bg)
                    // This is the same random pick from index 0 to 11 as in the styled branches,
                    // applied to the whole card.
                    it.setBackgroundColor(Color.parseColor(scene_bg[SecureRandom().nextInt(12)]))
                } else {
                    it.setBackgroundColor(Color.parseColor("#" + manualScene.displayColor))
                }

                //设置图标
                if (!TextUtils.isEmpty(manualScene.coverIcon)) {
                    it.setSdvIcon(manualScene.coverIcon)
                    // White is used here, whereas style 1 tints the icon with the scene color.
                    it.sdvIcon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
                }
            }

            //设置标题
            it.setTitle(manualScene.name)
        }

    }

    private fun setExceptionLogic(manualScene: NormalScene) {
        binding.cardManual?.let {
            // Offline and removed states replace the action count with a warning text and the
            // attention icon; every other status shows the edit icon and the count.
            val sceneStatusType = manualScene.sceneStatusType()
            //根据场景状态设置icon和描述
            when(sceneStatusType) {
                SceneStatusType.SCENE_STATE_HAS_OFFLINE -> {
                    it.setActionNum(R.string.ty_scene_exception_tip_dev_offline)

                    //显示异常图标
                    TYIconfontTextViewUtils.setIconfont(
                        it.mTvRightTopIcon,
                        iconfontStyle,
                        "smart_card_attention_IC4_N3"
                    )
                }
                SceneStatusType.SCENE_STATE_HAS_REMOVED -> {
                    it.setActionNum(R.string.ty_scene_exception_tip_dev_remove)

                    //显示异常图标
                    TYIconfontTextViewUtils.setIconfont(
                        it.mTvRightTopIcon,
                        iconfontStyle,
                        "smart_card_attention_IC4_N3"
                    )
                }
                else -> {
                    //显示编辑图标
                    TYIconfontTextViewUtils.setIconfont(
                        it.mTvRightTopIcon,
                        iconfontStyle,
                        "card_edit_IC3_N3"
                    )
                    //显示场景执行信息
                    val actionNumStr = String.format(
                        Locale.getDefault(),
                        it.context.getString(R.string.ty_scene_action_count),
                        manualScene.actions.getCanExecuteActionNum()
                    )
                    // The count fills the placeholder of ty_scene_action_count using the default
                    // locale; for example, 3 executable actions puts 3 into that string, and only
                    // actions counted by getCanExecuteActionNum are included.
                    it.setActionNum(actionNumStr)
                }
            }
        }
    }
}
