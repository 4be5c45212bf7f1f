/*
 * Sends a story-viewed analytics event built from the screen's spec. The spec is read from the
 * SavedStateHandle under "spec", and the read throws IllegalArgumentException when the value is
 * absent.
 */
package com.calleria.feature_stories.presentation

import androidx.lifecycle.SavedStateHandle
import com.albevo.analytics.AnalyticsSender
import app.analytics.events4.StoryViewedEvent
import app.base.viewmodel.BaseViewModel

class StoryScreenViewModel(
    stateHandle: SavedStateHandle,
    private val analyticsSender: AnalyticsSender,
) : BaseViewModel() {
    private val specDelegate = SavedStateRequiredArg<StoryScreenSpec, Any>(stateHandle, "spec")
    /**
     * Each read of spec goes back to the handle, because the delegate keeps no copy.
     */
    private val spec by specDelegate

    fun sendSpecAnalytics() {
        // Nothing is sent when index and title are both null. With index null and title set, the
        // event still goes out with a null categoryId.
        if (spec.index != null || spec.title != null) {
            analyticsSender.send(
                StoryViewedEvent(
                    categoryId = spec.index,
                    categoryIdString = spec.title,
                    categoryName = spec.subtitle,
                    sourceType = spec.sourceType,
                )
            )
        }
    }
}
