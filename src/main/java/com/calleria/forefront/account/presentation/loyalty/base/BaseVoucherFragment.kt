/*
 * Shows one voucher in a bottom sheet, driven by a view model's flow of results. A loading result
 * shows the progress bar, a success fills the content views, and a failure only shows a generic
 * error toast. The close and got-it buttons both post a reload flag under two result keys and then
 * pop the back stack. Subclasses supply the view model, and the copy button copies the code of the
 * most recently bound voucher.
 */
package com.calleria.forefront.account.presentation.loyalty.base

import android.view.View
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import app.result2.Result2
import databinding.FragmentQuestRewardBinding
import com.calleria.ClipboardHelper
import com.calleria.ToastUtils
import com.calleria.forefront.AppColors
import com.calleria.forefront.AppIcons
import com.calleria.forefront.LayoutRes
import com.calleria.forefront.ResourceIds
import com.calleria.setBackgroundTint
import com.calleria.setStartDrawableRes
import com.calleria.setTextOrHide
import com.calleria.showBalloon
import com.calleria.ui.base.ConfigurableBottomSheetDialog
import com.calleria.utils.getColorFromResource
import com.calleria.utils.collectWithLifecycle
import com.calleria.utils.dpToPxInt
import com.calleria.utils.setOnSafeClickListener
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.selbeRa.domain.entity.Voucher
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.selbeRa.domain.entity.VoucherType
import fragment.binding.viewBinding

abstract class BaseVoucherFragment : ConfigurableBottomSheetDialog(
    LayoutRes.fragmentQuestReward,
    false,
    false,
    false,
    true
) {

    /**
     * Subclasses must supply this before onViewCreated runs, because its flow is collected there.
     */
    abstract val viewModel: VoucherViewModel

    private val binding by viewBinding(FragmentQuestRewardBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both buttons take the same exit path, so the reload result is posted whichever one is
        // tapped.
        binding.closeButton.setOnSafeClickListener { closeWithReload() }
        binding.gotItButton.setOnSafeClickListener { closeWithReload() }

        // Each emission redraws the whole sheet, and the collection is tied to the fragment
        // lifecycle.
        collectWithLifecycle(viewModel.observeVoucher(), lifecycle) {
            when (it) {
                is Result2.Loading -> displayLoading()
                is Result2.Success<Voucher> -> bindVoucher(it.data)
                is Result2.Failure -> {
                    // A failure changes no visibility, so a failure right after Loading leaves the
                    // progress bar showing beneath the toast.
                    ToastUtils.showToast(
                        this,
                        getString(ResourceIds.genericError)
                    )
                }
            }
        }
    }

    private fun closeWithReload() {
        // One bundle is sent under both keys, so a listener registered on either key receives
        // reload = true. Both results are set before the pop.
        bundleOf("reload" to true).let {
            setFragmentResult("QUEST_REWARD_RESULT_REDEMPTION_CENTER", it)
            setFragmentResult("QUEST_REWARD_RESULT_LOYALTY", it)

            findNavController().popBackStack()
        }
    }

    private fun bindVoucher(voucher: Voucher) = with(binding) {
        progressBar.visibility = GONE_VISIBILITY
        content.visibility = View.VISIBLE

        voucherItemTitle.setText(voucher.getTitle())
        voucherItemDescription.setTextOrHide(voucher.getDescription())
        voucherItemActiveTo.setTextOrHide(voucher.getActiveToLabel())
        with(voucherItemActiveTo) {
            // Both branches set the tint, the text colour and the start icon. A later emission for
            // a non-expiring voucher therefore clears the expiring look left by an earlier one.
            if (voucher.getSoonExpirationDate()) {
                setBackgroundTint(AppColors.expiringBackground)
                setTextColor(this@BaseVoucherFragment.getColorFromResource(AppColors.expiringText))

                setStartDrawableRes(AppIcons.expiringIcon)
            } else {
                setBackgroundTint(AppColors.defaultBackground)
                setTextColor(this@BaseVoucherFragment.getColorFromResource(AppColors.defaultText))

                setStartDrawableRes(0)
            }
        }
        voucherItemTimesLeft.setTextOrHide(voucher.getTimesLeftLabel())
        voucherItemCode.setText(voucher.getCode())
        // Each icon shows if any type matches. For types [QRDiscount, PercentDiscount], the cart
        // icon is visible and ends up with the percent icon, because that check runs last.
        voucherItemIconDelivery.visibility = if (voucher.getVoucherTypes().any { VoucherType.isDelivery(it) }) View.VISIBLE else GONE_VISIBILITY
        voucherItemIconCart.visibility = if (voucher.getVoucherTypes().any { VoucherType.isDiscount(it) }) View.VISIBLE else GONE_VISIBILITY
        if (voucher.getVoucherTypes().contains(VoucherType.QRDiscount)) {
            voucherItemIconCart.setImageResource(AppIcons.qrDiscountIcon)
        }
        if (voucher.getVoucherTypes().contains(VoucherType.PercentDiscount)) {
            voucherItemIconCart.setImageResource(AppIcons.percentDiscountIcon)
        }

        // The listener is replaced on each success, so copying always uses the latest voucher.
        copyButton.setOnSafeClickListener { copyVoucherCode(voucher) }
    }

    private fun copyVoucherCode(voucher: Voucher) = with(binding) {
        copyButton.showBalloon(
            text = getString(ResourceIds.codeCopied),
            lifecycleOwner = viewLifecycleOwner,
        )

        // The voucher code is used as both the clipboard label and the copied text.
        ClipboardHelper.copyToClipboard(
            context = requireContext(),
            label = voucher.getCode(),
            text = voucher.getCode()
        )
    }

    /**
     * This is the reverse of the visibility set at the start of bindVoucher.
     */
    private fun displayLoading() = with(binding) {
        progressBar.visibility = View.VISIBLE
        content.visibility = GONE_VISIBILITY
    }

    companion object {

        private const val GONE_VISIBILITY = View.GONE
    }
}
