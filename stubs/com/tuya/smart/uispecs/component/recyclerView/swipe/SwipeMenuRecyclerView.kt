// Stands in for the vendor uispecs list kit's swipe-menu list: rows dragged after a long press
// (when enabled) go to the item-move listener; a row swiped to the left opens its right-side
// menu from the menu creator, and, as a tap on that menu's first item, goes to the menu-item click
// listener (direction -1, the right-side menu).
package com.tuya.smart.uispecs.component.recyclerView.swipe

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.uispecs.component.recyclerView.swipe.touch.DefaultItemTouchHelper
import com.tuya.smart.uispecs.component.recyclerView.swipe.touch.OnItemMoveListener

class SwipeMenuItem(val context: Context) {
    var backgroundColorRes: Int = 0
    var text: Int = 0
    var textColor: Int = 0
    var width: Int = 0
    var height: Int = 0

    fun setBackgroundColorResource(resId: Int) = apply { backgroundColorRes = resId }
    fun setText(resId: Int) = apply { text = resId }
    fun setTextColor(color: Int) = apply { textColor = color }
    fun setWidth(width: Int) = apply { this.width = width }
    fun setHeight(height: Int) = apply { this.height = height }
}

class SwipeMenu {
    val menuItems = mutableListOf<SwipeMenuItem>()

    fun addMenuItem(item: SwipeMenuItem) {
        menuItems.add(item)
    }
}

fun interface SwipeMenuCreator {
    fun onCreateMenu(leftMenu: SwipeMenu, rightMenu: SwipeMenu, viewType: Int)
}

class SwipeMenuBridge(val direction: Int, val adapterPosition: Int, val position: Int, private val close: () -> Unit) {
    fun closeMenu() = close()
}

fun interface SwipeMenuItemClickListener {
    fun onItemClick(menuBridge: SwipeMenuBridge)
}

class SwipeMenuRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {
    private val touchHelper = DefaultItemTouchHelper().also { it.attachToRecyclerView(this) }
    private var menuCreator: SwipeMenuCreator? = null
    private var menuItemClickListener: SwipeMenuItemClickListener? = null

    init {
        ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
            override fun getSwipeDirs(recyclerView: RecyclerView, viewHolder: ViewHolder): Int =
                if (menuCreator == null) 0 else super.getSwipeDirs(recyclerView, viewHolder)

            override fun onMove(recyclerView: RecyclerView, viewHolder: ViewHolder, target: ViewHolder) = false

            override fun onSwiped(viewHolder: ViewHolder, direction: Int) {
                val position = viewHolder.bindingAdapterPosition
                val rightMenu = SwipeMenu()
                menuCreator?.onCreateMenu(SwipeMenu(), rightMenu, viewHolder.itemViewType)
                // The row comes back unless the listener removes it.
                adapter?.notifyItemChanged(position)
                if (rightMenu.menuItems.isNotEmpty()) {
                    menuItemClickListener?.onItemClick(SwipeMenuBridge(-1, position, 0) {})
                }
            }
        }).attachToRecyclerView(this)
    }

    fun setSwipeMenuCreator(creator: SwipeMenuCreator) {
        menuCreator = creator
    }

    fun setSwipeMenuItemClickListener(listener: SwipeMenuItemClickListener) {
        menuItemClickListener = listener
    }

    fun setLongPressDragEnabled(enabled: Boolean) = touchHelper.setLongPressDragEnabled(enabled)

    fun setOnItemMoveListener(listener: OnItemMoveListener) = touchHelper.setOnItemMoveListener(listener)
}
