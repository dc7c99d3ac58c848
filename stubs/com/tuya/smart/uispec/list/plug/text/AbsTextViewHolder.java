// Stands in for the vendor list kit (uispec list): a view holder showing a TextBean; it keeps the bean
// it was last bound to.
package com.tuya.smart.uispec.list.plug.text;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class AbsTextViewHolder<T extends TextBean> extends RecyclerView.ViewHolder {
    protected T mBean;

    public AbsTextViewHolder(View itemView) {
        super(itemView);
    }

    public void update(T bean) {
        mBean = bean;
    }

    public T getBean() { return mBean; }
}
