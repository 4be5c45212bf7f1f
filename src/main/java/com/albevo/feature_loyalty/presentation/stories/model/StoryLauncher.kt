/*
 * Parcelable value carrying a story's content URL, so it can go into an Android Bundle.
 */
package com.albevo.feature_loyalty.presentation.stories.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class StoryLauncher(
    val contentUrl: String
) : Parcelable
