/*
 * Renders a debug gallery of the shared UI kit's buttons, one composable per section, each drawing
 * a title and a fixed set of variants that mostly use no-op click handlers. Most sections open
 * with a private full-width divider spacer and an 18sp title, and several lay their buttons out in
 * a FlowRow that wraps them onto new lines. State lives in only a few places: the counter section
 * keeps one integer shared by all its counters, the pill-button section keeps its own toggle, and
 * the caller supplies the isApplied flag for the checkbox, the copy button and the counters. No
 * section reads another's state, so the caller decides their order.
 */
package com.albevo.debugpanel.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.albevo.core.ui_kit.base.checkable.CheckableState
import com.albevo.core.ui_kit.checkbox.Checkbox
import com.albevo.uicompose.widgets.ButtonStyleBase
import com.albevo.uicompose.widgets.CircleButton
import com.albevo.uicompose.widgets.CommonCircleButtonConfig
import com.albevo.uicompose.widgets.CopyButton
import com.albevo.uicompose.widgets.CounterButton
import com.albevo.uicompose.widgets.CounterButtonStyle
import com.albevo.uicompose.widgets.FloatingButton
import com.albevo.uicompose.widgets.LinkButton
import com.albevo.uicompose.widgets.OutlinedButtonStyleBase
import com.albevo.uicompose.widgets.PillButton
import com.albevo.uicompose.widgets.PrimaryButton
import com.albevo.uicompose.widgets.RedLinkButton
import com.albevo.uicompose.widgets.RoundedButton
import com.albevo.uicompose.widgets.SliderButton
import com.albevo.uicompose.widgets.StyledButton
import com.albevo.uicompose.widgets.TertiaryButton
import com.albevo.uicompose.widgets.TrailingTextButton
import com.albevo.uicompose.widgets.circleStyle
import com.albevo.uicompose.widgets.largeStyle
import com.albevo.uicompose.widgets.outlineLarge
import com.albevo.uicompose.widgets.outlineMedium
import com.albevo.uicompose.widgets.outlineSmall
import com.albevo.uicompose.widgets.primaryLarge
import com.albevo.uicompose.widgets.primaryMedium
import com.albevo.uicompose.widgets.primarySmall
import com.albevo.uicompose.widgets.roundStyle
import com.albevo.uicompose.widgets.secondaryLarge
import com.albevo.uicompose.widgets.secondaryMedium
import com.albevo.uicompose.widgets.secondarySmall
import com.albevo.uicompose.widgets.tertiaryLarge
import com.albevo.uicompose.widgets.tertiaryMedium
import com.albevo.uicompose.widgets.tertiarySmall

import app.ui.ids2.ColorRes
import app.ui.ids2.ColorRes2

