// Stands in for the vendor list kit (uispec list): its operator makes a text row's view tell the
// listener held at click time which bean was clicked.
package com.tuya.smart.uispec.list.plug.text.clickable;

import com.tuya.smart.uispec.list.operate.IOperator;
import com.tuya.smart.uispec.list.plug.text.AbsTextViewHolder;
import com.tuya.smart.uispec.list.plug.text.OnTextItemClickListener;

public class Clickable implements IClickAble {
    private OnTextItemClickListener mListener;

    @Override
    public IOperator<?> generateOperator() {
        return (IOperator<AbsTextViewHolder<?>>) holder -> holder.itemView.setOnClickListener(v -> {
            if (mListener != null) mListener.onItemClick(holder.getBean());
        });
    }

    @Override
    public void setOnTextItemClickListener(OnTextItemClickListener listener) {
        mListener = listener;
    }
}
