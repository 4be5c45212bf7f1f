/*
 * Creates a LayoutInflater from the parent ViewGroup's own context.
 */
package com.albevo.core.checkout.presentation.payment_type

import android.view.LayoutInflater
import android.view.ViewGroup

val AlbevoWalletDelegateInflater: (ViewGroup) -> LayoutInflater = {
    LayoutInflater.from(it.context)
}
