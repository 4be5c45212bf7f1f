/*
 * Renders a merchant map screen: the map itself, an address row and delivery tabs on top, back,
 * filter and location buttons, and a draggable bottom sheet whose content follows MapBottomState.
 * EvviNoScreen takes state holders and an event Flow from EvviNoViewModel. It collects events to
 * move the camera, navigate, show toasts, start or stop location updates and open a permission
 * dialog, and it passes user actions back to the view model. The MapController starts as null
 * until MapContent reports it through onMapControllerChanged. Event handling, the food court query
 * effect and the sheet's size callback all reach it through safe calls, so they do nothing before
 * the map exists. Location permission is requested when the screen enters composition, and the
 * location lifecycle observer stays attached only while the screen is composed.
 */
package com.albevo.feature_merchants_map.presentation

import android.Manifest
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.provider.Settings
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.calleria.cart.presentation.CartActivity
import com.calleria.core.merchant.entity.Merchant
import com.calleria.core.merchant.ui.DeliveryOptionsTab
import com.calleria.core.merchant.ui.DeliveryOptionsTabs
import com.calleria.showCustomToast
import com.calleria.store.cart.MenuData
import app.cart.util.getTotalPrice
import com.calleria.utils.dpToPx
import com.calleria.utils.model.LatitudeLongitude
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.albevo.feature_merchants_map.R
import com.albevo.feature_merchants_map.presentation.cart.MapProductListener
import com.albevo.feature_merchants_map.presentation.cart.createMerchantIntent
import com.albevo.feature_merchants_map.presentation.map.MapBottomState
import com.albevo.feature_merchants_map.presentation.map.MapContent
import com.albevo.feature_merchants_map.presentation.map.MapController
import com.albevo.feature_merchants_map.presentation.map.rememberLocationListener
import com.albevo.feature_merchants_map.presentation.widgets.drawIconButton
import com.albevo.feature_merchants_map.presentation.widgets.drawWithBadge
import com.albevo.product_card.ProductCard
import com.albevo.uicompose.extensions.scaledClickable
import com.albevo.uicompose.extensions.coloredShadow
import com.albevo.uicompose.extensions.collectInLaunchedEffectWithLifecycle
import com.albevo.uicompose.extensions.clickableWithoutRipple
import com.albevo.uicompose.extensions.resolveString
import com.albevo.uicompose.widgets.DefaultButtonStyle
import com.albevo.uicompose.widgets.ModalLine
import com.albevo.uicompose.widgets.drawTextButton
import com.albevo.uicompose.widgets.cart.CartButtonContent
import com.albevo.uicompose.widgets.dialog.ConfirmDialog
import com.albevo.uicompose.widgets.merchant.MerchantMiniCard
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.Flow
import map.animateToBounds
import map.animateToLocation
import app.result2.Result2
import com.calleria.core.merchant.ui.filter.FiltersLauncher
import com.calleria.feature_product.contract.ProductPageSpec
import com.albevo.feature_merchants_map.presentation.list.MerchantsListLauncher
import map.isWithinBounds
import places.PlaceAddress
import unnamed.hasPermission
import unnamed.subscribe
import unnamed.unsubscribe
import theme.getTypography

/**
 * The vertical drag distance the bottom sheet must pass, measured when the finger lifts, before a
 * swipe triggers an action. It is converted with toPx inside the pointer scope, so the pixel value
 * follows screen density.
 */
private val dragThreshold = 20.dp

/**
 * Builds the 200 ms transition used between bottom sheet states. New content fades in and slides
 * up from a full height below, because `{ it }` returns the content's full height as the start
 * offset. Old content fades out and uses the library's default slide-out offset.
 * SizeTransform(clip = false) lets content draw outside the bounds while the sheet's size
 * animates.
 */
private fun AnimatedContentTransitionScope<*>.buildSheetTransform(): ContentTransform =
    (
        fadeIn(tween(200, easing = LinearOutSlowInEasing)) +
            slideInVertically(tween(200)) { it } togetherWith
            fadeOut(tween(200, easing = FastOutLinearInEasing)) +
            slideOutVertically(tween(200))
        ) using SizeTransform(clip = false)

