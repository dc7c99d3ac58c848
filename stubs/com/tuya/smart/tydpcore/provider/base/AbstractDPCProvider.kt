// Stands in for the vendor page-container kit's provider base (absent from the repo): a block of a
// page container, created with the container's context, the container and its config; it gives the
// container its adapter, fills it, reloads with the page and follows the host's lifecycle.
package com.tuya.smart.tydpcore.provider.base

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.tydpcore.bean.ExtParam
import com.tuya.smart.tydpcore.container.base.IContainer

abstract class AbstractDPCProvider {
    protected var mContext: Context? = null
    protected var mIContainer: IContainer? = null
    protected var mExtParam: ExtParam? = null

    /** The container, as the kit's default providers name it. */
    protected val miContainer: IContainer?
        get() = mIContainer

    open fun onCreate(context: Context?, iContainer: IContainer?, extParam: ExtParam) {
        mContext = context
        mIContainer = iContainer
        mExtParam = extParam
    }

    open fun onViewCreated() {}

    open fun onStart() {}

    open fun onResume() {}

    open fun onPause() {}

    open fun onStop() {}

    open fun onDestroy() {}

    open fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}

    abstract val adapter: RecyclerView.Adapter<*>

    abstract fun bindData(adapter: RecyclerView.Adapter<*>)

    /** Reloads on the container's reload; the first round says whether it is the page's first load. */
    open fun reloadProvider(isFirstLoad: Boolean) {}

    abstract fun reloadProvider()
}
