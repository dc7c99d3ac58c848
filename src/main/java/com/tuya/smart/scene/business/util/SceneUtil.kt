/*
 * Turns scene icons into cached rounded bitmaps and white silhouettes, and sends the user to the
 * right screen for creating or editing a scene condition or action. Built-in condition and action
 * types go to services reached through MicroServiceUtil, and any other type goes to the external
 * plug-in containers as a router carrying the type as a string. If a service or container
 * reference is null, the safe call means nothing is launched. The only shared state is the bitmap
 * LruCache, which getBitmap reads first and fills on a miss.
 */
package com.tuya.smart.scene.business.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.RectF
import android.graphics.Shader
import android.util.LruCache

import androidx.activity.result.ActivityResultLauncher

import com.tuya.smart.scene.business.R
import com.tuya.smart.scene.business.aircraft.SceneActionExtPlugUtil
import com.tuya.smart.scene.business.aircraft.SceneConditionExtPlugUtil
import com.tuya.smart.scene.edit.plug.api.action.bean.ExternalLinkageRouter
import com.tuya.smart.scene.edit.plug.api.action.bean.ExternalSceneActionRouter
import com.tuya.smart.scene.edit.plug.api.condition.bean.ExternalSceneConditionRouter
import com.tuya.smart.scene.model.action.SceneAction
import com.tuya.smart.scene.model.condition.SceneCondition
import com.tuya.smart.scene.model.constant.pushTypeArray
import com.tuya.smart.scene.model.constant.SceneType
import com.tuya.smart.scene.model.constant.createSceneType.OperateSceneSchemeEnum

/**
 * 通用工具
 */
object SceneUtil {
    /**
     * 获取应用可以占用的最大内存
     */
    private val maxMemory = (Runtime.getRuntime().maxMemory() / 1024).toInt()

    /**
     * 缓存大小：maxMemory / 8，不小于 [minCacheSize]
     */
    private const val minCacheSize = 1024 * 4

    /**
     * maxMemory, cacheSize and sizeOf all count kilobytes, so the units agree. For example, a 256
     * MB heap gives 262144 KB / 8 = 32768 KB, and a small heap is raised to at least 4096 KB.
     */
    private val cacheSize = (maxMemory / 8).coerceAtLeast(minCacheSize)

    private val mLruCache: LruCache<String, Bitmap> = object : LruCache<String, Bitmap>(cacheSize) {
        // Each entry is charged by its pixel byte count in KB, so eviction follows memory use and
        // not the number of entries.
        override fun sizeOf(key: String, bitmap: Bitmap): Int = bitmap.byteCount / 1024
    }

    fun getBitmap(dstSize: Int, radius: Int, coverColor: Int, fontBitmap: Bitmap?): Bitmap? {
        fontBitmap ?: return null
        // The key is the cover color and the foreground bitmap's hashCode joined as decimal text.
        // dstSize and radius are not part of it.
        val bt = mLruCache.get("" + coverColor + fontBitmap.hashCode())
        return if (bt != null) {
            bt
        } else {
            // A rendered bitmap is cached only on success, so a null result is rebuilt on the next
            // call.
            roundBitmapByShader(dstSize, dstSize, radius, coverColor, fontBitmap)?.also { mLruCache.put("" + coverColor + fontBitmap.hashCode(), it) }
        }
    }

