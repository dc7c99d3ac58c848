// Stands in for the vendor UI kit's quick-control dialog: built from its title, pages and footer, shown at the
// bottom of the screen or in its middle, closed by a touch outside or by back as the builder says.
package com.tuya.smart.uispecs.component.shortcutview;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import com.tuya.smart.uispecs.component.dialog.ContentViewpagerManager;
import com.tuya.smart.uispecs.component.dialog.FooterConfirmAndCancelManager;
import com.tuya.smart.uispecs.component.dialog.ITitleManager;
import com.tuya.smart.uispecs.component.shortcutview.api.ShortcutDialog;

public class ShortcutDialogManager {
    private final Builder builder;

    private ShortcutDialogManager(Builder builder) {
        this.builder = builder;
    }

    public ShortcutDialog show(Context context) {
        ShortcutDialog dialog = new ShortcutDialog(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        if (builder.title != null) root.addView(builder.title.getContentView());
        if (builder.content != null) {
            int height = (int) (240 * context.getResources().getDisplayMetrics().density);
            root.addView(builder.content.getContentView(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        }
        if (builder.footer != null) {
            root.addView(builder.footer.getContentView());
            builder.footer.attach(dialog);
        }
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(builder.cancel);
        dialog.setCancelable(builder.backCancel);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(builder.fromBottom ? Gravity.BOTTOM : Gravity.CENTER);
        }
        dialog.show();
        return dialog;
    }

    public static class Builder {
        private ITitleManager title;
        private ContentViewpagerManager content;
        private FooterConfirmAndCancelManager footer;
        private boolean fromBottom, cancel, backCancel;

        public static Builder create() {
            return new Builder();
        }

        public Builder TitleBuild(ITitleManager title) { this.title = title; return this; }

        public Builder ContentBuild(ContentViewpagerManager content) { this.content = content; return this; }

        public Builder FooterBuild(FooterConfirmAndCancelManager footer) { this.footer = footer; return this; }

        public Builder isFromBottom(boolean fromBottom) { this.fromBottom = fromBottom; return this; }

        public Builder CancelBuild(boolean cancel) { this.cancel = cancel; return this; }

        public Builder BackCancelBuild(boolean backCancel) { this.backCancel = backCancel; return this; }

        public ShortcutDialogManager build() {
            return new ShortcutDialogManager(this);
        }
    }
}
