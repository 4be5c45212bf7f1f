/*
 * Draws the send-as-gift screen in Jetpack Compose from a ScreenState and turns each user action
 * into a ScreenEvent passed to a single intentReducer callback. GiftingScreen wraps the content in
 * a Scaffold with a close header, and RenderContent picks an error view, a spinner or the form
 * list from the state's case. For a success state, ContentList fills a LazyColumn through
 * addListSections with the receiver form, the address, the special message form and a spacer, and
 * pins a confirm button below the list. Field values, label choices and errors all come in from
 * ScreenState, and edits go back out as events rather than being held in these composables.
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
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeContentPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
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
import androidx.compose.ui.unit.dp
import com.calleria.core.merchant.ui.SendAsGiftSwitchComponentConfig
import com.calleria.getAddressLabelRes
import com.calleria.getAddressLabelText
import com.calleria.store.Address
import com.albevo.uicompose.extensions.resolveString
import com.albevo.uicompose.widgets.PrimaryButton
import com.albevo.uicompose.widgets.phonenumber.PhoneNumberComponentState
import com.albevo.uicompose.widgets.phonenumber.PhoneNumberWithCodeView
import switchstyle.Switch
import app.checkout.recipient.ScreenEvent
import app.checkout.recipient.ScreenState
import resources.R
import theme.typography

/**
 * Top bar with a round close button on the left and the send-as-gift title centred across the row;
 * clicking the button only invokes onCloseClick.
 */
@Composable
private fun CloseHeader(onCloseClick: () -> Unit, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .background(color = colorResource(R.color.white))
            .padding(
                horizontal = 16.dp,
                vertical = 12.dp
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The button is clipped to a circle before the background is drawn, so the gray fill and
        // the click ripple are both round.
        IconButton(
            onClick = onCloseClick,
            modifier = Modifier
                .size(40.dp)
                .clip(CircleShape)
                .graphicsLayer(cameraDistance = 0f)
                .background(color = colorResource(R.color.gray_3))
        ) {
            Icon(imageVector = Icons.Filled.Close, contentDescription = null)
        }
        // The title takes all width the two 40dp side elements leave, so its centred text sits in
        // the middle of the row.
        Text(
            text = stringResource(id = R.string.send_as_gift),
            modifier = Modifier.weight(1f),
            color = colorResource(R.color.black),
            textAlign = TextAlign.Center,
            style = typography.title.medium
        )
        // An empty 40dp box mirrors the close button's width on the right, so the weighted title
        // is centred on the whole row and not pushed right by the button.
        Spacer(modifier = Modifier.size(40.dp))
    }
}

/**
 * Full-area white box with a 32dp primary-coloured spinner centred in it; the caller's modifier
 * decides how much space it covers.
 */
@Composable
private fun LoadingIndicator(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier.background(color = colorResource(R.color.white))
    ) {
        CircularProgressIndicator(
            modifier = Modifier
                .size(32.dp)
                .align(Alignment.Center),
            color = colorResource(R.color.colorPrimary)
        )
    }
}

/**
 * Section with an address heading and one rounded, clickable row showing the given Address;
 * tapping anywhere on that row calls onClickAddress.
 */
@Composable
internal fun AddressItem(
    modifier: Modifier,
    receiverAddressState: Address,
    onClickAddress: () -> Unit
) {
    Column(
        modifier = modifier.padding(16.dp)
    ) {
        Text(
            text = stringResource(id = R.string.address),
            modifier = Modifier.fillMaxWidth(),
            color = colorResource(R.color.black),
            textAlign = TextAlign.Start,
            style = typography.headline.medium
        )
        // Modifier order matters here: the top padding comes first, so the gap stays outside the
        // tappable area, and the clip comes before the background and clickable, so both the gray
        // fill and the ripple follow the 16dp corners.
        AddressRow(
            addressState = receiverAddressState,
            modifier = Modifier
                .padding(top = 16.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(16.dp))
                .background(color = colorResource(R.color.gray_3))
                .clickable { onClickAddress() }
        )
    }
}

/**
 * Receiver section: a heading, a phone-number entry with a contact picker, and a name field whose
 * label, placeholder and error all come from receiverNameState.
 */
