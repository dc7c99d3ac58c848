/*
 * Drives the scene editor's condition, delay and linkage view models directly, all over one shared
 * edit-scene repository. Their use cases run on Dispatchers.Unconfined, and idle() flushes any
 * work queued on the main looper. Each test seeds the pedestal's scene (or a StandInStore home and
 * device), lets a view model load or save through the use cases, then reads the result from
 * editRepository or from a second view model built on the same repository. Koin and StandInStore
 * are process-wide, so the @After step stops and resets both between tests.
 */
package com.tordeto.create

import android.os.Looper
import com.tuya.scene.core.protocol.b.usualimpl.DelayActionBuilder
import com.tuya.smart.scene.action.delay.DelayViewModel
import com.tuya.smart.scene.action.linkage.LinkageTypeViewModel
import com.tuya.smart.scene.core.domain.action.LoadLinkLightSceneUseCase
import com.tuya.smart.scene.core.domain.device.LoadConditionDeviceDpListUseCase
import com.tuya.smart.scene.core.domain.edit.LoadEditSceneUseCase
import com.tuya.smart.scene.core.domain.edit.UpdateEditActionUseCase
import com.tuya.smart.scene.core.domain.edit.UpdateEditConditionUseCase
import com.tuya.smart.scene.device.datapoint.ConditionDatapointListViewModel
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.action.SceneAction
import com.tuya.smart.scene.model.condition.SceneCondition
import com.tuya.smart.scene.pedestal.utils.SceneBuildUtil
import com.tuya.smart.scene.repository.repository.DefaultActionRepository
import com.tuya.smart.scene.repository.repository.DefaultDeviceRepository
import com.tuya.smart.scene.repository.repository.DefaultEditScenePedestalRepository
import com.tuya.smart.scene.repository.repository.DefaultEditSceneRepository
import com.tuya.smart.standin.SceneSdk
import com.tuya.smart.standin.StandInStore
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The rules the scene editor's device and action screens rest on, over the vendor-SDK stand-in's
 * devices.
 */
@RunWith(RobolectricTestRunner::class)
class SceneActionsTest {
    /**
     * Each test instance gets its own pedestal, seeded with a named scene. editRepository wraps
     * it, so whatever one view model saves is what the next view model or assertion reads.
     */
    private val pedestal = DefaultEditScenePedestalRepository().apply { internalEditScene.value = NormalScene(name = "Dry air") }
    private val editRepository = DefaultEditSceneRepository(pedestal)

    @After
    fun stop() {
        stopKoin()
        StandInStore.reset()
    }

    /**
     * Runs everything queued on Robolectric's paused main looper. View-model work posted there
     * does not happen until this runs, so an assertion made before it would see the old state.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** A home whose humidity sensor reports dp 2, a value in % from 0 to 100, as the scene's home. */
    private fun sensor(): String {
        // The store is changed under its own lock. The new account becomes current and the new
        // home becomes sceneHomeId, the home the scene side works on.
        val store = StandInStore.get()
        return synchronized(store) {
            store.current = store.createAccount("ana@example.com", "secret123", "34")
            val home = store.createHome("Casa", -3.7, 40.4, "Madrid")
            store.sceneHomeId = home.id
            // The schema is keyed by the same string later passed to putInPairingMode, which gives
            // dp 2 a numeric value with unit %. The device starts at 40, so the 60 saved later
            // differs from its reported value.
            store.schemas["sensor"] = listOf(StandInStore.DpSchema(2, "Humidity", "value").apply { unit = "%" })
            store.addDevice(home.id, store.putInPairingMode("sensor", "Sensor", false).apply { dps["2"] = 40 }).devId
        }
    }

    /**
     * Each call builds fresh use cases but shares editRepository, so a second instance sees the
     * condition the first one saved.
     */
    private fun conditionViewModel() = ConditionDatapointListViewModel(
        LoadConditionDeviceDpListUseCase(DefaultDeviceRepository(SceneSdk()), Dispatchers.Unconfined),
        LoadEditSceneUseCase(editRepository, Dispatchers.Unconfined),
        UpdateEditConditionUseCase(editRepository, Dispatchers.Unconfined)
    )

