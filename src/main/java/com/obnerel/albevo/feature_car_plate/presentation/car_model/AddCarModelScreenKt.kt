/*
 * Renders a rounded sheet for picking a car model or colour from a paged list, with a search field
 * above the list and a save button below it. AddCarModelScreen reads one AddCarModelState and
 * passes every user action to an AddCarModelActions controller. It creates the LazyListState and
 * hands it to ModelsList, so the list's scroll position drives both the search bar's padding and
 * shadow and the button's shadow. ModelsList collects the state's paging flow and shows one of
 * three things: a skeleton, a no-results message, or the selectable items. The save button is
 * shown only when items are listed.
 */
package com.obnerel.albevo.feature_car_plate.presentation.car_model

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import com.calleria.ui.toResourceHolder
import com.albevo.core.ui_kit.base.checkable.CheckableState
import com.albevo.core.ui_kit.cells.set_10.Set10Item
import com.albevo.core.ui_kit.cells.set_10.Set10Skeleton
import com.albevo.core.ui_kit.cells.set_10.Set10Cell
import com.albevo.uicompose.extensions.coloredShadow
import com.albevo.uicompose.extensions.softShadow
import com.albevo.uicompose.widgets.AppBar
import com.albevo.uicompose.widgets.PrimaryButton
import com.albevo.uicompose.widgets.SearchComponent
import com.albevo.uicompose.widgets.problem.IconSize
import com.obnerel.albevo.feature_car_plate.presentation.car_model.AddCarModelLauncher.Type
import com.albevo.uicompose.widgets.problem.ProblemComponentState as IconButtonParams
import com.albevo.uicompose.widgets.problem.ProblemComponent as ProblemState
import resources.Colors
import resources.Dimens
import resources.Drawables
import resources.Strings
import theme.typography

@Composable
internal fun AddCarModelScreen(
    state: State<AddCarModelState>,
    controller: AddCarModelActions,
) {
    val cornerRadius = dimensionResource(Dimens.sheetCornerRadius)
    val lazyState = rememberLazyListState()
    // derivedStateOf makes readers recompose only when the boolean flips, not on every scroll
    // offset; it turns true once the list has moved off its very start.
    val isScrolled by remember { derivedStateOf { lazyState.canScrollBackward } }
    val contentPadding = dimensionResource(Dimens.contentPadding)
    // Animates between 0 and contentPadding, so a gap opens under the search field after the list
    // is scrolled and closes when it returns to the top.
    val searchPaddingBottom by animateDpAsState(
        targetValue = if (isScrolled) contentPadding else 0.dp,
        label = "searchPaddingBottomAnim"
    )
    // The interop connection forwards the list's nested scroll to a View-based parent. Clipping
    // comes before background so the background itself gets the rounded top corners.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .nestedScroll(rememberNestedScrollInteropConnection())
            .clip(RoundedCornerShape(topStart = cornerRadius, topEnd = cornerRadius))
            .background(colorResource(Colors.background))
    ) {

        // The when is exhaustive over Type, so adding a Type value will not compile until a title
        // is chosen here.
        val titleRes = when (state.value.type) {
            Type.Color -> Strings.carColorTitle
            Type.Model -> Strings.carModelTitle
        }
        AddCarModelTopBar(titleRes, controller::onBackClick)

        val density = LocalDensity.current
        // Shadow below the search bar once the list is scrolled, light theme only
        val searchModifier = if (isScrolled && !isSystemInDarkTheme()) {
            // offsetY is in pixels: the search field height plus contentPadding, converted from dp
            // through the current density.
            Modifier.softShadow(
                alpha = 0.05f,
                offsetY = with(density) {
                    (dimensionResource(Dimens.searchFieldHeight) + contentPadding).toPx()
                }
            )
        } else {
            Modifier
        }

        // Modifier order matters: the optional shadow is outermost, then the background, then the
        // padding, so the animated bottom padding grows inside the painted background.
        SearchComponent(
            state.value.searchTerm,
            stringResource(Strings.searchHint),
            stringResource(Strings.searchHint),
            true,
            searchModifier
                .background(colorResource(Colors.background))
                .padding(horizontal = dimensionResource(Dimens.contentPadding))
                .padding(bottom = searchPaddingBottom),
            onValueChange = controller::onSearchTermChanged,
        )

        // The same lazyState is passed down, so isScrolled above reflects this list's scrolling.
        ModelsList(state, controller, lazyState)
    }
}

