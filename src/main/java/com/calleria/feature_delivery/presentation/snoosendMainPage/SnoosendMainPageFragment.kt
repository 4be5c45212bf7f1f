/*
 * Runs the delivery main page: a Compose MainPage shows a map with pickup, dropoff and
 * user-location pins, a route and address widgets. Callbacks from the UI and results sent back by
 * the address, map-location, voucher and schedule screens go to SnoosendMainPageViewModel. Its
 * one-off actions come back through handleScreenEffect, which draws on the map, navigates, shows
 * error dialogs or starts and stops location updates. Map objects are kept in fields together with
 * their coordinates, the camera target and zoom, and the bottom padding, so updateMap can redraw
 * everything when a new MapWrapper arrives. Injection in onCreate must happen before viewModel is
 * first read, because its factory uses the injected viewModelFactory.
 */
package com.calleria.feature_delivery.presentation.snoosendMainPage

import android.Manifest
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.location.Location
import android.location.LocationListener
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.core.view.isVisible
import com.calleria.setSafeFragmentResultListener
import com.calleria.feature_delivery.DeliveryDetailSpec
import com.calleria.feature_delivery.di.DeliveryFlowComponentHolder
import com.calleria.feature_delivery.domain.entity.AddressType
import com.calleria.feature_delivery.domain.entity.DeliveryAddress
import com.calleria.feature_delivery.domain.entity.DeliveryVoucher
import com.calleria.feature_delivery.domain.entity.LocationDeliveryAddress
import com.calleria.feature_delivery.presentation.model.DeliveryLocation
import com.calleria.feature_delivery.presentation.model.LocationSource
import com.calleria.feature_delivery.presentation.selectAddresses.SelectAddressesDirections
import com.calleria.feature_delivery.presentation.shedule.SnoosendScheduleScreenSpec
import com.calleria.feature_delivery.presentation.voucher.DeliveryVoucherSpec
import com.calleria.feature_stories.presentation.StoryScreenSpec
import com.calleria.store.Address
import com.calleria.utils.VibrationHelper
import com.calleria.utils.createSavedStateFactory
import com.calleria.utils.dpToPxInt
import com.calleria.utils.getColorFromResource
import com.calleria.utils.isPermissionGranted
import com.calleria.utils.lazyNone
import com.calleria.utils.model.LatitudeLongitude
import com.calleria.utils.navigate
import com.calleria.utils.toLatLng
import com.google.android.gms.maps.model.Marker
import com.albevo.analytics.constants.AnalyticsConstants.Events.StoryClicked.Params.SourceType
import com.albevo.featuretoggle.FeatureManager
import com.albevo.featuretoggle.getFeature
import com.albevo.featuretoggle.isFeatureEnabled
import featureflags.SnoosendMainPageFlagState
import com.albevo.uicompose.base.ComposeBaseFragment
import com.albevo.uicompose.extensions.collectInLaunchedEffectWithLifecycle
import app.featureflags3.DarkModeState
import javax.inject.Inject
import map.CircleHolder
import map.MapWrapper
import map.MarkerWrapper
import map.PolylineWrapper
import map.addCircle2
import map.addMarker
import map.addPolyline2
import map.animateToBounds
import map.moveToBounds
import map.moveToLocation
import app.ids2.ColorIds
import app.ids2.DrawableIds
import app.ids2.LayoutIds
import unnamed.hasPermission
import unnamed.subscribe
import unnamed.unsubscribe

class SnoosendMainPageFragment : ComposeBaseFragment() {

    private val navArgs: SnoosendMainPageFragmentArgs by navArgs()
    private val dialogHelper by lazyNone { ErrorDialogController() }

    /**
     * The factory is built lazily on the first read of viewModel, so viewModelFactory must already
     * be injected; onCreate injects before anything reads the view model.
     */
    private val viewModel: SnoosendMainPageViewModel by viewModels { createViewModelFactory() }

    private fun createViewModelFactory(): ViewModelProvider.Factory
    {
        // Passes the navigation argument spec to the saved-state factory in a bundle under the key
        // "spec"; that key must match what the view model reads.
        return viewModelFactory.createSavedStateFactory(
            this,
            bundleOf(
                "spec" to navArgs.spec
            )
        )
    }

