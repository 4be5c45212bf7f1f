/*
 * Lays out how a cart order will be received (delivery, takeaway or TaldeTec drive-thru) below the
 * map inherited from DeliveryMapLayout. bind chooses one of two setup flows: the newer one fills
 * binding.optionsTabs with the merchant's available options, and the older one toggles the
 * TabLayout binding.tabs. Selections from either strip go through applyDeliveryType or the
 * show*Layout methods, which switch which of the details, footer and price groups is visible, and
 * then report the chosen DeliveryType to the listener stored by bind. Two flags are shared state:
 * arabic is passed as isNext to every row, and scheduledOrder is recomputed by setDeliveryETA and
 * decides whether the delivery tab reports SCHEDULED or DELIVERY. The car plate Compose section
 * renders nothing until carPlateNumberState holds a value.
 */
package com.calleria.core.merchant.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.core.view.isVisible
import buildVariantViews.FlavorMapView
import com.calleria.core.merchant.AddressDefaults
import com.calleria.core.merchant.MerchantStrings
import com.calleria.core.merchant.entity.CourierType
import com.calleria.core.merchant.entity.Merchant
import com.calleria.core.merchant.entity.StatusMerchant
import com.calleria.getAddressLabelRes
import com.calleria.getAddressLabelText
import com.calleria.layoutInflaterOf
import com.calleria.store.Address
import com.calleria.utils.setOnSafeClickListener
import com.google.android.material.tabs.TabLayout
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.DeliveryType
import app.ui.merchant.DeliveryDetailsBinding
import theme.AppTheme

