/*
 * Builds the Compose screen for picking one country from a paged list, with a title bar, a search
 * field, the list and a bottom action button. SelectCountryScreen reads everything from a
 * State<SelectCountryState> and sends every user action to SelectCountryEvents; it does not change
 * the state itself. One LazyListState is created here and shared with ModelsList, so the list's
 * scroll position controls both the search field's shadow and padding and the shadow above the
 * button. The launcher type, WHITELIST or REQUEST, picks the title, the button label and whether
 * the empty-results view offers an action.
 */
package com.albevo.feature_country.presentation

import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.calleria.ui.toResourceHolder
import com.albevo.core.ui_kit.base.checkable.CheckableState
import com.albevo.core.ui_kit.cells.base.CellIndexProvider
import com.albevo.core.ui_kit.cells.set_3.Set3Item
import com.albevo.core.ui_kit.cells.set_3.Set3Component
import com.albevo.feature_country_contract.CountryItem
import com.albevo.feature_country_contract.SelectCountryLauncher
import com.albevo.uicompose.extensions.bottomShadow
import com.albevo.uicompose.extensions.coloredShadow as topInnerShadow
import com.albevo.uicompose.theme.AppTheme
import com.albevo.uicompose.widgets.AppBar
import com.albevo.uicompose.widgets.ThemePreviews
import kotlinx.coroutines.flow.emptyFlow
import com.albevo.uicompose.widgets.PrimaryButton
import com.albevo.uicompose.widgets.SearchComponent
import com.albevo.uicompose.widgets.problem.IconSize
import com.albevo.uicompose.widgets.problem.ProblemComponentState
import app.ui.icon.IconItem
import app.ui.problem.ProblemState
import resources.R
import theme.appTypography

@Composable
fun SelectCountryScreen(
    state: State<SelectCountryState>,
    controller: SelectCountryEvents,
) {
    val cornerRadius: Dp = dimensionResource(R.dimen.sheet_corner_radius)
    val lazyListState: LazyListState = rememberLazyListState()
    // derivedStateOf makes readers recompose only when the boolean flips, not on every scroll
    // frame; it turns true as soon as the first item has moved even partly off the top.
    val isScrolled: State<Boolean> = remember {
        derivedStateOf { lazyListState.canScrollBackward }
    }
    val searchPadding: Dp = dimensionResource(R.dimen.spacing_medium)
    // Animates the search field's bottom padding between 0 and spacing_medium as the list leaves
    // or returns to the top, so the list content slides down under the field smoothly.
    val paddingBottomSearch: Dp by animateDpAsState(
        targetValue = if (isScrolled.value) searchPadding else 0.dp,
        label = "searchPaddingBottomAnim",
    )

    Column(
        modifier = Modifier
            .fillMaxSize()
            .nestedScroll(rememberNestedScrollInteropConnection())
            .clip(RoundedCornerShape(topStart = cornerRadius, topEnd = cornerRadius))
            .background(colorResource(R.color.background)),
        verticalArrangement = Arrangement.Top,
    ) {

        TopBar(
            titleRes = if (state.value.type == SelectCountryLauncher.Type.WHITELIST) {
                R.string.select_country_title
            } else {
                R.string.country_request_title
            },
            onClickBack = controller::onBackClicked,
        )

        // Density is read here because bottomShadow takes its offset in pixels, while the
        // dimensions are in dp.
        val density = LocalDensity.current
        SearchComponent(
            value = state.value.searchTerm,
            hintFocused = stringResource(R.string.search_country_hint),
            hint = stringResource(R.string.search_country_hint),
            enable = true,
            // Shadow under the search field once the list is scrolled away from the top (light theme only)
            modifier = (if (isScrolled.value && !isSystemInDarkTheme()) {
                // The offset adds searchPadding because the shadow only appears when isScrolled is
                // true, and then the animated bottom padding is heading to searchPadding. For
                // example, with a shadow offset of 4dp and a padding of 16dp, the shadow is placed
                // 20dp lower, converted to pixels.
                Modifier.bottomShadow(
                    alpha = 0.05f,
                    yOffset = with(density) {
                        (dimensionResource(R.dimen.search_shadow_offset) + searchPadding).toPx()
                    },
                )
            } else {
                Modifier
            })
                .background(colorResource(R.color.background))
                .padding(horizontal = dimensionResource(R.dimen.spacing_medium))
                .padding(bottom = paddingBottomSearch),
            autoFocus = false,
            onValueChange = controller::onQueryChanged,
        )

        // Receives the same lazyListState that isScrolled observes, so scrolling the list updates
        // the search field above it.
        ModelsList(state, controller, lazyListState)
    }
}

@Composable
private fun TopBar(@StringRes titleRes: Int, onClickBack: () -> Unit) {
    AppBar(
        title = {
            Text(
                text = stringResource(titleRes),
                color = colorResource(R.color.text_primary),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = appTypography().heading.medium,
            )
        },
        modifier = Modifier.padding(vertical = dimensionResource(R.dimen.toolbar_padding)),
        navigationIcon = {
            IconButton(onClick = onClickBack) {
                Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
            }
        },
        elevation = 0.dp,
        contentPadding = PaddingValues(horizontal = dimensionResource(R.dimen.toolbar_padding)),
    )
}

