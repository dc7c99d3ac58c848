/*
 * Shows a full-height bottom-sheet dialog for editing a scene's extra settings: name, effective
 * period, icon and colour style and the showTop switch, with confirm and delete actions. A
 * NormalSceneDetailViewModel created on the host activity's ViewModelStore holds the editable
 * fields in extConditionParams. onCreateView builds that model, wires the listeners, asks it to
 * load, and then collects the flow to refresh the views. Edits flow back either by writing fields
 * of extConditionParams.value directly or through updateExtInfo, which is fed by the period screen
 * result and the icon style dialog. Confirm validates the name, saves through the view model,
 * optionally notifies the host through CloseDialogCallback, and dismisses.
 */
package com.tuya.smart.scene.construct.extension

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.IBinder
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.OvershootInterpolator
import android.view.animation.TranslateAnimation
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.alibaba.fastjson.JSON
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.tuya.smart.scene.business.util.AnalysisUtil
import com.tuya.smart.scene.business.util.ConfigUtil
import com.tuya.smart.scene.business.util.MicroServiceUtil
import com.tuya.smart.scene.business.util.UIUtil
import com.tuya.smart.scene.business.util.keyboard.KeyboardStateObserver
import com.tuya.smart.scene.construct.R
import com.tuya.smart.scene.construct.databinding.ConstructExtensionInfoActivityBinding
import com.tuya.smart.scene.construct.databinding.SceneLayoutIconStyleBinding
import com.tuya.smart.scene.construct.detail.NormalSceneDetailViewModel
import com.tuya.smart.scene.construct.detail.createViewModel
import com.tuya.smart.scene.construct.extension.iconstyledialog.IconStyleUtil
import com.tuya.smart.scene.construct.extension.iconstyledialog.SceneSceneDialogChooseReturnListener
import com.tuya.smart.scene.construct.extension.iconstyledialog.bean.SceneContentTypeChooseImageBeanScene
import com.tuya.smart.scene.construct.extension.iconstyledialog.bean.SceneContentTypePaletteBean
import com.tuya.smart.scene.construct.extension.iconstyledialog.bean.SceneContentViewPagerBean
import com.tuya.smart.scene.construct.extension.iconstyledialog.bean.SceneDialogContentTypeEnum
import com.tuya.smart.scene.model.constant.SceneType
import com.tuya.smart.scene.model.constant.TimeInterval
import com.tuya.smart.scene.model.constant.createSceneType.OperateSceneSchemeEnum
import com.tuya.smart.scene.model.edit.PreCondition
import com.tuya.smart.scene.model.edit.SceneStyle
import com.tuya.smart.scene.model.result.data
import com.tuya.smart.scene.model.result.succeeded
import com.tuya.smart.uispecs.component.util.TimeTransferUtils
import dagger.hilt.android.AndroidEntryPoint
import java.security.SecureRandom
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * Works as a DialogFragment (setStyle, dialog, dismissAllowingStateLoss) and is the single click
 * listener for its four tappable views.
 */
@AndroidEntryPoint
class SceneExtensionInfoFragment: Hilt_SceneExtensionInfoFragment(), View.OnClickListener {
    /**
     * Assigned in initKeyListener and attached to the name field on each keyboard show; it copies
     * the typed text into extConditionParams.value.sceneName.
     */
    private var mTextWatcher: TextWatcher? = null

    lateinit var binding: ConstructExtensionInfoActivityBinding
    /**
     * Inflated with no parent and handed to cellRecoverStyle as its function button; it holds the
     * icon image and colour background that the flow collector updates.
     */
    lateinit var iconStyleBinding: SceneLayoutIconStyleBinding
    /**
     * Shared with the host activity, because onCreateView creates it on requireActivity's
     * ViewModelStore and factory.
     */
    lateinit var viewModel: NormalSceneDetailViewModel

    /**
     * Read from the arguments in onCreateView, defaulting to SCHEMA_NORMAL, and passed to
     * createViewModel.
     */
    private lateinit var operateSceneScheme: OperateSceneSchemeEnum
    /**
     * Registered in initResult during onCreateView, before the fragment is started, as
     * registerForActivityResult requires.
     */
    private lateinit var preConditionResult: ActivityResultLauncher<Intent>

