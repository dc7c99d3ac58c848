/*
 * Fragment base that forwards its lifecycle callbacks and activity results to an optional
 * TYDPCContainer, logging each step. Subclasses set mTYDPCContainer. The container misses every
 * callback that runs while the field is still null, and those callbacks are not replayed.
 */
package com.tuya.smart.tydpcore.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.tuya.smart.android.common.utils.L
import com.tuya.smart.tydpcore.container.base.TYDPCContainer

open class BaseFragment : Fragment() {

    protected var mTYDPCContainer: TYDPCContainer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only onCreate passes the fragment itself, so the container can bind to it.
        mTYDPCContainer?.onCreate(this)
        L.e("TYDPCFragment", "onCreate")
    }


    override fun onStart() {
        super.onStart()
        mTYDPCContainer?.onStart()
        L.e("TYDPCFragment", "onStart")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mTYDPCContainer?.onViewCreated()
        L.e("TYDPCFragment", "onViewCreated")
    }

    override fun onResume() {
        super.onResume()
        mTYDPCContainer?.onResume()
        L.e("TYDPCFragment", "onResume")
    }

    override fun onPause() {
        super.onPause()
        mTYDPCContainer?.onPause()
        L.e("TYDPCFragment", "onPause")
    }

    override fun onStop() {
        super.onStop()
        mTYDPCContainer?.onStop()
        L.e("TYDPCFragment", "onStop")
    }

    override fun onDestroy() {
        // As in every callback here, the framework's super call runs before the container is
        // notified.
        super.onDestroy()
        mTYDPCContainer?.onDestroy()
        L.e("TYDPCFragment", "onDestroy")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        mTYDPCContainer?.onActivityResult(requestCode, resultCode, data)
        L.e("TYDPCFragment", "onActivityResult=$requestCode $resultCode")
    }


}
