// Stands in for the vendor index-select kit's picker of an activity (one per activity): its
// options (sorted by section), title, search and locate settings, the located option, and the
// dialog it shows under the tag "CityPicker".
package com.tuya.smart.index.select;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.tuya.smart.index.select.api.ITYOptionCallback;
import com.tuya.smart.index.select.api.ITYOptionEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class CommonPicker {
    private static final String TAG = "CityPicker";
    private static final Map<FragmentActivity, CommonPicker> PICKERS = new WeakHashMap<>();

    private final FragmentActivity activity;
    private final List<ITYOptionEntity> options = new ArrayList<>();
    private ITYOptionEntity locatedCity;
    private boolean enableSearch, openLocation;
    private String title;
    private ITYOptionCallback callback;

    private CommonPicker(FragmentActivity activity) { this.activity = activity; }

    public static CommonPicker from(FragmentActivity activity) {
        CommonPicker picker = PICKERS.get(activity);
        if (picker == null) PICKERS.put(activity, picker = new CommonPicker(activity));
        return picker;
    }

    public void addAllOption(List<? extends ITYOptionEntity> list) {
        options.clear();
        options.addAll(list);
        Collections.sort(options, (a, b) -> String.valueOf(a.getSection()).compareTo(String.valueOf(b.getSection())));
    }

    List<ITYOptionEntity> getOptions() { return options; }

    public ITYOptionEntity getLocatedCity() { return locatedCity; }

    public void setLocatedCity(ITYOptionEntity city) { locatedCity = city; }

    public void locateComplete(ITYOptionEntity city, int code) {
        locatedCity = city;
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(TAG);
        if (fragment instanceof IndexSelectDialogFragment) ((IndexSelectDialogFragment) fragment).updateLocated();
    }

    boolean isEnableSearch() { return enableSearch; }

    public void setEnableSearch(boolean enable) { enableSearch = enable; }

    public boolean isOpenLocation() { return openLocation; }

    public void setOpenLocation(boolean open) { openLocation = open; }

    String getTitle() { return title; }

    public void setTitle(String title) { this.title = title; }

    ITYOptionCallback getCallback() { return callback; }

    public void setOnPickListener(ITYOptionCallback callback) { this.callback = callback; }

    void pick(int position, ITYOptionEntity option) {
        if (callback != null) callback.onPickCallback(position, option);
    }

    public void show() {
        Fragment old = activity.getSupportFragmentManager().findFragmentByTag(TAG);
        if (old instanceof IndexSelectDialogFragment) ((IndexSelectDialogFragment) old).dismissAllowingStateLoss();
        IndexSelectDialogFragment dialog = new IndexSelectDialogFragment();
        dialog.setPicker(this);
        dialog.show(activity.getSupportFragmentManager(), TAG);
    }
}