/**
 * Screen entry point. Most inputs are State holders read during composition, so a change in any of
 * them recomposes only the parts that read it. The navigation lambdas are called from event
 * handling, and controller receives every user action. hasFilters is passed both to MapContent and
 * to AddressRow, where it also affects the text colors.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun EvviNoScreen(
    merchantIconsState: State<List<EvviNoItem>>,
    location: Location?,
    events: Flow<EvviNoEvent>,
    selectedFoodCourtState: State<EvviNoItem.FoodCourtInfo?>,
    selectedTab: State<DeliveryOptionsTab>,
    deliveryOptionsTabItems: List<DeliveryOptionsTab>,
    currentAddress: State<EvviNoViewModel.TopAddress?>,
    mapCenter: State<LatitudeLongitude?>,
    selectLocationStateAddress: State<Result2<SelectedAddress>>,
    cartState: State<List<MenuData>>,
    filterCountState: State<Int>,
    mapBottomState: MapBottomState,
    onClickBack: () -> Unit,
    onClickFilter: (FiltersLauncher) -> Unit,
    controller: EvviNoViewModel,
    navigateToProduct: (ProductPageSpec) -> Unit,
    navigateToAddressSelection: (EvviNoEvent.SetCanBeConfirmed) -> Unit,
    navigateToSelectAddressPage: () -> Unit,
    navigateToMerchantsList: (MerchantsListLauncher) -> Unit,
    hasFilters: Boolean,
) {

    val context = LocalContext.current
    // Splits the MutableState into its current value and its setter. The setter is passed to
    // MapContent so it can publish the controller once the map is ready. Until then every
    // mapController?.map call below does nothing.
    val (mapController, onMapControllerChanged) = remember { mutableStateOf<MapController?>(null) }
    // Location updates from this listener go to controller.onLocationChanged. The paired observer
    // is the part that must be registered with the lifecycle below.
    val (locationListener, locationLifecycleObserver) =
        rememberLocationListener(controller::onLocationChanged)
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // Keyed on the lifecycle, so if the owner changes, the observer is removed from the old
    // lifecycle before it is added to the new one. onDispose removes it when the screen leaves
    // composition, so it does not outlive the screen.
    DisposableEffect(lifecycle) {
        lifecycle.addObserver(locationLifecycleObserver)
        onDispose {
            lifecycle.removeObserver(locationLifecycleObserver)
        }
    }
    // Remembered so the same list instance is passed to rememberMultiplePermissionsState on every
    // recomposition.
    val permissions = remember {
        listOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
        )
    }
    // Reports success if either permission was granted, so coarse location alone is enough. For
    // example, coarse granted and fine denied gives any { it.value } = true.
    val permissionState =
        rememberMultiplePermissionsState(permissions) { permissionsMap ->
            controller.onPermissionProcessed(permissionsMap.any { it.value })
        }

    // Asks for permissions when the screen first composes, and again only if a different
    // controller instance is passed in.
    LaunchedEffect(controller) {
        permissionState.launchMultiplePermissionRequest()
    }

    // Controls whether the "open settings" dialog is shown. The RequestLocationPermission event
    // sets it to true, and either dialog button sets it back to false.
    val openDialog = remember { mutableStateOf(false) }
    // Sends each view model event to a side effect. Some go to navigation callbacks, some to the
    // map, and others to context-level actions such as toasts, activities and location
    // subscription.
    events.collectInLaunchedEffectWithLifecycle {
        when (it) {
            is EvviNoEvent.NavigateToMerchantsList -> {
                navigateToMerchantsList(it.launcher)
            }

            is EvviNoEvent.MoveCamera -> {
                // If the map is not ready yet, the safe calls drop this camera move; it is not
                // queued for later.
                mapController?.map?.animateToLocation(
                    it.location.latitude,
                    it.location.longitude,
                    it.zoom,
                )
            }

            is EvviNoEvent.ShowMarkers -> {
                // Fits the camera to the given marker items, passing the selected index along to
                // animateToBounds.
                mapController?.map?.animateToBounds(it.items, it.selectedIndex)
            }

            is EvviNoEvent.ShowError -> {
                // The error message is resolved against the current context and shown as a custom
                // toast tinted with the map's primary color.
                Toast(context).showCustomToast(
                    context,
                    it.errorMessage.resolve(context),
                    backgroundTintColor = R.color.map_primary,
                )
            }

            is EvviNoEvent.ShowCurrentLocation -> {
                // Subscribes to location updates only when permission is already held. Otherwise
                // it reports a denial through the same onPermissionProcessed(false) path the
                // permission callback uses.
                if (context.hasPermission()) {
                    context.subscribe(locationListener)
                } else {
                    controller.onPermissionProcessed(false)
                }
            }

            is EvviNoEvent.ShowLoading -> context.unsubscribe(locationListener)
            is EvviNoEvent.Dismiss -> onClickBack()
            is EvviNoEvent.NavigateToMerchant -> {
                // Opens the merchant screen with an Intent built from the merchant's id and
                // product view type plus the event's delivery and source types.
                context.startActivity(
                    context.createMerchantIntent(
                        it.merchant.id,
                        it.merchant.productViewType,
                        it.deliveryType,
                        it.sourceType,
                    ),
                )
            }

            is EvviNoEvent.Refresh -> {
                // The Refresh event opens the cart activity.
                context.startActivity(CartActivity.createIntent(context))
            }

            is EvviNoEvent.RequestLocationPermission -> {
                // Shows the dialog that sends the user to app settings to grant location.
                openDialog.value = true
            }

            is EvviNoEvent.NavigateToFilters -> {
                // Passes the filter launcher to the host's filter navigation.
                onClickFilter(it.launcher)
            }

            is EvviNoEvent.NavigateToProduct -> {
                // Forwards the product page spec to the host's product navigation.
                navigateToProduct(it.productPageSpec)
            }

            is EvviNoEvent.SetCanBeConfirmed -> {
                // Passes the whole event on, so the host receives both the address data and the
                // confirmation flag.
                navigateToAddressSelection(it)
            }

            is EvviNoEvent.ClearSearch -> {
                // A ClearSearch event takes the user to the address selection page.
                navigateToSelectAddressPage()
            }

            is EvviNoEvent.Retry, is EvviNoEvent.ShowUnserviceableLocation -> Unit
        }
    }

    // The arguments are positional: title, description, confirm action, dismiss action, confirm
    // label and dismiss label. The confirm action opens settings and closes the dialog. The
    // dismiss action only closes it.
    if (openDialog.value) {
        ConfirmDialog(
            stringResource(R.string.deny_permission),
            stringResource(R.string.deny_permission_description),
            {
                // The "package" URI with this app's package name makes the system open this app's
                // own details page, where location permission can be turned on.
                val intent =
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent.data =
                    Uri.fromParts("package", context.packageName, null)
                context.startActivity(intent)
                // The dialog is closed after the activity starts, so it is gone when the user
                // comes back from settings.
                openDialog.value = false
            },
            {
                openDialog.value = false
            },
            stringResource(R.string.open_settings),
            stringResource(R.string.later),
        )
    }
    // The effect is keyed only on the food court name. A change, including to null, sends the new
    // value to setQuery on the current map controller.
    val foodCourtName = selectedFoodCourtState.value?.name
    LaunchedEffect(foodCourtName) {
        mapController?.setQuery(foodCourtName)
    }

    // Children draw in order, so the map is at the bottom and the overlays and sheet are drawn
    // over it.
    Box(modifier = Modifier.fillMaxSize()) {
        MapContent(
            merchantIconsState = merchantIconsState,
            selectedFoodCourtState = selectedFoodCourtState,
            location = location,
            mapController = mapController,
            onMapControllerChanged = onMapControllerChanged,
            controller = controller,
            hasFilters = hasFilters,
        )
        // In SelectLocation mode, the top area shows the center pin and spinner instead of the
        // address row and tabs.
        val isSelectLocation = mapBottomState is MapBottomState.SelectLocation
        Column(modifier = Modifier.fillMaxWidth().align(Alignment.BottomCenter)) {
            // weight(1f) makes this box fill all height above the bottom sheet. BottomActions is
            // aligned to the box's bottom, so the buttons always sit just above the sheet whatever
            // its height.
            Box(modifier = Modifier.fillMaxWidth().weight(1f)) {
                if (!isSelectLocation) {
                    Column(modifier = Modifier.fillMaxWidth()) {
                        Spacer(modifier = Modifier.statusBarsPadding().height(12.dp))
                        // The row appears only when the top address has a name.
                        // controller.isEvviNoImprovementsEnabled goes into AddressRow's isLoading
                        // parameter, which there enables the click and shows the arrow.
                        currentAddress.value?.name?.let { address ->
                            AddressRow(
                                address,
                                controller.isEvviNoImprovementsEnabled,
                                controller::onSearchClicked,
                                hasFilters,
                            )
                        }
                        // Tabs show only when no merchant is selected and there is more than one
                        // tab. For example, a single tab, or two tabs with a merchant selected,
                        // hides them.
                        AnimatedVisibility(
                            visible = mapBottomState !is MapBottomState.MerchantSelected &&
                                deliveryOptionsTabItems.size > 1,
                            enter = fadeIn() + expandVertically(),
                            exit = fadeOut() + shrinkVertically(),
                        ) {
                            DeliveryOptionsTabs(
                                tabs = deliveryOptionsTabItems.toImmutableList(),
                                selected = selectedTab.value,
                                onTabClick = controller::selectDeliveryOptions,
                                modifier = Modifier.padding(
                                    vertical = dimensionResource(R.dimen.map_horizontal_padding),
                                ),
                            )
                        }
                    }
                } else {
                    // The spinner shows unless the map center is known and within bounds. A null
                    // center gives let → null, ?: false and then !false = true, so the spinner
                    // shows. A center within bounds gives true, then !true = false, so it is
                    // hidden.
                    LocationStatus(!(mapCenter.value?.let(::isWithinBounds) ?: false))
                }
                Column(modifier = Modifier.fillMaxWidth().align(Alignment.BottomCenter)) {
                    // The third argument only becomes the filter badge's selected flag. The action
                    // buttons are drawn in every mode.
                    BottomActions(
                        controller,
                        filterCountState,
                        !isSelectLocation,
                    )
                    Spacer(modifier = Modifier.height(12.dp))
                }
            }

            // The sheet sits below the weighted box, so its height decides how much room the
            // overlays get. onSizeChanged fires on each new measured height, including during the
            // AnimatedContent size transitions, and the map padding follows it.
            BottomSheet(
                cartState,
                selectLocationStateAddress,
                controller,
                mapBottomState,
                Modifier.onSizeChanged {
                    // keep the map's visible area above the bottom sheet
                    mapController?.map?.setPadding(0, 0, 0, it.height)
                },
            )
        }
    }
}

/**
 * Bottom panel whose content is chosen by mapBottomState, with a cart button underneath. A
 * vertical swipe that passes dragThreshold calls onBackPressed when dragged down and
 * onSeeAllRequested when dragged up.
 */
