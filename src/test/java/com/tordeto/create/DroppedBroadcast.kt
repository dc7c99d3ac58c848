package com.tordeto.create

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import java.util.concurrent.atomic.AtomicBoolean
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowBroadcastReceiver

/**
 * A device's broadcast delivery: a broadcast still on its way to a receiver that has been
 * unregistered meanwhile is dropped, where Robolectric delivers it (two Wi-Fi scans in flight: the
 * scanner's receiver, which unregisters itself on its first result, got the second and failed to
 * unregister again). Registered in robolectric.properties.
 */
@Implements(BroadcastReceiver::class)
class DroppedBroadcast : ShadowBroadcastReceiver() {
    @RealObject
    private lateinit var real: BroadcastReceiver

    override fun onReceive(context: Context, intent: Intent, abort: AtomicBoolean) {
        if (shadowOf(RuntimeEnvironment.getApplication()).registeredReceivers.any { it.broadcastReceiver === real }) super.onReceive(context, intent, abort)
    }
}
