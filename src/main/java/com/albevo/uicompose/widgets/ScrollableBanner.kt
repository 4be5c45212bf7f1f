/*
 * Shows a carousel of banners according to the state of a loading result. While the result is
 * loading it draws a shimmer placeholder: one wide block above a centered row of dot-shaped bars.
 * When the result succeeds with at least one item, it hosts a classic Android ScrollableBanners
 * view, and bindBanners feeds that view the items and the click listener. Any other state,
 * including a success with an empty list, draws nothing.
 */
package com.albevo.uicompose.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.LifecycleOwner
import app.carousel.BannerItem
import app.carousel.ItemClickListener
import app.res.colors.AppDimens
import app.result2.Result2
import com.calleria.ui.components.ScrollableBanners
import com.albevo.uicompose.extensions.shimmerBrush

@Composable
fun ScrollableBanner(
    lifecycleOwner: LifecycleOwner,
    data: Result2<List<BannerItem>>,
    onBannerClick: ItemClickListener,
    modifier: Modifier = Modifier
) {

    // Checks are made in order, so only a Success holding a non-empty list reaches the AndroidView
    // branch.
    if (data is Result2.Loading) {
        dotIndicators(modifier)
    } else if (data is Result2.Success && data.data.isNotEmpty()) {
        // The factory builds the view once. The update block runs after creation and again when
        // recomposition supplies new arguments, so bindBanners may run repeatedly on the same
        // view.
        AndroidView(
            factory = { context ->
                ScrollableBanners(context)
            },
            modifier = modifier,
            update = { view ->
                bindBanners(
                    lifecycleOwner = lifecycleOwner,
                    data = data,
                    onBannerClick = onBannerClick,
                    banners = view
                )
            }
        )
    }
}

/**
 * Restarts the view, ties it to the lifecycle, replaces its items and sets the listener on every
 * call.
 */
private fun bindBanners(
    lifecycleOwner: LifecycleOwner,
    data: Result2<List<BannerItem>>,
    onBannerClick: ItemClickListener,
    banners: ScrollableBanners
) {
    banners.apply {
        start()
        observeLifecycle(lifecycleOwner)
        // This cast holds only because the caller invokes bindBanners from the Success branch; any
        // other state would throw ClassCastException here.
        setData(data = (data as Result2.Success).data)
        clickListener = onBannerClick
    }
}

/**
 * A single 40 by 3 dp shimmer bar, used as one placeholder page dot.
 */
@Composable
private fun dotSpacer() {
    Spacer(
        modifier = Modifier
            .width(40.dp)
            .height(3.dp)
            .background(
                brush = shimmerBrush(),
                shape = RoundedCornerShape(dimensionResource(id = AppDimens.dotCornerRadius))
            )
    )
}

// Shimmer placeholder shown while the banners are loading.
@Composable
private fun dotIndicators(modifier: Modifier) {
    Column(
        modifier = modifier
    ) {
        // The padding comes before fillMaxWidth and background, so the shimmer is drawn 16 dp in
        // from each side and 4 dp above the dot row.
        Spacer(
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    end = 16.dp,
                    bottom = 4.dp
                )
                .height(dimensionResource(id = AppDimens.placeholderHeight))
                .fillMaxWidth()
                .background(
                    brush = shimmerBrush(),
                    shape = RoundedCornerShape(dimensionResource(id = AppDimens.placeholderCornerRadius))
                )
        )

        Row(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // Five 40 dp bars with 4 dp gaps make a row 5×40 + 4×4 = 216 dp wide.
            repeat(5) {
                dotSpacer()
            }
        }
    }
}
