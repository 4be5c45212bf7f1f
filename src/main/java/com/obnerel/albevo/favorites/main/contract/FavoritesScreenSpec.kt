/*
 * Parcelable argument for the favorites screen, carrying the analytics source it was opened from.
 */
package com.obnerel.albevo.favorites.main.contract

import android.os.Parcelable
import com.albevo.analytics.constants.AnalyticsConstants
import kotlinx.parcelize.Parcelize

@Parcelize
class FavoritesScreenSpec(
    val sourceType: AnalyticsConstants.Events.FavoritesPageViewed.SourceType
) : Parcelable
