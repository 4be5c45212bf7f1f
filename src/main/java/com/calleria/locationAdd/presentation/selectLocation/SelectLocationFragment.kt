/*
 * Lets the user pick a delivery location on a map and confirm the address the view model resolves
 * for it. Injection happens in onCreate before the map host is attached, and onMapReady then seeds
 * the camera from GPS or a default centre. Camera moves go through updateCurrentLocation and
 * moveMapTo, which also ask the view model for the address at that point. When the camera goes
 * idle, its centre is reported back to the view model, and the addresses result drives the confirm
 * button. Confirming hands the address to the activity-scoped ConfirmLocationViewModel2 and then
 * launches an activity, navigates or pops, depending on the arguments.
 */
package com.calleria.locationAdd.presentation.selectLocation

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.calleria.locationAdd.R
import com.calleria.locationAdd.databinding.FragmentSelectLocationBinding
import com.calleria.locationAdd.di.DaggerLocationAddComponent
import com.calleria.locationAdd.di.LocationAddScreenDependencies
import com.calleria.locationAdd.presentation.confirmLocation.ConfirmLocationViewModel2
import com.calleria.store.UserStore
import com.calleria.ui.base.BaseFragment
import com.calleria.utils.getComponentDependencies
import com.calleria.utils.model.LatitudeLongitude
import com.calleria.utils.NavigationUtils
import com.calleria.utils.navigateTo
import com.calleria.utils.setOnSafeClickListener
import com.calleria.utils.toLatLng
import com.github.razir.progressbutton.attachTextChangeAnimator
import com.github.razir.progressbutton.bindProgressButton
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.cleanUpDrawable
import com.github.razir.progressbutton.showProgress
import com.google.android.gms.maps.GoogleMap
import com.albevo.featuretoggle.FeatureManager
import com.albevo.map.setUpCustomMapStyle
import app.inject.store.LaunchConfig
import javax.inject.Provider
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import location.CustomCurrentLocationListener
import corelocation.CoreLocationDependencies
import map.MapFragmentHost
import map.MapReadyListener
import map.MapWrapper
import map.getDefaultCenter
import map.isWithinBounds
import map.toCameraUpdate
import places.LocationForm
import app.result2.Result2
import fragment.binding.viewBinding

