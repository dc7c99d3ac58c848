// Stand-in for the vendor scene bundle's recommendation list page (absent from the repo): the
// home's recommendations of one kind (tap-to-run or automation); a tap opens one.
package com.tuya.smart.scene.recommend.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.tuya.smart.scene.model.constant.SceneType
import com.tuya.smart.scene.recommend.detail.RecommendDetailActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect

@AndroidEntryPoint
class RecommendListFragment : Hilt_RecommendListFragment() {

    private val viewModel: RecommendListViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val type = if (arguments?.getInt(ARG_SCENE_TYPE) == SceneType.SCENE_TYPE_AUTOMATION.ordinal) SceneType.SCENE_TYPE_AUTOMATION
        else SceneType.SCENE_TYPE_MANUAL
        val list = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        lifecycleScope.launchWhenStarted {
            viewModel.recommendList(type).collect { recommends ->
                list.removeAllViews()
                recommends.forEach { recommend ->
                    list.addView(TextView(requireContext()).apply {
                        text = recommend.name
                        setOnClickListener { RecommendDetailActivity.launchRecommendDetail(requireContext(), recommend.id, "template", recommend) }
                    })
                }
            }
        }
        viewModel.refreshRecommendList()
        return list
    }

    companion object {
        private const val ARG_SCENE_TYPE = "sceneType"

        fun newInstance(sceneType: SceneType) = RecommendListFragment().apply {
            arguments = bundleOf(ARG_SCENE_TYPE to sceneType.ordinal)
        }
    }
}
