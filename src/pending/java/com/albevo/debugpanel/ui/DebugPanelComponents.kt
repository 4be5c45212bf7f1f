/*
 * Private composables that render showcase sections of UI-kit widgets: info boxes, counters,
 * button states, checkboxes, switches, radio buttons, bundle lists and segmented tabs. Most
 * section functions share one shape: a drawDivider, a showTitleText heading, sample widgets, then
 * a closing drawDivider. Interactive sections keep one remembered value per section and hand it to
 * every widget in the group, so enabled and disabled copies always receive the same checked or
 * selected value. The small helpers at the top fix the text sizes, paddings and divider look that
 * the sections reuse, so changing a helper restyles every section.
 */
package com.albevo.debugpanel.ui

import Ge.Bundle
import Ke.BundleItem

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.calleria.ui.ResourceHolder
import com.calleria.ui.toResourceHolder
import com.albevo.core.ui_kit.base.checkable.CheckableState
import com.albevo.core.ui_kit.checkbox.Checkbox
import com.albevo.feature_bundle.presentation.widgets.BundleList
import com.albevo.feature_bundle.presentation.widgets.previewBundles
import com.albevo.uicompose.widgets.ButtonStyle2
import com.albevo.uicompose.widgets.Counter
import com.albevo.uicompose.widgets.CounterButtonStyle
import com.albevo.uicompose.widgets.DefaultButtonStyle
import com.albevo.uicompose.widgets.actionButton
import com.albevo.uicompose.widgets.drawTextButton
import com.albevo.uicompose.widgets.large
import com.albevo.uicompose.widgets.medium
import com.albevo.uicompose.widgets.tabs.SegmentedTabItem
import com.albevo.uicompose.widgets.tabs.TabRow

import ui.infobox.InfoBoxLevel
import ui.infobox.InfoBoxModel
import ui.infobox.InfoBoxType
import product.card.InfoBox
import ui.radio.RadioComponent
import switchstyle.Switch
import switchstyle.SwitchStyle
import app.ui.ids2.Colors
import app.ui.ids2.Drawables
import app.ui.ids2.Strings

/**
 * Wraps actionButton with a fixed label and forwards the caller's lambda unchanged as the click
 * handler, so the caller decides what the button opens.
 */
@Composable
private fun showMoreButton(openShowMoreClicked: () -> Unit) {
    actionButton("More buttons", true, onClick = openShowMoreClicked)
}

/**
 * The divider is an empty full-width Spacer 16dp tall, and its background fill is the only thing
 * that makes it visible.
 */
@Composable
private fun drawDivider() {
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .height(16.dp)
            .background(color = colorResource(Colors.divider))
    )
}

/**
 * Body text uses 14sp with 4dp padding, against 18sp and 8dp for titles; both use the primary text
 * colour.
 */
@Composable
private fun showBodyText(text: String) {
    Text(
        modifier = Modifier.padding(4.dp),
        text = text,
        color = colorResource(Colors.textPrimary),

        fontSize = 14.sp,
    )
}

@Composable
private fun showTitleText(text: String) {
    Text(
        modifier = Modifier.padding(8.dp),
        text = text,
        color = colorResource(Colors.textPrimary),

        fontSize = 18.sp,
    )
}

/**
 * Only a single button that forwards onClick; no chip widgets are drawn here.
 */
@Composable
private fun showChipsPreview(onClick: () -> Unit) {
    drawTextButton(
        text = "Chip Components",
        style = DefaultButtonStyle,
        onClick = onClick
    )
}

// Shows the same info box with and without icon and click handler.
@Composable
private fun showInfoBoxVariants(level: InfoBoxLevel, type: InfoBoxType) {
    Spacer(Modifier.height(8.dp))
    // Plain variant: icon and onClick are left at whatever defaults InfoBoxModel declares.
    InfoBox(InfoBoxModel(level, type, ResourceHolder.StrRes(Strings.infoBoxTitle)))
    Spacer(Modifier.height(8.dp))
    // The empty onClick lambda supplies a handler that does nothing, so the clickable look can be
    // shown without side effects.
    InfoBox(
        InfoBoxModel(
            level,
            type,
            ResourceHolder.StrRes(Strings.infoBoxTitle),
            onClick = {}
        )
    )
    Spacer(Modifier.height(8.dp))
    InfoBox(
        InfoBoxModel(
            level,
            type,
            ResourceHolder.StrRes(Strings.infoBoxTitle),
            icon = Drawables.infoBoxIcon
        )
    )
    Spacer(Modifier.height(8.dp))
    InfoBox(
        InfoBoxModel(
            level,
            type,
            ResourceHolder.StrRes(Strings.infoBoxTitle),
            icon = Drawables.infoBoxIcon,
            onClick = {}
        )
    )
}

