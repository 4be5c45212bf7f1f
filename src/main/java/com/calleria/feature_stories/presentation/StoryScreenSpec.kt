/*
 * Parcelable navigation argument for a story screen: the URL to load plus an optional index, title
 * and subtitle and an analytics source type.
 */
package com.calleria.feature_stories.presentation

import android.os.Parcelable
import com.albevo.analytics.constants.AnalyticsConstants.Events.StoryClicked.Params.SourceType
import kotlinx.parcelize.Parcelize

@Parcelize
class StoryScreenSpec(
    val url: String,
    val index: Int?,
    val title: String?,
    val subtitle: String?,
    val sourceType: SourceType,
) : Parcelable
