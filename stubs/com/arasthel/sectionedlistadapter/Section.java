// Stand-in for the list library com.arasthel.sectionedlistadapter (not served on Maven Central):
// one section of a SectionedListAdapter (optional header, items, optional footer).
// Java so that Kotlin subclasses may declare the payloads of bindItemViewHolder as List<Any> or List<Any>?.
package com.arasthel.sectionedlistadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class Section {

    SectionedListAdapter adapter;
    private boolean visible = true;
    private boolean hasHeader;
    private boolean hasFooter;
    private int headerLayoutId;
    private int defaultItemLayoutId;

    /** Item changes reported relative to this section, passed on to the adapter (e.g. from DiffUtil). */
    private final ListUpdateCallback updateCallback = new ListUpdateCallback() {
        @Override public void onInserted(int position, int count) {
            if (isShown()) adapter.notifyItemRangeInserted(firstItemPosition() + position, count);
        }
        @Override public void onRemoved(int position, int count) {
            if (isShown()) adapter.notifyItemRangeRemoved(firstItemPosition() + position, count);
        }
        @Override public void onMoved(int fromPosition, int toPosition) {
            if (isShown()) adapter.notifyItemMoved(firstItemPosition() + fromPosition, firstItemPosition() + toPosition);
        }
        @Override public void onChanged(int position, int count, Object payload) {
            if (isShown()) adapter.notifyItemRangeChanged(firstItemPosition() + position, count, payload);
        }
    };

    public abstract int getSectionItemCount();

    public abstract RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int itemViewType);

    /** payloads is empty for a full bind. */
    public abstract void bindItemViewHolder(int index, RecyclerView.ViewHolder viewHolder, List<Object> payloads);

    /** The type of item [position] (0..253); 0 unless overridden. */
    public int getItemViewType(int position) {
        return 0;
    }

    public RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent) {
        return new RecyclerView.ViewHolder(createHeaderView(parent)) { };
    }

    public void bindHeaderViewHolder(RecyclerView.ViewHolder viewHolder) { }

    public RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent) {
        return new RecyclerView.ViewHolder(createFooterView(parent)) { };
    }

    public void bindFooterViewHolder(RecyclerView.ViewHolder viewHolder) { }

    /** The default item layout inflated into parent (not attached), or null when none is set. */
    public View createDefaultItemView(ViewGroup parent) {
        return inflate(defaultItemLayoutId, parent);
    }

    public View createHeaderView(ViewGroup parent) {
        return inflate(headerLayoutId, parent);
    }

    /** No footer view unless overridden. */
    public View createFooterView(ViewGroup parent) {
        return null;
    }

    private static View inflate(int layoutId, ViewGroup parent) {
        return layoutId == 0 ? null : LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }

    public boolean isVisible() {
        return visible;
    }

    /** A hidden section takes no rows; changing it refreshes the whole list. */
    public void setVisible(boolean visible) {
        if (this.visible == visible) return;
        this.visible = visible;
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    public boolean getHasHeader() {
        return hasHeader;
    }

    public void setHasHeader(boolean hasHeader) {
        this.hasHeader = hasHeader;
    }

    public boolean getHasFooter() {
        return hasFooter;
    }

    public void setHasFooter(boolean hasFooter) {
        this.hasFooter = hasFooter;
    }

    public int getHeaderLayoutId() {
        return headerLayoutId;
    }

    public void setHeaderLayoutId(@LayoutRes int headerLayoutId) {
        this.headerLayoutId = headerLayoutId;
    }

    public int getDefaultItemLayoutId() {
        return defaultItemLayoutId;
    }

    public void setDefaultItemLayoutId(@LayoutRes int defaultItemLayoutId) {
        this.defaultItemLayoutId = defaultItemLayoutId;
    }

    public ListUpdateCallback getUpdateCallback() {
        return updateCallback;
    }

    /** Rebinds items start .. start + count - 1 of this section. */
    public void notifyItemsChanged(int start, int count) {
        if (isShown() && count > 0) adapter.notifyItemRangeChanged(firstItemPosition() + start, count);
    }

    public void notifyHeaderChanged() {
        if (isShown() && hasHeader) adapter.notifyItemChanged(adapter.sectionStart(this));
    }

    /** Rows this section takes in the adapter. */
    int rowCount() {
        return visible ? (hasHeader ? 1 : 0) + getSectionItemCount() + (hasFooter ? 1 : 0) : 0;
    }

    private boolean isShown() {
        return adapter != null && visible;
    }

    private int firstItemPosition() {
        return adapter.sectionStart(this) + (hasHeader ? 1 : 0);
    }
}