@Composable
private fun ModelsList(
    state: State<AddCarModelState>,
    controller: AddCarModelActions,
    lazyState: LazyListState
) {
    // A new pagingFlow instance in state restarts collection and replaces the items.
    val pagingItems = state.value.pagingFlow.collectAsLazyPagingItems()
    val canScrollForward by remember { derivedStateOf { lazyState.canScrollForward } }
    // Only the refresh load shows the skeleton; append loads while scrolling keep the list
    // visible.
    val showLoading = pagingItems.loadState.refresh is LoadState.Loading
    // This covers an empty result after loading has finished. The same flag also hides the save
    // button below.
    val shouldHideButton =
        pagingItems.itemCount == 0 && !showLoading
    Column(modifier = Modifier
        .fillMaxSize()
        .navigationBarsPadding()
    ) {
        LazyColumn(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth(),
            state = lazyState,
        ) {
            // Branch order matters. Loading is tested first, so during a refresh the skeleton
            // shows even though itemCount may be 0, rather than the no-results message.
            when {
                showLoading -> {
                    item {
                        Set10Skeleton()
                    }
                }

                shouldHideButton -> {
                    item {
                        NoResultsFound(state, controller::onClearSearch)
                    }
                }

                else -> {
                    // Keys join index and nameAr, e.g. index 3 gives "3:" plus the name. A null
                    // placeholder gives "3:" and renders nothing. The index prefix keeps keys
                    // unique even when names repeat.
                    items(
                        count = pagingItems.itemCount,
                        key = { index -> "$index:${pagingItems[index]?.nameAr ?: ""}" },
                    ) { index ->
                        pagingItems[index]?.let { model ->
                            // Without a selection the first item is shown as selected
                            val isSelected = state.value.selectedCarModelState.value?.let {
                                // Matching uses ==, so it depends on CarSelectableItem equality.
                                // With no selection, index 0 is checked and every other row is
                                // unchecked.
                                it == model
                            } ?: (index == 0)
                            // The cell is rebuilt only when model or isSelected changes; index is
                            // not a remember key, but the item key already contains it.
                            val cellItem = remember(model, isSelected) {
                                Set10Item(
                                    title = model.name.toResourceHolder(),
                                    caption = null,
                                    checkableState = CheckableState(isChecked = isSelected),
                                    showTopDivider = index > 0
                                )
                            }
                            // Clicking only reports the model. The check mark moves once the
                            // controller updates selectedCarModelState.
                            Set10Cell(
                                cellItem,
                                index = index,
                                onClick = {
                                    controller.onCarModelSelected(model)
                                })
                        }
                    }
                }
            }
        }

        // Visible only when items are listed. It slides by half its own height together with the
        // fade.
        AnimatedVisibility(
            visible = !shouldHideButton && !showLoading,
            enter = fadeIn() + slideInVertically { it / 2 },
            exit = slideOutVertically { it / 2 } + fadeOut()
        ) {
            // Shadow above the button while the list can scroll further, light theme only
            val shadowModifier = if (canScrollForward && !isSystemInDarkTheme()) {
                // The shadow above the button appears only while more content lies below, and only
                // in light theme.
                Modifier.coloredShadow(
                    color = colorResource(Colors.shadow),
                    cornerRadius = dimensionResource(Dimens.shadowCornerRadius),
                    offsetY = dimensionResource(Dimens.shadowOffsetY),
                    blurRadius = dimensionResource(Dimens.shadowBlur)
                )
            } else {
                Modifier
            }
            // The background is applied after the shadow, so the box paints opaque over the list
            // behind it.
            Box(modifier = shadowModifier.background(colorResource(Colors.background))) {
                val saveText = stringResource(Strings.save)
                // No selection is passed with the save; the controller acts on its own state.
                PrimaryButton(
                    Modifier
                        .padding(dimensionResource(Dimens.contentPadding))
                        .fillMaxWidth(),
                    saveText,
                    onClick = controller::onSaveClick
                )
            }
        }
    }
}

@Composable
private fun LazyItemScope.NoResultsFound(
    state: State<AddCarModelState>,
    onClickAction: () -> Unit
) {
    // isValidTerm decides whether this is a plain "no results" case or an invalid search term.
    val isValid = state.value.isValidTerm
    val isModel = state.value.type is Type.Model
    // Worked cases: a valid term with type Model gives noResultsDescription plus the
    // addModelButton text. A valid term with type Color gives no button text. An invalid term
    // gives the invalid model or invalid colour description, with no button text.
    val buttonParams = remember(onClickAction, isValid) {
        IconButtonParams(
            titleResId = Strings.noResultsTitle,
            descriptionResId =
                if (isValid)
                    Strings.noResultsDescription
                else
                    if (isModel)
                        Strings.invalidModelDescription
                    else
                        Strings.invalidColorDescription,
            iconResId = Drawables.icNoResults,
            iconSize = IconSize.BIG,
            actionButtonTextResId = if (isValid && isModel) Strings.addModelButton else null,
            onAction = onClickAction,
        )
    }
    // fillParentMaxSize is only available in LazyItemScope, which is why this function is an
    // extension on it. It sizes the box to the list viewport, so the message is centred in the
    // visible area.
    Box(
        modifier = Modifier.fillParentMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // The aliases swap names: ProblemState is ProblemComponent, and buttonParams is its
        // ProblemComponentState.
        ProblemState(buttonParams, paddingHorizontal = dimensionResource(Dimens.problemSpacing))
    }
}

@Composable
private fun AddCarModelTopBar(titleRes: Int, onClickBack: () -> Unit) {
    // Elevation is 0, so the bar draws no shadow of its own; the sheet's scroll shadow comes only
    // from the search bar.
    AppBar(
        title = {
            Text(
                text = stringResource(titleRes),
                color = colorResource(Colors.textPrimary),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = typography().title.medium
            )
        },
        modifier = Modifier.padding(vertical = dimensionResource(Dimens.toolbarPadding)),
        navigationIcon = {
            IconButton(onClick = onClickBack) {
                // The icon is decorative here (contentDescription is null), and it is tinted with
                // the same colour as the title.
                Icon(painterResource(Drawables.back), contentDescription = null, tint = colorResource(Colors.textPrimary))
            }
        },
        elevation = 0.dp,
        contentPadding = PaddingValues(horizontal = dimensionResource(Dimens.toolbarPadding))
    )
}

// Controller that ignores every action
private fun emptyActions() = object : AddCarModelActions {
    // Each action this screen calls has a no-op here, so the screen can be composed with a
    // controller that ignores every action.
    override fun onBackClick() = Unit
    override fun onSaveClick() = Unit
    override fun onCarModelSelected(car: CarSelectableItem) = Unit
    override fun onSearchTermChanged(term: String) = Unit
    override fun onClearSearch() = Unit
}
