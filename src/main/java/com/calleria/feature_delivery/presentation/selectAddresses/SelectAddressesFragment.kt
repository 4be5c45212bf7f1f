/*
 * A screen where the user picks pickup and dropoff addresses, chooses a tariff, reviews delivery
 * details and then continues to the delivery detail screen. The fragment injects itself from the
 * host activity's delivery component, builds its view model from the injected factory and the
 * navigation spec, then wires views, adapters and listeners in onViewCreated. Each observable
 * state from the view model has its own render method, and results from child screens come back
 * through fragment result listeners that forward them to the view model. The only state the
 * fragment keeps itself is currentAddressType: it is set before opening address selection, kept
 * across recreation in the saved state, and read when a map location result arrives.
 */
package com.calleria.feature_delivery.presentation.selectAddresses

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter as DelegationAdapter
import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.calleria.feature_delivery.R
import app.ui.binding4.DeliveryScreenBinding as FragmentSelectAddressesBinding
import com.calleria.feature_delivery.di.DeliveryFlowComponentHolder
import com.calleria.feature_delivery.domain.entity.AddressType
import com.calleria.feature_delivery.domain.entity.DeliveryAddress
import com.calleria.feature_delivery.domain.entity.DeliveryVoucher
import com.calleria.feature_delivery.domain.entity.LocationDeliveryAddress
import com.calleria.feature_delivery.presentation.model.DeliveryLocation
import com.calleria.feature_delivery.presentation.model.LocationSource
import com.calleria.feature_delivery.presentation.selectAddresses.adapter.DeliveryDetailsDelegates
import com.calleria.feature_delivery.presentation.selectAddresses.adapter.StoriesDelegates
import com.calleria.feature_delivery.presentation.selectAddresses.adapter.TariffsDelegates
import delivery.detail.TariffItem
import app.state3.AddressTooltipState
import app.state3.AddressesState
import app.state3.DeliveryDetailsState
import app.state3.MessagesState
import app.state3.StoriesState
import app.state3.TariffsState
import com.calleria.feature_delivery.presentation.shedule.SnoosendScheduleScreenSpec
import com.calleria.feature_delivery.presentation.tariffDetails.TariffDetailsSpec
import com.calleria.feature_stories.presentation.StoryScreenSpec
import story2.EntityStoryItem
import com.calleria.setSafeFragmentResultListener
import com.calleria.runWhenAtLeast
import com.calleria.store.Address
import com.calleria.store.UserStore
import com.calleria.ui.base.BaseFragment
import com.calleria.utils.VibrationHelper
import com.calleria.utils.getColorFromResource
import com.calleria.utils.hide
import com.calleria.utils.createSavedStateFactory
import com.calleria.utils.dpToPxInt
import com.calleria.utils.exceptions.DebugException
import com.calleria.utils.fadeIn
import com.calleria.utils.lazyNone
import com.calleria.utils.navigate
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.snoosend.domain.entity.TariffInfoMessageType
import com.albevo.analytics.AnalyticsSender
import com.albevo.analytics.constants.AnalyticsConstants
import com.albevo.featuretoggle.FeatureManager
import com.albevo.featuretoggle.isFeatureEnabled
import ui.tariff.TariffInfoMessages
import app.carousel.EdgeSpacingDecoration
import app.view.EdgeSpacingItemDecoration
import app.analytics.events5.DeliveryAnalytics.EnterDetailsButtonClickedEvent
import app.analytics.events5.DeliveryAnalytics.EnterLocationsViewedEvent
import app.analytics.events5.DeliveryAnalytics.EstimatedDataShowedEvent
import app.delivery.order.DeliveryInformation
import app.base.viewmodel.QueueObserver
import app.base.viewmodel.QueuedEvent
import featureflags.ScheduledPickUpFlagState
import features.TariffsLinkFeature
import app.time2.TimeFormatter
import javax.inject.Inject
import kotlinx.collections.immutable.toImmutableList
import ordering.TariffInfoMessage
import theme.AppTheme
import fragment.binding.viewBinding

