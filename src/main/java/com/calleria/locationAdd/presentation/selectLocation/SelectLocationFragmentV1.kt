/*
 * Lets the user pick a delivery location by panning a map: when the map first loads and each time
 * the camera stops, the map centre becomes the selected point and is sent to the view model. The
 * view model returns an address, a delivery zone and the user's location through LiveData and
 * flows, and those results update the pin, address field, confirm button, banner and tooltip. A
 * bottom sheet holds an address search that queries places only while expanded; picking a result
 * requests its location and collapses the sheet. The confirm button sends the chosen address to
 * one of several destinations, chosen from the fragment arguments and from whether a delivery
 * address is already saved. The map child fragment gets each lifecycle call forwarded from this
 * fragment, and once it is ready it positions the camera and draws restricted-zone polygons.
 */
package com.calleria.locationAdd.presentation.selectLocation

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.calleria.createDialog
import com.calleria.utils.ContextColors
import com.calleria.locationAdd.R
import com.calleria.locationAdd.databinding.FragmentSelectLocationV1Binding
import com.calleria.locationAdd.di.DaggerLocationAddComponent
import com.calleria.locationAdd.di.LocationAddScreenDependencies
import com.calleria.locationAdd.presentation.confirmLocation.ConfirmLocationViewModel2
import com.calleria.runWhenAtLeast
import com.calleria.showErrorMessage
import com.calleria.store.Address
import com.calleria.store.UserStore
import com.calleria.ui.base.BaseFragment
import com.calleria.utils.dpToPx
import com.calleria.utils.dpToPxFloat
import com.calleria.utils.findDependencies
import com.calleria.utils.getColorCompat
import com.calleria.utils.hide
import com.calleria.utils.hideKeyboard
import com.calleria.utils.model.LatitudeLongitude
import com.calleria.utils.model.Resource
import com.calleria.utils.safeNavigate
import com.calleria.utils.setLightStatusBar
import com.calleria.utils.setSafeOnClickListener
import com.calleria.utils.viewModelFromProvider
import com.github.razir.progressbutton.attachTextChangeAnimator
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.albevo.core.fenterix.domain.model.AllowedDeliveryMode
import com.albevo.featuretoggle.FeatureManager
import com.albevo.featuretoggle.getFeature
import com.albevo.map.setUpCustomMapStyle
import app.featureflags3.DarkModeState
import app.result2.Result2
import androidx.lifecycle.asFlow
import places.PlaceData
import kotlinx.coroutines.flow.collectLatest
import app.carousel.ItemListAdapter
import corelocation.CoreLocationDependencies
import map.MapReadyCallback
import map.MapViewFragment
import map.MapWrapper
import map.addPolygon
import map.getDefaultCenter
import map.isWithinBounds
import map.moveToLocation
import items.PlaceItem
import fenterix.model.RestrictedZone
import fenterix.model.RestrictedZoneData
import sharedflow.LocationFlowViewModel
import fragment.binding.viewBinding
import javax.inject.Inject
import logging.ErrorLogger
import javax.inject.Provider

class SelectLocationFragmentV1 : BaseFragment(R.layout.fragment_select_location_v1), MapReadyCallback {

    /**
     * Created lazily on first use in onCreate and reused afterwards; the lifecycle overrides below
     * forward each of their calls to it.
     */
    private val mapComponent by lazy { MapViewFragment.newInstance() }
    private val binding by viewBinding(FragmentSelectLocationV1Binding::bind)
    /**
     * Created with the fragment, not the view, so the same adapter is reattached when the view is
     * recreated; each successful places result replaces all of its items.
     */
    private val searchAdapter = ItemListAdapter()
    /**
     * Address text passed to Address.createWithAddress on confirm; set from a successful address
     * lookup or from a picked search result, and empty until one of those arrives.
     */
    private var selectedAddress = ""

    @Inject
    lateinit var viewModelProvider: Provider<SelectLocationViewModelV1>
    /**
     * Built from the provider injected in onCreate, so it must not be read before injection has
     * run.
     */
    private val viewModel: SelectLocationViewModelV1 by viewModelFromProvider { viewModelProvider.get() }
    /**
     * Activity-scoped so another screen in the same activity can read the address posted here on
     * confirm.
     */
    private val confirmLocationViewModel: ConfirmLocationViewModel2 by activityViewModels()

