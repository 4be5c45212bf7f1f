/*
 * Navigation arguments holding an optional delivery screen spec, with value equality on that spec
 * and a fromBundle factory that reads it back from a Bundle.
 */
package app.velrirex

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.calleria.feature_delivery.DeliveryScreenSpec
import java.io.Serializable

class VelriRexArgs(
  val spec: DeliveryScreenSpec? = null
) : NavArgs {

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is VelriRexArgs) return false
    if (spec != other.spec) return false
    return true
  }

  override fun hashCode(): Int {
    var result = spec.hashCode()
    return result
  }

  override fun toString(): String {
    return "VelriRexContainerFragmentArgs(spec=$spec)"
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): VelriRexArgs {
      // The class loader is set before reading so a parcelled spec can be unmarshalled with this
      // module's classes.
      bundle.classLoader = VelriRexArgs::class.java.classLoader
      val __spec : DeliveryScreenSpec?
      if (bundle.containsKey("spec")) {
        // A spec is read only when its type is Parcelable or Serializable; otherwise the factory
        // throws, and a missing key yields null.
        if (Parcelable::class.java.isAssignableFrom(DeliveryScreenSpec::class.java) ||
            Serializable::class.java.isAssignableFrom(DeliveryScreenSpec::class.java)) {
          __spec = bundle.get("spec") as DeliveryScreenSpec?
        } else {
          throw UnsupportedOperationException(DeliveryScreenSpec::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __spec = null
      }
      return VelriRexArgs(__spec
      )
    }
  }
}
