/*
 * Draws the gift details screen from one GiftDetailsState and reports every user action as a
 * GiftDetailsIntent through a single callback. It keeps no state of its own except the list scroll
 * position. GiftDetailsScreen wraps a Scaffold whose body switches on the state: Loading shows a
 * spinner, Error shows a retry panel, and Content builds a scrolling list of receiver, address and
 * special message blocks above a pinned confirm button. The text fields are controlled, so their
 * text changes only when the caller supplies a new state. Three previews render the content, error
 * and loading cases.
 */
package com.albevo.feature_gifting_experience.presentation.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.calleria.core.merchant.ui.SwitchStyle
import com.calleria.displayName
import com.calleria.iconRes
import com.calleria.store.Address
import com.calleria.utils.model.LatitudeLongitude
import com.albevo.core.ui_kit.switcher.switchComponent
import com.albevo.uicompose.extensions.asString
import com.albevo.uicompose.theme.appTextStyle
import com.albevo.uicompose.theme.appTheme
import com.albevo.uicompose.widgets.ButtonStyle
import com.albevo.uicompose.widgets.commonButton
import com.albevo.uicompose.widgets.phonenumber.FieldBinder
import com.albevo.uicompose.widgets.phonenumber.phoneNumberComponent

import giftdetails.GiftDetailsIntent
import giftdetails.GiftDetailsState

import resources.R

/**
 * The caller owns the state and the reducer, and this function passes them through unchanged. The
 * incoming modifier is clipped to 20dp top corners and square bottom corners, so the Scaffold
 * background and everything inside it are cut to that shape. The top bar's back action is turned
 * into GiftDetailsIntent.Back here, so the bar itself needs only a plain callback.
 */
@Composable
fun GiftDetailsScreen(
    state: GiftDetailsState,
    intentReducer: (GiftDetailsIntent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The Scaffold's paddingValues reserve the top bar's height. Applying them before fillMaxSize
    // makes the body fill only the area under the bar, whichever state branch renders.
    Scaffold(
        modifier = modifier.clip(RoundedCornerShape(20f.dp, 20f.dp, 0.dp, 0.dp)),
        topBar = {
            GiftDetailsTopBar(onBack = { intentReducer(GiftDetailsIntent.Back) })
        },
        content = { paddingValues ->
            GiftDetailsScreenContent(
                state = state,
                intentReducer = intentReducer,
                modifier = Modifier
                    .padding(paddingValues)
                    .fillMaxSize(),
            )
        },
        backgroundColor = colorResource(R.color.surface_background),
    )
}

/**
 * Chooses one of three bodies from the state. The same modifier, carrying the scaffold padding and
 * fillMaxSize, goes to whichever branch is active, so loading, error and content all take the full
 * area below the top bar.
 */
@Composable
private fun GiftDetailsScreenContent(
    state: GiftDetailsState,
    intentReducer: (GiftDetailsIntent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Error needs only the Retry intent, so it gets a narrowed onRetry lambda instead of the whole
    // reducer.
    when (state) {
        GiftDetailsState.Loading -> LoadingIndicator(modifier)
        GiftDetailsState.Error -> {
            ErrorContent(onRetry = { intentReducer(GiftDetailsIntent.Retry) }, modifier = modifier)
        }

        is GiftDetailsState.Content -> GiftDetailsContent(state, intentReducer, modifier)
    }
}

// region: GiftDetailsTopBar

@Composable
private fun GiftDetailsTopBar(onBack: () -> Unit, modifier: Modifier = Modifier) {
    // The bar paints screen_background, a different colour resource from the scaffold's
    // surface_background. It pads 16dp sideways and 12dp vertically around the back button, the
    // title and the spacer.
    Row(
        modifier = modifier
            .background(color = colorResource(R.color.screen_background))
            .padding(
                horizontal = 16.dp,
                vertical = 12.dp,
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The button is fixed at 40dp and clipped to a circle before its background is drawn, so
        // the surface colour fills a round disc rather than a square.
        IconButton(
            onClick = onBack,
            modifier = Modifier
                .size(40.dp)
                .clip(CircleShape)
                .graphicsLayer(cameraDistance = 0f)
                .background(colorResource(R.color.surface_background)),
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_back),
                contentDescription = stringResource(R.string.back),
            )
        }

        // With weight(1f) the title takes all the leftover width. On a 360dp row, 16dp padding on
        // each side leaves 328dp. Taking away the 40dp button, the 40dp spacer and two 8dp gaps
        // leaves a 232dp title that starts at 64dp. Its centre, 64 + 116 = 180dp, is the row's
        // centre, so TextAlign.Center centres the text on screen.
        Text(
            text = stringResource(id = R.string.gift_details_title),
            modifier = Modifier.weight(1f),
            color = colorResource(R.color.text_primary),
            textAlign = TextAlign.Center,
            style = appTextStyle().title.semiBold,
        )

        Spacer(modifier = Modifier.size(40.dp)) // Balances the IconButton width
    }
}

/**
 * Previews the Content case with a sample address and phone number. Only phoneNumber and address
 * are passed to Content, so the receiver and message fields take their constructor defaults. The
 * empty reducer means taps do nothing here.
 */
@Preview
@Composable
private fun GiftDetails_Preview() {
    val address = Address(
        2,
        0,
        "Home",
        "Doha, Qatar",
        LatitudeLongitude(43.0, 43.0),
        "123",
        "23",
        "1",
        "1",
        "1",
        "1",
        "1",
        "1",
        "1",
        "1",
        "1",
        "1",
        "test",
        "1",
        "",
    )
    appTheme {
        GiftDetailsScreen(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(20f.dp, 20f.dp, 0.dp, 0.dp))
                .background(color = colorResource(id = R.color.preview_background)),
            state = GiftDetailsState.Content(
                phoneNumber = FieldBinder("21343268"),
                address = address,
            ),
            intentReducer = {},
        )
    }
}