@Composable
private fun BottomSheet(
    cartState: State<List<MenuData>>,
    selectLocationStateAddress: State<Result2<SelectedAddress>>,
    controller: EvviNoViewModel,
    mapBottomState: MapBottomState,
    modifier: Modifier = Modifier,
) {
    // The item count is the number of MenuData entries in the cart list. It is used both to decide
    // visibility and as the badge number.
    val cartSize = cartState.value.size
    val isSelectLocation = mapBottomState is MapBottomState.SelectLocation
    // Animates toward the resource color, so a change in the resolved color, such as a theme
    // switch, fades instead of jumping.
    val backgroundColor by animateColorAsState(
        colorResource(R.color.map_bottom_sheet_background),
        label = "mapBgColorAnim",
    )
    animateDpAsState(if (isSelectLocation) 16.dp else 20.dp, label = "mapTopPaddingAnim")
    // The bottom padding is removed in SelectLocation mode, where SelectedAddressCard already has
    // its own vertical spacing around the confirm button.
    val bottomPadding by animateDpAsState(if (isSelectLocation) 0.dp else 16.dp, label = "mapBottomPaddingAnim")
    // Adds up the vertical drag in pixels for the current gesture: positive means down, negative
    // means up. It is reset to 0 after each drag ends.
    var sheetOffset by remember { mutableFloatStateOf(0f) }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .coloredShadow(
                color = Color.Black.copy(alpha = 0.08f),
                blurRadius = 24.dp,
                offsetY = (-4).dp,
            )
            .clip(RoundedCornerShape(topStart = 32.dp, topEnd = 32.dp))
            .background(backgroundColor)
            .pointerInput(Unit) {
                // When the drag ends, the total is compared with the threshold in pixels. At
                // density 2 the threshold is 40 px. A total of +50 calls onBackPressed, −50 calls
                // onSeeAllRequested, and +30 does nothing. Every move is consumed, so children do
                // not also receive the drag.
                detectDragGestures(
                    onDragEnd = {
                        if (sheetOffset >= dragThreshold.toPx()) {
                            controller.onBackPressed()
                        }
                        if (sheetOffset <= -dragThreshold.toPx()) {
                            controller.onSeeAllRequested()
                        }
                        sheetOffset = 0f
                    },
                    onDrag = { change, dragAmount ->
                        change.consume()
                        sheetOffset += dragAmount.y
                    },
                )
            }
            .padding(bottom = bottomPadding),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        ModalLine()
        // Animates between sheet contents whenever mapBottomState changes to a value that is not
        // equal to the old one. Each state subtype picks its own row. Hidden shows a "no
        // merchants" message.
        AnimatedContent(
            targetState = mapBottomState,
            transitionSpec = { buildSheetTransform() },
            label = "mapBottomStateAnim",
        ) { state ->
            when (state) {
                is MapBottomState.Hidden -> Text(
                    stringResource(R.string.map_no_merchants),
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = colorResource(R.color.map_secondary_text),
                    style = getTypography().body.medium,
                )

                is MapBottomState.Idle -> MerchantsCountRow(controller, state)
                is MapBottomState.MerchantSelected -> MerchantDetailsRow(controller, state)
                is MapBottomState.SelectLocation -> SelectedAddressCard(
                    selectLocationStateAddress,
                    controller::handleAction,
                )

                is MapBottomState.FoodCourtSelected -> FoodCourtInfoRow(
                    controller,
                    state,
                )
            }
        }

        // Recomputed only when the cart list changes by equality. For example, items whose
        // getTotalPrice values are 3.5 and 2 give 5.5.
        val totalPrice = remember(cartState.value) {
            cartState.value.sumOf { it.getTotalPrice() }
        }
        // The cart button shows only when the cart has items and the sheet is neither Hidden nor
        // in SelectLocation mode.
        val showCart = cartSize > 0 &&
            mapBottomState !is MapBottomState.Hidden &&
            !isSelectLocation
        // This gap sits outside the animated block, so it appears and disappears at once rather
        // than with the button.
        if (showCart) {
            Spacer(modifier = Modifier.height(16.dp))
        }

        // Cart button — animated in/out independently
        AnimatedContent(
            targetState = showCart,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            transitionSpec = { buildFadeExpandTransform() },
            label = "mapCartButtonAnim",
        ) { visible ->
            if (visible) {
                // Shows the item count and total, and sends taps to onClickCartButton.
                CartButtonContent(
                    itemCount = cartSize,
                    totalPrice = totalPrice,
                    onClick = controller::onClickCartButton,
                )
            } else {
                // A zero-size placeholder gives the hidden branch something for the expand/shrink
                // transition to animate toward.
                Spacer(modifier = Modifier)
            }
        }
    }
}

