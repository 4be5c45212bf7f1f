/*
 * Builds a delivery map screen in Compose: a full-size map sits at the bottom of a Box, and a back
 * control and a bottom-anchored column are drawn over it. MainPage only lays out and routes. It
 * reads everything from ScreenState and forwards each user action to the lambdas it was given. The
 * column splits into an upper overlay area holding the close bar and the centre marker, and the
 * BottomSheetContent below it. The sheet reports its measured height through updateMapPadding, so
 * the map can keep its content clear of the sheet.
 */
package com.calleria.feature_delivery.presentation.snoosendMainPage

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateIntOffsetAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.calleria.utils.model.LatitudeLongitude
import com.albevo.uicompose.extensions.coloredShadow
import map.MapWrapper
import resources.Colors
import resources.Dimens
import resources.Drawables
import resources.Strings
import theme.appTypography

/**
 * Shows only a placeholder message until screenWasLoaded is true. After that it shows, in order,
 * stories, addresses, the optional voucher section and the details button.
 */
@Composable
private fun BottomSheetContent(
    modifier: Modifier = Modifier,
    screenState: ScreenState,
    addressWidgetsClickListeners: AddressWidgetsClickListeners,
    onStoryItemClickListener: (String) -> Unit,
    onScheduleClicked: () -> Unit,
    onVoucherClicked: () -> Unit,
    enterDetailsClicked: () -> Unit,
) {
    // Animating between the placeholder and the loaded background lets the sheet fade to its final
    // colour instead of switching abruptly when loading finishes.
    val bottomSheetColorAnimation by animateColorAsState(
        targetValue = if (screenState.screenWasLoaded) colorResource(Colors.bottomSheetBackground) else colorResource(Colors.bottomSheetPlaceholderBackground),
        label = "bottom sheet anim"
    )
    val cornerRadius = Dimens.cornerRadius
    // The negative Y offset casts the shadow upward onto the map, because the sheet sits at the
    // bottom edge. Only the top corners are rounded for the same reason.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .coloredShadow(
                color = Color.Black.copy(alpha = 0.08f),
                blurRadius = dimensionResource(Dimens.shadowRadius),
                offsetY = (-3).dp
            )
            .background(
                bottomSheetColorAnimation,
                RoundedCornerShape(
                    topStart = dimensionResource(cornerRadius),
                    topEnd = dimensionResource(cornerRadius)
                )
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (!screenState.screenWasLoaded) {
            Text(
                text = stringResource(Strings.placeholderMessage),
                modifier = Modifier.padding(
                    horizontal = dimensionResource(Dimens.horizontalPadding),
                    vertical = dimensionResource(Dimens.verticalPadding)
                ),
                color = colorResource(Colors.placeholderText),
                style = appTypography().body.regular
            )
        } else {
            // Stories are hidden while the disclaimer is shown, even when the list is non-empty.
            if (screenState.stories.isNotEmpty() && !screenState.showDisclaimer) {
                StoriesRow(
                    stories = screenState.stories,
                    onStoryItemClicked = onStoryItemClickListener
                )
            }
            AddressesSection(
                addressesState = screenState.addressesState,
                addressWidgetsClickListeners = addressWidgetsClickListeners
            )
            if (screenState.showDisclaimer) {
                Spacer(modifier = Modifier.height(96.dp))
                // The schedule info is passed on only when a tariff exists. With tariffState null
                // the section gets null, even if scheduledAt holds a value.
                VoucherSection(
                    voucherState = screenState.deliveryVoucherState,
                    scheduleInfo = if (screenState.tariffState != null) screenState.scheduledAt else null,
                    onScheduleClicked = onScheduleClicked,
                    onVoucherClicked = onVoucherClicked
                )
            }
            // discountEnabled is the inverse of showDisclaimer, so the discount variant of the
            // button appears only while the voucher section is absent.
            EnterDetailsButton(
                state = screenState.enterDetailsButtonState,
                enterDetailsClicked = enterDetailsClicked,
                discountEnabled = !screenState.showDisclaimer
            )
        }
    }
}

