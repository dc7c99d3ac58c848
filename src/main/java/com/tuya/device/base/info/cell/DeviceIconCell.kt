/*
 * Shows the device or group icon as a rounded remote image and, for admins, starts icon editing on
 * click. onCreate takes the activity-scoped DevEditViewModel, seeds imageUrl from the group or
 * device bean, and hands that URL to the ViewModel as the default. It then subscribes to the URL
 * and editability LiveData, and each change redraws the cell. Activity and permission results go
 * straight to the ViewModel, which runs the editing flow. onBindView depends on context, which
 * onCreate sets last, so binding has to follow onCreate.
 */
package com.tuya.device.base.info.cell

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider

import com.facebook.drawee.generic.GenericDraweeHierarchy
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder
import com.facebook.drawee.generic.RoundingParams
import com.tuya.device.base.info.R
import com.tuya.device.base.info.api.custom.AbsDevEditConstructionCustomService
import com.tuya.device.base.info.databinding.CellDevIconBinding
import com.tuya.device.base.info.viewmodel.DevEditViewModel
import com.tuya.smart.android.common.utils.L
import com.tuya.smart.api.service.MicroServiceManager
import com.tuya.smart.archer.anno.ArcherCell
import com.tuya.smart.archer.anno.CellType
import com.tuya.smart.archer.api.AbsBaseArcherCell
import com.tuya.smart.archer.api.bean.ITYBaseData

import java.net.URL

@ArcherCell(name = "dev_icon", type = CellType.DEFAULT)
class DeviceIconCell : AbsBaseArcherCell() {
    val TAG = "DeviceEditCell"
    lateinit var viewModel: DevEditViewModel
    /**
     * Whether the icon may be edited; it starts from the hide-item checks and is later overwritten
     * by the isShowItem LiveData.
     */
    var isClick = false
    var imageUrl = ""
    var context: Context? = null

    lateinit var hierarchy: GenericDraweeHierarchy
    lateinit var dataBinding: CellDevIconBinding

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        viewModel.onActivityResult(requestCode,resultCode,data)
    }

    override fun onCreateView(parent: ViewGroup): View {
        L.e(TAG,"deviceIcon cell onCreateView")
        return LayoutInflater.from(parent.context)
            .inflate(R.layout.cell_dev_icon, parent, false)

    }

    override fun onBindView(view: View): ITYBaseData? {
        dataBinding = CellDevIconBinding.bind(view)
        // URL parsing throws for an empty or malformed string, so a missing icon URL lands in the
        // catch and the image view is left unchanged.
        try {
            val scheme: String? = URL(imageUrl).toURI().getScheme()
            L.e(TAG, "deviceIcon onBindView scheme:$scheme")
            // Only http or https URLs are loaded; for example, a file: URL parses but fails this
            // check, leaving the view untouched.
            if (HTTP == scheme || HTTPS == scheme) {
                // A new hierarchy is built on every bind, with a 20 px corner radius and a 2000 ms
                // fade-in.
                hierarchy = GenericDraweeHierarchyBuilder.newInstance(context!!.resources)
                    .setRoundingParams(RoundingParams.fromCornersRadius(20f))
                    .setFadeDuration(2000)
                    .build()
                dataBinding.sdPanelBaseInfoDevImg.setHierarchy(hierarchy)
                dataBinding.sdPanelBaseInfoDevImg.setImageURI(imageUrl)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        dataBinding.root.setOnClickListener {
            // A click needs admin rights, the isClick flag and custom-service support together;
            // otherwise the tap does nothing.
            if (viewModel.isAdmin && isClick && isSupportEditIcon()) {
                viewModel.editDevImage()
            }
        }
        return null
    }

    override fun onCreate(context: Context) {
        viewModel =
            ViewModelProvider(context as AppCompatActivity).get(DevEditViewModel::class.java)
        // Groups and devices consult different hide flags, and a hidden item makes the icon
        // non-clickable.
        isClick = if (viewModel.mIsGroup) {
            !viewModel.isHideGroupIconItem()
        } else {
            !viewModel.isHideDevIconItem()
        }
        L.e(TAG, "deviceIcon 1 onBindView")
        var subTitle = ""
        viewModel.mGroupBean?.let {
            subTitle = it.iconUrl as String
        }
        // Runs after the group check, so when both beans exist the device icon URL wins.
        viewModel.deviceBean?.let {
            subTitle = it.iconUrl as String
        }
        L.e(TAG, "deviceIcon onBindView sutitle:$subTitle")
        this.imageUrl = subTitle
        // The ViewModel keeps this URL as the default icon.
        viewModel.setDefaultIconUrl(subTitle)
        getContainerControl().updateCell(this)

        viewModel.getImageUrl()
            .observe(context as LifecycleOwner) {
                imageUrl = it
                getContainerControl().updateCell(this)
            }
        viewModel.isShowItem().observe(context as LifecycleOwner){
            isClick = it
            getContainerControl().updateCell(this)
        }
        // onBindView reads this through context!! when it builds the hierarchy.
        this.context = context
    }

    companion object {
        private const val HTTP = "http"
        private const val HTTPS = "https"
    }

    override fun onSaveInstanceState(outState: Bundle) {
        //nothing to do

    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        //nothing to do
    }

    override fun onPause() {
        //nothing to do
    }

    override fun onDestroy() {
        //nothing to do
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        viewModel.onRequestPermissionsResult(requestCode,permissions,grantResults)
    }

    override fun onStop() {
        //nothing to do
    }

    override fun onResume() {
        //nothing to do
    }

    /**
     * Same lookup as in the position cell: with no registered service, editing is allowed.
     */
    private fun isSupportEditIcon(): Boolean {
        val service: AbsDevEditConstructionCustomService? = MicroServiceManager.getInstance()
            .findServiceByInterface(AbsDevEditConstructionCustomService::class.java.name)
        return service?.isSupportEditIcon ?: true
    }
}