// endregion: GiftDetailsTopBar

// region: GiftDetailsContent

@Composable
private fun GiftDetailsContent(
    content: GiftDetailsState.Content,
    onIntent: (GiftDetailsIntent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The list state is remembered, so the scroll position survives recompositions driven by new
    // Content values.
    val lazyListState = rememberLazyListState()
    // derivedStateOf recomputes only when the list's scroll bounds change, so the bottom bar
    // recomposes when the result flips rather than on every scroll frame. For example, if all four
    // items fit on screen, both flags are false and elevation stays 0dp. Once the content
    // overflows, at least one flag is true and the bar gets a 16dp shadow.
    val applyShadow by remember { derivedStateOf { lazyListState.canScrollBackward || lazyListState.canScrollForward } }

    // imePadding shrinks the column by the keyboard height. The LazyColumn takes weight(1f) of
    // what remains, so the confirm bar stays pinned just above the keyboard while the list area
    // shrinks and scrolls.
    Column(modifier = modifier.imePadding()) {

        LazyColumn(
            modifier = Modifier.weight(1f),
            state = lazyListState,
        ) {
            // Phone edits, name edits and the phone edit action each map to their own intent; none
            // of them changes the UI directly.
            item {
                ReceiverInfoBlock(
                    fieldBinder = content.phoneNumber,
                    receiver = content.receiver,
                    onPhoneChange = { onIntent(GiftDetailsIntent.PhoneNumberChanged(it)) },
                    onNameChange = { onIntent(GiftDetailsIntent.ReceiverNameChanged(it)) },
                    onEdit = { onIntent(GiftDetailsIntent.EditPhoneNumber) },
                )
            }

            item {
                ReceiverAddressBlock(
                    modifier = Modifier,
                    address = content.address,
                    onClick = { onIntent(GiftDetailsIntent.ChangeAddress) },
                )
            }

            // This block reads from two parts of Content. specialMessage supplies the message
            // text, while message supplies the sender name field, its visibility, its validation
            // and the switch position.
            item {
                SpecialMessageBlock(
                    modifier = Modifier,
                    content = content.specialMessage,
                    field = content.message,
                    onSenderChange = { onIntent(GiftDetailsIntent.SenderNameChanged(it)) },
                    onMessageChange = { onIntent(GiftDetailsIntent.SpecialMessageChanged(it)) },
                    onToggle = { onIntent(GiftDetailsIntent.SenderVisibilityToggled(it)) },
                )
            }

            // This Divider gets a fresh Modifier rather than the incoming screen modifier, so it
            // does not receive the scaffold padding and fillMaxSize passed down from
            // GiftDetailsScreen.
            item { Divider(modifier = Modifier) }

        }

        // The bottom bar sits outside the LazyColumn, so it never scrolls. Its square 0dp shape
        // keeps the elevation shadow along straight edges.
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(0.dp),
            color = colorResource(R.color.bottom_bar_background),
            elevation = if (applyShadow) 16.dp else 0.dp,
        ) {
            // Submit is sent without arguments, so the reducer must act on the state it already
            // holds.
            commonButton(
                label = stringResource(id = R.string.gift_details_confirm),
                buttonStyle = ButtonStyle.Primary,
                modifier = Modifier
                    .padding(
                        all = 16.dp,
                    ),
                onClick = { onIntent(GiftDetailsIntent.Submit) },
            )
        }
    }
}

