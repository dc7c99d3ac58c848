/*
 * Builds an optional HomeTheme for the home page from one of two sources: a JSON skin string from
 * PackConfig, which falls back to a string resource, or drawable resources looked up for each tab.
 * Both parsers return null rather than a partial theme when nothing usable is found. getIdentifier
 * backs the tab lookup by turning drawable names into ids, where 0 means not found.
 */
package com.tuya.smart.home.theme.api

import android.content.Context
import android.content.res.Resources
import com.alibaba.fastjson.JSON
import com.tuya.smart.appshell.config.TabConfig
import com.tuya.smart.tuyapackconfig.PackConfig

internal fun parseNgSkinTheme(resources: Resources): HomeTheme? {
    try {
        val ngSkinJson =
            PackConfig.getString("skin_theme", resources.getString(R.string.skin_theme))
        themeDebug("parse NG SKIN:$ngSkinJson")
        // A blank string gives null, and so does a JSON parse failure, which is caught below.
        if (ngSkinJson != null && ngSkinJson.isNotEmpty()) {
            return JSON.parseObject(ngSkinJson, HomeTheme::class.java)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return null
}

internal fun parseCustomTheme(context: Context, list: List<TabConfig>): HomeTheme? {
    val map = HashMap<String, String>()
    map["ty_device"] = "ty_home_background_image"
    map["ty_scene"] = "ty_scene_background_image"
    map["ty_personal"] = "ty_profile_background_image"
    map["ty_smart_tab"] = "ty_smart_background_image"
    map["ty_scene_light"] = "ty_light_background_image"

    // bgs keeps one entry per tab in list order, so index i matches tab i; a tab with no mapping
    // or no drawable gets an empty placeholder instead of being skipped.
    val bgs = ArrayList<String>()
    list.forEach {
        val key = map[it.name] ?: ""
        if (key.isNotEmpty()) {
            val resId = getIdentifier(context, key)
            if (resId != 0) {
                themeDebug("parse CUSTOM BG: res for key: ${it.name} : $resId")
                bgs.add("android.resource://${context.packageName}/$resId")
            } else {
                themeDebug("parse CUSTOM BG: no res for key: ${it.name}")
                bgs.add("")
            }
        } else {
            bgs.add("")
        }
    }
    // A theme is built only if at least one tab resolved. For example, tabs [ty_device, other]
    // where only the first resolves give [uri, ""] and a theme; all-empty entries give null.
    var empty = true
    bgs.forEach {
        if (it.isNotEmpty()) {
            empty = false
        }
    }
    if (!empty) {
        return HomeTheme().apply {
            startTime = "INFINITE"
            endTime = "INFINITE"
            darkBackgroundImageMaskColor = "#B23C3C3C"
            backgroundImages = bgs
            tabAlpha = 0.5f
            alpha = 0.5f
        }
    } else {
        return null
    }
}

/**
 * getIdentifier returns 0 when no drawable of that name exists in the app package, and any
 * exception is mapped to the same 0.
 */
internal fun getIdentifier(context: Context, name: String): Int {
    return try {
        context.resources.getIdentifier(name, "drawable", context.packageName)
    } catch (e: Exception) {
        0
    }
}
