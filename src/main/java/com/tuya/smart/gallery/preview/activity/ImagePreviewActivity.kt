/*
 * Shows a list of PhotoInfo passed in intent extras as a full-screen swipeable pager, with an
 * optional page indicator, up to three action buttons and drag-to-close. onCreate sets up the bars
 * and toolbar, then builds the pager with an empty adapter and wires the buttons; initData then
 * reads the extras, fills the adapter and moves to the requested page. mCurrentSelectItem is
 * shared state: the page listener and initData write it, and the button clicks and the permission
 * callback read it to pick the current photo. A tap on an image arrives in onGalleryViewClick and
 * toggles the toolbar, the buttons and the status bar, while touches go to DragCloseHelper first
 * when drag close is on.
 */
package com.tuya.smart.gallery.preview.activity

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.viewpager.widget.ViewPager
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.tuya.smart.gallery.preview.PreviewAction
import com.tuya.smart.gallery.preview.R
import com.tuya.smart.gallery.preview.adapter.ImagePreviewAdapter
import com.tuya.smart.gallery.preview.contract.ImagePreviewContract
import com.tuya.smart.gallery.preview.presenter.ImagePreviewPresenter
import com.tuya.smart.gallery.preview.tool.util.DragCloseHelper
import com.tuya.smart.gallery.preview.viewpager.PreviewViewPager
import com.tuya.smart.gallery.preview.widget.bar.FuncItemView
import com.tuya.smart.gallery.preview.widget.indicatorView.TuyaCirclePageIndicator
import com.tuya.smart.gallerypick.bean.PhotoInfo
import com.tuyasmart.stencil.base.activity.BaseActivity

/**
 * implement image preview activity
 */
class ImagePreviewActivity : BaseActivity(), ImagePreviewContract.View, ImagePreviewAdapter.OnGalleryViewClickListener {

    /**
     * Used only in setDragClose, where this and flContainer become the views DragCloseHelper moves
     * during a drag.
     */
    private var rlPhotoContainer: RelativeLayout? = null

    private var flContainer: FrameLayout? = null

    // image viewpager
    private var viewPager: PreviewViewPager? = null

    // viewpager adapter
    private var viewPagerAdapter: ImagePreviewAdapter? = null

    // indicator view
    private var mIndicator: TuyaCirclePageIndicator? = null

    /**
     * Stays null unless the drag-close extra is true, and dispatchTouchEvent checks for null
     * before using it.
     */
    private var mDragCloseHelper: DragCloseHelper? = null

    // funcItem area view
    private var funcContainer: LinearLayout? = null

    /**
     * The three fixed button slots are filled in order from PreviewAction.instance.actionItems,
     * and a click on slot 1, 2 or 3 passes index 0, 1 or 2, the same position in that list.
     */
    private var funcView1: FuncItemView? = null

    private var funcView2: FuncItemView? = null

    private var funcView3: FuncItemView? = null

    // photo info
    private var mUriString: String? = null
    private var mType: String? = null
    /**
     * Filled from the IMAGE_CONTENT_KEY extra; when it is null or empty, initData finishes the
     * activity.
     */
    private var mPhotoInfos: java.util.ArrayList<PhotoInfo>? = null

    // if display indicator
    private var isDisplayIndicator = false

    // if display item title
    private var isDisplayTitle = false

    // if allow drag close
    private var isDragClose = false

    // if contain action menu
    private var isContainActionItem = false

    // max zoom
    private var maxZoomScale = 3.0f

    // page spacing
    private var pageSpacing = 30

    // current select item position default :-1
    private var mCurrentSelectItem = -1

    // tool bar
    private var toolbarContainer: FrameLayout? = null

    /**
     * Created in setFullScreen; hideStatusBar and showStatusBar reuse this instance, so
     * setFullScreen must run before any toggle.
     */
    private var mImmersionBar: ImmersionBar? = null

    /**
     * Lazy, so the presenter is built on first use, which can be a button click, the permission
     * callback or onDestroy.
     */
    private val imagePreviewPresenter by lazy  {
        ImagePreviewPresenter(this)
    }

