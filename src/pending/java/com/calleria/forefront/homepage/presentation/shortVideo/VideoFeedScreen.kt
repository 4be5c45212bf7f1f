/*
 * Shows one of three states of a paged short-video feed and draws a toolbar over it. While the
 * first load (refresh) is running it shows a shimmer placeholder at the bottom. Once items exist
 * it shows the vertical pager. Any other case shows a retryable error panel, including a finished
 * load that returned no items. The pager reports toolbar visibility back through a callback into
 * local state, and that state drives the toolbar drawn last in the outer Box.
 */
package com.calleria.forefront.homepage.presentation.shortVideo

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.media3.exoplayer.source.MediaSource
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems

import com.calleria.forefront.AppStrings
import com.calleria.forefront.Colors
import com.albevo.uicompose.widgets.problem.ProblemComponent
import com.albevo.uicompose.widgets.problem.ProblemComponentState

import com.calleria.forefront.homepage.presentation.shortVideo.VideoItem

@Composable
internal fun VideoFeedScreen(
    title: String,
    videos: LazyPagingItems<VideoItem>,
    controller: VideoFeedActions,
    mediaSourceFactoryProvider: () -> MediaSource.Factory,
) {
    // Only VerticalVideoPager's callback changes this flag, and it starts as false. Because it is
    // remembered across branch switches, a value the pager set stays in place while the loading or
    // error branch is showing.
    var toolbarVisible by remember { mutableStateOf(false) }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(Colors.videoFeedBackground)),
    ) {
        // Only the refresh state is checked, so append or prepend loads while scrolling keep the
        // pager on screen instead of swapping in the shimmer.
        if (videos.loadState.refresh is LoadState.Loading) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .align(Alignment.BottomCenter),
            ) {
                shimmerBlock()
            }
        } else if (videos.itemCount > 0) {
            // The pager writes toolbar visibility back into toolbarVisible, which links the
            // content to the toolbar drawn below.
            VerticalVideoPager(
                data = videos,
                onToolbarVisibleChange = { toolbarVisible = it },
                controls = controller,
                mediaSourceFactoryProvider = mediaSourceFactoryProvider,
            )
        } else {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .align(Alignment.Center),
                contentAlignment = Alignment.Center,
            ) {
                // The retry button calls videos.refresh(), which sets the refresh state to Loading
                // again, so the shimmer branch replaces this panel until the reload settles.
                ProblemComponent(
                    state = ProblemComponentState(
                        titleResId = AppStrings.videoFeedErrorTitle,
                        descriptionResId = AppStrings.videoFeedErrorDescription,
                        isBlackStyle = true,
                        actionButtonTextResId = AppStrings.videoFeedErrorAction,
                        onAction = { videos.refresh() },
                    ),
                    modifier = Modifier,
                )
            }
        }
        // Drawn after the content inside the same Box, so it sits on top of whichever branch is
        // showing.
        toolbarBlock(
            title = title,
            visible = toolbarVisible,
            onBackClick = { controller.onBackClick() },
        )
    }
}
