// Stands in for the vendor index-select kit's picker dialog: a title, a search field filtering the
// options by name, the located option (or a locate button) and the options, sorted by section.
package com.tuya.smart.index.select;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.tuya.smart.index.select.api.ITYOptionEntity;
import com.tuya.smart.index.select.widget.SearchView;

import java.util.List;

public class IndexSelectDialogFragment extends DialogFragment {
    private CommonPicker picker;
    private SearchView searchView;
    private LinearLayout rows;
    private TextView locatedView;

    void setPicker(CommonPicker picker) { this.picker = picker; }

    public SearchView getSearchView() { return searchView; }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        if (picker == null) {
            dismissAllowingStateLoss();
            return root;
        }
        TextView title = new TextView(requireContext());
        title.setText(picker.getTitle());
        root.addView(title);
        searchView = new SearchView(requireContext());
        searchView.setVisibility(picker.isEnableSearch() ? View.VISIBLE : View.GONE);
        root.addView(searchView);
        if (picker.isOpenLocation()) {
            locatedView = new Button(requireContext());
            locatedView.setOnClickListener(v -> {
                if (picker.getLocatedCity() != null) {
                    picker.pick(-1, picker.getLocatedCity());
                    dismissAllowingStateLoss();
                } else if (picker.getCallback() != null) {
                    picker.getCallback().onLocateCallback();
                }
            });
            root.addView(locatedView);
            updateLocated();
        }
        ScrollView scroll = new ScrollView(requireContext());
        rows = new LinearLayout(requireContext());
        rows.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(rows);
        root.addView(scroll);
        showOptions("");
        searchView.getCommonClearEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) { showOptions(s.toString()); }
        });
        return root;
    }

    void updateLocated() {
        if (locatedView == null) return;
        ITYOptionEntity located = picker.getLocatedCity();
        locatedView.setText(located == null ? "Locate"
                : located.getOptionName() + (located.getOptionSubName() == null ? "" : located.getOptionSubName()));
    }

    private void showOptions(String query) {
        rows.removeAllViews();
        List<ITYOptionEntity> options = picker.getOptions();
        String section = null;
        for (int i = 0; i < options.size(); i++) {
            final ITYOptionEntity option = options.get(i);
            String name = option.getOptionName() == null ? "" : option.getOptionName();
            if (!name.toLowerCase().contains(query.toLowerCase())) continue;
            if (query.isEmpty() && !String.valueOf(option.getSection()).equals(section)) {
                section = String.valueOf(option.getSection());
                TextView header = new TextView(requireContext());
                header.setText(section);
                rows.addView(header);
            }
            TextView row = new TextView(requireContext());
            row.setText(name);
            final int position = i;
            row.setOnClickListener(v -> {
                picker.pick(position, option);
                dismissAllowingStateLoss();
            });
            rows.addView(row);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        if (picker != null && picker.getCallback() != null) picker.getCallback().onCancel();
    }
}