// endregion: GiftDetailsContent

@Composable
private fun ErrorContent(onRetry: () -> Unit, modifier: Modifier = Modifier) {
    // Centres an image, a title, a description and a retry button vertically in the area it is
    // given. The 64dp side padding narrows the column, so longer strings wrap into centred lines
    // instead of spanning the full width. The button only calls onRetry; whether loading starts
    // again is up to the caller.
    Column(
        modifier = modifier
            .background(colorResource(R.color.screen_background))
            .padding(horizontal = 64.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        Image(
            painter = painterResource(R.drawable.img_error),
            contentDescription = null,
            modifier = Modifier
                .size(
                    width = 66.dp,
                    height = 70.dp,
                ),
        )
        Text(
            text = stringResource(id = R.string.error_title),
            modifier = Modifier.padding(top = 16.dp),
            color = colorResource(R.color.text_primary),
            textAlign = TextAlign.Center,
            style = appTextStyle().heading.semiBold,
        )

        Text(
            text = stringResource(id = R.string.error_description),
            modifier = Modifier.padding(top = 8.dp),
            color = colorResource(R.color.text_primary),
            textAlign = TextAlign.Center,
            style = appTextStyle().subtitle.medium,
        )
        // The retry button's fill comes from surface_background, overriding the default Material
        // button colour, and its label uses text_primary.
        Button(
            modifier = Modifier.padding(top = 16.dp),
            onClick = onRetry,
            colors = ButtonDefaults.buttonColors(
                backgroundColor = colorResource(R.color.surface_background),
            ),
            shape = RoundedCornerShape(32.dp),
            contentPadding = PaddingValues(
                horizontal = 20.dp,
                vertical = 16.dp,
            ),
        ) {
            Text(
                text = stringResource(id = R.string.retry),
                color = colorResource(R.color.text_primary),
                style = appTextStyle().subtitle.semiBold,
            )
        }
    }
}

/**
 * With the default modifier, only the top-corner clip inside GiftDetailsScreen shapes this
 * preview.
 */
@Preview
@Composable
private fun GiftDetailsError_Preview() {
    appTheme {
        GiftDetailsScreen(
            state = GiftDetailsState.Error,
            intentReducer = {},
        )
    }
}

@Preview
@Composable
private fun GiftDetailsLoading_Preview() {
    appTheme {
        GiftDetailsScreen(
            state = GiftDetailsState.Loading,
            intentReducer = {},
        )
    }
}

/**
 * Fills the given area with screen_background and shows a 32dp spinner. The Box's TopStart
 * alignment is only the default for its children. The indicator's own align(Center) overrides it,
 * so the spinner is centred.
 */
@Composable
private fun LoadingIndicator(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .background(colorResource(R.color.screen_background)),
        contentAlignment = Alignment.TopStart,
    ) {
        CircularProgressIndicator(
            modifier = Modifier
                .size(32.dp)
                .align(Alignment.Center),
            color = colorResource(R.color.progress_indicator),
        )
    }
}

