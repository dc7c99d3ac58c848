// Stand-in for the vendor scene SDK's member of a door lock (a member of the lock's home): id and
// name.
package com.tuya.smart.scene.model.condition

data class LockMember(val memberId: String, val name: String)
