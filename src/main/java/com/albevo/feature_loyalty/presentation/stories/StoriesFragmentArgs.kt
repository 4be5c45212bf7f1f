/*
 * Rebuilds the stories screen's navigation arguments from a Bundle, requiring a non-null
 * "launcher" entry.
 */
package com.albevo.feature_loyalty.presentation.stories

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.albevo.feature_loyalty.presentation.stories.model.StoryLauncher
import java.io.Serializable

data class StoriesFragmentArgs(
    val launcher: StoryLauncher,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StoriesFragmentArgs {
            // Setting the class loader lets the Bundle unmarshal StoryLauncher with the app's
            // classes rather than the framework's.
            bundle.classLoader = StoriesFragmentArgs::class.java.classLoader
            val __launcher: StoryLauncher?
            if (bundle.containsKey("launcher")) {
                // The type check is on the declared class, not the stored value, so it either
                // always passes or always throws.
                if (Parcelable::class.java.isAssignableFrom(StoryLauncher::class.java) ||
                    Serializable::class.java.isAssignableFrom(StoryLauncher::class.java)
                ) {
                    __launcher = bundle.get("launcher") as StoryLauncher?
                } else {
                    throw UnsupportedOperationException(StoryLauncher::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected just like a missing key, both
                // with IllegalArgumentException.
                if (__launcher == null) {
                    throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
            }

            return StoriesFragmentArgs(__launcher)
        }
    }
}
