/*
 * Builds NavDirections for the loyalty screens. Four of the screens use a bare action id with no
 * arguments. Stories also carries a StoryLauncher, packed into the arguments Bundle under the
 * "launcher" key.
 */
package com.albevo.feature_loyalty.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.albevo.feature_loyalty.presentation.stories.model.StoryLauncher
import java.io.Serializable
import resources.Ids

class LoyaltyNavigation private constructor() {
    companion object {
        fun toRewards(): NavDirections = ActionOnlyNavDirections(Ids.actionToRewards)
        fun toHistory(): NavDirections = ActionOnlyNavDirections(Ids.actionToHistory)
        fun toStories(launcher: StoryLauncher): NavDirections = ToStoriesFragment(launcher)
        fun toTerms(): NavDirections = ActionOnlyNavDirections(Ids.actionToTerms)
        fun toWallet(): NavDirections = ActionOnlyNavDirections(Ids.actionToWallet)
    }

    /**
     * As a data class, two directions are equal when their launchers are equal.
     */
    private data class ToStoriesFragment(
        val launcher: StoryLauncher
    ) : NavDirections {
        override val actionId: Int
            get() = Ids.actionToStories

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The type check runs each time the arguments are read. Parcelable is tried first
                // and Serializable second. If StoryLauncher is neither, reading the arguments
                // throws UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(StoryLauncher::class.java)) {
                    result.putParcelable("launcher", this.launcher as Parcelable)
                } else {
                    if (!Serializable::class.java.isAssignableFrom(StoryLauncher::class.java)) {
                        throw UnsupportedOperationException(StoryLauncher::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }

                    result.putSerializable("launcher", this.launcher as Serializable)
                }

                return result
            }
    }
}
