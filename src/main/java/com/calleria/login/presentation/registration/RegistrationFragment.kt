/*
 * Collects a name and email on a registration screen and enables the register button only while
 * both fields hold non-blank text. On click it checks the email format before asking the view
 * model to send the form. The view model's result state then drives the screen. On success, the
 * typed values are written into the stored profile and sent to analytics. Navigation then leaves
 * by one of three exits, chosen from the navigation params and the activity-scoped launch config.
 */
package com.calleria.login.presentation.registration

import analytics.events6.AccountDetailsEnteredEvent
import analytics.events6.SourceTypeMapper
import analytics.events6.UserSignedUpEvent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.auth.model2.RegistrationForm
import fragment.binding.viewBinding
import com.calleria.login.R
import com.calleria.login.databinding.FragmentRegistrationBinding
import com.calleria.login.di.DaggerLoginComponent
import com.calleria.login.di.LoginScreenDependencies
import com.calleria.setStatusBarColor
import com.calleria.showMessage
import com.calleria.store.ProfileInfo
import com.calleria.store.UserStore
import com.calleria.ui.base.BaseFragment
import com.calleria.utils.ComponentDependencyLookup
import com.calleria.utils.navigateSafe
import com.calleria.utils.setVisibleOrInvisible
import com.albevo.analytics.AnalyticsSender
import com.albevo.analytics.constants.AnalyticsConstants.Events.UserSignedUp.Params.LoginType
import com.albevo.featuretoggle.FeatureManager
import javax.inject.Inject
import javax.inject.Provider
import app.inject.store.LaunchConfig
import corelocation.CoreLocationDependencies
import app.result2.Result2

class RegistrationFragment : BaseFragment(R.layout.fragment_registration) {

  override val loading: Boolean
    get() = false

  @Inject
  lateinit var viewModelProvider: Provider<RegistrationViewModel>

