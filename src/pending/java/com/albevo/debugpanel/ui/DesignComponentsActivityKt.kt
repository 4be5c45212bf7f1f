/*
 * Renders a debug-panel catalogue of design-system widgets (radio buttons, switches, checkboxes,
 * buttons, counters, segmented tabs, info boxes and bundles) with fixed sample data so each visual
 * state can be inspected side by side. Each section is a private composable that draws its own
 * heading with Title and brackets itself with the local divider Spacer. Interactive sections keep
 * their state in remember blocks, so the state lives only while the section stays in composition.
 * Within a section, paired enabled and disabled widgets read one shared state, so changing one
 * updates the other. Nothing here reaches data or navigation except the onClick lambdas that
 * ChipComponentsButtons and MoreButtons receive from their caller.
 */
package com.albevo.debugpanel.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import com.calleria.ui.TextResources
import com.albevo.core.ui_kit.base.checkable.CheckableState
import com.albevo.core.ui_kit.checkbox.CheckboxComponent
import com.albevo.core.ui_kit.infobox.widgets.InfoBoxContainer
import com.albevo.core.ui_kit.radio.RadioComponent
import com.albevo.core.ui_kit.switcher.SwitchComponent
import com.albevo.core.ui_kit.switcher.SwitchSize
import com.albevo.feature_bundle.presentation.widgets.BundleHorizontalContainer
import com.albevo.feature_bundle.presentation.widgets.createSampleBundles
import com.albevo.uicompose.widgets.ButtonStyle
import com.albevo.uicompose.widgets.CommonButton
import com.albevo.uicompose.widgets.CounterButton
import com.albevo.uicompose.widgets.CounterSize
import com.albevo.uicompose.widgets.PrimaryButtonStyle
import com.albevo.uicompose.widgets.RedLinkButton
import com.albevo.uicompose.widgets.bigStyle
import com.albevo.uicompose.widgets.regularStyle
import com.albevo.uicompose.widgets.tabs.SegmentedTabs
import commerce.CommerceItem
import infobox.BannerStyle
import infobox.IconTint
import infobox.InfoBoxData
import resources.CellIconIds
import resources.CellStringIds
import resources.ColorResources
import com.albevo.uicompose.widgets.tabs.TabItem as SegmentedTab

/**
 * Section heading: 18sp primary-text colour with 8dp padding on all sides. Subtitle below is the
 * smaller 14sp, 4dp-padded variant used inside a section.
 */
@Composable
private fun Title(title: String) {
    Text(
        text = title,
        modifier = Modifier.padding(all = 8.dp),
        color = colorResource(ColorResources.colorPrimaryText),
        fontSize = 18.sp
    )
}

@Composable
private fun Subtitle(title: String) {
    Text(
        text = title,
        modifier = Modifier.padding(all = 4.dp),
        color = colorResource(ColorResources.colorPrimaryText),
        fontSize = 14.sp
    )
}

/**
 * This parameterless overload is what every bare Spacer() call in this file reaches. It draws a
 * 16dp by 16dp square in the divider colour, not a full-width line.
 */
@Composable
private fun Spacer() {
    // Passing a named modifier argument selects the foundation Spacer, because the private
    // overload takes no parameters, so this call does not recurse.
    Spacer(modifier = Modifier.size(16.dp).background(colorResource(ColorResources.dividerLight)))
}

@Composable
private fun RadioButtons() {
    // Destructuring a MutableState yields the current value and its setter. The setter is passed
    // directly as onCheckedChange, so a tap writes straight into this state.
    val (checked, onCheckedChange) = remember {
        mutableStateOf(value = false)
    }

    Spacer()
    Title("Radio Buttons")
    Row(
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // Both radios are built from the same checked value and differ only in enabled. The
        // disabled one therefore mirrors whatever the enabled one is set to.
        RadioComponent(
            state = CheckableState(
                enabled = true,
                checked = checked
            ),
            onCheckedChange = onCheckedChange
        )
        RadioComponent(
            state = CheckableState(
                enabled = false,
                checked = checked
            ),
            onCheckedChange = onCheckedChange
        )
    }

    Spacer()
}

@Composable
private fun Switches() {
    // One state backs all four switches, so the large and small, enabled and disabled variants
    // always show the same checked value.
    val (checked, onCheckedChange) = remember {
        mutableStateOf(value = false)
    }

    Spacer()
    Title("Switches")
    Row(
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // The left column holds the Large size and the right column the Small size. In each column
        // the enabled switch sits above the disabled one.
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            SwitchComponent(
                state = CheckableState(
                    enabled = true,
                    checked = checked
                ),
                size = SwitchSize.Large,
                onCheckedChange = onCheckedChange
            )

            SwitchComponent(
                state = CheckableState(
                    enabled = false,
                    checked = checked
                ),
                size = SwitchSize.Large,
                onCheckedChange = onCheckedChange
            )
        }

        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            SwitchComponent(
                state = CheckableState(
                    enabled = true,
                    checked = checked
                ),
                size = SwitchSize.Small,
                onCheckedChange = onCheckedChange
            )

            SwitchComponent(
                state = CheckableState(
                    enabled = false,
                    checked = checked
                ),
                size = SwitchSize.Small,
                onCheckedChange = onCheckedChange
            )
        }
    }

    Spacer()
}

