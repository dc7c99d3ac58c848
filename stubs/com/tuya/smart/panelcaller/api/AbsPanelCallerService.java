// Stands in for the vendor smart-home SDK: the panel bundle's entry. Its panel is not here: opening a device's panel routes straight to
// the panel's "more" page ("panelMore" with extra_panel_dev_id), which the app's router opens.
package com.tuya.smart.panelcaller.api;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.tuya.smart.api.router.UrlBuilder;
import com.tuya.smart.api.router.UrlRouter;
import com.tuya.smart.api.service.MicroService;
import com.tuya.smart.sdk.bean.GroupBean;
import com.tuya.smart.sdk.bean.UiInfo;
import com.tuya.smart.standin.StandInStore;

public class AbsPanelCallerService extends MicroService {
    /** Checks that the user has this device; otherwise shows a tip. */
    public void goPanelWithCheckAndTip(Activity activity, String devId) {
        StandInStore s = StandInStore.get();
        if (s.visibleDevice(devId) == null) {
            Toast.makeText(activity, "Device not found", Toast.LENGTH_SHORT).show();
            return;
        }
        UrlBuilder builder = UrlRouter.makeBuilder(activity, "panelMore");
        builder.getParams().putString("extra_panel_dev_id", devId);
        UrlRouter.execute(builder);
    }

    /** Opens a product's own panel (route "panel" with the product id); no product panel is in this build. */
    public void goUniversalPanel(Context context, UiInfo uiInfo, String productId, long i18nTime, String devId, Bundle extras) {
        UrlBuilder builder = UrlRouter.makeBuilder(context, "panel");
        builder.getParams().putString("productId", productId);
        builder.getParams().putLong("i18nTime", i18nTime);
        if (extras != null) builder.getParams().putAll(extras);
        UrlRouter.execute(builder);
    }

    /** Handles the first click on a device card (true when it did, so the panel does not open). */
    public interface FirstClickDeal {
        boolean deal(Activity activity, String devId);
    }

    private FirstClickDeal firstClickDeal;

    public void insertFirstClickDeal(boolean first, FirstClickDeal deal) {
        if (first || firstClickDeal == null) firstClickDeal = deal;
    }

    /** As goPanelWithCheckAndTip(activity, devId), after the inserted first-click deal had its say. */
    public void goPanelWithCheckAndTip(Activity activity, String devId, Bundle extras) {
        if (firstClickDeal != null && firstClickDeal.deal(activity, devId)) return;
        goPanelWithCheckAndTip(activity, devId);
    }

    /** Opens a group's panel (route "group_panel" with the group id; no group panel is in this build). */
    public void goPanel(Activity activity, GroupBean group, boolean isAdmin) {
        UrlBuilder builder = UrlRouter.makeBuilder(activity, "group_panel");
        builder.getParams().putLong("groupId", group.getId());
        builder.getParams().putBoolean("isAdmin", isAdmin);
        UrlRouter.execute(builder);
    }

    /** Stops opening a panel still being prepared; this stand-in opens panels at once, so none is pending. */
    public void cancel() {
    }

    /** Opens a device's panel: here its "more" page (route "panelMore" with extra_panel_dev_id). */
    public void goPanel(Activity activity, com.tuya.smart.sdk.bean.DeviceBean device) {
        UrlBuilder builder = UrlRouter.makeBuilder(activity, "panelMore");
        builder.getParams().putString("extra_panel_dev_id", device.getDevId());
        UrlRouter.execute(builder);
    }
}
