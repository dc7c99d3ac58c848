/*
 * A bottom navigation bar: a row of equal-width image buttons, one per navigation section, drawn
 * on a white shape whose top edge can open a notch around a centred floating action button.
 * Setting sections rebuilds the buttons. A tap goes through onTabBarButtonTapped into
 * onSectionSelected, which updates selectedSection (firing the callback) and, after layout, opens
 * or closes the notch based on the item's hidesWhenHoleAppears. Opening and closing the notch
 * animate the shape, slide the FAB, swap the placeholder logo and hide or show the middle button.
 * The FAB toggles a menu of sub-items in an externally supplied overlay whose alpha acts as the
 * open/closed flag.
 */
package com.tordeto.create.ui.views

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.Rect
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.view.children
import androidx.core.view.doOnLayout

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.ikohs.home.R
import com.tordeto.create.utils.ResourcesWrapper
import com.tordeto.create.utils.SimpleAnimatorListener
import com.tordeto.create.utils.dpToPx

class CreateTabBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * The setter rebuilds every button at once, even when the same list is assigned again.
     */
    var sections = listOf<NavigationSection>()
        set(value) {
            field = value
            updateTabBarItems()
        }

    /**
     * Holds one item per section, in the same order as sections; getTabBarButtonToHide finds the
     * middle button by index, so it relies on this order.
     */
    private var tabBarItems = emptyList<TabBarItem>()
    /**
     * Cleared and refilled together with tabBarItems in updateTabBarItems, so the two always
     * describe the same buttons.
     */
    private var tabBarButtons = mutableMapOf<TabBarItem, ImageButton>()

    private val menuLinearLayout: LinearLayout
    private val actionButton: FloatingActionButton
    /**
     * setupFABItems stacks these in list order from the bottom up. The lambdas read the callback
     * properties at click time, so callbacks assigned after construction still take effect.
     */
    private val fabActionItems : List<IconRowItem> =  listOf(
        IconRowItem(R.string.create_device, R.drawable.ic_device_add, action = { onAddDeviceSelected?.invoke() }),
        IconRowItem(R.string.create_home, R.drawable.ic_add_home, action = { onAddHomeSelected?.invoke() }),
        IconRowItem(R.string.create_scene, R.drawable.ic_scenes, action = { onAddSceneSelected?.invoke() })
    )

    var onSectionSelected : ((section: NavigationSection) -> Unit)? = null
    var onAddDeviceSelected : (() -> Unit)? = null
    var onAddHomeSelected : (() -> Unit)? = null
    var onAddSceneSelected : (() -> Unit)? = null

    /**
     * Assigning an overlay fills it with the menu sub-items and makes a tap on its background
     * close the menu.
     */
    var overlayView : FrameLayout? = null
        set(value) {
            field = value
            setupFABItems()
            value?.setOnClickListener {
                dismissFABActionItems()
            }
        }

    /**
     * The background of the button row. Its interpolation sets how deep the notch is: 1 is fully
     * open and 0 is a flat edge.
     */
    private val shapeDrawable: MaterialShapeDrawable

    /**
     * The setter fires onSectionSelected for any non-null value, including the section that is
     * already selected.
     */
    var selectedSection: NavigationSection? = null
        private set(value) {
            field = value
            value?.also { onSectionSelected?.invoke(it) }
        }

    /**
     * The row is added before the FAB so the FAB draws over it. The shape starts with
     * interpolation 1, which matches isHoleVisible starting as true.
     */
    init {
        actionButton = FloatingActionButton(
            context, null,
            com.ikohs.home.R.style.MainNavigationFAB
        ).also { fab ->
            fab.backgroundTintList = fab.resources.getColorStateList(android.R.color.white, context.theme)
            fab.imageTintList = null
            fab.setImageDrawable(ResourcesWrapper.getDrawable(R.drawable.ic_add_device)!!)
            fab.imageTintList = fab.resources.getColorStateList(com.tuya.ota.R.color.colorAccent, context.theme)
            fab.imageTintMode = PorterDuff.Mode.SRC_IN

            fab.layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            ).also {
                // The 36dp bottom margin lifts the FAB above the 64dp row into the notch.
                it.bottomMargin = 36.dpToPx().toInt()
                it.gravity = Gravity.CENTER_HORIZONTAL
            }
        }

        menuLinearLayout = LinearLayout(context).also {
            it.orientation = LinearLayout.HORIZONTAL
            it.layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                64.dpToPx().toInt()
            ).also { lp ->
                lp.gravity = Gravity.BOTTOM or Gravity.START
            }
            // The elevation is copied once here, so later changes to this view's elevation do not
            // reach the row or the shape.
            it.elevation = this.elevation
        }

        val hole = TabBarHoleEdgeTreatment(5.dpToPx(), 48.dpToPx(), 0F).also {
                it.fabDiameter = 60.dpToPx()
            }

        val shapeAppearanceModel: ShapeAppearanceModel = ShapeAppearanceModel.builder()
            .setTopEdge(hole)
            .build()

        shapeDrawable = MaterialShapeDrawable(shapeAppearanceModel).also { drawable ->
            drawable.fillColor  = context.getColorStateList(android.R.color.white)
            drawable.elevation = menuLinearLayout.elevation
            drawable.interpolation = 1f
        }

        clipToPadding = false
        menuLinearLayout.background = shapeDrawable

        this.addView(menuLinearLayout)
        this.addView(actionButton)

        actionButton.setOnClickListener {
            // While the notch is closed the FAB is slid away, so clicks on it are ignored.
            if (!isHoleVisible) return@setOnClickListener

            // An alpha of 0 means the menu is closed. With no overlay, null != 0f is true, so
            // dismissFABActionItems is called and returns early.
            if (overlayView?.alpha != 0f) {
                dismissFABActionItems()
            } else {
                showFABActionItems()
            }
        }
    }

    /**
     * Returns the button of the first PLACEHOLDER item, or null if there is none.
     */
    private fun getPlaceholderButton(): ImageButton? {
        return tabBarItems.find { it.type == NavigationSection.PLACEHOLDER }?.let { tabBarButtons[it] }
    }

    /**
     * Only an odd count has a single middle item. For example, 5 items check index 2, while 4
     * items return null. The button is returned only if that item is flagged hidesWhenHoleAppears.
     */
    private fun getTabBarButtonToHide(): ImageButton? {
        val i = tabBarItems.size % 2
        if (i == 0) return null

        val tabBarItem = tabBarItems[tabBarItems.size / 2]
        return if (tabBarItem.hidesWhenHoleAppears) tabBarButtons[tabBarItem] else null
    }

    /**
     * Starts true, which matches the initial shape interpolation of 1 and the FAB's translation of
     * 0.
     */
    var isHoleVisible = true
        private set

    /**
     * Routes touches by hit-testing instead of using FrameLayout's normal child dispatch.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev == null) return false

        val actionButtonFrame = Rect().apply { actionButton.getHitRect(this) }
        val menuButtonsFrame = Rect().apply { menuLinearLayout.getHitRect(this) }
        val offset = Point(ev.x.toInt(), ev.y.toInt())
        // A cancelled copy of the event is sent to views that do not get the real event, so they
        // drop any pressed state.
        val copyMotionEvent = MotionEvent.obtain(ev).apply { action = MotionEvent.ACTION_CANCEL }

        return when {
            // The FAB wins where it overlaps the row. Its hit rect is in this view's coordinates,
            // so the event is shifted into FAB-local coordinates. isFocusable is false while the
            // notch is closed, so a hidden FAB does not take touches.
            actionButtonFrame.contains(offset.x, offset.y) && actionButton.isFocusable -> {
                ev.offsetLocation(-actionButtonFrame.left.toFloat(), -actionButtonFrame.top.toFloat())
                actionButton.onTouchEvent(ev)
                true
            }

            menuButtonsFrame.contains(offset.x, offset.y) -> {
                // Only the top is subtracted because the row is full width with START gravity, so
                // its left edge is normally 0.
                ev.offsetLocation(0F, -menuButtonsFrame.top.toFloat())
                menuLinearLayout.dispatchTouchEvent(ev)
                actionButton.onTouchEvent(copyMotionEvent)
                true
            }

            else -> {
                // A touch outside both the FAB and the row cancels every row child and the FAB,
                // and returns false so the touch is not consumed.
                menuLinearLayout.children.forEach { it.onTouchEvent(copyMotionEvent) }
                actionButton.onTouchEvent(copyMotionEvent)
                false
            }
        }

    }

    fun showHole() {
        if (isHoleVisible) return // Already visible.
        isHoleVisible = true

        // Enable the actionButton button
        actionButton.isFocusable = true

        // Show the hole edge treatment.
        ObjectAnimator.ofFloat(0f, 1f).apply {
            // Animates the notch from flat to fully open over 400ms.
            duration = 400
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener { valueAnimator -> shapeDrawable.interpolation = valueAnimator.animatedValue as Float }
            start()
        }

        // Slide the action button into place.
        actionButton.clearAnimation()
        // A translation of 0 returns the FAB to its laid-out place in the notch.
        actionButton.animate().translationY(0f).setDuration(300).start()

        // Hide the placeholder button.
        animatePlaceholder(false)

        // Hide the tab bar button covered by the hole (if any).
        getTabBarButtonToHide()?.also { hideButton(it, true) }
    }

    /**
     * With animated false, every duration is 0, so the closed state is applied at once.
     */
    fun hideHole(animated: Boolean) {
        if (!isHoleVisible) return // Already hidden.
        isHoleVisible = false

        // Disable the actionButton button
        actionButton.isFocusable = false

        // Hide the hole edge treatment.
        ObjectAnimator.ofFloat(1f, 0f).apply {
            duration = if (animated) 400 else 0
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener { valueAnimator -> shapeDrawable.interpolation = valueAnimator.animatedValue as Float }
            start()
        }

        // Slide the actionButton button off-screen.
        actionButton.clearAnimation()
        actionButton.animate().translationY(height.dpToPx()).setDuration(if (animated) 300 else 0).start()

        // Show the placeholder button.
        animatePlaceholder(true, animated)

        // Show the tab bar button previously hidden by the hole (if any).
        getTabBarButtonToHide()?.also { showButton(it, true) }
    }

    /**
     * Rebuilds the items and buttons from sections, keeping the previous selection if it is still
     * in the list.
     */
    private fun updateTabBarItems() {
        val oldSelectedSection = selectedSection

        // Remove all items and buttons.
        tabBarItems = sections.map { TabBarItem(it) }
        menuLinearLayout.removeAllViews()
        tabBarButtons.clear()

        // Recreate buttons.
        tabBarItems.forEach { item ->
            val button = ImageButton(context).apply {
                // The placeholder gets no background, no image and no click listener; its logo is
                // set only by animatePlaceholder.
                if (item.type == NavigationSection.PLACEHOLDER) {
                    background = null
                    scaleType = ImageView.ScaleType.FIT_CENTER
                }
                else {
                    // Add image and ripple effect.
                    setImageDrawable(item.image)
                    TypedValue().apply {
                        // Resolves the theme's borderless ripple, and resourceId reads the result
                        // from this TypedValue.
                        context.theme.resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, this, true)
                        setBackgroundResource(resourceId)
                    }

                    setOnClickListener {
                        // Tapping the button that is already selected does nothing.
                        if (isSelected) return@setOnClickListener

                        // Deselect other tab bar buttons.
                        tabBarButtons.forEach { buttonItem -> buttonItem.value.isSelected = false }

                        // Mark as selected.
                        isSelected = true

                        // Notify tap.
                        onTabBarButtonTapped(item)
                    }

                    // If the old section is no longer present, no rebuilt button is marked
                    // selected here, even though selectedSection falls back to the first section
                    // below.
                    if (item.type == oldSelectedSection) {
                        isSelected = true
                    }
                }

                // A width of 0 with weight 1 gives every button an equal share of the row.
                layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f)
            }
            tabBarButtons[item] = button
            menuLinearLayout.addView(button)
        }

        // Re-select old selection or change to first if necessary.
        if (oldSelectedSection !in sections && sections.isNotEmpty()) {
            selectedSection = sections.first()
        }
        val item = tabBarItems.find { it.type == selectedSection }

        val buttonToHide = getTabBarButtonToHide()

        // If the selected item needs the notch and it is closed, showHole opens it and animates
        // the middle button out. If it is already open, the middle button is hidden at once.
        if (item?.hidesWhenHoleAppears == true) {
            if (!isHoleVisible) showHole()
            else buttonToHide?.also { hideButton(it, false) }
        }

        // Newly created buttons start visible, so whenever the notch is open the middle button is
        // hidden again without animation.
        if (isHoleVisible) {
            buttonToHide?.also { hideButton(it, false) }
        }
    }

    /**
     * Focusability is toggled together with the visual state, so a hidden button is also not
     * focusable.
     */
    private fun showButton(button: ImageButton, animated: Boolean) {
        button.isFocusable = true
        button.clearAnimation()
        button.animate()
            .alpha(1f)
            .translationY(0f)
            .setDuration((if (animated) 200 else 0).toLong())
            .start()
    }

    private fun hideButton(button: ImageButton, animated: Boolean) {
        button.isFocusable = false
        button.clearAnimation()
        button.animate()
            .alpha(0f)
            .translationY(button.height.toFloat())
            .setDuration((if (animated) 200 else 0).toLong())
            .start()
    }

    private fun onTabBarButtonTapped(item: TabBarItem) {
        // Placeholder items never become selected, and re-selecting the current section returns
        // early, so the callback does not fire twice.
        if (item.type == NavigationSection.PLACEHOLDER || (selectedSection == item.type)) return

        dismissFABActionItems()

        onSectionSelected(item.type, true)
    }

    /**
     * Updates the button highlights directly without running their click listeners, then takes the
     * same path as a tap. Sections without an item are ignored.
     */
    fun manuallySelectSection(navigationSection: NavigationSection) {
        val item = tabBarItems.find{ it.type == navigationSection } ?: return

        // Deselect other tab bar buttons.
        tabBarItems.forEach {
            val button = tabBarButtons[it] ?: return@forEach
            button.isSelected = (it.type == item.type)
        }

        onTabBarButtonTapped(item)
    }

    private fun onSectionSelected(navigationSection: NavigationSection, animated: Boolean) {
        // Hide FAB action items when selecting a new section.
        dismissFABActionItems()
        selectedSection = navigationSection

        val item = tabBarItems.find{ it.type == navigationSection }
        // Deferred until layout because hideHole uses the view's height. doOnLayout runs the block
        // immediately if the view is already laid out and no layout is pending.
        doOnLayout {
            // Show hole/button depending on configuration.
            when (item?.hidesWhenHoleAppears) {
                // A section with no item (item is null) falls into the else branch and closes the
                // notch.
                true -> showHole()
                else -> hideHole(animated)
            }
        }

    }

    private fun setupFABItems() {
        val overlay = overlayView ?: return

        // Clearing first means reassigning the overlay does not duplicate the sub-items.
        overlay.removeAllViews()
        fabActionItems.forEachIndexed { index, iconRowItem ->
            val fabSubItem = FABSubItemView(context).apply {
                this.setTitleText(ResourcesWrapper.getString(iconRowItem.title))
                this.setIconResource(iconRowItem.icon)
                this.setOnClickListener {
                    dismissFABActionItems()
                    iconRowItem.action.invoke()
                }
            }

            val layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.START or Gravity.BOTTOM
                // Each item sits 60dp above the previous one: index 0 is at 100dp, index 1 at
                // 160dp and index 2 at 220dp above the overlay's bottom.
                bottomMargin = (100.dpToPx() + (index * 60.dpToPx())).toInt()
            }

            fabSubItem.layoutParams = layoutParams
            overlay.addView(fabSubItem)
        }
    }

    /**
     * Shows or hides the logo in the placeholder button.
     */
    private fun animatePlaceholder(show: Boolean, animated: Boolean = true) {
        val placeholderButton = getPlaceholderButton() ?: return

        // No animation -> Just show/hide the placeholder button right away.
        if (!animated) {
            if (show) placeholderButton.setImageResource(R.drawable.create_logo)
            else placeholderButton.setImageDrawable(null)
            return
        }

        // Fade the button in/out.
        val alphaStart = if (show) 0f else 1f
        // Opacity runs from 0 to 1 when showing and from 1 to 0 when hiding.
        val alphaEnd = if (!show) 0f else 1f

        // Slide the button up if it will be shown (and vice-versa)
        val translateStart = if (show) height.toFloat() else 0f
        val translateEnd = if (show) 0f else height.toFloat()

        // Animate using fade and slide.
        val aSet = AnimationSet(true).apply {
            addAnimation(AlphaAnimation(alphaStart, alphaEnd).apply {
                // Showing fades in after a 100ms delay over 500ms, hiding fades over 200ms, and
                // both slide over 300ms.
                startOffset = (if (show) 100 else 0).toLong()
                duration = (if (show) 500 else 200).toLong()
            })

            addAnimation(TranslateAnimation(0f, 0f, translateStart, translateEnd).apply {
                duration = 300
            })
        }

        // If it will be shown, show image at animation start.
        // If it will be hidden, hide image at animation end.
        aSet.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                if (show) placeholderButton.setImageResource(R.drawable.create_logo)
            }

            override fun onAnimationEnd(animation: Animation) {
                if (!show) placeholderButton.setImageDrawable(null)
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })

        // This is a view animation, so it does not change the button's alpha or translation
        // properties; the hidden state lasts only because the drawable is cleared at the end.
        placeholderButton.startAnimation(aSet)
    }

    fun showFABActionItems() {
         val overlay = overlayView ?: return
         val fabItemDistance = 60.dpToPx()
        overlay.apply {
            // The overlay is made transparent before it becomes visible so the fade starts from
            // nothing.
            alpha = 0f
            visibility = View.VISIBLE
        }

        // No start() call is needed; a ViewPropertyAnimator starts on the next frame.
        this.actionButton.animate()
            .rotation(45f)
            .setDuration(200)

        overlay.animate()
            .setListener(null)
            .alpha(1f)
            .setDuration(200)

        overlay.children.forEachIndexed { index, subItemView ->
            subItemView.apply {
                // Centres each item horizontally near the FAB. For example, a 1080px bar, a 168px
                // FAB and 8dp at density 3 (24px) give 540 − 84 + 24 = 480px.
                this.translationX = (this@CreateTabBar.measuredWidth / 2 - (actionButton.width / 2) + 8.dpToPx()).toFloat()
                // Each item starts 60dp lower and transparent, then rises into place with a 60ms
                // delay per index.
                this.translationY = (fabItemDistance).toFloat()
                this.alpha = 0f
            }.animate()
                .translationY(0f)
                .alpha(1f)
                .setDuration(200)
                .setStartDelay(60L * index)
        }
    }

    fun dismissFABActionItems() {
        val overlay = overlayView ?: return
        // Only run the animation if the overlay isn't already hidden
        if (overlay.alpha == 0f) return

        actionButton.animate()
            .rotation(0f)
            .setDuration(200)
        overlay.animate()
            .alpha(0f)
            .setDuration(200)
            .setListener(SimpleAnimatorListener(
                onAnimationEnd = { _, _ -> overlay.visibility = View.GONE }
                ))
    }

    override fun onSaveInstanceState(): Parcelable? {
        // Saves the selection and a copy of the section list on top of the superclass state.
        val savedState = SavedState(super.onSaveInstanceState())
        savedState.selectedSection = selectedSection
        savedState.sections = sections.toMutableList()
        return savedState
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        super.onRestoreInstanceState(state)
        if (state is SavedState) {
            // Read before sections is assigned, because rebuilding can reset selectedSection to
            // the first section.
            val selectedSection = state.selectedSection
            this.sections = state.sections
            updateTabBarItems()
            if (selectedSection != null) {
                this.selectedSection = selectedSection
                // Applies the notch state without animation, then re-highlights the button that
                // matches the restored section.
                onSectionSelected(selectedSection, false)
                tabBarButtons.forEach { (tabBarItem, button) -> button.isSelected = tabBarItem.type == selectedSection }
            }
        }
    }

    /**
     * Written as superclass state, then the selected section, then the list; the parcel
     * constructor reads them back in the same order.
     */
    class SavedState : BaseSavedState {
        var selectedSection: NavigationSection? = null
        var sections: MutableList<NavigationSection> = mutableListOf()

        constructor(source: Parcel) : super(source) {
            selectedSection = source.readParcelable(NavigationSection::class.java.classLoader)
            // readArrayList returns an untyped list, so a null result becomes an empty list and
            // the cast to the section type is unchecked.
            sections = (source.readArrayList(NavigationSection::class.java.classLoader) ?: emptyList<Any?>()).toMutableList() as MutableList<NavigationSection>
        }

        constructor(superState: Parcelable?) : super(superState)

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeParcelable(selectedSection, 0)
            out.writeList(sections as List<Any?>)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState?> = object : Parcelable.Creator<SavedState?> {
                override fun createFromParcel(source: Parcel): SavedState {
                    return SavedState(source)
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

}
