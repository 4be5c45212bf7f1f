/*
 * Dependencies the story component needs from its host: an analytics sender.
 */
package com.calleria.feature_stories.di

import com.albevo.analytics.AnalyticsSender

interface StoryDependencies {
    val analytics: AnalyticsSender
}