    @Test
    fun `a value condition saved on a device data point opens for editing with its operator and value`() {
        val deviceId = sensor()
        conditionViewModel().apply {
            // With a device id, the detail is built from that device's data points. The second
            // view model below passes null instead and reads the condition already in the edited
            // scene.
            getDatapointDetail(deviceId, 0)
            idle()
            changeValueOperator(">")
            updateValueData(60)
            saveDeviceCondition("Humidity : greater than 60%")
            idle()
        }
        val condition = editRepository.editScene.value!!.conditions!!.single()
        // The saved expression is one rule: the dp key prefixed with $dp, the operator, and the
        // raw number 60, not the text with % passed as the display string.
        assertEquals(listOf(listOf("\$dp2", ">", 60)), condition.expr)

        val edited = conditionViewModel()
        edited.getDatapointDetail(null, 0)
        idle()
        val detail = edited.datapointDetail.value!!
        assertEquals("Humidity", detail.datapointName)
        // Operators are pairs of symbol and selected flag, and exactly one pair must be selected.
        assertEquals(">", detail.valueTypeData!!.operators.single { it.second }.first)
        assertEquals(60, detail.valueTypeData!!.value)
    }

    @Test
    fun `a delay of 1 h 30 min 15 s saved from the pickers reopens as 1 h 30 min 15 s`() {
        // As the delay screen builds it: the builder takes minutes (hours folded in) and seconds.
        val builder = DelayActionBuilder().apply {
            // 90 minutes and 15 seconds. The view model must split the 90 back into 1 h and 30 min
            // for the Triple checked below.
            setMinutes(1 * 60 + 30)
            setSeconds(15)
        }
        val delay = SceneAction(SceneBuildUtil.buildAction("delay", builder))
        val viewModel = DelayViewModel(
            LoadEditSceneUseCase(editRepository, Dispatchers.Unconfined),
            UpdateEditActionUseCase(editRepository, Dispatchers.Unconfined)
        )
        // No idle() follows, so updateDelayData must set delayData before it returns.
        viewModel.updateDelayData(delay)
        assertEquals(Triple(1, 30, 15), viewModel.delayData.value)
    }

    /**
     * Builds the linkage view model and idles so its load of the current edit scene finishes, then
     * returns the list it published. Each call reads whatever scene the pedestal holds at that
     * moment.
     */
    private fun linkageTypes() = LinkageTypeViewModel(
        LoadEditSceneUseCase(editRepository, Dispatchers.Unconfined),
        LoadLinkLightSceneUseCase(DefaultActionRepository(SceneSdk()), Dispatchers.Unconfined)
    ).also { idle() }.linkageTypeList.value

    @Test
    fun `only an automation with conditions may run another scene, and each kind counts the scene's actions of it`() {
        // No conditions makes this a tap-to-run scene. Running another scene (ruleTrigger) is
        // disabled for it, and its one ruleEnable action gives the second entry a count of 1.
        pedestal.internalEditScene.value = NormalScene(name = "Movie", actions = listOf(SceneAction("ruleEnable")))
        val tapToRun = linkageTypes()
        assertEquals(listOf("ruleTrigger", "ruleEnable"), tapToRun.map { it.type })
        assertFalse(tapToRun[0].enable)
        assertEquals(1, tapToRun[1].number)

        // One condition makes this an automation, so ruleTrigger is enabled and counts its 2
        // actions. The delay counts toward neither kind, which leaves ruleEnable at 0.
        pedestal.internalEditScene.value = NormalScene(
            name = "Arrive home",
            conditions = listOf(SceneCondition(entityType = 10)),
            actions = listOf(SceneAction("ruleTrigger"), SceneAction("ruleTrigger"), SceneAction("delay"))
        )
        val automation = linkageTypes()
        assertTrue(automation[0].enable)
        assertEquals(2, automation[0].number)
        assertEquals(0, automation[1].number)
    }
}
