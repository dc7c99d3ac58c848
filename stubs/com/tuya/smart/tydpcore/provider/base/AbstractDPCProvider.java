// Stands in for the vendor page-container kit's provider base (absent from the repo): a block of a
// page container, created with the container's context, the container and its config; it gives the
// container its adapter, fills it, and reloads or ends with the page.
package com.tuya.smart.tydpcore.provider.base;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import com.tuya.smart.tydpcore.bean.ExtParam;
import com.tuya.smart.tydpcore.container.base.IContainer;

public abstract class AbstractDPCProvider {
    protected Context mContext;
    protected IContainer mIContainer;

    public void onCreate(Context context, IContainer iContainer, ExtParam extParam) {
        mContext = context;
        mIContainer = iContainer;
    }

    public void onDestroy() {
    }

    public abstract RecyclerView.Adapter<?> getAdapter();

    public abstract void bindData(RecyclerView.Adapter<?> adapter);

    public abstract void reloadProvider();
}
