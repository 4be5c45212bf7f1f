/*
 * Collects a phone number and requests a one-time code for it, or signs the user in with Google,
 * then moves on to code entry, location confirmation or back out of the flow. Two input modes
 * exist: a local form with an EditText and an indexed country-code list, and an international
 * Compose form fed by the view model's country and phone flows. Both modes write into the shared
 * `loginForm`, which is sent when the continue button is pressed, with or without a recaptcha
 * token. View model LiveData drive the progress buttons and navigation. Injection must run in
 * `onCreate` before `super.onCreate`. `googleHelper` is built in `onViewCreated` before `initUi`
 * and `observeViewModel`, since both read it.
 */
package com.calleria.login.presentation.login

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import androidx.core.os.bundleOf
import androidx.core.text.inSpans
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.calleria.login.R
import com.calleria.login.data.OtpListener
import com.calleria.login.databinding.FragmentLoginBinding
import com.calleria.login.di.DaggerLoginComponent
import com.calleria.login.di.LoginScreenDependencies
import com.calleria.login.domain.model.CountryCodes
import com.calleria.login.domain.model.LoginForm
import com.calleria.login.domain.model.LoginNavigationParams
import com.calleria.runWhenAtLeast as runWhenStateAtLeast
import com.calleria.setStatusBarColor
import com.calleria.showError as showErrorMessage
import com.calleria.showSuccessToast as showSuccessMessage
import com.calleria.store.UserStore
import com.calleria.ui.ResourceHolder
import com.calleria.ui.base.BaseFragment
import com.calleria.utils.collectWithLifecycle as collectWhenState
import com.calleria.utils.createSavedStateFactory as createViewModelFactory
import com.calleria.utils.lazyNone as fastLazy
import com.calleria.utils.findComponentDependencies
import com.calleria.utils.getColorCompat
import com.calleria.utils.navigateSafely
import com.calleria.utils.navigateSafe as navigateSafelyTo
import com.calleria.utils.orFalse
import com.calleria.utils.setSafeOnClickListener
import com.calleria.utils.showKeyboard
import com.github.razir.progressbutton.ProgressParams
import com.github.razir.progressbutton.attachTextChangeAnimator
import com.github.razir.progressbutton.bindProgressButton
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.albevo.analytics.AnalyticsSender
import com.albevo.analytics.constants.AnalyticsConstants.Events.PhoneNumberPageViewed.Params.SourcePage
import com.albevo.analytics.constants.AnalyticsConstants.Events.UserSignedUp.Params.LoginType
import com.albevo.feature_country_contract.CountryItem
import com.albevo.feature_country_contract.SelectCountryLauncher
import com.albevo.featuretoggle.FeatureManager
import com.albevo.featuretoggle.getFeature
import app.featureflags3.LoginFlowV1State
import ui.infobox.BoxType
import ui.infobox.InfoBoxState
import ui.infobox.InfoLevel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import localization.localizedContext
import corelocation.CoreLocationDependencies
import loginWithToken.LoginWithGoogleHelper
import analytics.events6.OtpFailedEvent
import analytics.events6.PhoneEnteredEvent
import analytics.events6.PhoneNumberFormViewedEvent
import analytics.events6.SignupButtonPressedEvent
import analytics.events6.UserLoggedInEvent
import analytics.events6.UserSignedUpEvent
import analytics.events6.SourceTypeMapper.toSourceType as sourceTypeOf
import app.inject.store.LaunchConfig
import app.result2.Result2
import theme.AppTheme as PTheme
import fragment.binding.viewBinding

/**
 * The suppression covers the untyped `Bundle.getSerializable(String)` calls, which are deprecated
 * from API 33 and still used on older devices.
 */
@Suppress("DEPRECATION")
class LoginFragment : BaseFragment(R.layout.fragment_login) {

    @Inject
    lateinit var userStore: UserStore

    @Inject
    lateinit var analyticsSender: AnalyticsSender

    @Inject
    lateinit var viewModelFactory: LoginViewModelHolder

    /**
     * `args.params` may be null, so every reader falls back to raw `arguments` keys or to
     * defaults.
     */
    private val args by navArgs<LoginFragmentArgs>()

    @Inject
    lateinit var featureManager: FeatureManager

