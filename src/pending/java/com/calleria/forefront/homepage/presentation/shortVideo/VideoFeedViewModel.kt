/*
 * Supplies the short-video feed screen with a title, a cached paging flow and click handlers.
 * Navigation arguments are read from SavedStateHandle through small property delegates that look
 * up their key on every access. Each PagingSource the Pager creates gets the current videoId and
 * feedId, and it can push a resolved title into mutableTitle, which the screen observes as
 * titleFlow. User actions from VideoFeedActions become VideoFeedEvent values passed to navigate,
 * and selection and playback also send analytics events.
 */
package com.calleria.forefront.homepage.presentation.shortVideo

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn

import analytics.VideoPlaybackEvent
import analytics.VideoSelectedEvent

import com.calleria.forefront.homepage.domain.usecase.HomepageUseCase
import com.calleria.ui.BaseViewModel
import com.calleria.utils.navigation.NavigationDelegate
import com.calleria.utils.navigation.NavigationDelegateImpl
import com.calleria.utils.navigation.navigate
import com.albevo.analytics.AnalyticsSender

import com.calleria.forefront.homepage.presentation.shortVideo.VideoItem

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class VideoFeedViewModel(
    savedStateHandle: SavedStateHandle,
    private val homepageUseCase: HomepageUseCase,
    private val analyticsSender: AnalyticsSender,
) : BaseViewModel(), VideoFeedActions, NavigationDelegate<VideoFeedEvent> by NavigationDelegateImpl() {

    private class VideoIdArgDelegate<T, V>(
        private val savedStateHandle: SavedStateHandle,
        private val key: String,
    ) : ReadOnlyProperty<T, Int?> {
        /**
         * Returns null when VIDEO_ID was never put into the handle.
         */
        override fun getValue(thisRef: T, property: KProperty<*>): Int? {
            return savedStateHandle[key]
        }
    }

    private class FeedIdArgDelegate<T, V>(
        private val savedStateHandle: SavedStateHandle,
        private val key: String,
    ) : ReadOnlyProperty<T, String?> {
        override fun getValue(thisRef: T, property: KProperty<*>): String? {
            return savedStateHandle[key]
        }
    }

    private class SourceArgDelegate<T, V>(
        private val savedStateHandle: SavedStateHandle,
        private val key: String,
    ) : ReadOnlyProperty<T, String?> {
        override fun getValue(thisRef: T, property: KProperty<*>): String? {
            return savedStateHandle[key]
        }
    }

    private class TitleArgDelegate<T, V>(
        private val savedStateHandle: SavedStateHandle,
        private val key: String,
    ) : ReadOnlyProperty<T, String?> {
        /**
         * Throws IllegalArgumentException when TITLE is absent. Because mutableTitle reads it
         * during construction, a missing TITLE makes the view model fail to build.
         */
        override fun getValue(thisRef: T, property: KProperty<*>): String {
            return requireNotNull(savedStateHandle.get<String>(key)) { "argument with key $key is empty" }
        }
    }

    private val videoId by VideoIdArgDelegate<VideoFeedViewModel, Int?>(savedStateHandle, VIDEO_ID)

    private val feedId by FeedIdArgDelegate<VideoFeedViewModel, String?>(savedStateHandle, FEED_ID)

    private val source by SourceArgDelegate<VideoFeedViewModel, String?>(savedStateHandle, SOURCE_TYPE)

    private val titleArgs by TitleArgDelegate<VideoFeedViewModel, String?>(savedStateHandle, TITLE)

    /**
     * Starts with the title passed as an argument, and onTitleResolved from the paging source may
     * later replace it.
     */
    private val mutableTitle = MutableStateFlow(titleArgs)
    val titleFlow: StateFlow<String> = mutableTitle.asStateFlow()

    /**
     * The factory runs again for each new PagingSource (for example after videos.refresh()), so
     * each source reads the current argument values. cachedIn keeps loaded pages alive in
     * viewModelScope, so collectors that come back reuse them instead of reloading.
     */
    val itemsPagerFlow: Flow<PagingData<VideoItem>> = Pager(
        config = PagingConfig(
            pageSize = PAGING_PAGE_SIZE,
        ),
        pagingSourceFactory = {
            VideoFeedPagingSource(
                videoId = videoId,
                feedId = feedId,
                useCase = homepageUseCase,
                onTitleResolved = { resolved ->
                    mutableTitle.value = resolved
                },
            )
        },
    ).flow.cachedIn(viewModelScope)

    override fun onBackClick() {
        navigate(VideoFeedEvent.Back)
    }

    override fun onActionClick() {
        navigate(VideoFeedEvent.ActionClick)
    }

    override fun onVideoOptionsClick(video: VideoItem) {
        navigate(VideoFeedEvent.VideoOptions(video))
    }

    /**
     * The analytics event is sent before the navigation event for the same video.
     */
    override fun onVideoSelected(video: VideoItem) {
        trackVideoSelected(video)
        navigate(VideoFeedEvent.VideoSelected(video))
    }

    override fun onVideoDetailsClick(video: VideoItem) {
        navigate(VideoFeedEvent.VideoDetails(video))
    }

    /**
     * Only sends analytics and emits no navigation event.
     */
    override fun onVideoPlayed(video: VideoItem) {
        trackVideoPlayback(video)
    }

    private fun trackVideoSelected(video: VideoItem) {
        // A missing user or metadata sends null for the user id and title rather than skipping the
        // event.
        analyticsSender.send(
            VideoSelectedEvent(
                video.id,
                video.user?.id,
                video.metadata?.title,
            ),
        )
    }

    private fun trackVideoPlayback(video: VideoItem) {
        // Reads SOURCE_TYPE from the handle when the event is sent. It stays null if that argument
        // was not supplied, and the null is passed into the event unchanged.
        val safeSource =
            this.source
        analyticsSender.send(
            VideoPlaybackEvent(
                video.id,
                video.user?.id,
                video.metadata?.title,
                safeSource,
                video.metadata?.relatedTo,
                62,
            ),
        )
    }

    /**
     * These keys must match the ones used when the navigation arguments are stored, or the
     * delegates read null (and TITLE throws).
     */
    companion object {
        const val VIDEO_ID = "VIDEO_ID"
        const val FEED_ID = "FEED_ID"
        const val SOURCE_TYPE = "SOURCE_TYPE"
        const val TITLE = "TITLE"
        /**
         * Paging's default initialLoadSize is three times pageSize, so the first load asks for 30
         * items and later loads ask for 10.
         */
        private const val PAGING_PAGE_SIZE = 10
    }
}
