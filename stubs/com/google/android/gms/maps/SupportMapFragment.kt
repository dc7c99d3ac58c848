// Stand-in for com.google.android.gms.maps.SupportMapFragment (the served AARs need Google Play
// services and never hand out a map under Robolectric). It shows a plain View and hands out one
// in-memory GoogleMap once that view exists.
package com.google.android.gms.maps

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

class SupportMapFragment : Fragment() {
    private val map = GoogleMap()
    private val pending = mutableListOf<OnMapReadyCallback>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        View(inflater.context)

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        map.view = view
        view.setOnTouchListener(map::onTouch)
        pending.toList().also { pending.clear() }.forEach(::deliver)
    }

    override fun onDestroyView() {
        map.view = null
        super.onDestroyView()
    }

    /** Calls [callback] on the main thread with the map, once this fragment's view exists. */
    fun getMapAsync(callback: OnMapReadyCallback) {
        if (map.view == null) pending += callback else deliver(callback)
    }

    private fun deliver(callback: OnMapReadyCallback) {
        Handler(Looper.getMainLooper()).post { callback.onMapReady(map) }
    }

    companion object {
        @JvmStatic
        fun newInstance() = SupportMapFragment()
    }
}