/**
 * Shared text field for the receiver name, the message and the sender name. It shows value and
 * only reports edits through onValueChange, so the text on screen changes only after the caller
 * passes the new value back. Transparent indicator colours hide the Material underline in every
 * state. The field's only own error signal is the optional 1dp error-coloured border, whose 16dp
 * corners match the field's shape.
 */
@Composable
private fun GiftDetailsTextInput(
    value: String,
    onValueChange: (String) -> Unit,
    singleLine: Boolean,
    modifier: Modifier = Modifier,
    label: (@Composable () -> Unit)? = null,
    placeholder: (@Composable () -> Unit)? = null,
    minLines: Int = 1,
    showBorder: Boolean = false,
) {
    TextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.then(
            if (showBorder) {
                // then appends the border after the caller's modifiers. When the caller's chain
                // starts with padding(top), the border is drawn around the field itself, not
                // around the gap above it.
                Modifier.border(
                    1.dp,
                    color = colorResource(R.color.error),
                    shape = RoundedCornerShape(16.dp),
                )
            } else {
                // Without a border the chain is extended by the empty Modifier, which leaves the
                // caller's modifiers as they are.
                Modifier
            },
        ),
        textStyle = appTextStyle().subtitle.regular.copy(color = colorResource(R.color.text_primary)),
        label = label,
        placeholder = placeholder,
        singleLine = singleLine,
        minLines = minLines,
        shape = RoundedCornerShape(16.dp),
        colors = TextFieldDefaults.textFieldColors(
            backgroundColor = colorResource(R.color.surface_background),
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            disabledIndicatorColor = Color.Transparent,
            errorIndicatorColor = Color.Transparent,
            focusedLabelColor = colorResource(R.color.text_secondary),
            unfocusedLabelColor = colorResource(R.color.text_secondary),
            disabledLabelColor = colorResource(R.color.text_secondary),
            errorLabelColor = colorResource(R.color.text_secondary),
            placeholderColor = colorResource(R.color.text_secondary),
            disabledPlaceholderColor = colorResource(R.color.text_secondary),
        ),
    )
}

// region: MainContent

@Composable
private fun ReceiverAddressBlock(modifier: Modifier, address: Address, onClick: () -> Unit) {
    // Shows a title above a tappable card for the current address. A tap anywhere on the card
    // calls onClick, which the caller turns into ChangeAddress. The address shown comes straight
    // from state.
    Column(
        modifier = modifier
            .padding(all = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(id = R.string.receiver_address_title),
            modifier = Modifier
                .fillMaxWidth(),
            color = colorResource(R.color.text_primary),
            textAlign = TextAlign.Start,
            style = appTextStyle().heading.semiBold,
        )
        // Order matters here. clip comes before background and clickable, so both the fill and the
        // press ripple follow the 16dp rounded card. The 16dp top padding stays outside the card
        // and does not respond to taps.
        AddressComponent(
            address,
            modifier = Modifier
                .padding(top = 16.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(16.dp))
                .background(color = colorResource(R.color.surface_background))
                .clickable { onClick() },
        )
    }
}

/**
 * Lays out one row: a leading icon chosen by iconRes for this address, a two-line text column and
 * a trailing arrow. The text column takes weight(1f), so the two 20dp icons and their paddings
 * keep a fixed width and only the text area narrows on small screens.
 */
