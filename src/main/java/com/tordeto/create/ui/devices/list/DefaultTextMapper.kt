/*
 * Replaces a null string with "--"; any non-null text, even an empty one, passes through
 * unchanged.
 */
package com.tordeto.create.ui.devices.list

import androidx.arch.core.util.Function

private class DefaultTextMapper : Function<String?, String?> {
  override fun apply(input: String?): String = input ?: "--"
}