    /**
     * @param outWidth    输出目标图片的宽度
     * @param outHeight   输出目标图片的高度
     * @param radius      输出目标图片的圆角大小
     * @param colorCover  圆角目标图片的背景色
     * @param fontBitmap  前景色图片
     * @return Bitmap     输出目标圆角图片
     */
    private fun roundBitmapByShader(outWidth: Int, outHeight: Int, radius: Int, colorCover: Int, fontBitmap: Bitmap?): Bitmap? {
        fontBitmap ?: return null
        // 纯色位图
        val solidBitmap = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888).apply { eraseColor(colorCover) }
        //BitmapShader:渲染器用于平铺位图的着色器，这里我们使用颜色做圆角背景
        val bitmapShader = BitmapShader(solidBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        // Drawing the round rect with a shader over a solid bitmap of the cover color fills the
        // rounded shape with that color and leaves the corners transparent.
        val output = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888) //最终输出的位图
        val canvas = Canvas(output)
        val paint = Paint().apply {
            isAntiAlias = true
            shader = bitmapShader
        }
        //绘制圆角背景
        canvas.drawRoundRect(RectF(0f, 0f, outWidth.toFloat(), outHeight.toFloat()), radius.toFloat(), radius.toFloat(), paint)
        // The foreground is inset by 15% on each side. A 100-pixel output places it at 15 to 85,
        // so it fills the middle 70%.
        val rectf = RectF().apply {
            left = outWidth * 0.15f
            top = outHeight * 0.15f
            right = outWidth * 0.85f
            bottom = outHeight * 0.85f
        }
        // A null source rect draws the whole foreground, scaled to fit rectf.
        canvas.drawBitmap(fontBitmap, null, rectf, null)
        return output
    }

    /**
     * 改变bitmap为纯白色
     */
     fun getBitmapWithColorFilter(source: Bitmap): Bitmap {
        val radio = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(radio)
        val paint = Paint()
        paint.isAntiAlias = true
        // SRC_ATOP paints white only where the source has alpha, so the shape and transparency
        // stay the same and every visible pixel turns white.
        val filter = PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP)
        paint.colorFilter = filter
        canvas.drawBitmap(source, 0f, 0f, paint)
        return radio
    }

    /**
     * 创建不同场景的条件
     */
    fun launchCreateCondition(conditionType: Int, context: Context, isFromRn: Boolean = false) {

        // Only type 6 receives isFromRn. Types 1 and 11 both open device selection and pass the
        // type through. Any other value goes to the condition plug-in container as its string
        // form.
        when (conditionType) {
            1 -> MicroServiceUtil.deviceService?.launchDeviceChooseActivity(context, conditionType)
            3 -> MicroServiceUtil.conditionService?.launchWeatherListActivity(context)
            6 -> MicroServiceUtil.conditionService?.launchTimerActivity(context, isFromRn = isFromRn)
            10 -> MicroServiceUtil.conditionService?.launchGeofencingModeActivity(context)
            11 -> MicroServiceUtil.deviceService?.launchDeviceChooseActivity(context, conditionType)
            else -> SceneConditionExtPlugUtil.mConditionListContainer?.launchExternalSceneConditionActivity(context, router = ExternalSceneConditionRouter(conditionType.toString()))
        }

    }

    /**
     * 创建不同场景的动作
     */
    fun launchCreateAction(actionType: String, context: Context, resultLauncher: ActivityResultLauncher<Intent>? = null,
                           devId: String? = null, operateSceneScheme: OperateSceneSchemeEnum = OperateSceneSchemeEnum.SCHEMA_NORMAL) {
        // Each built-in action type returns right after launching, and only these four receive
        // resultLauncher. Any other type falls through to the external action container, which
        // gets no launcher.
        when (actionType) {
            "appPushTrigger" -> {
                MicroServiceUtil.actionService?.launchMessagePushActivity(context, resultLauncher)
                return
            }
            "dpIssue" -> {
                MicroServiceUtil.deviceService?.launchDeviceChooseActivity(context, resultLauncher = resultLauncher,
                        zigbeeDevId = devId, operateSceneScheme = operateSceneScheme)
                return
            }
            "ruleTrigger" -> {
                MicroServiceUtil.actionService?.launchLinkageTypeListActivity(context, resultLauncher = resultLauncher)
                return
            }
            "delay" -> {
                MicroServiceUtil.actionService?.launchDelayActivity(context, resultLauncher = resultLauncher)
                return
            }
        }
        SceneActionExtPlugUtil.mActionListContainer?.launchExternalSceneActionActivity(context, router = ExternalSceneActionRouter(actionType))
    }

    /**
     * 编辑不同场景的条件
     */
    fun launchEditCondition(condition: SceneCondition, context: Context, index: Int, isFromRn: Boolean = false) {

        // Type 99 returns here before the when, so it never reaches the plug-in branch in else.
        if (condition.entityType == 99) {
            return
        }

        when (condition.entityType) {
            1, 7, 13 -> {
                if (condition.isDevDelMark) {//设备被删除
                    UIUtil.showToast(context, context.getString(R.string.ty_scene_device_remove_tip))
                } else {
                    // If the device is not found, which includes an empty id when entityId is
                    // null, the method returns without a message. The detail screen receives only
                    // the index, not the condition.
                    DeviceUtil.getDevice(condition.entityId ?: "") ?: return
                    MicroServiceUtil.deviceService?.launchDeviceConditionDetailActivity(context, index = index, isFromRn = isFromRn)
                }
            }
            6 -> MicroServiceUtil.conditionService?.launchTimerActivity(context, index, isFromRn)
            10 -> MicroServiceUtil.conditionService?.launchGeofencingModeActivity(context, index)
            11 -> MicroServiceUtil.conditionService?.launchLockMemberActivity(context, index = index)
            // Types 3 and 16 pass entitySubIds, with null turned into an empty list.
            3, 16 -> MicroServiceUtil.conditionService?.launchWeatherDetailActivity(context, condition.entitySubIds.orEmpty(), index)
            // These types are matched so they do nothing, instead of falling into the plug-in
            // branch.
            9, 23 -> {
                // 不可编辑
            }
            else -> SceneConditionExtPlugUtil.mConditionListContainer?.launchExternalSceneConditionActivity(context, router = ExternalSceneConditionRouter(condition.entityType.toString(), index))
        }
    }

    /**
     * 编辑不同场景的动作
     */
    fun launchEditAction(action: SceneAction, context: Context, index: Int, isFromRn: Boolean = false) {
        // Branches are tested in order, so an executor that is in pushTypeArray and also named in
        // a later branch opens the message push screen.
        when (action.actionExecutor) {
            "ruleTrigger" -> MicroServiceUtil.actionService?.launchChooseLinkageActivity(context, SceneType.SCENE_TYPE_MANUAL, isFromRn = isFromRn)
            "ruleEnable", "ruleDisable" -> MicroServiceUtil.actionService?.launchChooseLinkageActivity(context, SceneType.SCENE_TYPE_AUTOMATION, isFromRn = isFromRn)
            "ruleLightTrigger" -> SceneActionExtPlugUtil.mLightLinkageListContainer?.launchExternalLinkageActivity(context, router = ExternalLinkageRouter("ruleLightTrigger", isFromRn = isFromRn))
            in pushTypeArray -> MicroServiceUtil.actionService?.launchMessagePushActivity(context, isFromRn = isFromRn)
            "delay" -> MicroServiceUtil.actionService?.launchDelayActivity(context, index, isFromRn = isFromRn)
            "irIssueVii" -> {
                // The panel opens only for a known device and an Activity context. Otherwise
                // nothing happens and no message is shown.
                if (action.entityId != null && DeviceUtil.getDevice(action.entityId) != null && context is Activity) {
                    DeviceUtil.launchPanel(context, action.entityId, action = action, index = index)
                }
            }
            "dpStep", "toggle", "deviceGroupDpIssue", "dpIssue", "irIssue" ->
                if (action.isDevDelMark) {//设备被删除
                    UIUtil.showToast(context, context.getString(R.string.ty_scene_device_remove_tip))
                } else {
                    if (action.actionExecutor == "deviceGroupDpIssue") {
                        // toLong throws NumberFormatException for an id that is not numeric. A
                        // null id looks up group 0, and a missing group returns without a message.
                        val groupDeviceBean = DeviceUtil.getGroupDevice(action.entityId?.toLong() ?: 0) ?: return
                        if (groupDeviceBean.deviceNum <= 0) {
                            UIUtil.showToast(context, context.getString(R.string.group_no_device))
                            return
                        }
                    } else {
                        val deviceBean = DeviceUtil.getDevice(action.entityId ?: "") ?: return
                        // An offline ZigBee sub-device is blocked with a toast. Other offline
                        // devices still open the detail screen.
                        if (deviceBean.isZigBeeSubDev && !deviceBean.isOnline) {
                            UIUtil.showToast(context, context.getString(R.string.scene_zigbee_offline))
                            return
                        }
                    }
                    // This is reached only when the deletion, empty-group and offline checks all
                    // pass.
                    MicroServiceUtil.deviceService?.launchDeviceActionDetailActivity(context, index = index, isFromRn = isFromRn, action = action)
                }
            else -> SceneActionExtPlugUtil.mActionListContainer?.launchExternalSceneActionActivity(context, router = ExternalSceneActionRouter(action.actionExecutor, index, isFromRn = isFromRn))
        }
    }
}
