/*
 * Parcelable record of a member a device is shared with, built from a Tuya SDK MemberBean.
 */
package com.tordeto.create.domain.devices.tuya

import android.os.Parcelable

import com.tordeto.create.domain.homes.HomeRole
import com.tuya.smart.home.sdk.bean.MemberBean
import kotlinx.parcelize.Parcelize

@Parcelize
data class SharedUser(
    val memberId: Long,
    val name: String,
    val email: String,
    val photo: String?,
    val role: HomeRole
) : Parcelable {
    companion object {
        /**
         * Maps nickName to name and account to email, and passes headPic through as the nullable
         * photo; HomeRole.fromTuya converts the role.
         */
        fun fromTuya(memberBean: MemberBean) = SharedUser(
            memberId = memberBean.memberId,
            name = memberBean.nickName,
            email = memberBean.account,
            photo = memberBean.headPic,
            role = HomeRole.fromTuya(memberBean.role)
        )
    }
}
