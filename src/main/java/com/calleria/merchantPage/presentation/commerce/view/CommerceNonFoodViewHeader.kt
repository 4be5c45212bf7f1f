/*
 * Collapsing app-bar header that renders a Merchant as name, search hint, logo, rating, a delivery
 * or takeaway line, an open-status block and a free-delivery label. bind is the entry point and
 * runs the private binders in a fixed order. updateDeliveryTime runs before bindStatus, so
 * applyAvailability tints the icon that the delivery step has just set. The expanded flag is
 * written both by the offset listener registered in init and by applyExpanded. That listener uses
 * the flag to show or hide the search bar menu only when the collapsed state actually changes.
 */
package com.calleria.merchantPage.presentation.commerce.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.calleria.core.merchant.MerchantStrings
import com.calleria.createColorDrawable
import com.calleria.isRtl
import com.calleria.layoutInflaterOf
import com.calleria.core.merchant.entity.Consultation
import com.calleria.core.merchant.entity.Merchant
import com.calleria.core.merchant.entity.StatusMerchant
import com.calleria.ui.components.DiscountType
import com.calleria.utils.getColorCompat
import com.calleria.utils.localizeDigits
import com.calleria.utils.setOnSafeClickListener
import com.google.android.material.appbar.AppBarLayout
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.DeliveryType
import commonresources.CommonStrings
import app.binding5.MerchantHeaderBinding
import glide.listener.DrawableRequestListener
import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlin.math.abs
import menu.ClickableItem
import merchantresources.ColorIds
import merchantresources.DrawableIds
import app.base.viewmodel.StringIds
import app.ramadan.ui.RamadanHeaderState

class CommerceNonFoodViewHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppBarLayout(context, attrs, defStyleAttr) {

    /**
     * The binding is inflated with this view as parent and is declared before init, so it already
     * exists when setupScrollListener and the binders use it.
     */
    private val binding = MerchantHeaderBinding.inflate(layoutInflaterOf(), this)

    /**
     * Declared before init, which sets it again; both set true.
     */
    var expanded = true
        /**
         * Only this class writes the flag; callers read the last state set by scrolling or by
         * applyExpanded.
         */
        private set

    init {
        expanded = true
        setBackgroundResource(ColorIds.headerBackground)
        // Registered once per view instance, so repeated bind calls never stack extra offset
        // listeners.
        setupScrollListener()
    }

    private fun hideLogoImage() = with(binding) {
        logoImage.visibility = GONE
    }

    /**
     * Unavailable merchants get the unavailable tint on both backIcon and titleText, and the
     * delivery option area is disabled.
     */
    private fun applyAvailability(isAvailable: Boolean) = binding.run {
        val tintColor = if (isAvailable) {
            ContextCompat.getColor(context, ColorIds.availableTint)
        } else {
            ContextCompat.getColor(context, ColorIds.unavailableTint)
        }

        backIcon.setColorFilter(tintColor)
        titleText.setTextColor(tintColor)
        viewDeliveryBackground.isEnabled = isAvailable
    }

    private fun bindCallPharmacist(
        consultation: Consultation,
        onClick: () -> Unit
    ) = with(binding.callPharmacistView) {

        // Only the primary flag decides visibility; title and subtitle are still written while the
        // row is hidden.
        visibility = if (consultation.primary) View.VISIBLE else View.GONE
        setTitleAndSubtitle(
            title = consultation.title,
            subtitle = consultation.subtitle
        )

        setOnSafeClickListener {
            onClick()
        }
    }

