/*
 * Holds a list of image URLs and the index of the selected one.
 */
package com.tuya.smart.gallery.preview.bean

class PicsBean {
    var selectIndex: Int = 0;
    var urls: List<String>? = null;
}
