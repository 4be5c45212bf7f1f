/*
 * Forwards the entered phone number to the fragment's updatePhoneNumber from a coroutine.
 */
package com.calleria.login.presentation.login

internal suspend fun processEnteredPhoneNumberV2(fragment: LoginFragment, phone: String) = fragment.updatePhoneNumber(phone)
