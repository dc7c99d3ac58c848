/*
 * Shows each email contact as a checkbox row labelled with its name, reusing a recycled row
 * instead of inflating a new one.
 */
package com.tordeto.create.ui.user_profile.contact

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.google.android.material.checkbox.MaterialCheckBox
import com.ikohs.home.R
import com.tordeto.create.domain.config.ConfigInfo

/**
 * Adapter showing the contact email types.
 */
internal class ContactEmailTypeAdapter(
    context: Context,
    items: List<ConfigInfo.EmailContact>
) :
    ArrayAdapter<ConfigInfo.EmailContact>(context, R.layout.item_contact_email_type, items) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView
            ?: LayoutInflater.from(context).inflate(R.layout.item_contact_email_type, parent, false)

        (view as? MaterialCheckBox)?.apply {
            val item = getItem(position)
            text = item?.name
        }

        return view
    }
}
