// Stand-in for the scene SDK's mutable action lists as the no-gateway editor edits them in place
// (the SDK hands a scene's actions out as array lists; the stand-in model types them as lists).
package com.tuya.smart.scene.construct.detail

internal fun <T> List<T>.remove(element: T): Boolean = (this as MutableList<T>).remove(element)

internal fun <T> List<T>.add(element: T): Boolean = (this as MutableList<T>).add(element)

internal fun <T> List<T>.add(index: Int, element: T) = (this as MutableList<T>).add(index, element)