    private var isFirstOpen = true
    /**
     * Null when the host activity does not implement CloseDialogCallback, in which case the
     * confirm and delete notifications are skipped.
     */
    private val callBack by lazy { activity as? CloseDialogCallback }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onStart looks up design_bottom_sheet inside this fragment's dialog, so the dialog built
        // for this style must contain that view.
        setStyle(STYLE_NO_TITLE, R.style.DialogActivity)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Missing arguments or a missing key fall back to SCHEMA_NORMAL; a stored value of another
        // type makes the cast throw.
        operateSceneScheme = (this@SceneExtensionInfoFragment.arguments?.getSerializable(EXTRA_OPERATE_SCHEMA) ?: OperateSceneSchemeEnum.SCHEMA_NORMAL) as OperateSceneSchemeEnum
        // Must run before initResult, initListener, initData and initFlowScope, since all of them
        // use viewModel.
        viewModel = createViewModel(
            operateSceneScheme,
            requireActivity().viewModelStore,
            requireActivity().defaultViewModelProviderFactory
        )

        // 使用ViewBinding初始化视图
        binding = ConstructExtensionInfoActivityBinding.inflate(inflater, container, false)
        // The icon style layout lives inside the recover-style cell, so the collector below can
        // tint it without any lookup.
        iconStyleBinding = SceneLayoutIconStyleBinding.inflate(inflater, container, false)
        binding.cellRecoverStyle.setInfoFunctionButton(iconStyleBinding.root)

        // 初始化活动结果工具
        initResult()

        // 初始化视图事件监听
        initListener()

        // Only starts the load; the loaded values reach the views through the extConditionParams
        // collector started next.
        initData()