/**
 * The row of floating map buttons. On the left is a back icon wired to controller.onStart. On the
 * right, stacked, are the filter badge and the location button.
 */
@Composable
private fun BottomActions(
    controller: EvviNoViewModel,
    filterCountState: State<Int>,
    isVisible: Boolean,
) {
    Row(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalAlignment = Alignment.Bottom,
    ) {
        drawIconButton(
            iconRes = R.drawable.ic_map_back,
            onClick = controller::onStart,
        )
        Spacer(modifier = Modifier.weight(1f))
        Column {
            // The badge number comes from filterCountState. isVisible only sets the selected look,
            // and tapping always asks the controller to navigate to filters.
            drawWithBadge(
                count = filterCountState.value,
                selected = isVisible,
                onClick = controller::onFilterNavigationRequested,
            )
            Spacer(modifier = Modifier.height(8.dp))
            // Sends taps to onLocationButtonClicked. Whether updates actually start is decided
            // through the ShowCurrentLocation event handling above.
            drawIconButton(
                iconRes = R.drawable.ic_map_location,
                onClick = controller::onLocationButtonClicked,
            )
        }
    }
}

/**
 * The cart button transition uses the default fade and vertical expand/shrink. It is unclipped, so
 * the shadowed content is not cut off while the size changes.
 */
