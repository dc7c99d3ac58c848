/*
 * Builds the pages of a shortcut control dialog from device data points. For each control event
 * model it fetches the device's parse bean by UI id, finds the data point by id, then picks a
 * parser and a view bean from the point's type: a switch for bool, a seek bar or countdown for
 * value, a single-choice list for enum, and a colour bar for light strings. Each parser created is
 * appended to the caller's parser list in the same call that appends its page, so the two lists
 * grow together. A data-point lookup by id and a lenient string-to-int helper are also exposed.
 */
package com.tuya.smart.homepage.utils;

import android.text.TextUtils;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.commonbiz.bean.IBoolDpParseBean;
import com.tuya.smart.commonbiz.bean.IClientParseBean;
import com.tuya.smart.commonbiz.bean.IDpParseBean;
import com.tuya.smart.commonbiz.bean.IEnumDpParseBean;
import com.tuya.smart.commonbiz.bean.INumDpParseBean;
import com.tuya.smart.commonbiz.bean.IStringLightParseBean;
import com.tuya.smart.homepage.bean.DpFormula;
import com.tuya.smart.homepage.event.type.DpControlEventModel;
import com.tuya.smart.homepage.event.type.DpsControlEventModel;
import com.tuya.smart.homepage.model.DpStatusModel;
import com.tuya.smart.homepage.model.manager.FamilyHomeDataManager;
import com.tuya.smart.homepage.shortcut.BaseShortcutDataParser;
import com.tuya.smart.homepage.shortcut.BoolParser;
import com.tuya.smart.homepage.shortcut.ContentTypeSeekbarBeanEx;
import com.tuya.smart.homepage.shortcut.EnumParser;
import com.tuya.smart.homepage.shortcut.MessageTranslator;
import com.tuya.smart.homepage.shortcut.NumParser;
import com.tuya.smart.homepage.shortcut.StringLightParser;
import com.tuya.smart.homepage.shortcut.TranslatableNumParser;
import com.tuya.smart.homepage.view.bean.HomeItemUIBean;
import com.tuya.smart.uispecs.component.dialog.bean.ContentTypeCountDownBean;
import com.tuya.smart.uispecs.component.dialog.bean.ContentTypeEnum;
import com.tuya.smart.uispecs.component.dialog.bean.ContentTypeLightBean;
import com.tuya.smart.uispecs.component.dialog.bean.ContentTypeSeekBarBean;
import com.tuya.smart.uispecs.component.dialog.bean.ContentTypeSingleChooseBean;
import com.tuya.smart.uispecs.component.dialog.bean.ContentTypeSwitchBean;
import com.tuya.smart.uispecs.component.dialog.bean.ContentViewPagerBean;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public final class ShortcutDialogDataUtil {

    /**
     * Holds only static helpers, so instances are blocked.
     */
    private ShortcutDialogDataUtil() {
    }

    /**
     * Tag for the debug logs written while converting.
     */
    private static final String TAG = "ShortcutDialogDataUtil";

    /**
     * Fills one shared page list, passing the caller's parser list along, in model order. Models
     * whose point type yields no page are skipped, so the result can be shorter than the model
     * list and page positions need not match model positions.
     */
    public static List<ContentViewPagerBean> convertDialogData(DpStatusModel mDpStatusModel, DpsControlEventModel models, List<BaseShortcutDataParser> dpParsers) {
        ArrayList<ContentViewPagerBean> list = new ArrayList<>();
        int size = models.getModels().size();
        for (int i = 0; i < size; i++) {
            DpControlEventModel model = models.getModels().get(i);
            convertDialogData(model.getHomeItemUIBean(), mDpStatusModel, dpParsers, list, model);
        }
        return list;
    }

    /**
     * Appends at most one page and one parser, and returns the same list it was given. The device
     * parse bean and the data point must both exist, because the lookup result is used without a
     * null check.
     */
    public static List<ContentViewPagerBean> convertDialogData(HomeItemUIBean homeItemUIBean, DpStatusModel mDpStatusModel, List<BaseShortcutDataParser> dpParsers, List<ContentViewPagerBean> contentViewPagerBeans, DpControlEventModel model) {
        IClientParseBean dataParseBean = mDpStatusModel.getDeviceParseBean(model.getUiId());
        IDpParseBean dpParseBean = getDpParseBean(dataParseBean, model.getDpId());
        ContentViewPagerBean contentViewPagerBean = new ContentViewPagerBean();
        // The icon code is stored only when the model's icon font text is non-empty; otherwise the
        // page keeps its default icon.
        if (!TextUtils.isEmpty(model.getIconFont())) {
            contentViewPagerBean.setIconFont(model.getIconFontCode());
        }
        L.d(TAG, "convertDialogData :id:" + dpParseBean.getDpId() + ",type:" + dpParseBean.getType());
        // Types other than bool, value, enum and string match no case, so they add neither a page
        // nor a parser.
        switch (dpParseBean.getType()) {
            case "bool":
                IBoolDpParseBean iBoolDpParseBean = (IBoolDpParseBean) dpParseBean;
                BoolParser boolParser = new BoolParser(model.getUiId(), iBoolDpParseBean);
                dpParsers.add(boolParser);
                contentViewPagerBean.setTitle(boolParser.getTitle());
                generateSwitch(contentViewPagerBean, boolParser);
                contentViewPagerBeans.add(contentViewPagerBean);
                break;
            case "value":
                INumDpParseBean numDpParseBean = (INumDpParseBean) dpParseBean;
                NumParser numParser;
                // When the manager has a formula for this item and point, a TranslatableNumParser
                // is used; the seek-bar builder later checks whether the parser is a
                // MessageTranslator to choose its bean.
                DpFormula dpFormula = FamilyHomeDataManager.getInstance().getFormula(homeItemUIBean, numDpParseBean);
                if (dpFormula != null) {
                    numParser = new TranslatableNumParser(homeItemUIBean, dpFormula, model.getUiId(), numDpParseBean);
                    dpParsers.add(numParser);
                } else {
                    numParser = new NumParser(model.getUiId(), numDpParseBean);
                    dpParsers.add(numParser);
                }
                contentViewPagerBean.setTitle(numParser.getTitle());
                // The show type picks the widget: "percent" gives seek-bar type 2, "percent1"
                // gives 3, "countdown" and "countdown1" give countdowns (the latter hours and
                // minutes only), and any other value gives seek-bar type 0.
                switch (numDpParseBean.getShowType()) {
                    case "percent":
                        generateSeekBarBean(contentViewPagerBean, numParser, 2);
                        break;
                    case "percent1":
                        generateSeekBarBean(contentViewPagerBean, numParser, 3);
                        break;
                    case "countdown":
                        generateCountdownBean(contentViewPagerBean, numParser, false);
                        break;
                    case "countdown1":
                        generateCountdownBean(contentViewPagerBean, numParser, true);
                        break;
                    default:
                        generateSeekBarBean(contentViewPagerBean, numParser, 0);
                        break;
                }
                contentViewPagerBeans.add(contentViewPagerBean);
                break;
            case "enum":
                IEnumDpParseBean iEnumDpParseBean = (IEnumDpParseBean) dpParseBean;
                EnumParser enumParser = new EnumParser(model.getUiId(), iEnumDpParseBean);
                dpParsers.add(enumParser);
                contentViewPagerBean.setTitle(enumParser.getTitle());
                generateEnumSingleChoose(contentViewPagerBean, enumParser);
                contentViewPagerBeans.add(contentViewPagerBean);
                break;
            case "string":
                // Only string points backed by a light parse bean become a colour page; any other
                // string point is just logged.
                if (dpParseBean instanceof IStringLightParseBean) {
                    IStringLightParseBean stringStructLightBean = (IStringLightParseBean) dpParseBean;
                    StringLightParser stringLightParser = new StringLightParser(model.getUiId(), stringStructLightBean);
                    dpParsers.add(stringLightParser);
                    contentViewPagerBean.setTitle(stringLightParser.getTitle());
                    generateColorListSeekBarBean(contentViewPagerBean, stringLightParser);
                    contentViewPagerBeans.add(contentViewPagerBean);
                } else {
                    L.d(TAG, " convertDialogData StringSchemaBean :" + dpParseBean);
                }
                break;
        }
        return contentViewPagerBeans;
    }

    /**
     * When the parser has no data, the page keeps its title but gets no content bean or content
     * type. The new-or-old colour data flag decides which light content type is set.
     */
    private static void generateColorListSeekBarBean(ContentViewPagerBean contentViewPagerBean, StringLightParser stringParser) {
        if (stringParser.getData() != null) {
            ContentTypeLightBean contentTypeLightBean = new ContentTypeLightBean();
            contentTypeLightBean.setColorMax(stringParser.getData().getColorMax());
            contentTypeLightBean.setColorMin(stringParser.getData().getColorMin());
            contentTypeLightBean.setColorCurrent(stringParser.getData().getColorCurrent());
            contentViewPagerBean.setContentTypeViewBean(contentTypeLightBean);
            contentViewPagerBean.setContentType(stringParser.getData().isNewColorData() ? ContentTypeEnum.TYPE_LIGHT_COLOR_NEW : ContentTypeEnum.TYPE_LIGHT_COLOR_OLD);
        }
    }

    /**
     * The items are the enum's display names, and the chosen item is the index the parser reports
     * for the current value.
     */
    private static void generateEnumSingleChoose(ContentViewPagerBean contentViewPagerBean, EnumParser enumParser) {
        ContentTypeSingleChooseBean contentTypeSingleChooseBean = new ContentTypeSingleChooseBean();
        contentTypeSingleChooseBean.setItems(enumParser.getNames());
        contentTypeSingleChooseBean.setChooseItem(enumParser.getIndex());
        contentViewPagerBean.setContentTypeViewBean(contentTypeSingleChooseBean);
        contentViewPagerBean.setContentType(ContentTypeEnum.TYPE_SINGLECHOOSE);
    }

    /**
     * Stores both the current boolean value and the parser's value-to-name pairs so the switch can
     * show labels for each state.
     */
    private static void generateSwitch(ContentViewPagerBean contentViewPagerBean, BoolParser boolParser) {
        ContentTypeSwitchBean contentTypeSingleChooseBean = new ContentTypeSwitchBean();
        contentTypeSingleChooseBean.setChooseStatus(boolParser.getValue());
        contentTypeSingleChooseBean.setSwitchStatus(boolParser.getBooleanAndNames());
        contentViewPagerBean.setContentTypeViewBean(contentTypeSingleChooseBean);
        contentViewPagerBean.setContentType(ContentTypeEnum.TYPE_SWITCH);
    }

    /**
     * The parser's max becomes the longest selectable time. Any positive current value marks the
     * countdown as running: 90 gives counting with time 90, while 0 or a negative value gives not
     * counting with that value as time.
     */
    private static void generateCountdownBean(ContentViewPagerBean contentViewPagerBean, NumParser numParser, boolean onlyHM) {
        ContentTypeCountDownBean contentTypeCountDownBean = new ContentTypeCountDownBean();
        contentTypeCountDownBean.setMaxTime(numParser.getMax());
        int curValue = numParser.getCurValue();
        if (curValue > 0) {
            contentTypeCountDownBean.setIsCounting(true);
        } else {
            contentTypeCountDownBean.setIsCounting(false);
        }
        contentTypeCountDownBean.setTime(curValue);
        // The start-counting flag is always set, whatever the current value.
        contentTypeCountDownBean.setNeedStartCounting(true);
        contentViewPagerBean.setContentTypeViewBean(contentTypeCountDownBean);
        // The flag chooses the hours-and-minutes countdown type over the full one.
        contentViewPagerBean.setContentType(onlyHM ? ContentTypeEnum.TYPE_COUNT_DOWN_HM : ContentTypeEnum.TYPE_COUNT_DOWN);
    }

    /**
     * Copies the parser's range, scale, step, unit and current value into the bean; the type code
     * comes from the show-type switch in the caller.
     */
    private static void generateSeekBarBean(ContentViewPagerBean contentViewPagerBean, NumParser numParser, int type) {
        ContentTypeSeekBarBean contentTypeSeekBarBean;
        // A parser that implements MessageTranslator gets the extended bean, which receives the
        // parser itself.
        if (numParser instanceof MessageTranslator) {
            contentTypeSeekBarBean = new ContentTypeSeekbarBeanEx((MessageTranslator) numParser);
        } else {
            contentTypeSeekBarBean = new ContentTypeSeekBarBean();
        }
        contentTypeSeekBarBean.setCurrent(numParser.getCurValue());
        contentTypeSeekBarBean.setMax(numParser.getMax());
        contentTypeSeekBarBean.setMin(numParser.getMin());
        contentTypeSeekBarBean.setScale(numParser.getScale());
        contentTypeSeekBarBean.setStep(numParser.getStep());
        contentTypeSeekBarBean.setUnit(numParser.getUnit());
        contentTypeSeekBarBean.setType(type);

        contentViewPagerBean.setContentTypeViewBean(contentTypeSeekBarBean);
        contentViewPagerBean.setContentType(ContentTypeEnum.TYPE_SEEKBAR);
    }


    /**
     * Scans the point list in order and returns the first point whose id equals the given id, or
     * null when none matches or the list is empty. The id must be non-null because equals is
     * called on it.
     */
    public static IDpParseBean getDpParseBean(IClientParseBean clientParseBean, String dpID) {
        IDpParseBean result = null;
        for (IDpParseBean iDpParseBean : clientParseBean.getDpParseBeanList()) {
            if (dpID.equals(iDpParseBean.getDpId())) {
                result = iDpParseBean;
                break;
            }
        }
        return result;
    }

    /**
     * Returns the parsed value, or the default when parsing throws. For example "12" gives 12,
     * while "abc", null or "2147483648" (above int range) give the default.
     */
    public static int string2Int(String text, int defaultValue) {
        int result = defaultValue;
        try {
            result = Integer.parseInt(text);
        } catch (Exception e) {
            // The failure is only printed; the caller still gets the default value.
            e.printStackTrace();
        }
        return result;
    }

}
