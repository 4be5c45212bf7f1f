/*
 * Runs a bottom sheet where the user picks how and when an order from navArgs.merchant is
 * received, then hands that choice back to the caller as a fragment result. onCreate injects
 * dependencies, starts the view model and restores any choice stored in DeliveryOptionPreferences.
 * onViewCreated binds the receiving options view and listens for wheel picker results, location
 * dialog results, merchant updates and view model events. The selection is held in selectedDate,
 * selectedTime, addressSelected and the view model's delivery type, and it is stored before
 * leaving for address selection so it can be restored when the sheet is created again. Confirming
 * posts "delivery_option_result" and clears preferences, while dismissing without confirming posts
 * "delivery_option_dismissed_result".
 */
package com.calleria.merchantPage.presentation.deliveryOption

import android.content.DialogInterface
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.calleria.core.merchant.entity.Merchant
import com.calleria.isRtl
import com.calleria.merchantPage.R
import com.calleria.merchantPage.databinding.FragmentCommerceDeliveryOptionsFlowBinding
import com.calleria.merchantPage.presentation.MerchantPageActivity
import com.calleria.merchantPage.presentation.deliveryOption.model.CommerceDeliveryOptionResult
import com.calleria.store.UserStore
import com.calleria.ui.base.BaseBottomSheetDialog
import com.calleria.utils.NavigationUtils
import com.calleria.utils.collectWithLifecycle
import com.calleria.utils.lazyNone
import com.calleria.utils.model.LatitudeLongitude
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.DeliveryType
import com.obnerel.albevo.location_check.BaseLocationCheckActivity
import com.albevo.map.openInMapsAppOptionalLabel
import merchant2.MerchantDelivery
import app.user.di.UserStoreHolder
import java.time.LocalDate
import java.time.LocalTime
import javax.inject.Inject
import javax.inject.Provider
import app.result2.Result2
import fragment.binding.viewBinding

class CommerceDeliveryOptionBottomSheet : BaseBottomSheetDialog() {

    private val binding by viewBinding(FragmentCommerceDeliveryOptionsFlowBinding::bind)

    /**
     * The factory below hands out this provider's instance, and viewModels calls the factory only
     * when its store has no instance yet, so every later access reuses the first one.
     */
    @Inject lateinit var viewModelProvider: Provider<CommerceDeliveryOptionViewModel>

    @Inject lateinit var userStore: UserStore
    @Inject lateinit var preferences: DeliveryOptionPreferences

    private val navArgs: CommerceDeliveryOptionBottomSheetArgs by navArgs()

    /**
     * Only the error dialog callback in handleNavigationEvent reads userStore through this holder.
     */
    private val locationHelper by lazyNone { createLocationHelper() }

    private fun createLocationHelper() = UserStoreHolder(userStore)

