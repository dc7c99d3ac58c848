// Stands in for the vendor gallery bundle's API: told when a preview action is picked for a photo.
package com.tuya.smart.gallerypick.preview.listener;

import android.app.Activity;

import com.tuya.smart.gallerypick.bean.PhotoInfo;

public interface IPreviewItemClickListener {
    void onActionItemClick(Activity context, int position, PhotoInfo photoInfo);
}