@Composable
private fun AddressComponent(address: Address, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(id = address.iconRes(LocalContext.current)),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 16.dp)
                .size(20.dp),
            colorFilter = ColorFilter
                .tint(
                    color = colorResource(id = R.color.address_icon_tint),
                ),
        )
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start = 16.dp, top = 12.dp, bottom = 12.dp),
        ) {
            // Both lines are capped at one line with an ellipsis, so a long name or formatted
            // address never makes the card taller than two text lines plus the 12dp top and bottom
            // padding.
            Text(
                text = address.displayName(LocalContext.current),
                modifier = Modifier
                    .fillMaxWidth(),
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = appTextStyle().subtitle.semiBold.copy(color = colorResource(R.color.text_primary)),
            )
            Text(
                text = address.formattedAddress,
                modifier = Modifier
                    .fillMaxWidth(),
                color = colorResource(R.color.text_secondary),
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = appTextStyle().body.semiBold,
            )
        }

        Image(
            painter = painterResource(id = R.drawable.ic_arrow),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 20.dp, end = 16.dp)
                .size(20.dp),
            colorFilter = ColorFilter
                .tint(
                    color = colorResource(id = R.color.arrow_icon_tint),
                ),
        )
    }
}

/**
 * Builds the receiver section: the phone field, the name field and, when the name is invalid, an
 * error line under it.
 */
@Composable
private fun ReceiverInfoBlock(
    fieldBinder: FieldBinder,
    receiver: GiftDetailsState.Content.Receiver,
    onPhoneChange: (String) -> Unit,
    onNameChange: (String) -> Unit,
    onEdit: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .padding(all = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(id = R.string.receiver_info_title),
            modifier = Modifier
                .fillMaxWidth(),
            color = colorResource(R.color.text_primary),
            textAlign = TextAlign.Start,
            style = appTextStyle().heading.semiBold,
        )

        // The phone field is driven by the FieldBinder from state. Text changes go out through
        // onPhoneChange and the edit action through onEdit.
        phoneNumberComponent(
            hint = stringResource(id = R.string.receiver_phone_hint),
            fieldBinder = fieldBinder,
            onValueChange = onPhoneChange,
            onEditClick = onEdit,
            modifier = Modifier
                .padding(top = 16.dp),
        )

        val nameValue = receiver.name
        // isValidName drives the border: any validation other than Valid, including Invalid, draws
        // the red outline.
        val isValidName = receiver.validation is GiftDetailsState.Content.Receiver.Validation.Valid
        // Exactly one of label and placeholder is set, and both use the same hint text. While the
        // name is empty, the hint is a placeholder. Once isFilled is true, it becomes a label
        // above the entered text, so the hint stays visible after typing.
        GiftDetailsTextInput(
            value = nameValue,
            onValueChange = onNameChange,
            singleLine = true,
            modifier = Modifier
                .padding(top = 6.dp)
                .fillMaxWidth(),
            label = if (receiver.isFilled) {
                { Text(text = stringResource(R.string.receiver_name_hint)) }
            } else {
                null
            },
            placeholder = if (!receiver.isFilled) {
                { Text(text = stringResource(R.string.receiver_name_hint)) }
            } else {
                null
            },
            showBorder = !isValidName,
        )
        // The error line appears only for Invalid and shows that case's message. The cast repeats
        // the check just made on the same property.
        if (receiver.validation is GiftDetailsState.Content.Receiver.Validation.Invalid) {
            Text(
                text = (receiver.validation as GiftDetailsState.Content.Receiver.Validation.Invalid).message.asString(),
                modifier = Modifier
                    .padding(top = 8.dp),
                style = appTextStyle().caption.semiBold.copy(color = colorResource(id = R.color.error)),
            )
        }
    }
}