/**
 * Preview functions showing button composable states and interactions
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun showButtonStatesPreview() {
    showSpacer()
    showSectionTitle("Button States")

    // SpaceBetween spreads leftover width between the items of each wrapped line, and
    // spacedBy(8.dp) puts an 8dp gap between lines; because every child here uses fillMaxWidth,
    // each one takes a whole line by itself.
    FlowRow(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The two PrimaryButton calls differ only in the extra third string. Wrapping the empty
        // lambda in remember keeps the same instance across recompositions, so the click parameter
        // does not change identity on every pass.
        PrimaryButton(
            Modifier.fillMaxWidth(), "Albevo", "Made with love",
            isLoading = false,
            onClick = remember { {} }
        )

        PrimaryButton(
            Modifier.fillMaxWidth(), "Albevo",
            isLoading = false,
            onClick = remember { {} }
        )

        // The four TrailingTextButton calls vary the fourth positional argument (null, null, "9",
        // "999") and the fifth (true, false, true, true); only the second sets isDestructive, and
        // only the three-character "999" value is paired with isLongBadge = true.
        TrailingTextButton(
            Modifier.fillMaxWidth(), "Albevo", "1 000 000 QR", null, true,
            isLongBadge = false,
            isDestructive = false,
            onClick = remember { {} }
        )

        TrailingTextButton(
            Modifier.fillMaxWidth(), "Albevo", "1 000 000 QR", null, false,
            isLongBadge = false,
            isDestructive = true,
            onClick = remember { {} }
        )

        TrailingTextButton(
            Modifier.fillMaxWidth(), "Albevo", "1 000 000 QR", "9", true,
            isLongBadge = false,
            isDestructive = false,
            onClick = remember { {} }
        )

        TrailingTextButton(
            Modifier.fillMaxWidth(), "Albevo", "1 000 000 QR", "999", true,
            isLongBadge = true,
            isDestructive = false,
            onClick = remember { {} }
        )

        // This is the plain variant, with only a title and no trailing painter or subtitle.
        RoundedButton(
            Modifier.fillMaxWidth(), "Albevo",
            loading = false,
            showBadge = false,
            onClick = remember { {} }
        )
        // The resource id is read once and reused by the RoundedButton calls below;
        // painterResource still loads a painter separately at each call site.
        val iconRes = ColorRes2.icon
        // It leaves showBadge at its default, while the next call sets it to false explicitly, so
        // the pair compares the default against an explicit false.
        RoundedButton(
            Modifier.fillMaxWidth(), "Albevo", "Made with love",
            trailingPainter = painterResource(iconRes),
            loading = false,
            onClick = remember { {} }
        )
        RoundedButton(
            Modifier.fillMaxWidth(), "Albevo", "Made with love",
            trailingPainter = painterResource(iconRes),
            loading = false,
            showBadge = false,
            onClick = remember { {} }
        )
        // The next three calls pass the painter positionally and step through the flag pairs
        // loading+badge, badge only, and neither.
        RoundedButton(
            Modifier.fillMaxWidth(), "Albevo", "Made with love", painterResource(iconRes),
            loading = true,
            showBadge = true,
            onClick = remember { {} }
        )
        RoundedButton(
            Modifier.fillMaxWidth(), "Albevo", "Made with love", painterResource(iconRes),
            loading = false,
            showBadge = true,
            onClick = remember { {} }
        )
        RoundedButton(
            Modifier.fillMaxWidth(), "Albevo", "Made with love", painterResource(iconRes),
            loading = false,
            showBadge = false,
            onClick = remember { {} }
        )
        // The only RoundedButton with a color override, using the elevation color resource that
        // the elevated counters also use.
        RoundedButton(
            Modifier.fillMaxWidth(), "Albevo", "Made with love",
            trailingPainter = painterResource(iconRes),
            loading = false,
            color = colorResource(ColorRes.elevationColor),
            onClick = remember { {} }
        )
        // StyledButton gets only the loading flag and the click handler, so all its other
        // arguments fall back to their defaults.
        StyledButton(
            isLoading = false,
            onClick = remember { {} }
        )
    }

    // This section is the only one that also ends with a spacer, so when it is followed by a
    // section that opens with one, the two 16dp bands stack into a 32dp band.
    showSpacer()
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun showLinkButtonStates() {
    showSpacer()
    showSectionTitle("Link Button States")

    FlowRow(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        val iconRes = ColorRes2.icon
        // The first two calls use a start icon and the last two an end icon, each pair showing
        // enabled and then disabled; the third passes endIcon = null explicitly.
        LinkButton(
            text = "Be Brave",
            enabled = true,
            startIcon = painterResource(iconRes),
            onClick = remember { {} }
        )

        LinkButton(
            text = "Be Brave",
            enabled = false,
            startIcon = painterResource(iconRes),
            onClick = remember { {} }
        )

        LinkButton(
            text = "Be Brave",
            enabled = true,
            endIcon = null,
            onClick = remember { {} }
        )
        LinkButton(
            text = "Be Brave",
            enabled = false,
            endIcon = painterResource(iconRes),
            onClick = remember { {} }
        )
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun showRedLinkButtonStates() {
    showSpacer()
    showSectionTitle("Red Link Button States")
    FlowRow(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        val iconRes = ColorRes2.icon

        // The arguments are positional: text, the enabled flag, the painter and then the click
        // handler.
        RedLinkButton(
            "Be Brave",
            true,
            painterResource(iconRes),
            remember { {} }
        )

        RedLinkButton(
            "Be Brave",
            false,
            painterResource(iconRes),
            remember { {} }
        )

        // The painter argument is left out here, so the click handler has to be named to skip past
        // that slot.
        RedLinkButton(
            "Be Brave",
            true,
            onClick = remember { {} }
        )

        RedLinkButton(
            "Be Brave",
            false,
            onClick = remember { {} }
        )
    }
}

@Composable
internal fun showSliderButtonStates() {
    showSpacer()
    showSectionTitle("Slider Button States")
    // Only the remembered no-op lambda is passed, positionally; there is no FlowRow because the
    // section holds a single widget.
    SliderButton(remember { {} })
}

/**
 * The checkbox is stateless here: the caller owns isApplied and gets each change through
 * setChecked, and the CheckableState is rebuilt from isApplied on every composition, so what is
 * shown follows the parameter.
 */
