/*
 * Rebuilds the screen arguments from a navigation Bundle. The "spec" entry must be present, of a
 * Parcelable or Serializable type, and not null; otherwise fromBundle throws.
 */
package com.calleria.feature_delivery.presentation.shedule

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class SnoosendScheduleFragmentArgs(
    val spec: SnoosendScheduleScreenSpec
) : NavArgs {
    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): SnoosendScheduleFragmentArgs {
            // Uses this class's loader so that the parcelled spec class can be found when the
            // value is read.
            bundle.classLoader = SnoosendScheduleFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("spec")) {
                throw IllegalArgumentException("Required argument \"spec\" is missing and does not have an android:defaultValue")
            }
            // This check runs through reflection at runtime; SnoosendScheduleScreenSpec is
            // Parcelable, so this branch does not throw for it.
            if (!Parcelable::class.java.isAssignableFrom(SnoosendScheduleScreenSpec::class.java) && !Serializable::class.java.isAssignableFrom(SnoosendScheduleScreenSpec::class.java)) {
                throw UnsupportedOperationException("${SnoosendScheduleScreenSpec::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            // A key that is present but holds null still fails just below.
            val spec : SnoosendScheduleScreenSpec? = bundle.get("spec") as SnoosendScheduleScreenSpec?
            if (spec == null) {
                throw IllegalArgumentException("Argument \"spec\" is marked as non-null but was passed a null value.")
            } else {
                return SnoosendScheduleFragmentArgs(spec)
            }
        }
    }
}