class CartOrderReceivingOptionsView @JvmOverloads constructor(
    ctx: Context,
    set: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : DeliveryMapLayout(ctx, set, defStyleAttr) {

    private val binding: DeliveryDetailsBinding =
        DeliveryDetailsBinding.inflate(layoutInflaterOf(), this)

    private var arabic: Boolean = false
    /**
     * Written only through setScheduledOrder, which setDeliveryETA calls; read when a delivery tab
     * is selected to pick SCHEDULED over DELIVERY.
     */
    private var scheduledOrder: Boolean = false

    /**
     * Stays null until bind runs, so tab changes before that are applied to the layout but
     * reported to no one.
     */
    private var tabListener: ((DeliveryType) -> Unit)? = null
    var onClickCarPlateChip: ((CartCarPlateNumberState.CarPlate?) -> Unit)? = null

    /**
     * Holds the last text built by updateDeliveryETA; setDeliveryETA compares each new title
     * against it.
     */
    override var deliveryETATitle: String = ""

    override var allowedToScheduleOrder: Boolean = true

    /**
     * Assigning a value recomposes composeView; while it is null the content lambda returns before
     * drawing anything.
     */
    val carPlateNumberState: MutableState<CartCarPlateNumberState?> = mutableStateOf(null)

    override val mapView: FlavorMapView
        get() = binding.flavorMap

    init {
        // Listener for the old strip: position 0 is delivery, and every other position is treated
        // as takeaway, so this strip never yields DRIVE_THRU.
        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab?.position == 0) {
                    showDeliveryLayout()
                    if (isScheduledOrder()) {
                        tabListener?.invoke(DeliveryType.SCHEDULED)
                    } else {
                        tabListener?.invoke(DeliveryType.DELIVERY)
                    }
                } else {
                    showTakeawayLayout()
                    tabListener?.invoke(DeliveryType.TAKEAWAY)
                }
            }

            // Reselecting the current tab does nothing, so it neither re-applies the layout nor
            // notifies the listener.
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        binding.optionsTabs.onTabChanged = { selectedTab ->
            onDeliveryTabChanged(selectedTab)
        }

        binding.composeView.setContent {
            val state = carPlateNumberState.value ?: return@setContent

            AppTheme {
                CartCarPlateNumberSection(state = state) {
                    // Reports the selectedCarPlate from the state read in this composition, which
                    // may be null.
                    onClickCarPlateChip?.invoke(state.selectedCarPlate)
                }
            }
        }
    }

    /**
     * Maps a tab of the new strip to a DeliveryType, e.g. DELIVERY while scheduledOrder is true
     * gives SCHEDULED. The layout is switched before the listener is called, so the listener sees
     * the matching layout.
     */
    private fun onDeliveryTabChanged(tab: DeliveryOptionsTab) {
        val deliveryType = when (tab) {
            DeliveryOptionsTab.DELIVERY -> if (isScheduledOrder()) {
                DeliveryType.SCHEDULED
            } else {
                DeliveryType.DELIVERY
            }

            DeliveryOptionsTab.TAKEAWAY -> DeliveryType.TAKEAWAY
            DeliveryOptionsTab.DRIVE_THRU -> DeliveryType.DRIVE_THRU
        }

        applyDeliveryType(deliveryType)

        tabListener?.invoke(deliveryType)
    }

    /**
     * New flow: the old TabLayout is always hidden, and each section is bound only when its option
     * is offered. Takeaway counts as supported when either isAvailableForTakeaway or hasTakeAway
     * is set.
     */
    private fun setupTabsForMerchant(
        merchant: Merchant,
        address: Address?,
        deliveryType: DeliveryType,
        showMerchantName: Boolean,
    ) {
        binding.tabs.visibility = View.GONE
        val isOpened = merchant.isOpened
        val isTakeawayAvailable = merchant.isAvailableForTakeaway
        val isTakeawaySupported = isTakeawayAvailable || merchant.hasTakeAway
        val isTaldeTecSupported = merchant.isTaldeTecSupported

        val tabs = availableTabs(
            delivery = isOpened,
            takeaway = isTakeawaySupported,
            taldeTec = isTaldeTecSupported,
        )
        binding.optionsTabs.itemsState.value = tabs
        // With a single option there is nothing to choose, so the strip is hidden, yet the tab
        // list is still stored.
        binding.optionsTabs.isVisible = tabs.size > 1

        if (isOpened) {
            bindDeliveryInfo(merchant, address)
        }

        if (isTakeawaySupported) {
            setPickupData(merchant)
        }

        if (isTaldeTecSupported) {
            setTaldeTecData(merchant)
        }

        if (showMerchantName) {
            setMerchantName(merchant.name)
        }

        // Runs last and applies the layout directly, so the visible groups match deliveryType even
        // when the strip is hidden.
        setDefaultSelectedTabNew(deliveryType)
    }

    /**
     * Old flow. The when takes the first matching branch, so a busy or closed merchant hides the
     * whole layout whatever its status says. OneHourLeft counts as orderable. A status matching no
     * branch leaves the layout untouched apart from the merchant name.
     */
    private fun setupDeliveryOptions(
        merchant: Merchant,
        address: Address?,
        deliveryType: DeliveryType,
        showMerchantName: Boolean,
    ) {
        val merchantStatus = merchant.statusMerchant
        val isOpenedAndOrderable =
            merchantStatus == StatusMerchant.Opened || merchantStatus == StatusMerchant.OneHourLeft
        val isAvailableForTakeaway = merchantStatus == StatusMerchant.AvailableForTakeaway

        binding.optionsTabs.isVisible = false

        when {
            merchant.isBusyOrClosed -> {
                binding.layout.isVisible = false
            }

            isOpenedAndOrderable && merchant.hasTakeAway -> {
                binding.tabs.isVisible = true
                bindDeliveryInfo(merchant, address)
                setPickupData(merchant)
                // The old tabs were made visible just above, so setDefaultSelectedTab dispatches
                // to setDefaultSelectedTabOld.
                setDefaultSelectedTab(deliveryType)
            }

            isOpenedAndOrderable && !merchant.hasTakeAway -> {
                binding.tabs.isVisible = false
                showDeliveryLayout()
                bindDeliveryInfo(merchant, address)
            }

            isAvailableForTakeaway -> {
                binding.tabs.isVisible = false
                showTakeawayLayout()
                setPickupData(merchant)
            }
        }

        if (showMerchantName) {
            setMerchantName(merchant.name)
        }
    }

    private fun bindDeliveryInfo(merchant: Merchant, address: Address?) {
        bindDeliveryAddress(address)

        // Either subtitle is built, but the row is hidden for the ALBEVO courier type, so only a
        // merchant courier shows this text.
        val subtitle = if (merchant.courierType == CourierType.ALBEVO) {
            context.getString(MerchantStrings.platformCourierInfo)
        } else {
            context.getString(MerchantStrings.merchantCourierInfo, merchant.name)
        }

        binding.firstDeliveryItem.isVisible = merchant.courierType != CourierType.ALBEVO
        binding.firstDeliveryItem.bind(
            title = subtitle,
            isNext = isArabic(),
            showDivider = true,
        )
    }

    /**
     * The drive-thru layout shows only the price group and refits the map markers, as takeaway
     * does.
     */
    private fun showTaldeTecLayout() {
        binding.footerGroup.visibility = View.GONE
        binding.detailsGroup.visibility = View.GONE
        binding.priceGroup.visibility = View.VISIBLE
        fitMarkerBounds()
    }

    /**
     * SCHEDULED shares the delivery layout; only the type reported to the listener differs.
     */
    private fun applyDeliveryType(deliveryType: DeliveryType) {
        when (deliveryType) {
            DeliveryType.DELIVERY, DeliveryType.SCHEDULED -> {
                showDeliveryLayout()
            }

            DeliveryType.TAKEAWAY -> {
                showTakeawayLayout()
            }

            DeliveryType.DRIVE_THRU -> {
                showTaldeTecLayout()
            }
        }
    }

    /**
     * With a null address the row shows the placeholder title, an empty subtitle and
     * AddressDefaults.defaultLabelIcon.
     */
    private fun bindDeliveryAddress(address: Address?) {
        val addressTag = address?.let { it.getAddressLabelText(context) }
            ?: context.getString(MerchantStrings.addressPlaceholder)
        val fullAddress = address?.address.orEmpty()
        binding.secondDeliveryItem.bind(
            title = addressTag,
            subtitle = fullAddress,
            isNext = isArabic(),
            icon = if (address != null) {
                address.getAddressLabelRes(context)
            } else {
                AddressDefaults.defaultLabelIcon
            },
        )
    }

    /**
     * Sets the tab state and applies the layout itself, without invoking tabListener.
     */
    private fun setDefaultSelectedTabNew(deliveryType: DeliveryType) {
        val tab = deliveryType.toTab()
        binding.optionsTabs.selectedTabState.value = tab
        applyDeliveryType(deliveryType)
    }

    /**
     * select() runs only when the position differs, since selecting the current tab would go to
     * the empty onTabReselected. A real change fires onTabSelected, which also reports the type to
     * tabListener. DRIVE_THRU has no tab in this strip.
     */
    private fun setDefaultSelectedTabOld(deliveryType: DeliveryType) {
        when (deliveryType) {
            DeliveryType.DELIVERY, DeliveryType.SCHEDULED -> {
                if (binding.tabs.selectedTabPosition != 0) {
                    binding.tabs.getTabAt(0)?.select()
                }
            }

            DeliveryType.TAKEAWAY -> {
                if (binding.tabs.selectedTabPosition != 1) {
                    binding.tabs.getTabAt(1)?.select()
                }
            }

            DeliveryType.DRIVE_THRU -> { /* no-op */
            }
        }
    }

    /**
     * Fills the same pickup address and ready time rows as setPickupData.
     */
    private fun setTaldeTecData(merchant: Merchant) {
        setPickupAddress(merchant)
        setReadyTime(merchant.selfPickupEstimation.toString())
    }

    private fun setMerchantName(merchantName: String) {
        binding.subtitleText.text = merchantName
        binding.subtitleText.isVisible = true
    }

    private fun setPickupAddress(merchant: Merchant) {
        binding.fourthDeliveryItem.bind(
            title = context.getString(MerchantStrings.pickupAddressTitle, merchant.timeUntil),
            subtitle = merchant.address,
            isNext = isArabic(),
        )
        // Tapping the pickup row passes merchant.address to copyToClipboard.
        binding.fourthDeliveryItem.setOnSafeClickListener {
            it.copyToClipboard(merchant.address)
        }
    }

    private fun setPickupData(merchant: Merchant) {
        setPickupAddress(merchant)
        setReadyTime(merchant.selfPickupEstimation.toString())
    }

    /**
     * The ready time row is bound without a divider, unlike the address and ETA rows.
     */
    private fun setReadyTime(readyTime: String) {
        binding.fifthDeliveryItem.bind(
            title = context.getString(MerchantStrings.readyTimeTitle, readyTime),
            isNext = isArabic(),
            showDivider = false,
        )
    }

    // region getters

    override fun isArabic(): Boolean = arabic

    fun isScheduledOrder(): Boolean = scheduledOrder

    // endregion

    // region setters

    fun updateDeliveryETA(estimationTime: String, isDefault: Boolean) {
        // A default estimate is shown as given, and any other value is wrapped in the
        // deliveryEtaTitle format string.
        val etaText = if (isDefault) {
            estimationTime
        } else {
            context.getString(MerchantStrings.deliveryEtaTitle, estimationTime)
        }
        // Stored before setDeliveryETA runs, so that call sees an equal title and clears
        // scheduledOrder. A later setDeliveryETA with any other title sets it to true.
        deliveryETATitle = etaText
        setDeliveryETA(etaText)
    }

    /**
     * Unlike the takeaway and drive-thru layouts, this one does not refit the map markers.
     */
    fun showDeliveryLayout() {
        binding.priceGroup.visibility = View.GONE
        binding.footerGroup.visibility = View.GONE
        binding.detailsGroup.visibility = View.VISIBLE
    }

    fun showTakeawayLayout() {
        binding.priceGroup.visibility = View.GONE
        binding.detailsGroup.visibility = View.GONE
        binding.footerGroup.visibility = View.VISIBLE
        fitMarkerBounds()
    }

    override fun setArabic(value: Boolean) {
        arabic = value
    }

    /**
     * Dispatches by which strip is visible, checking the old TabLayout first. If neither is
     * visible, nothing is selected and the layout stays as it is.
     */
    override fun setDefaultSelectedTab(deliveryType: DeliveryType) {
        when {
            binding.tabs.isVisible -> setDefaultSelectedTabOld(deliveryType)
            binding.optionsTabs.isVisible -> setDefaultSelectedTabNew(deliveryType)
            else -> {
                /* no-op */
            }
        }
    }

    override fun setDeliveryAddressClickListener(navigateToSelectAddress: () -> Unit) {
        binding.secondDeliveryItem.setOnSafeClickListener {
            navigateToSelectAddress()
        }
    }

    override fun setDeliveryETA(title: String) {
        // Any title other than the one stored by updateDeliveryETA marks the order as scheduled.
        setScheduledOrder(title != deliveryETATitle)

        binding.thirdDeliveryItem.isVisible = true
        binding.thirdDeliveryItem.bind(
            title = title,
            subtitle = context.getString(MerchantStrings.deliveryEtaSubtitle),
            isNext = isArabic(),
            showDivider = true,
        )
    }

    override fun setDeliveryETAClickListener(navigateToSchedule: () -> Unit) {
        binding.thirdDeliveryItem.setOnSafeClickListener {
            navigateToSchedule()
        }
    }

    fun setDeliveryInfoClickListener(clickListener: () -> Unit) {
        binding.firstDeliveryItem.setOnSafeClickListener {
            clickListener()
        }
    }

    /**
     * A null state or a null giftSection hides the gift row and shows firstDeliveryItem. Because
     * this sets that row's visibility unconditionally, whichever of this and bindDeliveryInfo runs
     * last decides it.
     */
    fun setGiftData(state: CheckoutState?) {
        state?.giftSection?.let(binding.giftItem::setDataAndShow)
        val isSendAsGiftingOn = state?.giftSection != null
        binding.firstDeliveryItem.visibility = if (isSendAsGiftingOn) View.GONE else View.VISIBLE
        binding.giftItem.visibility = if (isSendAsGiftingOn) View.VISIBLE else View.GONE
        // Rebinds the address row only when the state carries an address; otherwise the current
        // address stays.
        state?.address?.let(::bindDeliveryAddress)
    }

    override fun setMapClickListener(openMapListener: () -> Unit) {
        binding.titleText.setOnSafeClickListener { openMapListener() }
    }

    fun setOpenGiftDetails(listener: View.OnClickListener) {
        binding.giftItem.openGiftDetails = listener
    }

    override fun setScheduledOrder(value: Boolean) {
        scheduledOrder = value
    }

    fun setSendAsGiftingChangeListener(listener: (Boolean) -> Unit) {
        binding.giftItem.sendAsGiftingChangeListener = listener
    }

    // endregion

    fun bind(
        merchant: Merchant,
        address: Address?,
        isArabic: Boolean,
        tabListener: (DeliveryType) -> Unit,
        deliveryType: DeliveryType,
        isNewDeliveryTabFlowEnabled: Boolean,
        showMerchantName: Boolean,
    ) {
        // Set before setup so every row bound during setup reads the new value through isArabic.
        setArabic(isArabic)
        // Stored before setup because the old flow may select a tab, which fires onTabSelected and
        // reports the type straight away.
        this.tabListener = tabListener
        // The flag alone decides between the optionsTabs flow and the TabLayout flow. Both paths
        // also set the merchant name when showMerchantName is true.
        if (isNewDeliveryTabFlowEnabled) {
            setupTabsForMerchant(merchant, address, deliveryType, showMerchantName)
        } else {
            setupDeliveryOptions(merchant, address, deliveryType, showMerchantName)
        }
    }
}