/**
 * Three levels times two types, with four boxes per showInfoBoxVariants call, gives 24 info boxes
 * in total.
 */
@Composable
private fun showInfoBoxesPreview() {
    drawDivider()
    showTitleText("InfoBoxes Primary")
    showInfoBoxVariants(InfoBoxLevel.Default, InfoBoxType.Primary)
    // This 8dp spacer plus the 8dp spacer that opens each showInfoBoxVariants call gives a 16dp
    // gap between level groups, against 8dp between boxes within a group.
    Spacer(Modifier.height(8.dp))
    showInfoBoxVariants(InfoBoxLevel.Success, InfoBoxType.Primary)
    Spacer(Modifier.height(8.dp))
    showInfoBoxVariants(InfoBoxLevel.Warning, InfoBoxType.Primary)
    Spacer(Modifier.height(8.dp))
    showTitleText("InfoBoxes Secondary")
    showInfoBoxVariants(InfoBoxLevel.Default, InfoBoxType.Secondary)
    Spacer(Modifier.height(8.dp))
    showInfoBoxVariants(InfoBoxLevel.Success, InfoBoxType.Secondary)
    Spacer(Modifier.height(8.dp))
    showInfoBoxVariants(InfoBoxLevel.Warning, InfoBoxType.Secondary)
    Spacer(Modifier.height(8.dp))
    drawDivider()
}

@Composable
private fun showCounterButtonsPreview() {
    showTitleText("Counter Button")
    // Destructuring yields the current Int and its setter; remember keeps the count across
    // recompositions, and both counters receive this one value and setter.
    val (value, onValueChange) = remember { mutableStateOf(0) }
    val bigStyle = CounterButtonStyle.large()
    val regularStyle = CounterButtonStyle.medium()

    showBodyText("Big Counter")
    // minValue and maxValue are Booleans computed from the current value: at 0 the first is true,
    // at 15 the second, and at 7 both are false.
    Counter(
        value = value,
        onValueChange = onValueChange,
        style = bigStyle,
        minValue = value == 0,
        maxValue = value == 15
    )
    showBodyText("Regular Counter")
    Counter(
        value = value,
        onValueChange = onValueChange,
        style = regularStyle,
        minValue = value == 0,
        maxValue = value == 15
    )

}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun showButtonStatesPreview() {
    drawDivider()
    showTitleText("Button States")
    FlowRow(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Buttons with fillMaxWidth take a whole FlowRow line each, while the last four keep their
        // own width and wrap together on centred lines.
        drawTextButton("Primary Max", DefaultButtonStyle, Modifier.fillMaxWidth()) {}

        // The shadow colour is the style's own background at alpha 0.8, so it follows
        // DefaultButtonStyle if that colour changes.
        drawTextButton(
            "Primary Max Shadow",
            style = DefaultButtonStyle,
            shadowColor = DefaultButtonStyle.backgroundColor().copy(alpha = 0.8f),
            modifier = Modifier.fillMaxWidth()
        ) {}

        drawTextButton("Primary Loading", style = DefaultButtonStyle, modifier = Modifier.fillMaxWidth(), loading = true) {}

        drawTextButton("Primary Disabled", style = DefaultButtonStyle, modifier = Modifier.fillMaxWidth(), enabled = false) {}

        drawTextButton("Primary", DefaultButtonStyle) {}
        drawTextButton("Secondary L", ButtonStyle2.LargeStyle()) {}

        drawTextButton("Secondary M", ButtonStyle2.MediumStyle()) {}
        drawTextButton("Secondary S", ButtonStyle2.SmallStyle()) {}
    }
    drawDivider()
}