    private var loginEnabled: Boolean = false

    /**
     * The helper is null until `onViewCreated` and is detached in `onDestroyView`, so all uses go
     * through safe calls and do nothing while it is absent.
     */
    private var googleHelper: LoginWithGoogleHelper? = null

    @Inject
    lateinit var recaptchaClientWrapper: OtpListener

    /**
     * This is an index into `CountryCodes.getCountryCodes(featureManager)`. It starts at 0, so the
     * first entry is shown until the bottom sheet returns another position. It is also passed back
     * to that sheet so the sheet knows the current choice.
     */
    private var selectedCountryIndex = 0
    internal val binding: FragmentLoginBinding by viewBinding(FragmentLoginBinding::bind)

    /**
     * This is computed on first access, either from the view model factory or from the
     * viewed-event in `onViewCreated`. It therefore reads `arguments` only after the fragment has
     * them.
     */
    private val navigationParams: LoginNavigationParams by fastLazy {
        createNavigationParams()
    }

    /**
     * One mutable form is shared by the text watcher, the international collectors and the captcha
     * token callback. It is also handed to the code-entry screen, so whatever it holds at
     * navigation time is what that screen gets.
     */
    private val loginForm = LoginForm()

    internal val loginViewModel: LoginViewModel by viewModels {
        // The params travel in the saved-state bundle under "args_params", which is where the view
        // model created by this factory can read them.
        createViewModelFactory(viewModelFactory, this, bundleOf("args_params" to navigationParams))
    }

    /**
     * This model is activity-scoped, so the destination, title, toolbar and fallback values copied
     * from arguments in `onViewCreated` outlive this fragment and are read back by
     * `navigateToConfirmation`.
     */
    internal val activityViewModel: LaunchConfig by activityViewModels()

    private val isChangeFlow: Boolean by fastLazy { args.params?.isChangeFlow ?: false }

    companion object {}

    /**
     * Activity Result launchers must be registered before the fragment is created, which is why
     * this one lives in a field initializer rather than in the Google success branch that launches
     * it.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
        onLocationPermissionResult(result)
    }

    /**
     * Both states are read inside `setContent`, so writes from `updateSelectedCountry` and
     * `updatePhoneNumber` recompose the international phone input.
     */
    internal val selectedCountryState = mutableStateOf<CountryItem?>(null)
    private val phoneNumberState = mutableStateOf("")

    /**
     * Quick-login mode swaps the main title for the additional title, and shows the description
     * and the warning infobox. Otherwise only the main title is visible.
     */
    private fun updateLoginViews() {
        binding.loginTitle.isVisible = !isLoginOnly
        binding.loginTitleAdditional.isVisible = isLoginOnly
        binding.loginTitleAdditional.text = getString(R.string.login_title_additional)
        binding.loginDescription.isVisible = isLoginOnly
        binding.loginDescription.text = getString(R.string.login_description)
        binding.infobox.isVisible = isLoginOnly
        binding.infobox.state = (
            InfoBoxState(
                level = InfoLevel.Warning,
                type = BoxType.Primary,
                text = ResourceHolder.StrRes(R.string.login_infobox_message),
                startIcon = R.drawable.ic_info,
            )
        )
    }

    /**
     * This restores the label and clickability only. `isEnabled` is left alone, so the
     * phone-length check still decides whether the button works.
     */
    private fun enableContinueButton() {
        binding.continueBtn.hideProgress(R.string.continue_text)
        binding.continueBtn.isClickable = true
    }

