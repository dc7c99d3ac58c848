// Stands in for the vendor UI kit's scene-tab tile (absent from the repo): a scene's icon and name on
// a coloured tile, under the component name its UI config is looked up by.
package com.tuya.smart.uibizcomponents.scenesTab;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.facebook.drawee.view.SimpleDraweeView;

public class TYScenesTabItemView extends LinearLayout {
    private final SimpleDraweeView sceneIcon;
    private final TextView sceneTextView;

    public TYScenesTabItemView(Context context) { this(context, null); }

    public TYScenesTabItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        sceneIcon = new SimpleDraweeView(context);
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        addView(sceneIcon, new LayoutParams(size, size));
        sceneTextView = new TextView(context);
        sceneTextView.setMaxLines(2);
        addView(sceneTextView);
    }

    public String getComponentName() { return "scenesTabItem"; }

    public SimpleDraweeView getSceneIcon() { return sceneIcon; }

    public TextView getSceneTextView() { return sceneTextView; }

    public void setContent(String content) { sceneTextView.setText(content); }

    public void setIconImageURI(Uri uri) { sceneIcon.setImageURI(uri); }
}
