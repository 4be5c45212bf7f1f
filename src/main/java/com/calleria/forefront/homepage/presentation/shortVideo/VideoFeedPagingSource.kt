package com.calleria.forefront.homepage.presentation.shortVideo

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.calleria.forefront.homepage.domain.usecase.HomepageUseCase
import app.merchant.ShortVideoState
import app.merchant.VideoItemState

class VideoFeedPagingSource(
    private val videoId: Int?,
    private val feedId: String?,
    private val homepageUseCase: HomepageUseCase,
    private val title: (String) -> Unit

) : PagingSource<Int, VideoItemState>() {

    /**
     * Holds the feedId from the last token-mode response; it is never cleared, so it lasts for
     * this source's lifetime.
     */
    private var nextPageToken: String? = null
    private var useNextPageToken = false  // Flag to determine which key to use

    /**
     * Every refresh restarts from page 1 whatever the current scroll position.
     */
    override fun getRefreshKey(state: PagingState<Int, VideoItemState>): Int {
        return 1
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, VideoItemState> {
        // A null key means the first load and is treated as page 1.
        val pageNumber = params.key ?: 1
        return try {
            // Determine which parameters to use based on the page number
            if (params.key == 1) {
                // Only an explicit key of 1 switches to token mode; the initial load with a null
                // key keeps the videoId and feedId arguments.
                useNextPageToken = true
            }

            val response = fetchPage(pageNumber, useNextPageToken)

            response.title?.let {
                title(it)
            }

            // Safely update nextPageToken if it's not null
            if (useNextPageToken) {
                response.feedId?.let {
                    nextPageToken = it
                }
            }

            val videoList = response.videoList ?: emptyList()

            val isDataEmpty = videoList.isNotEmpty()
            // An empty or missing first page is reported as an error rather than an empty list.
            if (pageNumber == 1 && response.videoList.isNullOrEmpty()) {
                LoadResult.Error(Exception("Data is null or empty"))
            } else {
                // Paging stops at the first empty page; for example page 3 with results gives
                // nextKey 4.
                val nextKey = if (videoList.isNotEmpty() && isDataEmpty) pageNumber + 1 else null
                // No previous key is given for pages 1 and 2, so backward loading never reaches
                // page 1.
                val prevKey = if (pageNumber - 1 <= 1) null else pageNumber - 1
                LoadResult.Page(
                    data = videoList,
                    prevKey = prevKey,
                    nextKey = nextKey
                )
            }
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    private suspend fun fetchPage(
        pageNumber: Int,
        useNextPageToken: Boolean
    ): ShortVideoState {
        // Define parameters based on the current state of useNextPageToken
        val videoId = if (useNextPageToken) null else if (pageNumber == 1) this.videoId else null
        // In token mode page 1 sends no feedId and later pages send the stored token; otherwise
        // the feedId argument is always sent.
        val feedId = if (useNextPageToken) if (pageNumber == 1) null else nextPageToken else this.feedId

        // HomepageUseCase names its parameters (pageNumber, keySearch, mSearchValue, mPageSize);
        // they take the variation id, video id, feed id and page number in that order.
        return homepageUseCase.getProducts(
            62,
            videoId,
            feedId,
            pageNumber
        ) ?: ShortVideoState(null, null, emptyList())
    }

    companion object {
        const val PAGE_SIZE = 8
    }
}
