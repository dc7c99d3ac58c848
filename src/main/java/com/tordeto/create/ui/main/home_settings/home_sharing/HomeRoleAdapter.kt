/*
 * Supplies HomeRole choices to a list, building each row from the permission-type layout. Each
 * row's default text is replaced with a title and a description for the role, read through
 * ResourcesWrapper.
 */
package com.tordeto.create.ui.main.home_settings.home_sharing

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

import com.ikohs.home.R
import com.tordeto.create.dev.databinding.ItemShareHomePermissionTypeBinding
import com.tordeto.create.domain.homes.HomeRole
import com.tordeto.create.utils.ResourcesWrapper

class HomeRoleAdapter(
    context: Context
) : ArrayAdapter<HomeRole>(
    context,
    R.layout.item_share_home_permission_type,
    android.R.id.text1,
) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // ArrayAdapter inflates or reuses the row and writes the item's toString into text1; the
        // binding below then overwrites that text.
        val view = super.getView(position, convertView, parent)
        val viewBinding = ItemShareHomePermissionTypeBinding.bind(view)
        // A null item or any role other than ADMIN and MEMBER keeps the superclass text in text1
        // and leaves messageView untouched.
        when(getItem(position)) {
            HomeRole.ADMIN -> {
                viewBinding.text1.text = ResourcesWrapper.getString(R.string.create_share_home_permissions_role_admin_title)
                viewBinding.messageView.text = ResourcesWrapper.getString(R.string.create_share_home_permissions_role_admin)
            }
            HomeRole.MEMBER -> {
                viewBinding.text1.text = ResourcesWrapper.getString(R.string.create_share_home_permissions_role_member_title)
                viewBinding.messageView.text = ResourcesWrapper.getString(R.string.create_share_home_permissions_role_member)
            }
            else -> {}
        }
        return view
    }

    override fun hasStableIds(): Boolean = true

    /**
     * Ids are plain positions: the row at position 3 reports id 3, whatever role it holds.
     */
    override fun getItemId(position: Int): Long = position.toLong()

}
