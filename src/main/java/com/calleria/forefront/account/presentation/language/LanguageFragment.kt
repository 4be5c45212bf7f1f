/*
 * Lets the user switch the app between Arabic and English. After injection in onCreate, setupViews
 * checks the radio for the stored language and wires listeners. Checking a radio saves the choice,
 * applies the locale and navigates back, while tapping a container row forwards to its radio.
 */
package com.calleria.forefront.account.presentation.language

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.calleria.forefront.LayoutRes
import com.calleria.forefront.NavIds
import com.calleria.forefront.account.di.ProfileScreenComponentHolder
import com.calleria.forefront.databinding.FragmentLanguageBinding
import com.calleria.store.Language
import com.calleria.store.UserStore
import com.calleria.ui.base.BaseFragment
import com.albevo.analytics.AnalyticsSender
import com.albevo.core.ui_kit.radio.view.RadioComponentView
import javax.inject.Inject
import javax.inject.Provider
import locale.LocaleManager
import fragment.binding.viewBinding

class LanguageFragment : BaseFragment(LayoutRes.languageFragment) {

    private val binding by viewBinding(FragmentLanguageBinding::bind)

    @Inject
    lateinit var userStore: UserStore
    @Inject
    lateinit var analyticsSender: AnalyticsSender

    override val loading = false

    @Inject
    lateinit var viewModelProvider: Provider<LanguageViewModel>
    // The view model instance comes from the injected provider
    private val viewModel: LanguageViewModel by viewModels {
        // The factory ignores modelClass and casts the provider's result, so it is only correct
        // when asked for LanguageViewModel.
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = viewModelProvider.get() as T
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        (activity as ProfileScreenComponentHolder).accountComponent.injectLanguageFragment(this)
        // Injection runs before super.onCreate so the lateinit fields and the provider behind
        // viewModel are set before lifecycle code can touch them.
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
    }

    private fun setupViews() {
        setupToolbar(binding.toolbar)

        // The stored language is checked before listeners are attached, so this initial state does
        // not trigger onRadioChecked or navigation; with no stored language neither option is
        // checked.
        when (userStore.language) {
            Language.Arabic -> binding.firstOption.setState(true)
            Language.English -> binding.secondOption.setState(true)
            null -> {}
        }

        arrayOf(binding.firstOption, binding.secondOption).forEach {
            // Disables the checked option so the current language cannot be reselected.
            it.isEnabled = !it.isChecked
            it.setOnCheckedChangeListener { isChecked ->
                onRadioChecked(it, isChecked)
            }
        }

        arrayOf(binding.secondOptionContainer, binding.thirdOptionContainer).forEach {
            it.setOnClickListener { view ->
                onLayoutClicked(it, view)
            }
        }
    }

    private fun onRadioChecked(radio: RadioComponentView, isChecked: Boolean) {
        // Re-enables a radio when it becomes unchecked and disables it once checked, keeping only
        // the unselected language tappable.
        radio.isEnabled = !isChecked

        if (!isChecked)
            return

        when (radio.id) {
            NavIds.arabicRadio -> {
                binding.secondOption.setState(false)
                viewModel.onLanguageSelected(Language.Arabic)
                applyLanguage(Language.Arabic)
            }
            NavIds.englishRadio -> {
                binding.firstOption.setState(false)
                viewModel.onLanguageSelected(Language.English)
                applyLanguage(Language.English)
            }
        }

        findNavController().navigateUp()
    }

    private fun onLayoutClicked(layout: LinearLayout, view: View) {
        val radio = when (layout.id) {
            NavIds.arabicLayout -> binding.firstOption
            NavIds.englishLayout -> binding.secondOption
            else -> null
        }
        // Because an already checked radio returns here, the toggle below only ever sets an
        // unchecked radio to true; an unknown container id gives null and does nothing.
        if (radio?.isChecked == true)
            return

        radio?.setState(!radio.isChecked)
    }

    private fun applyLanguage(language: Language) {
        // Marks the choice as made by the user, then applies the locale to the activity using the
        // language's stringRepresentation.
        userStore.language = language
        userStore.languageSelected = true
        LocaleManager.setApplicationLanguage(requireActivity(), language.stringRepresentation)
        viewModel.loadRamadanTimerData()
        analyticsSender.setLanguage(userStore.language?.name ?: "")
    }
}
