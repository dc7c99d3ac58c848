/*
 * Builds and shows a shortcut dialog from the bottom for a list of page beans, using
 * ShortCutContentViewManager as the content. With several beans the title is a tab strip over the
 * view pager. With one bean the title is plain, and a cancel/save footer is added when the bean
 * asks for one and the listener can take it. On dismiss, a ConfirmReturnListener receives the
 * values the pages cached as changed, keyed by page position.
 */
package com.tuya.smart.homepage.utils;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.graphics.Typeface;

import com.tuya.smart.api.service.MicroServiceManager;
import com.tuya.smart.commonbiz.api.iconfont.AbsIconFontService;
import com.tuya.smart.home.service.R;
import com.tuya.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;
import com.tuya.smart.uispecs.component.dialog.ContentViewpagerManager;
import com.tuya.smart.uispecs.component.dialog.FooterConfirmAndCancelManager;
import com.tuya.smart.uispecs.component.dialog.IDialogListener;
import com.tuya.smart.uispecs.component.dialog.ITitleManager;
import com.tuya.smart.uispecs.component.dialog.TitleManager;
import com.tuya.smart.uispecs.component.dialog.TitleTabManager;
import com.tuya.smart.uispecs.component.dialog.bean.AbsContentTypeViewBean;
import com.tuya.smart.uispecs.component.dialog.bean.ContentViewPagerBean;
import com.tuya.smart.uispecs.component.shortcutview.ShortcutDialogManager;
import com.tuya.smart.uispecs.component.shortcutview.api.ShortcutDialog;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Deprecated
public class ShortCutDialogUtil {

    public static ShortcutDialog showBottomTabDialog(Context ctx, boolean isColorful, final List<ContentViewPagerBean> contentViewPagerBeans, final IDialogListener listener) {


        // Any other context type or an empty bean list gives null and no dialog.
        if ((!(ctx instanceof Activity) && !(ctx instanceof Service))
                || contentViewPagerBeans.size() == 0) {
            return null;
        }

        ShortcutDialog dialog = null;

        ContentViewpagerManager contentViewpagerManager = null;
        ITitleManager titleManager = null;
        FooterConfirmAndCancelManager iFooterManager = null;

        // Several pages get a tab strip bound to the pager, one tab per bean, with no indicator
        // and no footer.
        if (contentViewPagerBeans.size() > 1) {
            contentViewpagerManager = new ShortCutContentViewManager(ctx, contentViewPagerBeans, isColorful, listener, true);
            TitleTabManager titleTabManager = null;

            // The tabs use the icon font from the micro service when one is registered, and the
            // default typeface otherwise.
            AbsIconFontService iconFontService = (AbsIconFontService) MicroServiceManager.getInstance().findServiceByInterface(AbsIconFontService.class.getName());
            Typeface iconFontTypeface = Typeface.DEFAULT;
            if (iconFontService != null) {
                iconFontTypeface = iconFontService.loadIconFont();
            }

            titleTabManager = new TitleTabManager(ctx, contentViewpagerManager.getViewpager(), contentViewPagerBeans.size(), false, iconFontTypeface);
            titleTabManager.setHasIndicator(false);
            titleManager = titleTabManager;

        } else {
            contentViewpagerManager = new ShortCutContentViewManager(ctx, contentViewPagerBeans, isColorful, listener, false);
            // A single page uses the first bean's title as a plain title.
            titleManager = new TitleManager(ctx, contentViewPagerBeans.get(0).getTitle(), false);
            boolean isShowFooter = contentViewPagerBeans.get(0).isShowFooter();


            // Without both conditions the footer manager stays null and the dialog has no footer.
            if (isShowFooter && listener instanceof BooleanConfirmAndCancelListener) {
                iFooterManager = new FooterConfirmAndCancelManager(ctx, ctx.getResources().getString(R.string.ty_cancel),
                        ctx.getResources().getString(R.string.save), (BooleanConfirmAndCancelListener) listener);
            }
        }


        // The built dialog may be null, which the check below handles.
        dialog = ShortcutDialogManager.Builder.create()
                .TitleBuild(titleManager)
                .ContentBuild(contentViewpagerManager)
                .FooterBuild(iFooterManager).isFromBottom(true).CancelBuild(true).BackCancelBuild(true).build().show(ctx);

        if (dialog != null) {
            // On dismiss only a ConfirmReturnListener is notified, through onCancel with a map
            // from page position to cached value. Pages whose currentObject is null, such as a
            // seek bar moved back to its first value, are left out, so the map can be empty.
            dialog.setOnDismissListener(closedDialog -> {
                if (listener instanceof FamilyDialogUtils.ConfirmReturnListener) {
                    Map<Integer, Object> valueMap = new HashMap<>();
                    for (ContentViewPagerBean bean : contentViewPagerBeans) {
                        /** Gets the cached value */
                        AbsContentTypeViewBean contentTypeViewBean = bean.getContentTypeViewBean();
                        if (contentTypeViewBean.getCurrentObject() != null) {
                            valueMap.put(contentTypeViewBean.getPosition(), contentTypeViewBean.getCurrentObject());
                        }
                    }
                    ((FamilyDialogUtils.ConfirmReturnListener) listener).onCancel(valueMap);
                }
            });
        }

        return dialog;

    }
}
