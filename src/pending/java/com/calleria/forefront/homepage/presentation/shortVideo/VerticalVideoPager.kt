/*
 * Shows short videos in a vertical pager with pull-to-refresh, backed by paged items and followed
 * by one extra page that ends the feed. VerticalVideoPager owns the pager state, reports when
 * scrolling starts and stops, and hands each page index to renderPage. renderPage draws a loaded
 * video with its player, gradient, share button, merchant and product cards and play icon, or the
 * end-of-feed panel for the extra index. The pager's scroll flag is shared by all the overlays:
 * while a swipe is in progress their click modifiers are left out, so a drag is not read as a tap.
 * User actions go to VideoFeedActions.
 */
package com.calleria.forefront.homepage.presentation.shortVideo

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.media3.exoplayer.source.MediaSource
import androidx.paging.compose.LazyPagingItems

import com.calleria.core.merchant.entity.isOpen
import com.calleria.forefront.AppStrings
import com.calleria.forefront.DrawableIds
import com.calleria.forefront.Colors
import com.calleria.forefront.Dimens
import com.calleria.forefront.homepage.domain.entity.VideoItemState
import com.calleria.utils.orFalse
import com.albevo.uicompose.extensions.safeClick
import com.albevo.uicompose.extensions.HorizontalSpace
import com.albevo.uicompose.theme.AppTheme
import com.albevo.uicompose.widgets.problem.ProblemComponent
import com.albevo.uicompose.widgets.problem.ProblemComponentState

import com.calleria.forefront.homepage.presentation.shortVideo.VideoFeedActions
import com.calleria.forefront.homepage.presentation.shortVideo.VideoPlayer

import androidx.compose.ui.unit.dp

@Composable
internal fun BoxScope.VerticalVideoPager(
    modifier: Modifier = Modifier,
    videos: LazyPagingItems<VideoItemState>,
    onScroll: (Boolean) -> Unit,
    controller: VideoFeedActions,
    mediaSourceFactoryProvider: () -> MediaSource.Factory,
) {
    // The page count is itemCount + 1, so the last index is one past the videos; for 10 loaded
    // videos the pages are 0..10 and page 10 shows the end panel. The count lambda is read again
    // as paging loads more items, so the total grows with the feed.
    val pagerState = rememberPagerState { videos.itemCount + 1 }
    val isScrolling = pagerState.isScrollInProgress

    // Keyed on the scroll flag, the effect restarts only when scrolling starts or stops, so
    // onScroll gets one call per change rather than one per frame.
    LaunchedEffect(isScrolling) {
        onScroll(pagerState.isScrollInProgress)
    }

    // Slow, short flings settle on a page with a 300 ms linear tween in place of the default
    // animation.
    val behavior = PagerDefaults.flingBehavior(
        state = pagerState,
        lowVelocityAnimationSpec = tween(durationMillis = 300, easing = LinearEasing)
    )

    // refreshing is always passed as false, so the indicator does not stay in a refreshing state
    // after release; a pull only calls videos.refresh(), which reloads the paged list from the
    // start.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = false,
        onRefresh = {
            videos.refresh()
        },
    )

    // beyondBoundsPageCount = 1 composes one page on each side of the visible one, so the next
    // video's player and overlays already exist before the swipe reaches it.
    VerticalPager(
        state = pagerState,
        modifier = modifier.pullRefresh(pullRefreshState),
        beyondBoundsPageCount = 1,
        flingBehavior = behavior,
    ) { page: Int ->
        renderPage(videos, page, pagerState, controller, mediaSourceFactoryProvider)
    }

    // Placed after the pager in the same BoxScope, the indicator draws on top of the pages at top
    // center.
    PullRefreshIndicator(
        refreshing = false,
        state = pullRefreshState,
        modifier = Modifier
            .align(Alignment.TopCenter)
            .padding(top = dimensionResource(id = Dimens.refreshIndicatorTopPadding))
    )
}