  private val binding by viewBinding(FragmentRegistrationBinding::bind)
  /**
   * The factory ignores modelClass and returns whatever the injected provider yields, so it can
   * only build RegistrationViewModel, behind an unchecked cast. Because the delegate is lazy, the
   * provider is first called in onViewCreated, after injection has run.
   */
  private val viewModel: RegistrationViewModel by viewModels {
    object : ViewModelProvider.Factory {
      @Suppress("UNCHECKED_CAST")
      override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return viewModelProvider.get() as T
      }
    }
  }
  /**
   * Scoped to the activity, so its hideToolbar value is shared with the other screens of that
   * activity rather than owned by this fragment.
   */
  private val sharedViewModel: LaunchConfig by activityViewModels()
  private val navArgs: RegistrationFragmentArgs by navArgs()

  @Inject
  lateinit var userStore: UserStore

  @Inject
  lateinit var analyticsSender: AnalyticsSender

  @Inject
  lateinit var featureToggles: FeatureManager

  override fun onCreate(savedInstanceState: Bundle?) {
    // Builds the login component from dependencies looked up for this fragment and fills every
    // @Inject field. It runs before super.onCreate so the lateinit fields are set before any later
    // lifecycle callback reads them.
    DaggerLoginComponent.factory()
        .create(
            ComponentDependencyLookup.getComponentDependencies<LoginScreenDependencies>(this),
            ComponentDependencyLookup.getComponentDependencies<CoreLocationDependencies>(this),
        )
        .inject(this)
    super.onCreate(savedInstanceState)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setStatusBarColor(R.color.status_bar)
    // Observed with viewLifecycleOwner, so updates stop when the view is destroyed and start again
    // for a recreated view.
    viewModel.getResultState().observe(viewLifecycleOwner) {
      handleRegistrationState(it)
    }
    binding.btnRegister.setOnClickListener {
      onRegisterClick(it)
    }

    binding.name.addTextChangedListener(
        object : TextWatcher {
          override fun beforeTextChanged(
              s: CharSequence?,
              start: Int,
              count: Int,
              after: Int,
          ) {
          }

          override fun onTextChanged(
              s: CharSequence?,
              start: Int,
              before: Int,
              count: Int,
          ) {
          }

          override fun afterTextChanged(s: Editable?) {
            binding.btnRegister.isEnabled = s.toString()
                .trim().length > 0 && binding.email.text.toString().trim().length > 0
          }
        },
    )

    binding.email.addTextChangedListener(
        object : TextWatcher {
          override fun beforeTextChanged(
              s: CharSequence?,
              start: Int,
              count: Int,
              after: Int,
          ) {
          }

          override fun onTextChanged(
              s: CharSequence?,
              start: Int,
              before: Int,
              count: Int,
          ) {
          }

          override fun afterTextChanged(s: Editable?) {
            binding.btnRegister.isEnabled = s.toString()
                .trim().length > 0 && binding.name.text.toString().trim().length > 0
          }
        },
    )

    binding.toolbar.setNavigationOnClickListener {
      onBackClick(it)
    }
  }

  private fun onBackClick(view: View) {
    findNavController().navigateUp()
  }

  /**
   * A non-Success state only updates the button and progress bar visibility. Success also saves
   * and reports the entered details and then leaves the screen.
   */
  private fun handleRegistrationState(resultState: Result2<Any>) {
    val isLoading = resultState is Result2.Loading
    binding.btnRegister.setVisibleOrInvisible(isLoading)
    if (resultState is Result2.Success) {
      // Name and email are read from the fields at the moment Success arrives; the phone number
      // comes from the navigation params.
      submitRegistration(
          binding.name.text.toString(),
          navArgs.params.phoneNumber,
          binding.email.text.toString(),
      )
      // Skippable flows, or a hidden toolbar, pop the whole login_graph inclusively. Otherwise a
      // verification-required flow goes up one screen, and any other flow moves forward through
      // registrationAction.
      if (navArgs.params.isSkippable || sharedViewModel.hideToolbar) {
        findNavController().popBackStack(
            R.id.login_graph, true,
        )
      } else {
        if (navArgs.params.isVerificationRequired) {
          findNavController().navigateUp()
        } else {
          findNavController().navigateSafe(
              RegistrationFragmentDirections.registrationAction(),
          )
        }
      }
    }
    binding.progressBar.isVisible = isLoading
  }

  private fun onRegisterClick(view: View) {
    // This is the only format check, and it runs only on click; the name gets nothing beyond the
    // non-blank rule that gates the button.
    if (isValidEmail(binding.email.text.toString())) {
      viewModel.sendOtpAddition(RegistrationForm(binding.name.text.toString(), binding.email.text.toString()))
    } else {
      showMessage(getString(R.string.error_invalid_email))
    }
  }

  private fun updateProfile(name: String, email: String) {
    // Without a stored profile nothing is written. Otherwise every field except name and email is
    // copied unchanged into a new ProfileInfo.
    val profileInfo = userStore.profileInfo ?: return
    val updatedProfileInfo = ProfileInfo(
        id = profileInfo.id,
        name = name,
        phone = profileInfo.phone,
        email = email,
        nationality = profileInfo.nationality,
        gender = profileInfo.gender,
        dateOfBirth = profileInfo.dateOfBirth,
        cityId = profileInfo.cityId,
        totalPoint = profileInfo.totalPoint,
        isNew = profileInfo.isNew,
        pinBak = profileInfo.pinBak,
        pin = profileInfo.pin,
        country = profileInfo.country,
        countryCode = profileInfo.countryCode,
        phoneNew = profileInfo.phoneNew,
        otp = profileInfo.otp,
        emailVerified = profileInfo.emailVerified,
        phoneVerified = profileInfo.phoneVerified,
        phoneRepair = profileInfo.phoneRepair,
        isBlocked = profileInfo.isBlocked,
        externalId = profileInfo.externalId,
        imageUrl = profileInfo.imageUrl,
        isJoinedToSelbeRa = profileInfo.isJoinedToSelbeRa,
        isLoyaltyPointsEnabled = profileInfo.isLoyaltyPointsEnabled,
        isInternational = profileInfo.isInternational,
    )
    userStore.profileInfo = updatedProfileInfo
  }

  private fun isValidEmail(email: String?): Boolean {
    // Null is replaced before matching, so the matcher always receives a string.
    return Patterns.EMAIL_ADDRESS.matcher(email ?: "").matches()
  }

  /**
   * The stored profile is updated first, then the analytics identity is set and flushed, and only
   * then are the events sent.
   */
  private fun submitRegistration(name: String, phoneNumber: String, email: String) {
    updateProfile(
        name,
        email
    )
    // Email and name are set before the flush so the flushed user carries them.
    analyticsSender.setEmail(email)
    analyticsSender.setFirstName(name)
    analyticsSender.flush()

    analyticsSender.send(
        AccountDetailsEnteredEvent(
            name,
            email,
            SourceTypeMapper.toSourceType(navArgs.params.isSkippable),
        ),
    )

    // AccountDetailsEntered is sent on every success, but UserSignedUp only when no verification
    // step follows. Both derive their source type from isSkippable.
    if (!navArgs.params.isVerificationRequired) {
      analyticsSender.send(
          UserSignedUpEvent(
              name,
              phoneNumber,
              email,
              SourceTypeMapper.toSourceType(navArgs.params.isSkippable),
              LoginType.SIGN_UP_FORM,
          ),
      )
    }
  }
}
