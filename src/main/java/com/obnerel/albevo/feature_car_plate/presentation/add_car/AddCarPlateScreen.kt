/*
 * Renders a form for adding or editing a car plate, with a title, an optional description, a plate
 * field, an owner field and a save button. Every value shown is read from the AddCarPlateState
 * snapshot, and edits, save and delete are passed to AddCarPlateEvents. The fields are controlled,
 * so typed text appears only after the events handler writes it back into the state. A focus
 * requester is created once and attached to the plate field, and focus is requested after the
 * first composition.
 */
package com.obnerel.albevo.feature_car_plate.presentation.add_car

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.albevo.uicompose.extensions.debouncedClickableWithIndication
import com.albevo.uicompose.extensions.resolveResource
import com.albevo.uicompose.widgets.PrimaryButton
import com.albevo.uicompose.widgets.divider
import com.albevo.uicompose.widgets.TextField
import androidx.compose.ui.focus.focusRequester
import resources.ColorIds
import resources.DimenIds
import resources.IconIds
import app.car.navigation.StringResources
import theme.appTypography

@Composable
fun AddCarPlateScreen(state: State<AddCarPlateState>, viewModel: AddCarPlateEvents ){

    val cornerRadius = dimensionResource(id = DimenIds.cornerRadius)
    // remember keeps the same requester across recompositions, so it stays attached to the plate
    // field and the LaunchedEffect key below does not change.
    val plateFocusRequester = remember { FocusRequester() }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(topStart = cornerRadius, topEnd = cornerRadius))
            .background(colorResource(id = ColorIds.background)),
        verticalArrangement = Arrangement.Top,
    ) {
        divider()
        // isCarsEmpty is passed as Title's isNewCar and takes precedence over isEdit there. When
        // it is true, the description and its spacer are skipped.
        Title(state.value.isCarsEmpty, state.value.isEdit, viewModel)
        if(!state.value.isCarsEmpty){
            Spacer(modifier = Modifier.height(dimensionResource(id = DimenIds.spacerLarge)))
            DescriptionText()
        }
        Spacer(modifier = Modifier.height(dimensionResource(id = DimenIds.spacingMedium)))
        val plateHint = stringResource(id = StringResources.plateLabel)
        // isError is true whenever error is non-null, whatever the resolved text turns out to be.
        PlateTextField(
            text = state.value.plateNumber,
            placeholder = plateHint,
            onTextChanged = viewModel::onPlateChanged,
            isError = state.value.error != null,
            // A missing error resolves to null, which becomes the text "null"
            errorText = state.value.error?.resolveResource().toString(),
            focusRequester = plateFocusRequester
        )
        Spacer(modifier = Modifier.height(dimensionResource(id = DimenIds.spacingSmall)))
        val ownerHint = stringResource(id = StringResources.ownerLabel)
        // The owner field keeps the defaults: it never shows an error and gets its own remembered
        // requester, so it does not take the initial focus.
        PlateTextField(
            text = state.value.ownerName,
            placeholder = ownerHint,
            onTextChanged = viewModel::onOwnerChanged
        )
        val buttonText = stringResource(id = StringResources.saveLabel)
        // enabled follows isLoading, so taps on save are ignored while isLoading is true.
        PrimaryButton(modifier =  Modifier
            .padding(dimensionResource(id = DimenIds.spacingMedium))
            .fillMaxWidth(),
            title = buttonText,
            enabled = !state.value.isLoading,
            onClick = viewModel::onClickSave
        )
    }
    // The effect runs after composition, when the requester is already attached to the plate
    // field. Because its key is remembered, it does not run again on recomposition.
    LaunchedEffect(plateFocusRequester){
        plateFocusRequester.requestFocus()
    }
}

/**
 * Vertical padding is zero because the spacers around the call in AddCarPlateScreen provide the
 * vertical gaps.
 */
@Composable
private fun DescriptionText(){

    val text = stringResource(id = StringResources.descriptionLabel)
    val textColor = colorResource(id = ColorIds.textColor)
    val baseLabelTextStyle = appTypography().body.regular
    Text(
        text = text,
        modifier = Modifier
            .padding(
                horizontal = dimensionResource(id = DimenIds.spacingMedium),
                vertical = 0.dp
            ),
        color = textColor,
        style = baseLabelTextStyle
    )
}

/**
 * The remember in the default argument is evaluated in the caller's composition, so each call that
 * passes no requester gets its own stable instance.
 */
@Composable
private fun PlateTextField(
    text: String, placeholder : String,
    onTextChanged: (String) -> Unit,
    isError: Boolean = false,
    errorText: String = "",
    focusRequester: FocusRequester = remember { FocusRequester() }
){
    TextField(
        text, onTextChanged,
        modifier =  Modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(id = DimenIds.spacingSmall)),
        placeholder = placeholder,
        isError = isError,
        errorText = errorText,
        requester = focusRequester
    )
}

@Composable
private fun Title(isNewCar : Boolean, isEditable: Boolean, controller: AddCarPlateEvents){
    // The branch order decides the title, for example true/true gives newCarTitle, false/true
    // gives editCarTitle, and false/false gives addCarTitle.
    val textToShow = when {
        isNewCar -> stringResource(id = StringResources.newCarTitle)
        isEditable -> stringResource(id = StringResources.editCarTitle)
        else -> stringResource(id = StringResources.addCarTitle)
    }
    val spacing = dimensionResource(id = DimenIds.spacingMedium)
    Row(modifier = Modifier
        .padding(horizontal = spacing), horizontalArrangement = Arrangement.spacedBy(spacing), verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) gives the text all the width the icon leaves over, which pushes the icon to
        // the row's end.
        Text (
            text = textToShow,
            modifier = Modifier.weight(1f),
            color = colorResource(id = ColorIds.textColor),
            style = appTypography().title.medium)
        // The delete icon is shown only when editing a saved car, never for a car that does not
        // exist yet.
        if(isEditable && !isNewCar){
            // The remembered interaction source keeps the ripple's press state across
            // recompositions. ripple(bounded = false) lets the ripple draw outside the 20dp icon
            // bounds.
            val interactionSource = remember { MutableInteractionSource() }
            Icon(
                painter = painterResource(id = IconIds.deleteIcon),
                contentDescription = null,
                modifier = Modifier
                    .size(20.dp)
                    .debouncedClickableWithIndication(
                        onClick = controller::onClickDelete,
                        interactionSource = interactionSource,
                        indication = ripple(bounded = false))
                ,
                tint = colorResource(id = ColorIds.iconTint)
            )
        }
    }
}
