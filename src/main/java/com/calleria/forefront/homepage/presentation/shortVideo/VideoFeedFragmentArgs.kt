/*
 * Reads and holds the single required spec argument of the video feed fragment. fromBundle
 * validates the bundle and throws instead of returning null. The resulting args compare and hash
 * by spec.
 */
package com.calleria.forefront.homepage.presentation.shortVideo

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.calleria.forefront.homepage.domain.entity.VideoFeedScreenSpec
import java.io.Serializable

class VideoFeedFragmentArgs(
    val spec: VideoFeedScreenSpec
) : NavArgs {
    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): VideoFeedFragmentArgs {
            // Set before reading, so a Parcelable or Serializable spec is resolved with this
            // class's class loader.
            bundle.classLoader = VideoFeedFragmentArgs::class.java.classLoader
            val __spec: VideoFeedScreenSpec?
            if (bundle.containsKey("spec")) {
                if (Parcelable::class.java.isAssignableFrom(VideoFeedScreenSpec::class.java) ||
                    Serializable::class.java.isAssignableFrom(VideoFeedScreenSpec::class.java)
                ) {
                    // The check is on the class only; a stored value of another type makes this
                    // cast throw ClassCastException.
                    __spec = bundle.get("spec") as VideoFeedScreenSpec?
                } else {
                    throw UnsupportedOperationException(
                        VideoFeedScreenSpec::
                        class.java.name + " must implement Parcelable or Serializable or must" +
                            " be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException(
                    "Required argument \"spec\" is missing and does not have an" +
                        " android:defaultValue"
                )
            }
            if (__spec == null) {
                throw IllegalArgumentException(
                    "Argument \"spec\" is marked as non-null but was " +
                        "passed a null value."
                )
            }
            return VideoFeedFragmentArgs(__spec)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoFeedFragmentArgs) return false
        if (spec != other.spec) return false
        return true
    }

    override fun hashCode(): Int {
        return spec.hashCode()
    }

    override fun toString(): String {
        return "VideoFeedFragmentArgs(spec=$spec)"
    }
}
