// Stands in for the vendor home bundle's pop-up queue: one pop-up shows at a time, the rest wait by priority
// (higher first, then in order); a pop-up that cannot show when its turn comes is dropped.
package com.tuya.smart.homepage.popview;

import com.tuya.smart.homepage.popview.api.PopViewParam;

import java.util.ArrayList;
import java.util.List;

public final class PopViewManager {
    private static final PopViewManager INSTANCE = new PopViewManager();

    public static PopViewManager getInstance() { return INSTANCE; }

    private final List<PopViewParam> waiting = new ArrayList<>();
    private PopViewParam showing;

    /** The pop-up showing now, or null. */
    public PopViewParam getShowingDialog() { return showing; }

    public void show(PopViewParam param) {
        int i = 0;
        while (i < waiting.size() && waiting.get(i).getPriority() >= param.getPriority()) i++;
        waiting.add(i, param);
        if (showing == null) next();
    }

    private void next() {
        while (showing == null && !waiting.isEmpty()) {
            PopViewParam param = waiting.remove(0);
            param.getPopView().setOnDismissListener(isCrowdOut -> {
                if (showing == param) {
                    showing = null;
                    next();
                }
            });
            showing = param;
            if (param.getPopView().isCanShow()) {
                param.getPopView().show();
            } else if (showing == param) {
                showing = null;
            }
        }
    }
}
