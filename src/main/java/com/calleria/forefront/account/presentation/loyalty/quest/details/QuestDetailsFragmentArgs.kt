/*
 * Rebuilds the fragment's one required argument, a QuestDetailsSpec under the key "spec", from a
 * Bundle. Reading fails with an exception when the key is missing, the value is null or the type
 * cannot be stored.
 */
package com.calleria.forefront.account.presentation.loyalty.quest.details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class QuestDetailsFragmentArgs(
  val spec: QuestDetailsSpec
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): QuestDetailsFragmentArgs {
      // The bundle needs the app's class loader so it can create QuestDetailsSpec from its parcel
      // when get is called.
      bundle.classLoader = QuestDetailsFragmentArgs::class.java.classLoader
      val __spec : QuestDetailsSpec?
      if (bundle.containsKey("spec")) {
        // The check is on the class, not the value; QuestDetailsSpec is Parcelable, so it passes.
        if (Parcelable::class.java.isAssignableFrom(QuestDetailsSpec::class.java) ||
            Serializable::class.java.isAssignableFrom(QuestDetailsSpec::class.java)) {
          __spec = bundle.get("spec") as QuestDetailsSpec?
        } else {
          throw UnsupportedOperationException(QuestDetailsSpec::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected just like a missing key.
        if (__spec == null) {
          throw IllegalArgumentException("Argument \"spec\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"spec\" is missing and does not have an android:defaultValue")
      }
      return QuestDetailsFragmentArgs(__spec)
    }
  }
}