@Composable
private fun showCheckboxesPreview() {
    // One Boolean backs both checkboxes; the disabled one gets the same setter and is always
    // passed the same checked value as the enabled one.
    val (selected, setSelected) = remember { mutableStateOf(false) }
    drawDivider()
    showTitleText("Checkbox")
    Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
        Checkbox(
            state = CheckableState(
                enabled = true,
                checked = selected
            ),
            onCheckedChange = setSelected
        )
        Checkbox(
            state = CheckableState(
                enabled = false,
                checked = selected
            ),
            onCheckedChange = setSelected
        )
    }
    drawDivider()
}

@Composable
private fun showSwitchesPreview() {
    // All four switches share this Boolean; the left column uses DefaultStyle and the right
    // CashbackStyle, each with an enabled switch above a disabled one.
    val (selected, setSelected) = remember { mutableStateOf(false) }
    drawDivider()
    showTitleText("Switches")
    Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Switch(
                state = CheckableState(
                    enabled = true,
                    checked = selected
                ),
                style = SwitchStyle.DefaultStyle,
                onCheckedChange = setSelected
            )
            Switch(
                state = CheckableState(
                    enabled = false,
                    checked = selected
                ),
                style = SwitchStyle.DefaultStyle,
                onCheckedChange = setSelected
            )
        }

        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Switch(
                state = CheckableState(
                    enabled = true,
                    checked = selected
                ),
                style = SwitchStyle.CashbackStyle,
                onCheckedChange = setSelected
            )
            Switch(
                state = CheckableState(
                    enabled = false,
                    checked = selected
                ),
                style = SwitchStyle.CashbackStyle,
                onCheckedChange = setSelected
            )
        }
    }
    drawDivider()
}

@Composable
private fun showBundlesPreview() {
    drawDivider()
    showTitleText("Bundles Horizontal")
    // Each preview bundle is wrapped in a BundleItem with a constant second argument of 1.
    val bundles = previewBundles().map { BundleItem(it, 1) }
    // All three callbacks are no-ops, so selecting an item or tapping browse or view more changes
    // no state here.
    BundleList(
        bundles,
        100,
        onItemSelected = { _: Bundle -> },
        onBrowseClick = { _: String -> },
        onViewMoreClick = { _, _ -> }
    )
    drawDivider()
}

@Composable
private fun showRadiosPreview() {
    // Same shared-state pattern as the checkboxes: both radios are passed one Boolean and one
    // setter.
    val (selected, setSelected) = remember { mutableStateOf(false) }
    drawDivider()
    showTitleText("Radio Buttons")
    Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
        RadioComponent(
            state = CheckableState(
                enabled = true,
                checked = selected
            ),
            onCheckedChange = setSelected
        )
        RadioComponent(
            state = CheckableState(
                enabled = false,
                checked = selected
            ),
            onCheckedChange = setSelected
        )
    }
    drawDivider()
}

@Composable
private fun showTabsPreview() {
    // remember keeps the index across recompositions; without it every recomposition would reset
    // the selection to 0. Reading intValue during composition makes TabRow recompose when the
    // callback writes a new index.
    val selectedIndex = remember {
        mutableIntStateOf(0)
    }
    // The tab list is remembered so the three items are built once rather than on every
    // recomposition.
    val tabs = remember {
        mutableStateListOf(
            SegmentedTabItem(text = "Delivery".toResourceHolder(), icon = Drawables.tabIcon),
            SegmentedTabItem(text = "Takeaway".toResourceHolder(), icon = Drawables.tabIcon),
            SegmentedTabItem(text = "Drive Thru".toResourceHolder(), icon = Drawables.tabIcon),
        )
    }
    // The callback ignores the item and stores only its position, so tapping "Takeaway" stores 1.
    TabRow(
        items = tabs,
        selectedIndex = selectedIndex.intValue,
        modifier = Modifier.padding(16.dp),
        onItemSelected = { item, index -> selectedIndex.intValue = index }
    )


    // The second row keeps its own index, independent of the first; with two items and no icons,
    // the only indices it can store are 0 and 1.
    val selectedIndex2 = remember {
        mutableIntStateOf(0)
    }
    val tabs2 = remember {
        mutableStateListOf(
            SegmentedTabItem(text = "Takeaway".toResourceHolder()),
            SegmentedTabItem(text = "Drive Thru".toResourceHolder()),
        )
    }
    TabRow(
        items = tabs2,
        selectedIndex = selectedIndex2.intValue,
        modifier = Modifier.padding(16.dp),
        onItemSelected = { item, index -> selectedIndex2.intValue = index }
    )
}
