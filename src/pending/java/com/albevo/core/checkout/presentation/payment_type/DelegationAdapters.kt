/*
 * Builds two adapter delegates that render a list of PaymentTypeRv items as selectable
 * payment-method rows. The first fills a card layout by hand, and the V1 delegate builds a
 * Set1Item cell. Both decide a row's checked state by comparing it with the selectedPaymentType
 * captured when the delegate is created, so a new selection shows only if the delegate is rebuilt.
 * Cash rows are gated by allowCashClick in the click handler and in the shown enabled state.
 * Clicks go out through itemClickListener, and V1 also routes the Ooredoo phone change button to
 * onOoredooPhoneChangeClick.
 */
package com.albevo.core.checkout.presentation.payment_type

import androidx.core.view.isVisible

import views.PaymentTypeBinding
import views.PaymentTypeV1Binding
import app.ui.binding2.StatusViewBinder
import app.ui.icon.IconItem

import com.calleria.ui.ResourceHolder
import com.calleria.utils.addCountryCode
import com.calleria.utils.dpToPx
import com.calleria.utils.formatPhoneNumber
import com.calleria.utils.setOnSafeClickListener
import com.calleria.wallet.domain.entity.PaymentType
import com.obnerel.albevo.core.payment.domain.entity.PaymentRestrictionReasonType
import resources.R
import com.albevo.core.checkout.presentation.payment_type.model.PaymentTypeRv
import com.albevo.core.ui_kit.base.checkable.CheckableState
import com.albevo.core.ui_kit.cells.set_1.Set1Item
import com.albevo.core.ui_kit.label.LabelComponentItem
import com.albevo.core.ui_kit.label.iconColorRes

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

/**
 * Card-style delegate. isNextItemSelected receives the next adapter position and the selected
 * type, and its answer decides whether this row draws its bottom divider.
 */
internal fun paymentTypesDelegationAdapter(
    selectedPaymentType: PaymentType,
    allowCashClick: Boolean,
    isNextItemSelected: (Int, PaymentType) -> Boolean,
    itemClickListener: (PaymentTypeRv) -> Unit,
): AdapterDelegate<List<PaymentTypeRv>> = adapterDelegateViewBinding<PaymentTypeRv, PaymentTypeRv, PaymentTypeBinding>(
    viewBinding = { layoutInflater, parent -> PaymentTypeBinding.inflate(layoutInflater, parent, false) }
) {
    // Set once per view holder, but item is read at click time, so the click always reports the
    // currently bound item. A Cash click is dropped unless allowCashClick is true.
    binding.container.setOnClickListener {
        if (item !is PaymentTypeRv.Cash || allowCashClick) {
            itemClickListener(item)
        }
    }

    bind {
        // For the last row this index is one past the end of the list, so the callback has to cope
        // with that position.
        val isNextSelected = isNextItemSelected(layoutPosition + 1, selectedPaymentType)
        // Each branch sets the icon, title and verification flag and yields whether the row is
        // selected. Views are recycled, so every branch must set verificationNeeded, or a card's
        // flag would stay on a reused row.
        val isSelected = when (item) {
            is PaymentTypeRv.Cash -> {
                binding.icon.setImageResource(R.drawable.cashIcon)
                binding.title.setText(R.string.cashTitle)
                binding.verificationNeeded.isVisible = false
                selectedPaymentType is PaymentType.Cash
            }

            is PaymentTypeRv.CreditCard -> {
                // item is read through a property, so the compiler does not smart-cast it, and
                // each access is cast explicitly.
                binding.title.text = (item as PaymentTypeRv.CreditCard).cardNumber
                binding.verificationNeeded.isVisible =
                    (item as PaymentTypeRv.CreditCard).isNeedVerification
                val label = (item as PaymentTypeRv.CreditCard).card.label
                // The drawable is cleared when the card has no label, so a recycled row does not
                // keep the previous row's icon.
                if (label != null) binding.icon.setImageResource(label.creditDrawableV1) else binding.icon.setImageDrawable(null)
                // Cards are matched by id, while other types match on type alone. With cards 1 and
                // 2 and card 2 selected, only the second card row is checked.
                selectedPaymentType is PaymentType.CreditCard &&
                        (item as PaymentTypeRv.CreditCard).id == selectedPaymentType.id
            }

            is PaymentTypeRv.AlbevoWallet -> {
                binding.icon.setImageResource(R.drawable.ic_payment_albevo_wallet)
                binding.title.setText(R.string.payment_type_albevo_wallet_title)
                binding.verificationNeeded.isVisible = false
                selectedPaymentType is PaymentType.AlbevoWallet
            }

            is PaymentTypeRv.DebitCard -> {
                binding.icon.setImageResource(R.drawable.debitCardIcon)
                binding.title.setText(R.string.debitCardTitle)
                binding.verificationNeeded.isVisible = false
                selectedPaymentType is PaymentType.DebitCard
            }

            is PaymentTypeRv.GooglePay -> {
                binding.icon.setImageResource(R.drawable.googlePayIcon)
                binding.title.setText(R.string.googlePayTitle)
                binding.verificationNeeded.isVisible = false
                selectedPaymentType is PaymentType.GooglePay
            }

            is PaymentTypeRv.Ooredoo -> {
                binding.icon.setImageResource(R.drawable.ooredooIcon)
                binding.title.setText(R.string.ooredooTitle)
                binding.verificationNeeded.isVisible = false
                selectedPaymentType is PaymentType.Ooredoo
            }
        }

        // The enabled flag is false only for a Cash row when allowCashClick is false.
        StatusViewBinder.bindState(
            binding,
            (item is PaymentTypeRv.Cash).not() || allowCashClick
        )

        binding.selected.isVisible = isSelected
        // The divider is hidden when the following row is the selected one.
        binding.bottomDivider.isVisible = !isNextSelected
        binding.container.setCardBackgroundColor(
            getColor(
                if (isSelected)
                    R.color.selectedBackgroundColor
                else
                    R.color.unselectedBackgroundColor
            )
        )
        // The selected row gets 16dp rounded corners, and all other rows are square.
        binding.container.radius = if (isSelected) dpToPx(16f) else dpToPx(0f)
    }
}

