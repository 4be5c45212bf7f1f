/*
 * Holds one selectable amount and whether it is checked, unchecked by default.
 */
package com.calleria.forefront.account.presentation.wallet_v2.transfer.adapter

data class WalletAmountListItem(val amount: Int, val isChecked: Boolean = false)
