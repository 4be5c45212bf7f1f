/*
 * Drives a delivery details form with pickup and delivery contact fields, an item description
 * built from tappable tags, and a list of delivery time estimates. Each text edit pushes the whole
 * form to DeliveryDetailViewModel through pushFormState. LiveData observers and an event flow
 * render locations, the footer, estimates and payment outcomes back into the view. Submitting
 * first validates locally. A logged-out user is sent to login and the footer is re-enabled on
 * return; otherwise the order goes to the navigator's checkout. Phones can also be filled from the
 * profile or from the contacts app, which needs READ_CONTACTS, a picker result and two
 * content-resolver queries run off the main thread.
 */
package com.calleria.feature_delivery.presentation.detail

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.calleria.openAppSettings
import com.calleria.showToast
import android.view.Gravity
import com.calleria.ToastUtils
import com.calleria.feature_delivery.DeliveryDetailSpec
import com.calleria.feature_delivery.R
import app.ui.binding4.DeliveryFormBinding
import com.calleria.feature_delivery.di.DeliveryFlowComponentHolder
import com.calleria.feature_delivery.presentation.detail.adapter.ItemTagsDelegates
import com.calleria.feature_delivery.presentation.selectAddresses.adapter.DeliveryDetailsDelegates
import com.calleria.feature_delivery.presentation.shedule.SnoosendScheduleScreenSpec
import com.calleria.store.UserStore
import com.calleria.ui.base.BaseFragment
import com.calleria.utils.ContextColors
import com.calleria.utils.getTextWithoutSpaces
import com.calleria.utils.hideKeyboard
import com.calleria.utils.getLocalizedString
import com.calleria.utils.NavigationUtils
import com.calleria.utils.applyHelperText
import com.calleria.utils.collectWithLifecycle
import com.calleria.utils.createSavedStateFactory
import com.calleria.utils.dpToPxInt
import com.calleria.utils.lazyUnsafe
import com.calleria.utils.setOnSafeClickListener
import com.calleria.utils.spanClickableText
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.albevo.featuretoggle.FeatureManager
import com.albevo.featuretoggle.isFeatureEnabled
import featureflags.ScheduledPickUpFlagState
import app.carousel.EdgeSpacingDecoration
import app.view.EdgeSpacingItemDecoration
import app.time2.TimeFormatter
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import app.result2.Result2
import app.delivery.order.DeliveryInformation
import app.state3.DeliveryDetailsState
import fragment.binding.viewBinding

class DeliveryDetailFragment : BaseFragment(R.layout.fragment_delivery_detail) {

    private companion object

    private val binding by viewBinding { DeliveryFormBinding.bind(it) }

    private val navArgsDelegate by navArgs<DeliveryDetailFragmentArgs>()

    @Inject
    lateinit var userStore: UserStore

    @Inject
    internal lateinit var viewModelFactory: DeliveryDetailView

    /**
     * The factory receives the nav-arg spec under the key "spec". The lambda runs only when the
     * view model is first read, which is after injection in onCreate, so viewModelFactory is set
     * by then.
     */
    private val viewModelDelegate = viewModels<DeliveryDetailViewModel> {
        viewModelFactory.createSavedStateFactory(
            this,
            bundleOf("spec" to spec),
        )
    }

    /**
     * Created on first use and bound to this fragment; every screen change outside the nav graph
     * actions goes through it.
     */
    private val navigator by lazyUnsafe { DeliveryDetailNavigator(this) }

    /**
     * Set only in onSubmitClick just before navigating to login, and consumed once by the next
     * onResume.
     */
    private var pendingResumeRefresh: Boolean = false

    /**
     * Last slot returned by the schedule screen, possibly null. The estimation retry in
     * handleEvent prefers it over spec.scheduledAt.
     */
    private var selectedTimeSlot: String? = null

    private var navigationEnabled = false

    @Inject
    internal lateinit var analyticsSender: DeliveryAnalytics

    @Inject
    lateinit var dateTimeFormatter: TimeFormatter

    @Inject
    lateinit var featureManager: FeatureManager