@Composable
internal fun ReceiverForm(
    phoneNumberState: PhoneNumberComponentState,
    receiverNameState: ScreenState.SuccessState.ReceiverNameState,
    onPhoneNumberChanged: (String) -> Unit,
    onNameChanged: (String) -> Unit,
    onSelectContactClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .padding(all = 16.dp),
    ) {
        Text(
            text = stringResource(R.string.receiver_details),
            modifier = Modifier.fillMaxWidth(),
            color = colorResource(R.color.black),
            textAlign = TextAlign.Start,
            style = typography.headline.medium
        )
        // Arguments are passed by position, so their order (title text, state, change callback,
        // contact-click callback, modifier) has to match the callee's parameter order.
        PhoneNumberWithCodeView(
            stringResource(R.string.contact_this_person),
            phoneNumberState,
            onPhoneNumberChanged,
            onSelectContactClick,
            Modifier.padding(
                top = 16.dp,
            )
        )
        val receiverName = receiverNameState.name
        // Any error other than NoNameError sets the red border, but only EmptyNameError, checked
        // below, also prints a message; another error kind would show the border with no text.
        val isNameError = receiverNameState.error !is ScreenState.SuccessState.ReceiverNameState.NameError.NoNameError
        // Exactly one of label and placeholder is set: showLabel true gives a floating label and
        // no placeholder, false gives a placeholder and no label, and both use the same
        // receiver-name string.
        ReceiverTextField(
            text = receiverName,
            onTextChanged = onNameChanged,
            singleLine = true,
            modifier = Modifier
                .padding(
                    top = 6.dp,
                )
                .fillMaxWidth(),
            label = if (receiverNameState.showLabel) {
                { Text(text = stringResource(R.string.receiver_name)) }
            } else {
                null
            },
            placeholder = if (!receiverNameState.showLabel) {
                { Text(text = stringResource(R.string.receiver_name)) }
            } else {
                null
            },
            isError = isNameError
        )
        // The is-check also smart-casts error, which lets the next line read emptyLabel and
        // resolve it to the red helper text under the field.
        if (receiverNameState.error is ScreenState.SuccessState.ReceiverNameState.NameError.EmptyNameError) {
            Text(
                text = receiverNameState.error.emptyLabel.resolveString(),
                modifier = Modifier.padding(
                    top = 8.dp,
                ),
                style = typography.small.medium.copy(color = colorResource(R.color.red))
            )
        }
    }
}

/**
 * Special-message section: a multi-line message field, an optional sender-name field, and a
 * keep-secret switch whose changes are reported through onKeepSecretCheckedChange.
 */
