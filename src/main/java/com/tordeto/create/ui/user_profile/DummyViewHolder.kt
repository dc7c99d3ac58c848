/*
 * Holds a row view that needs no binding, such as the footer spacer.
 */
package com.tordeto.create.ui.user_profile

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class DummyViewHolder(view: View) : RecyclerView.ViewHolder(view)
