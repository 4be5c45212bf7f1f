/*
 * Dagger component for the story screen that takes StoryDependencies through its factory and
 * injects StoryFragment.
 */
package com.calleria.feature_stories.di

import com.calleria.feature_stories.presentation.StoryFragment
import dagger.Component

@Component(dependencies = [StoryDependencies::class])
interface StoryComponent {
    fun inject(storyFragment: StoryFragment)

    @Component.Factory
    interface Factory {
        fun create(app: StoryDependencies): StoryComponent
    }
}