    @Inject
    lateinit var userStore: UserStore

    @Inject
    lateinit var featureManager: FeatureManager
    /**
     * Activity-scoped; holds the after-confirmation settings copied from the arguments and
     * supplies the pop-back destination used by navigateBack.
     */
    private val sharedViewModel: LocationFlowViewModel by activityViewModels()

    override var loading: Boolean = false

    private lateinit var searchLocationBottomSheet: BottomSheetBehavior<View>

    /**
     * Null until onReady; while it is null, drawZonePolygons draws nothing and onCameraIdle does
     * nothing.
     */
    internal var mapState: MapWrapper? = null
    /**
     * Set in onViewCreated when GPS is off or location permission is missing; the first
     * onMapLoaded shows the no-permission tooltip and then clears it, so it shows at most once per
     * view.
     */
    private var pendingTooltip = false
    /**
     * Last map centre read in onMapLoaded; the confirm button does nothing while it is null.
     */
    private var selectedLocation: LatitudeLongitude? = null
    /**
     * Kept so onDestroyView can remove the callback from the sheet.
     */
    private var bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before any injected field is read; both dependency entries are looked up
        // by class and cast, so a missing entry makes the cast throw here.
        DaggerLocationAddComponent.factory()
            .create(
                findDependencies()[LocationAddScreenDependencies::class.java] as LocationAddScreenDependencies,
                findDependencies()[CoreLocationDependencies::class.java] as CoreLocationDependencies
            )
            .injectSelectLocationV1(this)
        super.onCreate(savedInstanceState)
        // The map fragment goes into mapContainer, and the ready listener is set straight after so
        // onReady comes back to this fragment.
        childFragmentManager.beginTransaction().replace(R.id.mapContainer, mapComponent)
            .commit()
        mapComponent.setMapReadyListener(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On API 30 and above the status bar is shown through the insets controller, with any
        // exception swallowed; older versions clear the fullscreen flag instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            try {
                activity?.window?.insetsController?.show(WindowInsets.Type.statusBars())
            } catch (e: Exception) {
            }
        } else {
            activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
        // Zero is a fully transparent colour, so the map shows under the status bar.
        requireActivity().window.statusBarColor = 0
        // With the dark-mode feature on, light status-bar styling is used only in a light theme;
        // with the feature off it is always used.
        if (featureManager.getFeature<DarkModeState>().isEnabled()) {
            requireActivity().window.setLightStatusBar(!ContextColors.isDarkTheme(requireContext()))
        } else {
            requireActivity().window.setLightStatusBar(true)
        }
        // Forwarded by hand, like every other lifecycle call to the map fragment below.
        mapComponent.onViewCreated(view, savedInstanceState)
        // Gives the root view a bottom margin equal to the system bar inset, so a 48 px navigation
        // bar gives bottomMargin 48; returning CONSUMED stops the insets from reaching child
        // views.
        ViewCompat.setOnApplyWindowInsetsListener(view) { rootView, windowInsets ->
            val systemBarsInsets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            val layoutParams = rootView.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.bottomMargin = systemBarsInsets.bottom
            rootView.layoutParams = layoutParams
            WindowInsetsCompat.CONSUMED
        }

        // Copied into the activity-scoped view model; a value of the wrong type becomes null
        // through the safe cast and is passed on as null.
        arguments?.getSerializable("activity_after_confirmation")?.let {
            sharedViewModel.setActivityAfterConfirmation(it as? Class<*>)
        }
        arguments?.getSerializable("popback_after_confirmation")?.let {
            sharedViewModel.setPopBackAfterConfirmation(it as? Int)
        }

        // Checked once per view creation; a permission granted later does not reset it.
        pendingTooltip = !isGpsEnabled() || !hasLocationPermission()

        // initObservers runs last because handlePlaceResults reads searchLocationBottomSheet,
        // which setupBottomSheet initialises.
        setupViews()
        setupBottomSheet()
        initObservers()
    }

    private fun initObservers() {
        // All observers use the view lifecycle owner, so they stop when the view is destroyed.
        viewModel.addressState.observe(viewLifecycleOwner) { state -> handleAddressState(state) }
        viewModel.places.observe(viewLifecycleOwner) { state -> handlePlaceResults(state) }
        viewModel.locationRequest.observe(viewLifecycleOwner) { state -> handleLoadingState(state) }
        viewModel.currentAddress.observe(viewLifecycleOwner) { name -> showUserLocationName(name) }
        // launchWhenStarted suspends collection while the view is below STARTED, and collectLatest
        // cancels an unfinished handler when a newer zone arrives.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.highlightedZone.asFlow().collectLatest { zone ->
                applyDeliveryZone(zone)
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Each camera target from the view model goes to moveToSelectedLocation; collectLatest
            // drops a move still running when a newer target arrives.
            viewModel.cameraLocation.collectLatest { latLng -> moveToSelectedLocation(latLng) }
        }
    }


    /**
     * Loading dims the pin to half, disables the confirm button with a spinner, greys the text and
     * hides the banner; Success writes the address and restores all of that; Failure restores the
     * button and pin but keeps the old text and selectedAddress.
     */
    private fun handleAddressState(state: Result2<String>) {
        when (state) {
            is Result2.Success -> {
                binding.locationEditText.setText(state.data)
                // setText puts the cursor at the start, so while the user is typing in the field
                // it is moved back to the end of the new text.
                if (binding.locationEditText.isFocused) {
                    binding.locationEditText.setSelection(state.data.length)
                }
                selectedAddress = state.data
                binding.confirmBtn.isEnabled = true
                // The text-change animator is attached before hideProgress so the swap from
                // spinner back to the label is animated.
                binding.confirmBtn.attachTextChangeAnimator()
                binding.confirmBtn.hideProgress(R.string.confirm_location)
                binding.locationEditText.setTextColor(getColorCompat(R.color.text_primary))
                binding.locationPin.alpha = 1f
            }

            is Result2.Failure -> {
                binding.confirmBtn.isEnabled = true
                binding.confirmBtn.attachTextChangeAnimator()
                binding.confirmBtn.hideProgress(R.string.confirm_location)
                // A null message is shown as an empty string.
                showErrorMessage(state.message ?: "")
                binding.locationPin.alpha = 1f
            }

            is Result2.Loading -> {
                binding.locationPin.alpha = 0.5f
                binding.confirmBtn.isEnabled = false
                binding.confirmBtn.showProgress {
                    progressRadiusPx = 16
                    progressColorRes = R.color.progress
                }
                binding.locationEditText.setTextColor(getColorCompat(R.color.text_disabled))
                binding.banner.hide()
            }
        }
    }

    /**
     * A null state, before the first value, is ignored; any non-null list replaces the adapter
     * items before the empty-state views are chosen.
     */
    private fun handlePlaceResults(state: Result2<List<PlaceData>>?) {
        if (state == null) return
        if (state is Result2.Success) {
            val places = state.data
            searchAdapter.setItems(places.map { PlaceItem(it) })
            // The first match wins: an empty result with a known current address and an expanded
            // sheet shows the current-location row; an empty result with an expanded sheet but no
            // current address shows the nothing-found text; anything else hides both.
            when {
                places.isEmpty() && !viewModel.currentAddress.value.isNullOrEmpty() &&
                    searchLocationBottomSheet.state == BottomSheetBehavior.STATE_EXPANDED -> {
                    binding.userCurrentLocationViewsGroup.visibility = View.VISIBLE
                    binding.nothingWasFoundText.visibility = View.GONE
                }

                places.isEmpty() && searchLocationBottomSheet.state == BottomSheetBehavior.STATE_EXPANDED -> {
                    binding.userCurrentLocationViewsGroup.visibility = View.GONE
                    binding.nothingWasFoundText.visibility = View.VISIBLE
                }

                else -> {
                    binding.userCurrentLocationViewsGroup.visibility = View.GONE
                    binding.nothingWasFoundText.visibility = View.GONE
                }
            }
        }
        // A failure leaves the previous search results in the adapter.
        if (state is Result2.Failure) {
            showErrorMessage(state.message ?: "")
        }
    }

    /**
     * A failed location request opens the location-services dialog; while loading, the
     * find-my-location button is INVISIBLE rather than GONE, so it keeps its space and the spinner
     * takes its place without the layout shifting.
     */
    private fun handleLoadingState(state: Result2<*>) {
        if (state is Result2.Failure) {
            showLocationServicesNeedsEnable()
        }
        val isLoading = state is Result2.Loading
        binding.findMyLocation.visibility = if (isLoading) View.INVISIBLE else View.VISIBLE
        binding.userLocationProgress.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    private fun showUserLocationName(name: String?) {
        binding.userCurrentLocationName.text = name
    }

    private fun setupBottomSheet() {
        // The sheet behaviour is taken from the layout view; the callback is kept in a field so it
        // can be removed in onDestroyView.
        searchLocationBottomSheet = BottomSheetBehavior.from(binding.searchLocationSheet)
        bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // Slide updates go through runWhenAtLeast with STARTED, as do the tooltip updates
                // below.
                runWhenAtLeast(Lifecycle.State.STARTED) {
                    updateSlideOffset(slideOffset)
                }
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    // Expanding shows the results list and also shows the current-location row
                    // when a current address is known and the last successful search returned no
                    // places.
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        binding.searchedAddressRecyclerView.visibility = View.VISIBLE
                        val state = viewModel.places.value as? Result2.Success<List<PlaceData>>
                        val places = state?.data ?: emptyList()
                        val hasQuery = !viewModel.currentAddress.value
                            .isNullOrEmpty() && places.isEmpty()
                        if (hasQuery) {
                            binding.userCurrentLocationViewsGroup.visibility = View.VISIBLE
                        }
                    }
                    // Collapsing hides every search view, rechecks the tooltip and confirm button
                    // for the selected point and closes the keyboard.
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        binding.searchedAddressRecyclerView.visibility = View.GONE
                        binding.nothingWasFoundText.visibility = View.GONE
                        binding.userCurrentLocationViewsGroup.visibility = View.GONE

                        selectedLocation?.let { updateTooltip(it) }
                        hideKeyboard()
                    }
                }
            }
        }.apply {
            searchLocationBottomSheet.addBottomSheetCallback(this)
        }
        // PEEK_HEIGHT_AUTO lets the sheet work out its collapsed height from its content; the
        // sheet always starts collapsed.
        searchLocationBottomSheet.peekHeight = BottomSheetBehavior.PEEK_HEIGHT_AUTO
        searchLocationBottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED)
    }

    // Fades the collapsed-state controls out and the search controls in as the sheet expands.
    private fun updateSlideOffset(slideOffset: Float) {
        // At slideOffset 0 (collapsed) alpha is 1, so the collapsed content and confirm button are
        // opaque and the clear button is transparent; at 0.25 they are at 0.75; only at exactly 1
        // (fully expanded) do the collapsed content and confirm button become GONE.
        val alpha = 1 - slideOffset

        binding.collapsedContent.alpha = alpha
        binding.collapsedContent.visibility = if (alpha == 0f) View.GONE else View.VISIBLE
        binding.confirmBtn.visibility = if (alpha == 0f) View.GONE else View.VISIBLE
        binding.confirmBtn.alpha = alpha
        // The text watcher also sets this alpha, so whichever of the two runs last decides it.
        binding.clearTextBtn.alpha = slideOffset

        binding.searchedAddressRecyclerView.alpha = slideOffset
    }

    /**
     * Used by the three current-location views: asks the view model to move the map to the user's
     * location, then collapses the sheet.
     */
    private fun collapseSearchSheet() {
        viewModel.moveMapToCurrentLocation()
        searchLocationBottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED)
    }

    private fun setupViews() {
        binding.searchedAddressRecyclerView.adapter = searchAdapter

        // A non-PlaceItem gives an empty place id and description; selectedAddress is set before
        // the lookup so the picked description is what gets confirmed unless a later address
        // result replaces it.
        searchAdapter.itemClickListener = { item, _ ->
            val address = (item as? PlaceItem)?.place()?.placeId ?: ""
            selectedAddress = (item as? PlaceItem)?.place()?.description ?: ""
            viewModel.getLocationByPlaceId(address, selectedAddress)
            searchLocationBottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED)
        }

        // Focusing the field expands the sheet only from the collapsed state.
        binding.locationEditText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus && searchLocationBottomSheet.state == BottomSheetBehavior.STATE_COLLAPSED) {
                searchLocationBottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED)
            }
        }

        binding.locationEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Places are queried only while the sheet is expanded, so the setText done by
                // handleAddressState while the sheet is collapsed does not start a search.
                if (searchLocationBottomSheet.state == BottomSheetBehavior.STATE_EXPANDED) {
                    viewModel.loadPlaces(s?.toString() ?: "")
                }
                val isExpanded = searchLocationBottomSheet.state == BottomSheetBehavior.STATE_EXPANDED
                val hasText = !s?.toString().isNullOrEmpty()
                // The clear button shows only when the sheet is expanded and there is text, so an
                // empty field with the sheet expanded hides it.
                binding.clearTextBtn.alpha = if (isExpanded && hasText) 1f else 0f
                // An empty query shows the type-an-address prompt in the empty-state text; any
                // other query shows nothing-found.
                binding.nothingWasFoundText.text = if (s?.toString().isNullOrEmpty()) {
                    getString(R.string.type_address_to_search)
                } else {
                    getString(R.string.nothing_was_found)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.findMyLocation.setSafeOnClickListener { checkAndRequestLocationPermission() }
        binding.clearTextBtn.setSafeOnClickListener {
            // Clearing goes through the text watcher, so with the sheet expanded this also calls
            // loadPlaces with an empty string.
            binding.locationEditText.setText("")
        }
        binding.userCurrentLocationIcon.setSafeOnClickListener { collapseSearchSheet() }
        binding.userCurrentLocationName.setSafeOnClickListener { collapseSearchSheet() }
        binding.userCurrentLocationNameSupportText.setSafeOnClickListener { collapseSearchSheet() }

        binding.confirmBtn.setSafeOnClickListener {
            // Nothing happens until the map has reported a centre.
            val location = selectedLocation ?: return@setSafeOnClickListener
            val latLng = LatitudeLongitude(location.latitude, location.longitude)
            val address =
                Address.createWithAddress(latLng, selectedAddress)
            // The address is posted to the shared view model before the bounds check, so it is
            // posted even when the point is outside bounds.
            confirmLocationViewModel.addressLiveData.postValue(address)
            val outsideCountry = !isWithinBounds(latLng)
            val activityAfterSelect =
                arguments?.getSerializable("activity_after_select")
            val orderingFlow = SelectLocationFragmentV1Args.fromBundle(requireArguments()).orderingFlow
            val selectLocationForResult =
                arguments?.getBoolean("only_choose") ?: false
            // Outside bounds nothing further happens; otherwise the first matching case wins: an
            // activity to start, then pick-only mode, then the ordering flow, then no saved
            // delivery address, then the confirmation screen.
            if (!outsideCountry) {
                when {
                    activityAfterSelect != null -> {
                        userStore.deliveryAddress = address
                        // A passed deeplink intent takes priority over an intent built from the
                        // activity class; the current activity is finished after the start.
                        val intentAfterSelect = requireArguments().getParcelable<Intent>(
                            "deeplink_intent"
                        ) ?: Intent(requireContext(), activityAfterSelect as? Class<*>)
                        startActivity(intentAfterSelect)
                        requireActivity().finish()
                    }

                    selectLocationForResult -> {
                        setFragmentResult(
                            "select_location_result_address",
                            bundleOf("key_select_location_result_address" to address)
                        )
                        findNavController().popBackStack()
                    }

                    orderingFlow -> {
                        findNavController().popBackStack()
                    }

                    // Saves the address as the delivery address, reports the save through a
                    // fragment result, and when there is nothing to pop finishes the activity with
                    // RESULT_OK.
                    userStore.deliveryAddress == null -> {
                        userStore.deliveryAddress = address
                        setFragmentResult(
                            "location_dialog_action",
                            bundleOf("location_dialog_saved_address" to true)
                        )
                        if (!findNavController().popBackStack()) {
                            requireActivity().setResult(Activity.RESULT_OK)
                            requireActivity().finish()
                        }
                    }

                    else -> {
                        findNavController().safeNavigate(R.id.toConfirmLocation)
                    }
                }
            }
        }

        // Hidden when opened from the confirmation screen, where navigateBack would finish the
        // activity.
        binding.backBtn.visibility =
            if (!SelectLocationFragmentV1Args.fromBundle(requireArguments()).fromConfirmation) View.VISIBLE else View.GONE
        binding.backBtn.setSafeOnClickListener {
            setFragmentResult(
                "location_dialog_action_back",
                bundleOf("location_dialog_saved_address" to true)
            )
            navigateBack()
        }
        binding.banner.setSafeOnClickListener {
            // The info screen is reached through a different navigation action in the ordering
            // flow.
            val action = if (SelectLocationFragmentV1Args.fromBundle(requireArguments()).orderingFlow) {
                R.id.toFenteRixInfoFromOrdering
            } else {
                R.id.toFenteRixInfo
            }
            findNavController().safeNavigate(action)
        }

    }

    /**
     * Loading states are ignored; failures show a fixed error string rather than the failure's own
     * message.
     */
    private fun handleFenteRixState(state: Result2<RestrictedZoneData>) {
        if (state is Result2.Success) {
            drawZonePolygons(state.data)
        }
        if (state is Result2.Failure) {
            showErrorMessage(getString(R.string.restricted_zones_error))
        }
    }

    /**
     * Styles the map, adds 14 dp bottom padding, registers load and camera-idle listeners, then
     * places the camera at zoom 14.
     */
    override fun onReady(map: MapWrapper?) {
        super.onReady(map)
        if (map != null) setUpCustomMapStyle(map, featureManager)
        mapState = map
        map?.map?.setPadding(0, 0, 0, 14.dpToPx())
        if (map != null) map.map.setOnMapLoadedCallback { onMapLoaded(map) }
        map?.map?.setOnCameraIdleListener { onCameraIdle() }
        val defaultLocation = arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= 33) {
                args.getParcelable("defaultMapLocation", LatitudeLongitude::class.java)
            } else {
                args.getParcelable<Parcelable>("defaultMapLocation") as? LatitudeLongitude
            }
        }
        // True when a default location was passed and the move call through the non-null map
        // returned a value; otherwise the camera falls back.
        val movedToDefault = defaultLocation?.let { location ->
            map?.map?.moveToLocation(location.latitude, location.longitude, 14f)
        } != null
        if (!movedToDefault) {
            map?.map?.let { googleMap ->
                val latitude = (userStore.deliveryAddress?.location ?: getDefaultCenter()).latitude
                val longitude = (userStore.deliveryAddress?.location ?: getDefaultCenter()).longitude
                googleMap.moveToLocation(latitude, longitude, 14f)
            }
        }
        // Observing here can throw IllegalStateException, as reading viewLifecycleOwner does once
        // the view is gone; the error is reported instead of crashing.
        try {
            viewModel.fenteRix
                .observe(viewLifecycleOwner) { state -> handleFenteRixState(state) }
        } catch (e: IllegalStateException) {
            reportObserverError(e)
        }
        try {
            viewModel.highlightedZone
                .observe(viewLifecycleOwner, ::applyDeliveryZone)
        } catch (e: IllegalStateException) {
            reportObserverError(e)
        }
    }

    private fun drawZonePolygons(zones: RestrictedZoneData) {
        // Draws nothing before the map is ready; null zone lists or polygon coordinates are
        // skipped, and one zone can add several polygons, each with a 3 dp stroke.
        val googleMap = mapState?.map ?: return
        zones.fenteRix?.forEach { zone ->
            zone.polygon?.coordinates?.forEach { polygon ->
                googleMap.addPolygon(
                    polygon,
                    getDeliveryModeStrokeColor(zone.allowedDeliveryMode),
                    getDeliveryModeFillColor(zone.allowedDeliveryMode),
                    dpToPxFloat(3f)
                )
            }
        }
    }

    private fun updateTooltip(latLng: LatitudeLongitude) {
        runWhenAtLeast(Lifecycle.State.STARTED) {
            applyTooltipState(latLng)
        }
    }

    /**
     * The tooltip text comes from the tooltip_text argument or a default string; inside bounds the
     * tooltip is hidden and the confirm button is clickable and opaque, outside bounds the tooltip
     * shows and the button is unclickable at half alpha.
     */
    private fun applyTooltipState(latLng: LatitudeLongitude) {
        val defaultMessage =
            arguments?.getString("tooltip_text")?.let {
                it
            }
                ?: getString(
                    R.string.location_tooltip_default
                )
        binding.tooltip.text = defaultMessage

        if (isWithinBounds(latLng)) {
            binding.tooltip.visibility = View.GONE
            binding.confirmBtn.isClickable = true
            binding.confirmBtn.alpha = 1f
        } else {
            binding.tooltip.visibility = View.VISIBLE
            binding.confirmBtn.isClickable = false
            binding.confirmBtn.alpha = 0.5f
        }
    }

    /**
     * A zone sets the pin icon for its delivery mode and shows its banner; no zone shows the
     * usual-zone banner from the last successful restricted-zone result if there is one, else
     * hides the banner, and resets the pin.
     */
    internal fun applyDeliveryZone(zone: RestrictedZone?) {
        if (zone != null) {
            binding.locationPin.setImageResource(getDeliveryModeIcon(zone.allowedDeliveryMode))
            binding.banner.setDataAndShow(zone.banner)
        } else {
            val outsideZonesBanner = (viewModel.fenteRix
                .value as? Result2.Success<RestrictedZoneData>)?.data?.usualZoneBanner
            if (outsideZonesBanner != null) {
                binding.banner.setDataAndShow(outsideZonesBanner)
            } else {
                binding.banner.hide()
            }
            binding.locationPin.setImageResource(R.drawable.ic_pin_default)
        }
    }

    /**
     * Runs on the first map load and on every camera idle: the centre becomes the selected point,
     * then the address lookup, the tooltip check and the zone update run for it.
     */
    private fun onMapLoaded(map: MapWrapper) {
        val latLng = map.center
        selectedLocation = latLng
        viewModel.getAddressByLocation(latLng)
        updateTooltip(latLng)
        viewModel.updateSelectedZone(latLng)
        // Runs after updateTooltip so the no-permission text replaces the bounds text on this
        // first pass.
        if (pendingTooltip) {
            showTooltip()
            pendingTooltip = false
        }
    }

    private fun onCameraIdle() {
        mapState?.let { onMapLoaded(it) }
    }

    private fun showTooltip() {
        runWhenAtLeast(Lifecycle.State.STARTED) {
            showTooltipText()
        }
    }

    private fun showTooltipText() {
        binding.tooltip.text = getString(R.string.location_tooltip_no_permission)
        binding.tooltip.visibility = View.VISIBLE
    }

    /**
     * Each lifecycle override forwards the same call to the map fragment after calling super.
     */
    override fun onStart() {
        super.onStart()
        mapComponent.onStart()
    }

    override fun onResume() {
        super.onResume()
        mapComponent.onResume()
    }

    override fun onPause() {
        super.onPause()
        mapComponent.onPause()
    }

    override fun onStop() {
        super.onStop()
        mapComponent.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        mapComponent.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapComponent.onLowMemory()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapComponent.onSaveInstanceState(outState)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        mapComponent.onViewStateRestored(savedInstanceState)
    }

    override fun onDestroyView() {
        // Removed before super.onDestroyView so the sheet stops calling code that touches the
        // binding once the view is destroyed.
        bottomSheetCallback?.let { searchLocationBottomSheet.removeBottomSheetCallback(it) }
        bottomSheetCallback = null
        super.onDestroyView()
        mapComponent.onDestroyView()
    }

    /**
     * The positive button opens this app's settings page, where the user can grant permission; the
     * dialog does not request the permission itself.
     */
    private fun showLocationPermissionNeededDialog() {
        val dialog = createDialog(
            title = getString(R.string.location_permission_needed_title),
            message = getString(R.string.location_permission_needed_message),
            onPositiveClick = { dialog ->
                openAppSettings()
                dialog.dismiss()
            },
            onNegativeClick = { dialog ->
                dialog.dismiss()
            },
            positiveButtonText = getString(R.string.open_settings),
            negativeButtonText = getString(R.string.cancel)
        )
        dialog.show()
    }

    private fun openAppSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // A package URI with this app's package name opens this app's details page.
        intent.data = Uri.fromParts("package", requireContext().packageName, null)
        startActivity(intent)
    }

    companion object {}

    /**
     * The when is exhaustive over the enum, so a new delivery mode must be added here and in the
     * two colour mappings below; every mode except NOTHING uses the allowed icon.
     */
    private fun getDeliveryModeIcon(mode: AllowedDeliveryMode): Int {
        return when (mode) {
            AllowedDeliveryMode.HOME_DELIVERY, AllowedDeliveryMode.TAKEAWAY, AllowedDeliveryMode.DELIVERY_AND_TAKEAWAY -> {
                R.drawable.ic_pin_delivery_allowed
            }
            AllowedDeliveryMode.NOTHING -> {
                R.drawable.ic_pin_delivery_not_allowed
            }
        }
    }

    /**
     * Fill colour for zone polygons, split the same way as the pin icon.
     */
    private fun getDeliveryModeFillColor(mode: AllowedDeliveryMode): Int {
        return when (mode) {
            AllowedDeliveryMode.HOME_DELIVERY, AllowedDeliveryMode.TAKEAWAY, AllowedDeliveryMode.DELIVERY_AND_TAKEAWAY -> {
                getColorCompat(R.color.zone_allowed_fill)
            }
            AllowedDeliveryMode.NOTHING -> {
                getColorCompat(R.color.zone_not_allowed_fill)
            }
        }
    }

    /**
     * Stroke colour for zone polygons, split the same way as the fill.
     */
    private fun getDeliveryModeStrokeColor(mode: AllowedDeliveryMode): Int {
        return when (mode) {
            AllowedDeliveryMode.HOME_DELIVERY, AllowedDeliveryMode.TAKEAWAY, AllowedDeliveryMode.DELIVERY_AND_TAKEAWAY -> {
                getColorCompat(R.color.zone_allowed_stroke)
            }
            AllowedDeliveryMode.NOTHING -> {
                getColorCompat(R.color.zone_not_allowed_stroke)
            }
        }
    }

    /**
     * Logs the error locally and records it to Crashlytics, wrapped with a fixed message.
     */
    private fun reportObserverError(error: Exception) {
        ErrorLogger.d(error)
        FirebaseCrashlytics.getInstance().recordException(
            Exception("Got error while adding live data observer", error)
        )
    }

    /**
     * Only the GPS provider is checked, so location from the network provider alone counts as off.
     */
    private fun isGpsEnabled(): Boolean {
        val locationManager =
            requireActivity().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    /**
     * Both fine and coarse permission must be granted; either one alone returns false.
     */
    private fun hasLocationPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            requireContext(),
            android.Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(
                    requireContext(),
                    android.Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Permission is checked first, then GPS; only when both pass is the user's location requested.
     */
    private fun checkAndRequestLocationPermission() {
        if (!hasLocationPermission()) {
            showLocationPermissionNeededDialog()
            return
        }

        if (!isGpsEnabled()) {
            showLocationServicesNeedsEnable()
            return
        }
        viewModel.requestCurrentUserLocation()
    }

    /**
     * Shown both from the find-my-location button and when a location request fails.
     */
    private fun showLocationServicesNeedsEnable() {
        createDialog(
            title = getString(R.string.location_services_disabled_title),
            message = getString(R.string.location_services_disabled_message),
            onPositiveClick = { dialog ->
                openLocationSettings()
                dialog.dismiss()
            },
            onNegativeClick = { dialog ->
                dialog.dismiss()
            },
            positiveButtonText = getString(R.string.enable),
            negativeButtonText = getString(R.string.cancel)
        ).show()
    }

    /**
     * Falls back to the app settings page when no activity handles the location settings screen.
     */
    private fun openLocationSettings() {
        try {
            startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        } catch (_: ActivityNotFoundException) {
            openAppSettings()
        }
    }


    /**
     * From the confirmation screen the activity is finished; otherwise the stack pops to the
     * shared destination, which stays on the stack, or when none is set, does a plain pop and
     * finishes the activity if nothing was popped.
     */
    private fun navigateBack() {
        val fromConfirmation =
            SelectLocationFragmentV1Args.fromBundle(requireArguments()).fromConfirmation
        if (fromConfirmation) {
            activity?.finish()
        } else {
            val navOptionsPopUpTo = sharedViewModel.popBackDestinationId()
            if (navOptionsPopUpTo != null) {
                findNavController().popBackStack(
                    navOptionsPopUpTo,
                    false
                )
            } else {
                val backNavigated = findNavController()
                    .popBackStack()
                if (!backNavigated) {
                    activity?.finish()
                }
            }
        }
    }
}