/**
 * Cell-based delegate. It needs no next-item callback because dividers are drawn on top, and a
 * restriction reason disables a row and may add a label below it.
 */
internal fun paymentTypesDelegationAdapterV1(
    selectedPaymentType: PaymentType,
    allowCashClick: Boolean,
    itemClickListener: (PaymentTypeRv) -> Unit,
    onOoredooPhoneChangeClick: () -> Unit,
): AdapterDelegate<List<PaymentTypeRv>> = adapterDelegateViewBinding<PaymentTypeRv, PaymentTypeRv, PaymentTypeV1Binding>(
    viewBinding = { layoutInflater, parent -> PaymentTypeV1Binding.inflate(layoutInflater, parent, false) }
) {
    // Same cash gate as the card delegate. The restricted state here only affects the displayed
    // enabled flag.
    binding.cell.setOnItemClickListener {
        if (item !is PaymentTypeRv.Cash || allowCashClick) {
            itemClickListener(item)
        }
    }

    bind {
        // Only COUNTRY_CODE_IS_FORBIDDEN produces a label. Any other reason gives no label but
        // still disables the row through isRestricted. The value is a var because the credit card
        // branch may fill it.
        var labelItem = item.restrictionReasonType?.let {
            when (it) {
                PaymentRestrictionReasonType.COUNTRY_CODE_IS_FORBIDDEN ->
                    LabelComponentItem(
                        text = ResourceHolder.StrRes(R.string.countryCodeForbiddenText),
                        type = LabelComponentItem.Type.ATTENTION,
                        icon = IconItem(
                            iconRes = R.drawable.attentionIcon,
                            tintColorRes = LabelComponentItem.Type.ATTENTION.iconColorRes(),
                            backgroundColorRes = LabelComponentItem.Type.ATTENTION.iconColorRes(),
                        ),
                    )

                else -> null
            }
        }

        val isRestricted = item.restrictionReasonType != null
        // Reset on every bind so a recycled Ooredoo row's phone line does not appear on other
        // types. Only the Ooredoo branch turns it back on.
        binding.ooredooPhone.root.isVisible = false

        // Left unassigned here; the when over item assigns all three values in each branch.
        val text: ResourceHolder?
        val image: Int?
        val checks: CheckableState?

        when (item) {
            is PaymentTypeRv.Cash -> {
                text = ResourceHolder.StrRes(R.string.cashTitle)
                image = R.drawable.cashIcon
                // Cash is enabled only when cash clicks are allowed and the item carries no
                // restriction reason.
                checks = CheckableState(
                    isEnabled = allowCashClick && !isRestricted,
                    isChecked = selectedPaymentType is PaymentType.Cash,
                )
            }

            is PaymentTypeRv.CreditCard -> {
                text = ResourceHolder.Str((item as PaymentTypeRv.CreditCard).cardNumber)
                // The verification error is shown only when no restriction label exists, so a
                // country-code label takes precedence.
                if ((item as PaymentTypeRv.CreditCard).isNeedVerification && labelItem == null) {
                    labelItem = LabelComponentItem(
                        text = ResourceHolder.StrRes(R.string.cardRestrictedError),
                        type = LabelComponentItem.Type.ERROR,
                    )
                }

                // A card without a label falls back to the default credit card icon rather than
                // showing no icon.
                image = (item as PaymentTypeRv.CreditCard).card.label?.creditDrawableV1
                    ?: R.drawable.creditCardDefaultIcon
                checks = CheckableState(
                    isEnabled = !isRestricted,
                    isChecked = selectedPaymentType is PaymentType.CreditCard &&
                            (item as PaymentTypeRv.CreditCard).id == selectedPaymentType.id,
                )
            }

            is PaymentTypeRv.DebitCard -> {
                text = ResourceHolder.StrRes(R.string.debitCardTitle)
                image = R.drawable.debitCardIcon
                checks = CheckableState(
                    isEnabled = !isRestricted,
                    isChecked = selectedPaymentType is PaymentType.DebitCard,
                )
            }

            is PaymentTypeRv.GooglePay -> {
                text = ResourceHolder.StrRes(R.string.googlePayTitle)
                image = R.drawable.googlePayIcon
                checks = CheckableState(
                    isEnabled = !isRestricted,
                    isChecked = selectedPaymentType is PaymentType.GooglePay,
                )
            }

            is PaymentTypeRv.Ooredoo -> {
                text = ResourceHolder.StrRes(R.string.ooredooTitle)
                image = R.drawable.ooredooIcon
                checks = CheckableState(
                    isEnabled = !isRestricted,
                    isChecked = selectedPaymentType is PaymentType.Ooredoo,
                )

                (item as PaymentTypeRv.Ooredoo).phoneNumber
                    ?.takeIf { it.isNotEmpty() }
                    ?.let { phone ->
                        binding.ooredooPhone.root.isVisible = true
                        // The row appears only for a non-null, non-empty number. An empty string
                        // leaves the phone line hidden, while a number gets its country code added
                        // and is formatted before display.
                        binding.ooredooPhone.phoneNumberText.text =
                            (item as PaymentTypeRv.Ooredoo).phoneNumber
                                ?.addCountryCode()
                                ?.formatPhoneNumber()
                        // Replaced on each bind, so the button never keeps a listener from an
                        // earlier binding of this view.
                        binding.ooredooPhone.changeNumberBtn.setOnSafeClickListener {
                            onOoredooPhoneChangeClick()
                        }
                    }
            }

            is PaymentTypeRv.AlbevoWallet -> {
                // The wallet is checked whenever the selected type is a wallet; no id is compared.
                text = ResourceHolder.StrRes(R.string.payment_type_albevo_wallet_title)
                image = R.drawable.ic_payment_albevo_wallet
                checks = CheckableState(
                    isEnabled = !isRestricted,
                    isChecked = selectedPaymentType is PaymentType.AlbevoWallet,
                )
            }
        }

        // If text, image or checks were null the bind would return early and the cell would keep
        // whatever item it showed before; the phone row was already hidden above.
        binding.cell.setItem(
            Set1Item(
                text = text ?: return@bind,
                leftIcon = image ?: return@bind,
                checkableState = checks ?: return@bind,
                bottomComponent = labelItem,
                showTopDivider = layoutPosition != 0,
            )
        )
    }
}