class SelectAddressesFragment :
    BaseFragment(R.layout.fragment_select_addresses)
{
    override val loading = false

    private val binding by viewBinding(FragmentSelectAddressesBinding::bind)
    /**
     * Holds the error dialog that is currently shown, so a new error replaces it instead of
     * stacking a second one, and onDestroyView can dismiss it.
     */
    private var dialog: AlertDialog? = null

    /**
     * These injected fields are filled by injectSelectAddresses in onCreate. Any lazy value or
     * callback that reads them must first run after that point.
     */
    @Inject
    lateinit var viewModelFactory: SelectAddressesView
    @Inject
    lateinit var featureManager: FeatureManager
    @Inject
    lateinit var userStore: UserStore
    @Inject
    lateinit var deliveryTimeHelper: TimeFormatter
    @Inject
    lateinit var analyticsSender: AnalyticsSender

    private val navArgs by navArgs<SelectAddressesFragmentArgs>()
    /**
     * Records which address row (pickup or dropoff) the user opened last. It is null until a row
     * is tapped and is restored from the saved instance state in onViewCreated.
     */
    private var currentAddressType: AddressType? = null

    /**
     * Created on first access. The factory receives the navigation spec under the key "spec" as
     * default saved-state arguments, and because viewModelFactory is injected in onCreate, the
     * first access must come after injection.
     */
    private val viewModel: SelectAddressesViewModel by viewModels {
        createSavedStateFactory(viewModelFactory, this, bundleOf("spec" to navArgs.spec))
    }

    /**
     * lazyNone evaluates the toggle once, on first access. The value then stays fixed for this
     * fragment instance and is reused for the footer link and the tariff details spec.
     */
    private val isTariffsLinkFeatureEnabled by lazyNone {
        featureManager.isFeatureEnabled<TariffsLinkFeature>()
    }

    /**
     * Shows placeholder items while stories load and real story items afterwards. Tapping an item
     * opens the story screen.
     */
    private val storiesAdapter = DelegationAdapter(
        StoriesDelegates.loadingDelegate(),
        StoriesDelegates.itemDelegate(::onStoryItemClick)
    )

    private val isScheduledPickUpFeatureEnabled by lazyNone {
        featureManager.isFeatureEnabled<ScheduledPickUpFlagState>()
    }

    /**
     * The item delegate gets a lambda rather than a Boolean, so every bind reads the current hint
     * visibility from the view model instead of a value captured at construction.
     */
    private val tariffsAdapter = DelegationAdapter(
        TariffsDelegates.loadingDelegate(),
        TariffsDelegates.itemDelegate({ viewModel.isTariffHintVisible() }, ::onTariffItemClick)
    )

    /**
     * This adapter is lazy because building it reads isScheduledPickUpFeatureEnabled, which needs
     * featureManager. A plain property initializer would run during construction, before injection
     * in onCreate.
     */
    private val deliveryDetailsAdapter by lazyNone {
        DelegationAdapter(
            DeliveryDetailsDelegates.loadingDelegate(),
            DeliveryDetailsDelegates.timeItemDelegate(
                isScheduledPickUpFeatureEnabled, ::onDeliveryTimeItemClick
            ),
            DeliveryDetailsDelegates.voucherItemDelegate(::onDeliveryVoucherItemClick)
        )
    }

    /**
     * Injection runs before super.onCreate, so injected fields are already set while the base
     * class and fragment restoration run. The cast throws if the host activity is not a
     * DeliveryFlowComponentHolder.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        (requireActivity() as DeliveryFlowComponentHolder).deliveryComponent.injectSelectAddresses(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * onStart runs every time the screen becomes visible again, for example on return from a child
     * screen, so the view model is told on each return and not only the first time.
     */
    override fun onStart() {
        super.onStart()
        viewModel.onScreenStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Restores the remembered row after recreation. API 33 and later use the typed
        // getSerializable overload; older versions cast with as?, which leaves null if the stored
        // value is missing or of another type.
        savedInstanceState?.run {
            if (Build.VERSION.SDK_INT >= 33) {
                currentAddressType = getSerializable(CURRENT_ADDRESS_TYPE, AddressType::class.java)
            } else {
                @Suppress("DEPRECATION")
                currentAddressType = getSerializable(CURRENT_ADDRESS_TYPE) as? AddressType
            }
        }

        // Uses the same resource color for both the ambient and the spot shadow of the card.
        binding.cardView.let {
            val shadowColor = getColorFromResource(R.color.shadow)
            it.outlineAmbientShadowColor = shadowColor
            it.outlineSpotShadowColor = shadowColor
        }

        // The footer link receives the toggle value. Tapping the link opens the delivery tariffs
        // screen through onAddAddressClick.
        binding.footerComponent.setTariffsLinkListener(isTariffsLinkFeatureEnabled) { onAddAddressClick(it) }

        // The order matters: adapters are attached before the observers subscribe, so the first
        // state the observers receive renders into lists that are already set up.
        registerBackPressedCallback()
        setupRecyclerViews(binding)
        setupClickListeners(binding)
        subscribeToObservers()

        // This event is sent each time the view is created, so it fires again whenever the view is
        // rebuilt, not once per fragment instance.
        analyticsSender.send(
            EnterLocationsViewedEvent(
                userStore.userId
            )
        )

        // Tariffs are requested only while their state is still Hide. When the view is rebuilt on
        // return from a child screen, tariffs that are already loaded or loading are reused
        // instead of fetched again.
        if (viewModel.tariffsState.value is TariffsState.Hide) {
            viewModel.loadTariffs()
        }
    }

    /**
     * A null currentAddressType is stored as null; on restore it reads back as null.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.apply {
            putSerializable(CURRENT_ADDRESS_TYPE, currentAddressType)
        }
    }

    /**
     * Dismisses the error dialog before the view is torn down, so the dialog does not outlive the
     * view it belongs to.
     */
    override fun onDestroyView() {
        dialog?.dismiss()
        super.onDestroyView()
    }

    /**
     * Each address row has two tap targets that do the same thing: closeImage and titleText for
     * pickup, iconImage and subtitleText for dropoff.
     */
    private fun setupClickListeners(binding: FragmentSelectAddressesBinding) {
        binding.apply {
            toolbar.setNavigationOnClickListener { onNavigationClick() }

            closeImage.setOnClickListener { onPickupClick() }
            titleText.setOnClickListener { onPickupClick() }

            iconImage.setOnClickListener { onDropoffClick() }
            subtitleText.setOnClickListener { onDropoffClick() }

            actionImage.setOnClickListener { onSwapClick() }
            headerBinding.icon.setOnClickListener { onDeliveryNoteClick() }
            footerComponent.setActionButtonClickListener { onConfirmClick(it) }
        }
    }

    private fun onNavigationClick() {
        navigateUp()
    }

    /**
     * The view model is notified first. Then navigateToAddressSelection records the row type
     * before leaving the screen.
     */
    private fun onPickupClick() {
        viewModel.onAddressClick()
        navigateToAddressSelection(AddressType.PICKUP)
    }

    private fun onDropoffClick() {
        viewModel.onAddressClick()
        navigateToAddressSelection(AddressType.DROPOFF)
    }

    private fun onSwapClick() {
        viewModel.swapAddresses()
    }

    private fun onDeliveryNoteClick() {
        viewModel.onDeliveryInfoClick()
    }

    /**
     * When the view model refuses, the only feedback is an 80 ms vibration. When it accepts, the
     * analytics event is sent first, then the detail spec is requested. A null spec records a
     * non-fatal exception in Crashlytics, and the user stays on this screen.
     */
    private fun onConfirmClick(view: View) {
        if (viewModel.canProceed()) {
            analyticsSender.send(
                EnterDetailsButtonClickedEvent(
                    userStore.userId
                )
            )
            viewModel.getDeliveryDetailSpec()?.let {
                navigate(
                    findNavController(),
                    SelectAddressesDirections.toDeliveryDetail(it)
                )
            } ?: FirebaseCrashlytics.getInstance()
                .recordException(IllegalStateException("Fail to get spec for opening delivery detail screen"))
        } else {
            VibrationHelper.vibrate(view.context, 80L)
        }
    }

    /**
     * Both horizontal lists are set up the same way. setHasFixedSize tells RecyclerView that
     * adapter changes do not resize the list itself. A null itemAnimator makes full rebinds after
     * notifyDataSetChanged happen without animation. Two spacing decorations are added: the larger
     * dp value goes to EdgeSpacingItemDecoration and the smaller to EdgeSpacingDecoration.
     */
    private fun setupRecyclerViews(binding: FragmentSelectAddressesBinding) {
        binding.headerBinding.recyclerView.apply {
            setHasFixedSize(true)
            itemAnimator = null
            addItemDecoration(
                EdgeSpacingItemDecoration(16.dpToPxInt())
            )
            addItemDecoration(EdgeSpacingDecoration(8.dpToPxInt()))
            adapter = storiesAdapter
        }
        binding.listView.apply {
            setHasFixedSize(true)
            itemAnimator = null
            addItemDecoration(
                EdgeSpacingItemDecoration(18.dpToPxInt())
            )
            addItemDecoration(EdgeSpacingDecoration(12.dpToPxInt()))
            adapter = tariffsAdapter

            // Once the user starts dragging, the hint is dismissed in every visible tariff item
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Only the first drag while the hint is shown does any work, because the view
                    // model flag is cleared right away. Later drags fail the isTariffHintVisible
                    // check.
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING && viewModel.isTariffHintVisible()) {
                        viewModel.setTariffHintVisible(false)
                        val adapter = recyclerView.adapter
                        adapter?.let {
                            // Every adapter position is checked, but
                            // findViewHolderForAdapterPosition returns null for positions with no
                            // attached holder. So only rows currently laid out are hidden here;
                            // rows bound later read the cleared flag through the delegate's
                            // lambda.
                            for (i in 0 until it.itemCount) {
                                val viewHolder = recyclerView.findViewHolderForAdapterPosition(i)
                                viewHolder?.itemView?.run {
                                    findViewById<View>(R.id.tariffSwipeHint).isVisible = false
                                }
                            }
                        }
                    }
                }
            })
        }
        // Unlike the two horizontal lists, this list gets no fixed-size flag and no spacing
        // decorations.
        binding.itemsList.apply {
            itemAnimator = null
            adapter = deliveryDetailsAdapter
        }
    }

    /**
     * All observers are tied to viewLifecycleOwner. They stop when the view is destroyed and are
     * subscribed again when the view is recreated.
     */
    private fun subscribeToObservers() {
        viewModel.addressesState.observe(viewLifecycleOwner, ::renderAddressesState)
        viewModel.messagesState.observe(viewLifecycleOwner, ::renderMessagesState)
        viewModel.storiesState.observe(viewLifecycleOwner, ::renderStoriesState)
        viewModel.tariffsState.observe(viewLifecycleOwner, ::renderTariffsState)
        // The impression event is sent for every success state this observer receives, before the
        // details are rendered.
        viewModel.deliveryDetailsState.observe(viewLifecycleOwner) {
            if (it is DeliveryDetailsState.DeliveryDetailsSuccessState) {
                trackTariffImpression(it.deliveryInformation)
            }

            renderDeliveryDetails(it)
        }
        viewModel.deliveryFooterState.observe(viewLifecycleOwner, binding.footerComponent::render)
        // Queued events are one-off actions. InitialState hides the tooltip through runWhenAtLeast
        // with RESUMED. ErrorState and ExceptionState both show the same dialog but give it
        // different retry actions: retry and reload. Any other event type is ignored.
        viewModel.events.observe(viewLifecycleOwner, object : QueueObserver() {
            override fun handle(event: QueuedEvent) {
                when (event) {
                    is InitialState -> runWhenAtLeast(Lifecycle.State.RESUMED) {
                        binding.tooltipView.hide()
                    }

                    is ErrorState -> showErrorDialog(event.exception) { viewModel.retry() }
                    is ExceptionState -> showErrorDialog(event.exception) { viewModel.reload() }
                    else -> {}
                }
            }
        })

        // The result listeners are registered from the view setup path, so they are registered
        // again each time the view is created.
        registerFragmentResultListeners()
    }

    /**
     * Each listener receives this screen's destination id. The parcelable is read with the typed
     * overload on API 33 and later and with a cast elsewhere. A missing or wrong-typed value
     * becomes null, and the result is then ignored.
     */
    private fun registerFragmentResultListeners() {
        setSafeFragmentResultListener(
            SELECT_DELIVERY_ADDRESS_REQUEST_KEY,
            R.id.selectAddressesFragment
        ) { result ->
            if (Build.VERSION.SDK_INT >= 33) {
                result.getParcelable(DELIVERY_ADDRESS_KEY, DeliveryAddress::class.java)
            } else {
                @Suppress("DEPRECATION")
                result.getParcelable(DELIVERY_ADDRESS_KEY) as? DeliveryAddress
            }?.let { newAddress ->
                viewModel.updateAddress(newAddress)
            }
        }

        // A map pick comes back as an Address. It is turned into a LocationDeliveryAddress for the
        // row remembered in currentAddressType, with LocationSource.MAP on both the address and
        // its location.
        setSafeFragmentResultListener(
            SELECT_LOCATION_REQUEST_KEY,
            R.id.selectAddressesFragment
        ) { result ->
            if (Build.VERSION.SDK_INT >= 33) {
                result.getParcelable(SELECT_LOCATION_RESULT_ADDRESS, Address::class.java)
            } else {
                @Suppress("DEPRECATION")
                result.getParcelable(SELECT_LOCATION_RESULT_ADDRESS) as? Address
            }?.let {
                viewModel.updateAddress(
                    LocationDeliveryAddress(
                        currentAddressType!!,
                        LocationSource.MAP,
                        DeliveryLocation(
                            it.address,
                            it.location.latitude,
                            it.location.longitude,
                            LocationSource.MAP
                        )
                    )
                )
            }
        }

        // The chosen time slot string is passed on as is. If the key is absent, getString yields
        // null and that null goes to updateScheduledTime.
        setSafeFragmentResultListener(
            SNOOSEND_SCHEDULE_SCREEN_RESULT,
            R.id.selectAddressesFragment
        ) { result ->
            viewModel.updateScheduledTime(result.getString(SNOOSEND_SELECTED_TIME_SLOT_RESULT))
        }

        setSafeFragmentResultListener(
            SELECT_DELIVERY_ADDRESS_REQUEST_KEY,
            R.id.selectAddressesFragment
        ) { result ->
            if (Build.VERSION.SDK_INT >= 33) {
                result.getParcelable(DELIVERY_ADDRESS_KEY, DeliveryAddress::class.java)
            } else {
                @Suppress("DEPRECATION")
                result.getParcelable(DELIVERY_ADDRESS_KEY) as? DeliveryAddress
            }?.let { newAddress ->
                viewModel.updateAddress(newAddress)
            }
        }

        // Unlike the other results, this one uses the plain setFragmentResultListener without a
        // destination id. It also feeds updateScheduledTime, from the scheduled-at key.
        setFragmentResultListener(SNOOSEND_DELIVERY_DETAIL_SCREEN_RESULT) { _, result ->
            viewModel.updateScheduledTime(result.getString(SNOOSEND_SCHEDULED_AT_TIME_RESULT))
        }

        // A returned voucher is applied through the view model. A missing or wrong-typed value is
        // ignored.
        setSafeFragmentResultListener(
            DELIVERY_VOUCHER_REQUEST_KEY,
            R.id.selectAddressesFragment
        ) { result ->
            if (Build.VERSION.SDK_INT >= 33) {
                result.getParcelable(VOUCHER_KEY, DeliveryVoucher::class.java)
            } else {
                @Suppress("DEPRECATION")
                result.getParcelable(VOUCHER_KEY) as? DeliveryVoucher
            }?.let { newVoucher ->
                viewModel.applyVoucher(newVoucher)
            }
        }
    }

    /**
     * The selection is reported first. The details screen opens only when the clicked item reports
     * isSelected, and its spec is built from the item's tariffDescription plus the tariffs link
     * toggle.
     */
    private fun onTariffItemClick(item: TariffItem) {
        viewModel.selectTariff(item)

        if (item.isSelected) {
            val description = item.tariffDescription

            navigate(
                findNavController(),
                SelectAddressesDirections.toTariffDetails(
                    TariffDetailsSpec(
                        description.selectedImageUrl,
                        description.description,
                        description.detailedDescription,
                        description.detailedSubtitle,
                        isTariffsLinkFeatureEnabled
                    )
                )
            )
        }
    }

    /**
     * Opens the story by its web URL, with the select-address source type for analytics. The three
     * nulls fill the remaining spec parameters.
     */
    private fun onStoryItemClick(it: EntityStoryItem) {
        navigate(
            findNavController(),
            SelectAddressesDirections.toStory(
                StoryScreenSpec(
                    it.entity.webUrl,
                    null,
                    null,
                    null,
                    AnalyticsConstants.Events.StoryClicked.Params.SourceType.SELECT_ADDRESS_SNOOSEND
                )
            )
        )
    }

    /**
     * The time spec must be non-null on both paths, even though the scheduled path does not use
     * it. A null spec records a non-fatal exception. With the scheduled pick-up toggle on, a null
     * result from getScheduleData does nothing at all.
     */
    private fun onDeliveryTimeItemClick() {
        val spec = viewModel.getDeliveryTimeSpec()
        if (spec != null) {
            if (isScheduledPickUpFeatureEnabled) {
                viewModel.getScheduleData()?.let { scheduleData ->
                    navigate(
                        findNavController(),
                        SelectAddressesDirections.toSnoosendSchedule(
                            SnoosendScheduleScreenSpec(
                                scheduleData.tariffId,
                                scheduleData.pickUpTime
                            )
                        )
                    )
                }
            } else {
                navigate(
                    findNavController(),
                    SelectAddressesDirections.toDeliveryTime(spec)
                )
            }
        } else {
            FirebaseCrashlytics.getInstance()
                .recordException(IllegalStateException("Fail to get spec for opening delivery time dialog"))
        }
    }

    /**
     * Opens the voucher dialog when the view model provides a spec; otherwise it records a
     * non-fatal exception and stays put.
     */
    private fun onDeliveryVoucherItemClick() {
        viewModel.getDeliveryVoucherSpec()?.let {
            navigate(
                findNavController(),
                SelectAddressesDirections.toDeliveryVoucher(it)
            )
        } ?: FirebaseCrashlytics.getInstance()
            .recordException(IllegalStateException("Fail to get spec for opening delivery voucher dialog"))
    }

    /**
     * The row type is stored before navigation, because a map location result may arrive later and
     * needs to know which address it fills.
     */
    private fun navigateToAddressSelection(addressType: AddressType) {
        currentAddressType = addressType
        navigate(
            findNavController(),
            SelectAddressesDirections.toSelectUsedAddresses(addressType)
        )
    }

    private fun onAddAddressClick(v: View) {
        navigate(findNavController(), SelectAddressesDirections.toDeliveryTariffs())
    }

    /**
     * Renders both address rows, the swap button and the tooltip from one AddressesState.
     */
    private fun renderAddressesState(state: AddressesState) {
        renderAddressText(AddressType.PICKUP, state.pickupAddress)
        renderAddressText(AddressType.DROPOFF, state.dropoffAddress)

        setSwapIconVisible(state.isSwapAddressesButtonVisible)

        showAddressTooltip(state.addressTooltipState)
    }

    /**
     * Pops everything up to and including deliveryTab. popBackStack returns false when that
     * destination is not on the back stack, and the code then falls back to popping the activity's
     * fragment manager. onScreenClosed is called in both cases.
     */
    private fun navigateUp() {
        findNavController().popBackStack(R.id.deliveryTab, true)
            .also { isPopped ->
                viewModel.onScreenClosed()
                if (!isPopped) {
                    requireActivity().supportFragmentManager.popBackStack()
                }
            }
    }

    /**
     * Bound to viewLifecycleOwner, so the callback is removed with the view. Created enabled, it
     * sends every back press to navigateUp while the view exists.
     */
    private fun registerBackPressedCallback() {
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    navigateUp()
                }
            })
    }

    /**
     * Pickup text goes to titleText and dropoff text to subtitleText, each with its own hint
     * string.
     */
    private fun renderAddressText(type: AddressType, text: String?) {
        when (type) {
            AddressType.PICKUP -> setAddressText(text, binding.titleText, R.string.pickupAddressHint)
            AddressType.DROPOFF -> setAddressText(text, binding.subtitleText, R.string.dropoffAddressHint)
        }
    }

    /**
     * Only null falls back to the hint string and hint color. An empty string counts as an address
     * and is shown, blank, in the primary text color.
     */
    private fun setAddressText(text: String?, textView: TextView, @StringRes hintRes: Int) {
        if (text != null) {
            textView.text = text
            textView.setTextColor(getColorFromResource(R.color.textPrimary))
        } else {
            textView.setText(hintRes)
            textView.setTextColor(getColorFromResource(R.color.textHint))
        }
    }

    /**
     * The tooltip can be placed only once the address views have positions, so it is placed right
     * away when the root is laid out with no layout pending, and after the next layout pass
     * otherwise. translationY is the bottom edge of the target row minus a per-row offset: with y
     * = 120 px, height = 48 px and offset = 16 px it becomes 152 px.
     */
    private fun showAddressTooltip(state: AddressTooltipState) {
        val layout = binding.root
        if (layout.isLaidOut && !layout.isLayoutRequested) {
            when (state) {
                AddressTooltipState.Hide -> {
                    binding.tooltipView.isVisible = false
                }
                is AddressTooltipState.AddressTooltipShown -> {
                    val targetView: View = when (state.addressType) {
                        AddressType.PICKUP -> binding.titleText
                        AddressType.DROPOFF -> binding.subtitleText
                    }
                    val offset = when (state.addressType) {
                        AddressType.PICKUP -> R.dimen.pickupTooltipOffset
                        AddressType.DROPOFF -> R.dimen.dropoffTooltipOffset
                    }
                    binding.tooltipView.let {
                        it.translationY =
                            targetView.y + targetView.height - it.resources.getDimensionPixelOffset(offset)
                        it.isVisible = true
                    }
                }
            }
        } else {
            // Positions of the address views are only known after the next layout pass
            layout.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removing itself first makes this a one-shot listener. Each call that arrives
                    // before layout adds its own listener with the state it captured.
                    v.removeOnLayoutChangeListener(this)
                    when (state) {
                        AddressTooltipState.Hide -> {
                            binding.tooltipView.isVisible = false
                        }
                        is AddressTooltipState.AddressTooltipShown -> {
                            val targetView: View = when (state.addressType) {
                                AddressType.PICKUP -> binding.titleText
                                AddressType.DROPOFF -> binding.subtitleText
                            }
                            val offset = when (state.addressType) {
                                AddressType.PICKUP -> R.dimen.pickupTooltipOffset
                                AddressType.DROPOFF -> R.dimen.dropoffTooltipOffset
                            }
                            binding.tooltipView.let {
                                it.translationY = targetView.y + targetView.height - it.resources.getDimensionPixelOffset(offset)
                                it.isVisible = true
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * Loading and success both replace the items and force a full rebind. Loading starts the
     * shimmer, and success stops it but leaves the shimmer layout visible. Hide keeps the current
     * items and only hides the shimmer layout.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun renderDeliveryDetails(state: DeliveryDetailsState) {
        when (state) {
            is DeliveryDetailsState.Hide -> {}
            is DeliveryDetailsState.DeliveryDetailsLoadingState -> {
                deliveryDetailsAdapter.setItems(state.deliveryDetails)
                deliveryDetailsAdapter.notifyDataSetChanged()
                binding.loadingShimmer.showShimmer(true)
            }
            is DeliveryDetailsState.DeliveryDetailsSuccessState -> {
                deliveryDetailsAdapter.setItems(state.deliveryDetails)
                deliveryDetailsAdapter.notifyDataSetChanged()
                binding.loadingShimmer.hideShimmer()
            }
        }
        binding.loadingShimmer.isVisible = state !is DeliveryDetailsState.Hide
    }

    /**
     * MessageCount becomes a single OUT_OF_ZONE_ALERT message whose text is the string resource in
     * state.count. MessagesList shows the given messages. Each non-hide state resets the Compose
     * content and plays the fade-in again.
     */
    private fun renderMessagesState(state: MessagesState) {
        when (state) {
            is MessagesState.MessageCount -> {
                binding.composeView.apply {
                    setContent {
                        AppTheme {
                            TariffInfoMessages(
                                listOf(
                                    TariffInfoMessage(
                                        TariffInfoMessageType.OUT_OF_ZONE_ALERT,
                                        getString(state.count)
                                    )
                                ).toImmutableList()
                            )
                        }
                    }
                    isVisible = true
                    startAnimation(context.fadeIn(R.attr.motionAttr))
                }
            }
            is MessagesState.MessagesList -> {
                binding.composeView.apply {
                    setContent {
                        AppTheme {
                            TariffInfoMessages(state.messages.toImmutableList())
                        }
                    }
                    isVisible = true
                    startAnimation(context.fadeIn(R.attr.motionAttr))
                }
            }
            is MessagesState.Hide -> {
                binding.composeView.isVisible = false
            }
        }
    }

    /**
     * The card is shown only in StoriesDefault, where the story list is emptied. The banner
     * container follows showDeliveryInfoBanner in all three visible states. Hide keeps the adapter
     * content as it is and hides the whole header.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun renderStoriesState(state: StoriesState) {
        when (state) {
            is StoriesState.StoriesLoading -> {
                storiesAdapter.setItems(state.stories)
                storiesAdapter.notifyDataSetChanged()
                binding.headerBinding.shimmerLayout.showShimmer(true)
                binding.headerBinding.card.root.isVisible = false
                binding.headerBinding.headerContainer.isVisible = state.showDeliveryInfoBanner
            }
            is StoriesState.StoriesSuccess -> {
                storiesAdapter.setItems(state.stories)
                storiesAdapter.notifyDataSetChanged()
                binding.headerBinding.shimmerLayout.hideShimmer()
                binding.headerBinding.card.root.isVisible = false
                binding.headerBinding.headerContainer.isVisible = state.showDeliveryInfoBanner
            }
            is StoriesState.StoriesDefault -> {
                storiesAdapter.setItems(emptyList())
                storiesAdapter.notifyDataSetChanged()
                binding.headerBinding.shimmerLayout.hideShimmer()
                binding.headerBinding.card.root.isVisible = true
                binding.headerBinding.headerContainer.isVisible = state.showDeliveryInfoBanner
            }
            is StoriesState.Hide -> {}
        }
        binding.headerBinding.root.isVisible = state !is StoriesState.Hide
    }

    private fun setSwapIconVisible(isVisible: Boolean) {
        binding.actionImage.isVisible = isVisible
    }

    /**
     * Same pattern as delivery details: loading and success replace the tariffs and toggle the
     * shimmer, while Hide keeps the items and only hides secondaryShimmer.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun renderTariffsState(state: TariffsState) {
        when (state) {
            is TariffsState.TariffsLoading -> {
                tariffsAdapter.setItems(state.tariffs)
                tariffsAdapter.notifyDataSetChanged()
                binding.secondaryShimmer.showShimmer(true)
            }
            is TariffsState.TariffsSuccess -> {
                tariffsAdapter.setItems(state.tariffs)
                tariffsAdapter.notifyDataSetChanged()
                binding.secondaryShimmer.hideShimmer()
            }
            is TariffsState.Hide -> {}
        }
        binding.secondaryShimmer.isVisible = state !is TariffsState.Hide
    }

    /**
     * Both times are formatted with the injected TimeFormatter. The reported price is
     * discountPrice when isDiscountEnabled is true and totalPrice otherwise.
     */
    private fun trackTariffImpression(deliveryInformation: DeliveryInformation) {
        with(deliveryInformation) {
            analyticsSender.send(
                EstimatedDataShowedEvent(
                    deliveryTime = deliveryTimeHelper.formatTime(deliveryTime),
                    pickupTime = deliveryTimeHelper.formatTime(pickupTime),
                    estimatedPrice = if (isDiscountEnabled) discountPrice else totalPrice
                )
            )
        }
    }

    /**
     * Any earlier dialog is dismissed first, so at most one error dialog is shown. The dialog
     * cannot be cancelled, so the user must pick retry, which runs the given action, or close,
     * which leaves through navigateUp. The exception is recorded with screen metadata before the
     * dialog appears.
     */
    private fun showErrorDialog(error: Throwable, retryAction: () -> Unit) {
        dialog?.dismiss()
        val errorDialog = AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.errorTitle))
            .setMessage(getString(R.string.errorMessage))
            .setPositiveButton(getString(R.string.retry)) { dialogInterface, _ ->
                dialogInterface.dismiss()
                retryAction()
            }
            .setNegativeButton(getString(R.string.close)) { dialogInterface, _ ->
                dialogInterface.dismiss()
                navigateUp()
            }
            .setCancelable(false)
            .create()
        FirebaseCrashlytics.getInstance().recordException(
            DebugException(
                error,
                mapOf("debug_message" to "Show error dialog", "screen" to "SelectAddressesFragment")
            )
        )
        errorDialog.show()
        dialog = errorDialog
    }

    /**
     * These keys must match the ones the sending screens use when they set their results;
     * CURRENT_ADDRESS_TYPE is local to this fragment's saved state.
     */
    private companion object {
        const val CURRENT_ADDRESS_TYPE = "current_address_type"
        const val SELECT_DELIVERY_ADDRESS_REQUEST_KEY = "select_delivery_address_request_key"
        const val DELIVERY_ADDRESS_KEY = "delivery_address_key"
        const val SELECT_LOCATION_REQUEST_KEY = "select_location_result_address"
        const val SELECT_LOCATION_RESULT_ADDRESS = "key_select_location_result_address"
        const val SNOOSEND_SCHEDULE_SCREEN_RESULT = "snoosend_schedule_screen_result"
        const val SNOOSEND_SELECTED_TIME_SLOT_RESULT = "snoosend_selected_time_slot_result"
        const val SNOOSEND_DELIVERY_DETAIL_SCREEN_RESULT = "snoosend_delivery_detail_screen_result"
        const val SNOOSEND_SCHEDULED_AT_TIME_RESULT = "snoosend_scheduled_at_time_result"
        const val DELIVERY_VOUCHER_REQUEST_KEY = "delivery_voucher_request_key"
        const val VOUCHER_KEY = "voucher_key"
    }
}