    /**
     * Takeaway text wins if the caller asked for TAKEAWAY or the merchant is in takeaway-only
     * status with takeaway support; a DELIVERY request to such a merchant still shows takeaway.
     * Otherwise the now or later template is chosen by isAvailableForDeliveryNow and filled with
     * the delivery word and timeStr.
     */
    private fun setDeliveryText(merchant: Merchant, deliveryType: DeliveryType?) = with(binding) {
        val text =
            if (merchant.isAvailableForDeliveryNow)
                StringIds.deliveryEstimateNow
            else
                StringIds.deliveryEstimateLater
        val isTakeAway =
            merchant.statusMerchant == StatusMerchant.AvailableForTakeaway && merchant.hasTakeAway
        if (deliveryType == DeliveryType.TAKEAWAY || isTakeAway) {
            titleText.text = context.getString(
                StringIds.takeawayEstimate,
                context.getString(StringIds.takeaway),
                merchant.selfPickupEstimation.toString()
            )
            backIcon.setImageResource(DrawableIds.icTakeaway)
        } else {
            titleText.text = context.getString(
                text,
                context.getString(StringIds.delivery),
                merchant.timeStr
            )
            backIcon.setImageResource(DrawableIds.icDelivery)
        }
    }

    private fun updateFreeDeliveryLabel(merchant: Merchant) = with(binding) {
        // With null promotions the safe call yields null, and null == true is false, so the label
        // is hidden.
        val hasFreeDelivery = merchant.promotions?.any {
            it.kind == DiscountType.FREE_DELIVERY.kindId
        } == true

        labelMerchantDeliveryStatus.visibility = if (hasFreeDelivery) View.VISIBLE else View.GONE
    }

    private fun loadLogo(merchant: Merchant) = with(binding) {
        val url = merchant.featuredLogoUrl

        // A null or empty URL hides the logo. Otherwise it is shown, with a header-coloured
        // drawable as placeholder and error image, and the load-failure callback hides it again.
        if (url.isNullOrEmpty()) {
            hideLogoImage()
        } else {
            logoImage.visibility = VISIBLE
            val colorDrawable = createColorDrawable(colorRes = ColorIds.headerBackground)

            Glide.with(context)
                .load(url)
                .listener(
                    DrawableRequestListener(
                        onResourceFailed = {
                            hideLogoImage()
                        },
                    )
                )
                .placeholder(colorDrawable)
                .error(colorDrawable)
                .into(logoImage)
        }
    }

    private fun bindRating(
        merchant: Merchant,
        isRatingReviewFeatureEnabled: Boolean,
        ratingReviewClickListener: () -> Unit
    ) = with(binding) {
        // When merchantRating is null or not displayable, nothing here runs, so secondGroup and
        // ratingCountView keep whatever visibility they had from earlier binds.
        if (merchant.merchantRating?.isDisplayable == true) {
            if (isRatingReviewFeatureEnabled) {
                secondGroup.visibility = View.GONE

                // If rating is null the count view's visibility is left as it was, but its click
                // listener below is still attached; showArrow is true here because the outer check
                // already required it.
                merchant.rating?.let { rating ->
                    ratingCountView.showRating(
                        rating = rating.toDouble(),
                        reviewCount = merchant.merchantRating?.displayedTotalRatings ?: "",
                        showArrow = merchant.merchantRating?.isDisplayable == true
                    )
                    ratingCountView.visibility = View.VISIBLE
                }
                ratingCountView.setOnClickListener {
                    ratingReviewClickListener()
                }
            } else {
                // With the rating-review feature off, the numeric rating is shown through
                // secondGroup and infoText instead of the count view.
                if (merchant.rating != null) {
                    secondGroup.visibility = View.VISIBLE
                    infoText.text = context.getString(StringIds.ratingValue, merchant.rating)
                } else {
                    secondGroup.visibility = View.GONE
                }
            }
        }
    }

    private fun bindSearchHint(merchant: Merchant) = with(binding) {
        // Header search text from the merchant data takes priority; the formatted hint with the
        // merchant name is only the fallback.
        val hint = merchant.headerData?.searchText?.text
            ?: context.getString(StringIds.searchHint, merchant.name)

        searchBar.setSearchHint(hint)
    }