class SelectLocationFragment : BaseFragment(R.layout.fragment_select_location),
    MapReadyListener {

    companion object {}

    override val loading: Boolean = false

    /**
     * True for the first 100 ms after onMapReady, while the camera idle listener ignores idle
     * events, so the initial camera setup does not send a target to the view model.
     */
    private var mapLoading = false

    @Inject
    lateinit var viewModelProvider: Provider<SelectLocationViewModel>
    /**
     * Fragment-scoped view model whose factory ignores modelClass and always returns a fresh
     * instance from the injected Provider, so viewModelProvider must be injected before first
     * access.
     */
    private val viewModel: SelectLocationViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return viewModelProvider.get() as T
            }
        }
    }
    private val confirmLocationViewModel: ConfirmLocationViewModel2 by activityViewModels()
    /**
     * Activity-scoped, so values set here in onViewCreated stay readable by navigateBack and by
     * other fragments of the same activity.
     */
    private val launchConfig: LaunchConfig by activityViewModels()
    private val binding: FragmentSelectLocationBinding by viewBinding(FragmentSelectLocationBinding::bind)
    @Inject
    lateinit var userStore: UserStore
    private var mapWrapper: MapWrapper? = null
    private val locationForm = LocationForm()
    private val mapHost by lazy { MapFragmentHost.create() }

    /**
     * Starts at (0.0, 0.0), which currentLocationOrDefault treats as unset, so the first fallback
     * always uses getDefaultCenter.
     */
    private var currentLocation = LatitudeLongitude(0.0, 0.0)
    private var cameraPending = true
    private val locationListener: CustomCurrentLocationListener by lazy {
        CustomCurrentLocationListener(requireContext())
    }

    /**
     * Receives the result of the location permission request: any denied permission places the map
     * at the fallback location, while an empty or fully granted result retries loadGpsLocation
     * without forcing.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions())
    { requests ->
        lifecycleScope
            .launch {
                if (requests.values.any { granted -> !granted }) {
                    val location = currentLocationOrDefault()
                    updateCurrentLocation(location)
                    locationForm.location = location
                    return@launch
                }
                loadGpsLocation()
            }
    }

    private fun onSearchInputClicked() {
        runCatching {
            findNavController().navigateTo(
                SelectLocationFragmentDirections.actionDefault()
            )
        }
    }

    private fun onConfirmClicked() {

        locationForm.location?.let {
            // Out-of-range picks stop here with a toast, before any address is read or stored.
            if (!isWithinBounds(it)) {
                Toast.makeText(requireContext(), requireActivity().getString(R.string.location_out_of_range), Toast.LENGTH_SHORT)
                    .show()
                return
            }
        }

        // Only a Success result carries a usable address, so Loading, an error or no value at all
        // leads to the select_address_error toast.
        val address =
            (viewModel.addresses.value as? Result2.Success)?.data as com.calleria.store.Address?
        if (address != null) {
            confirmLocationViewModel.addressLiveData.postValue(address)

            val activityAfterSelect = arguments?.getSerializable("activity_after_select")
            // When a follow-up activity class is passed, the address is saved as the delivery
            // address and that activity replaces this one, carrying either the deeplink Uri as its
            // data or the brand_id extra.
            if (activityAfterSelect != null) {
                userStore.deliveryAddress = address
                val intent = Intent(
                    requireContext(),
                    activityAfterSelect as? Class<*>
                )
                val argsBundle = requireArguments()
                if (argsBundle.containsKey("deeplink_data")) {
                    intent.data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        argsBundle.getParcelable(
                            "deeplink_data",
                            Uri::class.java
                        )
                    } else {
                        @Suppress("DEPRECATION")
                        argsBundle.getParcelable("deeplink_data") as? Uri
                    }
                } else intent.putExtra("brand_id", argsBundle.getString("brand_id"))
                startActivity(intent)
                requireActivity().finish()
            } else {
                // Without a follow-up activity: a new pick by a guest is saved locally and popped,
                // a logged-in user goes on to the confirm step, and an edit simply pops.
                val args = SelectLocationFragmentArgs2.fromBundle(requireArguments())
                if (!args.isEdit) {
                    if (!userStore.isLoggedIn()) {
                        userStore.deliveryAddress = address
                        findNavController().popBackStack()
                    } else {
                        NavigationUtils.navigateToDestination(
                            findNavController(),
                            R.id.toConfirmLocation
                        )
                    }
                } else {
                    findNavController().popBackStack()
                }
            }
        } else {
            Toast.makeText(requireContext(), requireActivity().getString(R.string.select_address_error), Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * Returns false without touching any state if either location permission is missing, and true
     * only when a GPS fix was read and kept.
     */
    private suspend fun loadGpsLocation(force: Boolean = false): Boolean {
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return false
        }
        var location: Location? = withContext(Dispatchers.IO) {
            locationListener.getLocation()
        }

        // Keep an already chosen location unless a refresh is forced
        if (!force && locationForm.location != null) {
            // For example, with force false and a location already in locationForm, a fresh fix is
            // discarded, so the camera goes to currentLocationOrDefault instead.
            location = null
        }
        if (location != null) {
            updateCurrentLocation(location.toLatLng())
        } else {
            val defaultLocation = currentLocationOrDefault()
            updateCurrentLocation(defaultLocation)
            locationForm.location = defaultLocation
        }
        return location != null
    }

    /**
     * Used by the filter button with force true; when loadGpsLocation returns false, even with
     * permissions held but no fix kept, it shows the fallback after one second and then asks for
     * both location permissions.
     */
    private fun loadGpsWithAccess(force: Boolean) {
        lifecycleScope.launch {
            if (!loadGpsLocation(force)) {
                delay(1000)
                val location = currentLocationOrDefault()
                updateCurrentLocation(location)
                locationForm.location = location
                permissionLauncher.launch(
                    arrayOf(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                )
            }
        }
    }

    private fun sendPlaceQuery(placeId: String) {
        viewModel.loadPlace(placeId)
    }

    private fun navigateBack() {
        val args = SelectLocationFragmentArgs2.fromBundle(requireArguments())
        if (args.isFromSplash) {
            requireActivity().finish()
        } else {
            val id: Int? = launchConfig.getPopBackDestinationId()
            if (id != null) {
                // Navigate back to the specified destination
                findNavController().popBackStack(id, false)
            } else {
                // If no destination ID, navigate back to the previous screen
                findNavController().popBackStack()
            }
        }
    }

    private fun navigateFarLocation(flag: Boolean) {
        findNavController().navigateTo(
            SelectLocationFragmentDirections.actionToLocationError(flag)
        )
    }

    /**
     * The form location is updated even when the point is unchanged, but an equal point returns
     * early, so the map is not moved and no address lookup is requested again.
     */
    private fun updateCurrentLocation(location: LatitudeLongitude, adjustZoom: Boolean = true) {
        locationForm.location = location
        if (currentLocation == location) return
        currentLocation = location
        moveMapTo(location, adjustZoom)
    }

    private fun commitLocation(location: LatitudeLongitude) {
        viewModel.updateAddress(location)
        locationForm.location = location
    }

    /**
     * If the map is not ready yet, the camera is left alone, but commitLocation still runs, so the
     * address lookup does not wait for the map.
     */
    private fun moveMapTo(location: LatitudeLongitude, adjustZoom: Boolean) {
        val wrapper = mapWrapper
        val map: GoogleMap? = wrapper?.map
        if (wrapper == null || map == null) {
            cameraPending = true
        } else {
            val zoom = map.cameraPosition.zoom
            var zoomLevel: Float? = zoom

            // Zoomed too far out: fall back to the default zoom
            if (adjustZoom && !(zoom > 5f)) {
                zoomLevel = null
            }

            map.moveCamera(toCameraUpdate(location, zoomLevel ?: 11f))
            cameraPending = false
        }
        commitLocation(location)
    }

    private fun currentLocationOrDefault(): LatitudeLongitude {
        val location = currentLocation
        // A zero in either coordinate counts as unset, so (0.0, 12.5) also falls back to the
        // default centre.
        if (location.latitude == 0.0 || location.longitude == 0.0) {
            return getDefaultCenter()
        } else {
            return LatitudeLongitude(location.latitude, location.longitude)
        }
    }

    @SuppressLint("MissingPermission")
    private fun initMap(force: Boolean = false) {
        lifecycleScope.launch {
            if (loadGpsLocation(force)) {
                return@launch
            }

            delay(1000)

            val location = currentLocationOrDefault()
            updateCurrentLocation(location)
            locationForm.location = location
            viewModel.isBusy = true
        }
    }

    private fun initObservers() {
        // Collects only while the view is started, and collectLatest drops a pending update when a
        // newer point arrives; view model points move the camera without changing its zoom.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.latLngFlow.collectLatest { latLng: LatitudeLongitude? ->
                latLng?.let { updateCurrentLocation(it, false) }
            }
        }

        viewModel.addresses.observe(viewLifecycleOwner) { onAddressResult(it) }

        // Tied to viewLifecycleOwner, so the system back press is handled by navigateBack only
        // while this view exists.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner, object : OnBackPressedCallback(
                true
            ) {
                override fun handleOnBackPressed() {
                    navigateBack()
                }
            })

        confirmLocationViewModel.addressLabelLiveData.observe(viewLifecycleOwner) { onAddressLabelChanged(it) }
    }

    /**
     * Loading disables the button and shows a spinner, and any other result restores the confirm
     * label; a Success whose text is blank or "..." then disables the button again.
     */
    private fun onAddressResult(result: Result2<*>?) {
        if (result == null) return
        //Set field UI
        if (result is Result2.Loading) {
            binding.confirmBtn.isEnabled = false
            binding.confirmBtn.showProgress {
                progressRadiusPx = 16
                progressColorRes = R.color.progress_color
            }
        } else {
            binding.confirmBtn.isEnabled = true
            binding.confirmBtn.cleanUpDrawable()
            binding.confirmBtn.hideProgress(R.string.confirm_location)
        }

        if (result is Result2.Success<*>) {
            val address = result.data as com.calleria.store.Address

            val text = address.address
            binding.titleText.text = (text)
            binding.confirmBtn.isEnabled = text.isNotBlank() && text != "..."
        }
    }

    /**
     * A non-blank label is used as a place id for loadPlace, and every non-null value is then
     * reset to null so the same label is not handled twice.
     */
    private fun onAddressLabelChanged(label: String?) {
        var placeId: String? = label
        if (placeId != null) {
            if (placeId.isBlank())
                placeId = null
            placeId?.let { nonBlankPlaceId ->
                sendPlaceQuery(nonBlankPlaceId)
            }
            confirmLocationViewModel.addressLabelLiveData.postValue(null)
        }
    }

    private fun setupViews(views: FragmentSelectLocationBinding) {
        views.toolbar.setNavigationOnClickListener { onBackNavigationClicked() }
        views.filterButton.setOnClickListener {
            loadGpsWithAccess(true)
        }
        views.searchAndFilter.setHint(requireActivity().getString(R.string.search_location_hint))
        views.searchAndFilter.setOnTextInputClickListener {
            onSearchInputClicked()
        }

        val confirmButton = views.confirmBtn
        bindProgressButton(confirmButton)
        confirmButton.attachTextChangeAnimator()
        confirmButton.setOnSafeClickListener { onConfirmClicked() }

        // Clears any drawable left on the button shortly after the progress binding is attached.
        confirmButton.postDelayed({
            confirmButton.cleanUpDrawable()
        }, 100)
    }

    private fun onBackNavigationClicked() {
        navigateBack()
    }

    /**
     * The idle listener reports the map centre to the view model after each camera movement, apart
     * from during the mapLoading window.
     */
    override fun onMapReady(mapWrapper: MapWrapper?) {
        if (mapWrapper == null) return

        setUpCustomMapStyle(mapWrapper, featureManager)

        mapLoading = true

        val map = mapWrapper.map
        map.setOnCameraIdleListener {
            if (!mapLoading) {
                viewModel.updateTarget(mapWrapper.center)
            }
        }

        // Stored so moveMapTo can reach the map; until this runs, camera moves are skipped.
        this.mapWrapper = MapWrapper(map)

        if (!viewModel.isBusy) {
            initMap()
        }

        lifecycleScope.launch {
            delay(100)
            mapLoading = false
        }

    }

    @Inject
    lateinit var featureManager: FeatureManager

    override fun onCreate(bundle: Bundle?) {
        val app = getComponentDependencies(this)[LocationAddScreenDependencies::class.java] as LocationAddScreenDependencies
        val core = getComponentDependencies(this)[CoreLocationDependencies::class.java] as CoreLocationDependencies

        // Injection runs before super.onCreate, so the injected fields are set before the rest of
        // this method, onMapReady or the views use them.
        DaggerLocationAddComponent.factory()
            .create(app, core)
            .injectSelectLocation(this)

        super.onCreate(bundle)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            try {
                this.activity?.window?.insetsController?.show(WindowInsets.Type.statusBars())
            } catch (e: Exception) {

            }
        } else {
            @Suppress("DEPRECATION")
            this.activity?.window?.clearFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }

        arguments?.let { args ->
            val farLocation = args.getSerializable("far_location")
            // A far_location argument of true opens the location error screen with false as soon
            // as this fragment is created.
            if (farLocation != null && farLocation as? Boolean == true) {
                navigateFarLocation(false)
            }
        }
        // The map host is created once per fragment instance by the lazy delegate, and getMapAsync
        // later calls back into onMapReady.
        childFragmentManager
            .beginTransaction()
            .replace(R.id.map_container, mapHost)
            .commit()

        mapHost.getMapAsync((this))
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        setupViews(binding)

        initObservers()

        // Retrieve the activity to launch if provided
        arguments?.let {
            val activityAfterConfirmation = it.getSerializable("activity_after_confirmation")
            if (activityAfterConfirmation != null) {
                launchConfig.setActivityAfterConfirmation(activityAfterConfirmation as? Class<*>)
            }
        }
        // Retrieve the popBackStack destination ID if provided
        arguments?.let {
            // A value that is not an Int is stored as null, so navigateBack then does a plain
            // popBackStack.
            val popBackAfterConfirmation = it.getSerializable("popback_after_confirmation")
            if (popBackAfterConfirmation != null) {
                launchConfig.setPopBackDestinationId(popBackAfterConfirmation as? Int)
            }
        }

    }
}