/**
 * Builds the special message section: a multi-line message field, an optional sender name field
 * and a row with a switch. The switch shows field.isChecked and passes its new Boolean to
 * onToggle. Whether the sender field is shown depends on field.isHidden from state, not on the
 * switch directly.
 */
@Composable
private fun SpecialMessageBlock(
    modifier: Modifier,
    content: GiftDetailsState.Content.SpecialMessage,
    field: GiftDetailsState.Content.Message,
    onSenderChange: (String) -> Unit,
    onMessageChange: (String) -> Unit,
    onToggle: (Boolean) -> Unit,
) {
    Column(
        modifier = modifier
            .padding(all = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(id = R.string.special_message_title),
            modifier = Modifier
                .fillMaxWidth(),
            color = colorResource(R.color.text_primary),
            textAlign = TextAlign.Start,
            style = appTextStyle().heading.semiBold,
        )

        // minLines = 4 gives the message field a four-line minimum height even when it is empty.
        // singleLine = false lets it grow as the text wraps.
        GiftDetailsTextInput(
            value = content.text,
            onValueChange = onMessageChange,
            singleLine = false,
            modifier = Modifier
                .padding(top = 8.dp)
                .fillMaxWidth(),
            label = if (content.isFilled) {
                { Text(text = stringResource(R.string.special_message_hint)) }
            } else {
                null
            },
            placeholder = if (!content.isFilled) {
                { Text(text = stringResource(R.string.special_message_hint)) }
            } else {
                null
            },
            minLines = 4,
        )

        // When isHidden is true, the sender field and its error line are left out of composition
        // entirely. Their space collapses and the switch row moves up.
        if (!field.isHidden) {
            // The border and the error line use different checks. The border shows for every
            // validation other than Valid, while the message text appears only for the Error case.
            GiftDetailsTextInput(
                value = field.text,
                onValueChange = onSenderChange,
                singleLine = true,
                modifier = Modifier
                    .padding(top = 8.dp)
                    .fillMaxWidth(),
                label = if (field.isFilled) {
                    { Text(text = stringResource(R.string.sender_name_hint)) }
                } else {
                    null
                },
                placeholder = if (!field.isFilled) {
                    { Text(text = stringResource(R.string.sender_name_hint)) }
                } else {
                    null
                },
                showBorder = field.validation !is GiftDetailsState.Content.Message.Field.Valid,
            )
            if (field.validation is GiftDetailsState.Content.Message.Field.Error) {
                Text(
                    text = (field.validation as GiftDetailsState.Content.Message.Field.Error).message.asString(),
                    modifier = Modifier.padding(top = 8.dp),
                    style = appTextStyle().caption.semiBold.copy(color = colorResource(id = R.color.error)),
                )
            }
        }

        // The text column takes weight(1f), so the switch keeps its natural width at the end of
        // the row. Both are top-aligned, so a description that wraps grows downward without moving
        // the switch.
        Row(
            modifier = Modifier.padding(top = 16.dp).fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = stringResource(id = R.string.special_message_switch_title),
                    modifier = Modifier.fillMaxWidth(),
                    color = colorResource(R.color.text_primary),
                    textAlign = TextAlign.Start,
                    style = appTextStyle().body.bold,
                )
                Text(
                    text = stringResource(id = R.string.special_message_switch_description),
                    modifier = Modifier.fillMaxWidth().padding(top = 4.dp),
                    color = colorResource(R.color.text_secondary),
                    textAlign = TextAlign.Start,
                    style = appTextStyle().body.semiBold,
                )
            }
            // The switch is drawn with SwitchStyle, 24dp away from the text. align(Alignment.Top)
            // is available because this call sits inside the Row's scope.
            switchComponent(
                field.isChecked,
                Modifier
                    .padding(start = 24.dp)
                    .align(Alignment.Top),
                SwitchStyle,
                onToggle,
            )
        }
    }
}

// endregion: MainContent
