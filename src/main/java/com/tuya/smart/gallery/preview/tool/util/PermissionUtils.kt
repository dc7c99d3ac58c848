/*
 * Declares an empty singleton object with no members.
 */
package com.tuya.smart.gallery.preview.tool.util

object PermissionUtils
