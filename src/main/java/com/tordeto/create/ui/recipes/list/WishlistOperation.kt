/*
 * Names the wishlist change in progress: adding, removing, or none.
 */
package com.tordeto.create.ui.recipes.list

enum class WishlistOperation {
  ADDING,
  REMOVING,
  NONE;
}
