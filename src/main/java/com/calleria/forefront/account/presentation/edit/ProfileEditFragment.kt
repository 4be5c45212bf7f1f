/*
 * Shows the profile edit screen, choosing one of two layouts from a feature flag read once per
 * fragment. The rest of the screen follows that choice: it picks which binding is used, which
 * setup and observer methods run, and which save path validates the form. Both paths load the
 * profile through the view model and show it in the fields. Edits are collected in editProfileInfo
 * and sent back through updateProfile. The newer layout also gathers nationality, gender and
 * birthday from dialogs through fragment results, and shows how many of those three are filled. A
 * picked avatar image is downscaled, written to the cache and attached to the pending edit.
 */
package com.calleria.forefront.account.presentation.edit

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Patterns
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.calleria.ToastUtils
import com.calleria.forefront.R
import com.calleria.forefront.account.di.ProfileScreenComponentHolder
import com.calleria.forefront.account.domain.profile.entity.EditProfileInfo
import com.calleria.forefront.databinding.FragmentProfileEditBinding
import com.calleria.forefront.databinding.FragmentProfileEditV1Binding
import com.calleria.login.domain.model.LoginNavigationParams
import com.calleria.store.Gender
import com.calleria.store.Nationality
import com.calleria.store.ProfileInfo
import com.calleria.store.UserStore
import com.calleria.ui.base.BaseFragment
import com.calleria.utils.ExifBitmapDecoder
import com.calleria.utils.getColorFromResource
import com.calleria.utils.ImageResizer
import com.calleria.utils.setElevation as applyElevation
import com.calleria.utils.canScrollUp
import com.calleria.utils.dpToPx
import com.calleria.utils.formatPhoneNumber
import com.calleria.utils.lazyNone
import com.calleria.utils.safeNavigate
import com.calleria.utils.setOnSafeClickListener
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress
import com.google.android.material.textfield.TextInputLayout
import com.redmadrobot.inputmask.MaskedTextChangedListener
import com.albevo.analytics.AnalyticsSender
import com.albevo.featuretoggle.FeatureManager
import com.albevo.featuretoggle.getFeature
import com.albevo.featuretoggle.isFeatureEnabled
import app.featureflags3.DualBooleanValue
import com.calleria.utils.getLocalizedString
import app.result2.Result2
import toast.ToastBar
import toast.ToastComponentState
import toast.ToastPaddingConfig
import fragment.binding.viewBinding
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import javax.inject.Provider

/**
 * Passes 0 to BaseFragment, and onCreateView inflates the real layout itself, because the layout
 * depends on a feature flag.
 */
class ProfileEditFragment : BaseFragment(0) {
    @Inject
    lateinit var userStore: UserStore

    @Inject
    lateinit var viewModelProvider: Provider<ProfileEditViewModel>

    @Inject
    lateinit var analytics: AnalyticsSender

    @Inject
    lateinit var featureManager: FeatureManager

    private var changed = false
    private var nationality: Nationality? = null
    private var gender: Gender? = null
    private var birthday: String? = null

    /**
     * Decides the layout, the binding, the listeners and the observers, so it must not be read
     * before onCreate has injected featureManager.
     */
    private val isNewOptionalUserAttributes: Boolean by lazyNone {
        featureManager.isFeatureEnabled<DualBooleanValue>()
    }

    /**
     * Read only after a successful V1 save, where it decides whether the voucher dialog may open.
     */
    private val isPromocodeEnabled: Boolean by lazyNone {
        featureManager.getFeature<DualBooleanValue>().extraEnabled
    }

    /**
     * Only the binding that matches the inflated layout may be read, and every use of binding or
     * bindingV1 below is gated by isNewOptionalUserAttributes.
     */
    private val binding: FragmentProfileEditBinding by viewBinding(FragmentProfileEditBinding::bind)
    private val bindingV1: FragmentProfileEditV1Binding by viewBinding(FragmentProfileEditV1Binding::bind)
    /**
     * The factory pulls the instance from the injected Provider, so the first read of this
     * property must come after injection in onCreate.
     */
    private val viewModel: ProfileEditViewModel by viewModels { ViewModelFactory(this) }
    private val dateTimeFormatter: DateTimeFormatter by lazy { createDateTimeFormatter() }

