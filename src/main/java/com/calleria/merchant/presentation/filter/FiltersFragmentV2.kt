/*
 * Shows a filter screen as a dialog fragment built with Compose, where the user picks fast filters
 * grouped by category, optional tag filters and a delivery tab, then resets, applies or closes.
 * Dependencies are injected in onCreate before the view model is first used, and the view model
 * receives the launcher from the navigation arguments. Filter lists, tab selection and the reset
 * flag are collected from the view model's flows and drive recomposition. One-off events from the
 * view model's event flow trigger navigation or a confirmation dialog. Applying hands a
 * FiltersResult back to the previous screen through the fragment result API before navigating up.
 */
package com.calleria.merchant.presentation.filter

import android.app.Dialog
import android.os.Bundle
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.calleria.createConfirmDialog
import com.calleria.core.merchant.ui.DeliveryOptionsTabs
import com.calleria.core.merchant.ui.filter.FiltersResult
import com.calleria.core.merchant.ui.filter.widgets.FilterItem as FastFilterChipData
import com.calleria.core.merchant.ui.filter.widgets.FastFilterItem
import com.calleria.core.merchant.ui.filter.widgets.FilterCategoryType
import com.calleria.merchant.di.FiltersComponent
import com.calleria.merchant.di.FiltersComponentDependencies
import com.calleria.utils.ComponentDependencyLookup
import com.calleria.utils.NavigationUtils
import com.calleria.utils.collectWithLifecycle
import com.calleria.utils.createSavedStateFactory
import com.albevo.uicompose.base.ComposeDialogFragment
import com.albevo.uicompose.extensions.coloredShadow
import com.albevo.uicompose.widgets.AppBar
import javax.inject.Inject
import theme.appTheme

/**
 * Keeps no filter state of its own; every selection, reset and apply goes through the view model,
 * and the fragment only renders it and routes events.
 */
class FiltersFragmentV2 : ComposeDialogFragment() {

    /**
     * Assigned by the injection call in onCreate; the view model delegate below reads it, so it
     * must be set before the view model is first touched.
     */
    @Inject lateinit var viewModelFactory: FiltersViewModelProvider
    private val navArgs: FiltersFragmentV2Args by navArgs()
    /**
     * Created lazily on first access through a saved-state factory; the launcher from the
     * navigation arguments goes into the default arguments under "filters_behavior".
     */
    private val viewModel: FiltersViewModelV2 by viewModels {
        createSavedStateFactory(viewModelFactory, this, bundleOf("filters_behavior" to navArgs.launcher))
    }
    /**
     * Used as vertical padding on every chip, and subtracted from the tabs' bottom padding so the
     * first chip row's top padding does not widen the gap, e.g. a 16dp bottom padding becomes 12dp
     * on the tabs plus 4dp on the chip.
     */
    private val chipSpacing: Dp = 4.dp

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so viewModelFactory is already set before any
        // later access to viewModel.
        FiltersComponent.createBuilder()
            .create(
                ComponentDependencyLookup.getComponentDependencies<FiltersComponentDependencies>(this),
            ).injectFiltersFragmentV2(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // If the window or its attributes are null, the dialog is returned without the custom
        // animation.
        dialog.window?.attributes?.windowAnimations = Res.WindowAnimations.dialogAnimation
        return dialog
    }

