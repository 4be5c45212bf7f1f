/*
 * Holds the preset transfer amounts and the picked amount as a SelectionState published through
 * state, starting with six amounts and no selection.
 */
package com.calleria.forefront.account.presentation.wallet_v2.transfer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.viewmodel.BaseViewModel
import com.calleria.forefront.account.presentation.wallet_v2.transfer.adapter.WalletAmountListItem

open class BaseTransferViewModel : BaseViewModel() {

    inner class SelectionState(
        val selected: WalletAmountListItem?,
        val amounts: List<WalletAmountListItem>?,
    )

    /**
     * Cleared by selectAmount so the next resetAmounts keeps the selection. That call sets it back
     * to true, so a second reset restores the presets.
     */
    private var useDefaults = true

    private val mutableState = MutableLiveData<SelectionState>()
    val state: LiveData<SelectionState>
        get() = mutableState

    init {
        mutableState.value = buildDefaultAmounts()
    }

    private fun buildDefaultAmounts() = SelectionState(
        null,
        listOf(
            WalletAmountListItem(100),
            WalletAmountListItem(200),
            WalletAmountListItem(500),
            WalletAmountListItem(1000),
            WalletAmountListItem(1500),
            WalletAmountListItem(2000),
        )
    )

    fun resetAmounts() {
        if (useDefaults) mutableState.value = buildDefaultAmounts()
        useDefaults = true
    }

    fun selectAmount(clickedItem: WalletAmountListItem) {
        useDefaults = false
        mutableState.value = SelectionState(
            clickedItem,
            mutableState.value?.amounts?.map {
                // Items are matched by amount, so every item with the clicked amount is checked.
                // If the current amounts are null, the new list stays null.
                val isChecked = it.amount == clickedItem.amount
                it.copy(isChecked = isChecked)
            }
        )
    }
}
