// Stand-in for the scene bundle's lock-member screen (absent from the repo): the members of the
// condition's door lock, one checked; Next puts the checked member into the condition.
package com.tuya.smart.scene.condition.member

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.condition.R
import com.tuya.smart.scene.condition.databinding.LockMemberActivityBinding
import com.tuya.smart.scene.condition.databinding.LockMemberItemBinding
import com.tuya.smart.scene.model.condition.LockMember
import com.tuya.smart.widget.common.toolbar.bean.TextType
import com.tuya.smart.widget.common.toolbar.bean.ToolbarActionType
import com.tuya.smart.widget.common.toolbar.bean.ToolbarBean
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect

@AndroidEntryPoint
class LockMemberActivity : Hilt_LockMemberActivity() {

    companion object {
        private const val EXTRA_DEVICE_ID = "extra_device_id"
        private const val EXTRA_INDEX = "extra_index"

        fun launchLockMember(context: Context, deviceId: String?, index: Int?, resultLauncher: ActivityResultLauncher<Intent>?) {
            val intent = Intent(context, LockMemberActivity::class.java)
                .putExtra(EXTRA_DEVICE_ID, deviceId)
                .putExtra(EXTRA_INDEX, index ?: -1)
            resultLauncher?.launch(intent) ?: context.startActivity(intent)
        }
    }

    private val viewModel: LockMemberViewModel by viewModels()
    private lateinit var binding: LockMemberActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LockMemberActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val index = intent.getIntExtra(EXTRA_INDEX, -1)
        binding.toolbar.setTitle(R.string.scene_lock_member)
            .addBackAction { finish() }
            .addRightAction(ToolbarBean(ToolbarActionType.Text, R.string.next, TextType.Bold) {
                if (viewModel.save(index)) {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            })
        val adapter = MemberAdapter { viewModel.check(it) }
        binding.rvFamilyMember.adapter = adapter
        viewModel.loadMembers(intent.getStringExtra(EXTRA_DEVICE_ID), index)
        lifecycleScope.launchWhenStarted {
            viewModel.members.collect { adapter.submit(it) }
        }
    }

    private class MemberAdapter(private val onCheck: (String) -> Unit) : RecyclerView.Adapter<MemberAdapter.Holder>() {
        private var items: List<Pair<LockMember, Boolean>> = emptyList()

        fun submit(list: List<Pair<LockMember, Boolean>>) {
            items = list
            notifyDataSetChanged()
        }

        class Holder(val binding: LockMemberItemBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(LockMemberItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val (member, checked) = items[position]
            holder.binding.cellLockMember.title = member.name
            if (checked) holder.binding.cellLockMember.setArrowImage(R.drawable.scene_ic_checked)
            else holder.binding.cellLockMember.showArrow = false
            holder.binding.root.setOnClickListener { onCheck(member.memberId) }
        }

        override fun getItemCount() = items.size
    }
}
