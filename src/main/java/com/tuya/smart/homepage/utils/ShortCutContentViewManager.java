/*
 * Shows shortcut dialog pages where each seek-bar page gets its own stepped progress control, and
 * other page types go to the base adapter. The manager installs an adapter that builds a
 * CustomContentProgressManager for TYPE_SEEKBAR pages. That control maps seek bar positions to
 * values through a step size and a min offset, shown either as a number or as a percent. It
 * formats the value into a label and writes it into the bean. It reports the value to a
 * ConfirmReturnListener when dragging stops or the plus or minus icon is tapped.
 */
package com.tuya.smart.homepage.utils;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.tuya.smart.commonbiz.bean.IDpParseBean;
import com.tuya.smart.home.service.R;
import com.tuya.smart.homepage.shortcut.ContentTypeSeekbarBeanEx;
import com.tuya.smart.homepage.shortcut.MessageTranslator;
import com.tuya.smart.theme.TyTheme;
import com.tuya.smart.uispecs.component.dialog.ContentViewpagerManager;
import com.tuya.smart.uispecs.component.dialog.IDialogListener;
import com.tuya.smart.uispecs.component.dialog.bean.AbsContentTypeViewBean;
import com.tuya.smart.uispecs.component.dialog.bean.ContentTypeEnum;
import com.tuya.smart.uispecs.component.dialog.bean.ContentTypeSeekBarBean;
import com.tuya.smart.uispecs.component.dialog.bean.ContentViewPagerBean;
import com.tuya.smart.uispecs.component.progress.ColorSeekBar;
import com.tuya.smart.uispecs.component.shortcutview.IShortcutContentManager;
import com.tuya.smart.uispecs.component.shortcutview.ShortcutContentViewPagerAdapter;
import com.tuya.smart.uispecs.component.shortcutview.ShortcutContentViewpagerManager;
import com.tuya.smart.uispecs.component.util.DisplayUtil;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;
import com.tuya.smart.uispecs.component.util.PercentUtils;
import com.tuya.smart.uispecs.component.util.TempUnitTransferUtils;

import java.util.Formatter;
import java.util.List;
import java.util.Locale;

@Deprecated
public class ShortCutContentViewManager extends ShortcutContentViewpagerManager {


    public ShortCutContentViewManager(Context mContext, List<ContentViewPagerBean> mBeans, boolean isColorFul, IDialogListener listener, boolean hasTitle) {
        super(mContext, mBeans, isColorFul, listener, null, hasTitle);
    }

    /**
     * Overrides the base hook so the adapter built here is the one below, which is what routes
     * seek-bar pages to the custom control.
     */
    @Override
    protected void adapterInit() {
        adapter = new Adapter(this);
    }

    private static class Adapter extends ShortcutContentViewPagerAdapter {

        public Adapter(ContentViewpagerManager contentViewpagerManager) {
            super(contentViewpagerManager);
        }

        @Override
        protected void contentManagerInit(AbsContentTypeViewBean bean, int position) {
            // The type comes from the pager bean at this position, and the cast below relies on
            // bean then being a ContentTypeSeekBarBean.
            ContentTypeEnum type = contentViewpagerManager.getBeans().get(position).getContentType();
            if (type == ContentTypeEnum.TYPE_SEEKBAR) {
                ContentTypeSeekBarBean seekBarBean = (ContentTypeSeekBarBean) bean;
                // The control uses the activity held in the manager's weak reference and is
                // registered with the manager in place of the base path.
                IShortcutContentManager customContentProgressManager = new ShortCutContentViewManager.CustomContentProgressManager(contentViewpagerManager.getActivityWeakReference().get(), seekBarBean, contentViewpagerManager.getListener());
                contentViewpagerManager.contentManagerInit(customContentProgressManager);
                return;
            }
            super.contentManagerInit(bean, position);
        }
    }


    private static class CustomContentProgressManager extends IShortcutContentManager {

