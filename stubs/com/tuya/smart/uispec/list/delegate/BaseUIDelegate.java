// Stands in for the vendor list kit (uispec list): one row kind of a delegate list: which beans it
// shows, its layout, its view holder and the operator run on each holder it makes.
package com.tuya.smart.uispec.list.delegate;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.uispec.list.bean.IUIItemBean;
import com.tuya.smart.uispec.list.operate.IOperator;

public abstract class BaseUIDelegate<B extends IUIItemBean, VH extends RecyclerView.ViewHolder> {
    protected final Context mContext;

    public BaseUIDelegate(Context context) {
        mContext = context;
    }

    public abstract boolean isUIItemBeanYouT(IUIItemBean bean);

    public abstract int getLayoutResId();

    public abstract void updateViewHolder(VH viewHolder, B dataBean);

    public abstract VH generateViewHolder(View view);

    public abstract IOperator<?> generateOperator();
}
