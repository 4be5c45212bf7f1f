/*
 * Drives the short-video feed: reads navigation arguments from SavedStateHandle, exposes a cached
 * paging flow of videos from HomepageUseCase, and turns user actions into navigation events via
 * emitNavigation and analytics via AnalyticsSender. The title starts as the TITLE argument and is
 * replaced whenever a loaded page reports one.
 */
package com.calleria.forefront.homepage.presentation.shortVideo

import app.analytics.di.VideoClickAnalyticsEvent
import app.analytics.di.VideoViewedAnalyticsEvent
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.base.viewmodel.BaseViewModel
import com.calleria.forefront.homepage.domain.usecase.HomepageUseCase
import com.calleria.utils.navigation.NavigationEventBus
import com.calleria.utils.navigation.NavigationEvents
import com.calleria.utils.navigation.emitNavigation
import com.albevo.analytics.AnalyticsSender
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import logging.Logger
import app.merchant.VideoItemState
import kotlin.properties.ReadOnlyProperty

class ShortVideoViewModel(
    savedStateHandle: SavedStateHandle,
    private val homepageUseCase: HomepageUseCase,
    private val analyticsSender: AnalyticsSender

) : BaseViewModel(), ShortVideoActions,
    NavigationEvents<VideoFeedEvent> by NavigationEventBus<VideoFeedEvent>() {

    /**
     * Each delegate reads SavedStateHandle anew on every access, so a missing key gives null
     * rather than an error.
     */
    private val videoId: Int? by ReadOnlyProperty<Any, Int?> { _, _ -> savedStateHandle.get<Int>("VIDEO_ID") }
    private val feedId: String? by ReadOnlyProperty<Any, String?> { _, _ -> savedStateHandle.get<String>("FEED_ID") }
    private val source: String? by ReadOnlyProperty<Any, String?> { _, _ -> savedStateHandle.get<String>("SOURCE_TYPE") }

    /**
     * requireNotNull throws IllegalArgumentException if TITLE is absent; _title reads it during
     * construction, so the view model cannot be built without it.
     */
    private val titleArgs: String by ReadOnlyProperty<Any, String> { _, _ ->
        requireNotNull(savedStateHandle.get<String>("TITLE")) { "argument with key TITLE is empty" }
    }
    private val _title = MutableStateFlow(titleArgs)
    val title = _title.asStateFlow()


    /**
     * Pager calls the factory for each new paging source, such as on refresh; cachedIn shares
     * loaded pages among collectors while viewModelScope lives.
     */
    val pagingData: Flow<PagingData<VideoItemState>> = Pager(
        config = PagingConfig(pageSize = 10),
        pagingSourceFactory = {
            VideoFeedPagingSource(
                videoId = videoId,
                feedId = feedId,
                homepageUseCase = homepageUseCase,
                title = { title -> _title.value = title }
            )
        }
    ).flow.cachedIn(viewModelScope) // Cache the PagingData

    /**
     * The item id goes out as storeId; product and merchant names are null when those objects are
     * missing.
     */
    private fun sendVideoClickEvent(item: VideoItemState) {
        analyticsSender.send(
            event = VideoClickAnalyticsEvent(
                storeId = item.id,
                productName = item.product?.englishName,
                storeName = item.merchant?.englishName,
            )
        )
    }

    /**
     * Adds the SOURCE_TYPE argument and the list position the caller passes to the same fields as
     * the click event.
     */
    private fun sendVideoViewedEvent(
        item: VideoItemState,
        position: Int,
    ) {
        analyticsSender.send(
            event = VideoViewedAnalyticsEvent(
                storeId = item.id,
                productName = item.product?.englishName,
                storeName = item.merchant?.englishName,
                source = source,
                pageName = item.merchant?.description,
                variationId = 62,
                positionInList = position
            )
        )
    }

    override fun onVideoViewed(video: VideoItemState, position: Int) {
        Logger.info("Video viewed: id=${video.id}, position=$position")
        sendVideoViewedEvent(video, position)
    }

    override fun onCreatorClick(video: VideoItemState) {
        emitNavigation(VideoFeedEvent.OpenProductPage(video))
    }

    /**
     * Only this action sends the click analytics event, and it does so before emitting the share
     * navigation.
     */
    override fun onVideoTapped(video: VideoItemState) {
        sendVideoClickEvent(video)
        emitNavigation(VideoFeedEvent.VideoShare(video))
    }

    /**
     * Closing goes to the food section, whereas onBack emits a plain back navigation.
     */
    override fun onClose() {
        emitNavigation(VideoFeedEvent.OpenFoodSection)
    }

    fun onBack() {
        emitNavigation(VideoFeedEvent.NavigateBack)
    }

    override fun onVideoClick(video: VideoItemState) {
        emitNavigation(VideoFeedEvent.OpenMerchantPage(video))
    }

}