@Composable
internal fun SpecialMessageForm(
    modifier: Modifier,
    specialMessageState: ScreenState.SuccessState.SpecialMessageState,
    senderNameState: ScreenState.SuccessState.SenderNameState,
    onSenderNameChanged: (String) -> Unit,
    onMessageChanged: (String) -> Unit,
    onKeepSecretCheckedChange: (Boolean) -> Unit,
) {
    Column(
        modifier = modifier
            .padding(all = 16.dp),
    ) {
        Text(
            text = stringResource(id = R.string.special_message),
            modifier = Modifier.fillMaxWidth(),
            color = colorResource(R.color.black),
            textAlign = TextAlign.Start,
            style = typography.headline.medium
        )
        // singleLine is false and minLines is 4, so the message box starts four lines tall and can
        // grow as text is entered.
        ReceiverTextField(
            text = specialMessageState.message,
            onTextChanged = onMessageChanged,
            singleLine = false,
            modifier = Modifier
                .padding(
                    top = 8.dp,
                )
                .fillMaxWidth(),
            label = if (specialMessageState.showLabel) {
                { Text(text = stringResource(R.string.message)) }
            } else {
                null
            },
            placeholder = if (!specialMessageState.showLabel) {
                { Text(text = stringResource(R.string.message)) }
            } else {
                null
            },
            minLines = 4
        )
        // The sender-name field and its error appear only while isSecret is false. When isSecret
        // is true, nothing for the sender name is drawn here.
        if (senderNameState.isSecret.not()) {
            // Same rule as the receiver name: any SenderError other than NoSenderError draws the
            // red border, while the text below appears only for EmptySenderError.
            val isError =
                senderNameState.error !is ScreenState.SuccessState.SenderNameState.SenderError.NoSenderError
            ReceiverTextField(
                text = senderNameState.senderName,
                onTextChanged = onSenderNameChanged,
                singleLine = true,
                modifier = Modifier
                    .padding(
                        top = 8.dp,
                    )
                    .fillMaxWidth(),
                label = if (senderNameState.showLabel) {
                    { Text(text = stringResource(R.string.sender_name)) }
                } else {
                    null
                },
                placeholder = if (!senderNameState.showLabel) {
                    { Text(text = stringResource(R.string.sender_name)) }
                } else {
                    null
                },
                isError = isError
            )
            if (senderNameState.error is ScreenState.SuccessState.SenderNameState.SenderError.EmptySenderError) {
                Text(
                    text = senderNameState.error.emptyLabel.resolveString(),
                    modifier = Modifier.padding(
                        top = 8.dp,
                    ),
                    style = typography.small.medium.copy(color = colorResource(R.color.red))
                )
            }
        }
        // The text column takes the remaining width through weight(1f), leaving the switch its own
        // width at the end of the row, aligned with the top of the first text line.
        Row(
            modifier = Modifier
                .padding(
                    top = 16.dp,
                )
                .fillMaxWidth(),
            verticalAlignment = Alignment.Top
        ) {
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = stringResource(id = R.string.secret_description),
                    modifier = Modifier.fillMaxWidth(),
                    color = colorResource(R.color.black),
                    textAlign = TextAlign.Start,
                    style = typography.caption.bold
                )
                Text(
                    text = stringResource(id = R.string.keep_secret),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            top = 4.dp,
                        ),
                    color = colorResource(R.color.gray_2),
                    textAlign = TextAlign.Start,
                    style = typography.caption.medium
                )
            }
            // The switch reads its checked state from senderNameState.checkableState and reports a
            // new value only through the callback, so it shows the change once the state passed
            // back in has been updated.
            Switch(
                senderNameState.checkableState,
                Modifier
                    .padding(
                        start = 24.dp,
                    )
                    .align(Alignment.Top),
                SendAsGiftSwitchComponentConfig,
                onKeepSecretCheckedChange
            )
        }
    }
}

/**
 * Row for a saved address: a type icon, a label line and an address line, each clipped to one line
 * with an ellipsis, and an edit icon at the end.
 */
@Composable
private fun AddressRow(
    addressState: Address,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both the icon resource and the label text come from the Address through LocalContext, so
        // they follow whatever the address extensions return for the current context.
        Image(
            painter = painterResource(id = addressState.getAddressLabelRes(LocalContext.current)),
            contentDescription = null,
            modifier = Modifier
                .padding(
                    start = 16.dp
                )
                .size(20.dp),
            colorFilter = ColorFilter.tint(color = colorResource(R.color.gray_1))
        )
        // The weighted column takes the space between the two 20dp icons, so long labels or
        // addresses are cut with an ellipsis instead of pushing the edit icon off the row.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(
                    start = 16.dp,
                    top = 12.dp,
                    bottom = 12.dp,
                )
        ) {
            Text(
                text = addressState.getAddressLabelText(LocalContext.current),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = typography.body.medium.copy(color = colorResource(R.color.black))
            )
            Text(
                text = addressState.address,
                modifier = Modifier.fillMaxWidth(),
                color = colorResource(R.color.gray_2),
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = typography.caption.medium
            )
        }
        // The edit icon has no click handler of its own; taps on it fall to whatever clickable
        // modifier the caller put on the row.
        Image(
            painter = painterResource(id = R.drawable.ic_edit_small),
            contentDescription = null,
            modifier = Modifier
                .padding(
                    start = 20.dp,
                    end = 16.dp
                )
                .size(20.dp),
            colorFilter = ColorFilter.tint(color = colorResource(R.color.gray_4))
        )
    }
}

/**
 * Shared text field for the gift form: a rounded gray field with gray labels and placeholders
 * whose underline indicator is transparent in every state.
 */