        private static final String DEFAULT_FORMATTER = "%d";
        /**
         * Type codes read from the bean: 0 is a plain number and any other code shows a percent;
         * ZERO and ONE also rescale the bean's range to 0..100 or 1..100.
         */
        public static final int PROGRESS_TYPE_NUM = 0;
        public static final int PROGRESS_TYPE_PERCENT = 1;
        public static final int PROGRESS_TYPE_PERCENT_ZERO = 2;
        public static final int PROGRESS_TYPE_PERCENT_ONE = 3;

        private Formatter mFormatter;
        private StringBuilder mFormatBuilder;

        /**
         * Page position taken from the bean and passed back with every value reported to the
         * listener.
         */
        private int position = -1;

        private int progressType = PROGRESS_TYPE_NUM;
        private int mMax = 0;
        private int mMin = 0;
        /**
         * Current value in display units (percent for the ZERO and ONE types), before the mMin
         * offset is removed.
         */
        private int mCurrent;
        private int mStepSize = 1;
        private int mScale = 0;
        private String mUnit = "";
        private String mTargetUnit = "";

        /**
         * Value span mMax - mMin; seek bar positions count steps within this span, not values.
         */
        private int realProgressMax = 0;

        /**
         * Selects which end step positions are counted from: from mMin while rising until the top
         * is reached, then from mMax until zero is reached again; see getRealProgress.
         */
        private boolean stepUp = true;

        private ImageView ivAdd, ivDelete;
        private TextView tvDisplay;
        private ColorSeekBar seekbar;

        private final int mIconNormalColor;
        private final int mIconDisableColor;

        private ContentTypeSeekBarBean mBean;
        private IDialogListener listener;

        public CustomContentProgressManager(Context context, ContentTypeSeekBarBean bean, IDialogListener listener) {
            super(context, R.layout.uipsecs_layout_family_dialog_content_percent_progress, null);
            this.mBean = bean;
            this.listener = listener;
            this.position = bean.getPosition();
            // The colors are read before initView because the icon listeners set up there use
            // them.
            mIconNormalColor = TyTheme.INSTANCE.B4().getN3();
            mIconDisableColor = TyTheme.INSTANCE.disableColor(mIconNormalColor);
            initView();
        }

