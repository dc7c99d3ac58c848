// Stands in for the home bundle's guide-mask view/presenter contract (Java: its implementers declare
// the platform-typed members both nullable and non-null).
package com.tuya.smart.homepage.mask.api;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.tuya.smart.homepage.mask.GuideMaskLayer;
import com.tuya.smart.homepage.mask.GuideView;
import com.tuya.smart.homepage.mask.Priority;

import java.util.Map;

public interface MaskContract {

    interface Presenter {
        void start();

        void requestShowGuideMaskLayer();
    }

    interface View<P extends Presenter> {
        void setPresenter(P presenter);

        /** The anchors to guide, each with the builder of its guide view, and their priority. */
        Map<GuideView.Builder, Priority> anchorViewMap();

        void onShowGuideMaskLayer(GuideMaskLayer guideMaskLayer);

        void onGuideClicked(android.view.View clickedView);

        Activity activity();

        Fragment fragment();

        Context context();
    }
}