    private val viewModel: DeliveryDetailViewModel
        get() = viewModelDelegate.value

    /**
     * Reset at the start of each validation pass. The first failing check claims it, so the scroll
     * target follows the order of checks in validateRequiredFields.
     */
    private var firstErrorView: View? = null

    override val loading: Boolean? get() = navigationEnabled

    // region ACTIVITY RESULT

    private val contactPickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // A cancelled pick, or a result with no data URI, is ignored. The URI is resolved on
            // the IO dispatcher by queryContactDetails.
            val contactUri = result.data?.data // ✅ URI контакта
            if (contactUri != null) {
                queryContactDetails(contactUri)
            }
        }
    }

    private val spec: DeliveryDetailSpec get() = navArgsDelegate.spec

    // endregion

    private val itemTagsAdapter = ListDelegationAdapter(ItemTagsDelegates.itemTagDelegate(ItemTagClickAction(this)))

    /**
     * Read once, on first access, by blocking the calling thread until the feature manager
     * answers; later reads reuse the cached value. It decides both the time item layout and which
     * screen the time picker opens.
     */
    private val isScheduledPickUpFeatureEnabled: Boolean by lazyUnsafe {
        runBlocking {
            featureManager.isFeatureEnabled<ScheduledPickUpFlagState>()
        }
    }

    /**
     * Lazy so the flag is read only when initUi assigns this adapter to itemList.
     */
    private val deliveryDetailsAdapter by lazyUnsafe {
        ListDelegationAdapter(
            DeliveryDetailsDelegates.loadingDelegate(),
            DeliveryDetailsDelegates.timeItemDelegate(isScheduledPickUpFeatureEnabled, DeliveryTimeItemClickAction(this)),
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        (requireActivity() as DeliveryFlowComponentHolder).deliveryFlowComponent.injectDeliveryDetail(this)
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // The flag keeps a plain resume, such as returning from the contacts app, from re-enabling
        // the footer.
        if (pendingResumeRefresh) {
            pendingResumeRefresh = false
            // После возврата с экрана входа снова включаем кнопку, если пользователь вошёл
            if (viewModel.isUserLoggedIn()) {
                binding.footer.isEnabled = true
            }
        }
    }

    /**
     * On grant it records PICKUP in the view model before opening the picker, so applyPhoneNumber
     * later knows which fields to fill. On denial the toast with a settings button appears only
     * when the system would not show a rationale, as after a denial with "don't ask again".
     */
    private val pickupPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) {
            viewModel.setContactType(TypeOfContact.PICKUP)
            launchContactPicker()
        } else if (!shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS)) {
            showToast(
                getString(R.string.no_contact_permission),
                buttonText = getString(R.string.open_settings),
                buttonClick = { openAppSettings() },
                gravity = Gravity.BOTTOM,
            )
        }
    }

    /**
     * Mirrors pickupPermissionLauncher but records DELIVERY, which routes the picked number into
     * emailInput and nameInput.
     */
    private val deliveryPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) {
            viewModel.setContactType(TypeOfContact.DELIVERY)
            launchContactPicker()
        } else if (!shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS)) {
            showToast(
                getString(R.string.no_contact_permission),
                buttonText = getString(R.string.open_settings),
                buttonClick = { openAppSettings() },
                gravity = Gravity.BOTTOM,
            )
        }
    }

    /**
     * Fills the name and phone fields from the user profile
     */
    private fun prefillFromProfile(nameInput: EditText, phoneInput: EditText, errorView: TextView) {
        // Keeps digits only, then accepts 8 digits as they are, or 11 digits starting with 974
        // minus that prefix. For example, "+974 5555 1234" becomes "97455551234" and then
        // "55551234". Any other length, including an empty profile phone, shows
        // invalid_phone_error and leaves the phone field untouched. The name is copied in both
        // cases.
        val phone = (userStore.profileInfo?.phone.orEmpty()).replace("([^0-9])".toRegex(), "")
        if (phone.length == 8 || (phone.length == 11 && phone.startsWith("974"))) {
            phoneInput.setText(if (phone.length == 8) phone else phone.substring(3))
        } else {
            showFieldError(
                errorView,
                true,
                requireContext().getLocalizedString(userStore.getAppLocale(), R.string.invalid_phone_error),
            )
        }
        nameInput.setText(userStore.profileInfo?.name)
    }

    /**
     * Inserts the policy link text into the agreement template, then makes that same substring
     * clickable in default_blue. The click runs onPolicyClick.
     */
    private fun buildPolicyText(onPolicyClick: () -> Unit) = with(requireContext()) {
        getString(
            R.string.privacy_policy_agreement,
            getString(R.string.privacy_policy),
        ).spanClickableText(
            getString(R.string.privacy_policy),
            ContextColors.getColor(this, R.color.default_blue),
            true,
            false,
        ) { onPolicyClick() }
    }

    /**
     * Same construction as buildPolicyText, with the prohibited-objects template and link text.
     */
    private fun buildProhibitedText(onProhibitedClick: () -> Unit) = with(requireContext()) {
        getString(
            R.string.prohibited_objects,
            getString(R.string.accepts_prohibited_objects),
        ).spanClickableText(
            getString(R.string.accepts_prohibited_objects),
            ContextColors.getColor(this, R.color.default_blue),
            true,
            false,
        ) { onProhibitedClick() }
    }

    /**
     * Joins the prohibited-items sentence and the policy sentence with one space into a single
     * TextView.
     */
    private fun setupPolicyLinks(onProhibitedClick: () -> Unit, onPolicyClick: () -> Unit) {
        val combinedText = SpannableStringBuilder().apply {
            append(buildProhibitedText(onProhibitedClick))
            append(" ")
            append(buildPolicyText(onPolicyClick))
        }

        binding.priceText.apply {
            text = combinedText
            isClickable = true
            setLinksClickable(true)
            // Without LinkMovementMethod, taps would not reach the clickable spans.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    private fun DeliveryFormBinding.setupItemDescriptionListener() {
        // On focus, non-blank text gets ", " appended so the next typed word is already separated.
        // On blur, a trailing comma is removed. For example, "Books" becomes "Books, " on focus
        // and "Books" again on blur, because trim drops the space before dropLast removes the
        // comma.
        noteInput.setOnFocusChangeListener { _, hasFocus ->
            val currentText = noteInput.text.toString().trim()
            if (hasFocus) {
                if (currentText.isNotBlank() && !currentText.endsWith(",")) {
                    noteInput.setText("$currentText, ")
                }
            } else {
                if (currentText.endsWith(",")) {
                    noteInput.setText(currentText.dropLast(1))
                }
            }
        }
    }

    private fun DeliveryFormBinding.pushFormState() {
        // Sends every field plus the switch state positionally, so this order must match
        // submitDetails' parameters. It runs after every change, so the view model always holds a
        // full snapshot rather than deltas.
        viewModel.submitDetails(
            addressInput.text.toString(),
            countryInput.text.toString(),
            zipInput.text.toString(),
            nameInput.text.toString(),
            emailInput.text.toString(),
            phoneInput.text.toString(),
            noteInput.text.toString(),
            codeInput.text.toString(),
            searchInput.text.toString(),
            footerBinding.switchView.isChecked,
        )
    }

    // Проверяем все обязательные поля и подсвечиваем
    private fun DeliveryFormBinding.validateRequiredFields() {
        // Checks run top to bottom: countryInput, addressLayout, emailInput, nameLayout,
        // statusLayout. The two digit fields need exactly 8 characters once spaces are removed.
        // For them the scroll target is the enclosing panel and the error goes into a separate
        // TextView rather than the layout's helper text.
        firstErrorView = null

        if (countryInput.getTextWithoutSpaces().length != 8) {
            if (firstErrorView == null) firstErrorView = detailsPanel
            showFieldError(
                binding.countryText,
                true,
                requireContext().getLocalizedString(userStore.getAppLocale(), R.string.common_error_message),
            )
        }

        applyFieldError(addressLayout)

        // ✅ Проверка номера телефона
        if (emailInput.getTextWithoutSpaces().length != 8) {
            if (firstErrorView == null) firstErrorView = contentPanel
            showFieldError(
                binding.emailLabel,
                true,
                requireContext().getLocalizedString(userStore.getAppLocale(), R.string.common_error_message),
            )
        }

        // ✅ Поле имени получателя
        applyFieldError(nameLayout)

        applyFieldError(statusLayout)

        // ✅ Если есть несоответствия, скроллим к первой ошибке
        firstErrorView?.let { errorView ->
            scrollToView(errorView)
        }
    }

    /**
     * The predicate is evaluated twice: once to claim firstErrorView if it is still empty, and
     * once to show or clear the helper text. A valid field therefore has its earlier error cleared
     * here.
     */
    private fun applyFieldError(
        layout: TextInputLayout,
        isError: (TextInputLayout) -> Boolean = { it.editText?.text.toString().isBlank() },
    ) {
        if (isError(layout) && firstErrorView == null) firstErrorView = layout
        layout.applyHelperText(
            isError(layout),
            requireContext().getLocalizedString(userStore.getAppLocale(), R.string.common_error_message),
        )
    }

    private fun scrollToView(view: View) {
        // view.top is the offset within the view's direct parent, and that is the value passed to
        // smoothScrollTo.
        binding.scrollView.smoothScrollTo(0, view.top)
    }

    /**
     * Must run after initUi, so the setText calls that restore saved state do not trigger
     * pushFormState.
     */
    private fun DeliveryFormBinding.setClickListeners() {
        toolbar.setNavigationOnClickListener { navigateBack() }
        footer.setActionButtonClickListener { onSubmitClick() }
        setupItemDescriptionListener()

        countryInput.doAfterTextChanged {
            // Typing into either digit field hides its error straight away. The value is checked
            // again only on submit.
            showFieldError(countryText, false)
            pushFormState()
        }
        addressInput.doAfterTextChanged { pushFormState() }
        zipInput.doAfterTextChanged { pushFormState() }
        emailInput.doAfterTextChanged {
            showFieldError(emailLabel, false)
            pushFormState()
        }
        nameInput.doAfterTextChanged { pushFormState() }
        phoneInput.doAfterTextChanged { pushFormState() }
        noteInput.doAfterTextChanged { pushFormState() }

        // backButton starts the pickup contact flow and addressLayout the delivery one; both go
        // through the permission request first.
        backButton.setOnClickListener { pickupPermissionLauncher.launch(Manifest.permission.READ_CONTACTS) }

        addressLayout.setOnClickListener { deliveryPermissionLauncher.launch(Manifest.permission.READ_CONTACTS) }

        codeInput.doAfterTextChanged { pushFormState() }
        searchInput.doAfterTextChanged { pushFormState() }

        // Analytics is sent first, then the profile fills the addressInput/countryInput pair, with
        // countryText as the error target.
        notesText.setOnSafeClickListener {
            analyticsSender.trackSenderInfoButton()
            prefillFromProfile(addressInput, countryInput, countryText)
        }
        footnoteText.setOnSafeClickListener {
            analyticsSender.trackRecipientInfoButton()
            prefillFromProfile(nameInput, emailInput, emailLabel)
        }
        // A tap on the whole footer row toggles the switch and pushes the form state.
        footerBinding.root.setOnClickListener {
            footerBinding.switchView.requestChecked(!footerBinding.switchView.isChecked)
            pushFormState()
        }
        footerBinding.switchView.setOnCheckedChangeListener { _ -> pushFormState() }
    }

    /**
     * Order matters here: the UI is filled before the listeners are attached, and observers are
     * registered last, so the first emissions find a fully set-up view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding
        analyticsSender.trackScreenOpened()
        initUi(binding)
        binding.setClickListeners()
        initObservers()
        // Регистрируем обработчик для кнопки назад
        registerBackHandler()
    }

    private fun initUi(binding: DeliveryFormBinding) = with(binding) {
        setupPolicyLinks(
            ProhibitedItemsAction(navigator),
            PrivacyPolicyAction(navigator),
        )

        // Guests never see the two profile-prefill buttons, because prefillFromProfile reads
        // userStore.profileInfo.
        val isAuth = userStore.isLoggedIn()
        notesText.isGone = !isAuth
        footnoteText.isGone = !isAuth

        // A previously submitted config, if any, is written back into the fields before the text
        // listeners exist.
        viewModel.getDeliveryConfig()?.let { restored ->
            addressInput.setText(restored.deliveryData.name)
            countryInput.setText(restored.deliveryData.phone)
            zipInput.setText(restored.deliveryData.notes)
            nameInput.setText(restored.pickupData.name)
            emailInput.setText(restored.pickupData.phone)
            phoneInput.setText(restored.pickupData.notes)
            noteInput.setText(restored.itemDescription)
            codeInput.setText(restored.deliveryData.nickName)
            searchInput.setText(restored.pickupData.nickName)
            footerBinding.switchView.requestChecked(restored.isSurprise)
        }

        // Two decorations are stacked: one adds 16dp edge spacing and the other 5dp.
        noteList.addItemDecoration(EdgeSpacingItemDecoration(16.dpToPxInt()))
        noteList.addItemDecoration(EdgeSpacingDecoration(5.dpToPxInt()))
        noteList.adapter = itemTagsAdapter

        footerBinding.apply {
            icon.setImageResource(R.drawable.ic_search_location)
            titleText.setText(R.string.find_on_map)
            subtitleText.setText(R.string.delivery_for_4)
        }

        // Disabling the item animator keeps the full notifyDataSetChanged swaps in
        // renderDeliveryDetails from animating.
        itemList.itemAnimator = null
        itemList.adapter = deliveryDetailsAdapter
    }

    /**
     * This is the gate for submitting. Both digit fields must have exactly 8 characters without
     * spaces, and addressInput, nameInput and noteInput must be non-blank. When it fails,
     * onSubmitClick runs validateRequiredFields to mark the errors.
     */
    private fun DeliveryFormBinding.isFormValid(): Boolean {
        return countryInput.getTextWithoutSpaces().length == 8 &&
            emailInput.getTextWithoutSpaces().length == 8 &&
            addressInput.text.toString().isNotBlank() &&
            nameInput.text.toString().isNotBlank() &&
            noteInput.text.toString().isNotBlank()
    }

    /**
     * An invalid form only marks errors and scrolls, so nothing reaches the view model or network.
     * A valid form from a logged-out user goes to login first.
     */
    private fun DeliveryFormBinding.onSubmitClick() {
        if (!isFormValid()) {
            validateRequiredFields()
            return
        }

        if (viewModel.isUserLoggedIn()) {
            val order = viewModel.getOrder()
            if (order != null) {
                submitOrder(order)
            } else {
                // When the user is logged in but there is no order, a non-fatal exception is
                // recorded and the tap has no visible effect.
                FirebaseCrashlytics.getInstance().recordException(
                    IllegalStateException("Unreachable state occurs, in this state button must be disabled"),
                )
            }
        } else {
            pendingResumeRefresh = true
            navigator.navigateToLogin()
        }
    }

    private fun initObservers() {
        // Each observer is tied to viewLifecycleOwner, so it is removed when the view is destroyed
        // and re-added by the next onViewCreated.
        viewModel.getPickupLocationLiveData().observe(
            viewLifecycleOwner,
            Observer { location -> binding.infoText.text = location.address },
        )
        viewModel.getDeliveryLocationLiveData().observe(
            viewLifecycleOwner,
            Observer { location -> binding.title.text = location.address },
        )
        // Payment results, estimation state, the footer and the order are each handed to a
        // dedicated handler object that calls back into this fragment.
        viewModel.getPaymentResultLiveData().observe(
            viewLifecycleOwner,
            Observer(PaymentVerificationHandler(this)),
        )
        viewModel.getEstimationState().observe(
            viewLifecycleOwner,
            Observer(DeliveryDetailsStateHandler(this)),
        )

        viewModel.getFooterState().observe(
            viewLifecycleOwner,
            Observer(DeliveryFooterRenderer(binding.footer)),
        )

        // Events are collected with the view lifecycle, as the LiveData above follow it.
        viewModel.eventFlow.collectWithLifecycle(viewLifecycleOwner.lifecycle, DetailEventHandler(this))
        viewModel.getOrderLiveData().observe(
            viewLifecycleOwner,
            Observer(DeliveryInfoHandler(this)),
        )

        // Подписываемся на результат оплаты
        ToastUtils.setResultListener(
            this,
            "payment_fragment_result",
            R.id.deliveryDetailFragment,
        ) { resultPayment ->

            // Получаем статус платежа
            val paymentStatus = resultPayment.getBoolean("payment_status")

            // When a URL is present, it takes precedence: the payment is completed through the
            // view model and the status flag is not checked. Otherwise tracking opens only when
            // the status is true and a tracking hash exists.
            val paymentOoredooUrl = resultPayment.getString("payment_ooredoo_url")

            // Получаем order tracking hash
            val orderTrackingHash = resultPayment.getString("payment_tracking_hash")

            if (paymentOoredooUrl != null) {
                viewModel.completeOoredooPayment(paymentOoredooUrl, orderTrackingHash)
            } else if (paymentStatus && orderTrackingHash != null) {
                navigator.navigateToOrderTracking(orderTrackingHash)
            }
            // Analytics is sent whichever branch ran, including the case where no navigation
            // happens.
            analyticsSender.trackPaymentResult(
                paymentStatus,
                resultPayment,
                spec.tariffName,
                binding.footerBinding.switchView.isChecked,
            )
        }

        ToastUtils.setResultListener(
            this,
            "snoosend_schedule_screen_result",
            R.id.deliveryDetailFragment,
        ) { resultSchedule ->
            val timeResult = resultSchedule.getString("snoosend_selected_time_slot_result")

            // A null slot is stored and passed on as is, and the estimation is reloaded for it.
            selectedTimeSlot = timeResult
            viewModel.recollectEstimation(timeResult)
        }
    }

    /**
     * With the flag on, the schedule dialog opens only when createPaymentInfo returns a value;
     * otherwise the tap does nothing. With the flag off, the older delivery-time screen needs a
     * spec, and a missing one is recorded as a non-fatal exception.
     */
    internal fun openDeliveryTimeDialog() {
        val deliveryTimeSpec = viewModel.buildDeliveryTimeSpec()

        if (isScheduledPickUpFeatureEnabled) {
            val paymentResultSpec = viewModel.createPaymentInfo()
            paymentResultSpec?.let {
                NavigationUtils.navigate(
                    findNavController(),
                    DeliveryDetailFragmentDirections.toSnoosendScheduleDialog(
                        SnoosendScheduleScreenSpec(it.tariffId, it.pickUpTime),
                    ),
                )
            }
        } else if (deliveryTimeSpec != null) {
            hideKeyboard()
            navigator.navigateToDeliveryTime(deliveryTimeSpec)
        } else {
            FirebaseCrashlytics.getInstance().recordException(
                IllegalStateException("Fail to get spec for opening delivery time dialog"),
            )
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    internal fun updateItemTags(order: DeliveryInformation) {
        // The whole list is replaced, so a full refresh is used instead of item diffs.
        itemTagsAdapter.items = order.itemTags
        itemTagsAdapter.notifyDataSetChanged()
    }

    /**
     * Blank text becomes the tag. Text that does not contain the tag is trimmed, given a comma if
     * it lacks one, and then " tag" is appended, so "Books" plus "Shoes" gives "Books, Shoes". The
     * check is a substring test, so text already containing the tag string is left as is. The
     * cursor moves to the end so typing continues after the tag.
     */
    internal fun appendItemTag(tag: String) {
        analyticsSender.trackItemTapped(tag)
        binding.apply {
            val text = noteInput.text.toString()
            when {
                text.isBlank() -> {
                    noteInput.setText(tag)
                    noteInput.moveCursorToEnd()
                }

                !text.contains(tag) -> {
                    val newText = text.trim()
                    noteInput.setText(newText)
                    if (!newText.endsWith(",")) {
                        noteInput.append(",")
                    }
                    noteInput.append(" $tag")
                    noteInput.moveCursorToEnd()
                }
            }
        }
    }

    private fun TextInputEditText.moveCursorToEnd() {
        // A null text places the cursor at position 0.
        setSelection(text?.length ?: 0)
    }

    internal fun handleUrlResult(result: Result2<String?>) {
        // Only a success with non-null data opens order tracking; failures and null URLs are
        // ignored.
        if (result is Result2.Success) {
            navigator.navigateToOrderTracking(result.data ?: return)
        }
    }

    internal fun handleEvent(event: DetailEvent) {
        when (event) {
            is DetailEvent.ShowEstimationAndPriceLoadingErrorDialog -> showDeliveryDetailErrorDialog(event.exception) {
                if (isScheduledPickUpFeatureEnabled) {
                    // The retry reuses the last chosen slot, falling back to the spec's scheduled
                    // time. With the flag off it always reloads with no slot.
                    viewModel.recollectEstimation(selectedTimeSlot ?: spec.scheduledAt)
                } else {
                    viewModel.recollectEstimation(null)
                }
            }
        }
    }

    private fun submitOrder(order: DeliveryInformation) {
        // The validated 8-digit values get the +974 prefix, so "5555 1234" becomes "+97455551234".
        val senderPhone = "+974${binding.countryInput.getTextWithoutSpaces()}"
        val receiverPhone = "+974${binding.emailInput.getTextWithoutSpaces()}"

        analyticsSender.trackDeliveryDetailsSubmitted(senderPhone, receiverPhone, order, binding)
        navigator.navigateToCheckout(
            senderPhone,
            receiverPhone,
            order,
            binding,
            viewModel.getPickupLocation(),
            viewModel.getDeliveryLocation(),
            spec.tariffId,
            spec.tariffName,
            viewModel.getDeliveryVoucher(),
            viewModel.getPickupTime(),
        )
    }

    /**
     * Hide leaves the adapter items as they are and only hides the shimmer through the trailing
     * also block. Loading shows the shimmer over the loading items, and success stops it while
     * keeping the container visible.
     */
    @SuppressLint("NotifyDataSetChanged")
    internal fun renderDeliveryDetails(state: DeliveryDetailsState) = when (state) {
        is DeliveryDetailsState.Hide -> Unit
        is DeliveryDetailsState.DeliveryDetailsLoadingState -> {
            deliveryDetailsAdapter.items = state.deliveryDetails
            deliveryDetailsAdapter.notifyDataSetChanged()
            binding.shimmer.showShimmer(true)
        }

        is DeliveryDetailsState.DeliveryDetailsSuccessState -> {
            deliveryDetailsAdapter.items = state.deliveryDetails
            deliveryDetailsAdapter.notifyDataSetChanged()
            binding.shimmer.hideShimmer()
        }
    }.also {
        binding.shimmer.isVisible = state !is DeliveryDetailsState.Hide
    }

    /**
     * The result is set before popping so the previous screen receives the current pickup time.
     * Both the toolbar and the system back button go through this method.
     */
    private fun navigateBack() {
        val scheduledTimeToSend = viewModel.getPickupTime()

        // Передаем результат на предыдущий фрагмен
        setFragmentResult(
            "snoosend_delivery_detail_screen_result",
            bundleOf(
                "snoosend_scheduled_at_time_result" to scheduledTimeToSend,
            ),
        )
        findNavController().popBackStack()
    }

    /** Запрос номера телефона из контактной книги **/
    @SuppressLint("Range")
    private suspend fun queryPhoneNumber(id: String, name: String) {
        // The caller runs this on the IO dispatcher. Only the first phone row for the contact is
        // used, and the switch to Main is needed because applyPhoneNumber writes to views.
        val cursor = requireActivity().contentResolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            null,
            "${ContactsContract.CommonDataKinds.Phone.CONTACT_ID} = ?",
            arrayOf(id),
            null,
        )
        cursor?.use {
            if (it.moveToFirst()) {
                val phoneNumber = it.getString(it.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                withContext(Dispatchers.Main) { applyPhoneNumber(phoneNumber, name) }
            }
        }
    }

    @SuppressLint("Range")
    private fun queryContactDetails(uri: Uri) {
        // The coroutine uses the fragment's lifecycleScope rather than the view's, and the cursor
        // is closed by use when the block ends.
        lifecycleScope.launch(Dispatchers.IO) {
            val contactCursor = requireActivity().contentResolver.query(uri, null, null, null)

            contactCursor?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val id =
                        cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID)) // ✅ ID контакта
                    val name =
                        cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME)) // ✅ Имя

                    val hasPhone =
                        cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER))
                    // HAS_PHONE_NUMBER is stored as a string, and only "1" leads to the phone
                    // query; other contacts are dropped without feedback.
                    if (hasPhone == "1") {
                        // ✅ Запрашиваем номер телефона, передавая `id` и `name`
                        queryPhoneNumber(id, name)
                    }
                }
            }
        }
    }

    private fun applyPhoneNumber(number: String, name: String) {
        val cleanedNumber = number.replace("([^0-9])".toRegex(), "")
        // Uses the same 8-digit or 974-plus-8 rule as prefillFromProfile. For example,
        // "+974-5555-1234" becomes "97455551234", which passes and is stored as "55551234".
        val isValid = cleanedNumber.length == 8 || (cleanedNumber.length == 11 && cleanedNumber.startsWith("974"))

        if (isValid) {
            // The contact type recorded by the permission launcher picks the target pair: PICKUP
            // fills countryInput and addressInput, and DELIVERY fills emailInput and nameInput.
            // Any other value leaves the form unchanged.
            when (viewModel.getContactType()) {
                TypeOfContact.PICKUP -> {
                    analyticsSender.trackPickupPhoneContactAdded()
                    // анализ длинны номера
                    if (cleanedNumber.length == 8) {
                        // Если это PICKUP, вставляем в countryInput
                        binding.countryInput.setText(cleanedNumber)
                    } else {
                        binding.countryInput.setText(cleanedNumber.substring(3))
                    }

                    binding.addressInput.setText(name)
                    showFieldError(binding.countryText, false)
                }

                TypeOfContact.DELIVERY -> {
                    analyticsSender.trackDeliveryPhoneContactAdded()
                    // анализ длинны номера
                    if (cleanedNumber.length == 8) {
                        binding.emailInput.setText(cleanedNumber)
                    } else {
                        binding.emailInput.setText(cleanedNumber.substring(3))
                    }
                    binding.nameInput.setText(name)
                    showFieldError(binding.emailLabel, false)
                }

                else -> Unit // ✅ Если тип не определён, ничего не делаем
            }
        } else {
            // An invalid number shows invalid_phone_error under the matching field and leaves both
            // fields untouched.
            when (viewModel.getContactType()) {
                TypeOfContact.PICKUP -> {
                    showFieldError(
                        binding.countryText,
                        true,
                        requireContext().getLocalizedString(userStore.getAppLocale(), R.string.invalid_phone_error),
                    )
                }

                TypeOfContact.DELIVERY -> {
                    showFieldError(
                        binding.emailLabel,
                        true,
                        requireContext().getLocalizedString(userStore.getAppLocale(), R.string.invalid_phone_error),
                    )
                }

                else -> Unit
            }
        }
    }

    private fun launchContactPicker() {
        // ACTION_PICK on the contacts URI returns a contact URI, not a phone-data URI, which is
        // why two queries follow.
        val pickContactIntent = Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI)
        contactPickerLauncher.launch(pickContactIntent)
    }

    private fun registerBackHandler() {
        // The callback stays enabled while the view exists, so every system back press goes
        // through navigateBack and sets the fragment result.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    navigateBack()
                }
            },
        )
    }

    /** Показ сообщения об ошибке под полем, с управлением видимостью **/
    private fun showFieldError(errorView: TextView, show: Boolean, message: String? = null) {
        // Passing no message only toggles visibility, so the previous text stays in place for the
        // next time the error is shown.
        errorView.isVisible = show
        message?.let { errorView.text = it }
    }
}