    /**
     * Used as the retry action of the error dialog; it only clears the view model's error and does
     * not repeat any request.
     */
    private fun onDialogDismissed() {
        viewModel.clearError()
    }

    private var bottomBarVisible = false
    /**
     * Each marker field is paired with a coordinate field. The draw methods set both together and
     * the Remove actions clear both, so updateMap can treat a non-null marker as proof that its
     * coordinate is set.
     */
    private var currentLocationMarker: MarkerWrapper? = null
    private var currentLocation: LatitudeLongitude? = null
    private var pickupMarker: MarkerWrapper? = null
    private var pickupLocation: LatitudeLongitude? = null
    private var dropoffMarker: MarkerWrapper? = null
    private var dropoffLocation: LatitudeLongitude? = null
    /**
     * Holds the current accuracy circle; updateMap reads its centre and radius back to redraw it
     * on a new map.
     */
    private var accuracyCircle: CircleHolder? = null
    /**
     * The last explicit camera position, restored by updateMap; the zoom starts at 18 and is
     * replaced on each camera action.
     */
    private var cameraTarget: LatitudeLongitude? = null
    private var cameraZoom: Float = 18f

    /**
     * The route is drawn as two polylines on top of each other, and both are replaced on every
     * DrawRoute action.
     */
    private var routeOutline: PolylineWrapper? = null
    private var routeLine: PolylineWrapper? = null

    /**
     * Adds a translucent blue circle around the user with no stroke and the given accuracy as its
     * radius; an alpha of 26 out of 255 makes it about 10% opaque. Without a map nothing is drawn
     * and accuracyCircle keeps its old value, so callers remove the previous circle first.
     */
    private fun drawAccuracyCircle(userLocation: LatitudeLongitude, accuracy: Double) {
        mapHolder?.map?.addCircle2(
            location = userLocation,
            fillColor = Color.argb(26, 0, 98, 217),
            strokeWidth = 0f,
            radius = accuracy
        )?.let {
            accuracyCircle = CircleHolder(it)
        }

    }

    /**
     * Adds the dropoff pin, centred horizontally and anchored 65% down the icon. The coordinate
     * and wrapper are stored only when a marker was actually added. An existing dropoff marker is
     * not removed here; callers do that.
     */
    private fun drawDropoffMarker(dropOffLocation: LatitudeLongitude) {
        mapHolder?.map?.addMarker(
            name = "",
            iconResId = DrawableIds.dropoffPin,
            location = dropOffLocation,
            anchorU = 0.5f,
            anchorV = 0.65f
        )?.let {
            this.dropoffLocation = dropOffLocation
            this.dropoffMarker = MarkerWrapper(it)
        }
    }

    /**
     * Same as the dropoff pin but with the pickup icon; it updates only pickupLocation and
     * pickupMarker, and only when a marker was added.
     */
    private fun drawPickupMarker(pickUpLocation: LatitudeLongitude) {
        mapHolder?.map?.addMarker(
            name = "",
            iconResId = DrawableIds.pickupPin,
            location = pickUpLocation,
            anchorU = 0.5f,
            anchorV = 0.65f
        )?.let {
            this.pickupLocation = pickUpLocation
            this.pickupMarker = MarkerWrapper(it)
        }
    }
    /**
     * The user pin is anchored at its exact centre (0.5, 0.5), not near the bottom like the
     * address pins, so the dot sits on the fix itself.
     */
    private fun drawCurrentLocationMarker(currentLocation: LatitudeLongitude) {
        mapHolder?.map?.addMarker(
            name = "",
            iconResId = DrawableIds.userLocationPin,
            location = currentLocation,
            anchorU = 0.5f,
            anchorV = 0.5f
        )?.let {
            this.currentLocation = currentLocation
            this.currentLocationMarker = MarkerWrapper(it)
        }
    }

    /**
     * Plays the route over 1500 ms. The linear animator emits integers 0 to 100, read as the
     * percentage of decodedPoints to show, and each frame calls updateRouteProgress to append the
     * newly reached points.
     */
    private fun animateRoute(
        decodedPoints: List<LatitudeLongitude>,
        polylineOutline: PolylineWrapper,
        polylineLine: PolylineWrapper
    ) {
        val animation = ValueAnimator.ofInt(0, 100)
        animation.duration = 1500
        animation.interpolator = LinearInterpolator()
        animation.addUpdateListener {
            updateRouteProgress(polylineOutline, decodedPoints, polylineLine, it)
        }
        animation.start()
    }

