/*
 * Gives app-wide static access to strings, HTML text, drawables, colors, fonts and the locale
 * through one Context taken from the Koin root scope. When that Context is null, lookups return an
 * empty string, null or Color.TRANSPARENT instead of throwing. Formatted string lookups catch
 * formatting failures, log a BrokenTranslations event with the resource name and locale, and fall
 * back to the unformatted string.
 */
package com.tordeto.create.utils

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.text.Html
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.FontRes
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.LocaleListCompat
import com.tordeto.create.domain.analytics.AnalyticsEvent
import com.tordeto.create.domain.analytics.AnalyticsManager
import org.koin.core.KoinComponent
import org.koin.core.inject
import java.util.Locale

object ResourcesWrapper: KoinComponent {
    /**
     * Read once, when the object is first used, so the Context must be registered in Koin before
     * that or every lookup stays empty.
     */
    private var context = getKoin().scopeRegistry.rootScope.getOrNull<Context>()
    private val analyticsManager: AnalyticsManager by inject()

    fun fromHtml(@StringRes id: Int, flags: Int = Html.FROM_HTML_MODE_COMPACT, vararg args: Any): CharSequence {
        // Newlines become <br /> because HTML parsing collapses plain line breaks into spaces.
        val htmlString = getString(id, *args)
            .replace("\n", "<br />")
        return Html.fromHtml(htmlString, flags)
    }

    fun fromHtml(@StringRes id: Int, flags: Int = Html.FROM_HTML_MODE_COMPACT): CharSequence {
        val htmlString = getString(id)
            .replace("\n", "<br />")
        // Trims one trailing newline left by parsing; the overload with format arguments does not.
        return Html.fromHtml(htmlString, flags).let { if (it.lastOrNull() == '\n') it.dropLast(1) else it }
    }

    fun getString(@StringRes id: Int, vararg args: Any): String {
        return try {
            context?.resources?.getString(id, *args) ?: ""
        } catch (e: Throwable) {
            // Formatting failed: report the broken translation and fall back to the unformatted string
            runCatching { context?.resources?.getResourceEntryName(id) }.onSuccess {
                val resourceName = it ?: ""
                // Only the first configured locale is reported, for example "de_DE", or an empty
                // string when unavailable.
                val locale = context?.resources?.configuration?.locales?.get(0)?.toString() ?: ""
                analyticsManager.log(AnalyticsEvent.BrokenTranslations(resourceName, locale))
            }
            context?.resources?.getString(id) ?: ""
        }
    }

    fun getString(@StringRes id: Int): String {
        return context?.resources?.getString(id) ?: ""
    }

    fun getDrawable(@DrawableRes id: Int): Drawable? = context?.let {
        ResourcesCompat.getDrawable(it.resources, id, it.theme)
    }

    @ColorInt
    fun getColor(@ColorRes id: Int) = context?.getColor(id) ?: Color.TRANSPARENT

    /**
     * References are followed, so data holds the final color; with a null theme the untouched
     * TypedValue's data, 0, is returned.
     */
    @ColorInt fun getThemeColor(@AttrRes id: Int, theme: Resources.Theme?): Int = TypedValue().let {
        theme?.resolveAttribute(id, it, true)
        it.data
    }

    /**
     * Resolves without following references, so data is a resource id that is then loaded as a
     * color state list.
     */
    fun getThemeColorStateList(@AttrRes id: Int, theme: Resources.Theme?): ColorStateList? = TypedValue().let {
        theme?.resolveAttribute(id, it, false)
        context?.getColorStateList(it.data)
    }

    fun getColorStateList(@ColorRes id: Int): ColorStateList? = context?.getColorStateList(id)

    fun getFont(@FontRes id: Int): Typeface? = context?.let { ResourcesCompat.getFont(it, id) }

    fun getCurrentLocale(): Locale? = LocaleListCompat.getAdjustedDefault().let {
        if (it.isEmpty) null else it.get(0)
    }

    /**
     * Shows the selected resource in the selected state and the unselected one otherwise; a
     * fadeDuration of 0 or less switches without fading.
     */
    fun makeSelectedDrawable(
        unselected: Int,
        selected: Int,
        fadeDuration: Int
    ): StateListDrawable {
        val drawable = StateListDrawable()
        drawable.addState(intArrayOf(android.R.attr.state_selected), getDrawable(selected))
        drawable.addState(intArrayOf(-android.R.attr.state_selected), getDrawable(unselected))
        if (fadeDuration > 0) {
            drawable.setEnterFadeDuration(fadeDuration)
            drawable.setExitFadeDuration(fadeDuration)
        }
        return drawable
    }
}
