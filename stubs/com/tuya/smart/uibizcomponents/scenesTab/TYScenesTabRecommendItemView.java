// Stands in for the vendor UI kit's scene-tab recommendation tile (absent from the repo): a
// recommended scene's icon, a title, its name and a delete ("not interested") button.
package com.tuya.smart.uibizcomponents.scenesTab;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.facebook.drawee.view.SimpleDraweeView;

public class TYScenesTabRecommendItemView extends LinearLayout {
    private final SimpleDraweeView sceneIcon;
    private final TextView titleView, contentView;
    private final ImageView deleteView;
    private Uri sceneIconImageURI;
    private OnClickListener deleteListener;

    public TYScenesTabRecommendItemView(Context context) { this(context, null); }

    public TYScenesTabRecommendItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        sceneIcon = new SimpleDraweeView(context);
        addView(sceneIcon, new LayoutParams(size, size));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        titleView = new TextView(context);
        contentView = new TextView(context);
        texts.addView(titleView);
        texts.addView(contentView);
        addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        deleteView = new ImageView(context);
        deleteView.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        deleteView.setContentDescription("Delete");
        addView(deleteView, new LayoutParams(size, size));
    }

    public Uri getSceneIconImageURI() { return sceneIconImageURI; }

    public void setSceneIconImageURI(Uri uri) {
        sceneIconImageURI = uri;
        sceneIcon.setImageURI(uri);
    }

    public String getSceneTitle() { return titleView.getText().toString(); }

    public void setSceneTitle(String title) { titleView.setText(title); }

    public String getSceneContent() { return contentView.getText().toString(); }

    public void setSceneContent(String content) { contentView.setText(content); }

    public OnClickListener getScenceDeleteOnClickListener() { return deleteListener; }

    public void setScenceDeleteOnClickListener(OnClickListener listener) {
        deleteListener = listener;
        deleteView.setOnClickListener(listener);
    }
}
