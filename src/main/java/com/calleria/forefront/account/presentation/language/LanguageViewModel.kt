/*
 * Backs a language screen with two calls, each launched on the main dispatcher with
 * exceptionHandler so that failures go to that handler: one loads Ramadan timer data, and the
 * other forwards a chosen language to the update use case.
 */
package com.calleria.forefront.account.presentation.language

import app.base.viewmodel.BaseViewModel
import com.calleria.forefront.account.domain.profile.usecase.UpdateStringUseCase
import com.calleria.store.Language
import com.calleria.store.UserStore
import com.albevo.map.ramadanTimer.domain.usecase.RamadanTimerUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LanguageViewModel(
    private val languageUseCase: UpdateStringUseCase,
    private val userStore: UserStore,
    private val ramadanTimerUseCase: RamadanTimerUseCase
) : BaseViewModel() {

    fun loadRamadanTimerData() {
        CoroutineScope(Dispatchers.Main).launch(exceptionHandler) {
            ramadanTimerUseCase.loadRamadanTimerData()
        }
    }

    fun onLanguageSelected(language: Language) {
        CoroutineScope(Dispatchers.Main).launch(exceptionHandler) {
            // The selected language is only sent on when the user store reports a logged-in user
            if (userStore.isLoggedIn())
                // The use case receives the language's stringRepresentation rather than the
                // Language object itself.
                languageUseCase.update(language.stringRepresentation)
        }
    }
}
