/*
 * Shows a merchant's delivery, takeaway and drive-thru choices inside a map layout by switching
 * among three tab widgets and three view groups. bindMerchant is the entry point. It records the
 * merchant and language flag, may restyle for map mode, and then takes either the options-tabs
 * path or the legacy path built on two TabLayouts. Both paths pass the chosen DeliveryType to the
 * caller's tabListener and call a show*View method that leaves exactly one of detailsGroup,
 * footerGroup and priceGroup visible. The rows read mapMode, arabic, groupOrderVisible and
 * allowedToScheduleOrder at bind time, so these must be set before the rows are bound.
 */
package com.calleria.core.merchant.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import buildVariantViews.FlavorMapView
import com.calleria.core.merchant.ColorRes
import com.calleria.core.merchant.MerchantStrings
import com.calleria.core.merchant.entity.CourierType
import com.calleria.core.merchant.entity.Merchant
import com.calleria.core.merchant.entity.StatusMerchant
import com.calleria.layoutInflater
import com.calleria.setBackgroundTint
import com.calleria.utils.setOnSafeClickListener
import com.google.android.material.tabs.TabLayout
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.DeliveryType
import app.ui.merchant.DeliveryItemSmallBinding

internal class MerchantDeliveryOptionsView @JvmOverloads constructor(
    ctx: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : DeliveryMapLayout(ctx, attributeSet, defStyleAttr) {

    /**
     * Inflated with this view as parent, so its children are attached here and every child is
     * reached through this binding.
     */
    private val binding: DeliveryItemSmallBinding = DeliveryItemSmallBinding.inflate(layoutInflater, this)
    private var arabic = false
    private var scheduledOrder = false
    /**
     * Kept so the address and ETA click listeners can check isDeliverableNow at click time; while
     * it is still null, those clicks do nothing.
     */
    private var merchant: Merchant? = null
    /**
     * Set to true only by styleOpenOnMapButton. It makes selectedDeliveryType read secondTabs
     * instead of tabs, and it is passed as applyColors to every bound row.
     */
    private var mapMode = false
    override var deliveryETATitle: String = ""
    /**
     * Read only when the ETA and group rows are bound. Changing it later does not redraw the ETA
     * divider until setDeliveryETA runs again.
     */
    private var groupOrderVisible = false
    /**
     * Non-null only on the options-tabs path. The legacy path resets it to null so that
     * selectedDeliveryType falls back to reading a TabLayout.
     */
    private var selectedOptionsType: DeliveryType? = null
    override var allowedToScheduleOrder = true

    override val mapView: FlavorMapView get() = binding.flavorMap

    // With the options tabs the last selected option is returned; otherwise only the selected
    // position of the visible tab layout is read: position 1 means takeaway.
    val selectedDeliveryType: DeliveryType
        get() = selectedOptionsType ?: if (mapMode) {
            // Example: with mapMode on and secondTabs at position 1 this gives TAKEAWAY; position
            // 0, or -1 when no tab is selected, gives DELIVERY. SCHEDULED is never returned from
            // this branch.
            if (binding.secondTabs.selectedTabPosition == 1) DeliveryType.TAKEAWAY else DeliveryType.DELIVERY
        } else {
            if (binding.tabs.selectedTabPosition == 1) DeliveryType.TAKEAWAY else DeliveryType.DELIVERY
        }

    /**
     * Calling this again overwrites the stored merchant and the selection. useTabs picks the path,
     * and styleMap both recolours the map button and, on the legacy path, chooses secondTabs over
     * tabs.
     */
    fun bindMerchant(
        merchant: Merchant,
        currentAddress: String,
        arabic: Boolean,
        tabListener: (DeliveryType) -> Unit,
        etaFlag: Boolean,
        styleMap: Boolean,
        useTabs: Boolean,
    ) {
        this.merchant = merchant
        setArabic(arabic)
        allowedToScheduleOrder = merchant.merchantVertical.isSingleCartVertical
        // Runs before either branch so that mapMode is already true when the rows are bound with
        // applyColors.
        if (styleMap) styleOpenOnMapButton()
        if (useTabs) {
            showDeliveryOptionsTabs(merchant, currentAddress, tabListener, etaFlag, styleMap)
        } else {
            applyLegacyDeliveryOptions(merchant, currentAddress, tabListener, etaFlag, styleMap)
        }
    }

    private fun styleOpenOnMapButton() {
        mapMode = true
        val tintColor = ContextCompat.getColor(context, ColorRes.mapModeButtonText)
        binding.titleText.setBackgroundTint(ColorRes.mapModeButtonBackground)
        binding.titleText.setTextColor(tintColor)
    }

    /**
     * Used on the legacy path when styleMap is set; the when-branches that follow may hide
     * secondTabs again.
     */
    private fun showDeliveryTypeTabsV3() {
        binding.secondTabs.visibility = VISIBLE
        binding.tabs.visibility = GONE
        binding.secondTabs.setBackgroundTint(ColorRes.deliveryTabsV3Background)
    }

    private fun showDeliveryOptionsTabs(
        merchant: Merchant,
        currentAddress: String,
        tabListener: (DeliveryType) -> Unit,
        etaFlag: Boolean,
        darkColors: Boolean,
    ) {
        // Hiding both TabLayouts makes setDefaultSelectedTab skip past them and reach optionsTabs.
        binding.tabs.visibility = GONE
        binding.secondTabs.visibility = GONE
        binding.optionsTabs.visibility = VISIBLE

        val isSingleCart = merchant.merchantVertical.isSingleCartVertical
        val isOpened = merchant.isOpened
        // Example: a merchant that is not single-cart but has hasTakeAway true gets false here, so
        // it gets no takeaway tab and no pickup rows.
        val takeawayAvailable = isSingleCart && (merchant.isAvailableForTakeaway || merchant.hasTakeAway)
        val taldeTecAvailable = isSingleCart && merchant.isTaldeTecSupported

        val items = availableTabs(isOpened, takeawayAvailable, taldeTecAvailable)
        // Takeaway is preselected only when it is offered among the tabs; drive-thru is never
        // preselected.
        val selected = if (merchant.isAvailableForTakeaway && takeawayAvailable) DeliveryOptionsTab.TAKEAWAY else DeliveryOptionsTab.DELIVERY
        // Stores the tab's own type, so an initial DELIVERY tab stays DELIVERY even when
        // scheduledOrder is set.
        selectedOptionsType = selected.toDeliveryType()

        showViewForDeliveryType(selected.toDeliveryType())

        binding.optionsTabs.apply {
            itemsState.value = items
            selectedTabState.value = selected
            useDarkColors.value = darkColors
            // A DELIVERY tap reaches tabListener as SCHEDULED while scheduledOrder is set, but
            // selectedOptionsType keeps tab.toDeliveryType().
            onTabChanged = { tab ->
                val deliveryType = when (tab) {
                    DeliveryOptionsTab.DELIVERY -> if (isScheduledOrder()) DeliveryType.SCHEDULED else DeliveryType.DELIVERY
                    DeliveryOptionsTab.TAKEAWAY -> DeliveryType.TAKEAWAY
                    DeliveryOptionsTab.DRIVE_THRU -> DeliveryType.DRIVE_THRU
                }
                selectedOptionsType = tab.toDeliveryType()
                showViewForDeliveryType(deliveryType)
                tabListener(deliveryType)
            }
            // With one item or none the strip is hidden, yet the group for `selected` has already
            // been shown. A hidden strip also makes setDefaultSelectedTab do nothing.
            visibility = if (items.size > 1) VISIBLE else GONE
        }

        // Rows are bound only for the modes that are offered. Drive-thru reuses the pickup address
        // and ready-time rows.
        if (isOpened) bindDeliveryDetails(merchant, currentAddress, etaFlag)
        if (takeawayAvailable) setPickupData(merchant)
        if (taldeTecAvailable) setTaldeTecData(merchant)
    }

    /**
     * The when takes the first matching branch. A Closed merchant binds only the delivery rows and
     * leaves tab and group visibility as they were. Statuses matching no branch change nothing
     * beyond hiding optionsTabs.
     */
    private fun applyLegacyDeliveryOptions(
        merchant: Merchant,
        currentAddress: String,
        tabListener: (DeliveryType) -> Unit,
        etaFlag: Boolean,
        styleMap: Boolean,
    ) {
        if (styleMap) showDeliveryTypeTabsV3()
        selectedOptionsType = null
        val statusMerchant = merchant.statusMerchant
        val mustShowDeliveryDetails =
            (statusMerchant == StatusMerchant.Opened) || (statusMerchant == StatusMerchant.OneHourLeft)
        val mustShowTakeawayDetails =
            statusMerchant == StatusMerchant.AvailableForTakeaway
        binding.optionsTabs.visibility = GONE
        when {
            merchant.statusMerchant == StatusMerchant.Closed -> {
                bindDeliveryDetails(merchant, currentAddress, etaFlag)
            }

            // Opened or OneHourLeft with takeaway. The tabs show only for single-cart merchants,
            // but the listener is installed either way.
            mustShowDeliveryDetails && merchant.hasTakeAway -> {
                if (styleMap) {
                    binding.tabs.visibility = GONE
                    binding.secondTabs.visibility = if (merchant.merchantVertical.isSingleCartVertical) VISIBLE else GONE
                } else {
                    binding.secondTabs.visibility = GONE
                    binding.tabs.visibility = if (merchant.merchantVertical.isSingleCartVertical) VISIBLE else GONE
                }
                // Earlier listeners are cleared before adding, so tabListener fires once per tap.
                setUpTabSelectedListener(tabListener)
                bindDeliveryDetails(merchant, currentAddress, etaFlag)
                setPickupData(merchant)
            }

            mustShowTakeawayDetails -> {
                binding.tabs.visibility = GONE
                binding.secondTabs.visibility = GONE
                showTakeawayView()
                setPickupData(merchant)
            }

            mustShowDeliveryDetails -> {
                binding.tabs.visibility = GONE
                binding.secondTabs.visibility = GONE
                showDeliveryView()
                bindDeliveryDetails(merchant, currentAddress, etaFlag)
            }
        }
    }

    /**
     * Legacy tabs have only two positions: 0 is delivery or scheduled, 1 is takeaway. Other types
     * are ignored. Picking a different tab also fires the listener from setUpTabSelectedListener,
     * which calls tabListener; re-selecting the current tab reaches only the empty
     * onTabReselected.
     */
    private fun selectTabForType(layout: TabLayout, type: DeliveryType) {
        when (type) {
            DeliveryType.DELIVERY, DeliveryType.SCHEDULED -> {
                layout.getTabAt(0)?.select()
                showDeliveryView()
            }

            DeliveryType.TAKEAWAY -> {
                layout.getTabAt(1)?.select()
                showTakeawayView()
            }

            else -> {}
        }
    }

    /**
     * Both listeners are identical. Any position other than 0, including a null tab, is treated as
     * takeaway.
     */
    private fun setUpTabSelectedListener(tabListener: (DeliveryType) -> Unit) {
        binding.tabs.clearOnTabSelectedListeners()
        binding.secondTabs.clearOnTabSelectedListeners()
        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab?.position == 0) {
                    showDeliveryView()
                    if (isScheduledOrder()) {
                        tabListener(DeliveryType.SCHEDULED)
                    } else {
                        tabListener(DeliveryType.DELIVERY)
                    }
                } else {
                    showTakeawayView()
                    tabListener(DeliveryType.TAKEAWAY)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
        binding.secondTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab?.position == 0) {
                    showDeliveryView()
                    if (isScheduledOrder()) {
                        tabListener(DeliveryType.SCHEDULED)
                    } else {
                        tabListener(DeliveryType.DELIVERY)
                    }
                } else {
                    showTakeawayView()
                    tabListener(DeliveryType.TAKEAWAY)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    /**
     * Delivery shows detailsGroup, and unlike the takeaway and drive-thru views it does not call
     * fitMarkerBounds.
     */
    fun showDeliveryView() {
        binding.footerGroup.visibility = GONE
        binding.priceGroup.visibility = GONE
        binding.detailsGroup.visibility = VISIBLE
    }

    private fun showViewForDeliveryType(deliveryType: DeliveryType) {
        when (deliveryType) {
            DeliveryType.DELIVERY, DeliveryType.SCHEDULED -> {
                showDeliveryView()
            }

            DeliveryType.TAKEAWAY -> {
                showTakeawayView()
            }

            DeliveryType.DRIVE_THRU -> {
                showTaldeTecView()
            }
        }
    }

    private fun showTaldeTecView() {
        binding.footerGroup.visibility = GONE
        binding.detailsGroup.visibility = GONE
        binding.priceGroup.visibility = VISIBLE
        fitMarkerBounds()
    }

    /**
     * Sets groupOrderVisible but does not rebind the ETA row, so its divider changes only on the
     * next setDeliveryETA.
     */
    fun showGroupOrder(groupOrderSupported: Boolean, allowedGroupOrder: Boolean) {
        groupOrderVisible = true
        binding.thirdSmallItem.visibility = VISIBLE
        val title = context.getString(MerchantStrings.groupOrderTitle)
        binding.thirdSmallItem.bind(
            title = title,
            isNext = isArabic(),
            showDivider = groupOrderSupported,
            isWithArrow = true,
            applyColors = allowedGroupOrder
        )
    }

    fun showTakeawayView() {
        binding.priceGroup.visibility = GONE
        binding.detailsGroup.visibility = GONE
        binding.footerGroup.visibility = VISIBLE
        fitMarkerBounds()
    }

    override fun setArabic(arabic: Boolean) {
        this.arabic = arabic
    }

    /**
     * Keeps selectedOptionsType in step with the tab state, so selectedDeliveryType reports the
     * new default.
     */
    private fun setDefaultSelectedTabNew(deliveryType: DeliveryType) {
        binding.optionsTabs.selectedTabState.value = deliveryType.toTab()
        selectedOptionsType = deliveryType
        showViewForDeliveryType(deliveryType)
    }

    /**
     * Only the first visible layout is used, checked in this order. If none is visible the call is
     * ignored.
     */
    override fun setDefaultSelectedTab(deliveryType: DeliveryType) {
        when {
            binding.tabs.visibility == VISIBLE ->
                selectTabForType(binding.tabs, deliveryType)
            binding.secondTabs.visibility == VISIBLE ->
                selectTabForType(binding.secondTabs, deliveryType)
            binding.optionsTabs.visibility == VISIBLE ->
                setDefaultSelectedTabNew(deliveryType)
        }
    }

    override fun setMapClickListener(openMapListener: () -> Unit) {
        binding.titleText.setOnSafeClickListener { openMapListener() }
    }

    override fun setDeliveryAddressClickListener(navigateToSelectAddress: () -> Unit) {
        binding.firstSmallItem.setOnSafeClickListener {
            // Taps are dropped unless the bound merchant is deliverable now, including before any
            // merchant is bound.
            if (merchant?.isDeliverableNow == true) {
                navigateToSelectAddress()
            }
        }
    }

    override fun setDeliveryETAClickListener(navigateToSchedule: () -> Unit) {
        binding.secondSmallItem.setOnSafeClickListener {
            if (merchant?.isDeliverableNow == true) {
                navigateToSchedule()
            }
        }
    }

    override fun isArabic(): Boolean = arabic
    override fun setScheduledOrder(scheduled: Boolean) {
        scheduledOrder = scheduled
    }
    fun isScheduledOrder(): Boolean = scheduledOrder

    fun setGroupOrderVisibility(visible: Boolean) {
        groupOrderVisible = visible
        binding.thirdSmallItem.visibility = if (visible) VISIBLE else GONE
    }

    fun setGroupOrderClickListener(onClickListener: View.OnClickListener) {
        binding.thirdSmallItem.setOnClickListener(onClickListener)
    }

    /**
     * Resets allowedToScheduleOrder before setDeliveryETA reads it. The title names the platform
     * courier for ALBEVO and the merchant by name otherwise. deliveryETATitle is stored so callers
     * can rebind the same text later.
     */
    private fun bindDeliveryDetails(merchant: Merchant, currentAddress: String, etaFlag: Boolean) {
        allowedToScheduleOrder = merchant.merchantVertical.isSingleCartVertical
        val deliveryToTitle = when (merchant.courierType) {
            CourierType.ALBEVO -> context.getString(MerchantStrings.platformCourierDeliveryTitle)
            else -> context.getString(MerchantStrings.merchantCourierDeliveryTitle, merchant.name)
        }
        binding.firstSmallItem.bind(
            title = deliveryToTitle,
            subtitle = currentAddress,
            isNext = isArabic(),
            applyColors = mapMode
        )
        val timeString = merchant.timeStr
        // etaFlag only chooses between two format strings; both take merchant.timeStr.
        deliveryETATitle = if (!etaFlag) {
            context.getString(MerchantStrings.deliveryEtaTitle, timeString)
        } else context.getString(MerchantStrings.deliveryEtaAltTitle, timeString)
        setDeliveryETA(deliveryETATitle)
    }

    /**
     * When scheduling is allowed the row gets the schedule subtitle and an arrow; otherwise it has
     * no subtitle and no arrow.
     */
    override fun setDeliveryETA(title: String) {
        binding.secondSmallItem.bind(
            title = title,
            subtitle = if (allowedToScheduleOrder) context.getString(MerchantStrings.scheduleOrderAction) else null,
            isNext = isArabic(),
            showDivider = groupOrderVisible,
            isWithArrow = allowedToScheduleOrder,
            applyColors = mapMode
        )
    }

    private fun setPickupData(merchant: Merchant) {
        setPickupAddress(merchant)
        setReadyTime(merchant.selfPickupEstimation.toString())
    }

    /**
     * Has the same body as setPickupData: drive-thru shows the same pickup address and ready time.
     */
    private fun setTaldeTecData(merchant: Merchant) {
        setPickupAddress(merchant)
        setReadyTime(merchant.selfPickupEstimation.toString())
    }

    private fun setPickupAddress(merchant: Merchant) {
        val pickupTitle = context.getString(MerchantStrings.pickupAddressTitle, merchant.timeUntil)
        binding.fourthSmallItem.bind(
            title = pickupTitle,
            subtitle = merchant.address,
            isNext = isArabic(),
            applyColors = mapMode
        )
        // Tapping the pickup row copies the merchant's address to the clipboard.
        binding.fourthSmallItem.setOnSafeClickListener {
            it.copyToClipboard(merchant.address)
        }
    }

    private fun setReadyTime(selfPickupEstimation: String) {
        val title = context.getString(MerchantStrings.readyTimeTitle, selfPickupEstimation)
        binding.fifthSmallItem.bind(
            title = title,
            isNext = isArabic(),
            showDivider = false,
            isWithArrow = false,
            applyColors = mapMode
        )
    }
}
