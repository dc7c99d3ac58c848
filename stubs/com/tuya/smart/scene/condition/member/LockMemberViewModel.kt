// Stand-in for the scene bundle's lock-member view model (absent from the repo; constructor from
// its generated factory): the members of the condition's lock with the one the condition names
// checked; saving puts the checked member into the condition.
package com.tuya.smart.scene.condition.member

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tuya.smart.scene.core.domain.condition.LoadLockDeviceMemberListUseCase
import com.tuya.smart.scene.core.domain.edit.LoadEditSceneUseCase
import com.tuya.smart.scene.core.domain.edit.UpdateEditConditionUseCase
import com.tuya.smart.scene.model.condition.LockMember
import com.tuya.smart.scene.model.condition.SceneCondition
import com.tuya.smart.scene.model.result.getData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class LockMemberViewModel(
    private val loadLockDeviceMemberListUseCase: LoadLockDeviceMemberListUseCase,
    private val loadEditSceneUseCase: LoadEditSceneUseCase,
    private val updateEditConditionUseCase: UpdateEditConditionUseCase
) : ViewModel() {

    private val _members = MutableStateFlow<List<Pair<LockMember, Boolean>>>(emptyList())
    val members: StateFlow<List<Pair<LockMember, Boolean>>> = _members

    private var condition: SceneCondition? = null

    fun loadMembers(deviceId: String?, index: Int?) {
        viewModelScope.launch {
            condition = index?.takeIf { it > -1 }?.let { getData(loadEditSceneUseCase(Unit).first())?.conditions?.getOrNull(it) }
            val devId = deviceId ?: condition?.entityId ?: return@launch
            val checkedId = (condition?.expr?.firstOrNull() as? List<*>)?.getOrNull(2)?.toString()
            _members.value = getData(loadLockDeviceMemberListUseCase(devId)).orEmpty().map { it to (it.memberId == checkedId) }
        }
    }

    fun check(memberId: String) {
        _members.value = _members.value.map { (member, _) -> member to (member.memberId == memberId) }
    }

    /** Puts the checked member into the condition at [index]; false when none is checked. */
    fun save(index: Int?): Boolean {
        val member = _members.value.firstOrNull { it.second }?.first ?: return false
        val old = condition ?: return false
        val head = (old.expr.firstOrNull() as? List<*>)?.firstOrNull() ?: "\$unlockMember"
        val updated = SceneCondition(old.entityType, old.condType, listOf(listOf(head, "==", member.memberId)), old.extraInfo).apply {
            entityId = old.entityId
            entitySubIds = old.entitySubIds
            entityName = old.entityName
            iconUrl = old.iconUrl
            exprDisplay = member.name
        }
        viewModelScope.launch { updateEditConditionUseCase(updated to index) }
        return true
    }
}