    /**
     * Parses the ISO form of the birthday that the profile and the birthday dialog use. The
     * English locale keeps the digits and fields independent of the device language.
     */
    private val isoDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)

    /**
     * Holds the pending changes across calls: fillProfileFields sets the number, the image handler
     * sets the image path and name, and save sets the rest before calling updateProfile.
     */
    private val editProfileInfo = EditProfileInfo()

    override val loading get() = changed

    /**
     * The host activity must implement ProfileScreenComponentHolder, or the cast throws. Injection
     * runs before super.onCreate so the injected fields are set before anything super triggers.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        (activity as ProfileScreenComponentHolder).accountComponent.injectProfileEditFragment(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return if (isNewOptionalUserAttributes) {
            inflater.inflate(R.layout.fragment_profile_edit_v1, container, false)
        } else {
            inflater.inflate(R.layout.fragment_profile_edit, container, false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Starts the profile load before the observers are attached. LiveData still hands the
        // latest value to observers attached afterwards.
        viewModel.initProfile()

        if (isNewOptionalUserAttributes) {
            setupViewsV1()
            observeViewModelV1()
        } else {
            setupViews()
            observeViewModel()
        }
    }

    private fun setupViews() {
        setupToolbar(binding.toolbar)
        setupPhoneInput()

        binding.userAvatar.setOnSafeClickListener { onAvatarClick(it) }
        binding.btnSave.setOnSafeClickListener { onSaveClick(it) }
        binding.tvDeleteAccount.setOnSafeClickListener { onDeleteAccountClick(it) }
    }

    private fun setupViewsV1() {
        setupToolbar(bindingV1.toolbar)
        setupPhoneInputV1()

        bindingV1.userAvatar.setOnSafeClickListener { onAvatarClickV1(it) }
        bindingV1.btnSave.setOnSafeClickListener { onSaveClickV1(it) }
        bindingV1.tvDeleteAccount.setOnSafeClickListener { onDeleteAccountClickV1(it) }
        // Tracks scrolling of the V1 list so the toolbar can switch between its flat look and its
        // scrolled look.
        bindingV1.profileList.setOnScrollChangeListener(View.OnScrollChangeListener { view, scrollX, scrollY, oldScrollX, oldScrollY ->
            onScrollChanged(view, scrollX, scrollY, oldScrollX, oldScrollY)
        })
        bindingV1.tvNationality.setOnSafeClickListener { onNationalityClick(it) }
        bindingV1.tvGender.setOnSafeClickListener { onGenderFieldClick(it) }
        bindingV1.tvDateOfBirth.setOnSafeClickListener { onBirthdayClick(it) }
    }

    private fun observeViewModel() {
        viewModel.profileInfo.observe(viewLifecycleOwner) { info ->
            if (info == null) return@observe
            fillProfileFields(info)
        }

        // The Loading state locks the button and shows a spinner. Every other state unlocks it and
        // restores the save label before the Success or Failure handling runs.
        viewModel.saveResult.observe(viewLifecycleOwner) { result ->
            if (result == null) return@observe

            when (result) {
                is Result2.Loading -> {
                    binding.btnSave.isEnabled = false
                    binding.btnSave.showProgress {
                        progressRadiusPx = 16
                        progressColorRes = R.color.save_progress
                    }
                }

                else -> {
                    binding.btnSave.isEnabled = true
                    binding.btnSave.hideProgress(R.string.save)
                }
            }

            if (result is Result2.Success) {
                // Clearing the value makes the null check above skip it. Without this, an observer
                // attached later, for example after the view is recreated, would get the stored
                // Success again and repeat the toast and the navigation.
                viewModel.saveResult.value = null
                val langContext = requireContext().getLocalizedString(userStore.getLanguageLocale(), R.string.profile_updated)
                ToastUtils.showSuccessToast(this, langContext)
                // Tells the screen below that the profile changed, with a null payload, and then
                // leaves this screen.
                setFragmentResult("EDIT_PROFILE", bundleOf("KEY_DATA" to null))
                findNavController().popBackStack()
            }

            if (result is Result2.Failure) {
                viewModel.saveResult.value = null
                result.message?.let { message ->
                    ToastUtils.showErrorToast(this, message)
                }
            }
        }

        viewModel.getError().observe(viewLifecycleOwner) { message ->
            showError(message)
        }
    }

    private fun observeViewModelV1() {
        viewModel.profileInfo.observe(viewLifecycleOwner) { info ->
            if (info == null) return@observe
            fillProfileFieldsV1(info)
        }

        // Has the same loading handling as the older observer, but a V1 success keeps the user on
        // this screen instead of popping back.
        viewModel.saveResult.observe(viewLifecycleOwner) { result ->
            if (result == null) return@observe

            when (result) {
                is Result2.Loading -> {
                    bindingV1.btnSave.isEnabled = false
                    bindingV1.btnSave.showProgress {
                        progressRadiusPx = 16
                        progressColorRes = R.color.save_progress
                    }
                }

                else -> {
                    bindingV1.btnSave.isEnabled = true
                    bindingV1.btnSave.hideProgress(R.string.save)
                }
            }

            if (result is Result2.Success) {
                viewModel.saveResult.value = null
                val langContext = requireContext().getLocalizedString(userStore.getLanguageLocale(), R.string.profile_updated)
                ToastUtils.showSuccessToast(this, langContext)
                setFragmentResult("EDIT_PROFILE", bundleOf("KEY_DATA" to null))

                // Refreshes the count of filled attributes after a save that succeeded.
                updateProgressIndicator()
                if (isPromocodeEnabled) {
                    // Reads the voucher from userStore, not from the save result. The dialog opens
                    // only when the promo flag is on and the stored profile has a voucher.
                    val voucher = userStore.profileInfo?.voucher
                    if (voucher != null) {
                        val directions = ProfileEditFragmentDirections.toVoucherDialog(
                            voucher,
                            userStore.isArabic()
                        )
                        findNavController().safeNavigate(directions)
                    }
                }
            }

            if (result is Result2.Failure) {
                viewModel.saveResult.value = null
                result.message?.let { message ->
                    ToastUtils.showErrorToast(this, message)
                }
            }
        }

        viewModel.getError().observe(viewLifecycleOwner) { message ->
            showErrorV1(message)
        }

        // These keys receive the selections made in the dialogs that onNationalityClick,
        // onGenderFieldClick and onBirthdayClick open. The last key handles the result of the
        // login flow for editing the number.
        setFragmentResultListener("nationality_dialog_action") { requestKey, bundle ->
            onNationalityResult(requestKey, bundle)
        }
        setFragmentResultListener("gender_dialog_action") { requestKey, bundle ->
            onGenderResult(requestKey, bundle)
        }
        setFragmentResultListener("birthday_dialog_action") { requestKey, bundle ->
            onBirthdayResult(requestKey, bundle)
        }
        setFragmentResultListener("request_login_success") { requestKey, bundle ->
            onInternationalChangeResult(requestKey, bundle)
        }
    }

    /**
     * Shows the view model's error message and unlocks the save button. A failure reported through
     * this channel would otherwise leave the spinner showing.
     */
    private fun showError(message: String?) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        binding.btnSave.isEnabled = true
        binding.btnSave.hideProgress(R.string.save)
    }

    private fun showErrorV1(message: String?) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        bindingV1.btnSave.isEnabled = true
        bindingV1.btnSave.hideProgress(R.string.save)
    }

    private fun onNationalityResult(requestKey: String, bundle: Bundle) {
        // API 33 and newer use the type-safe getParcelable. Older releases fall back to the
        // deprecated untyped get with a safe cast, so a missing key or a wrong type yields null.
        val selected = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable("args_nationality", Nationality::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.get("args_nationality") as? Nationality
        }
        // A missing selection is also stored, and it clears both the field and the saved
        // nationality.
        nationality = selected
        bindingV1.tvNationality.setText(selected?.name)
    }

    private fun onGenderResult(requestKey: String, bundle: Bundle) {
        val selected = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable("args_gender", Gender::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.get("args_gender") as? Gender
        }
        // The stored gender is replaced even when it is null, but the text is only updated for a
        // non-null selection, so the previous label stays.
        gender = selected
        if (selected != null) {
            bindingV1.tvGender.setText(getString(selected.fullText))
        }
    }

    private fun onBirthdayResult(requestKey: String, bundle: Bundle) {
        val selected = bundle.getString("args_birthday")
        birthday = selected
        if (selected != null) {
            // The dialog returns the ISO form, which is kept as is in birthday and shown through
            // formatBirthday.
            bindingV1.tvDateOfBirth.setText(formatBirthday(selected))
        }
    }

    private fun onInternationalChangeResult(requestKey: String, bundle: Bundle) {
        // getBoolean returns false when the key is absent, so the toast bar only appears when the
        // login flow reports a change from an international number. It stays for 6000 ms above the
        // bottom margin.
        if (bundle.getBoolean("result_change_from_international")) {
            ToastBar.create(
                requireView(),
                ToastComponentState(
                    getString(R.string.phone_number_changed),
                    duration = 6000L,
                    gravity = Gravity.BOTTOM
                ),
                ToastPaddingConfig(0, resources.getDimensionPixelOffset(R.dimen.toast_bottom_margin))
            ).show()
        }
    }

    private fun onAvatarClick(view: View) {
        launchImagePicker()
    }

    private fun onAvatarClickV1(view: View) {
        launchImagePicker()
    }

    private fun onSaveClick(view: View) {
        validateAndSave()
    }

    private fun onSaveClickV1(view: View) {
        validateAndSaveV1()
    }

    private fun onDeleteAccountClick(view: View) {
        navigateToDeleteAccount()
    }

    private fun onDeleteAccountClickV1(view: View) {
        navigateToDeleteAccount()
    }

    private fun onScrollChanged(view: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // When the list reports it can scroll up, the toolbar is raised by TOOLBAR_ELEVATION and
        // uses the scrolled title style. Otherwise it is flat and uses the default style.
        val canScrollUp = bindingV1.profileList.canScrollUp()
        bindingV1.toolbar.applyElevation(if (canScrollUp) TOOLBAR_ELEVATION else 0f)
        bindingV1.toolbar.setTitleTextAppearance(
            context,
            if (canScrollUp) R.style.ToolbarTitle_Scrolled else R.style.ToolbarTitle
        )
    }

    private fun onNationalityClick(view: View) {
        // Passes the label currently shown, so the dialog receives the display name and not the
        // nationality code.
        val directions = ProfileEditFragmentDirections.toNationalityDialog(
            bindingV1.tvNationality.text.toString()
        )
        findNavController().safeNavigate(directions)
    }

    private fun onGenderFieldClick(view: View) {
        val directions = ProfileEditFragmentDirections.toGenderDialog(
            bindingV1.tvGender.text.toString()
        )
        findNavController().safeNavigate(directions)
    }

    private fun onBirthdayClick(view: View) {
        // Passes the stored ISO birthday, which may be null, and the user's locale, not the
        // formatted label.
        val directions = ProfileEditFragmentDirections.toBirthdayDialog(
            userStore.getLanguageLocale(),
            birthday
        )
        findNavController().safeNavigate(directions)
    }

    private fun setupPhoneInput() {
        // Applies the phone_mask pattern to the text typed into this field, with autocomplete
        // turned off.
        MaskedTextChangedListener.installOn(
            binding.passwordInput.textInputEditText,
            getString(R.string.phone_mask),
            autocomplete = false
        )
    }

    private fun setupPhoneInputV1() {
        MaskedTextChangedListener.installOn(
            bindingV1.phoneField.textInputEditText,
            getString(R.string.phone_mask),
            autocomplete = false
        )
    }

    private fun fillProfileFields(info: ProfileInfo) {
        with(binding) {
            // Fills the visible fields from the loaded profile, and stores the country code joined
            // with the number in editProfileInfo so a save sends it along.
            emailInput.textInputEditText.setText(info.name)
            nameInput.textInputEditText.setText(info.email)
            passwordInput.textInputEditText.setText(info.phoneNew?.formatPhoneNumber())
            passwordInput.textInputEditText.setText(info.countryCode + info.phoneNew)
            editProfileInfo.number = info.countryCode + info.phoneNew
            userAvatar.loadImage(info.imageUrl, info.name)
        }
    }

    private fun fillProfileFieldsV1(info: ProfileInfo) {
        // The phone field becomes editable only when the view model allows international sign-up
        // and this profile is international. The subtitle, the end icon, the click handling and
        // the changeToQatariNumber link all follow this one value.
        val isInternationalSignUpEnabled = viewModel.isInternationalSignUpEnabled && info.isInternational

        bindingV1.run {
            toolbar.subtitle = if (isInternationalSignUpEnabled) {
                getString(R.string.international_number_subtitle)
            } else {
                null
            }
            emailField.textInputEditText.setText(info.name)
            nameField.textInputEditText.setText(info.email)
            phoneField.textInputEditText.setText(info.phoneNew?.formatPhoneNumber())
            phoneField.textInputEditText.setText(info.countryCode + info.phoneNew)
            // In the editable case the field gets a tinted edit icon. Otherwise the end icon is
            // removed and the field is disabled.
            phoneField.textInput.isEnabled = isInternationalSignUpEnabled
            if (isInternationalSignUpEnabled) {
                phoneField.textInput.endIconMode = TextInputLayout.END_ICON_CUSTOM
                phoneField.textInput.setEndIconDrawable(R.drawable.ic_edit)
                phoneField.textInput.setEndIconTintList(ColorStateList.valueOf(
                    this@ProfileEditFragment.getColorFromResource(R.color.end_icon_tint)
                ))
            } else {
                phoneField.textInput.endIconMode = TextInputLayout.END_ICON_NONE
                phoneField.textInput.endIconDrawable = null
            }
            phoneField.textInputEditText.setOnSafeClickListener { v -> onEditLoginClick(isInternationalSignUpEnabled, v) }
            // Without focus the tap reaches the click listener and no keyboard opens, so the
            // number is changed only through the login flow in navigateToEditLogin.
            phoneField.textInputEditText.isFocusable = false

            changeToQatariNumber.visibility = if (isInternationalSignUpEnabled) View.VISIBLE else View.GONE
            editProfileInfo.number = info.countryCode + info.phoneNew
            userAvatar.loadImage(info.imageUrl, info.name)

            // A value from the server replaces a local selection only when it is non-null. Each
            // new profileInfo emission can therefore overwrite choices made in the dialogs.
            if (isNewOptionalUserAttributes) {
                info.nationality?.let {
                    tvNationality.setText(it.name)
                    nationality = it
                }
                info.gender?.let {
                    tvGender.setText(getString(it.fullText))
                    gender = it
                }
                // This block runs without a null check: formatBirthday accepts null and then
                // returns null, and birthday receives the same value.
                info.dateOfBirth.let {
                    tvDateOfBirth.setText(formatBirthday(it))
                    birthday = it
                }

                updateProgressIndicator()
            }
        }
    }

    /**
     * Taps on a field that is not editable do nothing. An editable tap is tracked first and then
     * opens the login flow in its edit mode.
     */
    private fun onEditLoginClick(isInternationalPhoneEnabled: Boolean, view: View) {
        if (isInternationalPhoneEnabled) {
            viewModel.trackEditScreenEvent()
            navigateToEditLogin()
        }
    }

    private fun navigateToEditLogin() {
        val directions = ProfileEditFragmentDirections.toLoginNav(
            LoginNavigationParams(
                goToEditScreen = true
            )
        )
        findNavController().safeNavigate(directions)
    }

    private fun navigateToDeleteAccount() {
        val directions = ProfileEditFragmentDirections.toNoArgAction()
        findNavController().safeNavigate(directions)
    }

    private fun validateAndSave() {
        // Both texts are trimmed, so input made only of spaces counts as empty.
        val email = binding.emailInput.textInputEditText.text?.trim()?.toString()
        val name = binding.nameInput.textInputEditText.text?.trim()?.toString()
        var hasError = false

        // The field read into email must be non-empty. An error here blocks the save, but the
        // check of the other field still runs so both errors can show at once.
        if (email.isNullOrEmpty()) {
            binding.emailInput.showError(getString(R.string.error_empty_name))
            hasError = true
        } else {
            binding.emailInput.clearError()
        }

        // An empty e-mail is allowed; only a non-empty malformed one is rejected
        if (!name.isNullOrEmpty() && !Patterns.EMAIL_ADDRESS.matcher(name).matches()) {
            binding.nameInput.showError(getString(R.string.error_invalid_email))
        } else {
            binding.nameInput.clearError()
            // The save is sent only when both checks pass: the first field is non-empty and the
            // second is empty or a valid address.
            if (!hasError) {
                editProfileInfo.email = name
                editProfileInfo.name = email.orEmpty()
                viewModel.updateProfile(editProfileInfo)
            }
        }
    }

    private fun validateAndSaveV1() {
        val email = bindingV1.emailField.textInputEditText.text?.trim()?.toString()
        val name = bindingV1.nameField.textInputEditText.text?.trim()?.toString()
        var hasError = false

        if (email.isNullOrEmpty()) {
            bindingV1.emailField.showError(getString(R.string.error_empty_name))
            hasError = true
        } else {
            bindingV1.emailField.clearError()
        }

        if (!name.isNullOrEmpty() && !Patterns.EMAIL_ADDRESS.matcher(name).matches()) {
            bindingV1.nameField.showError(getString(R.string.error_invalid_email))
        } else {
            bindingV1.nameField.clearError()
            if (!hasError) {
                // This must run before the values are copied below, so that attributes the user
                // never touched fall back to the loaded profile instead of being sent as null.
                prefillMissingFields()
                editProfileInfo.email = name
                editProfileInfo.name = email.orEmpty()
                // The country id comes from the nationality code, and the nationality text from
                // its name. Both are null when no nationality is known.
                editProfileInfo.countryId = nationality?.code
                editProfileInfo.nationality = nationality?.name
                editProfileInfo.gender = gender
                editProfileInfo.dateOfBirth = birthday
                // The attributes are handed to saveUserAttributes first, then the full edit goes
                // to updateProfile together with the context.
                viewModel.saveUserAttributes(nationality, gender, birthday)
                viewModel.updateProfile(editProfileInfo, context = context)
            }
        }
    }

    private fun prefillMissingFields() {
        // If the profile has not loaded yet nothing is filled in, and any null attribute is sent
        // as null.
        val profileInfo = viewModel.profileInfo.value ?: return
        if (nationality == null) nationality = profileInfo.nationality
        if (gender == null) gender = profileInfo.gender
        if (birthday == null) birthday = profileInfo.dateOfBirth
    }

    /**
     * The launcher is registered in a property initializer, so it exists when the fragment is
     * constructed. Activity result launchers must be registered before the fragment reaches
     * STARTED.
     */
    private val imagePickerLauncher = registerForActivityResult(
        ActivityResultContracts.PickVisualMedia()
    ) { uri ->
        onImagePicked(uri)
    }

    private fun launchImagePicker() {
        // Uses the system photo picker, limited to images.
        imagePickerLauncher.launch(
            PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
        )
    }

    private fun onImagePicked(uri: Uri?) {
        // A null uri means the user closed the picker without choosing anything.
        if (uri == null) return

        // If decoding returns null the pick is dropped silently.
        val bitmap = ExifBitmapDecoder.loadBitmap(requireContext(), uri) ?: return
        handleSelectedImage(requireContext(), bitmap)
    }

    private fun handleSelectedImage(context: Context, bitmap: Bitmap) {
        // Any failure after this point, a null downscale or an exception while writing, leaves
        // editProfileInfo and the avatar unchanged.
        val resizedBitmap = ImageResizer().downscaleBitmap(bitmap) ?: return

        val file = try {
            saveBitmapToCache(context, resizedBitmap)
        } catch (e: Exception) {
            return
        }
        // The path points to the cached JPEG that will be uploaded, and the name is a fresh
        // timestamp-based file name.
        editProfileInfo.imagePath = file.path
        editProfileInfo.imageName = generateImageFileName()

        if (isNewOptionalUserAttributes) {
            bindingV1.userAvatar.setImage(resizedBitmap, "")
        } else {
            binding.userAvatar.setImage(resizedBitmap, "")
        }
    }

    /**
     * Shows how many of the three optional attributes are set, from 0 to 3. For example, a
     * nationality, no gender and a birthday give 2. Once the tracker has been shown, the tint and
     * the progress view are hidden instead.
     */
    private fun updateProgressIndicator() {
        val binding = bindingV1

        if (userStore.isFilledProfileTrackerShown) {
            with(binding) {
                tint.visibility = View.GONE
                progressView.visibility = View.GONE
            }
        } else {
            var activeIndicators = 0

            if (nationality != null) activeIndicators++
            if (gender != null) activeIndicators++
            if (!birthday.isNullOrBlank()) activeIndicators++

            binding.progressView.setProgress(activeIndicators)
        }
    }

    private fun formatBirthday(dateString: String?): String? {
        // The input must begin with yyyy-MM-dd, because the parse throws a ParseException
        // otherwise. Null input keeps date null, and the method then returns null.
        val date = dateString?.let { isoDateFormat.parse(it) }

        val day = date?.let {
            Calendar.getInstance().apply { time = it }.get(Calendar.DAY_OF_MONTH)
        }

        // English output gets an ordinal suffix from the day of the month. For example, 22 gives
        // 'nd', 3 gives 'rd', and 11, 12 and 13 fall through to 'th'. The quotes make
        // SimpleDateFormat treat the suffix as literal text and not as pattern letters. Arabic
        // gets no suffix.
        val suffix = if (userStore.isArabic()) "" else when (day) {
            1, 21, 31 -> "'st'"
            2, 22 -> "'nd'"
            3, 23 -> "'rd'"
            else -> "'th'"
        }

        // The suffix is inserted into the birthday_date_format resource, and the result is used as
        // the pattern in the user's locale.
        val outputFormat: DateFormat = SimpleDateFormat(
            getContext()?.getString(R.string.birthday_date_format, suffix),
            userStore.getLanguageLocale()
        )

        return date?.let { outputFormat.format(it) }
    }

    private fun saveBitmapToCache(context: Context, bitmap: Bitmap): File {
        // Every pick writes the same cache entry named reduced_file, so a new image replaces the
        // previous one.
        val cacheDir = File(context.cacheDir.toString() + File.separator + "reduced_file")
        cacheDir.createNewFile()

        val stream = ByteArrayOutputStream()
        // Compresses to JPEG at quality 40 into memory before anything is written to disk.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 40, stream)
        val byteArr = stream.toByteArray()

        try {
            val outputStream = FileOutputStream(cacheDir)
            outputStream.use {
                outputStream.write(byteArr)
                outputStream.flush()
            }
        } catch (e: Exception) {
            cacheDir.delete()
            throw e
        }

        return cacheDir
    }

    private fun generateImageFileName(): String {
        // Builds the name from the current local time in the yyyyMMdd_HHmmss pattern, with a
        // "photo_" prefix and a ".jpg" ending.
        val imageName = "photo_" + LocalDateTime.now().format(dateTimeFormatter) + ".jpg"
        return imageName
    }

    private fun createDateTimeFormatter(): DateTimeFormatter = DateTimeFormatter.ofPattern("yyyyMMdd_HHmmss")

    /**
     * Ignores modelClass and always returns the instance from the injected Provider. This works
     * because the factory is used only for ProfileEditViewModel.
     */
    private class ViewModelFactory(private val fragment: ProfileEditFragment) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val viewModel = fragment.viewModelProvider.get()
            return viewModel as T
        }
    }

    companion object {
        /**
         * 20 dp converted to pixels once, then used as the toolbar elevation while the list is
         * scrolled.
         */
        private val TOOLBAR_ELEVATION = 20f.dpToPx()
    }
}
