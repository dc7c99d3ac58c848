// Stand-in for com.faltenreich:skeletonlayout (RecyclerView skeletons). The served 5.0.0 AAR needs a
// Kotlin 1.8+ standard library (kotlin.enums.EnumEntriesKt), newer than the project's 1.6.21.
package com.faltenreich.skeletonlayout

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

interface Skeleton {
    var maskCornerRadius: Float
    fun showSkeleton()
    fun showOriginal()
    fun isSkeleton(): Boolean
}

/** While the skeleton shows, the list holds [itemCount] blank rows of [layoutId] instead of its own adapter. */
fun RecyclerView.applySkeleton(@LayoutRes layoutId: Int, itemCount: Int = 3): Skeleton = object : Skeleton {
    override var maskCornerRadius = 0f
    private var original: RecyclerView.Adapter<*>? = null
    private val placeholder = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = itemCount
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(layoutId, parent, false).apply { visibility = android.view.View.INVISIBLE }
        ) {}
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
    }

    override fun showSkeleton() {
        if (original == null) original = adapter
        adapter = placeholder
    }

    override fun showOriginal() {
        original?.let { adapter = it }
        original = null
    }

    override fun isSkeleton() = adapter === placeholder
}
