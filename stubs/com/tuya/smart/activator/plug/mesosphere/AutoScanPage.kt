// Stands in for the vendor pairing bundle's auto scan page (its fragment is not in the repo): starts the
// entrance's auto scan view model and shows its rows through the bundle's row delegates; the found
// devices' add button hands them to the view model's activation.
package com.tuya.smart.activator.plug.mesosphere

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.activator.auto.scan.items.AutoScanBleSearchErrorUIDelegate
import com.tuya.smart.activator.auto.scan.items.AutoScanCommonTabUIDelegate
import com.tuya.smart.activator.auto.scan.items.AutoScanDevListUIDelegate
import com.tuya.smart.activator.auto.scan.items.AutoScanFailureUIDelegate
import com.tuya.smart.activator.auto.scan.items.AutoScanFooterUIDelegate
import com.tuya.smart.activator.auto.scan.items.AutoScanLoadingBodyUIDelegate
import com.tuya.smart.activator.auto.scan.items.AutoScanSearchingTitleUIDelegate
import com.tuya.smart.activator.auto.scan.viewmodel.AutoScanViewModel
import com.tuya.smart.uispec.list.bean.IUIItemBean
import com.tuya.smart.uispec.list.delegate.BaseUIDelegate
import com.tuya.smart.uispec.list.operate.IOperator

class AutoScanPage : Fragment() {
    private val viewModel: AutoScanViewModel by activityViewModels()
    private lateinit var rows: LinearLayout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }.also { rows = it }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val activity = requireActivity()
        val delegates = listOf(
            AutoScanSearchingTitleUIDelegate(activity), AutoScanCommonTabUIDelegate(activity),
            AutoScanDevListUIDelegate(activity).apply { setActionClickListener { viewModel.dispatchActivatorNavigation(activity) } },
            AutoScanFailureUIDelegate(activity), AutoScanBleSearchErrorUIDelegate(activity),
            AutoScanLoadingBodyUIDelegate(activity), AutoScanFooterUIDelegate(activity)
        )
        viewModel.initialize()
        viewModel.searchingState.observe(viewLifecycleOwner) { show(delegates) }
        viewModel.startScan(activity)
    }

    @Suppress("UNCHECKED_CAST")
    private fun show(delegates: List<BaseUIDelegate<*, *>>) {
        rows.removeAllViews()
        for (bean in viewModel.convertToMenuUIBeans(viewModel.getMenuItemList(requireContext()))) {
            val delegate = delegates.firstOrNull { it.isUIItemBeanYouT(bean) } as BaseUIDelegate<IUIItemBean, RecyclerView.ViewHolder>? ?: continue
            val holder = delegate.generateViewHolder(layoutInflater.inflate(delegate.getLayoutResId(), rows, false))
            (delegate.generateOperator() as IOperator<RecyclerView.ViewHolder>?)?.operate(holder)
            delegate.updateViewHolder(holder, bean)
            rows.addView(holder.itemView)
        }
    }
}