@Composable
private fun TopBar(navigateBackClicked: () -> Unit) {
    Column {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(84.dp)
                .background(colorResource(Colors.topBarBackground))
                .padding(horizontal = dimensionResource(Dimens.horizontalPadding))
                .padding(bottom = dimensionResource(Dimens.bottomPadding)),
            contentAlignment = Alignment.BottomStart
        ) {
            Text(
                text = stringResource(Strings.topBarTitle),
                color = colorResource(Colors.topBarTitle),
                style = appTypography().title.medium
            )
        }

        ClickableIcon(
            modifier = Modifier.padding(
                start = dimensionResource(Dimens.horizontalPadding),
                top = dimensionResource(Dimens.horizontalPadding)
            ),
            onClick = navigateBackClicked
        )
    }
}

@Composable
private fun LeadingIconSpacer(showIcon: Boolean) {
    Column(
        modifier = Modifier.fillMaxWidth(),
    ) {
        Spacer(modifier = Modifier.weight(1f))
        if (showIcon) {
            Icon(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                imageVector = ImageVector.vectorResource(Drawables.centerMarker),
                contentDescription = null,
                tint = Color.LightGray
            )
        }
        Spacer(modifier = Modifier.weight(1f))
    }
}

/**
 * Entry composable for the screen. It is stateless apart from the close-bar click flag, so every
 * change arrives through screenState and showDisclaimer.
 */
@Composable
fun MainPage(
    showDisclaimer: Boolean,
    navigateBackClicked: () -> Unit,
    mapUpdated: (MapWrapper) -> Unit,
    screenState: ScreenState,
    updateMapPadding: (Int) -> Unit,
    cameraLocationUpdated: (LatitudeLongitude) -> Unit,
    cameraIsMoving: () -> Unit,
    addressWidgetsClickListeners: AddressWidgetsClickListeners,
    onScheduleClicked: () -> Unit,
    onVoucherClicked: () -> Unit,
    onStoryItemClickListener: (String) -> Unit,
    closeDisclaimer: () -> Unit,
    enterDetailsClicked: () -> Unit,
) {
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        // The map is composed first, so every later child of the Box draws on top of it.
        ShowMap(
            showDisclaimer = showDisclaimer,
            mapUpdated = mapUpdated,
            cameraLocationUpdated = cameraLocationUpdated,
            cameraIsMoving = cameraIsMoving
        )

        // When offline, a full top bar replaces the bare back icon. Otherwise the icon floats 60dp
        // from the top over the map.
        if (screenState.noInternetConnection) TopBar(navigateBackClicked) else {
            ClickableIcon(
                modifier = Modifier.padding(
                    start = dimensionResource(Dimens.horizontalPadding),
                    top = 60.dp
                ),
                onClick = navigateBackClicked
            )
        }

        // Bottom alignment plus the weighted Box lets the sheet take its natural height, and the
        // Box fills whatever height remains above it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
            ) {
                // The close bar exists only once the screen is loaded and both addresses are
                // chosen.
                if (screenState.screenWasLoaded && screenState.bothAddressesSelected) {
                    // The flag is remembered inside this branch, so it starts again at false if
                    // the branch leaves composition and later returns.
                    var isClicked by remember { mutableStateOf(false) }
                    // Once clicked, the bar slides down and the disclaimer is closed when the animation ends.
                    val offset by animateIntOffsetAsState(
                        targetValue = IntOffset(0, if (isClicked) 200 else 0),
                        animationSpec = tween(1000),
                        label = "",
                        finishedListener = { closeDisclaimer() }
                    )
                    // The offset is in pixels: a click moves the target from 0 to 200 over 1000ms.
                    // Only that single change triggers the finished listener.
                    CloseBar(
                        modifier = Modifier
                            .offset { offset }
                            .align(Alignment.BottomCenter),
                        onClick = { isClicked = true }
                    )
                }
                // The marker shows only after loading and only while at least one address is
                // present.
                LeadingIconSpacer(!screenState.addressesState.isEmpty() && screenState.screenWasLoaded)
            }
            // The sheet height is reported in pixels on every size change, for example when the
            // placeholder is replaced by the full content, so the map padding keeps following the
            // sheet.
            BottomSheetContent(
                modifier = Modifier.onSizeChanged { updateMapPadding(it.height) },
                screenState = screenState,
                addressWidgetsClickListeners = addressWidgetsClickListeners,
                onStoryItemClickListener = onStoryItemClickListener,
                onScheduleClicked = onScheduleClicked,
                onVoucherClicked = onVoucherClicked,
                enterDetailsClicked = enterDetailsClicked,
            )
        }
    }
}
