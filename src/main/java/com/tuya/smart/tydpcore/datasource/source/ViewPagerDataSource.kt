/*
 * Each getDataSource call returns a new PagerWrapper and never null, although the signature allows
 * null.
 */
package com.tuya.smart.tydpcore.datasource.source

import com.tuya.smart.tydpcore.datasource.AbstractShareDataSource

class ViewPagerDataSource : AbstractShareDataSource<PagerWrapper, String>() {
    override fun getDataSource(): PagerWrapper? {
        return PagerWrapper()
    }
}
