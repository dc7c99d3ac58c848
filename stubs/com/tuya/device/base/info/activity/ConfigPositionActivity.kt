// Stands in for the device-edit bundle's position screen (absent from the repo): the rooms of the
// device's home (StandInStore.rooms), the current one marked; a tap places the device in that room
// and hands its id and name back to the edit page.
package com.tuya.device.base.info.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.tuya.smart.standin.StandInStore

class ConfigPositionActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val devId = intent.getStringExtra("intent_action_deviceid")
        val currentRoomId = intent.getLongExtra("intent_action_roomid", -1L)
        val list = LinearLayout(this)
        list.orientation = LinearLayout.VERTICAL
        val store = StandInStore.get()
        val rooms = synchronized(store) {
            val homeId = store.devices[devId]?.homeId
            store.rooms.values.filter { it.homeId == homeId }
        }
        for (room in rooms) {
            val row = TextView(this)
            row.text = if (room.id == currentRoomId) "✓ ${room.name}" else room.name
            row.setPadding(48, 36, 48, 36)
            row.setOnClickListener {
                synchronized(store) { store.moveToRoom(devId, room) }
                setResult(Activity.RESULT_OK, Intent()
                    .putExtra("intent_action_roomid", room.id)
                    .putExtra("intent_action_roomname", room.name))
                finish()
            }
            list.addView(row)
        }
        val scroll = ScrollView(this)
        scroll.addView(list)
        setContentView(scroll)
    }
}
