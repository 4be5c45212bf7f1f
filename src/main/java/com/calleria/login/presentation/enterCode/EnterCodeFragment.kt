package com.calleria.login.presentation.enterCode

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.auth.model2.EnterCodeForm
import app.auth.model2.LoginWithPhoneResult
import app.auth.sms.startSmsRetriever2
import app.inject.store.LaunchConfig
import com.albevo.analytics.AnalyticsSender
import com.albevo.featuretoggle.FeatureManager
import com.calleria.login.R
import com.calleria.login.data.SmsBroadcastReceiver
import com.calleria.login.databinding.FragmentEnterCodeBinding
import com.calleria.login.di.DaggerLoginComponent
import com.calleria.login.di.LoginScreenDependencies
import com.calleria.login.presentation.login.LoginContainerDialog
import com.calleria.login.presentation.registration.RegistrationNavigationParams
import com.calleria.store.UserStore
import com.calleria.ui.base.BaseFragment
import com.calleria.utils.ComponentDependencyLookup
import com.google.android.gms.auth.api.phone.SmsRetriever
import corelocation.CoreLocationDependencies
import com.calleria.utils.model.Resource as Result
import javax.inject.Inject

/**
 * Second step of the phone login: the user types (or the SMS retriever fills in) the code sent to the
 * number from the first step. A correct code signs the user in; a new account goes on to the
 * registration details, a wrong code is shown under the field and the field is cleared for another try.
 */
class EnterCodeFragment : BaseFragment(R.layout.fragment_enter_code) {

    override val loading: Boolean
        get() = false

    @Inject
    lateinit var enterCodeComponent: EnterCodeComponent

    @Inject
    lateinit var userStore: UserStore

    @Inject
    lateinit var analyticsSender: AnalyticsSender

    @Inject
    lateinit var featureToggles: FeatureManager

    private val navArgs: EnterCodeFragmentArgs by navArgs()

    private var _binding: FragmentEnterCodeBinding? = null
    private val binding get() = _binding!!

    /**
     * The view model reads the login form and the navigation parameters from its saved state under
     * these keys.
     */
    private val viewModel: EnterCodeViewModel by viewModels {
        object : AbstractSavedStateViewModelFactory(
            this,
            bundleOf(ARGS_PARAMS to navArgs.params, ARGS_LOGIN_FORM to navArgs.loginForm),
        ) {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
                enterCodeComponent.create(handle) as T
        }
    }

    private val sharedViewModel: LaunchConfig by activityViewModels()

    private val smsReceiver = SmsBroadcastReceiver()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the view model factory has its component when the
        // framework restores state.
        DaggerLoginComponent.factory()
            .create(
                ComponentDependencyLookup.getComponentDependencies<LoginScreenDependencies>(this),
                ComponentDependencyLookup.getComponentDependencies<CoreLocationDependencies>(this),
            )
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        _binding = FragmentEnterCodeBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        binding.phoneNumber.text = getString(R.string.enter_code_sent_to, navArgs.loginForm.fullPhoneNumber)
        binding.codeInput.addTextChangedListener(CodeWatcher())
        binding.resendButton.setOnClickListener { onResendClick() }