    private val viewModel: CommerceDeliveryOptionViewModel by viewModels(
        factoryProducer = {
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return viewModelProvider.get() as T
                }
            }
        }
    )

    /**
     * These hold the scheduled date and time, where null means no schedule, and they go into every
     * result that buildResult makes.
     */
    private var selectedDate: LocalDate? = null
    private var selectedTime: LocalTime? = null
    /**
     * Sent as the asap flag of the confirmed result. It is set when the location dialog returns an
     * address, or restored from the asap value of a saved result.
     */
    private var addressSelected = false
    /**
     * Set by sendResult so that onDismiss does not also post the dismissed result after a
     * confirmation.
     */
    private var resultSent = false

    override fun onCreate(savedInstanceState: Bundle?) {
        (activity as MerchantPageActivity).component.injectDeliveryOption(this)
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.BottomSheetDialogTheme)
        viewModel.setParamsAndRefresh(
            MerchantDelivery(navArgs.merchant,navArgs.deliveryType),
            preferences.isLocationUpdated
        )
        // The delivery type restored here can later be replaced by navArgs.deliveryType in
        // renderDeliveryOptions.
        restoreSavedSelection()
    }

    private fun syncSelectedDateTime() {
        // Once the wheel picker has set isTimeChosen, the stored fields win over the navigation
        // arguments. For example, if isTimeChosen is false and navArgs carries a date but no time,
        // nothing is shown and the restored fields stay as they are.
        val (date, time) = if (preferences.isTimeChosen) {
            selectedDate to selectedTime
        } else {
            navArgs.localDate to navArgs.localTime
        }

        if (date != null && time != null) {
            binding.receivingOptionsView.run { setScheduledOrder(true); setDeliveryTime(date, time) }
            selectedDate = date
            selectedTime = time
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_commerce_delivery_options_flow, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        renderDeliveryOptions()
        updateButtonText(navArgs.merchant)
        observeCallbacks()

        binding.confirmButton.setOnClickListener {
            confirmAndDismiss()
        }
    }

    private fun updateButtonText(merchant: Merchant) {
        // The title gets the takeaway string whenever the merchant offers takeaway, and the plain
        // delivery options string otherwise.
        val savedBtnTxt = getText(if (merchant.isAvailableForTakeaway) R.string.delivery_options_takeaway_title else R.string.delivery_options_title)
        binding.titleText.text = savedBtnTxt
    }

    private fun restoreSavedSelection() {
        // A saved result exists only if saveSelection ran before a trip to address selection. Its
        // asap value was always written as true, so addressSelected comes back true.
        preferences.result.let { saved ->
            saved.deliveryType?.let(viewModel::updateDeliveryType)
            selectedDate = saved.date
            selectedTime = saved.time
            addressSelected = saved.asap
        }
    }

    private fun sendResult() {
        setFragmentResult(
            "delivery_option_result",
            bundleOf("delivery_option_result" to buildResult(addressSelected))
        )
        resultSent = true
        // Preferences are cleared so that a later opening of the sheet does not restore a choice
        // that has already been confirmed.
        preferences.clearPreferences()
    }

    private fun confirmAndDismiss() {
        sendResult()
        viewModel.trackDeliveryOptionSaved()
        dismiss()
    }

    private fun confirmDeliveryOption() {
        // With no saved addresses, the selection is stored first, because address selection leaves
        // this sheet and it must be restored on return.
        if (userStore.savedAddressListIsEmpty) {
            saveSelection()
            navigateToAddressSelection()
        } else {
            navigateToDeliveryAddress()
        }
    }

    private fun navigateToAddressSelection() {
        val action = DeliveryOptionFragmentDirections.actionWithoutArgs()
        NavigationUtils.navigate(findNavController(), action)
    }

    private fun navigateToDeliveryAddress() {
        val currentAddress = userStore.deliveryAddress
        val action = DeliveryOptionFragmentDirections.actionToDeliveryLocation(currentAddress)
        NavigationUtils.navigate(findNavController(), action)
    }

    private fun saveSelection() {
        // The result is stored with asap set to true, so that restoreSavedSelection marks the
        // address as chosen.
        val result = buildResult(asap = true)
        preferences.saveResult(result)
    }

    private fun buildResult(asap: Boolean): CommerceDeliveryOptionResult =
        CommerceDeliveryOptionResult(
            viewModel.deliveryType, selectedDate, selectedTime, asap,
        )

    private fun handleNavigationEvent(event: DeliveryOptionEvent) {
        when (event) {
            is DeliveryOptionEvent.ShowError -> {
                val message = event.message

                (requireActivity() as? BaseLocationCheckActivity)?.showDialog(
                    message
                ) {
                    if (locationHelper.userStore.savedAddressListIsEmpty) {
                        saveSelection()
                        navigateToAddressSelection()
                    } else {
                        navigateToDeliveryAddress()
                    }
                }
            }
        }
    }

    private fun handleDateTimeResult(bundle: Bundle) {
        // From API 33 the typed getSerializable overload is used. Older versions fall back to the
        // untyped call with a safe cast, so a value of the wrong type becomes null.
        val date = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getSerializable("selected_date", LocalDate::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getSerializable("selected_date") as? LocalDate
        }
        val time = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getSerializable("selected_time", LocalTime::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getSerializable("selected_time") as? LocalTime
        }

        // Nothing changes unless the bundle holds both values, even when "now" is selected.
        if (date != null && time != null) {
            // Choosing "now" switches to DELIVERY and drops the schedule. Any other choice
            // switches to SCHEDULED with the picked date and time.
            if (bundle.getBoolean("key_is_now_selected")) {
                viewModel.updateDeliveryType(DeliveryType.DELIVERY)
                selectedDate = null
                selectedTime = null
                binding.receivingOptionsView.resetDeliverySchedule()
            } else {
                viewModel.updateDeliveryType(DeliveryType.SCHEDULED)
                selectedDate = date
                selectedTime = time
                binding.receivingOptionsView.run { setScheduledOrder(true); setDeliveryTime(date, time) }
            }

            // This flag stops the merchant observer from wiping the selection and makes
            // syncSelectedDateTime prefer the stored fields.
            preferences.isTimeChosen = true
        }
    }

    private fun observeCallbacks() {
        setFragmentResultListener("wheel_picker_action") { _, bundle ->
            handleDateTimeResult(bundle)
        }

        setFragmentResultListener("location_dialog_action") { _, _ ->
            val address = userStore.deliveryAddress ?: return@setFragmentResultListener
            binding.receivingOptionsView.setDeliveryAddress(address)
            // The merchant data is refreshed because the new address can change what the merchant
            // offers. The observer below then rebinds the view.
            viewModel.updateMerchantData()
            addressSelected = true
        }

        viewModel.merchantLiveData.observe(viewLifecycleOwner) { merchantData ->
            val address = userStore.deliveryAddress

            // A fresh merchant rebinds the view and clears the schedule only while the user has
            // not picked a time. After a pick, merchant updates leave the view as it is.
            if (merchantData is Result2.Success && address != null && !preferences.isTimeChosen) {
                selectedTime = null
                selectedDate = null
                val currentMerchant = merchantData.data.merchant
                updateButtonText(currentMerchant)
                binding.receivingOptionsView.bindDeliveryDetails(
                    currentAddress = address,
                    merchant = currentMerchant,
                    shouldDisplayToggle = currentMerchant.isAvailableForDeliveryNow
                )
            }
        }

        // Events are collected only while the lifecycle allows it. Each event goes to
        // handleNavigationEvent.
        viewModel.eventFlow.collectWithLifecycle(lifecycle) { event ->
            handleNavigationEvent(event)
        }
    }

    private fun renderDeliveryOptions(): Unit = with(binding) {
        with(receivingOptionsView) {
            val merchant: Merchant = navArgs.merchant

            // Without a delivery address the method returns here. In that case no markers, click
            // listeners, date sync or default tab are set up.
            val address = userStore.deliveryAddress ?: return

            bindMerchant(
                merchant = merchant,
                currentAddress = address,
                isArabic = binding.root.isRtl,
                lifecycle = lifecycle, viewModel::updateDeliveryType,
            )

            // Location only carries the merchant coordinates for showMarker.
            val latLng = Location("").apply {
                latitude = merchant.lat
                longitude = merchant.lng
            }
            showMarker(merchant.name, latLng, R.drawable.ic_merchant_marker)

            // The user marker is drawn only when the caller passed a location, and it has no
            // label.
            navArgs.userLocation?.let { loc ->
                showMarker("", loc, R.drawable.ic_user_location_marker)
            }

            setMapClickListener {
                requireContext().openInMapsAppOptionalLabel(
                    location =
                        LatitudeLongitude(
                            merchant.lat,
                            merchant.lng,
                        ),
                    withLabel = viewModel.isTaldeTecImprovementsEnabled,
                    merchant.name,
                )
            }

            setDeliveryAddressClickListener {
                confirmDeliveryOption()
            }

            setDeliveryETAClickListener {
                val action = DeliveryOptionFragmentDirections.actionToWheelPicker(
                    merchantId = merchant.id,
                    selectedDate = selectedDate,
                    selectedTime = selectedTime,
                    isAvailableForDeliveryNow = merchant.isAvailableForDeliveryNow,
                    minEta = merchant.minEta
                )
                NavigationUtils.navigate(findNavController(), action)

                // After navigating, the same handler is registered again under
                // "wheel_picker_action", so the picker's result reaches handleDateTimeResult.
                setFragmentResultListener("wheel_picker_action") { _, bundle ->
                    handleDateTimeResult(bundle)
                }
            }

            setDeliveryInfoClickListener {
                val action = DeliveryOptionFragmentDirections.actionToDeliveryInfo(
                    merchant.courierType,
                    merchant.name,
                )

                NavigationUtils.navigate(findNavController(), action)
            }

            // This runs after the view is bound, so a restored or passed schedule is drawn over
            // the default state.
            syncSelectedDateTime()

            // check if we have delivery option selected
            val deliveryType = navArgs.deliveryType

            // The tab and type from the navigation arguments apply only when the view model
            // reports delivery support. When they apply, they override the type restored in
            // onCreate.
            if (viewModel.isDeliverySupported && deliveryType != null) {
                setDefaultSelectedTab(deliveryType)
                viewModel.updateDeliveryType(deliveryType)
            }
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Cancelling throws away any stored selection, so the next opening starts from the
        // navigation arguments.
        preferences.clearPreferences()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The caller gets exactly one result per closing: the confirmed option, or this empty
        // dismissed bundle.
        if (!resultSent) {
            setFragmentResult("delivery_option_dismissed_result", bundleOf())
        }
        super.onDismiss(dialog)
    }

    companion object
}
