/*
 * Shows the user's saved delivery addresses in a bottom sheet and lets them pick, edit or add one,
 * with subclasses supplying injection and the edit and current-location actions. After the view is
 * created, the sheet observes the view model's address state, and each successful load rebuilds
 * the list with an add-address row at the top. Picking an address may first ask a group-order
 * admin to confirm. It then stores the address in the user store, posts a fragment result, closes
 * the sheet and either runs zone detection or sends a location analytics event.
 */
package com.calleria.locationAdd.presentation.dialog

import app.carousel.AdapterItem
import app.carousel.ItemListAdapter
import android.app.Dialog
import android.content.res.ColorStateList
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import com.calleria.createIconDialogForFragment
import com.calleria.getAddressLabelRes
import com.calleria.getAddressLabelText
import com.calleria.locationAdd.R
import com.calleria.setBackgroundTint
import com.calleria.showToast
import com.calleria.store.Address
import com.calleria.store.UserStore
import com.calleria.utils.dpToPxInt
import com.calleria.utils.getColorFromResource
import com.calleria.utils.setOnSafeClickListener
import com.calleria.utils.unsafeLazy
import com.calleria.utils.viewModelFromProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.albevo.analytics.AnalyticsSender
import com.albevo.featuretoggle.FeatureManager
import com.albevo.featuretoggle.getFeature
import com.albevo.featuretoggle.isFeatureEnabled
import databinding.FragmentSelectDeliveryLocationV1Binding
import javax.inject.Provider
import analytics.events8.LocationAnalyticsEvent
import app.featureflags3.GroupOrderState
import app.featureflags3.ToggleState
import app.address.ui.AddAddressItem
import app.address.ui.AddressItem
import javax.inject.Inject
import app.result2.Result2
import shared.SharedLocationViewModel
import fragment.binding.viewBinding

/**
 * Subclasses must implement inject, onEditLocationClicked and onUseCurrentLocation, and may
 * override isCompact to switch to the compact styling.
 */
abstract class DeliveryLocationDialogV1 : BottomSheetDialogFragment() {

    @Inject
    lateinit var userStore: UserStore

    @Inject
    lateinit var analyticsSender: AnalyticsSender

    @Inject
    lateinit var featureManager: FeatureManager

    @Inject
    lateinit var viewModelProvider: Provider<DeliveryLocationViewModel>

    protected val sharedViewModel: SharedLocationViewModel by activityViewModels()

    /**
     * This is set in onViewCreated from the parent fragment and stays null when there is no
     * parent, in which case saveSelectedAddress dismisses the sheet instead of popping.
     */
    protected var navController: NavController? = null
        private set
    /**
     * This is set to true only by saveSelectedAddress and is read through isResultDelivered.
     */
    protected var addressSaved = false
        private set
    /**
     * This backs the default isCompact, so without an override the sheet uses the regular styling.
     */
    private var compactMode = false

    private val viewModel: DeliveryLocationViewModel by viewModelFromProvider { viewModelProvider.get() }

    private val binding by viewBinding(FragmentSelectDeliveryLocationV1Binding::bind)
    private val adapter: ItemListAdapter = ItemListAdapter()

    /**
     * This reads the GroupOrderState feature once, on the first address save, and picks view-model
     * zone detection over direct analytics tracking.
     */
    private val isGeofencingEnabled: Boolean by unsafeLazy {
        featureManager.getFeature<GroupOrderState>().isEnabled()
    }

    abstract fun inject()
    abstract fun onEditLocationClicked(address: Address)
    abstract fun onUseCurrentLocation()

    open fun isCompact(): Boolean = compactMode

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the injected fields are filled before any later
        // lifecycle step or lazy property reads them.
        inject()
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DeliveryLocationDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.attributes?.windowAnimations = R.style.DeliveryLocationDialogAnimation
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_select_delivery_location_v1, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The NavController belongs to the parent fragment, so popping it removes the parent's
        // destination.
        navController = parentFragment?.findNavController()