@Composable
private fun ModelsList(
    state: State<SelectCountryState>,
    controller: SelectCountryEvents,
    lazyListState: LazyListState,
) {
    // Collecting inside composition means a new pagingFlow in the state is picked up on
    // recomposition, and reading an index below asks Paging to load more pages.
    val pagingItems: LazyPagingItems<CountryItem> = state.value.pagingFlow.collectAsLazyPagingItems()
    val canScrollForward: State<Boolean> = remember {
        derivedStateOf { lazyListState.canScrollForward }
    }
    // Only the refresh state matters here, so appending further pages never swaps the list for the
    // spinner.
    val isLoading: Boolean = pagingItems.loadState.refresh is LoadState.Loading
    // An empty list counts as "no results" only once refresh has stopped loading. With zero items
    // while refresh is Loading, the spinner shows. With zero items and refresh NotLoading or
    // Error, NoResultsFound shows.
    val isEmpty: Boolean = pagingItems.itemCount == 0 && !isLoading

    Column(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding(),
    ) {
        CellIndexProvider {
            LazyColumn(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                state = lazyListState,
            ) {
                when {
                    isLoading -> item { CircularProgressIndicator() }
                    isEmpty -> item {
                        NoResultsFound(state, onClickAction = controller::onCancelClicked)
                    }

                    else -> {
                        items(
                            count = pagingItems.itemCount,
                            key = { index -> pagingItems[index]?.code ?: "" },
                        ) { index ->
                            val country: CountryItem = pagingItems[index] ?: return@items
                            val selectedCountry: CountryItem? = state.value.selectedCountryState.value
                            // Without an explicit selection the first country is shown as selected
                            val isSelected: Boolean = if (selectedCountry == null) {
                                index == 0
                            } else {
                                selectedCountry.code == country.code
                            }

                            // The Set3Item is rebuilt only when the country or its checked state
                            // changes, not on every recomposition of the row.
                            val item = remember(country, isSelected) {
                                Set3Item(
                                    title = country.name.toResourceHolder(),
                                    iconItem = IconItem(
                                        iconRes = (country.flagUrl as? CountryItem.FlagImage.Res)?.res,
                                        isCircleItem = true,
                                        iconUrl = (country.flagUrl as? CountryItem.FlagImage.Url)?.url ?: "",
                                    ),
                                    value = country.id.toResourceHolder(),
                                    checkableState = CheckableState(isChecked = isSelected),
                                    showTopDivider = index > 0,
                                )
                            }

                            Set3Component(
                                item = item,
                                index = index,
                                onClick = { controller.onCountrySelected(country) },
                            )
                        }
                    }
                }
            }

            // The button is hidden while refresh loads and when there are no results, so an action
            // is offered only next to a visible list.
            AnimatedVisibility(
                visible = !isEmpty && !isLoading,
                enter = fadeIn() + slideInVertically(initialOffsetY = { it / 2 }),
                exit = slideOutVertically(targetOffsetY = { it / 2 }) + fadeOut(),
            ) {
                // Shadow above the button while there is more content below (light theme only)
                val showShadow = canScrollForward.value && !isSystemInDarkTheme()
                Box(
                    modifier = (if (showShadow) {
                        Modifier.topInnerShadow(
                            color = colorResource(R.color.shadow),
                            borderRadius = dimensionResource(R.dimen.shadow_radius),
                            offsetY = dimensionResource(R.dimen.shadow_offset),
                            blurRadius = dimensionResource(R.dimen.shadow_blur),
                        )
                    } else {
                        Modifier
                    }).background(colorResource(R.color.background)),
                ) {
                    PrimaryButton(
                        title = stringResource(
                            when (state.value.type) {
                                SelectCountryLauncher.Type.WHITELIST -> R.string.save
                                SelectCountryLauncher.Type.REQUEST -> R.string.country_request_title
                            }
                        ),
                        modifier = Modifier
                            .padding(dimensionResource(R.dimen.spacing_medium))
                            .fillMaxWidth(),
                        onClick = controller::onContinueClicked,
                    )
                }
            }
        }
    }
}

@Composable
private fun LazyItemScope.NoResultsFound(
    state: State<SelectCountryState>,
    onClickAction: () -> Unit,
) {
    val type = state.value.type
    // The problem state is keyed on the callback and the launcher type, so it is rebuilt when
    // either changes. The inner when reads the same type value that is captured in the key.
    val params = remember(onClickAction, type) {
        ProblemComponentState(
            titleResId = R.string.no_results_title,
            descriptionResId = R.string.no_results_message,
            iconResId = R.drawable.ic_no_results,
            iconSize = IconSize.BIG,
            actionButtonTextResId = when (state.value.type) {
                SelectCountryLauncher.Type.WHITELIST -> R.string.request_country
                // For REQUEST the action text is null, which gives ProblemComponentState no button
                // label for that case.
                SelectCountryLauncher.Type.REQUEST -> null
            },
            onAction = onClickAction,
        )
    }
    Box(
        modifier = Modifier.fillParentMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        ProblemState(
            problemState = params,
        )
    }
}

@ThemePreviews
@Composable
private fun SelectCountryScreenPreview() {
    AppTheme {
        SelectCountryScreen(
            remember {
                // Preview state with a flow that emits nothing, no selected country, and the
                // WHITELIST type.
                mutableStateOf(SelectCountryState(pagingFlow = emptyFlow(), selectedCountryState = mutableStateOf(null), type = SelectCountryLauncher.Type.WHITELIST))
            },
            previewController(),
        )
    }
}

/**
 * A controller whose callbacks all do nothing, used only to satisfy the preview's
 * SelectCountryEvents parameter.
 */
private fun previewController() = object : SelectCountryEvents {
    override fun onCountrySelected(country: CountryItem) = Unit
    override fun onBackClicked() = Unit
    override fun onCancelClicked() = Unit
    override fun onContinueClicked() = Unit
    override fun onQueryChanged(query: String) = Unit
}
