/*
 * Wraps one view, keeping its concrete View subtype as the type parameter.
 */
package com.tordeto.create.extensions

import android.view.View

class ViewBindings<V : View>(val view: V)