@Composable
private fun BoxScope.renderPage(
    videos: LazyPagingItems<VideoItemState>,
    page: Int,
    pagerState: PagerState,
    controller: VideoFeedActions,
    mediaSourceFactoryProvider: () -> MediaSource.Factory,
) {
    // Track overlay visibility per page
    val isVisible = remember { mutableStateOf(false) }
    // Indices below itemCount are videos; the single index equal to itemCount takes the else
    // branch.
    if (page < videos.itemCount) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(bottom = dimensionResource(id = Dimens.videoBottomPadding))
                .clip(RoundedCornerShape(dimensionResource(id = Dimens.videoCornerRadius)))
        ) {
            // A null item, such as a placeholder that is not yet loaded, returns from renderPage
            // and leaves the clipped Box empty. Reading the item by index also tells the paging
            // list which position is in use, which can trigger more loading.
            val video = videos[page] ?: return
            // Only the settled current page is active; the neighbours composed in advance get
            // false.
            val isActive = pagerState.currentPage == page
            // onToggle stores the old playWhenReady before flipping it. A playing video (true) is
            // paused, and the play icon is shown; a paused video (false) resumes, and the icon is
            // hidden. A single or double tap also hides it.
            VideoPlayer(
                video = video,
                isActive = isActive,
                onToggle = { player ->
                    isVisible.value = player.playWhenReady
                    player.playWhenReady = !player.playWhenReady
                },
                onSingleTap = { isVisible.value = false },
                onDoubleTap = { isVisible.value = false },
                onViewed = { controller.viewedVideo(it) },
                mediaSourceFactory = mediaSourceFactoryProvider
            )
            // The gradient is drawn before the Column, so it lies beneath the cards along the
            // bottom 386 dp.
            Image(
                imageVector = ImageVector.vectorResource(id = DrawableIds.videoBottomGradient),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .fillMaxWidth()
                    .height(386.dp),
                contentScale = ContentScale.FillHeight,
            )
            // The stack is pinned to the bottom: the share button, then the merchant card and the
            // product card. Each card adds its spacer only when it is present.
            Column(
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .padding(horizontal = dimensionResource(id = Dimens.overlayHorizontalPadding))
            ) {
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.CenterEnd,
                ) {
                    // The scroll flag is passed as isVisible; when it is true, ShareButton leaves
                    // out its click handler.
                    ShareButton(
                        video = video,
                        isVisible = pagerState.isScrollInProgress,
                        onShareClick = { v -> controller.onShareClick(v) }
                    )
                }
                HorizontalSpace(dimenRes = Dimens.shareButtonBottomSpacing)
                // The open state defaults to false when the merchant or its status is null. Both
                // cards use it, and it also gates product taps.
                val availableAvailability = video.merchant?.status?.isOpen().orFalse()
                val merchant = video.merchant
                merchant?.also {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(dimensionResource(id = Dimens.merchantCardCornerRadius)))
                            .then(
                                if (pagerState.isScrollInProgress) Modifier
                                else Modifier.safeClick { controller.onMerchantClick(video) }
                            ),
                        contentAlignment = Alignment.CenterStart,
                    ) {
                        MerchantCard(
                            merchant = it,
                            isOpen = availableAvailability,
                        )
                    }

                    HorizontalSpace(dimenRes = Dimens.merchantCardBottomSpacing)
                }
                val product = video.product
                product?.also {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(dimensionResource(id = Dimens.productCardCornerRadius)))
                            .then(
                                if (pagerState.isScrollInProgress) Modifier
                                else Modifier.safeClick {
                                    // A product tap goes on only if the product is available and
                                    // the merchant is open. A tap on an unavailable product, or on
                                    // any product from a closed merchant, is accepted and does
                                    // nothing.
                                    if (it.isAvailable && availableAvailability) {
                                        controller.onProductClick(video)
                                    }
                                }
                            ),
                        contentAlignment = Alignment.CenterStart,
                    ) {
                        ProductCard(
                            product = it,
                            isOpen = availableAvailability,
                        )
                    }
                    HorizontalSpace(dimenRes = Dimens.productCardBottomSpacing)
                }
            }

            // The play icon grows in from 1.5x scale with a bouncy spring (damping 0.5) and
            // shrinks out in 150 ms. It follows the per-page isVisible state set by the player
            // callbacks.
            AnimatedVisibility(
                visible = isVisible.value,
                modifier = Modifier.align(Alignment.Center),
                enter = scaleIn(animationSpec = spring(dampingRatio = 0.5f), initialScale = 1.5f),
                exit = scaleOut(animationSpec = tween(durationMillis = 150)),
            ) {
                Icon(
                    imageVector = Icons.Filled.PlayArrow,
                    contentDescription = null,
                )
            }
        }
    } else {
        // This is the end-of-feed page, reached by swiping past the last loaded video. Its action
        // button calls controller.onFoodSection().
        Box(
            modifier = Modifier
                .fillMaxSize()
                .align(Alignment.Center),
            contentAlignment = Alignment.Center,
        ) {
            ProblemComponent(
                state = ProblemComponentState(
                    titleResId = AppStrings.feedEndTitle,
                    descriptionResId = AppStrings.feedEndDescription,
                    iconResId = DrawableIds.feedEndIcon,
                    showIcon = true,
                    showButton = true,
                    actionButtonTextResId = AppStrings.feedEndAction,
                    onAction = {
                        controller.onFoodSection()
                    }
                ),
                modifier = Modifier,
            )
        }
    }
}

/**
 * Shows a share icon above a label. When isVisible is false, the clipped Column gets a safeClick
 * that passes the video to onShareClick. When isVisible is true, no click handler is attached at
 * all, so taps pass through.
 */
@Composable
internal fun ShareButton(
    video: VideoItemState,
    isVisible: Boolean,
    onShareClick: (VideoItemState) -> Unit
) {
    // Clip comes before the click modifier in the chain, so the clickable area is shaped by the
    // rounded corners.
    val pauseBtnModifier =
        Modifier
            .clip(shape = RoundedCornerShape(size = dimensionResource(id = Dimens.shareButtonCornerRadius)))
            .then(other = if (isVisible) Modifier else Modifier.safeClick { onShareClick(video) })
    Column(
        modifier = pauseBtnModifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Icon(
            painter = painterResource(id = DrawableIds.icShare),
            contentDescription = null,
            tint = Color.Unspecified,
        )
        HorizontalSpace(dimenRes = Dimens.shareIconTextSpacing)
        Text(
            text = stringResource(id = AppStrings.share),
            color = colorResource(id = Colors.shareText),
            style = AppTheme.typography.bodyLarge,
            textAlign = TextAlign.Center
        )
    }
}