private fun AnimatedContentTransitionScope<*>.buildFadeExpandTransform(): ContentTransform =
    (
        fadeIn() + expandVertically() togetherWith
            fadeOut() + shrinkVertically()
        ) using SizeTransform(clip = false)

/**
 * Shows a food court's name and url in one formatted string, with a "view" button that passes the
 * selected food court to controller.onFoodCourtSelected.
 */
@Composable
private fun FoodCourtInfoRow(
    controller: EvviNoViewModel,
    state: MapBottomState.FoodCourtSelected,
) {
    val horizontalPadding = dimensionResource(R.dimen.map_horizontal_padding)
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = horizontalPadding),
        horizontalArrangement = Arrangement.spacedBy(horizontalPadding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the text all the width the button does not use, so a long name wraps or
        // shrinks while the button keeps its own width.
        Text(
            stringResource(
                R.string.map_food_court_info,
                state.foodCourtInfo.name,
                state.foodCourtInfo.url,
            ),
            modifier = Modifier.weight(1f),
            color = colorResource(R.color.map_primary_text),
            style = getTypography().body.medium,
        )
        // Modifier order matters here. clip comes before background so the fill is rounded, and
        // scaledClickable comes before padding so the padded area also responds to taps.
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(dimensionResource(R.dimen.map_button_corner_radius)))
                .background(colorResource(R.color.map_button_background))
                .height(dimensionResource(R.dimen.map_button_height))
                .scaledClickable(onClick = { controller.onFoodCourtSelected(state.foodCourtInfo) })
                .padding(horizontal = dimensionResource(R.dimen.map_button_padding)),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                stringResource(R.string.map_view),
                color = colorResource(R.color.map_primary_text),
                textAlign = TextAlign.Center,
                maxLines = 1,
                style = getTypography().small.bold,
            )
        }
    }
}