@Composable
private fun Checkboxes() {
    // As with the radios and switches, a single remembered flag drives both checkboxes.
    val (checked, onCheckedChange) = remember {
        mutableStateOf(value = false)
    }

    Spacer()
    Title("Checkbox")
    Row(
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        CheckboxComponent(
            state = CheckableState(
                enabled = true,
                checked = checked
            ),
            onCheckedChange = onCheckedChange
        )

        CheckboxComponent(
            state = CheckableState(
                enabled = false,
                checked = checked
            ),
            onCheckedChange = onCheckedChange
        )
    }

    Spacer()
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun Buttons() {
    Spacer()
    Title("Button States")

    // maxItemsInEachRow of Int.MAX_VALUE sets no item-count limit, so wrapping depends only on
    // width. The four fillMaxWidth buttons therefore take a line each, and the intrinsically sized
    // ones after them share lines as space allows.
    FlowRow(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        maxItemsInEachRow = Int.MAX_VALUE
    ) {
        CommonButton(
            text = "Primary Max",
            buttonStyle = PrimaryButtonStyle,
            modifier = Modifier
                .fillMaxWidth(),
            onClick = {}
        )

        // The shadow colour is derived from the primary style's background at 80% alpha.
        CommonButton(
            text = "Primary Max Shadow",
            buttonStyle = PrimaryButtonStyle,
            modifier = Modifier
                .fillMaxWidth(),
            shadowColor = PrimaryButtonStyle.backgroundColor.copy(alpha = 0.8f),
            onClick = {}
        )

        CommonButton(
            text = "Primary Loading",
            buttonStyle = PrimaryButtonStyle,
            modifier = Modifier
                .fillMaxWidth(),
            loading = true,
            onClick = {}
        )

        CommonButton(
            text = "Primary Disabled",
            buttonStyle = PrimaryButtonStyle,
            modifier = Modifier
                .fillMaxWidth(),
            enabled = false,
            onClick = {}
        )

        CommonButton(
            text = "Primary",
            buttonStyle = PrimaryButtonStyle,
            onClick = {}
        )

        CommonButton(
            text = "Secondary L",
            buttonStyle = ButtonStyle.Large(),
            onClick = {}
        )

        CommonButton(
            text = "Secondary M",
            buttonStyle = ButtonStyle.Medium(),
            onClick = {}
        )

        CommonButton(
            text = "Secondary S",
            buttonStyle = ButtonStyle.Small(),
            onClick = {}
        )
    }

    Spacer()
}

@Composable
private fun CounterButtonContent() {
    Title(title = "Counter Button")

    // One count is shared by both counters, so stepping either one moves the other too.
    val (initialCount, onCountChange) = remember { mutableStateOf(0) }

    // The boundary flags are recomputed on every recomposition from the shared count. For example,
    // at count 0 isFirstValue is true and isMaxValue false; at 15 the reverse holds; anywhere
    // between, both are false.
    val isFirstValue = initialCount == 0

    val isMaxValue = initialCount == 15

    val bigCounterStyle = CounterSize.bigStyle()

    val regularCounterStyle = CounterSize.regularStyle()

    Subtitle(title = "Big Counter")

    CounterButton(
        count = initialCount,
        style = bigCounterStyle,
        onCountChange = onCountChange,
        isFirstValue = isFirstValue,
        isMaxValue = isMaxValue
    )

    Subtitle(title = "Regular Counter")

    CounterButton(
        count = initialCount,
        style = regularCounterStyle,
        onCountChange = onCountChange,
        isFirstValue = isFirstValue,
        isMaxValue = isMaxValue
    )
}

@Composable
private fun SegmentedControl() {
    // The tab list is remembered so the same list instance survives recomposition. The first
    // control gives every tab the same icon.
    val tabs = remember {
        mutableStateListOf(
            SegmentedTab(
                TextResources.get(text = "Delivery"),
                CellIconIds.tabIcon
            ),
            SegmentedTab(
                TextResources.get(text = "Takeaway"),
                CellIconIds.tabIcon
            ),
            SegmentedTab(
                TextResources.get(text = "Drive Thru"),
                CellIconIds.tabIcon
            )
        )
    }
    // The selected index starts at 0, the first tab.
    val selectedTabState = remember { mutableIntStateOf(0) }

    // onSelected ignores the tab argument and stores only its index. Writing the index into the
    // int state triggers a recomposition that highlights the new tab.
    SegmentedTabs(
        tabs = tabs,
        selectedIndex = selectedTabState.intValue,
        onSelected = { _, index -> selectedTabState.intValue = index },
        modifier = Modifier.padding(16.dp),
    )

    // The second control uses text-only tabs and keeps its own index, so the two controls select
    // independently.
    val tabs2 = remember {
        mutableStateListOf(
            SegmentedTab(
                TextResources.get(text = "Takeaway"),
            ),
            SegmentedTab(
                TextResources.get( text = "Drive Thru")
            )
        )
    }
    val selectedTabState2 = remember { mutableIntStateOf(0) }

    SegmentedTabs(
        tabs = tabs2,
        selectedIndex = selectedTabState2.intValue,
        onSelected = { _, index -> selectedTabState2.intValue = index },
        modifier = Modifier.padding(16.dp),
    )
}

/**
 * The click action comes from the caller, so what the button opens is decided outside this
 * section.
 */
@Composable
private fun ChipComponentsButtons(onClick: () -> Unit) {
    CommonButton(
        text = "Chip Components",
        buttonStyle = PrimaryButtonStyle,
        onClick = onClick
    )
}

@Composable
private fun MoreButtons(onClick: () -> Unit) {
    // The second argument is passed by position as the literal true.
    RedLinkButton(
        text = "More buttons", true, onClick = onClick
    )
}

@Composable
private fun InfoBoxes() {
    Spacer()
    Title("InfoBoxes Primary")
    // DefaultInfoItems is called once for each combination of three tints and two banner styles,
    // giving six groups of four boxes each, or 24 boxes in total.
    DefaultInfoItems(
        iconTint = IconTint.InformativeOrange,
        bannerStyle = BannerStyle.Primary
    )

    // DefaultInfoItems already begins with its own 8dp spacer, so this extra spacer makes the gap
    // between groups 16dp.
    Spacer(modifier = Modifier.size(8.dp))

    DefaultInfoItems(
        iconTint = IconTint.InformativeRed,
        bannerStyle = BannerStyle.Primary
    )
    Spacer(modifier = Modifier.size(8.dp))
    DefaultInfoItems(
        iconTint = IconTint.InformativeYellow,
        bannerStyle = BannerStyle.Primary
    )
    Spacer(modifier = Modifier.size(8.dp))

    // The Secondary block repeats the Primary sequence exactly, changing only the banner style.
    Title("InfoBoxes Secondary")
    DefaultInfoItems(
        iconTint = IconTint.InformativeOrange,
        bannerStyle = BannerStyle.Secondary
    )
    Spacer(modifier = Modifier.size(8.dp))
    DefaultInfoItems(
        iconTint = IconTint.InformativeRed,
        bannerStyle = BannerStyle.Secondary
    )
    Spacer(modifier = Modifier.size(8.dp))
    DefaultInfoItems(
        iconTint = IconTint.InformativeYellow,
        bannerStyle = BannerStyle.Secondary
    )
    Spacer(modifier = Modifier.size(8.dp))
    Spacer()
}

/**
 * Draws four boxes with the same tint, style and title, each preceded by an 8dp spacer. The second
 * adds a button callback, the third an icon, and the fourth both. This isolates each optional
 * field of InfoBoxData.
 */
@Composable
private fun DefaultInfoItems(
    iconTint: IconTint,
    bannerStyle: BannerStyle
) {
    Spacer(modifier = Modifier.size(8.dp))
    InfoBoxContainer(
        data = InfoBoxData(
            iconTint = iconTint,
            bannerStyle = bannerStyle,
            title = ResourceHolder.StrRes(CellStringIds.first),
        )
    )

    Spacer(modifier = Modifier.size(8.dp))
    // onClickButton is an empty lambda, so the box can show its button variant without performing
    // any action.
    InfoBoxContainer(
        data = InfoBoxData(
            iconTint = iconTint,
            bannerStyle = bannerStyle,
            title = ResourceHolder.StrRes(CellStringIds.first),
            onClickButton = {}
        )
    )

    Spacer(modifier = Modifier.size(8.dp))
    InfoBoxContainer(
        data = InfoBoxData(
            iconTint = iconTint,
            bannerStyle = bannerStyle,
            title = ResourceHolder.StrRes(CellStringIds.first),
            iconRes = CellIconIds.infoBoxIcon
        )
    )

    Spacer(modifier = Modifier.size(8.dp))
    InfoBoxContainer(
        data = InfoBoxData(
            iconTint = iconTint,
            bannerStyle = bannerStyle,
            title = ResourceHolder.StrRes(CellStringIds.first),
            iconRes = CellIconIds.infoBoxIcon,
            onClickButton = {}
        )
    )
}

@Composable
      private fun Bundles() {
        Spacer()
        Title("Bundles Horizontal")
        // Each sample bundle is wrapped in a CommerceItem together with the positional value 1.
        // The currency value and all three click callbacks are fixed, so the row is for display
        // only.
        BundleHorizontalContainer(
            bundles = createSampleBundles().map { CommerceItem(bundle = it, 1) },
            currency = 100,
            onBundleClick = {},
            onBundleClick2 =  {},
            onAddToCartClick = { _, _ ->

            }
        )
        Spacer()
    }
