/*
 * Two-case closed set of group order actions: admin or guest.
 */
package com.calleria.merchantPage.presentation.page

sealed interface GroupOrderAction {

    data object GroupOrderAdminAction : GroupOrderAction

    data object GroupOrderGuestAction : GroupOrderAction
}
