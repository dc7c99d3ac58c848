/*
 * Sizes an ImageView to a drawable resource's aspect ratio inside a maximum box, then loads the
 * resource into it with Coil at that size; only the resource bounds are read, then one side stays
 * and the other is recomputed.
 */
package com.tordeto.create.extensions

import android.graphics.BitmapFactory
import android.widget.ImageView
import coil.ImageLoader
import coil.request.ImageRequest

fun ImageView.setResourceAndResize(resourceId: Int, maxWidth: Int, maxHeight: Int) {
    var width = maxWidth
    var height = maxHeight
    scaleType = ImageView.ScaleType.FIT_XY
    val options = BitmapFactory.Options()
    // Only the bounds are decoded, filling outWidth and outHeight without allocating a bitmap.
    options.inJustDecodeBounds = true
    BitmapFactory.decodeResource(context.resources, resourceId, options)
    val imageWidth = options.outWidth
    val imageHeight = options.outHeight
    val aspectRatio = imageWidth.toFloat() / imageHeight.toFloat()

    // resize the original image to fit into the specified maxWidth and maxHeight
    if (imageWidth > imageHeight) {
        // Example: 400x200 image, box 300x300, ratio 2; 300/2=150 fits, so height becomes 150.
        if ((width / aspectRatio).toInt() > height) {
            width = (height * aspectRatio).toInt()
        } else {
            height = (width / aspectRatio).toInt()
        }
    } else {
        if ((height * aspectRatio).toInt() > width) {
            height = (width / aspectRatio).toInt()
        } else {
            width = (height * aspectRatio).toInt()
        }
    }

    // layout params
    val layoutParams = layoutParams
    layoutParams.width = width
    layoutParams.height = height
    requestLayout()

    // Coil
    ImageLoader(context).enqueue(
        ImageRequest.Builder(context).data(resourceId)
            .target(this).size(width, height).build()
    )
}
