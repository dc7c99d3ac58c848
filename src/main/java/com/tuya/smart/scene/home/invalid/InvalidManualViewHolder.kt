/*
 * Shows a manual scene as an invalid one-click card: it fills in the title, icon and colours, then
 * adds an attention icon and an invalid tip, and sends card clicks to the listener. The init block
 * reads the iconfont style once from the card's feature, and the invalid styling uses it later.
 * Each call to binding applies the normal styling first and the invalid styling second. The colour
 * rules depend on the "sceneOneClick" UI feature config. If iconColorStyle is 1, the icon is
 * tinted with the scene colour. Otherwise, or when there is no config, the colour fills the
 * background behind a white icon.
 */
package com.tuya.smart.scene.home.invalid

import android.graphics.Color
import android.graphics.PorterDuff
import android.text.TextUtils

import androidx.recyclerview.widget.RecyclerView

import com.tuya.smart.scene.home.R
import com.tuya.smart.scene.home.databinding.InvalidManualItemBinding
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.uibizcomponents.iconfonts.TYIconfontTextViewUtils
import com.tuya.smart.uibizcomponents.oneClickGo.TYOneClickGoItemView
import com.tuya.smart.uibizcomponents.oneClickGo.bean.OneClickGoItemViewFeatureBean
import com.tuya.smart.uibizcomponents.utils.UIConfigUtil

import java.security.SecureRandom

class InvalidManualViewHolder(
    private val binding: InvalidManualItemBinding,
    private val onManualClickListener: OnInvalidManualClickListener
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Falls back to this default unless the card's feature gives a non-empty style.
     */
    private var iconfontStyle = "default_iconfont"
    init {
        val viewCard: TYOneClickGoItemView? = binding.cardManual
        if(viewCard != null && viewCard.feature != null){
            val style = viewCard.feature.iconfontStyle
            if(!TextUtils.isEmpty(style)){
                iconfontStyle = style
            }
        }
    }

    fun binding(manualScene: NormalScene) {
        val cardManual = binding.cardManual
        setNormalLogic(manualScene)
        setInvalidLogic()
        // The listener is set again on each bind, so a click on a recycled holder passes the scene
        // bound now.
        cardManual.setOnClickListener {
            onManualClickListener.launchManualDetail(manualScene)
        }
    }

    private fun setInvalidLogic(){
        val cardManual = binding.cardManual
        // Replaces the top-right icon with the attention glyph, drawn in the style chosen in init.
        TYIconfontTextViewUtils.setIconfont(cardManual.mTvRightTopIcon,iconfontStyle, "smart_card_attention_IC4_N3")
        cardManual.setActionNum(cardManual.context.getString(R.string.ty_scene_invalid_tip))
    }

    private fun setNormalLogic(manualScene: NormalScene){
        val cardManual = binding.cardManual
        // Prefix that gives parseColor a leading '#'. "FF8800" becomes "#FF8800", and "#FF8800"
        // gets no prefix. The branches below check for an empty colour before using it.
        val display = if (manualScene.displayColor?.contains("#") == true) {
            ""
        } else {
            "#"
        }
        val featureBean =
            UIConfigUtil.getFeatureBean("sceneOneClick", OneClickGoItemViewFeatureBean::class.java)
        if (featureBean != null) {
            // Style 1 only tints the icon and leaves the background untouched. Any other value
            // paints the background and tints the icon white.
            if (featureBean.iconColorStyle == 1) {
                cardManual.setSdvIcon(manualScene.coverIcon)
                if (!TextUtils.isEmpty(manualScene.displayColor)) {
                    // Color.parseColor throws IllegalArgumentException if the string is malformed.
                    val color = Color.parseColor(display + manualScene.displayColor)
                    cardManual.sdvIcon.setColorFilter(color, PorterDuff.Mode.SRC_IN)
                } else {
                    cardManual.sdvIcon.clearColorFilter()
                }
            } else {
                if (TextUtils.isEmpty(manualScene.displayColor)) {
                    // Picks an index from 0 to 11, so scene_bg must hold at least 12 entries or
                    // colors[i] throws.
                    val i = SecureRandom().nextInt(12)
                    val colors = cardManual.resources.getStringArray(R.array.scene_bg)
                    cardManual.setBackgroundColor(Color.parseColor(colors[i]))
                } else {
                    cardManual.setBackgroundColor(Color.parseColor(display + manualScene.displayColor))
                }
                if (!TextUtils.isEmpty(manualScene.coverIcon)) {
                    cardManual.setSdvIcon(manualScene.coverIcon)
                    cardManual.sdvIcon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
                }
            }
        } else {
            // With no feature config, this takes the same background-fill path as a non-1
            // iconColorStyle.
            if (TextUtils.isEmpty(manualScene.displayColor)) {
                val i = SecureRandom().nextInt(12)
                val colors = cardManual.resources.getStringArray(R.array.scene_bg)
                cardManual.setBackgroundColor(Color.parseColor(colors[i]))
            } else {
                cardManual.setBackgroundColor(Color.parseColor(display + manualScene.displayColor))
            }
            if (!TextUtils.isEmpty(manualScene.coverIcon)) {
                cardManual.setSdvIcon(manualScene.coverIcon)
                cardManual.sdvIcon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
            }
        }
        cardManual.setTitle(manualScene.name)
    }
}
