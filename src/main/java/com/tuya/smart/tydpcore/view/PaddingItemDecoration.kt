/*
 * Pads the items of a RecyclerView whose ConcatAdapter holds one adapter per content provider. The
 * adapter index picks the provider in mContentProvider, so both must keep the same order. Padding
 * comes from the provider's cardPadding, or else the container's. Each module is padded as one
 * card.
 */
package com.tuya.smart.tydpcore.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONObject
import com.tuya.smart.tydpcore.bean.ConfigWrapper
import com.tuya.smart.tydpcore.bean.ExtParam
import com.tuya.smart.tydpcore.provider.base.AbstractDPCProvider
import com.tuya.smart.tydpcore.utils.theme.parse.DimenParser
import java.util.LinkedHashMap
import java.util.LinkedList

class PaddingItemDecoration(
    private val containerConfig: JSONObject?,
    private val concatAdapter: ConcatAdapter,
    private val mContentProvider: LinkedList<AbstractDPCProvider>,
    private val providerConfigMap: LinkedHashMap<AbstractDPCProvider, ConfigWrapper>
) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val adapterPosition = parent.getChildAdapterPosition(view)
        // With per-adapter counts [1, 3, 2], the running totals are 1, 4 and 6. Position 2 falls
        // in module 1, because 4 is the first total above 2.
        val itemCountList = concatAdapter.adapters.map { it.itemCount }.toList()
        // 寻找模块的顺序
        val moduleIndex = itemCountList.searchIndex { i, itemCount ->
            // 判断ItemCount并记录下来当前模块
            return@searchIndex (i > adapterPosition)
        }

        // This is -1 when the position lies past all adapters' combined count.
        if (moduleIndex == -1) {
            return
        }
        // 寻找到当前的模块
        val provider = mContentProvider[moduleIndex]
        val config = providerConfigMap[provider]

        // 没有该模块的配置
        if (config == null) {
            return
        }

        // 得到这个模块的offset
        val providerItemCount = itemCountList.subList(0, moduleIndex).sum()
        // 当前的模块的ItemCount
        val providerCount = itemCountList[moduleIndex]

        val extParam: ExtParam? = config.extParam
        // 处理padding
        val paddingRect =
            extParam?.config?.toPaddingRect() ?: this.containerConfig?.toPaddingRect() ?: Rect()

        // For [1, 3, 2], module 1 starts at 1 and has 3 items. Position 1 loses its bottom
        // padding, position 3 loses its top, and position 2 keeps only the sides.
        if (providerCount > 1) {
            if (adapterPosition == providerItemCount) {
                // 对于一个provider的第一个
                paddingRect.bottom = 0
                // toPaddingRect builds a new Rect on each call, so zeroing sides here does not
                // leak to other items.
                outRect.set(paddingRect)
            } else if (adapterPosition == (providerItemCount + providerCount - 1)) {
                paddingRect.top = 0
                outRect.set(paddingRect)
            } else {
                paddingRect.top = 0
                paddingRect.bottom = 0
                outRect.set(paddingRect)
            }
        } else {
            // 只有当个元素的时候
            outRect.set(paddingRect)
        }

    }

    /**
     * 根据padding的配置返回Rect
     */
    private fun JSONObject.toPaddingRect(): Rect? {
        val padding = this.getJSONObject("cardPadding")

        if (padding == null) {
            return null
        }

        // Each side goes through DimenParser, so a missing side is 0, and each side may be a dp
        // number or an @dimen key.
        val left = DimenParser.getDimen(padding.getString("left"))
        val top = DimenParser.getDimen(padding.getString("top"))
        val right = DimenParser.getDimen(padding.getString("right"))
        val bottom = DimenParser.getDimen(padding.getString("bottom"))

        return Rect(left, top, right, bottom)

    }

    /**
     * 顺序查找, 用于寻找指定位置的模块
     */
    private fun List<Int>.searchIndex(operation: (Int, Int) -> Boolean): Int {
        // index sums the counts, so operation receives each adapter's exclusive end position, and
        // the first match wins.
        var index = 0
        var target = -1
        for ((position, itemCount) in this.withIndex()) {
            index += itemCount
            val result = operation(index, itemCount)
            if (result) {
                // 满足条件，作为当前的模块
                target = position
                break
            }
        }

        return target

    }

}
