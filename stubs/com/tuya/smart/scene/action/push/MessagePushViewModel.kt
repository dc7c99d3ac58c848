// Stands in for the vendor scene bundle's message push view model (absent from the repo): the push
// kinds with the account's phone-call and SMS packages, the kinds already on the scene being edited
// (or handed in), and the push actions saved into it.
package com.tuya.smart.scene.action.push

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tuya.smart.scene.core.domain.action.LoadMobilePushUseCase
import com.tuya.smart.scene.core.domain.action.LoadMobileStatusUseCase
import com.tuya.smart.scene.core.domain.action.LoadPushListUseCase
import com.tuya.smart.scene.core.domain.action.LoadSmsPushUseCase
import com.tuya.smart.scene.core.domain.action.LoadSmsStatusUseCase
import com.tuya.smart.scene.core.domain.edit.LoadEditSceneUseCase
import com.tuya.smart.scene.core.domain.edit.UpdateEditActionUseCase
import com.tuya.smart.scene.model.action.PushItem
import com.tuya.smart.scene.model.action.SceneAction
import com.tuya.smart.scene.model.constant.pushTypeArray
import com.tuya.smart.scene.model.result.data
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/** A push kind as the screen shows it: whether the account has its service, messages left (-1: no count), chosen. */
class PushRow(val item: PushItem, val serviceOn: Boolean, val left: Int, val checked: Boolean)

class MessagePushViewModel @Inject constructor(
    private val loadPushListUseCase: LoadPushListUseCase,
    private val updateEditActionUseCase: UpdateEditActionUseCase,
    private val loadMobilePushUseCase: LoadMobilePushUseCase,
    private val loadSmsPushUseCase: LoadSmsPushUseCase,
    private val loadEditSceneUseCase: LoadEditSceneUseCase,
    private val loadMobileStatusUseCase: LoadMobileStatusUseCase,
    private val loadSmsStatusUseCase: LoadSmsStatusUseCase
) : ViewModel() {

    private val _pushList = MutableStateFlow<List<PushRow>>(emptyList())
    val pushList: StateFlow<List<PushRow>> = _pushList

    /** checkedList: the kinds handed in; null: those on the scene being edited. */
    fun loadPushList(checkedList: List<String>?) {
        viewModelScope.launch {
            val checked = checkedList ?: loadEditSceneUseCase(Unit).first().data?.actions
                ?.mapNotNull { it.actionExecutor }?.filter { it in pushTypeArray } ?: emptyList()
            val items = loadPushListUseCase(Unit).data ?: emptyList()
            _pushList.value = items.map {
                when (it.actionExecutor) {
                    "mobileVoiceSend" -> PushRow(it, loadMobileStatusUseCase(Unit).data == true, loadMobilePushUseCase(Unit).data ?: 0, it.actionExecutor in checked)
                    "smsSend" -> PushRow(it, loadSmsStatusUseCase(Unit).data == true, loadSmsPushUseCase(Unit).data ?: 0, it.actionExecutor in checked)
                    else -> PushRow(it, true, -1, it.actionExecutor in checked)
                }
            }
        }
    }

    fun toggle(actionExecutor: String) {
        _pushList.value = _pushList.value.map {
            if (it.item.actionExecutor == actionExecutor) PushRow(it.item, it.serviceOn, it.left, !it.checked) else it
        }
    }

    /** The chosen kinds replace the scene's push actions (none chosen: they are removed). */
    fun savePushActions() {
        val actions = _pushList.value.filter { it.checked }.map {
            SceneAction(it.item.actionExecutor).apply { entityName = it.item.name }
        }
        viewModelScope.launch {
            updateEditActionUseCase(Pair(actions, null))
        }
    }
}
