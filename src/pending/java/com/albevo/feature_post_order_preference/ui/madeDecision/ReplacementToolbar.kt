/*
 * Draws a one-row toolbar from a FieldValidator: a circular back button at the start, one centre
 * element, and a help button or empty slot at the end. All three share one full-width Box and are
 * placed by alignment, so they overlap instead of pushing each other, and the centre stays centred
 * whatever the side widths. The centre shows the timer pill if timer is set, else the title, else
 * nothing. The private functions render sample states inside AppTheme.
 */
package com.albevo.feature_post_order_preference.ui.madeDecision

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle

import com.albevo.uicompose.extensions.safeClick
import com.albevo.uicompose.theme.AppTheme
import com.albevo.uicompose.theme.getLocalTypography
import com.albevo.uicompose.widgets.commonButton

import model.FieldValidator
import model.ReplacementTimer

import res.Colors
import res.Dimens
import res.Drawables
import res.Strings

/**
 * The caller's modifier comes first and fillMaxWidth is appended to it. onBackClicked fires from
 * the back circle or its icon, and onHelpClicked only from the help button.
 */
@Composable
fun ReplacementToolbar(
    state: FieldValidator,
    onBackClicked: () -> Unit,
    onHelpClicked: () -> Unit,
    modifier: Modifier = Modifier,
) = Box(modifier = modifier.fillMaxWidth()) {
    Box(
        modifier = Modifier.align(Alignment.CenterStart),
        contentAlignment = Alignment.Center,
    ) {
        // Clip comes before background, so the fill is drawn as a circle of toolbarButtonSize. The
        // Spacer has its own click, so a tap around the icon still calls onBackClicked.
        Spacer(
            modifier = Modifier
                .size(dimensionResource(id = Dimens.toolbarButtonSize))
                .clip(CircleShape)
                .safeClick { onBackClicked() }
                .background(color = colorResource(id = Colors.toolbarButtonBackground))
        )
        // Drawn over the circle and centred by contentAlignment. Its own safeClick uses the same
        // callback, so a tap on the glyph also goes back.
        Icon(
            painter = painterResource(id = Drawables.icBack), contentDescription = null,
            modifier = Modifier
                .safeClick { onBackClicked() }, tint = colorResource(id = Colors.backIconTint)
        )
    }
    when {
        // Branch order sets priority: if both timer and title are set, only the timer shows, and
        // if both are null the centre stays empty. state.timer is read below without a null check,
        // relying on the smart cast from this condition.
        state.timer != null -> {
            // The height is fixed to toolbarButtonSize to match the side buttons. The padding
            // comes after it and sits inside, so the content gets that height minus twice
            // spacingVertical. isHighlighted only swaps the background colour.
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .clip(shape = RoundedCornerShape(dimensionResource(id = Dimens.cornerRadius)))
                    .background(
                        color = colorResource(
                            id = if (state.timer.isHighlighted)
                                Colors.timerBackgroundHighlighted
                            else Colors.timerBackground
                        )
                    )
                    .height(dimensionResource(id = Dimens.toolbarButtonSize))
                    .padding(
                        horizontal = dimensionResource(id = Dimens.spacingHorizontal),
                        vertical = dimensionResource(id = Dimens.spacingVertical)
                    )
                    .align(Alignment.Center)
            ) {
                Icon(
                    painter = painterResource(id = Drawables.icTimer),
                    contentDescription = null,
                    tint = colorResource(id = Colors.timerContent)
                )
                Text(
                    modifier = Modifier.padding(start = dimensionResource(id = Dimens.timerIconSpacing)),
                    text = buildAnnotatedString {
                        // tabular digits keep the countdown from shifting
                        withStyle(
                            style = SpanStyle(fontFeatureSettings = "tnum")
                        ) {
                            // The text is appended as given, with no formatting here, so the
                            // caller supplies the final string, such as "2:00" or "٣:٣٨".
                            append(
                                state.timer.text
                            )
                        }
                    }, color = colorResource(id = Colors.timerContent),
                    style = getLocalTypography().body.large,
                )
            }
        }

        // title is a string resource id. titlePadding is the only thing keeping long titles away
        // from the side buttons, because the Box reserves no space for them.
        state.title != null -> {
            Text(
                text = stringResource(id = state.title),
                modifier = Modifier
                    .padding(horizontal = dimensionResource(id = Dimens.titlePadding))
                    .align(Alignment.Center),
                color = colorResource(id = Colors.toolbarText),
                textAlign = TextAlign.Center,
                style = getLocalTypography().title.medium
            )
        }
    }

    // Pinned to the end, using the same background colour, size and corner radius as the other
    // toolbar elements.
    if (state.isHelpVisible) {
        commonButton(
            modifier = Modifier.align(Alignment.CenterEnd),
            backgroundColor = colorResource(id = Colors.toolbarButtonBackground),
            iconSize = dimensionResource(id = Dimens.toolbarButtonSize),
            radius = dimensionResource(id = Dimens.cornerRadius),
            onClickButton = onHelpClicked,
            text = {
                Text(
                    modifier = Modifier
                        .padding(horizontal = dimensionResource(id = Dimens.spacingHorizontal))
                        .wrapContentHeight()
                        .align(Alignment.Center),
                    text = stringResource(id = Strings.help),
                    style = getLocalTypography().body.large,
                    color = colorResource(id = Colors.toolbarText),
                    textAlign = TextAlign.Center
                )
            }
        )
    } else {
        // A button-sized Spacer takes the help button's place. It has no align modifier, so it
        // sits at the Box's top start, and it has no click handler.
        Spacer(
            modifier = Modifier
                .size(dimensionResource(id = Dimens.toolbarButtonSize))
        )
    }
}

