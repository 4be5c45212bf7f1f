/*
 * Defines the one-off actions the video feed can emit. Three events carry the VideoItemState they
 * concern, and two carry no data. Because the interface is sealed, a when over it can be
 * exhaustive without an else branch.
 */
package com.calleria.forefront.homepage.presentation.shortVideo

import app.merchant.VideoItemState

sealed interface VideoFeedEvent {
    /**
     * Equality and hash follow the video alone, so two OpenMerchantPage events for equal videos
     * are equal. OpenProductPage and VideoShare follow the same rule.
     */
    class OpenMerchantPage(val video: VideoItemState) : VideoFeedEvent {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OpenMerchantPage) return false
            if (video != other.video) return false
            return true
        }

        override fun hashCode(): Int {
            return video.hashCode()
        }

        override fun toString(): String {
            return "OpenMerchantPage(video=$video)"
        }
    }

    class OpenProductPage(val video: VideoItemState) : VideoFeedEvent {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OpenProductPage) return false
            if (video != other.video) return false
            return true
        }

        override fun hashCode(): Int {
            return video.hashCode()
        }

        override fun toString(): String {
            return "OpenProductPage(video=$video)"
        }
    }

    class VideoShare(val video: VideoItemState) : VideoFeedEvent {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is VideoShare) return false
            if (video != other.video) return false
            return true
        }

        override fun hashCode(): Int {
            return video.hashCode()
        }

        override fun toString(): String {
            return "VideoShare(video=$video)"
        }
    }

    /**
     * A data object gives a single instance with generated equals and hashCode; toString returns
     * the bare name.
     */
    data object OpenFoodSection : VideoFeedEvent {
        override fun toString() = "OpenFoodSection"
    }

    data object NavigateBack : VideoFeedEvent {
        override fun toString(): String {
            return "NavigateBack"
        }
    }
}
