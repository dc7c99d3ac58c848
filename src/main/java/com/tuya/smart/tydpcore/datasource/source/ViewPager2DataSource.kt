/*
 * Data source whose getDataSource builds a new, empty Page2ChangeCallback on each call, for
 * AbstractShareDataSource to hand out.
 */
package com.tuya.smart.tydpcore.datasource.source

import com.tuya.smart.tydpcore.datasource.AbstractShareDataSource

class ViewPager2DataSource : AbstractShareDataSource<Page2ChangeCallback, String>() {
    override fun getDataSource(): Page2ChangeCallback {
        return Page2ChangeCallback()
    }
}
