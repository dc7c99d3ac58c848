// Stands in for the vendor common bundle's icon-font API (none configured here): the icon font's typeface.
package com.tuya.smart.commonbiz.api.iconfont;

import android.graphics.Typeface;

import com.tuya.smart.api.service.MicroService;

public abstract class AbsIconFontService extends MicroService {
    public abstract Typeface loadIconFont();
}
