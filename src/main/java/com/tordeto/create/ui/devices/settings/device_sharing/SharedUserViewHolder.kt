/*
 * Binds one shared-user row by filling in the name, loading the avatar through Coil or falling
 * back to a default drawable, and wiring the row click. RecyclerView reuses holders, so
 * photoRequest keeps the handle of the last avatar load started from this holder. A later bind
 * with no photo disposes that load so it cannot overwrite the default avatar.
 */
package com.tordeto.create.ui.devices.settings.device_sharing

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.Disposable
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.ikohs.home.R
import com.tordeto.create.dev.databinding.ItemSharedUserBinding
import com.tordeto.create.domain.devices.tuya.SharedUser

class SharedUserViewHolder(
    view: View
) : RecyclerView.ViewHolder(view) {
    private var photoRequest: Disposable? = null

    fun configure(sharedUser: SharedUser, onItemClicked: (SharedUser) -> Unit) {
        val binding = ItemSharedUserBinding.bind(itemView)

        binding.userNameView.text = sharedUser.name

        val photo = sharedUser.photo
        when {
            photo.isNullOrBlank() -> {
                // Cancelling the pending load first stops an earlier user's photo from landing in
                // this recycled view after the default avatar is set.
                photoRequest?.dispose()
                photoRequest = null
                binding.userAvatarView.clearAnimation()
                binding.userAvatarView.setImageResource(R.drawable.ic_default_avatar)
            }
            else -> {
                // The request targets the view directly, shows the default avatar while loading,
                // and crops the result to a circle.
                val loader = Coil.imageLoader(binding.userAvatarView.context)
                val request = ImageRequest.Builder(binding.userAvatarView.context)
                    .data(photo)
                    .target(binding.userAvatarView)
                    .crossfade(true)
                    .placeholder(R.drawable.ic_default_avatar)
                    .transformations(CircleCropTransformation())
                    .build()
                photoRequest = loader.enqueue(request)
            }
        }

        // The listener is set again on every bind so it captures the user now shown, not the one
        // from an earlier bind.
        itemView.setOnClickListener {
            onItemClicked.invoke(sharedUser)
        }
    }
}
