/*
 * Builds three AdapterDelegates4 view-binding delegates that a list adapter uses to render
 * WalletListItem rows: HeaderItem rows show resolved text, DividerItem rows inflate a container
 * with nothing bound, and TransactionItem rows fill a card from the wrapped WalletHistoryItemV2.
 * Each delegate pairs an inflate function with a bind extension whose block runs on every bind of
 * a row. Because rows are recycled, each bind block sets every view it changes. delegates()
 * returns the three delegates as an array for registering with an adapter.
 */
package com.calleria.forefront.account.presentation.wallet_v2.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.calleria.NumberFormatUtil
import com.calleria.forefront.AppColors
import com.calleria.wallet.domain.entity.WalletHistoryItemV2
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import app.ui.binding6.CashbackItemBinding
import app.ui.binding6.LinearContainerBinding
import app.ui.binding6.TextItemBinding
import app.model.WalletListItem

object WalletTransactionAdapterDelegate {

    // region Header

    private fun headerDelegate() =
        adapterDelegateViewBinding<WalletListItem.HeaderItem, WalletListItem, TextItemBinding>(
            { layoutInflater, parent -> inflateHeader(layoutInflater, parent) }
        ) { bindHeader() }

    /**
     * Inflates with attachToParent false because RecyclerView attaches the item view itself and
     * fails if the view already has a parent.
     */
    private fun inflateHeader(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): TextItemBinding = TextItemBinding.inflate(layoutInflater, parent, false)

    private fun AdapterDelegateViewBindingViewHolder<WalletListItem.HeaderItem, TextItemBinding>.bindHeader() {
        bind {
            with(binding) {
                root.text = item.text.resolve(context)
            }
        }
    }

    // endregion


    // region LoadingMore

    private fun loadingMoreDelegate() =
        adapterDelegateViewBinding<WalletListItem.DividerItem, WalletListItem, LinearContainerBinding>(
            { layoutInflater, parent -> inflateLoadingMore(layoutInflater, parent) }
        ) { bindLoadingMore() }

    /**
     * Same non-attaching inflate as the header, for the DividerItem row.
     */
    private fun inflateLoadingMore(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): LinearContainerBinding = LinearContainerBinding.inflate(layoutInflater, parent, false)

    private fun AdapterDelegateViewBindingViewHolder<WalletListItem.DividerItem, LinearContainerBinding>.bindLoadingMore() {
        // The loading row has no data to bind.
    }

    // endregion


    // region History

    private fun historyDelegate() =
        adapterDelegateViewBinding<WalletListItem.TransactionItem, WalletListItem, CashbackItemBinding>(
            { layoutInflater, parent -> inflateHistory(layoutInflater, parent) }
        ) { bindHistory() }

    /**
     * Non-attaching inflate of the transaction card.
     */
    private fun inflateHistory(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): CashbackItemBinding = CashbackItemBinding.inflate(layoutInflater, parent, false)

    private fun AdapterDelegateViewBindingViewHolder<WalletListItem.TransactionItem, CashbackItemBinding>.bindHistory() {
        bind {
            val status = item.item.statusText
            val otherService = item.item.name
            val type = item.item.typeText
            val amount = item.item.amount
            val transactionType = item.item.type
            // Joins status and creation time with one space, so status "Done" and time "12:30"
            // become "Done 12:30".
            val statusWithTime = "$status ${item.item.createdAtTimeText}"
            with(binding) {
                subtitleText.text = statusWithTime
                priceText.text = otherService
                footerText.text = type
                // The two visibility assignments are complementary, so a row shows either
                // cashbackText or titleText, never both.
                cashbackText.isVisible =
                    item.item.isCashback
                titleText.isVisible =
                    item.item.isCashback.not()
                // cashbackText gets the amount on every bind, even when it is hidden.
                cashbackText.setPrice(amount)
                // The four listed types count as income; every other type, including any added
                // later, falls to the else branch.
                when (transactionType) {
                    WalletHistoryItemV2.Type.TOP_UP,
                    WalletHistoryItemV2.Type.REFUND,
                    WalletHistoryItemV2.Type.TRANSFER_INCOME,
                    WalletHistoryItemV2.Type.CHANGE_IN_WALLET,
                    -> {
                        titleText.text = NumberFormatUtil.formatPercent(
                            amount,
                            context,
                        )
                        // Colour is set in both branches so a recycled row never keeps the
                        // previous item's colour.
                        titleText.setTextColor(getColor(AppColors.incomeAmount))
                    }

                    else -> {
                        titleText.text = NumberFormatUtil.formatDiscount(
                            amount,
                            context,
                        )
                        // Expense rows use formatDiscount and the expense colour.
                        titleText.setTextColor(getColor(AppColors.expenseAmount))
                    }
                }
            }
        }
    }

    // endregion

    fun delegates() = arrayOf(
        headerDelegate(),
        loadingMoreDelegate(),
        historyDelegate()
    )
}