@Composable
internal fun showNightModeCheckbox(
    isApplied: Boolean,
    setChecked: (Boolean) -> Unit
) {
    Row {
        showSectionTitle("Is night mode:")

        Checkbox(CheckableState(true, isApplied), setChecked)
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun showCircleButtonStates() {
    showSpacer()
    showSectionTitle("Circle Button States")
    FlowRow(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // A grid of 36 buttons, twelve configs each drawn three ways: plain, with "9" as the third
        // positional argument, and with isLoading = true. CircleButton takes the raw resource id
        // rather than a painter.
        val iconRes = ColorRes2.icon

        CircleButton(CommonCircleButtonConfig.primaryLarge(), iconRes, onClick = remember { {} })
        CircleButton(CommonCircleButtonConfig.primaryLarge(), iconRes, "9", remember { {} })
        CircleButton(CommonCircleButtonConfig.primaryLarge(), iconRes, onClick = remember { {} }, isLoading = true)

        CircleButton(CommonCircleButtonConfig.secondaryLarge(), iconRes, onClick = remember { {} })
        CircleButton(CommonCircleButtonConfig.secondaryLarge(), iconRes, "9", remember { {} })
        CircleButton(CommonCircleButtonConfig.secondaryLarge(), iconRes, onClick = remember { {} }, isLoading = true)

        CircleButton(CommonCircleButtonConfig.tertiaryLarge(), iconRes, onClick = remember { {} })
        CircleButton(CommonCircleButtonConfig.tertiaryLarge(), iconRes, "9", remember { {} })
        CircleButton(CommonCircleButtonConfig.tertiaryLarge(), iconRes, onClick = remember { {} }, isLoading = true)

        CircleButton(CommonCircleButtonConfig.outlineLarge(), iconRes, onClick = remember { {} })
        CircleButton(CommonCircleButtonConfig.outlineLarge(), iconRes, "9", remember { {} })
        CircleButton(CommonCircleButtonConfig.outlineLarge(), iconRes, onClick = remember { {} }, isLoading = true)

        // For primaryMedium and primarySmall the loading variant comes before the "9" variant,
        // unlike the other configs, so their order in the flow differs.
        CircleButton(CommonCircleButtonConfig.primaryMedium(), iconRes, onClick = remember { {} })
        CircleButton(CommonCircleButtonConfig.primaryMedium(), iconRes, onClick = remember { {} }, isLoading = true)
        CircleButton(CommonCircleButtonConfig.primaryMedium(), iconRes, "9", remember { {} })

        CircleButton(CommonCircleButtonConfig.secondaryMedium(), iconRes, onClick = remember { {} })
        CircleButton(CommonCircleButtonConfig.secondaryMedium(), iconRes, "9", remember { {} })
        CircleButton(CommonCircleButtonConfig.secondaryMedium(), iconRes, onClick = remember { {} }, isLoading = true)

        CircleButton(CommonCircleButtonConfig.tertiaryMedium(), iconRes, onClick = remember { {} })
        CircleButton(CommonCircleButtonConfig.tertiaryMedium(), iconRes, "9", remember { {} })
        CircleButton(CommonCircleButtonConfig.tertiaryMedium(), iconRes, onClick = remember { {} }, isLoading = true)

        CircleButton(CommonCircleButtonConfig.outlineMedium(), iconRes, onClick = remember { {} })
        CircleButton(CommonCircleButtonConfig.outlineMedium(), iconRes, "9", remember { {} })
        CircleButton(CommonCircleButtonConfig.outlineMedium(), iconRes, onClick = remember { {} }, isLoading = true)

        CircleButton(CommonCircleButtonConfig.primarySmall(), iconRes, onClick = remember { {} })
        CircleButton(CommonCircleButtonConfig.primarySmall(), iconRes, onClick = remember { {} }, isLoading = true)
        CircleButton(CommonCircleButtonConfig.primarySmall(), iconRes, "9", remember { {} })

        CircleButton(CommonCircleButtonConfig.secondarySmall(), iconRes, onClick = remember { {} })
        CircleButton(CommonCircleButtonConfig.secondarySmall(), iconRes, "9", remember { {} })
        CircleButton(CommonCircleButtonConfig.secondarySmall(), iconRes, onClick = remember { {} }, isLoading = true)

        CircleButton(CommonCircleButtonConfig.tertiarySmall(), iconRes, onClick = remember { {} })
        CircleButton(CommonCircleButtonConfig.tertiarySmall(), iconRes, "9", remember { {} })
        CircleButton(CommonCircleButtonConfig.tertiarySmall(), iconRes, onClick = remember { {} }, isLoading = true)

        CircleButton(CommonCircleButtonConfig.outlineSmall(), iconRes, onClick = remember { {} })
        CircleButton(CommonCircleButtonConfig.outlineSmall(), iconRes, "9", remember { {} })
        CircleButton(CommonCircleButtonConfig.outlineSmall(), iconRes, onClick = remember { {} }, isLoading = true)
    }
}

@Composable
internal fun showCounterButton(isApplied: Boolean) {
    showSectionTitle("Counter Button")

    // The destructured pair is the current value and its setter; reading count here ties this
    // composable to recomposition, and because all the counters below share this one state,
    // changing it through any of them updates all of them.
    val (count, setCount) = remember { mutableIntStateOf(0) }

    // Both styles are built once per composition and reused by several counters below.
    val circleStyle = CounterButtonStyle.circleStyle()
    val roundStyle = CounterButtonStyle.roundStyle()

    showSubsectionTitle("\u0421ircle \u0421ounter")
    // The fourth and fifth positional arguments are count == 0 and count == 15, so they become
    // true exactly at those values: at count 0 the fourth is true, at 14 both are false, and at 15
    // the fifth is true.
    CounterButton(count, setCount, circleStyle, count == 0, count == 15, isApplied)

    showSubsectionTitle("Round Counter")
    CounterButton(count, setCount, roundStyle, count == 0, count == 15, isApplied)

    showSubsectionTitle("Circle elevated counter")
    // It matches the circle counter above apart from the elevation color override.
    CounterButton(
        count, setCount, circleStyle, count == 0, count == 15, isApplied,
        color = colorResource(ColorRes.elevationColor)
    )

    showSubsectionTitle("Round elevated counter")
    CounterButton(
        count, setCount, CounterButtonStyle.roundStyle(), count == 0, count == 15, isApplied,
        color = colorResource(ColorRes.elevationColor)
    )

    showSubsectionTitle("Large Counter")
    val largeStyle = CounterButtonStyle.largeStyle()
    // The large counter gets a remembered no-op setter, so any change it reports is dropped; it
    // still shows the shared count when other counters change it. The two bound flags are omitted
    // and enabled is named.
    CounterButton(
        count,
        remember { { _: Int -> } },
        largeStyle,
        enabled = isApplied
    )

    showSubsectionTitle("Undo state")
    // The undo variant shares the same count and bounds as the circle counter and adds
    // usePlusIconMax together with an undoPercent of 0.5f.
    CounterButton(
        count, setCount, circleStyle, count == 0, count == 15, isApplied,
        usePlusIconMax = true,
        undoPercent = 0.5f
    )
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun showTertiaryToggleButtonStates() {
    showSpacer()
    showSectionTitle("Tertiary Button States")

    // This toggle belongs to the section alone and has nothing to do with the isApplied parameter
    // the other sections receive.
    var isApplied by remember { mutableStateOf(true) }

    FlowRow(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The remembered lambda captures the delegated state holder rather than a copy of the
        // boolean, so it keeps flipping the current value across recompositions; each tap inverts
        // isApplied, and selected follows it.
        PillButton(
            selected = isApplied,
            onClick = remember { { isApplied = !isApplied } }
        )
        // The other two pills are fixed, one selected and one unselected and disabled, so they do
        // not react to the toggle above.
        PillButton(
            onClick = remember { {} },
            selected = true
        )
        PillButton(
            onClick = remember { {} },
            selected = false,
            enabled = false
        )
    }
}

@Composable
internal fun showCopyButtonStates(isApplied: Boolean) {
    showSpacer()
    showSectionTitle("Copy Button States")
    // Text, click handler and the caller's isApplied flag are passed positionally; nothing here
    // changes the flag.
    CopyButton("BeBrave", remember { {} }, isApplied)
}

@Composable
internal fun showFloatingButtonStates() {
    showSpacer()
    showSectionTitle("Floating Button States")
    // A single FloatingButton with a fixed label and a no-op handler.
    FloatingButton("BeBrave", remember { {} })
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun showTertiaryButtonStates() {
    showSpacer()
    showSectionTitle("Tertiary Button States")

    FlowRow(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // A fixed width lets several buttons share one flow line; for example, on a 360dp-wide row
        // three 116dp buttons take 348dp, and SpaceBetween splits the remaining 12dp into two 6dp
        // gaps, while a fourth button would need 464dp and wraps.
        val buttonWidth = 116.dp
        // The nine calls below go through large, medium and outlined styles with no icon, a
        // positional leading painter, or a named trailing painter, plus one disabled case each for
        // the large and medium styles; each style object is constructed at its own call site.
        TertiaryButton(
            Modifier.width(buttonWidth), "Be brave",
            style = ButtonStyleBase.LargeButtonStyle(),
            isLoading = false,
            enabled = true,
            onClick = remember { {} }
        )
        val iconRes = ColorRes2.icon
        TertiaryButton(
            Modifier.width(buttonWidth), "Be brave", painterResource(iconRes),
            style = ButtonStyleBase.LargeButtonStyle(),
            isLoading = false,
            enabled = true,
            onClick = remember { {} }
        )
        TertiaryButton(
            Modifier.width(buttonWidth), "Be brave",
            trailingPainter = painterResource(iconRes),
            style = ButtonStyleBase.LargeButtonStyle(),
            isLoading = false,
            enabled = true,
            onClick = remember { {} }
        )
        TertiaryButton(
            Modifier.width(buttonWidth), "Be brave",
            trailingPainter = painterResource(iconRes),
            style = ButtonStyleBase.LargeButtonStyle(),
            isLoading = false,
            enabled = false,
            onClick = remember { {} }
        )
        TertiaryButton(
            Modifier.width(buttonWidth), "Be brave", painterResource(iconRes),
            style = ButtonStyleBase.MediumButtonStyle(),
            isLoading = false,
            enabled = true,
            onClick = remember { {} }
        )
        TertiaryButton(
            Modifier.width(buttonWidth), "Be brave",
            trailingPainter = painterResource(iconRes),
            style = ButtonStyleBase.MediumButtonStyle(),
            isLoading = false,
            enabled = true,
            onClick = remember { {} }
        )
        TertiaryButton(
            Modifier.width(buttonWidth), "Be brave", painterResource(iconRes),
            style = ButtonStyleBase.MediumButtonStyle(),
            isLoading = false,
            enabled = false,
            onClick = remember { {} }
        )
        TertiaryButton(
            Modifier.width(buttonWidth), "Be brave",
            trailingPainter = painterResource(iconRes),
            style = OutlinedButtonStyleBase.LargeOutlinedButtonStyle(),
            isLoading = false,
            enabled = true,
            onClick = remember { {} }
        )
        TertiaryButton(
            Modifier.width(buttonWidth), "Be brave",
            style = OutlinedButtonStyleBase.SecondaryOutlinedButtonStyle(),
            isLoading = false,
            enabled = true,
            onClick = remember { {} }
        )
    }
}

/**
 * Opens most sections and also closes the first one; because of fillMaxWidth it spans whatever
 * width the parent gives it.
 */
@Composable
private fun showSpacer() {
    // The spacer fills the parent's width and is 16dp high, so the divider color shows; it also
    // separates the sections.
    Spacer(Modifier.fillMaxWidth().height(16.dp).background(colorResource(ColorRes.dividerColor)))
}

/**
 * Section titles use 18sp and 8dp padding on every side, against 14sp and 4dp for subsection
 * titles; both resolve the text color resource against the current configuration on each
 * composition.
 */
@Composable
private fun showSectionTitle(text: String) {
    Text(
        text = text,
        modifier = Modifier.padding(8.dp),
        color = colorResource(ColorRes.textColor),
        fontSize = 18.sp
    )
}

@Composable
private fun showSubsectionTitle(text: String) {
    Text(
        text = text,
        modifier = Modifier.padding(4.dp),
        color = colorResource(ColorRes.textColor),
        fontSize = 14.sp
    )
}