    private fun observeViewModel() = with(binding) {
        // LiveData hands its last value to each new observer, so without the null check and the
        // reset to null after navigating, a returning view would replay a stale success and
        // navigate to code entry again.
        loginViewModel.getAuthState().observe(viewLifecycleOwner) { resource ->
            if (resource == null) return@observe
            // Loading blocks clicks and shows the spinner. Any other state restores the label and
            // unblocks clicks.
            continueBtn.isClickable = resource !is Result2.Loading
            if (resource is Result2.Loading) showContinueProgress() else continueBtn.hideProgress(R.string.continue_text)
            if (resource is Result2.Success) {
                val data = resource.data
                // A Success carrying `success == false` is an error reported in the payload, and
                // its message is shown the same way as a Failure.
                if (data.success) {
                    showSuccessMessage(localizedContext(userStore.language).getString(R.string.otp_sent))
                    findNavController().navigateSafely(
                        LoginNavigationDirections.actionToEnterCodeFragment(loginForm, navigationParams),
                    )
                    loginViewModel.getAuthState().value = null
                } else {
                    showErrorMessage(data.message)
                }
            }
            if (resource is Result2.Failure) {
                val message = resource.message
                // The failure event is tracked even when the message is null; only a non-null
                // message is displayed.
                analyticsSender.trackEvent(OtpFailedEvent)
                message?.let {
                    showErrorMessage(it)
                }
            }
        }
        loginViewModel.getGoogleLoginState().observe(viewLifecycleOwner) { result ->
            if (result is Result2.Loading) {
                showContinueProgress()
                googleSignInBtn.showProgress {
                    showProgress(this, R.color.progress)
                }
            }
            if (result is Result2.Success) {
                val data = result.data
                showSuccessMessage(data.message)
                // Only `isNew == 1` counts as a sign-up, and in that branch `profileInfo` is known
                // to be non-null. A null `profileInfo` takes the login branch, whose fields become
                // empty strings.
                if (data.profileInfo?.isNew == 1) {
                    analyticsSender.send(
                        UserSignedUpEvent(
                            userName = data.profileInfo.name,
                            phoneNumber = data.profileInfo.phone,
                            email = data.profileInfo.email,
                            sourceType = sourceTypeOf(isChangeFlow),
                            loginType = LoginType.GOOGLE,
                        ),
                    )
                } else {
                    analyticsSender.trackEvent(
                        UserLoggedInEvent(
                            userName = data.profileInfo?.name ?: "",
                            phoneNumber = data.profileInfo?.phone ?: "",
                            email = data.profileInfo?.email ?: "",
                            sourceType = sourceTypeOf(
                                isChangeFlow,
                            ),
                        ),
                    )
                }
                // A change flow simply returns. A normal sign-in continues into the location
                // permission request, whose answer is handled in `onLocationPermissionResult`.
                if (isChangeFlow) {
                    continueBtn.hideProgress()
                    googleSignInBtn.hideProgress()
                    navigateBack()
                } else {
                    requestLocationPermissions()
                }
            }
            if (result is Result2.Failure) {
                showErrorMessage(result.message ?: "")
                enableContinueButton()
                googleSignInBtn.hideProgress()
            }
        }
        // Any emission ends the Google sign-in path. The address value itself is ignored here, and
        // the spinners are cleared before leaving.
        loginViewModel.getNearestAddress().observe(viewLifecycleOwner) {
            continueBtn.hideProgress()
            googleSignInBtn.hideProgress()
            navigateBack()
        }
        // This is the result from the country-code bottom sheet. `getInt` yields 0 when the key is
        // missing, which selects the first country.
        setFragmentResultListener("country_code_key") { _, bundle ->
            selectCountryCode(bundle.getInt("country_code_pos"))
        }
        setFragmentResultListener("select_country") { _, bundle ->
            val countryItem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable("country_data", CountryItem::class.java)
            } else {
                bundle.getSerializable("country_data") as? CountryItem
            }
            countryItem?.let { loginViewModel.selectCountry(it) }
        }
        googleHelper?.setErrorCallback {
            // Reading `resources` throws once the fragment is detached, and the callback can
            // arrive late, so any failure while showing the message is swallowed.
            try {
                showErrorMessage(resources.getString(R.string.google_sign_in_error))
            } catch (_: Throwable) {
            }
        }
        googleHelper?.setSuccessCallback {
            // The value from the Google helper is handed to the view model, whose result comes
            // back through `getGoogleLoginState` above.
            loginViewModel.getLoginWithGoogle(it)
        }
    }

    private fun initUi() = with(binding) {
        bindProgressButton(continueBtn)
        continueBtn.attachTextChangeAnimator()
        // The Google button and its "or" divider are hidden in quick-login mode, when the helper
        // reports the feature off, or when the helper is null.
        val isGoogleSignInVisible = !isLoginOnly && googleHelper?.isFeatureEnabled() == true
        googleSignInBtn.isVisible = isGoogleSignInVisible
        orTextView.isVisible = isGoogleSignInVisible

        updateLoginViews()

        continueBtn.setSafeOnClickListener {
            // `validatePhone` gates both paths; a false result leaves the button as it is and
            // sends nothing.
            if (!loginViewModel.validatePhone()) {
                return@setSafeOnClickListener
            }
            val canUseCaptcha = recaptchaClientWrapper.isReady() && recaptchaClientWrapper.isListening()
            // With the international form, the selected country decides whether captcha is used
            val isCaptchaRequired = if (loginViewModel.isInternationSignUpEnabled) {
                loginViewModel.getCountryItem().value?.reCaptcha == true
            } else {
                true
            }

            // The token path needs a client that is both ready and listening. For example, with
            // international sign-up on and a country whose `reCaptcha` is false, `sendLoginAuthV1`
            // is used even when the client is ready. With international sign-up off, captcha is
            // always required, so only the client state decides.
            if (canUseCaptcha && isCaptchaRequired) loginWithCaptchaCheck() else {
                loginViewModel.sendLoginAuthV1(loginForm)
                analyticsSender.trackEvent(
                    PhoneEnteredEvent(
                        phoneNumber = loginForm.phone,
                        sourceType = sourceTypeOf(
                            isChangeFlow,
                        ),
                    ),
                )
            }
        }

        toolbar.setNavigationOnClickListener { navigateBack() }
        if (!loginViewModel.isInternationSignUpEnabled) {
            // With the Qatari-only flag, the dropdown arrow is removed and no click listener is
            // set, so the country stays at `selectedCountryIndex`.
            if (featureManager.getFeature<LoginFlowV1State>().qatariNumbersOnly) {
                countryCode.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            } else {
                countryCode.setSafeOnClickListener { onCountryClick() }
                flagBtn.setSafeOnClickListener { onCountryClick() }
                countryCode.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down, 0)
            }
            // Code and flag come from the same list entry, so `selectedCountryIndex` must be a
            // valid index for the flag-dependent list.
            binding.countryCode.text = CountryCodes.getCountryCodes(featureManager)[selectedCountryIndex].countryCode
            binding.flagBtn.setImageResource(CountryCodes.getCountryCodes(featureManager)[selectedCountryIndex].countryFlag)
        }
        googleSignInBtn.setSafeOnClickListener {
            analyticsSender.trackEvent(SignupButtonPressedEvent())
            googleHelper?.startSignIn()
        }
        // The callback is bound to `viewLifecycleOwner`, so it is removed with the view, and
        // system back follows the same rules as the toolbar arrow.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    navigateBack()
                }
            },
        )
        if (!loginViewModel.isInternationSignUpEnabled) {
            // The half-second delay lets the screen settle before the keyboard opens. The request
            // is wrapped in the STARTED-state helper so it is not made for a screen that has gone
            // to the background.
            lifecycleScope.launch {
                delay(500)
                runWhenStateAtLeast(Lifecycle.State.STARTED) {
                    phoneEditText.showKeyboard()
                }
            }
        }

        // Only the link part is coloured, but the listener below sits on the whole TextView, so a
        // tap anywhere opens the terms.
        textView.text = SpannableStringBuilder()
            .append(getString(R.string.terms_prefix))
            .append(" ")
            .inSpans(ForegroundColorSpan(getColorCompat(R.color.terms_link))) {
                append(getString(R.string.terms_link))
            }
        textView.setOnClickListener {
            findNavController().navigateSafely(LoginNavigationDirections.actionToTerms())
        }

        if (!loginViewModel.isInternationSignUpEnabled) {
            with(phoneEditText) {
                val maxPhoneLength =
                    featureManager.getFeature<LoginFlowV1State>().phoneMaxLengthWithoutCountryCode
                // The length filter is appended to the existing filters, so none are lost. With a
                // flag maximum of 8, a ninth typed character is rejected.
                filters = filters + InputFilter.LengthFilter(maxPhoneLength)
            }
            phoneEditText.addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                        // no need to implement
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        // no need to implement
                    }

                    // Every edit re-runs the length check and rewrites the phone and country code
                    // in both the form and the user store.
                    override fun afterTextChanged(s: Editable?) {
                        s?.let {
                            processEnteredPhoneNumber(it.toString())
                        }
                    }
                },
            )
        } else {
            phoneContainerV2.setContent {
                val countryItem = selectedCountryState.value
                // A missing country falls back to an empty URL image, so the field still renders
                // while the country loads.
                val flagImage = countryItem?.flagUrl ?: CountryItem.FlagImage.Url("")
                val phoneError = loginViewModel.getPhoneError().collectAsStateWithLifecycle()
                val focusRequester = remember { FocusRequester() }
                PTheme {
                    Content(
                        fragment = this@LoginFragment,
                        image = flagImage,
                        phoneNumber = phoneNumberState.value,
                        errorState = phoneError,
                        focusRequester = focusRequester,
                        onPhoneChanged = { value -> loginViewModel.setPhone(value) },
                        onFlagClick = { launchCountryPicker() },
                    )
                }
                // Keying the effect on `Unit` makes focus requested once per composition entry,
                // not on every recomposition.
                LaunchedEffect(Unit) {
                    focusRequester.requestFocus()
                }
            }
        }
    }

    /**
     * This is re-read from the view model on every access, not cached.
     */
    internal val isLoginOnly: Boolean get() = loginViewModel.isQuickLogin()

    fun isBottomNavigationVisible(): Boolean = loginEnabled

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection has to finish before `super.onCreate` so that injected fields, including the
        // view model factory, are set before anything can use them. It needs both the login and
        // the core-location dependency sets.
        DaggerLoginComponent.factory()
            .create(
                findComponentDependencies()[LoginScreenDependencies::class.java] as LoginScreenDependencies,
                findComponentDependencies()[CoreLocationDependencies::class.java] as CoreLocationDependencies,
            )
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The helper is tied to one view. `onViewCreated` builds a fresh one for each new view.
        googleHelper?.detach()
    }

    override fun onStart() {
        super.onStart()
        // When the view comes back, the EditText may hold restored text, so the length check runs
        // again to keep the button's enabled state and the stored values in line.
        if (!loginViewModel.isInternationSignUpEnabled) {
            processEnteredPhoneNumber(binding.phoneEditText.text.toString())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setStatusBarColor(R.color.status_bar)
        // This must precede `initUi` and `observeViewModel`, which read the helper for visibility
        // and callbacks.
        googleHelper = LoginWithGoogleHelper(
            this,
            featureManager,
        )
        requireActivity().setTheme(R.style.LoginTheme)
        binding.phoneContainer.isVisible = !loginViewModel.isInternationSignUpEnabled
        binding.phoneContainerV2.isVisible = loginViewModel.isInternationSignUpEnabled
        initUi()
        observeViewModel()
        // Each extra is copied only when present; wrong-typed values become null through the safe
        // casts.
        arguments?.getSerializable("activity_after_confirmation")?.let {
            val clazz = it as? Class<*>
            activityViewModel.destinationClass = clazz
        }
        arguments?.getSerializable("popback_after_confirmation")?.let {
            val int = it as? Int
            activityViewModel.titleRes = int
        }
        // `getBoolean` returns false for a missing key, and `?.let` only skips when `arguments` is
        // null. So whenever arguments exist, `hideToolbar` is overwritten, with false if the key
        // is absent.
        arguments?.getBoolean("only_login")?.let {
            activityViewModel.hideToolbar = it
        }

        arguments?.getSerializable("activity_on_backbtn")?.let {
            val clazz = it as? Class<*>
            activityViewModel.fallbackClass = clazz
        }
        // The client is initialised only when it is ready but not yet listening. The first
        // callback unblocks the button, the second shows the captcha error, unblocks the button
        // and records the exception, and the third shows the spinner. Each runs through the
        // STARTED-state helper. In all other cases the button is unblocked at once.
        if (recaptchaClientWrapper.isReady() && !recaptchaClientWrapper.isListening()) {
            viewLifecycleOwner.lifecycleScope.launch {
                recaptchaClientWrapper.initializeRecaptchaClient(
                    {
                        runWhenStateAtLeast(Lifecycle.State.STARTED) {
                            enableContinueButton()
                        }
                    },
                    { error ->
                        runWhenStateAtLeast(Lifecycle.State.STARTED) {
                            showErrorMessage(getString(R.string.captcha_error))
                            enableContinueButton()
                            FirebaseCrashlytics.getInstance().recordException(error)
                        }
                    },
                    {
                        runWhenStateAtLeast(Lifecycle.State.STARTED) {
                            showContinueProgress()
                        }
                    },
                )
            }
        } else {
            enableContinueButton()
        }
        if (loginViewModel.isInternationSignUpEnabled) {
            // International mode gets its country and phone from view model flows, collected with
            // the view's lifecycle into the two update methods.
            loginViewModel.getCountryItem().collectWhenState(viewLifecycleOwner.lifecycle, ::updateSelectedCountry)
            loginViewModel.getPhone().collectWhenState(viewLifecycleOwner.lifecycle, ::updatePhoneNumber)
        }
        // Reading `sourcePage` here forces `navigationParams` to be built if the view model has
        // not done so already.
        analyticsSender.trackEvent(PhoneNumberFormViewedEvent(navigationParams.sourcePage))
    }

    private fun onLocationPermissionResult(result: Map<String, Boolean>) {
        // GPS is checked when the answer arrives, not when permission was asked for.
        val locationManager = requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        lifecycleScope.launch {
            // Any single grant is enough. For example, coarse granted, fine denied and GPS on
            // leads to the nearest-address lookup, whose result is handled in `observeViewModel`.
            // A full denial, or GPS off, goes to the confirmation screen.
            if (result.values.any { it } && isGpsEnabled) {
                loginViewModel.findNearestAddress(getString(R.string.current_location))
            } else {
                navigateToConfirmation()
            }
        }
    }

    private fun loginWithCaptchaCheck() {
        // The spinner blocks clicks while the token is fetched. On success the token is stored in
        // the form and the non-V1 request is sent; on failure the button is restored and an error
        // shown.
        showContinueProgress()
        lifecycleScope.launch {
            recaptchaClientWrapper.getTokens(
                { token ->
                    loginForm.token = token
                    loginViewModel.sendLoginAuth(loginForm)
                    analyticsSender.trackEvent(
                        PhoneEnteredEvent(
                            phoneNumber = loginForm.phone,
                            sourceType = sourceTypeOf(isChangeFlow),
                        ),
                    )
                },
                {
                    enableContinueButton()
                    showErrorMessage(getString(R.string.captcha_error))
                },
            )
        }
    }

    internal fun navigateBack() {
        // In a normal flow, a fallback activity in the arguments replaces this task's top via
        // CLEAR_TOP, and the current activity finishes. Without one, the local back stack is
        // popped.
        if (!isChangeFlow && !isLoginOnly) {
            arguments?.getSerializable("activity_on_backbtn")?.let {
                val clazz = it as? Class<*>
                startActivity(
                    Intent(
                        requireContext(),
                        clazz,
                    ).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP),
                )
                requireActivity().finish()
                return
            }
            findNavController().popBackStack()
            return
        }
        // In change or quick-login flows, an empty local stack falls back to the grandparent
        // fragment. When that is a `LoginContainerDialog`, its controller is popped; otherwise
        // nothing happens.
        if (!findNavController().popBackStack()) {
            val page = parentFragment?.parentFragment
            val container = if (page is LoginContainerDialog) {
                page
            } else {
                null
            }
            container
                ?.findNavController()
                ?.popBackStack()
        }
    }

    private fun launchCountryPicker() {
        val selectedCountry = loginViewModel.getCountryItem().value
        // The picker opens in whitelist mode with the current country preselected. Its answer
        // returns under the "select_country" fragment result key.
        val args = SelectCountryLauncher(
            SelectCountryLauncher.Type.WHITELIST,
            selectedCountry,
        )
        findNavController().navigateSafely(
            LoginNavigationDirections.actionToCountriesList(args),
        )
    }

    private fun navigateToCountryCodes() {
        // The current index goes to the sheet, which answers through the "country_code_key" result
        // handled in `observeViewModel`.
        val directions = LoginNavigationDirections.actionToCountryCodeBottomSheet(selectedCountryIndex)
        findNavController().navigateSafely(directions)
    }

    internal fun navigateToConfirmation() {
        // The confirmation screen gets the destination and title values copied into the activity
        // view model in `onViewCreated`, or null where they were never set.
        findNavController().navigateSafelyTo(
            R.id.location_confirmation,
            bundleOf(
                "activity_after_confirmation" to activityViewModel.destinationClass,
                "popback_after_confirmation" to activityViewModel.titleRes,
            ),
        )
    }

    private fun onCountryClick() {
        if (loginViewModel.isInternationSignUpEnabled) {
            launchCountryPicker()
        } else {
            navigateToCountryCodes()
        }
    }

    internal fun updatePhoneNumber(phoneNumber: String) {
        phoneNumberState.value = phoneNumber
        // Unlike the local path, this writes only the form, not `userStore`.
        loginForm.phone = phoneNumber
    }

    internal fun updateSelectedCountry(countryItem: CountryItem?) {
        // This does nothing outside international mode.
        if (!loginViewModel.isInternationSignUpEnabled) return
        // A null country means none is known yet, so the button shows a spinner and blocks clicks
        // until one arrives. `isEnabled` is forced true here because in this mode the only phone
        // check is `validatePhone`, made on click.
        if (countryItem == null) {
            showContinueProgress()
        } else {
            enableContinueButton()
        }
        binding.continueBtn.isEnabled = true
        selectedCountryState.value = countryItem
        // A missing country leaves empty code and id strings in the form.
        loginForm.countryCode = countryItem?.code ?: ""
        loginForm.countryId = countryItem?.id ?: ""
    }

    /**
     * `q` must be a valid index into the country-code list, or the lookup throws before the index
     * is stored.
     */
    private fun selectCountryCode(q: Int) {
        binding.countryCode.text = CountryCodes.getCountryCodes(featureManager)[q].countryCode
        binding.flagBtn.setImageResource(CountryCodes.getCountryCodes(featureManager)[q].countryFlag)
        selectedCountryIndex = q
    }

    private fun showProgress(params: ProgressParams, colorRes: Int) {
        // The spinner radius is in pixels, 14 here, and the colour is given as a resource id.
        params.progressRadiusPx = 14
        params.progressColorRes = colorRes
    }

    private fun showContinueProgress() {
        binding.continueBtn.showProgress {
            showProgress(this, R.color.progress)
        }
        // Only clickability is turned off, so the button keeps its enabled look while busy.
        binding.continueBtn.isClickable = false
    }

    private fun processEnteredPhoneNumber(phoneNumber: String) {
        // Both bounds are inclusive and read from the feature flag. With a minimum of 8 and a
        // maximum of 8, only exactly eight characters enable the button.
        val isValidLength = phoneNumber.length >= featureManager.getFeature<LoginFlowV1State>().phoneMinLengthWithoutCountryCode &&
            phoneNumber.length <= featureManager.getFeature<LoginFlowV1State>().phoneMaxLengthWithoutCountryCode
        loginForm.phone = phoneNumber
        loginForm.countryCode = binding.countryCode.text.toString()
        userStore.phone = phoneNumber
        userStore.countryCode = binding.countryCode.text.toString()
        binding.continueBtn.isEnabled = isValidLength
    }

    private fun requestLocationPermissions() {
        // Coarse and fine location are requested together, and the result map holds one entry per
        // permission.
        permissionLauncher.launch(
            arrayOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
            ),
        )
    }

    private fun createNavigationParams(): LoginNavigationParams {
        // Navigation args win. Otherwise the raw argument key is read, and `orFalse` turns a null
        // `arguments` into false.
        val changeFromInternational = args.params?.changeFromInternational
            ?: arguments?.getBoolean("changeFromInternational").orFalse()
        val sourcePage = args.params?.sourcePage ?: arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable("sourcePage", SourcePage::class.java)
            } else {
                it.getSerializable("sourcePage") as? SourcePage
            }
        }
        // `copy` keeps every other field of the given params, or of a default instance. For
        // example, with no params and a `changeFromInternational` argument of true, the result is
        // `LoginNavigationParams()` with only that field set to true.
        return (args.params ?: LoginNavigationParams()).copy(
            changeFromInternational = changeFromInternational,
            sourcePage = sourcePage,
        )
    }
}