    // Extends both polylines with the share of the route reached by the animation (0..100 %)
    private fun updateRouteProgress(
        polylineOutline: PolylineWrapper,
        decodedPoints: List<LatitudeLongitude>,
        polylineLine: PolylineWrapper,
        it: ValueAnimator
    ) {
        // The points drawn so far are read back from the outline, so its size tells where the next
        // slice of decodedPoints starts.
        val points = polylineOutline.getPoints().toMutableList()
        val currentSize = points.size
        val animationValue = (it.animatedValue as Int)
        // Integer percentage of the route. Example: with 200 points and animatedValue 37, newIndex
        // = 37 * 200 / 100 = 74; if 60 points are drawn, indices 60 to 73 are added. At value 100
        // newIndex equals the size, so the last point is included.
        val newIndex = animationValue * decodedPoints.size / 100
        // Skips frames where integer division has not moved past the drawn length. For example,
        // with 7 points, values 0 to 14 give index 0 and nothing is added.
        if (currentSize < newIndex) {
            points.addAll(
                decodedPoints.subList(
                    currentSize,
                    newIndex
                )
            )
            // Both polylines get the same list, so the two lines grow in step.
            polylineOutline.setPoints(points)
            polylineLine.setPoints(points)
        }
    }

    /**
     * Location listener callback: it replaces the user pin and the accuracy circle with new ones
     * at the new fix, using Location.accuracy as the radius. The ShowUserLocation action performs
     * the same steps.
     */
    private fun onUserLocationChanged(userLocation: Location) {
        currentLocationMarker?.remove()
        drawCurrentLocationMarker(
            userLocation.toLatLng()
        )
        accuracyCircle?.remove()
        drawAccuracyCircle(
            userLocation.toLatLng(),
            userLocation.accuracy.toDouble()
        )
    }
    /**
     * The inclusive pop removes everything up to and including the flow start. It returns false
     * when that destination is not on the navigation back stack, and then the activity's fragment
     * manager pops instead.
     */
    private fun navigateBack() {
        if (!findNavController()
                .popBackStack(LayoutIds.deliveryFlowStart, true)
        ) {
            requireActivity()
                .supportFragmentManager.popBackStack()
        }
    }

    private fun navigateToDeliveryDetail(deliveryDetailSpec: DeliveryDetailSpec) {
        navigate(
            navController = findNavController(),
            directions = SelectAddressesDirections.toDeliveryDetail(deliveryDetailSpec)
        )
    }

    private fun navigateToVoucher(deliveryVoucherSpec: DeliveryVoucherSpec) {
        navigate(
            navController =findNavController(),
            directions = SelectAddressesDirections.toDeliveryVoucher(deliveryVoucherSpec)
        )
    }

    private fun navigateToSchedule(snoosendScheduleScreenSpec: SnoosendScheduleScreenSpec) {
        navigate(
            navController =findNavController(),
            directions = SelectAddressesDirections.toSnoosendSchedule(snoosendScheduleScreenSpec)
        )
    }

    /**
     * Records which widget opened address selection, so a map-location result can be built as
     * pickup or dropoff. It is saved in onSaveInstanceState and restored in onCreate, so it is
     * still set when the result arrives after re-creation.
     */
    private var addressType: AddressType? = null
    private fun navigateToAddressSelection(addressType: AddressType) {
        this.addressType = addressType
        navigate(
            navController =findNavController(),
            directions =
            SelectAddressesFragmentDirections.actionSelectUsedAddresses(
                addressType = addressType,
            )
        )
    }

    /**
     * Opens the story at url with SELECT_ADDRESS_SNOOSEND as the analytics source; the other three
     * spec fields are passed as null.
     */
    private fun onStoryItemClick(url : String) {
        navigate(
            navController =findNavController() ,
            directions = SelectAddressesFragmentDirections.actionToStory(
                StoryScreenSpec(
                    url,
                    null,
                    null,
                    null,
                    SourceType.SELECT_ADDRESS_SNOOSEND
                )
            )
        )
    }


    /**
     * Set by the delivery component in onCreate and used only by createViewModelFactory.
     */
    @Inject
    lateinit var viewModelFactory : SnoosendMainPageView

