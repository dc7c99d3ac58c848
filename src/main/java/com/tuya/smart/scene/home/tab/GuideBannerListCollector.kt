// The scene bundle's collector of the tab's guide banners (absent from the repo, written from its
// caller): a loaded list shows the guide layer.
package com.tuya.smart.scene.home.tab

import com.tuya.smart.scene.model.ext.BannerList
import kotlinx.coroutines.flow.FlowCollector

class GuideBannerListCollector(private val fragment: SceneViewPagerFragment) : FlowCollector<BannerList?> {
    override suspend fun emit(value: BannerList?) {
        value?.let { fragment.showGuideBannerLayer(it.list) }
    }
}