@Composable
private fun ReceiverTextField(
    text: String,
    onTextChanged: (String) -> Unit,
    singleLine: Boolean,
    modifier: Modifier = Modifier,
    label: @Composable (() -> Unit)? = null,
    placeholder: @Composable (() -> Unit)? = null,
    minLines: Int = 1,
    isError: Boolean = false
) {
    // isError is not passed on to TextField; the error shows only as a 1dp red border in the
    // field's own 16dp shape. Because the border goes after the caller's padding, it hugs the
    // field and not the padded area.
    val textFieldModifier = if (isError) {
        modifier.border(
            width = 1.dp,
            color = colorResource(R.color.red),
            shape = RoundedCornerShape(16.dp)
        )
    } else {
        modifier
    }
    // All four indicator colours are transparent, so no underline is drawn whether the field is
    // focused, unfocused, disabled or in error.
    TextField(
        value = text,
        onValueChange = onTextChanged,
        modifier = textFieldModifier,
        textStyle = typography.body.regular.copy(color = colorResource(R.color.black)),
        label = label,
        placeholder = placeholder,
        singleLine = singleLine,
        minLines = minLines,
        shape = RoundedCornerShape(16.dp),
        colors = TextFieldDefaults.textFieldColors(
            disabledLabelColor = colorResource(R.color.gray_2),
            errorLabelColor = colorResource(R.color.gray_2),
            focusedLabelColor = colorResource(R.color.gray_2),
            unfocusedLabelColor = colorResource(R.color.gray_2),
            placeholderColor = colorResource(R.color.gray_2),
            disabledPlaceholderColor = colorResource(R.color.gray_2),
            backgroundColor = colorResource(R.color.gray_3),
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            disabledIndicatorColor = Color.Transparent,
            errorIndicatorColor = Color.Transparent,
        ),
    )
}

/**
 * Error view: a picture, a title, a description and a retry button, centred vertically, with 64dp
 * side padding that narrows the centred text.
 */
@Composable
private fun ErrorContent(onRetryClick: () -> Unit, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .background(color = colorResource(R.color.white))
            .padding(horizontal = 64.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = R.drawable.gifted_recipient),
            contentDescription = null,
            modifier = Modifier.size(
                width = 66.dp,
                height = 70.dp
            )
        )
        Text(
            text = stringResource(R.string.error_title),
            modifier = Modifier.padding(top = 16.dp),
            color = colorResource(R.color.black),
            textAlign = TextAlign.Center,
            style = typography.headline.medium
        )
        Text(
            text = stringResource(R.string.error_description),
            modifier = Modifier.padding(top = 8.dp),
            color = colorResource(R.color.black),
            textAlign = TextAlign.Center,
            style = typography.body.regular
        )

        // The only action here is retry; tapping it invokes onRetryClick.
        Button(
            onClick = onRetryClick,
            modifier = Modifier
                .padding(top = 16.dp),
            shape = RoundedCornerShape(32.dp),
            colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(R.color.gray_3)),
            contentPadding = PaddingValues(horizontal = 20.dp, vertical = 16.dp),
        ) {
            Text(text = stringResource(id = R.string.retry))
        }
    }
}

/**
 * Success layout: the scrollable sections fill the height that is left, and a confirm bar stays
 * fixed under them.
 */
@SuppressWarnings("MagicNumber")
@Composable
private fun ContentList(
    state: ScreenState.SuccessState,
    intentReducer: (ScreenEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    val lazyListState = rememberLazyListState()

    // Use remember to store the scroll state
    val scrollState = remember {
        // derivedStateOf reads the list's scroll flags but only reports a change when the boolean
        // result flips, so ContentList is not recomposed on every scroll frame.
        derivedStateOf {
            canScrollEitherWay(lazyListState)
        }
    }

    Column(
        modifier = modifier.safeContentPadding()
    ) {
        // weight(1f) gives the list all the height the confirm bar leaves, which keeps the bar
        // pinned at the bottom.
        LazyColumn(
            modifier = Modifier.weight(1f),
            state = lazyListState
        ) {
            addListSections(
                this,
                state = state,
                intentReducer = intentReducer,
                modifier = Modifier
            )
        }
        // The bottom bar is elevated while the list can be scrolled
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(0.dp),
            color = colorResource(R.color.background),
            elevation = if (isScrolled(scrollState)) 16.dp else 0.dp
        ) {
            // Confirm carries no form data; it only sends OnConfirmClicked, and the values it
            // confirms are already held in state through the change events.
            PrimaryButton(
                Modifier.padding(16.dp),
                stringResource(R.string.confirm)
            ) {
                intentReducer(ScreenEvent.OnConfirmClicked)
            }
        }
    }
}