/**
 * Title only: no timer and no help button, so the centre shows Strings.toolbarTitle.
 */
@Composable
private fun TitleToolbar_Preview() {
    AppTheme {
        ReplacementToolbar(
            state = FieldValidator(timer = null, title = Strings.toolbarTitle, isHelpVisible = false),
            onBackClicked = {},
            onHelpClicked = {}
        )
    }
}

/**
 * Timer "2:00", not highlighted, with the help button shown.
 */
@Composable
private fun TimerToolbar_Preview() {
    AppTheme {
        ReplacementToolbar(
            state = FieldValidator(
                timer = ReplacementTimer(text = "2:00", isHighlighted = false),
                title = null,
                isHelpVisible = true
            ),
            onBackClicked = {},
            onHelpClicked = {}
        )
    }
}

/**
 * Same timer as above, but with help hidden, so the end slot is the Spacer.
 */
@Composable
private fun LoadingToolbar_Preview() {
    AppTheme {
        ReplacementToolbar(
            state = FieldValidator(
                timer = ReplacementTimer(text = "2:00", isHighlighted = false),
                title = null,
                isHelpVisible = false
            ),
            onBackClicked = {},
            onHelpClicked = {}
        )
    }
}

/**
 * Run-out timer: "0:00" with isHighlighted true, which selects timerBackgroundHighlighted.
 */
@Composable
private fun TimerRunOutToolbar_Preview() {
    AppTheme {
        ReplacementToolbar(
            state = FieldValidator(
                timer = ReplacementTimer(text = "0:00", isHighlighted = true),
                title = null,
                isHelpVisible = true
            ),
            onBackClicked = {},
            onHelpClicked = {}
        )
    }
}

/**
 * Everything null or false, so only the back button and the end Spacer are drawn.
 */
@Composable
private fun ErrorToolbar_Preview() {
    AppTheme {
        ReplacementToolbar(
            state = FieldValidator(timer = null, title = null, isHelpVisible = false),
            onBackClicked = {},
            onHelpClicked = {}
        )
    }
}

/**
 * Timer text in Arabic-Indic digits with help visible; the string reaches the tnum span unchanged.
 */
@Composable
private fun TimerToolbar_Preview_Ar() {
    AppTheme {
        ReplacementToolbar(
            state = FieldValidator(
                timer = ReplacementTimer(text = "٣:٣٨", isHighlighted = false),
                title = null,
                isHelpVisible = true
            ),
            onBackClicked = {},
            onHelpClicked = {}
        )
    }
}
