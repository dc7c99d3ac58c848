// Stands in for the vendor page-container kit's container lifecycle (absent from the repo): the host
// fragment's callbacks the container passes on to its providers, and a reload of the page.
package com.tuya.smart.tydpcore.container.base

import android.content.Intent
import androidx.fragment.app.Fragment

interface IContainerLifecycle {
    fun onCreate(fragment: Fragment)
    fun onViewCreated()
    fun reloadContainer()
    fun onStart()
    fun onResume()
    fun onPause()
    fun onStop()
    fun onDestroy()
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
}