/**
 * True when the list can scroll in either direction. For example, a list taller than the viewport
 * shown at its very top still returns true because it can scroll forward; it is false only when
 * all content fits.
 */
private fun canScrollEitherWay(listState: LazyListState) =
    listState.canScrollBackward || listState.canScrollForward


/**
 * Reading value during composition subscribes ContentList to the derived state, so the bar's
 * elevation switches between 16dp and 0dp when that boolean changes.
 */
private fun isScrolled(scrollState: State<Boolean>) = scrollState.value

/**
 * Adds the four list items in fixed order: receiver form, address, special message, then a 16dp
 * spacer. Each callback wraps the new value or click in the matching ScreenEvent.
 */
private fun addListSections(
    lazyListScope: LazyListScope,
    state: ScreenState.SuccessState,
    intentReducer: (ScreenEvent) -> Unit,
    modifier: Modifier
) {
    lazyListScope.item {
        ReceiverForm(
            phoneNumberState = state.receiverPhoneNumberState,
            receiverNameState = state.receiverNameState,
            onPhoneNumberChanged = { intentReducer(ScreenEvent.PhoneNumberChanged(it)) },
            onNameChanged = { intentReducer(ScreenEvent.NameChanged(it)) },
            onSelectContactClick = { intentReducer(ScreenEvent.SelectContact) },
        )
    }

    // The address section always gets a bare Modifier; the modifier parameter reaches only the
    // closing spacer.
    lazyListScope.item {
        AddressItem(
            modifier = Modifier,
            receiverAddressState = state.receiverAddressState,
            onClickAddress = { intentReducer(ScreenEvent.OnAddressClicked) }
        )
    }

    lazyListScope.item {
        SpecialMessageForm(
            modifier = Modifier,
            specialMessageState = state.specialMessageState,
            senderNameState = state.senderNameState,
            onSenderNameChanged = { intentReducer(ScreenEvent.SenderNameChanged(it)) },
            onMessageChanged = { intentReducer(ScreenEvent.MessageChanged(it)) },
            onKeepSecretCheckedChange = { intentReducer(ScreenEvent.KeepSenderAsSecret(it)) },
        )
    }

    // The trailing spacer leaves 16dp of space after the last form, above the confirm bar.
    lazyListScope.item {
        Spacer(
            modifier = modifier.height(16.dp)
        )
    }
}

/**
 * Public entry point: a Scaffold with rounded top corners, the close header as top bar, and the
 * state-specific body below it.
 */
@Composable
fun GiftingScreen(
    state: ScreenState,
    intentReducer: (ScreenEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    val topS = RoundedCornerShape(
        topStart = 20.dp,
        topEnd = 20.dp
    )
    // Clipping the Scaffold with topS rounds the top corners of the whole screen, header included,
    // over the gray background.
    Scaffold(
        modifier = modifier
            .clip(topS),
        topBar = {
            CloseHeader(onCloseClick = { intentReducer(ScreenEvent.CloseScreen) })
        },
        backgroundColor = colorResource(R.color.gray_3)
    ) { contentPadding ->
        RenderContent(
            state = state,
            intentReducer = intentReducer,
            modifier = Modifier
                .padding(contentPadding)
                .fillMaxSize(),
        )
    }
}

@SuppressWarnings("MagicNumber")
@Composable
private fun RenderContent(
    state: ScreenState,
    intentReducer: (ScreenEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // ErrorState and LoadingState are matched by equality as single objects, while SuccessState is
    // matched by type, which smart-casts state for ContentList.
    when (state) {
        ScreenState.ErrorState ->
            ErrorContent(
                onRetryClick = {
                    intentReducer(ScreenEvent.Retry)
                },
                modifier = modifier
            )

        ScreenState.LoadingState -> LoadingIndicator(modifier = modifier)
        is ScreenState.SuccessState -> {
            ContentList(
                state = state,
                intentReducer = intentReducer,
                modifier = modifier
            )
        }
    }
}
