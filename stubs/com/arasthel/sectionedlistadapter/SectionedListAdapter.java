// Stand-in for the list library com.arasthel.sectionedlistadapter (not served on Maven Central):
// a RecyclerView adapter that lays out visible sections one after another.
package com.arasthel.sectionedlistadapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * View types: for section s, a header is 255 * (3s + 1), a footer 255 * (3s + 2) (both multiples of 255, so callers
 * can tell full-width rows), an item of section type t (0..253) is 255 * 3s + 1 + t.
 */
public class SectionedListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int STRIDE = 255;
    private final List<Section> sections = new ArrayList<>();

    public List<Section> getSections() {
        return Collections.unmodifiableList(sections);
    }

    public void addSection(Section section) {
        section.adapter = this;
        sections.add(section);
        notifyDataSetChanged();
    }

    public void addSections(List<? extends Section> newSections) {
        for (Section section : newSections) section.adapter = this;
        sections.addAll(newSections);
        notifyDataSetChanged();
    }

    public void removeAllSections() {
        for (Section section : sections) section.adapter = null;
        sections.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Section section : sections) count += section.rowCount();
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        for (int s = 0; s < sections.size(); s++) {
            Section section = sections.get(s);
            int rows = section.rowCount();
            if (position < rows) {
                if (section.getHasHeader() && position == 0) return STRIDE * (3 * s + 1);
                if (section.getHasFooter() && position == rows - 1) return STRIDE * (3 * s + 2);
                return STRIDE * 3 * s + 1 + section.getItemViewType(position - (section.getHasHeader() ? 1 : 0));
            }
            position -= rows;
        }
        throw new IndexOutOfBoundsException("No row at " + position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Section section = sections.get(viewType / STRIDE / 3);
        switch (viewType / STRIDE % 3) {
            case 1: return section.createHeaderViewHolder(parent);
            case 2: return section.createFooterViewHolder(parent);
            default: return section.createItemViewHolder(parent, viewType % STRIDE - 1);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder(holder, position, new ArrayList<>());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        for (Section section : sections) {
            int rows = section.rowCount();
            if (position < rows) {
                if (section.getHasHeader() && position == 0) section.bindHeaderViewHolder(holder);
                else if (section.getHasFooter() && position == rows - 1) section.bindFooterViewHolder(holder);
                else section.bindItemViewHolder(position - (section.getHasHeader() ? 1 : 0), holder, payloads);
                return;
            }
            position -= rows;
        }
    }

    /** Adapter position of the first row of section (header if it has one). */
    int sectionStart(Section section) {
        int start = 0;
        for (Section s : sections) {
            if (s == section) return start;
            start += s.rowCount();
        }
        throw new IllegalArgumentException("Section not in this adapter");
    }
}