    private fun bindStatus(merchant: Merchant) = with(binding) {
        // These vals have no initializer, so every when branch must assign all four; adding a
        // StatusMerchant constant needs a new branch that assigns them too.
        val backgroundColor: Int

        val isAvailable: Boolean
        val title: String
        val subtitle: String

        // Closed maps to the closed colour and unavailable; Opened and OneHourLeft to the open
        // colour and available; CurrentlyUnavailable and Busy to the busy colour and unavailable.
        // Any uses a fixed title instead of infoStatus. Every branch builds the same timeUntil
        // subtitle.
        when (merchant.statusMerchant) {
            StatusMerchant.Closed -> {
                backgroundColor = context.getColorCompat(ColorIds.statusClosed)
                title = merchant.infoStatus
                isAvailable = false
                subtitle = context.getString(
                    StringIds.statusUntil,
                    merchant.timeUntil
                )
            }

            StatusMerchant.OneHourLeft,
            StatusMerchant.Opened -> {

                backgroundColor = context.getColorCompat(ColorIds.statusOpen)
                title = merchant.infoStatus
                isAvailable = true
                subtitle = context.getString(
                    StringIds.statusUntil,
                    merchant.timeUntil
                )
            }

            StatusMerchant.CurrentlyUnavailable,
            StatusMerchant.Busy -> {
                backgroundColor = context.getColorCompat(ColorIds.statusBusy)
                title = merchant.infoStatus
                isAvailable = false
                subtitle = context.getString(
                    StringIds.statusUntil,
                    merchant.timeUntil
                )
            }

            StatusMerchant.Any -> {
                backgroundColor = context.getColorCompat(ColorIds.statusOpen)
                title = context.getString(StringIds.statusAny)
                isAvailable = true
                subtitle = context.getString(
                    StringIds.statusUntil,
                    merchant.timeUntil
                )
            }

            StatusMerchant.AvailableForTakeaway -> {
                backgroundColor = context.getColorCompat(ColorIds.statusOpen)
                title = merchant.infoStatus
                isAvailable = true
                subtitle = context.getString(
                    StringIds.statusUntil,
                    merchant.timeUntil
                )
            }
        }

        // The status title is written into ratingText.
        ratingText.text = title
        // The always-available text appears only when the badge value is non-null and the status
        // is Opened. The badge's own value is not inspected: a present badge with OneHourLeft
        // still shows the timeUntil subtitle, and a missing headerData or badge falls back to it
        // too.
        subtitleText.text = merchant.headerData?.isAlwaysAvailableBadge?.let {
            val isOpened =
                merchant.statusMerchant == StatusMerchant.Opened
            if (isOpened) {
                context.getString(StringIds.alwaysAvailable)
            } else {
                subtitle
            }
        } ?: subtitle
        // Run after the delivery text in bind, so the tint covers the takeaway or delivery icon
        // chosen there.
        applyAvailability(isAvailable)
        shareImage.setBackgroundColor(backgroundColor)
    }

    private fun bindDeliveryOption(deliveryOptionClickListener: () -> Unit) = with(binding) {
        viewDeliveryBackground.setOnSafeClickListener {
            deliveryOptionClickListener()
        }
    }

    /**
     * The header's own flag, reached through the outer label inside the with(binding) scope, is
     * updated before setExpanded. Offset callbacks caused by that move therefore compare against
     * the requested state, while the menu visibility is set directly here.
     */
    fun applyExpanded(isExpanded: Boolean) = with(binding) {
        this@CommerceNonFoodViewHeader.expanded = isExpanded
        setExpanded(isExpanded)
        searchBar.setMenuVisible(isExpanded)
    }

    private fun setupScrollListener() = addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
        // Counts as expanded until the bar is fully collapsed
        val isExpanded = abs(verticalOffset) - totalScrollRange != 0

        // Offset callbacks arrive on every scroll step, so the menu is toggled only on a
        // transition between the two states.
        if (isExpanded != expanded) {
            binding.searchBar.setMenuVisible(isExpanded)
        }

