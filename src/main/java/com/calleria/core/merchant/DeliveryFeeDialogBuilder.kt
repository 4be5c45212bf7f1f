package com.calleria.core.merchant

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface.BOLD
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.StyleSpan
import androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY
import androidx.core.text.HtmlCompat.fromHtml
import app.fee.DeliveryBannerState
import app.fee.DeliveryProgressState
import app.fee.DialogState
import app.fee.UnifiedDeliveryFee
import com.calleria.NumberFormatUtil
import com.calleria.core.merchant.entity.DeliveryFeeConfig
import com.calleria.core.merchant.entity.DeliveryFeeInfoItem
import com.calleria.core.merchant.entity.UnifiedDeliveryFeeDetails
import com.calleria.domain.entity.OrderInfoDialogCondition
import kotlin.math.ceil

class DeliveryFeeDialogBuilder(
    private val deliveryConfigRepository: DeliveryFeeRepository,
) {
    companion object

    fun updateConfig(configs: List<DeliveryFeeConfig>?) {
        deliveryConfigRepository.updateActiveConfig(configs)
    }

    @SuppressLint("StringFormatInvalid")
    fun getRemainingAmountHint(ctx: Context, sum: Double): String? {
        val price = deliveryConfigRepository.getCurrentPrice(sum) ?: return null

        // Returns null when the tier charges a fee, when its upper bound is the 999999 value this
        // code also uses as the last-tier check, or when the cart is empty or negative.
        if (price.isDeliveryFeePresent || price.to == 999_999.0 || sum <= 0) {
            return null
        }

        return ctx.getString(
            MerchantStrings.remainingAmountHint,
            NumberFormatUtil.formatPriceDecimal(price.to - sum, ctx),
        )
    }

    @SuppressLint("StringFormatInvalid")
    fun getFreeDeliveryHint(ctx: Context, sum: Double): String? {
        val currentPrice = deliveryConfigRepository.getCurrentPrice(sum) ?: return null
        val nextPrice = deliveryConfigRepository.getNextPrice(sum)
        if (!currentPrice.isDeliveryFeePresent) {
            if (currentPrice.to == 999_999.0) return null
            return ctx.getString(MerchantStrings.remainingAmountHint, NumberFormatUtil.formatPriceDecimal(currentPrice.to - sum, ctx))
        }
        // Compares the fee as a Double, so a next tier whose fee is zero in any numeric type
        // counts as free.
        if (nextPrice?.deliveryFee?.toDouble() == 0.0) {
            val freeDelivery = ctx.getString(MerchantStrings.freeLabel)
            val remaining = NumberFormatUtil.formatPriceDecimal(nextPrice.from - sum, ctx)
            return ctx.getString(MerchantStrings.nextFreeDeliveryHint, freeDelivery, remaining)
        }
        return null
    }

    /**
     * Builds the fee state from the repository's active config, or from [configs] when no
     * config is active. [buildFeeState] delegates to this, passing an empty list.
     *
     * @param ctx Context for resource resolution.
     * @param sum Current order subtotal.
     * @param configs Delivery-fee configs to select from when the repository has no active config.
     * @param freeDeliveryAmount If non-null, displayed as the delivery fee
     *   instead of the fee resolved from the price tiers.
     */
    @SuppressLint("StringFormatInvalid")
    fun buildFeeStateFromConfigs(
        ctx: Context,
        sum: Double,
        configs: List<DeliveryFeeConfig>,
        freeDeliveryAmount: Double?,
    ): DeliveryProgressState {
        // An already stored config wins over configs; with the empty list from buildFeeState, a
        // missing stored config always disables the state.
        val activeConfig = deliveryConfigRepository.getActiveConfig()
            ?: deliveryConfigRepository.selectConfig(configs)
            ?: return DeliveryProgressState.Disabled
        val prices = activeConfig.prices ?: return DeliveryProgressState.Disabled
        val progress = deliveryConfigRepository.getProgress(sum)
        val iconUrl = activeConfig.message?.icon
        val iconEnabled = !iconUrl.isNullOrBlank()

        val priceItem = deliveryConfigRepository.getCurrentPrice(sum)

        // Exact comparison with 0.0 means any nonzero sum, however small, takes the tier-based
        // branches below.
        val deliveryFeeText = if (sum == 0.0) {
            // Build a ranged delivery fee hint when the cart is empty
            val firstPrice = prices.firstOrNull { it.deliveryFee != null } ?: return DeliveryProgressState.Disabled
            // Takes the first tier that has a fee as the upper bound and the last tier's fee as
            // the lower bound, assuming fees fall as the sum rises.
            val feeTo = firstPrice.deliveryFee?.toDouble() ?: 0.0
            val feeFrom = prices.lastOrNull()?.deliveryFee?.toDouble() ?: 0.0
            // A first tier without a fee is read as a minimum-order tier, so the minimum order
            // label is shown alongside the fee range.
            val isHint = prices.firstOrNull()?.deliveryFee == null
            val sumTo = prices.firstOrNull()?.to ?: 0.0
            SpannableStringBuilder().apply {
                if (feeTo > 0.0) {
                    append(ctx.getString(MerchantStrings.deliveryFeeLabel) + " ").apply {
                        val start = length
                        append(NumberFormatUtil.formatRange(feeFrom to feeTo, ctx))
                        setSpan(StyleSpan(BOLD), start, length, SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
                if (isHint && sumTo > 0.0) {
                    if (isNotEmpty()) append(" · ")
                    append(ctx.getString(MerchantStrings.minOrderLabel) + " ").apply {
                        val start = length
                        // Shows the `from` of the first tier with a fee, which is where a minimum
                        // order ends.
                        append(NumberFormatUtil.formatPriceDecimal(firstPrice.from, ctx))
                        setSpan(StyleSpan(BOLD), start, length, SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
            }
        } else if (priceItem == null) {
            // Cart sum doesn't exist in config - need to show the next config
            val nextPrice = deliveryConfigRepository.getNextPrice(sum) ?: return DeliveryProgressState.Disabled
            fromHtml(
                ctx.getString(MerchantStrings.remainingAmountHtml, NumberFormatUtil.formatPriceDecimal(nextPrice.from - sum, ctx)),
                FROM_HTML_MODE_LEGACY,
            )
        } else if (priceItem.deliveryFee != null) {
            val nextPriceItemToShow = deliveryConfigRepository.getNextPrice(sum)

            // Show the free delivery amount instead of the tier fee if given
            val currFee = freeDeliveryAmount ?: priceItem.deliveryFee?.toDouble()
            SpannableStringBuilder().apply {
                append(ctx.getString(MerchantStrings.deliveryFeeLabel) + " ").apply {
                    val start = length
                    // currFee is non-null here: either freeDeliveryAmount or the fee checked
                    // non-null by this branch.
                    append(NumberFormatUtil.formatPriceDecimal(currFee!!, ctx))
                    setSpan(StyleSpan(BOLD), start, length, SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                nextPriceItemToShow?.deliveryFee?.also {
                    if (isNotEmpty()) append(" · ")
                    val currentDeliveryFee = priceItem.deliveryFee!!.toDouble()
                    // Check if the free delivery amount is positive and lower than the current fee
                    val isFreeDelivery =
                        (freeDeliveryAmount != null && freeDeliveryAmount > 0 && freeDeliveryAmount < currentDeliveryFee)

                    // Determine display text for next fee
                    val nextFeeDisplay = when {
                        // A zero or negative next fee is labelled free before the discount check,
                        // so the free label takes precedence.
                        it.toDouble() <= 0.0 -> ctx.getString(MerchantStrings.freeLabel)
                        isFreeDelivery -> ctx.getString(MerchantStrings.freeDeliveryAppliedLabel)
                        else -> NumberFormatUtil.formatPriceDecimal(it.toDouble(), ctx) // Normal display
                    }

                    append(
                        fromHtml(
                            ctx.getString(
                                MerchantStrings.nextFeeHtml,
                                nextFeeDisplay,
                                NumberFormatUtil.formatPriceDecimal(nextPriceItemToShow.from - sum, ctx),
                            ),
                            FROM_HTML_MODE_LEGACY,
                        ),
                    )
                }
            }
        } else { // No fee in the current price
            val nextPrice = deliveryConfigRepository.getNextPrice(sum)
            // With no fee in this tier and no next tier there is nothing to progress towards, so
            // the banner is disabled.
            if (!priceItem.isDeliveryFeePresent && nextPrice == null) {
                return DeliveryProgressState.Disabled
            }
            fromHtml(
                ctx.getString(MerchantStrings.remainingAmountHtml, NumberFormatUtil.formatPriceDecimal(priceItem.to - sum, ctx)),
                FROM_HTML_MODE_LEGACY,
            )
        }

        val item = SpannableStringBuilder().append(deliveryFeeText)
        ctx.getString(MerchantStrings.freeDeliveryBanner)
        // Progress steps match the gaps between tiers; a single tier is still reported as one
        // step.
        val steps = prices.size - 1

        // Calculating progress step
        val currPriceItem = deliveryConfigRepository.getCurrentPrice(sum)
        val fee = freeDeliveryAmount ?: currPriceItem?.deliveryFee
        // True when the fee to show is zero or less while the current tier has a fee, for example
        // a free delivery amount of 0.0.
        val isDeliveryOutOfRange = fee != null && fee.toDouble() <= 0.0 && priceItem?.deliveryFee != null
        // The last tier is recognised only by its `to` being exactly 999999.0.
        val currSum = currPriceItem?.to

        return DeliveryProgressState.Enabled(
            text = item,
            progress = progress,
            segment = if (steps > 0) steps else 1,
            isFreeDelivery = isDeliveryOutOfRange,
            isNoDriverUnderTheSun = iconEnabled,
            isCurrentTargetIsMaximum = currSum == 999_999.0,
            config = activeConfig,
        )
    }

    /**
     * Builds the general order-info dialog content from the active delivery config.
     *
     * @param ctx Context for resource resolution.
     * @return [DialogState.Enabled] with header info and pricing conditions, or
     * [DialogState.Disabled] if no active config is available.
     */
    fun getInfoDialogContent(ctx: Context): DialogState = buildInfoDialogContent(ctx, configs = emptyList())

    /**
     * Builds the fee state for the given cart total.
     *
     * @param ctx Context for resource resolution.
     * @param sum Current order subtotal.
     * @param freeDeliveryAmount If non-null, displayed as the fee amount.
     */
    fun buildFeeState(ctx: Context, sum: Double, freeDeliveryAmount: Double? = null): DeliveryProgressState =
        buildFeeStateFromConfigs(ctx, sum, configs = emptyList(), freeDeliveryAmount = freeDeliveryAmount)

    /**
     * Builds the fee dialog state for the given cart total, returning a [DeliveryBannerState].
     *
     * Returns [DeliveryBannerState.FreeDelivery] when free delivery is active,
     * [DeliveryBannerState.Progress] otherwise, or `null` if the fee state is disabled.
     *
     * @param ctx Context for resource resolution.
     * @param sum Current order subtotal.
     * @param freeDeliveryAmount If non-null, displayed as the fee amount.
     */
    @SuppressLint("StringFormatInvalid")
    fun buildFeeDialogState(ctx: Context, sum: Double, freeDeliveryAmount: Double? = null): DeliveryBannerState? =
        when (val feeState = buildFeeState(ctx, sum, freeDeliveryAmount)) {
            is DeliveryProgressState.Disabled -> null
            is DeliveryProgressState.Enabled -> {
                when {
                    feeState.isFreeDelivery -> DeliveryBannerState.FreeDelivery(
                        message = ctx.getString(MerchantStrings.freeDeliveryBanner),
                    )
                    else -> {
                        val dialogState = getInfoDialogContent(ctx)
                        DeliveryBannerState.Progress(
                            deliveryFee = UnifiedDeliveryFee(
                                message = feeState.text,
                                progressPercent = ceil(feeState.progress).toInt(),
                                details = UnifiedDeliveryFeeDetails(
                                    infoItems = buildInfoItems(ctx, dialogState),
                                    feeNote = null,
                                ),
                            ),
                        )
                    }
                }
            }
        }

    /**
     * Produces [DialogState] from the repository's active config, or from [configs] when no
     * config is active. [getInfoDialogContent] delegates to this with an empty list.
     */
    @SuppressLint("StringFormatInvalid")
    fun buildInfoDialogContent(ctx: Context, configs: List<DeliveryFeeConfig>): DialogState {
        val activeConfig = deliveryConfigRepository.getActiveConfig()
            ?: deliveryConfigRepository.selectConfig(configs)
            ?: return DialogState.Disabled
        val message = activeConfig.message
        val title = message?.title
        val subtitle = message?.subtitle
        val iconBlank = message?.icon.isNullOrBlank()

        // Returns Disabled when the chosen config has no prices list; tiers without a fee are left
        // out of the conditions.
        val conditions = (activeConfig.prices ?: return DialogState.Disabled).mapNotNull {
            when {
                it.deliveryFee == null -> null

                it.deliveryFee!!.toDouble() > 0.0 -> {
                    OrderInfoDialogCondition.Default(
                        text = NumberFormatUtil.formatPriceDecimal(it.deliveryFee!!.toDouble(), ctx),
                        start = it.from,
                        end = it.to,
                    )
                }

                else -> {
                    OrderInfoDialogCondition.FreeDelivery(
                        text = ctx.getString(MerchantStrings.freeDeliveryCondition),
                        start = it.from,
                        end = it.to,
                    )
                }
            }
        }

        return DialogState.Enabled(
            title = title,
            subtitle = subtitle,
            icon = !iconBlank,
            conditions = ArrayList(conditions),
        )
    }

    /**
     * Maps a [DialogState] to a list of [DeliveryFeeInfoItem] suitable for rendering
     * in the dialog's info section. Classifies each condition as common or free-delivery
     * and formats the price range text.
     */
    private fun buildInfoItems(ctx: Context, dialogState: DialogState): List<DeliveryFeeInfoItem> = when (dialogState) {
        is DialogState.Disabled -> emptyList()

        is DialogState.Enabled -> {
            dialogState.conditions.map { condition ->
                when (condition) {
                    is OrderInfoDialogCondition.Default -> DeliveryFeeInfoItem.Common(
                        formattedDeliveryFee = condition.text,
                        formattedPriceRange = NumberFormatUtil.formatRange(condition.start to condition.end, ctx),
                    )

                    is OrderInfoDialogCondition.FreeDelivery -> DeliveryFeeInfoItem.FreeDelivery(
                        formattedDeliveryFee = condition.text,
                        formattedPriceRange = ctx.getString(
                            MerchantStrings.freeDeliveryFromAmount,
                            NumberFormatUtil.formatPriceDecimal(condition.start, ctx),
                        ),
                    )
                }
            }
        }
    }
}