    @Inject
    lateinit var featureManager: FeatureManager

    /**
     * Set by onMapReady. Until then every map call in this class is a null-safe no-op, while the
     * coordinate and camera fields are still updated.
     */
    private var mapHolder: MapWrapper? = null

    /**
     * Kept so a newly delivered map gets the same bottom padding that onMapPaddingChanged last
     * applied.
     */
    private var bottomPadding : Int = 0

    /**
     * Brings a fresh map up to date. It applies the padding and the marker click listener, redraws
     * every tracked pin and the circle from the stored coordinates, then restores the camera.
     */
    @SuppressLint("PotentialBehaviorOverride")
    private fun updateMap() {
        mapHolder?.map?.setPadding(
            0,
            0,
            0,
            bottomPadding
        )
        mapHolder?.map?.setOnMarkerClickListener { marker ->
            onMarkerClicked(marker)
        }
        // Each draw call replaces the wrapper field with a marker on the current map; the old
        // wrappers are not removed here.
        if (currentLocationMarker != null) {
            drawCurrentLocationMarker(currentLocation!!)
        }
        if (pickupMarker != null) {
            drawPickupMarker(pickupLocation!!)
        }
        if (dropoffMarker != null) {
            drawDropoffMarker(dropoffLocation!!)
        }
        // The circle is rebuilt from its own centre and radius, so a circle at some point with
        // radius 12 comes back at the same point with radius 12.
        if (accuracyCircle != null) {
            drawAccuracyCircle(
                LatitudeLongitude(
                    accuracyCircle!!.circle.center.latitude,
                    accuracyCircle!!.circle.center.longitude
                ),
                accuracyCircle!!.circle.radius
            )
        }
        // Without a stored target, the camera stays where the new map starts.
        cameraTarget?.let {
            mapHolder?.map?.moveToLocation(
                lat = it.latitude,
                lng = it.longitude,
                zoom = cameraZoom
            )
        }
    }

    /**
     * Returning true consumes every marker tap, so the Google Maps default of opening the info
     * window and centring on the marker never happens.
     */
    private fun onMarkerClicked(marker: Marker): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        (requireActivity() as DeliveryFlowComponentHolder).deliveryComponent.injectSnoosendMainPage(this@SnoosendMainPageFragment)
        super.onCreate(savedInstanceState)
        // Restores the widget that opened address selection. AddressType.valueOf throws
        // IllegalArgumentException for a name that is not in the enum.
        savedInstanceState?.getString("address_type")?.let {
            addressType = AddressType.valueOf(it)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        addressType?.let { outState.putString("address_type", it.name) }
    }

    /**
     * On API 33 and higher the typed getParcelable is used. Older versions use the deprecated
     * untyped call with a safe cast, so a value of the wrong type becomes null and that result is
     * ignored; the suppression covers that call.
     */
    @Suppress("DEPRECATION")
    private fun registerResultListeners() {
        val destinationId = LayoutIds.snoosendMainPage

        setSafeFragmentResultListener(
            requestKey = "select_delivery_address_request_key",
            targetDestinationId = destinationId
        ) { bundle ->
            val deliveryAddress = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable("delivery_address_key", DeliveryAddress::class.java)
            } else {
                bundle.getParcelable<Parcelable>("delivery_address_key") as? DeliveryAddress
            }
            deliveryAddress?.let {
                this@SnoosendMainPageFragment.onDeliveryAddressResult(it)
            }
        }

