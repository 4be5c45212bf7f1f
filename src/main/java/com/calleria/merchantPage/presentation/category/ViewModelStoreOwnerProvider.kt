/*
 * Casts whatever the supplier returns to ViewModelStoreOwner and fails with ClassCastException for
 * any other type.
 */
package com.calleria.merchantPage.presentation.category

import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelStoreOwnerProvider(val owner: () -> Any) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = owner() as ViewModelStoreOwner
}