/**
 * Shows a round progress indicator while the merchant loads, and the merchant card with products
 * once it is Loaded.
 */
@Composable
private fun MerchantDetailsRow(
    controller: EvviNoViewModel,
    state: MapBottomState.MerchantSelected,
) {
    when (state) {
        is MapBottomState.MerchantSelected.Loaded -> LoadedMerchantDetails(controller, state)

        is MapBottomState.MerchantSelected.Loading -> CircularProgressIndicator(
            modifier = Modifier.padding(16.dp),
            color = colorResource(R.color.map_primary),
            strokeWidth = 5.dp,
            strokeCap = StrokeCap.Round,
        )
    }
}

@Composable
private fun LoadedMerchantDetails(
    controller: EvviNoViewModel,
    state: MapBottomState.MerchantSelected.Loaded,
) {
    // Maps product id to its quantity in the cart. A product with no entry is shown with a count
    // of 0.
    val quantities = controller.productListenerDelegate.productStates
    Column(modifier = Modifier.fillMaxWidth()) {
        val merchant = state.merchant
        // distance is passed twice: once as the raw value and once formatted into the
        // map_merchant_info string.
        MerchantMiniCard(
            merchant.imageUrl,
            merchant.name,
            merchant.distance,
            stringResource(R.string.map_merchant_info, merchant.distance.toString()),
            merchant.tags,
            { controller.openMerchant(merchant) },
            Modifier.padding(horizontal = 16.dp),
        )
        Spacer(modifier = Modifier.height(12.dp))
        // The same delegate supplies the quantities and handles the card actions, so a change made
        // through a card shows up in the quantities on the next composition.
        val cart = controller.productListenerDelegate
        Row(
            modifier = Modifier.fillMaxWidth()
                .horizontalScroll(rememberScrollState()).padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // The labeled run block lets return@products stop the whole loop after the see-all
            // button. A plain return@forEachIndexed would only skip one item. With 20 items,
            // indices 0–14 become cards, the button is added at index 15, and items 16–19 are
            // never visited. With exactly 15 items, index 15 is never reached, so no button
            // appears.
            run products@{
                state.menu.forEachIndexed { index, item ->
                    // at most 15 products, then a "see all" button
                    if (index == 15) {
                        IconTextButton(
                            onClick = {
                                controller.openMerchant(merchant)
                            },
                            modifier = Modifier.align(Alignment.CenterVertically),
                        )
                        return@products
                    }
                    // The index is passed through to the listener's cart calls along with the
                    // merchant and the item.
                    ProductItem(
                        merchant,
                        index,
                        item,
                        quantities[item.id] ?: 0,
                        listener = cart,
                    )
                }
            }
        }
        Spacer(modifier = Modifier.height(12.dp))
    }
}

/**
 * Shows the marker label. When showSeeAll is true, the text is start-aligned and a "view" button
 * is added. Otherwise the text alone is centered across the row.
 */
