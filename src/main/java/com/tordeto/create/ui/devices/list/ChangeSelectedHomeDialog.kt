/*
 * Shows a dialog near the top of the screen that lists the user's homes and lets them pick the
 * current one. onCreate inflates the layout and prepares the RecyclerView. onStart reads the homes
 * and the current home on a background coroutine, then attaches a new adapter on the main thread.
 * onStop cancels any load still running, and tapping a row sets that home as current and dismisses
 * the dialog.
 */
package com.tordeto.create.ui.devices.list

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.ikohs.home.R
import com.tordeto.create.dev.databinding.DialogSelectHomeBinding
import com.tordeto.create.usecases.homes.GetCurrentHomeInteractor
import com.tordeto.create.usecases.homes.GetHomesInteractor
import com.tordeto.create.usecases.homes.SetCurrentHomeInteractor
import com.tordeto.create.utils.OffsetDividerItemDecoration
import com.tordeto.create.utils.dpToPx
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Dialog to choose the current home
 */
class ChangeSelectedHomeDialog(context: Context) : AppCompatDialog(context), KoinComponent {

    /**
     * Null until onCreate binds the inflated view, so the load coroutine reaches it through safe
     * calls.
     */
    private var binding: DialogSelectHomeBinding? = null

    private val getHomesInteractor: GetHomesInteractor by inject()

    private val getCurrentHomeInteractor: GetCurrentHomeInteractor by inject()

    private val setCurrentHomeInteractor: SetCurrentHomeInteractor by inject()

    /**
     * Only this scope's children are cancelled in onStop, so it can launch a new load on the next
     * onStart.
     */
    private val scope = MainScope()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_select_home, null)
        setContentView(dialogView)
        window?.attributes?.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
        // Moves the top-gravity window 76 dp down from the screen's top edge.
        window?.attributes?.y = 76.dpToPx().toInt()

        binding = DialogSelectHomeBinding.bind(dialogView).also {
            it.recyclerView.let { recyclerView ->
                recyclerView.layoutManager =
                    LinearLayoutManager(recyclerView.context, LinearLayoutManager.VERTICAL, false)
                val lineDrawableResId = R.color.electricBlueSecondary
                recyclerView.addItemDecoration(OffsetDividerItemDecoration(
                    recyclerView.context,
                    LinearLayoutManager.VERTICAL,
                    lineDrawableResId,
                    90
                ))
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Reloading on each start refreshes the list whenever the dialog is shown again.
        loadHomes()
    }

    override fun onStop() {
        // Cancelling before the superclass stop keeps a pending load from setting an adapter after
        // the dialog is hidden.
        scope.coroutineContext.cancelChildren()
        super.onStop()
    }

    private fun loadHomes() {
        scope.launch(Dispatchers.Default) {
            // first() takes one snapshot of each flow, so later changes do not update the open
            // list.
            val homes = getHomesInteractor.execute().first()
            val currentHome = getCurrentHomeInteractor.execute().first()
            val adapter = ChangeSelectedHomeAdapter(homes, currentHome?.id) { home ->
                setCurrentHomeInteractor.execute(home)
                dismiss()
            }
            // Views may only be changed on the main thread, so the adapter is set on the main
            // dispatcher rather than on the background coroutine.
            launch(Dispatchers.Main) {
                this@ChangeSelectedHomeDialog.binding?.recyclerView?.adapter = adapter
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        window?.setBackgroundDrawableResource(R.drawable.homes_dialog_background)
        window?.attributes = window?.attributes?.apply {
            // Makes the dialog 90% of the screen width, for example 972 px on a 1080 px wide
            // display.
            width = (context.resources.displayMetrics.widthPixels * .9f).toInt()
        }
    }
}
