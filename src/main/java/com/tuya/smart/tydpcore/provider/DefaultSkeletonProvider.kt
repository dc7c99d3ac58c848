/*
 * Provider for one skeleton placeholder row that plays an animation named in the "Skeleton" config
 * object. When no animation applies, it shows a plain loading layout instead. Each read of adapter
 * runs getAnimJson again, which picks one of four config keys by device type and dark mode. The
 * chosen asset folder and animation name go into a new adapter, which sets up and starts the
 * animation while creating the view holder, so binding has nothing to do.
 */
package com.tuya.smart.tydpcore.provider

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.theme.TyTheme
import com.tuya.smart.theme.util.NightModeUtil
import com.tuya.smart.tydpcore.R
import com.tuya.smart.tydpcore.provider.base.AbstractDPCProvider
import com.tuya.smart.tydpcore.view.CustomLottieAnimationView
import com.tuyasmart.stencil.utils.PadUtil

class DefaultSkeletonProvider : AbstractDPCProvider() {

    /**
     * The config and theme are read again on every access, so an adapter built after a theme
     * change gets the matching animation.
     */
    override val adapter: RecyclerView.Adapter<*>
        get() = DefaultSkeletonAdapter(mContext, getAnimJson())

    override fun reloadProvider() {
        if (miContainer != null) {
            miContainer!!.refreshProvider(this)
        }
    }

    // Returns the image assets folder and the animation matching device type and theme
    private fun getAnimJson(): Pair<String?, String?> {
        // Null when there is no ext param, config or "Skeleton" object. Every lookup below then
        // yields null, and the adapter falls back to the loading layout.
        val json = mExtParam?.config?.getJSONObject("Skeleton")

        var phoneAnim = json?.getString("phone")
        val padAnim = json?.getString("pad")
        val phoneDarkAnim = json?.getString("phoneDark")
        val padDarkAnim = json?.getString("padDark")
        val folder = json?.getString("imageAssetsFolder")

        // If PadUtil.isPad throws, the device is treated as a phone.
        val isPad = runCatching {
            PadUtil.isPad()
        }.getOrDefault(false)

        // phoneAnim is reused to hold the chosen name. For example, a pad in dark mode takes
        // "padDark". If the selected key is absent, the result is null and no animation plays,
        // even when another of the keys is set.
        phoneAnim = if (isPad) {
            if (isDarkMode()) padDarkAnim else padAnim
        } else {
            if (isDarkMode()) phoneDarkAnim else phoneAnim
        }
        // The pair is (folder, animation name); either may be null.
        return Pair(folder, phoneAnim)
    }

    private fun isDarkMode(): Boolean {
        // Any exception while reading the mode counts as mode 0, which is not dark.
        val mode = try {
            TyTheme.getAppUiMode()
        } catch (e: Exception) {
            0
        }

        // 1: dark, 3: follows the system night mode
        return when (mode) {
            1 -> true
            3 -> NightModeUtil.isSystemNightYesMode()
            else -> false
        }
    }

    override fun bindData(adapter: RecyclerView.Adapter<*>) {

    }

    class DefaultSkeletonAdapter(
        val context: Context?,
        private val pair: Pair<String?, String?>
    ) : RecyclerView.Adapter<DefaultSkeletonHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DefaultSkeletonHolder {
            // Inflated with the context captured when the adapter was made, not with the parent's
            // context.
            val view = LayoutInflater.from(context)
                .inflate(R.layout.layout_dpc_skeleton, parent, false)

            val view1 = view.findViewById<CustomLottieAnimationView>(R.id.animation)
            val layout1 = view.findViewById<FrameLayout>(R.id.layoutLoading)
            val folder = pair.first
            val anim = pair.second
            // Without an animation name, only the static loading frame is shown and the animation
            // view is hidden.
            if (anim == null) {
                view1.visibility = View.GONE
                layout1.visibility = View.VISIBLE
            } else {
                view1.visibility = View.VISIBLE
                layout1.visibility = View.GONE
                view1.repeatCount = -1
                view1.repeatMode = 1
                // The animation and asset folder are both set before playAnimation, so playback
                // starts with them in place.
                view1.setAnimation(anim)
                // Null when "imageAssetsFolder" is missing from the config.
                view1.setImageAssetsFolder(folder)
                view1.playAnimation()
            }

            // All setup happens here, once per holder; a recycled holder keeps its running
            // animation.
            return DefaultSkeletonHolder(view)
        }

        override fun onBindViewHolder(holder: DefaultSkeletonHolder, position: Int) {

        }

        override fun getItemCount(): Int {
            // The whole skeleton is a single row.
            return 1
        }

    }

    class DefaultSkeletonHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
