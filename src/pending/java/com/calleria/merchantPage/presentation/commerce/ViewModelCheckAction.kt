/*
 * Builds an action that checks login state when it runs and opens the cart for logged-in users,
 * otherwise the search.
 */
package com.calleria.merchantPage.presentation.commerce

import app.user.di.UserStoreHolder

private fun viewModelCheckAction(
    userStoreHolder: UserStoreHolder,
    cartFragment: CommerceMerchantPageFragment,
    searchFragment: CommerceMerchantPageFragment,
): () -> Unit =
    {
        if (userStoreHolder.userStore.isLoggedIn()) cartFragment.triggerOpenCart()
        else searchFragment.triggerOpenSearch()
    }