@Composable
private fun MerchantsCountRow(
    controller: EvviNoViewModel,
    state: MapBottomState.Idle,
) {
    val horizontalPadding = dimensionResource(R.dimen.map_horizontal_padding)
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = horizontalPadding),
        horizontalArrangement = if (state.showSeeAll) {
            Arrangement.spacedBy(horizontalPadding)
        } else {
            Arrangement.Center
        },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The label text comes from controller.getMarkerLabel for this Idle state and is resolved
        // to a String during composition.
        Text(
            controller.getMarkerLabel(state).resolveString(),
            modifier = Modifier.weight(1f),
            color = colorResource(R.color.map_primary_text),
            textAlign = if (state.showSeeAll) TextAlign.Start else TextAlign.Center,
            style = getTypography().body.medium,
        )
        if (state.showSeeAll) {
            // Tapping this button calls onSeeAllRequested, the same call an upward swipe on the
            // sheet makes.
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(dimensionResource(R.dimen.map_button_corner_radius)))
                    .background(colorResource(R.color.map_button_background))
                    .height(dimensionResource(R.dimen.map_button_height))
                    .scaledClickable(onClick = { controller.onSeeAllRequested() })
                    .padding(horizontal = dimensionResource(R.dimen.map_button_padding)),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    stringResource(R.string.map_view),
                    color = colorResource(R.color.map_primary_text),
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                    style = getTypography().small.bold,
                )
            }
        }
    }
}

/**
 * Embeds an XML product card in Compose. The View and its ProductCard binder are created once per
 * composition slot and rebound when the quantity changes.
 */
@Composable
private fun ProductItem(merchant: Merchant, index: Int, menuData: MenuData, quantity: Int, listener: MapProductListener) {

    val context = LocalContext.current
    // Inflated with a null parent, so no layout params come from XML. They are set here to full
    // width and wrap-content height.
    val view = remember {
        LayoutInflater.from(context).inflate(R.layout.product_card, null).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
        }
    }
    // Keyed on the remembered view, so the same binder stays tied to the same View instance.
    val productCard = remember(view) { ProductCard(view, 120.dpToPx()) }
    // The factory returns the view that was already remembered, so AndroidView reuses it instead
    // of inflating a new one.
    AndroidView(
        factory = {
            view
        },
    )
    // Rebinds only when quantity changes. countInit returns the quantity captured at that moment,
    // and onAdd also passes the context to addToCart. A change to menuData alone does not rebind
    // the card.
    LaunchedEffect(quantity) {
        productCard.bind(
            menuData = menuData,
            onClick = {
                listener.onClickMenu(merchant, it)
            },
            onAdd = {
                listener.addToCart(merchant, it, index, context)
            },
            onRemove = {
                listener.addItemSilently(merchant, it, index)
            },
            countInit = {
                quantity
            },
            showCounter = true,
            badgeMaxLines = 2,
        )
    }
}

/**
 * A 96 dp wide "see all" tile with an icon over a label, clickable without a ripple. It ends the
 * product row in LoadedMerchantDetails.
 */
@Composable
fun IconTextButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier.width(96.dp).clickableWithoutRipple(onClick = onClick),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Color.Unspecified keeps the drawable's own colors instead of tinting it.
        Icon(
            ImageVector.vectorResource(R.drawable.ic_see_all),
            null,
            tint = Color.Unspecified,
        )
        Text(
            stringResource(R.string.see_all),
            color = colorResource(R.color.map_primary_text),
            style = getTypography().caption.bold,
        )
    }
}

/**
 * Lets the user confirm the location under the map's center pin. The card reads the Result2 state
 * and shows the address, and the confirm button reflects loading and confirmability.
 */
@Composable
private fun SelectedAddressCard(
    selectedAddress: State<Result2<SelectedAddress>>,
    onClickConfirm: (PlaceAddress) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            stringResource(R.string.select_location_title),
            modifier = Modifier.padding(horizontal = 16.dp).padding(bottom = 12.dp),
            color = colorResource(R.color.map_primary_text),
            style = getTypography().heading.bold,
        )
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
                .height(48.dp)
                .clip(RoundedCornerShape(14.dp))
                .background(colorResource(R.color.map_address_background))
                .padding(horizontal = 12.dp, vertical = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                ImageVector.vectorResource(R.drawable.ic_address_pin),
                null,
                tint = colorResource(R.color.map_icon_tint),
            )
            // Any state other than Success, or a Success with no full address, gives an empty
            // string, which is then shown as "...".
            val addressText = (selectedAddress.value as? Result2.Success)?.data?.address?.fullAddress ?: ""
            Text(
                if (addressText.isEmpty()) "..." else addressText,
                modifier = Modifier.animateContentSize(),
                color = colorResource(R.color.map_primary_text),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = getTypography().body.regular,
            )
        }
        // The fourth argument is true while the state is Loading. The fifth is canBeConfirmed from
        // a Success, and false otherwise. The click passes the PlaceAddress on only when the state
        // is a Success.
        drawTextButton(
            stringResource(R.string.confirm_location),
            DefaultButtonStyle,
            Modifier.padding(horizontal = 16.dp, vertical = 12.dp).fillMaxWidth(),
            selectedAddress.value is Result2.Loading,
            (selectedAddress.value as? Result2.Success)?.data?.canBeConfirmed ?: false,
            onClick = {
                (selectedAddress.value as? Result2.Success)?.data?.let { onClickConfirm(it.address) }
            },
        )
    }
}