        viewModel.phoneVerifyResult.observe(viewLifecycleOwner) { result -> onVerifyResult(result) }
        viewModel.loginAuthResult.observe(viewLifecycleOwner) { result -> onResendResult(result) }
        viewModel.timerSeconds.observe(viewLifecycleOwner) { seconds -> showTimer(seconds) }
        viewModel.nearestAddress.observe(viewLifecycleOwner) { address ->
            // A saved address close to the user becomes the delivery address; the flow ends either way.
            if (address != null) userStore.deliveryAddress = address
            finishLogin()
        }
        if (savedInstanceState == null) {
            viewModel.restartTimer()
        }
        listenForSmsCode()
    }

    override fun onDestroyView() {
        runCatching { requireContext().unregisterReceiver(smsReceiver) }
        smsReceiver.listener = null
        _binding = null
        super.onDestroyView()
    }

    /**
     * The SMS retriever hands over the code from the message, which is typed into the field as if the
     * user had entered it.
     */
    private fun listenForSmsCode() {
        smsReceiver.listener = { code ->
            _binding?.codeInput?.setText(code)
            SmsRetrieverLogger.logCodeAdded()
        }
        ContextCompat.registerReceiver(
            requireContext(),
            smsReceiver,
            android.content.IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
            SmsRetriever.SEND_PERMISSION,
            null,
            ContextCompat.RECEIVER_EXPORTED,
        )
        runCatching { startSmsRetriever2(requireActivity()) }
            .onFailure { SmsRetrieverLogger.logInitError(it.message.orEmpty()) }
    }

    private fun onCodeChanged(code: String) {
        binding.errorText.isVisible = false
        // Only a complete code is sent; the view model waits for the typing to settle before asking
        // the server.
        if (code.length == CODE_LENGTH) {
            viewModel.sendVerify(EnterCodeForm.fromLoginForm(navArgs.loginForm).apply { this.code = code })
        }
    }

    private fun onVerifyResult(result: Result<LoginWithPhoneResult>) {
        val isLoading = result is Result.Loading
        binding.progressBar.isVisible = isLoading
        binding.codeInput.isEnabled = !isLoading
        when (result) {
            is Result.Success -> onVerified(result.data)
            is Result.Failure -> showError(result.message ?: getString(R.string.enter_code_error))
            else -> Unit
        }
    }

    private fun onVerified(data: LoginWithPhoneResult) {
        if (!data.success) {
            // The server refused the code: say why and let the user type it again.
            binding.codeInput.text?.clear()
            showError(data.message.ifBlank { getString(R.string.enter_code_error) })
            return
        }
        val profile = data.profileInfo
        when {
            // A changed phone number is confirmed; the screen that asked for it takes over again.
            navArgs.params.isPhoneVerify -> finishLogin()
            // A new account has no name yet: its details come next.
            profile == null || profile.name.isNullOrBlank() -> findNavController().navigate(
                EnterCodeFragmentDirections.actionToRegistrationFragment(
                    RegistrationNavigationParams(
                        isSkippable = sharedViewModel.hideToolbar,
                        isVerificationRequired = false,
                        phoneNumber = navArgs.loginForm.fullPhoneNumber,
                    ),
                ),
            )
            // Without saved addresses the user adds one before ordering.
            viewModel.hasNoSavedAddresses() ->
                findNavController().navigate(EnterCodeFragmentDirections.actionToLocationEditNavV1(null))
            // Otherwise the saved address nearest to the user is picked, then the flow ends.
            else -> viewModel.findNearestAddressByLocation(getString(R.string.enter_code_current_location))
        }
    }

    private fun onResendClick() {
        binding.resendButton.isEnabled = false
        viewModel.sendLoginAuth()
    }

    private fun onResendResult(result: Result<LoginWithPhoneResult>) {
        binding.progressBar.isVisible = result is Result.Loading
        when (result) {
            is Result.Success -> if (result.data.success) {
                binding.errorText.isVisible = false
                viewModel.restartTimer()
            } else {
                showError(result.data.message)
                binding.resendButton.isEnabled = true
            }
            is Result.Failure -> {
                showError(result.message ?: getString(R.string.enter_code_error))
                binding.resendButton.isEnabled = true
            }
            else -> Unit
        }
    }

    /**
     * While the timer runs the code cannot be sent again; at zero the resend button comes back.
     */
    private fun showTimer(seconds: Int) {
        val running = seconds > 0
        binding.timerText.isVisible = running
        binding.timerText.text = getString(R.string.enter_code_timer, seconds)
        binding.resendButton.isEnabled = !running
    }

    private fun showError(message: String) {
        binding.errorText.text = message
        binding.errorText.isVisible = true
    }

    /**
     * Ends the login flow: a screen named by the caller opens, or the flow returns to where it was
     * started, closing the sheet that hosts it.
     */
    private fun finishLogin() {
        val activityAfterLogin = sharedViewModel.destinationClass
        if (activityAfterLogin != null) {
            startActivity(Intent(requireContext(), activityAfterLogin).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
            requireActivity().finish()
            return
        }
        val navController = findNavController()
        val container = parentFragment?.parentFragment as? DialogFragment
        if (container is LoginContainerDialog) {
            container.dismiss()
        } else if (!navController.popBackStack(R.id.login_graph, true)) {
            navController.navigateUp()
        }
    }

    private inner class CodeWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(s: Editable?) {
            onCodeChanged(s?.toString().orEmpty())
        }
    }

    private companion object {
        const val CODE_LENGTH = 4
        const val ARGS_PARAMS = "args_params"
        const val ARGS_LOGIN_FORM = "args_login_form"
    }
}