        private void initView() {
            ivAdd = mContentView.findViewById(R.id.iv_right);
            ivDelete = mContentView.findViewById(R.id.iv_left);
            tvDisplay = mContentView.findViewById(R.id.tv_display);
            seekbar = (ColorSeekBar) mContentView.findViewById(R.id.seek_value);
            // A step below 1 would give a zero or negative seek bar range, so it is raised to 1.
            mStepSize = mBean.getStep();
            if (mStepSize < 1) {
                mStepSize = 1;
            }
            mScale = mBean.getScale();
            mTargetUnit = mBean.getTargetUnit();
            mMax = mBean.getMax();
            mMin = mBean.getMin();
            mCurrent = mBean.getCurrent();
            mUnit = mBean.getUnit();

            // Type 0 keeps the bean's range and step. Any other type shows a percent with step 1.
            // ZERO and ONE also replace the range with 0..100 or 1..100 and convert the current
            // value into it, while type 1 keeps the bean's own min and max.
            if (mBean.getType() == 0) {
                progressType = mBean.getType();
            } else {
                mStepSize = 1;
                progressType = PROGRESS_TYPE_PERCENT;
                if (mBean.getType() == PROGRESS_TYPE_PERCENT_ZERO) {
                    mMax = 100;
                    mMin = 0;
                    mCurrent = PercentUtils.valueToPercent(mBean.getCurrent(), mBean.getMin(), mBean.getMax());
                } else if (mBean.getType() == PROGRESS_TYPE_PERCENT_ONE) {
                    mMax = 100;
                    mMin = 1;
                    mCurrent = PercentUtils.valueToPercentFromOne(mBean.getCurrent(), mBean.getMin(), mBean.getMax());
                }
            }
            // Example: min 0 and max 10 give a span of 10; with step 3 the seek bar max below
            // becomes 4.
            realProgressMax = mMax - mMin;
            // seek bar max in steps
            seekbar.setMax(calculateSeekBarMaxByStep());
            // The label is filled here directly; after this, the change listener keeps it current.
            tvDisplay.setText(convertValueToMessage(mCurrent));
            // The layout listener reapplies the drawable level once widths are known, and it is
            // removed on detach so it does not outlive the view.
            mContentView.getViewTreeObserver().addOnGlobalLayoutListener(mOnSeekBarGlobalLayoutListener);
            mContentView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    mContentView.getViewTreeObserver().removeOnGlobalLayoutListener(mOnSeekBarGlobalLayoutListener);
                }
            });
            seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Converts the step position into a value offset from mMin using the direction
                    // in force before this change; the direction flips only when an end is
                    // reached.
                    progress = getRealProgress(progress);
                    if (progress == realProgressMax) {
                        stepUp = false;
                    } else if (progress == 0) {
                        stepUp = true;
                    }
                    handleProgressDrawableStyle();
                    handleAddAndDeleteIconStyle(progress);
                    // The bean always holds the latest raw value. currentObject is kept only when
                    // it differs from the bean's first value, so the dismiss handler in
                    // ShortCutDialogUtil reports changed pages only.
                    mBean.setCurrent((int) getData());
                    if (mBean.getFirst() != (int) getData()) {
                        mBean.setCurrentObject(getData());
                    } else {
                        mBean.setCurrentObject(null);
                    }
                    // The label shows display units (percent for percent types), while getData
                    // returns raw units.
                    tvDisplay.setText(convertValueToMessage(progress + mMin));
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // Only a ConfirmReturnListener receives the value here; other listener types
                    // get nothing when tracking stops.
                    if (listener != null && listener instanceof FamilyDialogUtils.ConfirmReturnListener) {
                        ((FamilyDialogUtils.ConfirmReturnListener) listener).onStop(position, getData());
                    }

                }

            });
            // This runs after the listener is attached, so a non-zero start position goes through
            // onProgressChanged. The offset is rounded up to whole steps: current 5, min 0 and
            // step 3 give position 2, which reads back as 6.
            seekbar.setProgress(calculateSeekBarProgressByStep(mCurrent - mMin));
            ivAdd.setVisibility(View.VISIBLE);
            ivDelete.setVisibility(View.VISIBLE);
            // Id index 1 goes to the right (add) icon and index 0 to the left (delete) icon; with
            // fewer than two ids the layout's own icons stay.
            if (mBean.getIconResourceId() != null && mBean.getIconResourceId().length > 1) {
                ivAdd.setImageResource(mBean.getIconResourceId()[1]);
                ivDelete.setImageResource(mBean.getIconResourceId()[0]);
            }
            ivAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Moves one step, and SeekBar keeps the position within 0..max. The value is
                    // reported at once, because a tap ends no touch tracking.
                    seekbar.setProgress(seekbar.getProgress() + 1);
                    if (listener != null && listener instanceof FamilyDialogUtils.ConfirmReturnListener) {
                        ((FamilyDialogUtils.ConfirmReturnListener) listener).onStop(position, getData());
                    }
                }
            });
            ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    seekbar.setProgress(seekbar.getProgress() - 1);
                    if (listener != null && listener instanceof FamilyDialogUtils.ConfirmReturnListener) {
                        ((FamilyDialogUtils.ConfirmReturnListener) listener).onStop(position, getData());
                    }

                }
            });
        }

        private ViewTreeObserver.OnGlobalLayoutListener mOnSeekBarGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                CustomContentProgressManager.this.handleProgressDrawableStyle();
                // The label width is capped at the content width less 126 dp.
                int maxWidth = mContentView.getWidth() - DisplayUtil.dp2px(mContentView.getContext(), 126.0f);
                tvDisplay.setMaxWidth(maxWidth);
            }
        };

        /**
         * Traced with min 0, max 10 and step 3 (seek max 4). Rising, positions 1 to 4 give 3, 6, 9
         * and 12, which is capped to 10. After the top is reached, falling positions 3, 2, 1 and 0
         * give 7, 4, 1 and -2, which is raised to 0. So the short step is always the last one in
         * the direction of travel.
         */
        private int getRealProgress(int progress) {
            if (stepUp) {
                int realProgress = progress * mStepSize;
                return realProgress > realProgressMax ? realProgressMax : realProgress;
            } else {
                int realProgress = realProgressMax - (seekbar.getMax() - progress) * mStepSize;
                return realProgress < 0 ? 0 : realProgress;
            }
        }

        /**
         * Ceiling division, so a partial last step still gets a position: span 10 with step 3
         * gives 3 + 1 = 4.
         */
        private int calculateSeekBarMaxByStep() {
            if (mStepSize < 1) {
                mStepSize = 1;
            }
            if (mStepSize == 1) {
                return realProgressMax;
            }
            return realProgressMax / mStepSize + (realProgressMax % mStepSize == 0 ? 0 : 1);
        }


        /**
         * Also rounds up: offset 7 with step 3 gives 2 + 1 = 3.
         */
        private int calculateSeekBarProgressByStep(int mProgress) {
            return mProgress / mStepSize + (mProgress % mStepSize == 0 ? 0 : 1);
        }

        /**
         * Sets the level, on Drawable's 0..10000 scale, of layer 1 of the progress drawable. It
         * adds to the plain fraction the thumb width minus twice the thumb offset, taken as a
         * share of the track width and weighted by the part still remaining. Example: max 10,
         * progress 5, thumb 40, offset 10 and track 200 give 5000 + 20/200*10000*0.5 = 5500. At
         * full progress the extra term is zero.
         */
        private void handleProgressDrawableStyle() {
            Drawable progressDrawable = ((LayerDrawable) seekbar.getProgressDrawable()).getDrawable(1);
            int max = seekbar.getMax();
            int progress = seekbar.getProgress();
            float progressPercent = progress * 1.0f / max;
            int progressWidth = seekbar.getWidth() - seekbar.getPaddingLeft() - seekbar.getPaddingRight();
            int level = Math.round(10000 * progressPercent + (float) (seekbar.getThumb().getIntrinsicWidth() - (seekbar.getThumbOffset() * 2)) * 1.0f / progressWidth * 10000 * (1f - progressPercent));
            progressDrawable.setLevel(level);
        }

        /**
         * Only the icon at a reached end is greyed; the other icon is set back to normal. Both
         * icons are normal while the progress is strictly inside the range.
         */
        private void handleAddAndDeleteIconStyle(int progress) {
            if (progress == 0) {
                ivDelete.setColorFilter(mIconDisableColor, PorterDuff.Mode.SRC_IN);
                ivAdd.setColorFilter(mIconNormalColor, PorterDuff.Mode.SRC_IN);
            } else if (progress == mMax - mMin) {
                ivAdd.setColorFilter(mIconDisableColor, PorterDuff.Mode.SRC_IN);
                ivDelete.setColorFilter(mIconNormalColor, PorterDuff.Mode.SRC_IN);
            } else {
                ivDelete.setColorFilter(mIconNormalColor, PorterDuff.Mode.SRC_IN);
                ivAdd.setColorFilter(mIconNormalColor, PorterDuff.Mode.SRC_IN);
            }
        }

        /**
         * Turns a value in display units into the label. A translator on a
         * ContentTypeSeekbarBeanEx takes precedence. Otherwise the value is formatted with %d, or
         * with mScale decimals through PercentUtils.subZeroAndDot, and then a percent sign or the
         * unit is appended. A non-empty target unit replaces all of that with the converted value
         * plus the target unit. Example: percent type and value 25 give 25%.
         */
        private String convertValueToMessage(int increment) {
            MessageTranslator translator = null;
            if (mBean instanceof ContentTypeSeekbarBeanEx) {
                translator = ((ContentTypeSeekbarBeanEx) mBean).getTranslator();
                if (translator != null) {
                    return translator.translate(increment);
                }
            }
            if (progressType == PROGRESS_TYPE_PERCENT) {
                // Percent labels never show decimals, and this reset also holds for every later
                // call.
                mScale = 0;
            }
            String progress = null;
            String format = mScale == 0 ? DEFAULT_FORMATTER : "%." + mScale + "f";
            // reuse the formatter while the default locale is unchanged
            if (mFormatter != null && mFormatter.locale().equals(Locale.getDefault())) {
                mFormatBuilder.setLength(0);
            } else {
                // A new Formatter over the cleared builder is made on first use or after a locale
                // change, with capacity sized from the format length and the digits of mMax.
                int requiredStringBufferSize = format.length() + String.valueOf(mMax).length();
                if (mFormatBuilder == null) {
                    mFormatBuilder = new StringBuilder(requiredStringBufferSize);
                } else {
                    mFormatBuilder.setLength(0);
                    mFormatBuilder.ensureCapacity(requiredStringBufferSize);
                }
                mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());
            }
            if (mScale == 0) {
                progress = mFormatter.format(format, increment).toString();
            } else {
                progress = mFormatter.format(format, PercentUtils.subZeroAndDot(increment, mScale)).toString();
            }

            if (progressType == PROGRESS_TYPE_PERCENT) {
                progress += "%";
            } else {
                if (mUnit != null && !TextUtils.isEmpty(mUnit)) {
                    progress += mUnit;
                }
            }

            if (!TextUtils.isEmpty(mTargetUnit)) {
                // The conversion gets the original unit, the scale and the increment as text.
                progress = TempUnitTransferUtils.showOriginToTransfer(mUnit, mTargetUnit, "" + increment, mScale) + mTargetUnit;
            }

            return progress;
        }

        /**
         * Turns the seek bar position back into a raw value: the step offset plus mMin, then
         * mapped out of the percent range for ZERO and ONE. Type 1 needs no mapping because it
         * keeps the bean's own range.
         */
        @Override
        public Object getData() {
            int value = getRealProgress(seekbar.getProgress()) + mMin;
            if (mBean.getType() == PROGRESS_TYPE_PERCENT_ZERO) {
                value = PercentUtils.percentToValue(value, mBean.getMin(), mBean.getMax());
            }else if (mBean.getType() == PROGRESS_TYPE_PERCENT_ONE) {
                value = PercentUtils.percentToValueFromOne(value, mBean.getMin(), mBean.getMax());
            }
            return value;
        }

        @Override
        public void setData(Object o, IDpParseBean dpBean) {
            if (o instanceof Integer) {
                mCurrent = (Integer) o;
                // The bean receives the raw value before it is converted to a percent.
                mBean.setCurrent(mCurrent);

                if (mBean.getType() == 0) {
                    progressType = mBean.getType();
                } else {
                    progressType = PROGRESS_TYPE_PERCENT;
                    if (mBean.getType() == PROGRESS_TYPE_PERCENT_ZERO) {
                        mCurrent = PercentUtils.valueToPercent(mBean.getCurrent(), mBean.getMin(), mBean.getMax());
                    } else if (mBean.getType() == PROGRESS_TYPE_PERCENT_ONE) {
                        mCurrent = PercentUtils.valueToPercentFromOne(mBean.getCurrent(), mBean.getMin(), mBean.getMax());
                    }
                }
                seekbar.setProgress(calculateSeekBarProgressByStep(mCurrent - mMin));
            }
        }
    }

}
