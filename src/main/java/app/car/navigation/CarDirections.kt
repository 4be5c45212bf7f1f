/*
 * Builds navigation actions that each carry a launcher object to one of four destinations. Each
 * companion factory wraps its launcher in a private NavDirections data class. That class reports a
 * fixed action id from NavigationActionIds. Each time arguments is read, it packs the launcher
 * into a new Bundle under the key "launcher". Both the outer constructor and the nested classes
 * are private, so the factories are the only way to get these actions, and callers only see the
 * NavDirections interface.
 */
package app.car.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.obnerel.albevo.feature_car_plate.presentation.add_car.AddCarPlateLauncher
import com.obnerel.albevo.feature_car_plate.presentation.car_details.CarDetailsLauncher
import com.obnerel.albevo.feature_car_plate.presentation.car_model.AddCarModelLauncher
import com.obnerel.albevo.feature_car_plate_contract.presentation.SavedCarsLauncher
import java.io.Serializable

class CarDirections private constructor() {
  /**
   * Data class equality compares the wrapped launcher, so two actions with equal launchers are
   * equal.
   */
  private data class ToCarDetailsFragment(
    private val launcher: CarDetailsLauncher,
  ) : NavDirections {
    public override val actionId: Int = NavigationActionIds.ACTION_TO_CAR_DETAILS_FRAGMENT

    /**
     * The annotation silences the cast warning; each cast runs only after its matching
     * isAssignableFrom check has passed.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        // A new Bundle is built on every read, so changing one result does not affect later reads.
        val result = Bundle()
        // The check looks at the declared launcher class, not the runtime instance. Parcelable is
        // tried first, so a type that implements both interfaces is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(CarDetailsLauncher::class.java)) {
          result.putParcelable("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CarDetailsLauncher::class.java)) {
          result.putSerializable("launcher", this.launcher as Serializable)
        } else {
          // The exception is raised when arguments is read, not when the action is created by its
          // factory.
          throw UnsupportedOperationException(CarDetailsLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Uses the same packing rules as ToCarDetailsFragment and differs only in launcher type and
   * action id.
   */
  private data class ToAddCarModelFragment(
    private val launcher: AddCarModelLauncher,
  ) : NavDirections {
    public override val actionId: Int = NavigationActionIds.ACTION_TO_ADD_CAR_MODEL_FRAGMENT

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(AddCarModelLauncher::class.java)) {
          result.putParcelable("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AddCarModelLauncher::class.java)) {
          result.putSerializable("launcher", this.launcher as Serializable)
        } else {
          throw UnsupportedOperationException(AddCarModelLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Follows the same Parcelable-then-Serializable order and the same "launcher" key as the classes
   * above.
   */
  private data class ToAddCarPlateFragment(
    private val launcher: AddCarPlateLauncher,
  ) : NavDirections {
    public override val actionId: Int = NavigationActionIds.ACTION_TO_ADD_CAR_PLATE_FRAGMENT

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(AddCarPlateLauncher::class.java)) {
          result.putParcelable("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AddCarPlateLauncher::class.java)) {
          result.putSerializable("launcher", this.launcher as Serializable)
        } else {
          throw UnsupportedOperationException(AddCarPlateLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ToSavedCarsFragment(
    private val launcher: SavedCarsLauncher,
  ) : NavDirections {
    public override val actionId: Int = NavigationActionIds.ACTION_TO_SAVED_CARS_FRAGMENT

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(SavedCarsLauncher::class.java)) {
          result.putParcelable("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SavedCarsLauncher::class.java)) {
          result.putSerializable("launcher", this.launcher as Serializable)
        } else {
          throw UnsupportedOperationException(SavedCarsLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Each factory returns its concrete action typed only as NavDirections.
   */
  companion object {
    public fun actionToCarDetailsFragment(launcher: CarDetailsLauncher): NavDirections =
        ToCarDetailsFragment(launcher)

    public fun actionToAddCarModelFragment(launcher: AddCarModelLauncher): NavDirections =
        ToAddCarModelFragment(launcher)

    public fun actionToAddCarPlateFragment(launcher: AddCarPlateLauncher): NavDirections =
        ToAddCarPlateFragment(launcher)

    public fun actionToSavedCarsFragment(launcher: SavedCarsLauncher): NavDirections =
        ToSavedCarsFragment(launcher)
  }

}
