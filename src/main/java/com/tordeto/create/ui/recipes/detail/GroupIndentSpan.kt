package com.tordeto.create.ui.recipes.detail

import android.text.style.LeadingMarginSpan

/**
 * Indents a group header of the ingredients or instructions by [leadWidth] on every line.
 */
internal class GroupIndentSpan(leadWidth: Int) : LeadingMarginSpan.Standard(leadWidth)
