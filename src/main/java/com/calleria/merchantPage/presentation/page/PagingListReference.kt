/*
 * Exposes the fragment's forwardPagedList as a suspending handler that hands each PagedList of
 * MenuState to it.
 */
package com.calleria.merchantPage.presentation.page

import androidx.paging.PagedList

private class PagingListReference(private val receiver: MerchantPageFragment) :
      suspend (PagedList<MenuState>) -> Unit {
  public override suspend operator fun invoke(p1: PagedList<MenuState>): Unit =
        receiver.forwardPagedList(p1)
}