/**
 * Places the center pin in the area above the sheet, with an optional spinner just above it. The
 * two equal weights split the spare height, so the pin plus its 56 dp spacer is centered as one
 * block. That lifts the pin above the vertical middle.
 */
@Composable
private fun LocationStatus(isLoading: Boolean) {
    Column(
        modifier = Modifier.fillMaxWidth(),
    ) {
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.BottomCenter,
        ) {
            // Aligned to the bottom of the upper weighted box, so the spinner sits directly above
            // the pin.
            AnimatedProgress(isLoading)
        }
        Icon(
            ImageVector.vectorResource(R.drawable.ic_map_center_pin),
            null,
            modifier = Modifier.align(Alignment.CenterHorizontally),
            tint = Color.Unspecified,
        )
        Spacer(modifier = Modifier.height(56.dp))
        Spacer(modifier = Modifier.weight(1f))
    }
}

/**
 * Shows or hides an indeterminate spinner using AnimatedVisibility's default fade and expand
 * transitions.
 */
@Composable
private fun AnimatedProgress(isLoading: Boolean) {
    AnimatedVisibility(
        isLoading,
        modifier = Modifier.fillMaxWidth(),
    ) {
        CircularProgressIndicator()
    }
}

/**
 * Shows the "delivering to" label and the address line at the top of the map. The isLoading
 * parameter decides both whether the column is clickable and whether the down arrow is shown.
 */
@Composable
private fun AddressRow(
    address: String,
    isLoading: Boolean,
    onClick: () -> Unit,
    hasFilters: Boolean,
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)
            .clickableWithoutRipple(enabled = isLoading, onClick = onClick),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(3.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Light or dark text is chosen only when hasFilters is true. If hasFilters is false,
            // the light-background color is used even in dark theme.
            val labelColor = if (hasFilters && isSystemInDarkTheme()) {
                colorResource(R.color.map_text_on_dark).copy(alpha = 0.4f)
            } else {
                colorResource(R.color.map_text_on_light).copy(alpha = 0.4f)
            }
            Text(
                stringResource(R.string.delivering_to),
                color = labelColor,
                maxLines = 1,
                style = getTypography().small.medium,
            )
            if (isLoading) {
                Icon(ImageVector.vectorResource(R.drawable.ic_arrow_down), null, tint = labelColor)
            }
        }
        Box {
            // Stroke takes its width in pixels, so 2 dp is converted with the current density.
            val strokeWidth = with(LocalDensity.current) { 2.dp.toPx() }
            // outlined copy of the address drawn under the filled text
            val outlineStyle = getTypography().caption.bold.copy(
                drawStyle = Stroke(width = strokeWidth, miter = 10f, join = StrokeJoin.Round),
            )
            // The outline uses the opposite color from the fill. With hasFilters true and a dark
            // theme, the fill is map_text_on_dark and the outline is map_text_on_light at 56%
            // alpha. In every other case the two are swapped.
            val outlineColor = if (hasFilters && isSystemInDarkTheme()) {
                colorResource(R.color.map_text_on_light).copy(alpha = 0.56f)
            } else {
                colorResource(R.color.map_text_on_dark).copy(alpha = 0.56f)
            }
            Text(
                address,
                color = outlineColor,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = outlineStyle,
            )
            // Drawn second in the Box, so this fill sits on top of the stroked copy. Both texts
            // share alignment, overflow and line limits, so they line up exactly.
            val textColor = if (hasFilters && isSystemInDarkTheme()) {
                colorResource(R.color.map_text_on_dark)
            } else {
                colorResource(R.color.map_text_on_light)
            }
            Text(
                address,
                color = textColor,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = getTypography().caption.bold,
            )
        }
    }
}
