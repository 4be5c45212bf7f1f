/*
 * Builds two list delegates for a wallet top-up screen: a row that runs a callback when tapped to
 * add a new card, and a row that renders each payment method and highlights the selected one. The
 * payment-type delegate does not store the selection; it reads it through selectedPaymentTypeFun
 * on every bind. The caller must therefore rebind the affected rows after the selection changes,
 * or the highlight and dividers stay stale. isNextItemSelectedFun lets each row decide its divider
 * from the row below it.
 */
package com.calleria.forefront.account.presentation.paymentMethods

import accountbinding.RvTopUpMethodsAddNewCardBinding
import androidx.core.view.isVisible
import com.calleria.utils.dpToPx
import com.calleria.wallet.domain.entity.PaymentType
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import designsystem.R
import app.payment.binding.PaymentTypeBinding
import app.ui.binding2.bindState

fun addNewCardDelegationAdapter(
    itemClickListener: () -> Unit
) = adapterDelegateViewBinding<WalletTopUpRv.AddNewCard, WalletTopUpRv, RvTopUpMethodsAddNewCardBinding>(
    viewBinding = { layoutInflater, root ->
        RvTopUpMethodsAddNewCardBinding.inflate(layoutInflater, root, false)
    },
) {
    // The listener is set once per created view holder and passes no item, so every AddNewCard row
    // triggers the same action.
    binding.root.setOnClickListener {
        itemClickListener.invoke()
    }
}

fun paymentTypesDelegationAdapter(
    selectedPaymentTypeFun: () -> PaymentType?,
    isNextItemSelectedFun: (Int, PaymentType?) -> Boolean,
    itemClickListener: (WalletTopUpRv.WalletTopUpPaymentTypeRv) -> Unit
) =
adapterDelegateViewBinding<WalletTopUpRv.WalletTopUpPaymentTypeRv, WalletTopUpRv, PaymentTypeBinding>(
    viewBinding = { layoutInflater, root ->
        PaymentTypeBinding.inflate(layoutInflater, root, false)
    }
) {

    // Registered once when the holder is created; item is read at click time, so the click reports
    // whichever item is bound then.
    binding.card.setOnClickListener {
        itemClickListener.invoke(item)
    }

    bind {
        val selectedPaymentType = selectedPaymentTypeFun()
        // Asks about the following position, e.g. a row at layoutPosition 2 asks whether position
        // 3 holds the selection.
        val isNextItemSelected = isNextItemSelectedFun(layoutPosition + 1, selectedPaymentType)

        // Every branch writes the icon, title and verification badge before yielding its match
        // result, so a recycled row never keeps values from a previous item.
        val isSelected = when (item) {
            is WalletTopUpRv.WalletTopUpPaymentTypeRv.Ooredoo -> {
                binding.icon.setImageResource(R.drawable.ic_ooredoo)
                binding.title.setText(R.string.paymentMethods_ooredoo_label)
                binding.verificationNeeded.isVisible = false
                selectedPaymentType is PaymentType.Ooredoo
            }
            is WalletTopUpRv.WalletTopUpPaymentTypeRv.GooglePay -> {
                binding.icon.setImageResource(R.drawable.ic_google_pay)
                binding.title.setText(R.string.paymentMethods_google_pay_label)
                binding.verificationNeeded.isVisible = false
                selectedPaymentType is PaymentType.GooglePay
            }
            is WalletTopUpRv.WalletTopUpPaymentTypeRv.DebitCard -> {
                binding.icon.setImageResource(R.drawable.ic_debit_card)
                binding.title.setText(R.string.paymentMethods_debit_card_label)
                binding.verificationNeeded.isVisible = false
                selectedPaymentType is PaymentType.DebitCard
            }
            is WalletTopUpRv.WalletTopUpPaymentTypeRv.CreditCard -> {
                binding.title.text = (item as WalletTopUpRv.WalletTopUpPaymentTypeRv.CreditCard).cardNumber
                binding.verificationNeeded.isVisible =
                    (item as WalletTopUpRv.WalletTopUpPaymentTypeRv.CreditCard).needVerification
                // If the card has no label or drawable, the icon is cleared so this recycled row
                // does not keep the icon of whatever item it last showed.
                val creditDrawable =
                    (item as WalletTopUpRv.WalletTopUpPaymentTypeRv.CreditCard).card.label?.creditDrawableV1
                if (creditDrawable != null) {
                    binding.icon.setImageResource(creditDrawable)
                } else {
                    binding.icon.setImageDrawable(null)
                }
                // Credit cards must match on both type and id, so only one of several saved cards
                // lights up; the other types match on type alone.
                selectedPaymentType is PaymentType.CreditCard &&
                    selectedPaymentType.id == (item as WalletTopUpRv.WalletTopUpPaymentTypeRv.CreditCard).id
            }
        }

        binding.selected.isVisible = isSelected
        // The divider is hidden when the row below is selected.
        binding.bottomDivider.isVisible = isNextItemSelected.not()
        binding.card.setCardBackgroundColor(
            getColor(if (isSelected) R.color.payment_method_selected else R.color.payment_method_unselected)
        )
        // Selected rows get 16dp rounded corners, all others square corners.
        binding.card.radius = 16f.dpToPx().takeIf { isSelected } ?: 0f.dpToPx()

        binding.bindState(true)
    }
}
