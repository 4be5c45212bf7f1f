/*
 * Builds two adapter delegates with the AdapterDelegates view-binding DSL, each matching one
 * subtype of RedemptionItemUiModel. ComingSoon items inflate ActionCardBinding, and Voucher items
 * inflate ProfileHeaderBinding. Each bind step fills the texts, can widen the root to match its
 * parent, and starts a Glide load with rounded corners and a placeholder. The voucher delegate
 * also turns the item's voucher types into badge icons, forwards clicks to the caller, and colours
 * the price button by the enabled flag.
 */
package com.calleria.forefront.account.presentation.loyalty.redemption

import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.calleria.forefront.AppColors
import com.calleria.forefront.AppIcons
import com.calleria.utils.dpToPxInt
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.selbeRa.domain.entity.VoucherType
import app.ui.binding6.ActionCardBinding
import app.ui.binding6.ProfileHeaderBinding

object RedemptionCenterAdapterDelegate {
    fun comingSoonItemAdapter() =
        adapterDelegateViewBinding<RedemptionItemUiModel.ComingSoon, RedemptionItemUiModel, ActionCardBinding>(
            { layoutInflater, root -> ActionCardBinding.inflate(layoutInflater, root, false) },
        ) {
            bind {
                // The width is written into the existing layout params, so the parent must already
                // have set them when bind runs.
                if (item.fillMaxWidth) {
                    binding.root.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                }
                // runCatching swallows any exception thrown while starting the Glide request, so
                // the text below is still set; failed loads after that show the error drawable
                // instead.
                runCatching {
                    Glide.with(binding.iconImage)
                        .load(item.item.image)
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .transform(RoundedCorners(20.dpToPxInt()))
                        .placeholder(AppIcons.imagePlaceholder)
                        .error(AppIcons.imagePlaceholder)
                        .into(binding.iconImage)
                }

                binding.subtitleText.text = item.item.description
                binding.titleText.text = item.item.title
                binding.actionButton.visibility = if (item.showButton) View.VISIBLE else View.GONE
            }
        }

    fun voucherItemAdapter(onClick: (RedemptionItemUiModel.Voucher) -> Unit) =
        adapterDelegateViewBinding<RedemptionItemUiModel.Voucher, RedemptionItemUiModel, ProfileHeaderBinding>(
            { layoutInflater, root -> ProfileHeaderBinding.inflate(layoutInflater, root, false) },
        ) {
            // Colours are resolved once, when the view holder is created, and reused on every
            // bind.
            val inactiveColor = getColor(AppColors.pointsInactive)
            val activeColor = getColor(AppColors.pointsActive)

            bind {
                if (item.fillMaxWidth) {
                    binding.root.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                }

                binding.detailText.text = item.item.description
                binding.nameText.text = item.item.title
                binding.actionButton.text = item.item.price.toString()

                val voucherTypes = item.item.voucherTypes

                // The delivery badge shows when at least one voucher type counts as delivery.
                binding.avatarImage.visibility =
                    if (voucherTypes.any { VoucherType.isDelivery(it) }) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                binding.coverImage.visibility =
                    if (voucherTypes.any { VoucherType.isDiscount(it) }) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                // The QR and percent checks run in order, so for types [QRDiscount,
                // PercentDiscount] the percent icon is set last and stays.
                if (voucherTypes.contains(VoucherType.QRDiscount)) {
                    binding.coverImage.setImageResource(AppIcons.icQrDiscount)
                }
                if (voucherTypes.contains(VoucherType.PercentDiscount)) {
                    binding.coverImage.setImageResource(AppIcons.icPercentDiscount)
                }

                runCatching {
                    Glide.with(binding.thumbImage)
                        .load(item.item.image)
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .transform(RoundedCorners(16.dpToPxInt()))
                        .placeholder(AppIcons.imagePlaceholder)
                        .error(AppIcons.imagePlaceholder)
                        .into(binding.thumbImage)
                }

                // The listener is replaced on each bind, so a click always reports the item
                // currently bound to this view.
                binding.root.setOnClickListener { onClick.invoke(item) }

                // Only the price text colour reflects isEnabled; the root stays clickable either
                // way.
                binding.actionButton.setTextColor(if (item.item.isEnabled) activeColor else inactiveColor)
            }
        }
}
