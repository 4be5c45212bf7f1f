/*
 * Drives the form for confirming or editing a delivery address: it prefills fields from a
 * passed-in address, a fetched address detail and the shared activity-scoped address, and pushes
 * every edit into ConfirmLocationViewModel. Text watchers, a phone mask, radio buttons and
 * contact-option toggles each forward input to view model setters, while LiveData observers feed
 * save, delete, fetch and validation results back into the views. The location type chosen in a
 * popup flows through the view model back to applyLocationType, which swaps the visible section.
 * Dagger injection must run in onCreate before any view model access, and observers are attached
 * before the address id is pushed. After a save or delete, navigateAfterSave leaves the screen and
 * clears the shared address.
 */
package com.calleria.locationAdd.presentation.confirmLocation

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import fragment.binding.viewBinding
import com.calleria.createDialog
import com.calleria.createPlainDialogForFragment
import com.calleria.setStatusBarColor
import com.calleria.showToast
import com.calleria.locationAdd.R
import com.calleria.locationAdd.di.DaggerLocationAddComponent
import com.calleria.locationAdd.di.LocationAddScreenDependencies
import com.calleria.locationAdd.domain.model.ConfirmResult
import com.calleria.locationAdd.domain.model.WhereShouldBring
import com.calleria.store.Address
import com.calleria.store.UserStore
import com.calleria.ui.base.BaseFragment
import com.calleria.utils.clicks
import com.calleria.utils.closeKeyboard
import com.calleria.utils.dp
import com.calleria.utils.findComponentDependencies
import com.calleria.utils.formatPhoneNumber
import com.calleria.utils.formatPhoneWithCountryCode
import com.calleria.utils.hideKeyboard
import com.calleria.utils.lazyNone
import com.calleria.utils.navigateSafe
import com.calleria.utils.phoneMaskFormat
import com.calleria.utils.showError
import com.calleria.utils.model.LatitudeLongitude
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress
import com.albevo.analytics.AnalyticsSender
import com.albevo.featuretoggle.FeatureManager
import databinding.FragmentConfirmLocationV2Binding
import app.address.model.AddressDetails
import domain.entity.AddressDetailLabel
import domain.entity.LocationType
import domain.entity.PreferredContactMethod
import app.featureflags3.AddressFormsPhoneNumberLengthRange
import app.featureflags3.SelectAddressAfterLoginState
import javax.inject.Provider
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import app.inject.store.LaunchConfig
import corelocation.CoreLocationDependencies
import com.redmadrobot.inputmask.MaskedTextChangedListener
import app.result2.Result2

class ConfirmLocationFragmentV1 : BaseFragment(R.layout.fragment_confirm_location_v2) {
    @Inject
    lateinit var viewModelProvider: Provider<ConfirmLocationViewModel>

    @Inject
    lateinit var userStore: UserStore

    @Inject
    lateinit var analytics: AnalyticsSender

    @Inject
    lateinit var featureManager: FeatureManager

    override var loading: Boolean = false

    private val bindingV1 by viewBinding(FragmentConfirmLocationV2Binding::bind)

