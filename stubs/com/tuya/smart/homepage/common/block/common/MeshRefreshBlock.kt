// Stands in for the vendor home bundle's block that refreshes the home's Bluetooth meshes when it runs; the
// stand-in store has no meshes, so a run has none to refresh.
package com.tuya.smart.homepage.common.block.common

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.tuya.smart.homepage.api.BaseLogicBlock

class MeshRefreshBlock(activity: FragmentActivity) : BaseLogicBlock(activity, "mesh_refresh") {
    override fun run(data: Bundle?) {
    }
}
