/*
 * A custom layout that shows how an order can reach the customer: delivery rows (address, ETA,
 * courier), pickup rows, a map and two tabs to switch between them. bindMerchant is the entry
 * point. It registers the view as a lifecycle observer so the map follows the host's lifecycle,
 * chooses the visible group and tabs from the merchant's open and takeaway flags, and fills rows
 * through bindDeliveryDetails and setPickupData. Every row bind reads the shared arabic flag, and
 * the ETA row also reads allowedToScheduleOrder, so both must be set before rows are bound. Tab
 * changes switch the visible group and report a DeliveryType to the caller.
 */
package com.calleria.merchantPage.presentation.deliveryOption

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.view.marginBottom
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import buildVariantViews.FlavorMapView
import com.calleria.core.merchant.MerchantStrings
import com.calleria.core.merchant.entity.CourierType
import com.calleria.core.merchant.entity.Merchant
import com.calleria.core.merchant.ui.DeliveryMapLayout
import com.calleria.getAddressLabelText
import com.calleria.layoutInflaterOf
import com.calleria.store.Address
import com.calleria.utils.dpToPxInt
import com.calleria.utils.setOnSafeClickListener
import com.google.android.material.tabs.TabLayout
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.DeliveryType
import app.binding5.MerchantPageBinding
import res.AddCarPlateEffect
import res.Analytics
import res.Dimens