        setupViews()
        initObservers()
    }

    private fun setupViews() {
        // Compact mode recolors the root, titles, header texts, icon and divider. Background and
        // divider take resource ids, while the text and icon colors are resolved first.
        if (isCompact()) {
            val backgroundColor = R.color.card_surface
            val primaryTextColor = getColorFromResource(R.color.text_primary)
            val secondaryTextColor = getColorFromResource(R.color.text_secondary)
            val iconTintColor = getColorFromResource(R.color.brand_primary)
            val dividerColor = R.color.divider_subtle

            binding.root.setBackgroundTint(backgroundColor)

            binding.titleText.setTextColor(primaryTextColor)

            binding.headerContainer.titleText.setTextColor(primaryTextColor)
            binding.headerContainer.countText.setTextColor(secondaryTextColor)
            binding.headerContainer.apartment.setTextColor(secondaryTextColor)
            binding.headerContainer.addressIcon.imageTintList = ColorStateList.valueOf(iconTintColor)

            binding.countText.setTextColor(primaryTextColor)

            binding.currentAddressDivider.setBackgroundTint(dividerColor)
        }

        with(binding.itemsList) {
            adapter = this@DeliveryLocationDialogV1.adapter

            val itemDecoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
            val drawable = ResourcesCompat.getDrawable(resources,
                if (isCompact()) R.drawable.divider_compact else R.drawable.divider_default,
                null
            )
            // The divider is inset 56dp on the left and 16dp on the right, and the sides are
            // swapped for Arabic so the larger gap stays on the reading-start side. If the
            // drawable is null, the decoration keeps its default divider.
            drawable?.apply {
                val insetLeft = dpToPxInt(56)
                val insetRight = dpToPxInt(16)

                itemDecoration.setDrawable(if (userStore.isArabic()) InsetDrawable(this, insetRight, 0, insetLeft, 0) else InsetDrawable(this, insetLeft, 0, insetRight, 0))
            }
            addItemDecoration(itemDecoration)
        }

        // Tapping the current-address header posts an empty result under its own key and closes
        // the sheet, leaving the action to the result listener.
        binding.currentAddressGroup.setOnSafeClickListener {
            setFragmentResult("location_dialog_current_address", bundleOf())
            dismiss()
        }
    }

    private fun initObservers() {
        // Loading shows the progress bar, Success and Failure hide it, and any other state is
        // ignored.
        fun handleState(state: Result2<List<Address>>) {

            if(state is Result2.Loading)
                binding.progressBar.isVisible = true

            if(state is Result2.Success<*>) {
                val list = (state as Result2.Success<List<Address>>).data.toMutableList()
                binding.progressBar.isVisible = false
                // The stored delivery address is moved into the header only when more than one
                // address loaded and it has non-empty otherDetails. For example, 3 addresses with
                // a matching stored one give a header plus 2 rows. The removal relies on equality,
                // so a non-matching stored address still fills the header while all rows stay.
                if (state.data.size > 1) {
                    userStore.deliveryAddress?.let {
                        if (!it.otherDetails.isNullOrEmpty()) {
                            list.remove(it)
                            showCurrentAddress(it)
                        }
                    }
                }
                updateSavedAddresses(list)
            }

            if(state is Result2.Failure) {
                // A null or empty failure message falls back to the generic error text.
                val errorMessage = state.message ?: ""
                binding.progressBar.isVisible = false
                showToast(errorMessage.ifEmpty {
                    getString(R.string.generic_error)
                })
            }

        }
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
        // binding is not touched afterwards.
        viewModel.addressesState.observe(viewLifecycleOwner, Observer(::handleState))
    }

    private fun showCurrentAddress(address: Address) {
        binding.currentAddressGroup.isVisible = true
        binding.headerContainer.addressIcon.setImageResource(address.getAddressLabelRes(requireContext()))
        binding.headerContainer.titleText.text = address.getAddressLabelText(requireContext())
        binding.headerContainer.countText.text = address.address
        val details = address.detailsLine
        val editLocation = binding.headerContainer.emptyState
        // The apartment line is hidden when the address has no details text.
        binding.headerContainer.apartment.isVisible = details.isNotEmpty()
        binding.headerContainer.apartment.text = details
        editLocation.setOnClickListener {
            onEditLocationClicked(address)
        }
    }

    /**
     * The add-address row always comes first, followed by one row per address in the given order,
     * so 2 addresses give 3 items. The whole adapter list is replaced on each call.
     */
    private fun updateSavedAddresses(addresses: List<Address>) {
        val itemList = mutableListOf<AdapterItem>()
        itemList.add(
            AddAddressItem(
                addAddressClickListener = { onUseCurrentLocation() }
            )
        )
        addresses.forEach { address ->
            itemList.add(
                AddressItem(
                    data = address,
                    highlighted = isCompact(),
                    selectAddressClickListener = ::onSelectAddress,
                    editAddressClickListener = ::onEditLocationClicked
                )
            )
        }
        adapter.replaceItems(itemList)
    }

    private fun onSelectAddress(address: Address) {
        // A group order admin has to confirm before the address is changed
        if (featureManager.isFeatureEnabled<ToggleState>()) {
            // A null groupOrderInfo counts as not admin, so the address is saved straight away.
            if (userStore.groupOrderInfo?.isAdmin == true) {
                showDeleteGroupOrderDialog(address)
                return
            }
        }
        saveSelectedAddress(address)
    }

    private fun saveSelectedAddress(address: Address) {
        // The address is stored and flagged before the result is posted, so a listener reacting to
        // the result can read it from the store.
        userStore.deliveryAddress = address
        this.addressSaved = true

        setFragmentResult(
            requestKey = "location_dialog_action",
            result = bundleOf(
                "location_dialog_saved_address" to true
            )
        )

        // popBackStack returns a non-null Boolean, so dismiss runs only when navController is
        // null.
        this.navController?.popBackStack() ?: dismiss()

        // Zone detection is delegated to the view model, while the other branch sends the location
        // event directly.
        if (isGeofencingEnabled) {
            viewModel.detectZoneAndSendEvent(address)
        } else {
            trackAddressSelected(address)
        }
    }

    private fun trackAddressSelected(address: Address) {
        // The event carries the latitude, longitude and address text, with null passed as the
        // fourth argument.
        analyticsSender.trackEvent(
            LocationAnalyticsEvent(
                address.location.latitude,
                address.location.longitude,
                address.address,
                null
            )
        )
    }

    private fun showDeleteGroupOrderDialog(address: Address) {
        // Confirming runs onDeleteConfirmed. Cancelling only closes this confirmation dialog and
        // leaves the delivery address unchanged.
        val dialog = createIconDialogForFragment(
            iconId = R.drawable.ic_group_order_alert,
            title = getString(R.string.group_order_delete_title),
            message = getString(R.string.group_order_delete_message),
            yesText = getString(R.string.group_order_delete_confirm),
            noText = getString(R.string.group_order_delete_cancel),
            function1 = { it -> onDeleteConfirmed(address, it)},
            function2 = { it -> it.dismiss() }
        )
        dialog.show()
    }

    private fun onDeleteConfirmed(address: Address, dialog: Dialog) {
        // The cart refresh is requested before the new address is saved, and the confirmation
        // dialog is closed last.
        viewModel.refreshCart()
        this.saveSelectedAddress(address)
        dialog.dismiss()
    }

    /**
     * A user counts as a guest whenever the user store reports no login.
     */
    fun isGuestUser(): Boolean = !userStore.isLoggedIn()

    /** True once the dialog posted its address-saved result. */
    fun isResultDelivered(): Boolean = addressSaved

    /**
     * A reload pushes new states into addressesState, which the observer set up in initObservers
     * renders.
     */
    fun refreshAddresses() {
        viewModel.loadSavedAddresses()
    }

    companion object
}
