/*
 * Forwards the given string to the account repository as the new language.
 */
package com.calleria.forefront.account.domain.profile.usecase

import repository.AccountRepository

class UpdateStringUseCase(private val repository: AccountRepository) {
    suspend fun update(value: String) {
        repository.updateLanguage(value)
    }
}