        expanded = isExpanded
    })

    fun setFavourite(isFavoured: Boolean) = binding.favouriteButton.setFavourite(
        isFavourite = isFavoured
    )

    fun updateDeliveryTime(
        selectedDate: LocalDate?,
        selectedTime: LocalTime?,
        deliveryType: DeliveryType?,
        merchant: Merchant? = null
    ): Unit = binding.run {
        // The scheduled-time text is used only when both date and time are chosen and the type is
        // not takeaway. Otherwise the merchant-based text is used, and with a null merchant the
        // title is left unchanged.
        if (selectedDate != null && selectedTime != null && deliveryType != DeliveryType.TAKEAWAY) {
            // The locale drives the AM/PM marker and month abbreviation: Arabic under RTL, English
            // otherwise; digits are then localized separately.
            val patternLocale = if (isRtl) Locale("ar") else Locale("en")
            val today = LocalDate.now()
            val currentDate = today == selectedDate
            val prettifiedTime = selectedTime.format(
                DateTimeFormatter.ofPattern(
                    "h:mm a",
                    patternLocale
                )
            )
                .localizeDigits()

            // Today maps to an empty string that is replaced by the today word below, and the next
            // day maps to tomorrow. Any other date becomes the day number plus the short month
            // name, such as "15" and the month name. In LTR layouts that pair is wrapped by the
            // dateFormat template.
            val _selectedDate = when {
                currentDate -> ""
                today.plusDays(1) == selectedDate -> resources.getString(CommonStrings.tomorrow)
                else -> {
                    val dateString = selectedDate.dayOfMonth.toString() + " " + selectedDate.format(
                        DateTimeFormatter.ofPattern(
                            "MMM",
                            patternLocale
                        )
                    )
                    if (isRtl) {
                        dateString
                    } else {
                        String.format(
                            context.getString(MerchantStrings.dateFormat),
                            dateString
                        )
                    }
                }
            }

            val value = context.getString(MerchantStrings.deliveryDateTime)
            // The template gets the day label then the time, where 14:05 in the English locale
            // formats as "2:05 PM".
            titleText.text = String.format(
                value,
                _selectedDate.ifEmpty { context.getString(MerchantStrings.today) },
                prettifiedTime
            )
            backIcon.setImageResource(DrawableIds.icDelivery)
            // A non-local return out of updateDeliveryTime through the inline run block, so
            // setDeliveryText is skipped.
            return
        }

        merchant?.let { setDeliveryText(it, deliveryType) }
    }

    /**
     * A null state hides both the timer and its bottom-margin spacer, so no gap is left behind.
     */
    fun setRamadanTimer(ramadan: RamadanHeaderState?, isTimeZone: Boolean) = with(binding) {
        if (ramadan != null) {
            ramadanTimerView.visibility = VISIBLE
            ramadanTimerView.bindState(ramadan, isTimeZone)
            timerMarginBottom.visibility = VISIBLE
        } else {
            ramadanTimerView.visibility = GONE
            timerMarginBottom.visibility = GONE
        }
    }

    fun setOnBackButtonClickListener(listener: (View) -> Unit) {
        binding.searchBar.setOnBackButtonClickListener(listener)
    }

    fun setOnFavouriteListener(listener: () -> Unit) {
        binding.favouriteButton.setItemClickedListener(listener::invoke)
    }

    @SuppressLint("ClickableViewAccessibility")
    fun setOnSearchButtonClickListener(listener: () -> Unit) {
        binding.searchBar.setOnSearchButtonClickListener {
            listener()
        }
    }

    fun setPopupItems(items: List<ClickableItem>) {
        binding.searchBar.setPopupItems(items)
    }

    /**
     * Each call rebinds every section and attaches the click listeners again.
     */
    fun bind(
        merchant: Merchant,
        isRatingReviewFeatureEnabled: Boolean,
        selectedDate: LocalDate?,
        selectedTime: LocalTime?,
        deliveryType: DeliveryType?,
        deliveryOptionClickListener: () -> Unit,
        ratingReviewClickListener: () -> Unit,
        callPharmacistClickListener: () -> Unit
    ) {
        with(binding) {
            // The merchant name is written into priceText.
            priceText.text = merchant.name

            bindSearchHint(merchant)
            bindCallPharmacist(merchant.consultation, callPharmacistClickListener)
            loadLogo(merchant)
            bindRating(merchant, isRatingReviewFeatureEnabled, ratingReviewClickListener)
            updateDeliveryTime(selectedDate, selectedTime, deliveryType, merchant)
            bindStatus(merchant)
            updateFreeDeliveryLabel(merchant)
            bindDeliveryOption(deliveryOptionClickListener)
        }
    }
}
