/*
 * Sealed set of list actions: load new, load more, load filters, or filter by a deep-linked
 * product string.
 */
package com.tordeto.create.ui.recipes.list

internal sealed class PendingAction {
    object LoadNew : PendingAction()
    object LoadMore : PendingAction()
    object LoadFilters : PendingAction()
    data class DeeplinkFilter(val product: String) : PendingAction()
}