    @Composable
    override fun renderContent() {
        val fastFilters by viewModel.getIncludedFiltersFlow().collectAsStateWithLifecycle()
        // Rebuilt only when the fast filter list changes; groupBy keeps categories in order of
        // first appearance, so [PRICE a, MAIN b, PRICE c] gives PRICE [a, c] then MAIN [b], and
        // PRICE's block is drawn first.
        val map = remember(fastFilters) { fastFilters.groupBy { f -> f.filterCategoryType } }
        val tagFilters by viewModel.filterItemsState.collectAsStateWithLifecycle()
        // Starts as false until the flow emits, so the action bar first shows a single full-width
        // done button.
        val isResetActive by viewModel.getAnySelected().collectAsStateWithLifecycle(false)
        // Events are collected only while the lifecycle is active, so navigation and dialogs are
        // not triggered while the fragment is stopped; one collector for the screen, not one per
        // recomposition.
        remember { collectWithLifecycle(viewModel.eventFlow, lifecycle, ::processEvents) }
        val selectedTab = viewModel.selectedTab.collectAsStateWithLifecycle()
        // The nested scroll connection links the inner vertical scroll to the View-based scrolling
        // parent that hosts this Compose content.
        Column(
                modifier = Modifier
                        .fillMaxSize()
                        .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
                        .background(colorResource(Res.Color.surfaceColor))
                        .nestedScroll(rememberNestedScrollInteropConnection()),
        ) {
            showBackButton()
            // weight(1f) gives the scrolling area only the height left after the app bar and
            // action buttons, so the buttons stay pinned at the bottom.
            Column(
                    modifier = Modifier
                            .weight(1f)
                            .fillMaxSize()
                            .verticalScroll(rememberScrollState()),
            ) {
                // Tabs appear only when there are at least two delivery options; with zero or one,
                // no tab row is drawn.
                if(viewModel.getDeliveryTabs().size > 1) {
                    DeliveryOptionsTabs(
                        tabs = viewModel.getDeliveryTabs(),
                        selected  = selectedTab.value,
                        onTabClick = viewModel::selectTab,
                        modifier = Modifier.padding(bottom = dimensionResource(Res.Dimen.bottomPadding) - chipSpacing),
                    )
                }

                // Each key comes from the map itself, so the lookup always finds a list;
                // categories with a null title (MAIN) render chips without a heading.
                map.keys.forEach { t -> map[t]?.let { chips -> FiltersBlock(titleResFor(t), chips) } }

                // The tag section fades in and out as the tag list switches between empty and
                // non-empty.
                AnimatedVisibility(visible = tagFilters.isNotEmpty()) {
                    Column(modifier = Modifier.fillMaxWidth()) {
                        showTagFilters(tagFilters)
                    }
                }
                // Leaves space after the last section so the end of the list can scroll clear of
                // the action bar shadow.
                Spacer(modifier = Modifier.height(36.dp))
            }
            showActionButtons(isResetActive)
        }
    }

    /**
     * Returns null for MAIN, which FiltersBlock treats as no title; adding a category means adding
     * a branch here.
     */
    fun titleResFor(filtersBlockType: FilterCategoryType): Int? = when (filtersBlockType) {
        FilterCategoryType.DELIVERY_OPTIONS -> Res.StringIds.deliveryOptionsTitle
        FilterCategoryType.PRICE -> Res.StringIds.priceTitle
        FilterCategoryType.MAIN -> null
    }

    /**
     * Passed as a function reference to fast filter chips, so the view model gets the whole
     * clicked item rather than just its id.
     */
    private fun onClickComposeFilter(item: FastFilterChipData) {
        viewModel.onFilterClicked(item)
    }

    /**
     * Confirming asks the view model to navigate to the filter page and then dismisses; cancelling
     * only dismisses.
     */
    private fun showConfirmationDialog() {
        createConfirmDialog(
                title = getString(Res.StringIds.dialogTitle),
                message = getString(Res.StringIds.dialogMessage),
                positiveButtonText = getString(Res.StringIds.dialogConfirmText),
                negativeButtonText = getString(Res.StringIds.dialogCancelText),
                onConfirm = {
                    viewModel.navigateToFilterPage()
                    it.dismiss()
                },
                onCancel = { it.dismiss() },
        ).show()
    }

    /**
     * Packs the view model's fast filter statuses, tag items, launcher title and launcher index
     * into one FiltersResult; the receiving screen must listen on "filters_fragment_result" and
     * read "applied_filters".
     */
    private fun publishFiltersResult() {
        val result = FiltersResult(
                viewModel.getFastFilterStatuses(),
                viewModel.getFilterTagItems(),
                viewModel.getLauncherTitle(),
                viewModel.getLauncherIndex(),
        )
        setFragmentResult(
                "filters_fragment_result",
                bundleOf("applied_filters" to result),
        )
    }

    @Composable
    private fun showActionButtons(isResetActive: Boolean) {
        // BoxWithConstraints provides maxWidth, from which the button widths below are computed.
        BoxWithConstraints(
                modifier = Modifier
                        .coloredShadow(
                                color = colorResource(Res.Color.shadowColor).copy(alpha = 0.1f),
                                blurRadius = 40.dp,
                                offsetY = 4.dp,
                        )
                        .background(colorResource(Res.Color.surfaceColor)),
        ) {
            val outerHorizontalPadding = 16.dp
            val spacing = 8.dp
            // Subtracts the same 16dp per side that the Row pads with, so the buttons fill exactly
            // the padded width.
            val totalWidth = maxWidth - 2 * outerHorizontalPadding
            // For a 360dp max width, totalWidth is 328dp and each button 160dp; active state gives
            // 160 + 8 + 160 = 328dp, inactive gives 328 + 0 + 0 = 328dp, so the row never
            // overflows.
            val buttonWidth = (totalWidth - spacing) / 2

            // The apply button only shows while a filter is selected; otherwise the first button takes the full width.
            val applyButtonWidth by animateDpAsState(if (isResetActive) buttonWidth else 0.dp, label = "")
            val resetButtonWidth by animateDpAsState(
                if (isResetActive) buttonWidth else totalWidth,
                label = ""
            )
            val buttonSpacer by animateDpAsState(if (isResetActive) spacing else 0.dp, label = "")

            val hapticFeedback = LocalHapticFeedback.current

            // Declared locally so both buttons share the same long-press haptic.
            fun vibrate() = hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)

            Row(
                    modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp, vertical = 12.dp),
                    horizontalArrangement = Arrangement.Start,
            ) {
                // Plays two roles: with any filter selected it resets them, otherwise it closes
                // the screen like the done label it shows.
                Button(
                        onClick = {
                            vibrate()
                            if (isResetActive) viewModel.resetFilters() else findNavController().navigateUp()
                        },
                        modifier = Modifier
                                .width(resetButtonWidth)
                                .height(52.dp),
                        shape = CircleShape,
                        colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(Res.Color.buttonColor)),
                ) {
                    Text(
                            text = stringResource(if (isResetActive) Res.StringIds.resetLabel else Res.StringIds.doneLabel),
                            color = colorResource(Res.Color.titleTextColor),
                            maxLines = 1,
                            style = appTheme().buttons.regular,
                    )
                }