class CommerceMerchantOrderReceivingOptionsView @JvmOverloads constructor(
    ctx: Context,
    set: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : DeliveryMapLayout(ctx, set, defStyleAttr),
    LifecycleEventObserver {

    /**
     * Views are reached only through this binding. It is declared before the init block, so
     * applyTabMargins finds it already inflated.
     */
    private val binding = MerchantPageBinding.inflate(this.layoutInflaterOf(), this)


    /**
     * Set from the merchant vertical's isSingleCartVertical in both bindMerchant and
     * bindDeliveryDetails, and read by setDeliveryETA to decide whether the ETA row offers
     * scheduling.
     */
    override var allowedToScheduleOrder = true

    /**
     * Passed as isNext to every row bind, so rows bound before setArabic keep the previous value.
     */
    private var arabic: Boolean = false

    /**
     * Read only by the tab listener, which reports SCHEDULED instead of DELIVERY when the first
     * tab is chosen.
     */
    private var isScheduledOrder: Boolean = false

    /**
     * Kept so the next setUpTabSelectedListener call can remove this listener before adding a new
     * one.
     */
    private var tabSelectedListener: TabLayout.OnTabSelectedListener? = null

    override fun setArabic(isArabic: Boolean) {
        arabic = isArabic
    }

    override fun isArabic(): Boolean = arabic

    override fun setScheduledOrder(isScheduledOrder: Boolean) {
        this.isScheduledOrder = isScheduledOrder
    }

    /**
     * Rebuilt on every bindDeliveryDetails call and then pushed to the ETA row.
     */
    override var deliveryETATitle: String = ""
    /**
     * Property initializers and init blocks run in declaration order, so the tabs already exist
     * here and get their margins once.
     */
    init {
        applyTabMargins()
    }

    /**
     * Empty parts are dropped before joining with the default ", " separator. For example, "12
     * Main St" with an empty detailsLine gives "12 Main St", with "Flat 4" it gives "12 Main St,
     * Flat 4", and two empty parts give "".
     */
    private fun formatAddressLines(address: Address): String {
        return listOf(address.address, address.detailsLine)
            .filter { it.isNotEmpty() }
            .joinToString()
    }

    private fun getAddressLabelIcon(address: Address): Int {
        // Any label other than HOME or OFFICE, including an unlabelled address, falls back to the
        // default icon.
        return when (address.resolveLabelLocalized(context)) {
            Address.AddressLabel.HOME -> Analytics.iconHome
            Address.AddressLabel.OFFICE -> Analytics.iconOffice
            else -> Analytics.iconDefault
        }
    }

    /**
     * Only tabs 0 and 1 are adjusted, and a missing tab is skipped by the safe call. Both tabs
     * share one top margin and get a bottom margin of 0.
     */
    private fun applyTabMargins() {
        binding.tabLayout.getTabAt(0)?.let { tab ->
            val start = resources.getDimensionPixelSize(Dimens.tabFirstStart)
            val end = resources.getDimensionPixelSize(Dimens.tabFirstEnd)
            val top = resources.getDimensionPixelSize(Dimens.tabTopMargin)
            tab.view.updateLayoutParams<ViewGroup.MarginLayoutParams> { setMargins(start, top, end, 0) }
        }

        binding.tabLayout.getTabAt(1)?.let { tab ->
            val start = resources.getDimensionPixelSize(Dimens.tabSecondStart)
            val end = resources.getDimensionPixelSize(Dimens.tabSecondEnd)
            val top = resources.getDimensionPixelSize(Dimens.tabTopMargin)
            tab.view.updateLayoutParams<ViewGroup.MarginLayoutParams> { setMargins(start, top, end, 0) }
        }
    }

    private fun setByOwner(merchant: Merchant) {
        // Only the ALBEVO courier type uses the platform courier text. Every other type formats
        // the merchant name into the owner text.
        val text = when (merchant.courierType) {
            CourierType.ALBEVO -> context.getString(AddCarPlateEffect.platformCourier)
            else -> context.getString(AddCarPlateEffect.ownerWithName, merchant.name)
        }
        binding.thirdDeliveryItem.bind(
            title = text,
            subtitle = null,
            isNext = arabic
        )
    }

    /**
     * The first pickup row shows the ETA and the merchant address, and clicking it copies that
     * address. The second row shows selfPickupEstimation as text.
     */
    private fun setPickupData(merchant: Merchant) {
        binding.fourthDeliveryItem.bind(
            title = context.getString(AddCarPlateEffect.pickupEta, merchant.timeUntil),
            subtitle = merchant.address,
            isNext = arabic,
            showDivider = false
        )
        binding.fifthDeliveryItem.bind(
            title = context.getString(AddCarPlateEffect.pickupEstimation, merchant.selfPickupEstimation.toString()),
            isNext = arabic
        )
        binding.fourthDeliveryItem.setOnSafeClickListener {
            it.copyToClipboard(merchant.address)
        }
    }

    private fun setUpTabSelectedListener(onTabSelected: (DeliveryType) -> Unit) {
        // Each call replaces the listener added by the previous call, so only the latest
        // callback passed to bindMerchant receives tab changes.
        tabSelectedListener?.let { binding.tabLayout.removeOnTabSelectedListener(it) }
        // Position 0 means delivery. Any other position, and also a null tab, is treated as
        // takeaway.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab != null && tab.position == 0) {
                    showDeliveryView()
                    if (isScheduledOrder) onTabSelected(DeliveryType.SCHEDULED)
                    else onTabSelected(DeliveryType.DELIVERY)
                } else {
                    showTakeawayView()
                    onTabSelected(DeliveryType.TAKEAWAY)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) = Unit
            override fun onTabReselected(tab: TabLayout.Tab?) = Unit
        }.also { tabSelectedListener = it })
    }

    /**
     * Forwards each host lifecycle event to the map view. onCreate gets null, so no saved map
     * state is restored.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> binding.mapView.onCreate(null)
            Lifecycle.Event.ON_START -> binding.mapView.onStart()
            Lifecycle.Event.ON_RESUME -> binding.mapView.onResume()
            Lifecycle.Event.ON_PAUSE -> binding.mapView.onPause()
            Lifecycle.Event.ON_STOP -> binding.mapView.onStop()
            Lifecycle.Event.ON_DESTROY -> binding.mapView.onDestroy()
            Lifecycle.Event.ON_ANY -> Unit
        }
    }

    override val mapView: FlavorMapView? get() = binding.mapView

    fun showDeliveryView() {
        binding.secondGroup.visibility = View.GONE
        binding.firstGroup.visibility = View.VISIBLE
    }

    fun showTakeawayView() {
        binding.secondGroup.visibility = View.VISIBLE
        binding.firstGroup.visibility = View.GONE
        // The markers are fitted into the map each time the takeaway view is shown.
        fitMarkerBounds()
    }

    /**
     * When the tabs are hidden, bindMerchant has already chosen the group, so nothing changes.
     * TabLayout calls onTabReselected, which the listener ignores, when the tab is already
     * current, so the group is also switched here directly.
     */
    override fun setDefaultSelectedTab(deliveryType: DeliveryType) {
        if (binding.tabLayout.visibility == View.GONE) return

        when (deliveryType) {
            DeliveryType.TAKEAWAY -> {
                binding.tabLayout.getTabAt(1)?.select()
                showTakeawayView()
            }
            DeliveryType.SCHEDULED,
            DeliveryType.DELIVERY -> {
                binding.tabLayout.getTabAt(0)?.select()
                showDeliveryView()
            }
            else -> Unit
        }
    }

    override fun setMapClickListener(openMapListener: () -> Unit) {
        binding.cardView.setOnSafeClickListener { openMapListener() }
    }

    fun setDeliveryInfoClickListener(clickListener: () -> Unit) {
        binding.thirdDeliveryItem.setOnSafeClickListener { clickListener() }
    }

    override fun setDeliveryAddressClickListener(navigateToSelectAddress: () -> Unit) {
        binding.firstDeliveryItem.setOnSafeClickListener { navigateToSelectAddress() }
    }

    override fun setDeliveryETAClickListener(navigateToSchedule: () -> Unit) {
        binding.secondDeliveryItem.setOnSafeClickListener { navigateToSchedule() }
    }

    // Top margin depends on whether the delivery type tabs are shown
    private fun updateMarginsForMerchant(merchant: Merchant) {
        // The parent must supply MarginLayoutParams, because the cast fails otherwise.
        val params = layoutParams as ViewGroup.MarginLayoutParams
        // For example, with the tabs visible and a top margin of 4dp, the margin becomes 20dp.
        // With the tabs hidden it becomes 4dp.
        if (binding.tabLayout.visibility == View.VISIBLE && params.topMargin != dpToPxInt(20)) {
            params.topMargin = dpToPxInt(20)
        } else if (binding.tabLayout.visibility == View.GONE && params.topMargin != dpToPxInt(4)) {
            params.topMargin = dpToPxInt(4)
        }
        // Assigning layoutParams back makes the view request a new layout.
        layoutParams = params

        // The 8dp bottom margin is added only for a merchant that is neither busy nor offering
        // takeaway, and it is never reset on a later bind.
        if (!merchant.isBusyByCrunchMode && !merchant.hasTakeAway) {
            if (binding.thirdDeliveryItem.marginBottom != dpToPxInt(8)) {
                binding.thirdDeliveryItem.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    bottomMargin = dpToPxInt(8)
                }
            }
        }
    }

    fun bindMerchant(
        merchant: Merchant,
        currentAddress: Address,
        isArabic: Boolean,
        lifecycle: Lifecycle,
        onTabSelected: (DeliveryType) -> Unit
    ) {
        // LifecycleRegistry ignores an observer that is already added. A new observer receives the
        // events up to the current state, so the map is brought up to date at once.
        lifecycle.addObserver(this)
        setArabic(isArabic)
        allowedToScheduleOrder = merchant.merchantVertical.isSingleCartVertical

        val isOpen = merchant.isOpened
        val availableForTakeAway = merchant.isAvailableForTakeaway

        // The first matching case wins. An open merchant with takeaway gets both groups, a
        // merchant available for takeaway gets pickup only even when closed, and an open merchant
        // gets delivery only. A closed merchant without takeaway only gets its margins updated.
        when {
            isOpen && merchant.hasTakeAway -> {
                // Hidden tabs leave whichever group the layout already shows, although both groups
                // are still filled.
                binding.tabLayout.visibility =
                    if (merchant.merchantVertical.isSingleCartVertical) View.VISIBLE else View.GONE
                setUpTabSelectedListener(onTabSelected)
                bindDeliveryDetails(currentAddress, merchant, merchant.isAvailableForDeliveryNow)
                setPickupData(merchant)
            }
            availableForTakeAway -> {
                binding.tabLayout.visibility = View.GONE
                showTakeawayView()
                setPickupData(merchant)
            }
            isOpen -> {
                binding.tabLayout.visibility = View.GONE
                showDeliveryView()
                bindDeliveryDetails(currentAddress, merchant, merchant.isAvailableForDeliveryNow)
            }
        }

        updateMarginsForMerchant(merchant)
    }


    fun bindDeliveryDetails(
        currentAddress: Address,
        merchant: Merchant,
        shouldDisplayToggle: Boolean
    ) {
        allowedToScheduleOrder = merchant.merchantVertical.isSingleCartVertical
        setDeliveryAddress(currentAddress)
        setByOwner(merchant)
        val timeStr = merchant.timeStr
        // The known and unknown formats both receive the minutes label and timeStr.
        // shouldDisplayToggle only selects which format is used.
        deliveryETATitle =
            context.getString(
                if (shouldDisplayToggle) MerchantStrings.deliveryEtaKnown else MerchantStrings.deliveryEtaUnknown,
                context.getString(MerchantStrings.minutesLabel),
                timeStr
            )
        setDeliveryETA(deliveryETATitle)
    }

    /**
     * The schedule subtitle and arrow appear only while allowedToScheduleOrder is true, so that
     * flag must be set before this is called.
     */
    override fun setDeliveryETA(title: String) {
        binding.secondDeliveryItem.bind(
            title = title,
            subtitle = if (allowedToScheduleOrder) context.getString(AddCarPlateEffect.scheduleLabel) else null,
            isNext = arabic,
            isWithArrow = allowedToScheduleOrder
        )
    }

    /**
     * The address label gives the title and the icon, and the joined address lines give the
     * subtitle.
     */
    fun setDeliveryAddress(currentAddress: Address) {
        val subtitle = formatAddressLines(currentAddress)
        val title = currentAddress.getAddressLabelText(context)
        val icon = getAddressLabelIcon(currentAddress)
        binding.firstDeliveryItem.bind(
            title = title,
            subtitle = subtitle,
            icon = icon,
            isNext = arabic
        )
    }
}