        // A point picked on the map arrives as an Address and is turned into a delivery address in
        // onSelectedLocationResult.
        setSafeFragmentResultListener(
            requestKey = "select_location_result_address",
            targetDestinationId = destinationId
        ) { bundle ->
            val selectedLocation = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable("key_select_location_result_address", Address::class.java)
            } else {
                bundle.getParcelable<Parcelable>("key_select_location_result_address") as? Address
            }
            selectedLocation?.let {
                onSelectedLocationResult(
                    it
                )
            }
        }

        setSafeFragmentResultListener(
            requestKey = "select_delivery_address_request_key",
            targetDestinationId = destinationId
        ) { bundle ->
            val deliveryAddress = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable("delivery_address_key", DeliveryAddress::class.java)
            } else {
                bundle.getParcelable<Parcelable>("delivery_address_key") as? DeliveryAddress
            }
            deliveryAddress?.let {
                this@SnoosendMainPageFragment.onDeliveryAddressResult1(it)
            }
        }

        // Registered with the plain setFragmentResultListener and no destination id; the bundle is
        // read in onScheduledTimeResult.
        setFragmentResultListener(
            requestKey = "snoosend_delivery_detail_screen_result",
            listener = { key, bundle ->
                onScheduledTimeResult(key, bundle)
            }
        )

        setSafeFragmentResultListener(
            requestKey = "delivery_voucher_request_key",
            targetDestinationId = destinationId
        ) { bundle ->
            val deliveryVoucher = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable("voucher_key", DeliveryVoucher::class.java)
            } else {
                bundle.getParcelable<Parcelable>("voucher_key") as? DeliveryVoucher
            }
            deliveryVoucher?.let {
                onVoucherResult(it)
            }
        }

        // The selected time slot may be null; it goes to the view model unchanged.
        setSafeFragmentResultListener(
            requestKey = "snoosend_schedule_screen_result",
            targetDestinationId = destinationId
        ) { bundle ->
            onsSheduledAtTimeResult(bundle.getString("snoosend_selected_time_slot_result"))
        }
    }

    private fun onDeliveryAddressResult(deliveryAddress: DeliveryAddress) {
        viewModel.setDeliveryAddress(deliveryAddress)
    }

    /**
     * Wraps the map pick as a LocationDeliveryAddress with LocationSource.MAP for both the
     * location and the address. addressType!! throws if no address selection was opened and none
     * was restored.
     */
    private fun onSelectedLocationResult(selectedLocation: Address) {
        val deliveryLocation = DeliveryLocation(
            address = selectedLocation.address,
            latitude = selectedLocation.location.latitude,
            longitude = selectedLocation.location.longitude,
            source = LocationSource.MAP
        )
        val deliveryAddress = LocationDeliveryAddress(
            addressType = addressType!!,
            locationSource = LocationSource.MAP,
            deliveryLocation = deliveryLocation
        )
        viewModel.setDeliveryAddress(deliveryAddress)
    }

    private fun onDeliveryAddressResult1(deliveryAddress: DeliveryAddress) {
        viewModel.setDeliveryAddress(deliveryAddress)
    }

    /**
     * requestKey is ignored. If the bundle lacks the key, null is passed, which the view model
     * receives as the scheduled time.
     */
    private fun onScheduledTimeResult(requestKey: String, bundle: Bundle) {
        val scheduleAt: String? = bundle.getString("snoosend_scheduled_at_time_result")
        viewModel.updateScheduledTime(scheduleAt)
    }

    private fun onVoucherResult(deliveryVoucher: DeliveryVoucher) {
        viewModel.setDeliveryVoucher(deliveryVoucher)
    }

    private fun onsSheduledAtTimeResult(scheduledAtTime : String?) {
        viewModel.updateScheduledTime(scheduledAtTime)
    }

    /**
     * Dismisses the error dialog before the view is torn down, so an open dialog is closed
     * together with the view.
     */
    override fun onDestroyView() {
        dialogHelper.dismissDialog()
        super.onDestroyView()
    }

    /**
     * Short 80 ms haptic pulse, triggered by the StartVibration action.
     */
    private fun vibrate() {
        VibrationHelper.vibrate(
            context = requireContext(),
            millis = 80L
        )
    }

    override val loading: Boolean?
        get() = bottomBarVisible

    /**
     * Starts collecting actions before reading state, then recomposes MainPage on each state
     * change. The callbacks are wired as follows: a camera location update resolves an address,
     * camera movement clears the pickup location, and the swap widget swaps the addresses.
     */
    @Composable
    override fun renderContent() {
        collectScreenEffects()
        val screenState by viewModel.state.collectAsStateWithLifecycle()
        MainPage(
            showDisclaimer = screenState.showDisclaimer,
            navigateBackClicked = ::navigateBack,
            mapUpdated = ::onMapReady,
            screenState = screenState,
            updateMapPadding = ::onMapPaddingChanged,
            cameraLocationUpdated = ::onMapLongClick,
            cameraIsMoving = ::onCancelClick,
            addressWidgetsClickListeners = AddressWidgetsClickListeners(
                pickUpAddressClicked =  ::onPickupAddressClick,
                dropOffAddressClicked = ::onDropoffAddressClick,
                swapAddressesClicked = ::onConfirmClick,
            ),
            onScheduleClicked = ::onContinueClick,
            onVoucherClicked = viewModel::onVoucherClicked,
            onStoryItemClickListener = ::onStoryItemClick,
            closeDisclaimer = ::onDismissClick,
            enterDetailsClicked = ::onSubmitClick,
        )
    }

    /**
     * Each new MapWrapper becomes the current map and immediately gets the stored padding, pins,
     * circle and camera.
     */
    private fun onMapReady(map : MapWrapper) {
        mapHolder = map
        updateMap()
    }

    /**
     * Stores the padding for later maps and applies it now. When both pins are set, the camera
     * animates to fit them with a 50 dp margin inside the padded area.
     */
    private fun onMapPaddingChanged(paddingView : Int) {
        bottomPadding = paddingView
        mapHolder?.map?.setPadding(
            0,
            0,
            0,
            bottomPadding
        )
        if (pickupLocation != null && dropoffLocation != null) {
            mapHolder?.map?.animateToBounds(
                listOf(pickupLocation!!, dropoffLocation!!),
                dpToPxInt(50)
            )
        }
    }

    /**
     * Asks the view model to resolve the address at the given coordinates; it is wired to camera
     * location updates.
     */
    private fun onMapLongClick(latLng: LatitudeLongitude) {
        viewModel.getAddressByLocation(latLng)
    }

    private fun onSubmitClick() {
        viewModel.enterDetailsClicked()
    }

    private fun onDismissClick() {
        viewModel.hideDisclaimer()
    }

    private fun onContinueClick() {
        viewModel.onScheduleClicked()
    }

    /**
     * Clears the pickup location in the view model; it is wired to the cameraIsMoving callback.
     */
    private fun onCancelClick() {
        viewModel.clearPickUpLocation()
    }

    private fun onRefreshClick() {
        viewModel.refreshTariffInfo()
    }

    private fun onPickupAddressClick() {
        navigateToAddressSelection(AddressType.PICKUP)
    }

    private fun onDropoffAddressClick() {
        navigateToAddressSelection(AddressType.DROPOFF)
    }

    private fun onConfirmClick() {
        viewModel.swapAddresses()
    }

    /**
     * Collects the view model's action stream in a launched effect tied to the lifecycle. The
     * context is read from LocalContext during composition and later used to subscribe to and
     * unsubscribe from location updates.
     */
    @Composable
    private fun collectScreenEffects() {
        val context = LocalContext.current

        viewModel.actions.collectInLaunchedEffectWithLifecycle {
            handleScreenEffect(
                context = context,
                it = it
            )
        }
    }

    private fun handleScreenEffect(context : Context, it: SnoosendMainPageAction) {
        when (it) {

            is SnoosendMainPageAction.ShowUserLocation -> {
                currentLocationMarker?.remove()
                drawCurrentLocationMarker(
                    it.location.toLatLng()
                )
                accuracyCircle?.remove()
                drawAccuracyCircle(
                    it.location.toLatLng(),
                    it.location.accuracy.toDouble()
                )
            }

            is SnoosendMainPageAction.MoveCameraToLocation -> {
                // Stored so that updateMap can restore this view on a later map; the zoom is
                // always reset to 18.
                this@SnoosendMainPageFragment.cameraTarget = it.latLng
                this@SnoosendMainPageFragment.cameraZoom = 18.0f
                mapHolder?.map?.moveToLocation(
                    lat = it.latLng.latitude,
                    lng = it.latLng.longitude,
                    zoom = 18.0f,
                )
            }

            is SnoosendMainPageAction.AddDropOffLocation -> {
                dropoffMarker?.remove()
                drawDropoffMarker(it.latLng)
            }

            is SnoosendMainPageAction.AddPickUpAndDropOffLocations -> {
                // Replaces both pins and moves the camera instantly to fit them with a 50 dp
                // margin. It then reads the resulting centre and zoom back, so updateMap can
                // restore that framing; without a map the zoom falls back to 18. Finally the view
                // model's error is cleared.
                pickupMarker?.remove()
                drawPickupMarker(it.pickUpLatLng)
                dropoffMarker?.remove()
                drawDropoffMarker(it.dropOffLatLng)
                mapHolder?.map?.moveToBounds(
                    listOf(it.pickUpLatLng, it.dropOffLatLng),
                    dpToPxInt(50)
                )
                cameraTarget = mapHolder?.center
                cameraZoom = mapHolder?.zoom ?: 18.0f
                viewModel.clearError()
            }

            // Clearing both fields, not only removing the marker, keeps updateMap from redrawing a
            // removed pin.
            SnoosendMainPageAction.RemovePickUpLocation -> {
                pickupMarker?.remove()
                pickupMarker = null
                pickupLocation = null
            }
            SnoosendMainPageAction.RemoveDropOffLocation -> {
                dropoffMarker?.remove()
                dropoffMarker = null
                dropoffLocation = null
            }
            SnoosendMainPageAction.SubscribeToUserLocation -> {
                // Subscribes only when permission is held, while the unsubscribe below always
                // runs. Both use the same locationListener instance, so the pair matches.
                if (context.hasPermission()) {
                    context.subscribe(
                        locationListener
                    )
                }
            }
            SnoosendMainPageAction.UnsubscribeFromUserLocationChanges -> {
                context.unsubscribe(
                    locationListener
                )
            }

            is SnoosendMainPageAction.ShowEstimationAndPriceLoadingDialog -> {
                // Shows the error from the throwable; its retry action only clears the view
                // model's error.
                dialogHelper.showErrorDialog(
                    context = requireContext(),
                    throwable = it.throwable,
                    retryAction = ::onDialogDismissed
                )
            }

            is SnoosendMainPageAction.NavigateToApplyDeliveryVoucherScreen -> {
                navigateToVoucher(it.deliveryVoucherSpec)
            }

            is SnoosendMainPageAction.NavigateToDeliveryDetailScreen -> {
                navigateToDeliveryDetail(it.deliveryDetailSpec)
            }

            is SnoosendMainPageAction.NavigateToSchedulePickUpScreen -> {
                navigateToSchedule(it.snoosendScheduleScreenSpec)
            }

            is SnoosendMainPageAction.DrawRoute -> {
                // Both old polylines are removed before new ones are added, so repeated DrawRoute
                // actions leave only one route on the map. The 9-wide line is added first and the
                // 6-wide line second.
                routeLine?.remove()
                routeLine =
                    mapHolder?.map?.addPolyline2(
                    color = getColorFromResource(ColorIds.routeStrokeColor),
                    width = 9f
                )
                routeOutline?.remove()
                routeOutline =
                    mapHolder?.map?.addPolyline2(
                    color = getColorFromResource(ColorIds.routeColor),
                    width = 6f
                )
                // The animation runs only when the second polyline was created. Its decodePath
                // turns the action's path into the point list that the animation reveals.
                routeOutline?.let { polylineOutline ->
                    val decodedPoints = polylineOutline.decodePath(it.path)
                    animateRoute(
                        decodedPoints = decodedPoints,
                        polylineOutline = polylineOutline,
                        polylineLine = routeLine!!
                    )
                }
            }

            is SnoosendMainPageAction.StartVibration -> {
                vibrate()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // fromLoading is true only when both fine and coarse location are granted; a null context
        // counts as not granted.
        viewModel.onResume(
            fromLoading = context?.isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION) == true &&
                    context?.isPermissionGranted(Manifest.permission.ACCESS_COARSE_LOCATION) == true
        )
    }

    override fun onPause() {
        super.onPause()
        // Forwarded after super.onPause.
        viewModel.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val darkModeState = featureManager.getFeature<DarkModeState>()
        // With custom map styles enabled, the view is shown only when SnoosendMainPageFlagState is
        // disabled; otherwise it is always visible.
        if(darkModeState.mapsCustomStylesEnabled){
            view.isVisible = !featureManager.isFeatureEnabled<SnoosendMainPageFlagState>()
        }else{
            view.isVisible = true
        }
        super.onViewCreated(view, savedInstanceState)

        // Result listeners are registered again each time a view is created for this fragment.
        registerResultListeners()

    }

    /**
     * A single listener instance, so that unsubscribe removes exactly what subscribe added; each
     * fix goes to onUserLocationChanged.
     */
    private val locationListener = LocationListener {
        onUserLocationChanged(it)
    }

    private companion object
}
