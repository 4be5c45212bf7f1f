/*
 * Builds the NavDirections for leaving the all-bundles screen for bundle details:
 * toBundleDetailsNav wraps a BundleDetailsLauncher, and navigation reads actionId and arguments
 * from the returned object.
 */
package com.albevo.feature_bundle.presentation.all

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.resources.ids.ResourceIdBlockTwo
import com.albevo.feature_bundle.presentation.details.BundleDetailsLauncher
import java.io.Serializable

/**
 * It holds only the factory, and the private constructor stops anyone from creating an instance.
 */
class AllBundlesFragmentDirections private constructor() {
  private data class ToBundleDetailsNav(
    private val launcher: BundleDetailsLauncher
  ) : NavDirections {
    override val actionId: Int = ResourceIdBlockTwo.toBundlesPage

    /**
     * A new Bundle is built on each read, with the launcher under the "launcher" key.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is checked first, so a type that implements both is stored as Parcelable; a
        // type that implements neither throws on every read.
        if (Parcelable::class.java.isAssignableFrom(BundleDetailsLauncher::class.java)) {
          result.putParcelable("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BundleDetailsLauncher::class.java)) {
          result.putSerializable("launcher", this.launcher as Serializable)
        } else {
          throw UnsupportedOperationException(BundleDetailsLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    /**
     * It returns the NavDirections interface, so callers never depend on the private class.
     */
    fun toBundleDetailsNav(launcher: BundleDetailsLauncher): NavDirections =
        ToBundleDetailsNav(launcher)
  }
}