                Spacer(modifier = Modifier.width(buttonSpacer))

                // Order matters: the view model applies first, so publishFiltersResult reads the
                // applied state, and the result is set before navigateUp leaves the screen.
                Button(
                        onClick = {
                            viewModel.applyFilters()
                            vibrate()
                            publishFiltersResult()
                            findNavController().navigateUp()
                        },
                        modifier = Modifier
                                .width(applyButtonWidth)
                                .height(52.dp),
                        shape = CircleShape,
                        colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(Res.Color.primaryColor)),
                ) {
                    Text(
                            text = stringResource(Res.StringIds.doneLabel),
                            color = colorResource(Res.Color.titleTextColor),
                            style = appTheme().buttons.regular,
                    )
                }
            }
        }
    }

    @Composable
    private fun showBackButton() {
        // Closing from the app bar navigates up without setting a fragment result, so the previous
        // screen receives nothing.
        AppBar(
                title = {
                    Text(text = stringResource(Res.StringIds.appBarTitle), color = Color.Black, style = appTheme().titles.medium)
                },
                modifier = Modifier.padding(6.dp),
                navigationIcon = {
                    IconButton(onClick = { findNavController().navigateUp() }) {
                        Icon(imageVector = ImageVector.vectorResource(Res.DrawableRes.closeIcon), contentDescription = null)
                    }
                },
        )
    }

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    private fun showTagFilters(tagFilters: List<FastFilterChipData>) {
        Text(
                text = stringResource(Res.StringIds.tagsTitle),
                modifier = Modifier
                        .padding(top = 20.dp, bottom = 12.dp)
                        .padding(horizontal = 16.dp),
                color = colorResource(Res.Color.titleTextColor),
                style = appTheme().titles.medium,
        )
        FlowRow(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
        ) {
            tagFilters.forEach { itemFilter ->
                FastFilterItem(
                        data = itemFilter,
                        modifier = Modifier.padding(vertical = chipSpacing),
                        onClick = { viewModel.toggleFilter(it.id) },
                )
            }
        }
    }

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    fun FiltersBlock(
            titleResource: Int?,
            fastFilterChipData: List<FastFilterChipData>,
    ) {
        titleResource?.let {
            Text(
                    text = stringResource(it),
                    modifier = Modifier
                            .padding(top = 20.dp, bottom = 12.dp)
                            .padding(horizontal = 16.dp),
                    color = colorResource(Res.Color.titleTextColor),
                    style = appTheme().titles.medium,
            )
        }
        FlowRow(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 20.dp)
                        .padding(horizontal = 16.dp),
        ) {
            fastFilterChipData.forEach { itemFilter ->
                FastFilterItem(
                        data = itemFilter,
                        modifier = Modifier.padding(vertical = chipSpacing),
                        style = viewModel.getWidgetState(),
                        onClick = ::onClickComposeFilter,
                )
            }
        }
        // Padding comes before the background, so the divider color is inset 16dp on each side.
        Spacer(
                modifier = Modifier
                        .height(1.dp)
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth()
                        .background(colorResource(Res.Color.dividerColor))
        )
    }

    // ====== Event handling ======

    private fun processEvents(navEvent: FilterUiState) {
        // Maps each event from the view model to a single UI action: FilterUiStateIdle navigates
        // to the login destination with "only_login" set to true, and FilterUiStateLoading opens
        // the confirmation dialog.
        when (navEvent) {
            FilterUiState.FilterUiStateIdle -> findNavController().navigate(Res.ViewIds.loginDestination, bundleOf("only_login" to true))
            FilterUiState.FilterUiStateLoading -> showConfirmationDialog()
        }
    }

    companion object
}
