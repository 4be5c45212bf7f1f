package com.calleria.forefront.account.presentation.main

import app.merchant.Wallet
import com.calleria.store.ProfileInfo

/**
 * What the account tab shows. Null parts have not loaded (or failed to); profileProgress is the
 * share of the optional profile fields filled in, in percent.
 */
data class AccountState(
    val isLoggedIn: Boolean,
    val profile: ProfileInfo? = null,
    val wallet: Wallet? = null,
    val profileProgress: Int? = null,
    val hasActiveOrders: Boolean = false,
    val activeOrderId: Int? = null,
    val isLoggingOut: Boolean = false,
)
