/*
 * Builds the NavDirections for each action leaving the login screen. Every factory in Actions
 * wraps its inputs in a private data class, whose arguments getter packs them into a fresh Bundle
 * under fixed keys alongside a generated action id. Actions without inputs use
 * ActionOnlyNavDirections instead. Because the constructor and the wrapper classes are private,
 * callers can obtain directions only through these factories. The keys written here must match
 * those that each destination reads.
 */
package com.calleria.login.presentation.login

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.generated.ViewIdHolder
import com.calleria.login.domain.model.LoginForm
import com.calleria.login.domain.model.LoginNavigationParams
import com.albevo.feature_country_contract.SelectCountryLauncher
import java.io.Serializable

public class LoginNavigationDirections private constructor() {
  /**
   * Being a data class, two directions with the same position compare equal.
   */
  private data class ActionLoginFragmentToCountryCodeBottomSheet(
    public val selectedCountryCodePos: Int,
  ) : NavDirections {
    override val actionId: Int = ViewIdHolder.countryCodeBottomSheetActionId

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The position is passed as a plain Int with no range check here.
        result.putInt("selectedCountryCodePos", this.selectedCountryCodePos)
        return result
      }
  }

  private data class ActionLoginFragmentToEnterCodeFragment(
    public val loginForm: LoginForm,
    public val params: LoginNavigationParams,
  ) : NavDirections {
    override val actionId: Int = ViewIdHolder.enterCodeFragmentActionId

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is tested before Serializable, so a type implementing both is stored as
        // Parcelable. A type implementing neither throws only when arguments is read, not when the
        // direction is created.
        if (Parcelable::class.java.isAssignableFrom(LoginForm::class.java)) {
          result.putParcelable("loginForm", this.loginForm as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LoginForm::class.java)) {
          result.putSerializable("loginForm", this.loginForm as Serializable)
        } else {
          throw UnsupportedOperationException(LoginForm::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The same order applies to params, and both keys go into one bundle so the destination
        // receives "loginForm" and "params" together.
        if (Parcelable::class.java.isAssignableFrom(LoginNavigationParams::class.java)) {
          result.putParcelable("params", this.params as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LoginNavigationParams::class.java)) {
          result.putSerializable("params", this.params as Serializable)
        } else {
          throw UnsupportedOperationException(LoginNavigationParams::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * These factories are the only public way to obtain each direction.
   */
  public companion object Actions {
    public fun actionToCountryCodeBottomSheet(selectedCountryCodePos: Int): NavDirections =
        ActionLoginFragmentToCountryCodeBottomSheet(selectedCountryCodePos)

    public fun actionToEnterCodeFragment(loginForm: LoginForm, params: LoginNavigationParams): NavDirections =
        ActionLoginFragmentToEnterCodeFragment(loginForm, params)

    /**
     * Carries just the action id; its arguments bundle is empty.
     */
    public fun actionDismiss(): NavDirections = ActionOnlyNavDirections(ViewIdHolder.dismissActionId)

    /**
     * Opens the terms and privacy pages; carries no arguments.
     */
    public fun actionToTerms(): NavDirections = ActionOnlyNavDirections(ViewIdHolder.termsActionId)

    /**
     * The launcher travels inside the bundle, so its type must be Parcelable or Serializable by
     * the time arguments is read.
     */
    public fun actionToCountriesList(launcher: SelectCountryLauncher): NavDirections {
      return ToCountriesListNav(launcher)
    }
  }

  /**
   * Private even though it sits outside the companion, so it is reachable only through
   * actionToCountriesList.
   */
  private data class ToCountriesListNav(val launcher: SelectCountryLauncher) : NavDirections {
    override val actionId: Int = ViewIdHolder.countriesListActionId

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // A bundle built here holds the single key "launcher"; any other type fails on access.
        if (Parcelable::class.java.isAssignableFrom(SelectCountryLauncher::class.java)) {
          result.putParcelable("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SelectCountryLauncher::class.java)) {
          result.putSerializable("launcher", this.launcher as Serializable)
        } else {
          throw UnsupportedOperationException(SelectCountryLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }
}