    /**
     * init create
     */
    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The order below matters: findViewById needs the content view, and initData uses the
        // pager, indicator and button views that initView and initFuncView look up.
        setContentView(R.layout.layout_phote_preview)
        // set full screen
        setFullScreen()
        // init toolbar
        settingToolbar()
        // init view
        initView()
        // init function view
        initFuncView()
        // init data
        initData()
    }

    /**
     * set full screen
     */
    private fun setFullScreen() {
        mImmersionBar = ImmersionBar.with(this)
        // Colors the status bar black through ImmersionBar, and init applies the setting.
        mImmersionBar?.statusBarColor(com.tuya.smart.gallery.preview.R.color.black)?.init()
    }

    /**
     * Sets the back icon both through the base helper and directly on mToolBar, then blacks out
     * main_content, the same view initView keeps as toolbarContainer for toggleFloatView.
     */
    private fun settingToolbar() {
        initToolbar()
        setDisplayHomeAsUpEnabled(com.tuya.smart.gallery.preview.R.drawable.icon_preview_back, null)
        mToolBar?.setNavigationIcon(com.tuya.smart.gallery.preview.R.drawable.icon_preview_back)

        val view = findViewById<View>(com.tuya.smart.gallery.preview.R.id.main_content)
        view?.setBackgroundResource(com.tuya.smart.gallery.preview.R.color.black)
        hideTitleBarLine()
    }

    /**
     * init view
     */
    private fun initView() {
        rlPhotoContainer = findViewById(R.id.rl_photo_container)
        flContainer = findViewById(R.id.vp_container)
        viewPager = findViewById(R.id.vp_preview)
        toolbarContainer = findViewById(R.id.main_content)
        mIndicator = findViewById(R.id.indicator)
        // The adapter starts with an empty list, and initData sets the photos later; because it is
        // created here, the null branch in initData does not run on the onCreate path.
        viewPagerAdapter = ImagePreviewAdapter(this, ArrayList(), intent.getFloatExtra(IMAGE_ZOOM_SCALE, maxZoomScale))
        viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Keeps mCurrentSelectItem in step with swipes, so the action buttons always act on
            // the visible photo.
            override fun onPageSelected(position: Int) {
                mCurrentSelectItem = position
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        viewPagerAdapter?.setGalleryViewClickListener(this)
        viewPager?.setAdapter(viewPagerAdapter)
        // The indicator is bound after the adapter is set, so it follows this pager's pages.
        mIndicator?.setViewPager(viewPager)
    }

    /**
     * init function view
     */
    private fun initFuncView() {
        funcContainer = findViewById(R.id.ll_func_container)
        funcView1 = findViewById(R.id.fv_content_1)
        funcView2 = findViewById(R.id.fv_content_2)
        funcView3 = findViewById(R.id.fv_content_3)
        // Each click first asks the presenter's permission check and only then forwards the slot
        // index, the current position and that photo. It relies on mCurrentSelectItem being a
        // valid index into the adapter data, which initData sets. When the check returns false,
        // this listener does nothing more.
        funcView1?.setOnClickListener { view ->
            if (imagePreviewPresenter.checkSelfPermission(this@ImagePreviewActivity)) {
                PreviewAction.instance.invokeItemClick(
                    this@ImagePreviewActivity,
                    0,
                    mCurrentSelectItem,
                    viewPagerAdapter!!.data[mCurrentSelectItem]
                )
            }
        }
        funcView2?.setOnClickListener { view ->
            if (imagePreviewPresenter.checkSelfPermission(this@ImagePreviewActivity)) {
                PreviewAction.instance.invokeItemClick(
                    this@ImagePreviewActivity,
                    1,
                    mCurrentSelectItem,
                    viewPagerAdapter!!.data[mCurrentSelectItem]
                )
            }
        }
        funcView3?.setOnClickListener { view ->
            if (imagePreviewPresenter.checkSelfPermission(this@ImagePreviewActivity)) {
                PreviewAction.instance.invokeItemClick(
                    this@ImagePreviewActivity,
                    2,
                    mCurrentSelectItem,
                    viewPagerAdapter!!.data[mCurrentSelectItem]
                )
            }
        }
    }

    /**
     * init data
     */
    private fun initData() {
        mUriString = intent.getStringExtra(MESSAGE_MEDIA_URL)
        mType = intent.getStringExtra(MESSAGE_MEDIA_TYPE)
        mPhotoInfos = intent.getParcelableArrayListExtra(IMAGE_CONTENT_KEY)
        // Each flag falls back to false when the extra is absent, and the zoom scale falls back to
        // 3f.
        this.isDisplayIndicator = intent.getBooleanExtra(IMAGE_SHOW_INDICATOR, false)
        this.isDisplayTitle = intent.getBooleanExtra(IMAGE_DISPLAY_TITLE, false)
        this.isDragClose = intent.getBooleanExtra(IMAGE_DRAG_CLOSE_KEY, false)
        this.pageSpacing = intent.getIntExtra(IMAGE_PAGE_SPACE, 30)
        this.maxZoomScale = intent.getFloatExtra(IMAGE_ZOOM_SCALE, 3f)
        this.isContainActionItem = intent.getBooleanExtra(IMAGE_CONTAIN_ACTION_ITEM, false)
        val position = intent.getIntExtra(IMAGE_POSITION_KEY, 0)
        // An absent or empty list ends the screen at once, and the return keeps the action items,
        // the indicator and the pager from being set up.
        if (mPhotoInfos == null || mPhotoInfos?.isEmpty() as Boolean) {
            finish()
            return
        }
        // init function data
        initFuncData()
        // Only reached if the adapter is missing; it is then rebuilt with the zoom scale read from
        // the extras and hooked to the click listener.
        if (viewPagerAdapter == null) {
            viewPagerAdapter = ImagePreviewAdapter(this, ArrayList(), maxZoomScale)
            viewPagerAdapter?.setGalleryViewClickListener(this)
        }
        viewPagerAdapter?.setData(mPhotoInfos!!)
        // judge if display indicator view
        if (isDisplayIndicator) {
            if (mPhotoInfos?.size == 1) {
                mIndicator?.visibility =
                    View.GONE
            } else {
                mIndicator?.visibility =
                    View.VISIBLE
            }
        } else {
            mIndicator?.visibility = View.GONE
        }
        // refer view pager
        viewPager?.setAdapter(viewPagerAdapter)
        // Example: position 2 with 5 photos selects 2 and moves the pager, while position 7 or -1
        // sets mCurrentSelectItem to 0 and leaves the pager on its first page.
        if (position >= 0 && position < mPhotoInfos?.size as Int) {
            // the pager reports no selection for the page it already shows
            mCurrentSelectItem = position
            viewPager?.setCurrentItem(position)
        } else {
            mCurrentSelectItem = 0
        }
        viewPagerAdapter?.notifyDataSetChanged()
    }

    /**
     * init function data
     */
    private fun initFuncData() {
        // Drag close is set up only when requested; the button slots are laid out either way.
        if (this.isDragClose) {
            setDragClose()
        }
        displayActionItem()
    }

    /**
     * display action item
     */
    private fun displayActionItem() {
        // With actions enabled and a non-empty list, slots are shown in order for at most 3 items.
        // For example, 2 items show funcView1 and funcView2, and funcView3 keeps its layout
        // visibility. Each shown item needs a non-null actionResId, and its title appears only
        // when isDisplayTitle is set. In every other case all three slots are hidden.
        if (isContainActionItem) {
            if (PreviewAction.instance
                    .actionItems != null && PreviewAction.instance.actionItems?.size!! > 0
            ) {
                val actionItems = PreviewAction.instance.actionItems
                val length = actionItems?.size!!
                for (i in 0 until minOf(length, 3)) {
                    if (i == 0) {
                        funcView1?.visibility = View.VISIBLE
                        funcView1?.setIconImageResource(actionItems.get(0).actionResId!!)
                        if (isDisplayTitle) {
                            funcView1?.getTitleView()?.setVisibility(View.VISIBLE)
                            funcView1?.setTitle(actionItems.get(0).actionTitle)
                        } else {
                            funcView1?.getTitleView()?.setVisibility(View.GONE)
                        }
                    } else if (i == 1) {
                        funcView2?.visibility = View.VISIBLE
                        funcView2?.setIconImageResource(actionItems.get(1).actionResId!!)
                        if (isDisplayTitle) {
                            funcView2?.getTitleView()?.setVisibility(View.VISIBLE)
                            funcView2?.setTitle(actionItems.get(1).actionTitle)
                        } else {
                            funcView2?.getTitleView()?.setVisibility(View.GONE)
                        }
                    } else if (i == 2) {
                        funcView3?.visibility = View.VISIBLE
                        funcView3?.setIconImageResource(actionItems.get(2).actionResId!!)
                        if (isDisplayTitle) {
                            funcView3?.getTitleView()?.setVisibility(View.VISIBLE)
                            funcView3?.setTitle(actionItems.get(2).actionTitle)
                        } else {
                            funcView3?.getTitleView()?.setVisibility(View.GONE)
                        }
                    } else {
                        funcView1?.visibility = View.GONE
                        funcView2?.visibility = View.GONE
                        funcView3?.visibility = View.GONE
                    }
                }
                return
            }
            funcView1?.visibility = View.GONE
            funcView2?.visibility = View.GONE
            funcView3?.visibility = View.GONE
        } else {
            funcView1?.visibility = View.GONE
            funcView2?.visibility = View.GONE
            funcView3?.visibility = View.GONE
        }
    }

    /**
     * deal touch
     * @param ev MotionEvent
     * @return Boolean
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // When the drag helper handles the event, it is consumed here and never reaches the views;
        // otherwise dispatch is normal.
        if (mDragCloseHelper != null && mDragCloseHelper?.handleEvent(ev) as Boolean) {
            return true
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * set drag close feature
     */
    private fun setDragClose() {
        // Configures the helper in share-element mode with a 0.2 minimum scale and a 200 exit
        // distance, dragging the two photo containers. The listener hides the button bar while
        // dragging and shows it again on cancel. A finished drag in share-element mode leaves
        // through onBackPressed, and intercept returning false never blocks a drag.
        mDragCloseHelper = DragCloseHelper(this)
        mDragCloseHelper?.setShareElementMode(true)
        mDragCloseHelper?.setMinScale(0.2f)
        mDragCloseHelper?.setMaxExitY(200)
        mDragCloseHelper?.setDragCloseViews(rlPhotoContainer, flContainer)
        mDragCloseHelper?.setDragCloseListener(object : DragCloseHelper.OnDragCloseListener {
            override fun onDragStart() {
                funcContainer?.visibility = View.GONE
            }

            override fun onDragging(percent: Float) {}


            override fun onDragCancel() {
                funcContainer?.visibility = View.VISIBLE
            }

            override fun onDragClose(isShareElementMode: Boolean) {
                if (isShareElementMode) {
                    onBackPressed()
                }

            }

            override fun intercept(): Boolean {
                return false
            }
        })
    }

    /**
     * if display or hide tool bar
     */
    private fun toggleFloatView() {
        // The toolbar's visibility decides the direction, and both containers and the status bar
        // then switch together.
        if (toolbarContainer?.visibility == View.VISIBLE) {
            toolbarContainer?.visibility = View.GONE
            funcContainer?.visibility = View.GONE
            hideStatusBar()
        } else {
            showStatusBar()
            funcContainer?.visibility = View.VISIBLE
            toolbarContainer?.visibility = View.VISIBLE
        }
    }

    private fun hideStatusBar() {
        // hideBar only records the flag, and init applies it to the window.
        mImmersionBar?.hideBar(BarHide.FLAG_HIDE_BAR)?.init()
    }

    private fun showStatusBar() {
        mImmersionBar?.hideBar(BarHide.FLAG_SHOW_BAR)?.init()
    }

    /**
     * image view click listener
     */
    override fun onGalleryViewClick() {
        toggleFloatView()
    }

    override fun getPageName(): String {
        return TAG
    }

    /**
     * Left empty; the bar color comes from the ImmersionBar setup in setFullScreen.
     */
    override fun initSystemBarColor() {


    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 1 is handled. For each granted entry, the current photo's originalUrl
        // is downloaded, and the first photo is used when mCurrentSelectItem is out of range. A
        // null URL skips the download.
        if (requestCode == 1) {
            for (i in 0..permissions.size - 1) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    var list = viewPagerAdapter?.data
                    var url: String? = null
                    if (list != null && mCurrentSelectItem >= 0 && mCurrentSelectItem < list.size) {
                        url = list[mCurrentSelectItem].originalUrl
                    } else {
                        url = list?.get(0)?.originalUrl
                    }
                    if (url != null) {
                        imagePreviewPresenter.downloadPicture(url)
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // Lets the presenter release its work before the activity itself is torn down.
        imagePreviewPresenter.onDestroy()
        super.onDestroy()
    }


    /**
     * The keys are intent extra names read in initView and initData, and TAG is what getPageName
     * returns.
     */
    companion object {
        private val TAG = "ImagePreviewActivity"

        // picture content key
        const val IMAGE_CONTENT_KEY = "picture_content"

        // position key
        const val IMAGE_POSITION_KEY = "position"

        // configuration key
        const val IMAGE_CONFIGURATION_KEY = "configuration"

        // display indicator view if contain much elements
        const val IMAGE_SHOW_INDICATOR = "isShowIndicator"

        // image display title
        const val IMAGE_DISPLAY_TITLE = "isDisplayTitle"

        // Set whether drop-down shutdown is supporte
        const val IMAGE_DRAG_CLOSE_KEY = "isDragClose"

        // image page spaceing
        const val IMAGE_PAGE_SPACE = "pageSpace"

        // image zoom ratio
        const val IMAGE_ZOOM_SCALE = "maxZoomScale"

        // if contain action item
        const val IMAGE_CONTAIN_ACTION_ITEM = "isContainAction"

        /**
         * This and MESSAGE_MEDIA_TYPE are read by initData into mUriString and mType.
         */
        const val MESSAGE_MEDIA_URL = "media_url"

        const val MESSAGE_MEDIA_TYPE = "media_type"
    }
}