        // launchWhenStarted suspends collection while the fragment is below STARTED, so the views
        // are bound only while it is visible.
        initFlowScope()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 处理输入法点击逻辑
        binding.root.setOnTouchListener { view, event ->
            if (isShouldHideKeyboard(view, event)) {
                // Per isShouldHideKeyboard, this happens only when the keyboard is up and the
                // touch falls outside the name field's rectangle.
                hideKeyboard(view?.windowToken)
            }
            // Returning false leaves the touch unconsumed, so child views still receive it.
            false
        }
    }

    private fun initResult() {
        preConditionResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                if (it.resultCode == Activity.RESULT_OK) {
                    // Only a RESULT_OK result carrying a result_precondition extra changes state:
                    // the JSON is parsed into one PreCondition and passed on as a one-element
                    // list. A cancelled result changes nothing.
                    it.data?.getStringExtra("result_precondition")?.let { preConditionJson ->
                        viewModel.updateExtInfo(
                            pScenePreConditions = mutableListOf(JSON.parseObject(preConditionJson, PreCondition::class.java))
                        )
                    }
                }
            }
    }

    /**
     * 视图数据初始化
     */
    private fun initData() {
        viewModel.loadExtInfo()
    }

    /**
     * 初始化事件监听
     */
    private fun initListener() {
        // All four clicks go to onClick, which dispatches on the view id.
        binding.cellEffectivePeriod.setOnClickListener(this)
        binding.tvConfirm.setOnClickListener(this)
        binding.cellRecoverStyle.setOnClickListener(this)
        binding.tvDelete.setOnClickListener(this)

        // Mutates showTop on the current value object in place rather than assigning a new value
        // to extConditionParams.
        binding.cellShowHome.setOnInfoSwitchCheckedChangeListener { buttonView, isChecked ->
            viewModel.extConditionParams.value.showTop = isChecked
        }

        initKeyListener()
    }

    /**
     * 初始化键盘事件监听
     */
    private fun initKeyListener() {
        // The listener attaches mTextWatcher on each keyboard show and hides the name alert. The
        // watcher is only created further down, so a show reported before that assignment attaches
        // nothing.
        KeyboardStateObserver.getKeyboardStateObserver(requireActivity())
            .setKeyboardVisibilityListener(object :
                KeyboardStateObserver.OnKeyboardVisibilityListener {
                override fun onKeyboardShow() {
                    mTextWatcher?.let { binding.tyCommonEtName.addEditTextChangedListener(it) }
                    binding.tvNameAlert.visibility = View.GONE
                }

                override fun onKeyboardHide() {
                }
            })
        mTextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // Only afterTextChanged does work; it sets sceneName on the current value in
                // place.
                viewModel.extConditionParams.value.sceneName = s.toString()
            }
        }
    }

    /**
     * flow流事件监听，将控件与状态机中的数据进行绑定
     */
    private fun initFlowScope() {
        lifecycleScope.launchWhenStarted {
            // Each emission rewrites all the listed views from the whole params object, so the
            // name, switch, period, icon and colour follow the latest value.
            viewModel.extConditionParams.collect {
                with(it) {
                    // A null name shows empty text, and a null showTop shows the switch on.
                    binding.tyCommonEtName.setEditTextStr(sceneName ?: "")
                    binding.cellShowHome.setInfoSwitchChecked(showTop ?: true)
                    // Returns early on a null or empty list, leaving whatever period text the cell
                    // already had.
                    setEffectiveTime(scenePreConditions)
                    iconStyleBinding.ivStyleIcon.setImageURI(sceneIcon)
                    iconStyleBinding.ivStyleIcon.setColorFilter(Color.WHITE)
                    try {
                        // displayColor is stored without '#', so it is prefixed here. A null or
                        // malformed value, such as "#null", makes parseColor throw; the exception
                        // is caught and printed so the rest of the binding still runs.
                        iconStyleBinding.ivStyleColorBg.setColorFilter(Color.parseColor("#${displayColor}"))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // Automation scenes show only the period cell, manual scenes show the style
                    // and showTop cells, and delete appears only when the scene already has an id.
                    // A null sceneDetail leaves visibility unchanged, and this is re-evaluated
                    // only when params emit.
                    viewModel.sceneDetail.value?.let { sceneDetail ->
                        binding.cellEffectivePeriod.isVisible =
                            sceneDetail.sceneType().type == SceneType.SCENE_TYPE_AUTOMATION.type
                        binding.cellRecoverStyle.isVisible =
                            sceneDetail.sceneType().type == SceneType.SCENE_TYPE_MANUAL.type
                        binding.cellShowHome.isVisible =
                            sceneDetail.sceneType().type == SceneType.SCENE_TYPE_MANUAL.type
                        binding.tvDelete.isVisible = !sceneDetail.id.isNullOrEmpty()
                    }
                }
            }
        }
    }

    /**
     * 点击事件
     */
    override fun onClick(v: View?) {
        // Any click while the soft keyboard is up only hides the keyboard, so the user must tap
        // again to trigger the action.
        val isSoftShowing = KeyboardStateObserver.isSoftShowing(requireActivity())
        if (isSoftShowing) {
            hideKeyboard(binding.root.windowToken)
            return
        }

        when (v?.id) {
            R.id.cell_effective_period -> {
                // Sends the first precondition as JSON, or null when there is none, plus
                // preConditionResult so the chosen period returns through initResult. If
                // constructService is null, nothing opens.
                MicroServiceUtil.constructService?.launchEffectivePeriodActivity(
                    requireActivity(), viewModel.extConditionParams.value.scenePreConditions?.firstOrNull()?.let {
                        JSON.toJSONString(it)
                    }, false, preConditionResult
                )
            }

            R.id.tv_confirm -> {
                // On failure passVerifyInfo has already shown the shaking alert, so the dialog
                // stays open.
                if (!passVerifyInfo()) {
                    return
                }
                AnalysisUtil.eventMap("ty_etajdptjrtttw09w7xa3kuywdfnfdkhg")

                // Dismisses right after saveExtension returns. The host callback gets true only
                // when the fragment was created with needAutoClose.
                viewModel.saveExtension()

                if(arguments?.getBoolean(REQUEST_IS_NEED_AUTO_CLOSE, false) == true) callBack?.callBack(true, null)
                dismissAllowingStateLoss()
            }

            R.id.tv_delete -> {
                // The scene name is quoted into the confirmation text. On OK the host receives
                // (null, true) only when the fragment was created with needEditDelete; the dialog
                // is dismissed either way.
                UIUtil.showConfirmDialog(requireContext(),
                    getString(R.string.ty_delete_scene_tips),
                    String.format(getString(R.string.ty_sure_delete_scene), "\"${viewModel.extConditionParams.value.sceneName}\""),
                    okListener = {
                        if(arguments?.getBoolean(REQUEST_IS_EDIT_DELETE, false) == true) callBack?.callBack(null, true)
                        dismissAllowingStateLoss()
                    }
                )
            }

            R.id.cell_recover_style -> {
                showIconStyleDialog()
            }
        }
    }

    /**
     * 设置生效时间
     */
    fun setEffectiveTime(preConditionList: List<PreCondition>?) {
        // Only the first precondition is shown. An absent list, an empty list or a null expr
        // returns without touching the cell text.
        if (null == preConditionList || preConditionList.isEmpty()) {
            return
        }
        val preCondition = preConditionList[0]
        if (null == preCondition.expr) {
            return
        }
        preCondition.expr?.let {
            // Custom intervals show start-end followed by judgeDay's text for that pair. The times
            // are converted to 12-hour format when the device is not in 24-hour mode.
            if (TextUtils.equals(it.timeInterval, TimeInterval.TIME_INTERVAL_CUSTOM.value)) {
                if (!ConfigUtil.isTime24Mode(requireContext())) {
                    binding.cellEffectivePeriod.setInfoText(
                        TimeTransferUtils.twentyfourTo12(it.start) + "-"
                                + TimeTransferUtils.twentyfourTo12(it.end)
                                + TimeTransferUtils.judgeDay(
                            requireContext(),
                            it.start,
                            it.end
                        )
                    )
                } else {
                    binding.cellEffectivePeriod.setInfoText(
                        it.start.toString() + "-"
                                + it.end + " " + TimeTransferUtils.judgeDay(
                            requireContext(),
                            it.start,
                            it.end
                        )
                    )
                }
            } else if (TextUtils.equals(it.timeInterval, TimeInterval.TIME_INTERVAL_ALL_DAY.value)) {
                // Preset intervals map to fixed strings; any other timeInterval value leaves the
                // previous text in place.
                binding.cellEffectivePeriod.setInfoText(resources.getString(R.string.scene_all_day))
            } else if (TextUtils.equals(it.timeInterval, TimeInterval.TIME_INTERVAL_DAY.value)) {
                binding.cellEffectivePeriod.setInfoText(resources.getString(R.string.scene_day))
            } else if (TextUtils.equals(it.timeInterval, TimeInterval.TIME_INTERVAL_NIGHT.value)) {
                binding.cellEffectivePeriod.setInfoText(resources.getString(R.string.scene_night))
            }
        }
    }


    /**
     * 显示场景的图标
     */
    private fun showIconStyleDialog() {
        // This runs in the fragment's lifecycle scope, so it is cancelled when this fragment is
        // destroyed. The activity check before the dialog guards against a finished host.
        lifecycleScope.launch {
            // generateIconStyle runs first, then loadIconStyleUseCase is invoked with Unit. Its
            // result decides between a toast and the picker dialog.
            viewModel.generateIconStyle()
            val sceneStyleResult = viewModel.loadIconStyleUseCase.invoke(Unit)
            if (sceneStyleResult.succeeded.not()) {
                // A failed load shows this literal toast text.
                UIUtil.showToast(requireContext(), "background is empty")
            } else {
                // A successful result with null data shows neither a toast nor a dialog.
                val sceneStyle = sceneStyleResult.data as SceneStyle?
                if (sceneStyle != null) {
                    // Pages are added colour first, then icon; the onChange handler below reads
                    // map[0] as the colour and map[1] as the icon.
                    val pager = ArrayList<SceneContentViewPagerBean>()
                    // 颜色
                    pager.apply {
                        val bean = SceneContentViewPagerBean()
                        bean.contentType = SceneDialogContentTypeEnum.TYPE_PALETTE
                        bean.title = getString(R.string.scene_color)
                        val paletteBean = SceneContentTypePaletteBean()
                        val colorArr = sceneStyle.coverColors
                        if (null != colorArr && colorArr.isNotEmpty()) {
                            // coverColors entries carry no '#', so each one gets it for the
                            // palette; for example, FF8800 becomes #FF8800.
                            val newColorArr =
                                Array(colorArr.size, init = { index -> "#" + colorArr[index] })
                            paletteBean.colors = newColorArr
                            bean.contentTypeViewBean = paletteBean
                            // With no colour chosen yet, a random palette entry is preselected;
                            // the index from nextInt(size) is within 0 to size-1 because the list
                            // was checked as non-empty. Otherwise the current displayColor is
                            // preselected, re-prefixed with '#'.
                            if (viewModel.extConditionParams.value.displayColor.isNullOrEmpty()) {
                                paletteBean.currentObject =
                                    "#" + colorArr[SecureRandom().nextInt(
                                        colorArr.size
                                    )]
                            } else {
                                paletteBean.currentObject = "#" + viewModel.extConditionParams.value.displayColor
                            }
                            // A null or empty coverColors adds no colour page.
                            pager.add(bean)
                        }
                    }
                    // 图标
                    pager.apply {
                        val bean = SceneContentViewPagerBean()
                        bean.contentType = SceneDialogContentTypeEnum.TYPE_CHOOSE_ICON
                        bean.title = getString(R.string.scene_icon)
                        val imageBeanScene = SceneContentTypeChooseImageBeanScene()
                        val imageUrlList = sceneStyle.coverIconList
                        if (null != imageUrlList && imageUrlList.isNotEmpty()) {
                            imageBeanScene.imageUris = imageUrlList.toTypedArray()
                            bean.contentTypeViewBean = imageBeanScene

                            // With no icon yet, an entry exactly equal to label.png is
                            // preselected. If there is none, a random entry is chosen; otherwise
                            // the current sceneIcon stays selected.
                            if (viewModel.extConditionParams.value.sceneIcon.isNullOrEmpty()) {
                                var hasSceneImage = false
                                imageUrlList.forEach { url ->
                                    if (TextUtils.equals(url, "label.png")) {
                                        imageBeanScene.currentObject = url
                                        hasSceneImage = true
                                        return@forEach
                                    }
                                }

                                if (!hasSceneImage) {
                                    imageBeanScene.currentObject =
                                        imageUrlList[SecureRandom().nextInt(
                                            imageUrlList.size
                                        )]
                                }

                            } else {
                                imageBeanScene.currentObject = viewModel.extConditionParams.value.sceneIcon
                            }
                            pager.add(bean)
                        }
                    }
                    // When both lists were empty no page was built, so a toast is shown instead of
                    // the dialog.
                    if (pager.isNotEmpty()) {
                        if (activity != null && !requireActivity().isFinishing) {
                            IconStyleUtil.showDialog(
                                requireActivity(),
                                pager,
                                object : SceneSceneDialogChooseReturnListener {
                                    override fun onChange(map: MutableMap<Int, String>) {
                                        // A map of any other size is ignored. The colour has '#'
                                        // stripped back to the stored form, for example #FF8800
                                        // becomes FF8800.
                                        if (map.size == 2) {
                                            viewModel.updateExtInfo(
                                                pDisplayColor = map[0]?.replace("#", ""),
                                                pSceneIcon = map[1]
                                            )
                                        }
                                    }
                                })
                        }
                    } else {
                        UIUtil.showToast(requireContext(), "background is empty")
                    }
                }
            }
        }
    }

    /**
     * 校验信息合法性
     */
    private fun passVerifyInfo(): Boolean {
        // Blank means empty or whitespace only, so a name of three spaces fails here.
        if (binding.tyCommonEtName.getEditTextContent().isBlank()) {
            binding.tvNameAlert.visibility = View.VISIBLE
            startShakeByPropertyAnim(
                binding.tvNameAlert,
                R.string.scene_edit_name_not_empty
            )
            return false
        }
        val sceneName = binding.tyCommonEtName.getEditTextContent()
        val chars = sceneName.toCharArray()
        val length = chars.size
        // The length counts UTF-16 chars, so a character outside the BMP, such as many emoji,
        // counts as two. For example, 59 letters plus one emoji counts as 61 and is rejected.
        if (length > 60) {
            binding.tvNameAlert.visibility = View.VISIBLE
            startShakeByPropertyAnim(
                binding.tvNameAlert,
                R.string.ty_scene_name_length_exceed_limit
            )
            return false
        }
        return true
    }

    /**
     * 判断此次点击是否需要隐藏键盘
     */
    private fun isShouldHideKeyboard(v: View?, event: MotionEvent?): Boolean {
        // Returns true only when the keyboard is up and the touch lies strictly outside a
        // rectangle placed at v's window position and sized like the name field. For example, with
        // v at (0,100) and a 300x48 field, a touch at (150,120) keeps the keyboard and one at
        // (150,200) hides it; a touch exactly on an edge counts as outside.
        val isSoftShowing = KeyboardStateObserver.isSoftShowing(requireActivity())
        if (isSoftShowing.not())
            return false
        if (v != null && event != null) {
            val location = intArrayOf(0, 0)
            v.getLocationInWindow(location)
            val left = location[0]
            val top = location[1]
            val bottom = top + binding.tyCommonEtName.height
            val right = left + binding.tyCommonEtName.width
            return !(event.x > left && event.x < right && event.y > top && event.y < bottom)
        } else if (v != null && event != null) {
            val location = intArrayOf(0, 0)
            v.getLocationInWindow(location)
            val left = location[0]
            val top = location[1]
            val bottom = top + v.height
            val right = left + v.width
            return !(event.x > left && event.x < right && event.y > top && event.y < bottom)
        }
        return false
    }

    /**
     * 隐藏键盘
     */
    private fun hideKeyboard(token: IBinder?) {
        // A null token, for example from a view that is not attached, does nothing.
        if (token != null) {
            val im: InputMethodManager =
                activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    /**
     * 显示异常提示的动画
     */
    private fun startShakeByPropertyAnim(view: View?, errorRes: Int) {
        if (null == view) {
            return
        }
        // The message is always written into tvNameAlert; only the animation runs on the view
        // passed in.
        binding.tvNameAlert.text = getString(errorRes)
        // Shakes horizontally from +5 to -5 px for 50 ms per pass. A repeatCount of 3 gives 4
        // passes, about 200 ms in all, reversing direction each time.
        val translation: Animation =
            TranslateAnimation(5f, -5f, 0f, 0f)
        translation.interpolator = OvershootInterpolator()
        translation.duration = 50
        translation.repeatCount = 3
        translation.repeatMode = Animation.REVERSE
        view.startAnimation(translation)
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        // dialog is null when the fragment is not shown as a dialog, and then none of the sheet
        // setup runs.
        if (dialog != null) {
            // Outside touches do not close it; closing happens through the buttons or by dragging
            // the sheet down.
            dialog.setCanceledOnTouchOutside(false)
            dialog.window?.setWindowAnimations(R.style.TYCommonDialogBottomAnimation)

            // The sheet is stretched to full screen height and opened expanded. With peekHeight 0,
            // dragging down settles in collapsed or hidden, which the callback turns into a
            // dismissal.
            val bottomSheet: View = dialog.findViewById(R.id.design_bottom_sheet)
            val layoutParams = bottomSheet.layoutParams
            layoutParams.height = UIUtil.getScreenHeight()
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.peekHeight = 0
            behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_COLLAPSED || newState == BottomSheetBehavior.STATE_HIDDEN) {
                        dismissAllowingStateLoss()
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        val fragment = manager.findFragmentByTag(tag)
        // A fragment registered under the same tag but not added is removed first, so the stale
        // entry is cleared before this one is added.
        if (null != fragment && !fragment.isAdded) {
            manager.beginTransaction().apply {
                remove(fragment)
                this.commitAllowingStateLoss()
            }
        }
        try {
            // super.show commits a transaction, which throws IllegalStateException after the
            // host's state is saved. The exception is caught and printed, so in that case show
            // does nothing.
            super.show(manager, tag)
        } catch (e: java.lang.IllegalStateException) {
            e.printStackTrace()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private const val EXTRA_OPERATE_SCHEMA = "extra_operate_schema"

        /**
         * Read with a default of false in onClick's confirm branch to decide whether the host is
         * told true.
         */
        const val REQUEST_IS_NEED_AUTO_CLOSE = "REQUEST_IS_NEED_AUTO_CLOSE"
        /**
         * Read with a default of false in the delete confirmation to decide whether the host is
         * told (null, true).
         */
        const val REQUEST_IS_EDIT_DELETE = "REQUEST_IS_EDIT_DELETE"

        /**
         * The scheme is stored as a Serializable and read back in onCreateView. Both flags default
         * to false, so confirm and delete notify the host only when requested.
         */
        @JvmStatic
        fun newInstance(
            needAutoClose: Boolean = false,
            needEditDelete: Boolean = false,
            operateSceneSchemeEnum: OperateSceneSchemeEnum
        ) =
            SceneExtensionInfoFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(REQUEST_IS_NEED_AUTO_CLOSE, needAutoClose)
                    putBoolean(REQUEST_IS_EDIT_DELETE, needEditDelete)
                    putSerializable(EXTRA_OPERATE_SCHEMA, operateSceneSchemeEnum)
                }
            }
    }
}
