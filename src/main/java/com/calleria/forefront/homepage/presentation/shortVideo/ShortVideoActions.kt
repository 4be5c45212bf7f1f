/*
 * Declares the callbacks a short-video feed UI raises for clicks, taps, views with list position,
 * creator clicks and closing.
 */
package com.calleria.forefront.homepage.presentation.shortVideo

import app.merchant.VideoItemState

interface ShortVideoActions {
    fun onVideoClick(video: VideoItemState)
    fun onVideoViewed(video: VideoItemState, position: Int)
    fun onCreatorClick(video: VideoItemState)
    fun onClose()

    fun onVideoTapped(video: VideoItemState)

}
