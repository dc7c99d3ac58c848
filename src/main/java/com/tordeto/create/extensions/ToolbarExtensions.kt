/*
 * Finds the toolbar child ImageButton whose drawable is the navigation icon; null without an icon,
 * and first throws if no child matches.
 */
package com.tordeto.create.extensions

import android.widget.ImageButton

import androidx.appcompat.widget.Toolbar
import androidx.core.view.children

internal fun Toolbar.getNavigationIconView() = if (navigationIcon == null) null else
    children.first { it is ImageButton && it.drawable == navigationIcon }
