package com.obnerel.albevo.favorites.main.presentation.content

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import app.favorites.model.FavoriteCollection
import app.ui.constants.Dimens
import app.ui.constants.DrawableIds
import favoritesresources.FavoritesStrings as IconSpecs
import com.obnerel.albevo.favorites.main.presentation.FavoritesState
import com.albevo.uicompose.widgets.titledAppBar as TopAppBar
import com.obnerel.albevo.favorites.common.FavoritesErrorContent as ActionButton
import com.obnerel.albevo.favorites.common.FavoritesEmptyContent as StatusBox

/**
 * Composable representing the Favorites screen UI.
 *
 * This screen displays the user's favorite collections in a scrollable grid layout and
 * a top app bar. It also handles user interactions such as navigation, item click, and
 * problem actions.
 *
 * @param uiState The current state of the screen represented as a [FavoritesState] object.
 * This state is observed and used to control the display of the UI.
 * @param onNavigationButtonClick Lambda function invoked when the navigation button in the
 * top app bar is clicked.
 * @param onFavoriteCollectionClick Lambda function invoked when a favorite collection is clicked.
 * It passes the selected [FavoriteCollection] object.
 * @param onProblemActionButtonClick Lambda function invoked when the action button for a problem
 * is clicked.
 * @param onFlagChanged Lambda function invoked when the derived state [isContentScrollable]
 * changes, which tracks whether there are more items to scroll within the grid.
 * The flag is passed as a parameter.
 */
@Composable
fun FavoritesScreen(
    uiState: State<FavoritesState>,
    onNavigationButtonClick: () -> Unit,
    onFavoriteCollectionClick: (FavoriteCollection) -> Unit,
    onProblemActionButtonClick: () -> Unit,
    onFlagChanged: (Boolean) -> Unit = {},
) {
    // The grid state is created here rather than inside the loaded content so its scroll position
    // survives recomposition and can be read by the derived flag below.
    val gridState = rememberLazyGridState()
    // Derived state that tracks if the content is scrollable
    val isContentScrollable by remember {
        // derivedStateOf recomputes whenever the state value or canScrollForward changes, but only
        // notifies readers when the Boolean result itself flips, so scrolling does not recompose
        // the app bar on every frame.
        derivedStateOf {
            // Outside the loaded state the grid is not shown, so the flag is forced to false even
            // if the shared grid state still reports scrollable content.
            uiState.value is FavoritesState.Data && gridState.canScrollForward // Check if the grid can scroll
        }
    }

    // Container for the content
    Box(
        modifier = Modifier,
        content = {
            // Top app bar with a navigation button and title
            TopAppBar(
                title = stringResource(resources.Strings.topBarTitle),
                backgroundColor = colorResource(android.R.color.transparent),
                elevation = if (isContentScrollable) 4.dp else 0.dp, // Elevation applied based on scrollability
                onNavigationClick = onNavigationButtonClick // Navigation button click action
            )

            // Vertical spacing passed to the content
            val verticalSpace = dimensionResource(Dimens.contentVerticalSpace)

            when (val state = uiState.value) {
                is FavoritesState.Loading -> FavoritesSkeleton.SkeletonGrid(state.itemsCount, verticalSpace)

                is FavoritesState.Data -> FavoritesDataContent(
                    gridState,
                    state.items,
                    verticalSpace,
                    onFavoriteCollectionClick
                )

                is FavoritesState.Empty -> StatusBox(
                    IconSpecs.emptyTitle,
                    IconSpecs.emptyDescription,
                    DrawableIds.fileIcon,
                )

                is FavoritesState.Error -> ActionButton(
                    onAction = onProblemActionButtonClick
                )
            }

            // Forwards changes in the scrollable state of the content
            LaunchedEffect(uiState.value) {
                // Snapshot flow to react to state changes of isContentScrollable
                snapshotFlow { isContentScrollable }.collect {
                    // snapshotFlow emits the current value first and then only distinct changes,
                    // so the callback gets an initial flag and no repeats. The effect restarts
                    // whenever the screen state changes, which re-sends the current flag after
                    // each transition.
                    onFlagChanged(it)
                }
            }
        },
    )
}