    /**
     * Every create call returns a fresh instance from the injected provider, cast unchecked to T;
     * only ConfirmLocationViewModel is ever requested here, and viewModelProvider must already be
     * injected when this is first read.
     */
    private val viewModel: ConfirmLocationViewModel by viewModels {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                viewModelProvider.get() as T
        }
    }

    /**
     * Activity-scoped, so the address it holds outlives this fragment and is shared with other
     * screens of the same activity.
     */
    private val sharedViewModel: ConfirmLocationViewModel2 by activityViewModels()
    private val launchConfig: LaunchConfig by activityViewModels()

    /**
     * Read from the navigation arguments on first access; null means a new address is being added
     * rather than an existing one edited.
     */
    private val currentAddress: Address? by lazy { argsAddress() }
    private val addressFormsPhoneNumberConfigFeature: AddressFormsPhoneNumberLengthRange by lazy { addressFormsPhoneNumberConfig() }
    private val isSelectAddressAfterLogin: Boolean by lazyNone {
        selectAddressAfterLoginEnabled()
    }

    private val loadingDialog: Dialog by lazyNone {
        createDialog()
    }

    private var location: LatitudeLongitude? = null

    private fun argsAddress(): Address? =
        ConfirmLocationFragmentV1Args.fromBundle(requireArguments()).address

    /**
     * Blocks the calling thread until the feature manager returns the config; the lazy delegate
     * above then caches the result, so this runs once.
     */
    private fun addressFormsPhoneNumberConfig(): AddressFormsPhoneNumberLengthRange {
        return runBlocking {
            featureManager.getFeature(
                AddressFormsPhoneNumberLengthRange::class.java
            )
        }
    }

    /**
     * Same blocking fetch as above, reduced to the feature's enabled flag and cached by lazyNone.
     */
    private fun selectAddressAfterLoginEnabled(): Boolean {
        val state = runBlocking {
            featureManager.getFeature(SelectAddressAfterLoginState::class.java)
        }
        return state.isEnabled()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so every @Inject field, including the provider used
        // by the viewModels factory, is set before the rest of the lifecycle can touch viewModel.
        DaggerLocationAddComponent
            .factory()
            .create(
                findComponentDependencies()[LocationAddScreenDependencies::class.java] as LocationAddScreenDependencies,
                findComponentDependencies()[CoreLocationDependencies::class.java] as CoreLocationDependencies,
            )
            .injectConfirmLocation(this)

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_confirm_location_v2, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setStatusBarColor(R.color.status_bar)
        setupViews()
        observeViewModel()

        // Observers are already attached at this point, so anything the view model emits in
        // response to the id and coordinates reaches the handlers.
        currentAddress?.let { address ->
            viewModel.setAddressId(address.id)
            viewModel.setCoordinates(address.location.latitude, address.location.longitude)
        }
        // The two contact options act as a pair: each callback updates the view model and flips
        // the other option's selection.
        bindingV1.phoneCallOption.setClickListener { selected -> onPhoneCallChanged(selected) }
        bindingV1.whatsappOption.setClickListener { selected ->
            onWhatsappChanged(selected)
        }
        bindingV1.layoutAddress.clicks {
            navigateToMap()
        }
        bindingV1.phoneCallOption.isEnabled = true
        bindingV1.backBtn.setOnClickListener { onBackClick() }
    }

    /**
     * Five observers are bound to the view lifecycle, so they detach when the view is destroyed
     * and re-attach on the next onViewCreated.
     */
    private fun observeViewModel() = with(viewModel) {
        saveAddressResult.observe(viewLifecycleOwner, ::handleSaveState)
        locationType.observe(viewLifecycleOwner) { applyLocationType(it) }
        deleteAddressResult.observe(viewLifecycleOwner, ::handleDeleteState)
        validationErrors.observe(viewLifecycleOwner) { onValidationErrors(it) }
        addressByIdResult.observe(viewLifecycleOwner, ::handleAddressIdState)
        sharedViewModel.addressLiveData.observe(viewLifecycleOwner) { applyAddress(it) }
    }

    /**
     * Success and Failure both close the blocking dialog opened on Loading; a failure with a null
     * message shows an empty toast.
     */
    private fun handleSaveState(result: Result2<AddressDetails>) {
        when {
            result is Result2.Success -> {
                val isNewAddress = result.data
                loadingDialog.dismiss()
                navigateAfterSave()
            }

            result is Result2.Loading -> loadingDialog.show()
            result is Result2.Failure -> {
                loadingDialog.dismiss()
                showToast(result.message ?: "")
            }
        }
    }

    private fun applyLocationType(type: LocationType) = with(bindingV1) {
        dropDownAddressLabel.setAddressLabel(type)
        updateAddressLabel(type)
        showSectionsFor(type)
    }

    /**
     * Unlike saving, deleting shows progress on the confirm button instead of the dialog; success
     * also hides the keyboard before leaving the screen.
     */
    private fun handleDeleteState(result: Result2<Any?>) = when (result) {
        is Result2.Failure -> {
            hideSaveLoading()
            result.message?.let { showToast(it) }
        }

        is Result2.Loading -> showProgress()
        is Result2.Success -> {
            hideSaveLoading()
            requireActivity().currentFocus?.hideKeyboard()
            navigateAfterSave()
        }
    }

    private fun onValidationErrors(errors: List<ConfirmResult>) {
        showValidationErrors(errors)
    }

    /**
     * A successful fetch with null data only clears the button progress and leaves the form as it
     * is.
     */
    private fun handleAddressIdState(result: Result2<AddressDetails?>) = when (result) {
        is Result2.Failure -> {
            hideSaveLoading()
            result.message?.let { showToast(it) }
        }

        is Result2.Loading -> showProgress()
        is Result2.Success -> {
            hideSaveLoading()
            result.data?.let { prefillFromDetail(it) }
        }
    }

    /**
     * Null addresses are ignored, including the null posted by navigateAfterSave; a non-null one
     * sets both the visible text and the landmark from the same address string.
     */
    private fun applyAddress(address: Address?) = with(bindingV1) {
        if (address != null) {
            addressText.setText(address.address)
            viewModel.setLandmark(address.address)
            viewModel.setCoordinates(address.location.latitude, address.location.longitude)
        }
    }

    private fun setupViews() = with(bindingV1) {

        (dropDownAddressLabel.layoutParams as ViewGroup.MarginLayoutParams).apply {
            topMargin = 12.dp
            dropDownAddressLabel.layoutParams = this
        }
        dropDownAddressLabel.setEndIconVisible(true)

        dropDownAddressLabel.setEndIcon(R.drawable.arrow_down)
        dropDownAddressLabel.clicks {
            addressLabelPopup().showAsDropDown(it)
            it.hideKeyboard()
        }

        // Each listed input layout gets one watcher: any edit clears that field's error and red
        // background, then the field id picks the view model setter. layoutPhone has no branch
        // below, so phone edits only clear the error; the phone value travels through the mask
        // listener instead.
        listOf(
            layoutPhone,
            layoutHouse.layoutBuildingNumber, layoutHouse.layoutDoorName,
            layoutOffice.layoutBuildingName, layoutOffice.layoutFloorNumber, layoutOffice.layoutOfficeNumber,
            layoutApartment.layoutBuildingName, layoutApartment.layoutEntranceNumber,
            layoutApartment.layoutFloor, layoutApartment.layoutApartment,
            layoutAddressLabel, layoutAddressDetails, layoutNote
        ).forEach { til ->
            til.editText?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    val inputId = til.editText?.id
                    til.showError(false)
                    til.editText?.setBackgroundResource(R.drawable.rectangle_rounded_corners_8dp_stroked)
                    // The trimmed text is used only for the note counter; setters receive the
                    // untrimmed field text, so a note of "ab  " counts 2 but is stored as "ab  ".
                    val text = s.toString().trim()
                    when (inputId) {
                        bindingV1.layoutHouse.fieldBuildingNumber.id -> viewModel.setBuildingNumber(bindingV1.layoutHouse.fieldBuildingNumber.text.toString())
                        bindingV1.layoutHouse.fieldDoorName.id -> viewModel.setNameOrNumberOnDoor(bindingV1.layoutHouse.fieldDoorName.text.toString())

                        bindingV1.layoutOffice.fieldBuildingName.id -> viewModel.setBuildingName(bindingV1.layoutOffice.fieldBuildingName.text.toString())
                        bindingV1.layoutApartment.fieldBuildingName.id -> viewModel.setBuildingName(bindingV1.layoutApartment.fieldBuildingName.text.toString())
                        bindingV1.layoutOffice.fieldFloorNumber.id -> viewModel.setOfficeFloorNumber(bindingV1.layoutOffice.fieldFloorNumber.text.toString())
                        bindingV1.layoutOffice.fieldOfficeNumber.id -> viewModel.setOfficeNumber(bindingV1.layoutOffice.fieldOfficeNumber.text.toString())

                        bindingV1.layoutApartment.fieldEntranceNumber.id -> viewModel.setEntranceNumber(bindingV1.layoutApartment.fieldEntranceNumber.text.toString())
                        bindingV1.layoutApartment.fieldFloor.id -> viewModel.setFloor(bindingV1.layoutApartment.fieldFloor.text.toString())
                        bindingV1.layoutApartment.fieldApartment.id -> viewModel.setApartment(bindingV1.layoutApartment.fieldApartment.text.toString())

                        bindingV1.fieldAddressLabel.id -> viewModel.setStreetAddress(bindingV1.fieldAddressLabel.text.toString())
                        bindingV1.fieldAddressDetails.id -> viewModel.setAddressDetail(bindingV1.fieldAddressDetails.text.toString())

                        bindingV1.fieldNote.id -> {
                            updateCounter(text.length)
                            viewModel.setDeliveryNote(bindingV1.fieldNote.text.toString())
                        }
                    }
                }
            })
        }

        // The two radios behave as a single choice: a checked radio is disabled so tapping it
        // again cannot uncheck it, and checking one unchecks the other and records the matching
        // WhereShouldBring.
        listOf(
            layoutOffice.radioOffice,
            layoutOffice.radioReception,
        ).forEach { radio ->
            radio.isEnabled = !radio.isChecked
            radio.setOnCheckedChangeListener { checked ->
                radio.isEnabled = !checked
                if (checked) {
                    if (layoutOffice.radioOffice.id == radio.id) {
                        layoutOffice.radioReception.setState(false)
                        viewModel.setWhereShouldBring(WhereShouldBring.OFFICE)
                    } else {
                        layoutOffice.radioOffice.setState(false)
                        viewModel.setWhereShouldBring(WhereShouldBring.RECEPTION)
                    }
                    // The office number field is visible only while the office radio is the
                    // checked one; choosing reception hides it.
                    layoutOffice.layoutOfficeNumber.visibility =
                        if (layoutOffice.radioOffice.id == radio.id) View.VISIBLE else View.GONE
                }
            }
        }

        // Tapping a container does nothing if its radio is already checked; otherwise it sets the
        // radio to checked, since the negation of false is true.
        layoutOffice.radioOfficeContainer.setOnClickListener {
            if (layoutOffice.radioOffice.isChecked) return@setOnClickListener
            layoutOffice.radioOffice.setState(!layoutOffice.radioOffice.isChecked)
        }

        layoutOffice.radioReceptionContainer.setOnClickListener {
            if (layoutOffice.radioReception.isChecked) return@setOnClickListener
            layoutOffice.radioReception.setState(!layoutOffice.radioReception.isChecked)
        }

        // The watcher fires only on later edits, so the counter is initialised here from whatever
        // text the note field already holds.
        val currentLength = fieldNote.text?.length ?: 0
        updateCounter(currentLength)

        deleteBtn.visibility = if (shouldShowDelete()) View.VISIBLE else View.GONE

        // The mask length comes from the feature's maxLength. Each change sends "+" followed by
        // the extracted digits, so extracted "5551234" becomes "+5551234" and an emptied field
        // becomes just "+".
        MaskedTextChangedListener.installOn(
            fieldPhone,
            phoneMaskFormat(phoneLength()),
            autocomplete = false,
            valueListener = object : MaskedTextChangedListener.ValueListener {
                override fun onTextChanged(
                    maskFilled: Boolean,
                    extractedValue: String,
                    formattedValue: String,
                    tailPlaceholder: String
                ) {
                    viewModel.setPhone("+${extractedValue}")
                }
            }
        )

        val address = currentAddress
        // A non-empty phone on the passed address wins; otherwise the user store phone is combined
        // with its country code, and if that is null too the field is set to null.
        val phone = if (address?.phone.isNullOrEmpty().not())
            address?.phone?.let { it.formatPhoneNumber() }
        else userStore.phone?.let { formatPhoneWithCountryCode(
            it,
            userStore.countryCode
        ) }

        // This runs after the mask is installed, so the prefilled number passes through the mask
        // and its value listener like a typed one.
        fieldPhone.setText(phone)
        // The fragment result is posted with an empty bundle on every tap, whatever the validation
        // outcome turns out to be.
        confirmBtn.clicks {
            viewModel.validateAddress()
            closeKeyboard()
            setFragmentResult(
                "confirm_location_action",
                bundleOf()
            )
        }

        deleteBtn.setOnClickListener {
            val title = getString(R.string.delete_address)
            val message = getString(R.string.delete_address_message)
            val cancelText = getString(R.string.address_forms_cancel)
            val deleteText = getString(R.string.delete)
            createDialog(
                title = title,
                message = message,
                negativeButtonText = cancelText,
                positiveButtonText = deleteText,
                onPositiveClick = ::confirmDelete,
                onNegativeClick = ::dismissDialog
            ).show()
        }
    }

    /**
     * Without an id on the passed address nothing is deleted and the dialog stays open.
     */
    private fun confirmDelete(it: Dialog) {
        currentAddress?.id?.let { id ->
            viewModel.deleteAddress(id)
            it.dismiss()
        }
    }

    private fun dismissDialog(it: Dialog) {
        it.dismiss()
    }

    /**
     * With the flag on, only a saved address with an id can be deleted; with it off, any passed
     * address shows the button even if its id is null.
     */
    private fun shouldShowDelete(): Boolean {
        return if (isSelectAddressAfterLogin) {
            currentAddress?.id != null
        } else {
            currentAddress != null
        }
    }

    /**
     * Three exits are tried in order: start the configured destination activity and finish, pop
     * back to a configured nav destination while keeping it on the stack, or finish with
     * RESULT_OK.
     */
    private fun navigateAfterSave() {
        if (launchConfig.destinationClass != null) {
            startActivity(Intent(requireContext(), launchConfig.destinationClass))
            requireActivity().finish()
        } else {
            val navId = launchConfig.popBackDestinationId()
            if (navId != null) {
                findNavController().popBackStack(navId.toInt(), false)
            } else {
                requireActivity().setResult(Activity.RESULT_OK)
                requireActivity().finish()
            }
        }
        // Clears the shared address once the screen is left; postValue delivers the null on the
        // main thread later, where applyAddress ignores it.
        sharedViewModel.addressLiveData.postValue(null)
    }

    /**
     * A new popup is built on each tap; the current type is supplied as a function, so it is read
     * when the popup needs it rather than when it is built.
     */
    private fun addressLabelPopup(): PopupWindow =
        AddressLabelPopupFactory.createAddressLabelPopup(
            context = requireContext(),
            onAddressLabelSelected = ::onLocationTypeSelected,
            selectedAddressLabelV1 = ::currentLocationType
        )

    /**
     * Only the view model is updated here; the locationType observer then calls applyLocationType
     * to update the label and sections.
     */
    private fun onLocationTypeSelected(it: LocationType) {
        viewModel.setLocationType(it)
    }

    /**
     * Falls back to HOUSE while the view model has no type yet.
     */
    private fun currentLocationType(): LocationType {
        return viewModel.locationType.value ?: LocationType.HOUSE
    }

    private fun labelText(type: LocationType): String = when (type) {
        LocationType.HOUSE -> getString(R.string.location_type_house)
        LocationType.APARTMENT_HOTEL -> getString(R.string.location_type_house)
        LocationType.OFFICE -> getString(R.string.location_type_office)
        LocationType.OTHERS -> getString(R.string.location_type_others)
    }

    /**
     * The value compared comes from viewModel.getPhone(), checked against the labels of every
     * LocationType entry. Setting the label text fires the field's watcher, which passes the label
     * to setStreetAddress.
     */
    private fun updateAddressLabel(type: LocationType) {
        val typed = viewModel.getPhone()
        val typeText = LocationType.entries.map { labelText(it) }
        val newLabel = labelText(type)
        // A custom label is kept; an empty one or a default type label is replaced by the new type's label
        val display = when {
            typed.isNullOrEmpty() -> newLabel
            typed in typeText -> newLabel
            else -> typed
        }
        bindingV1.fieldAddressLabel.setText(display)
        bindingV1.fieldAddressLabel.clearFocus()
    }

    /**
     * Opens the map in edit mode only when an address was passed in, using the location field as
     * the map's starting point.
     */
    private fun navigateToMap() {
        findNavController().navigateSafe(
            AddressNavigation.create(
                isEdit = currentAddress != null,
                defaultMapLocation = location,
            )
        )
    }

    private fun phoneLength(): Int {
        return addressFormsPhoneNumberConfigFeature.maxLength
    }

    /**
     * Shows the current length against the maxCharacters integer resource, for example 12 typed
     * characters formatted together with that maximum.
     */
    private fun updateCounter(length: Int) {
        val maxCharacters = resources.getInteger(R.integer.maxCharacters)
        bindingV1.noteCounter.text =
            String.format(getString(R.string.set_the_map_pin_x_y), length, maxCharacters)
    }

    /**
     * Each result variant marks exactly one fixed field with an error string and a red-stroked
     * background; these marks stay until the user edits that field and its watcher clears them.
     */
    private fun showValidationErrors(errors: List<ConfirmResult>) {
        errors.forEach { result ->
            when (result) {
                ConfirmResult.Cancelled.ByUser -> {
                    bindingV1.layoutHouse.layoutBuildingNumber.error = getString(R.string.failed_cancelled_by_user)
                    bindingV1.layoutHouse.fieldBuildingNumber.setBackgroundResource(R.drawable.rectangle_rounded_corners_8dp_stroked_red)
                }

                ConfirmResult.Cancelled.BySystem -> {
                    bindingV1.layoutHouse.layoutDoorName.error = getString(R.string.error_location_cancelled_by_system)
                    bindingV1.layoutHouse.fieldDoorName.setBackgroundResource(R.drawable.rectangle_rounded_corners_8dp_stroked_red)
                }

                ConfirmResult.Done -> {
                    bindingV1.layoutPhone.error = getString(R.string.phone_number_is_invalid)

                    bindingV1.fieldPhone.setBackgroundResource(R.drawable.rectangle_rounded_corners_8dp_stroked_red)
                }

                ConfirmResult.Failed.Unknown -> {
                    bindingV1.layoutApartment.layoutEntranceNumber.error = getString(R.string.failed_unknown)
                    bindingV1.layoutApartment.fieldEntranceNumber.setBackgroundResource(R.drawable.rectangle_rounded_corners_8dp_stroked_red)
                }

                ConfirmResult.Failed.Validation -> {
                    bindingV1.layoutApartment.layoutApartment.error = getString(R.string.failed_validation)
                    bindingV1.layoutApartment.fieldApartment.setBackgroundResource(R.drawable.rectangle_rounded_corners_8dp_stroked_red)
                }

                ConfirmResult.Failed.Timeout -> {
                    bindingV1.layoutApartment.layoutBuildingName.error = getString(R.string.failed_timeout);
                    bindingV1.layoutApartment.fieldBuildingName.setBackgroundResource(R.drawable.rectangle_rounded_corners_8dp_stroked_red)
                }

                ConfirmResult.Failed.NetworkError -> {
                    bindingV1.layoutApartment.layoutFloor.error = getString(R.string.failed_network_error)
                    bindingV1.layoutApartment.fieldFloor.setBackgroundResource(R.drawable.rectangle_rounded_corners_8dp_stroked_red)
                }

                ConfirmResult.Ready -> {
                    bindingV1.layoutAddressLabel.error = getString(R.string.location_is_invalid)
                    bindingV1.fieldAddressLabel.setBackgroundResource(R.drawable.rectangle_rounded_corners_8dp_stroked_red)
                }

                ConfirmResult.Retry.Infinite -> {
                    bindingV1.layoutOffice.layoutOfficeNumber.error = getString(R.string.retry_infinite)
                    bindingV1.layoutOffice.fieldOfficeNumber.setBackgroundResource(R.drawable.rectangle_rounded_corners_8dp_stroked_red)
                }

                ConfirmResult.Retry.Once -> {
                    bindingV1.layoutOffice.layoutBuildingName.error = getString(R.string.failed_timeout)

                    bindingV1.layoutOffice.fieldBuildingName.setBackgroundResource(R.drawable.rectangle_rounded_corners_8dp_stroked_red)
                }

                ConfirmResult.Retry.Twice -> {
                    bindingV1.layoutOffice.layoutFloorNumber.error = getString(R.string.retry_twice)
                    bindingV1.layoutOffice.fieldFloorNumber.setBackgroundResource(R.drawable.rectangle_rounded_corners_8dp_stroked_red)
                }

                ConfirmResult.Skipped.Silent -> {
                    bindingV1.layoutAddressDetails.error = getString(R.string.skipped_silent);

                    bindingV1.fieldAddressDetails.setBackgroundResource(R.drawable.rectangle_rounded_corners_8dp_stroked_red)
                }
            }
        }
    }

    /**
     * The button is disabled while the spinner shows so it cannot be pressed again;
     * hideSaveLoading re-enables it and restores the confirm_location text.
     */
    private fun showProgress() {
        bindingV1.confirmBtn.apply {
            isEnabled = false
            this.showProgress {
                progressRadiusPx = 16
                progressColorRes = R.color.white
            }
        }
    }

    private fun hideSaveLoading() {
        bindingV1.confirmBtn.apply {
            isEnabled = true
            this.hideProgress(R.string.confirm_location)
        }
    }

    /**
     * For each location type exactly one of the four sections (house, apartment, office, free-form
     * details) is visible and the other three are hidden.
     */
    private fun ConfirmLocationFragmentV1.showSectionsFor(type: LocationType) = with(bindingV1) {
        when (type) {
            LocationType.HOUSE -> {
                layoutHouse.root.visibility = View.VISIBLE
                layoutOffice.root.visibility = View.GONE
                layoutApartment.root.visibility = View.GONE
                layoutAddressDetails.visibility = View.GONE
            }

            LocationType.APARTMENT_HOTEL -> {
                layoutApartment.root.visibility = View.VISIBLE
                layoutOffice.root.visibility = View.GONE
                layoutHouse.root.visibility = View.GONE
                layoutAddressDetails.visibility = View.GONE
            }

            LocationType.OFFICE -> {
                layoutOffice.root.visibility = View.VISIBLE
                layoutHouse.root.visibility = View.GONE
                layoutApartment.root.visibility = View.GONE
                layoutAddressDetails.visibility = View.GONE
            }

            LocationType.OTHERS -> {
                layoutAddressDetails.visibility = View.VISIBLE
                layoutOffice.root.visibility = View.GONE
                layoutApartment.root.visibility = View.GONE
                layoutHouse.root.visibility = View.GONE
            }
        }
    }

    private fun createDialog(): Dialog {
        return createPlainDialogForFragment()
    }

    /**
     * A non-empty address name from the shared view model takes priority over the fetched detail's
     * address. Each setText below fires that field's watcher, so the prefilled values are also
     * pushed into the view model setters.
     */
    private fun prefillFromDetail(detail: AddressDetails) = with(bindingV1) {
        val name = sharedViewModel.addressLiveData.value?.address
        if (name.isNullOrEmpty()) {
            viewModel.setLandmark(detail.address ?: "")
            addressText.setText(detail.address ?: "")
        } else {
            viewModel.setLandmark(name)
            addressText.setText(name)
        }

        dropDownAddressLabel.setAddressLabel(detail.locationType)
        viewModel.setStreetAddress(detail.customAddressName)
        viewModel.setLocationType(detail.locationType)
        detail.addressDetails.forEach { fieldInfo ->
            when (fieldInfo.label) {
                AddressDetailLabel.BUILDING_NUMBER -> layoutHouse.fieldBuildingNumber.setText(fieldInfo.value)
                AddressDetailLabel.NAME_OR_NUMBER_ON_DOOR -> layoutHouse.fieldDoorName.setText(fieldInfo.value)
                // Building name is shared by the office and apartment sections, so the detail's
                // location type decides which field gets it; for HOUSE and OTHERS it is dropped.
                AddressDetailLabel.BUILDING_NAME -> {
                    if (detail.locationType == LocationType.OFFICE) {
                        layoutOffice.fieldBuildingName.setText(fieldInfo.value)
                    } else if (detail.locationType == LocationType.APARTMENT_HOTEL) {
                        layoutApartment.fieldBuildingName.setText(fieldInfo.value)
                    }
                }

                AddressDetailLabel.ENTRANCE_NUMBER -> layoutApartment.fieldEntranceNumber.setText(fieldInfo.value)
                AddressDetailLabel.FLOOR -> layoutApartment.fieldFloor.setText(fieldInfo.value)
                AddressDetailLabel.APARTMENT -> layoutApartment.fieldApartment.setText(fieldInfo.value)
                AddressDetailLabel.FLOOR_NUMBER -> layoutOffice.fieldFloorNumber.setText(fieldInfo.value)
                AddressDetailLabel.WHERE_SHOULD_WE_BRING_DELIVERY -> {
                    // The stored value is matched against each WhereShouldBring value; no match,
                    // or an entry other than OFFICE or RECEPTION, leaves the radios untouched.
                    WhereShouldBring.entries.find { it.value == fieldInfo.value }?.let {
                        when (it) {
                            WhereShouldBring.OFFICE -> {
                                layoutOffice.radioOffice.setState(true)
                            }

                            WhereShouldBring.RECEPTION -> {
                                layoutOffice.radioReception.setState(true)
                            }

                            else -> {}
                        }
                    }
                }

                AddressDetailLabel.ADDRESS_DETAILS -> {
                    fieldAddressDetails.setText(fieldInfo.value)
                }

                AddressDetailLabel.OFFICE_NUMBER -> {
                    layoutOffice.fieldOfficeNumber.setText(fieldInfo.value)
                }
            }
        }

        // Sets both toggles explicitly, so exactly one contact option shows as selected after
        // prefill.
        when (detail.preferredContactMethod) {
            PreferredContactMethod.PHONE_CALL -> {
                phoneCallOption.updateSelection(true)
                whatsappOption.updateSelection(false)
            }

            PreferredContactMethod.WHATSAPP -> {
                phoneCallOption.updateSelection(false)
                whatsappOption.updateSelection(true)
            }
        }

        // Setting the note also fires its watcher, which refreshes the counter and stores the note
        // in the view model.
        fieldNote.setText(detail.notes)
    }

    /**
     * The view model is updated only when this option becomes selected; deselecting it just flips
     * the WhatsApp option's selection.
     */
    private fun onPhoneCallChanged(selected: Boolean) {
        if (selected) viewModel.setPreferredContactMethod(PreferredContactMethod.PHONE_CALL)
        bindingV1.whatsappOption.updateSelection(!selected)
    }

    /**
     * Mirror of onPhoneCallChanged with the two options swapped.
     */
    private fun onWhatsappChanged(selected: Boolean) {
        if (selected) viewModel.setPreferredContactMethod(PreferredContactMethod.WHATSAPP)
        bindingV1.phoneCallOption.updateSelection(!selected)
    }

    /**
     * Delegates to the activity's back handling rather than navigating from the fragment directly.
     */
    private fun onBackClick() {
        requireActivity().onBackPressed()
    }

    companion object
}
