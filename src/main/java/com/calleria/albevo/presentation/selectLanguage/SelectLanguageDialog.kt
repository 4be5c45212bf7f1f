/*
 * Shows a bottom sheet with two language options. A tap pushes the choice through the view model,
 * the stored user settings, the activity locale and analytics, then closes the sheet. Dependencies
 * come from the host activity's component, and the view model is built from the injected provider
 * through a local factory. Every dismissal, whether after a choice or a cancel, posts an empty
 * fragment result that a caller can listen for.
 */
package com.calleria.albevo.presentation.selectLanguage

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.calleria.forefront.account.presentation.language.LanguageViewModel
import com.calleria.albevo.R
import com.calleria.albevo.presentation.splash.di.SplashComponentProvider
import com.calleria.store.Language
import com.calleria.store.UserStore
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.albevo.analytics.AnalyticsSender
import configuration.ConfigurationUpdater
import databinding.BottomSheetViewSelectLanguageBinding
import javax.inject.Provider
import locale.LocaleManager
import fragment.binding.viewBinding
import javax.inject.Inject

class SelectLanguageDialog : BottomSheetDialogFragment() {

    @Inject
    lateinit var userStore: UserStore

    @Inject
    lateinit var analyticsSender: AnalyticsSender

    /**
     * Binds to the view inflated in onCreateView, so it is only usable from onViewCreated on.
     */
    private val binding by viewBinding(BottomSheetViewSelectLanguageBinding::bind)

    @Inject
    lateinit var viewModelProvider: Provider<LanguageViewModel>

    /**
     * Lazy: the factory first runs on access, which must come after onCreate has injected
     * viewModelProvider, or the lateinit read throws.
     */
    val languageViewModel: LanguageViewModel by viewModels(
        factoryProducer = { LanguageViewModelFactory(this) },
    )

    /**
     * The host activity must implement SplashComponentProvider, or this cast throws; injection
     * precedes super.onCreate so the fields are set before restore.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        (activity as SplashComponentProvider)
            .getComponent()
            .inject(this)
        super.onCreate(savedInstanceState)
        isCancelable = true
        setStyle(STYLE_NO_TITLE, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Sheet setup is deferred to the show listener, so it runs each time the dialog is shown
        // rather than once at creation.
        dialog.setOnShowListener { dialogInterface ->
            (dialogInterface as BottomSheetDialog).configureBottomSheet()
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.bottom_sheet_view_select_language, container, false)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This fires on every dismissal, cancel included, with an empty bundle. Listeners learn
        // only that the sheet closed, not which language was picked.
        setFragmentResult(FRAGMENT_RESULT_KEY, bundleOf())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.bindLanguageOptions()
    }

    // Opens the sheet expanded and keeps it draggable
    private fun BottomSheetDialog.configureBottomSheet() {
        findViewById<FrameLayout?>(R.id.design_bottom_sheet)?.let { bottomSheet ->
            BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
            BottomSheetBehavior.from(bottomSheet).skipCollapsed = true
            BottomSheetBehavior.from(bottomSheet).isDraggable = true
        }
    }

    private fun BottomSheetViewSelectLanguageBinding.bindLanguageOptions() {
        // firstLabel selects Arabic and secondLabel English; another option needs its own label
        // and entry here.
        mapOf(
            firstLabel to Language.Arabic,
            secondLabel to Language.English,
        ).forEach { (view, language) ->
            view.setOnClickListener {
                onLanguageSelected(language, view)
            }
        }
    }

    private fun onLanguageSelected(
        language: Language,
        view: View,
    ) {
        // The same language goes to the view model, the store, the activity locale and analytics.
        // languageSelected marks that a choice was made, and dismiss() comes last, triggering the
        // fragment result in onDismiss.
        languageViewModel.onLanguageSelected(language)
        ConfigurationUpdater.update(
            requireActivity().application,
        )
        userStore.language = language
        userStore.languageSelected = true
        LocaleManager.applyLocale(
            requireActivity(),
            language.stringRepresentation,
        )
        analyticsSender.setLanguage(
            language.stringRepresentation,
        )

        dismiss()
    }

    private class LanguageViewModelFactory(
        private val dialog: SelectLanguageDialog,
    ) : ViewModelProvider.Factory {

        /**
         * modelClass is ignored and the provider's instance is returned, so this factory only
         * matches the LanguageViewModel requested above.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return dialog.viewModelProvider.get() as T
        }
    }

    companion object {
        private const val FRAGMENT_RESULT_KEY = "fragmentResult"
    }
}
