/*
 * Lets a ViewModel that implements NavigationEvents send an event, either fire-and-forget in
 * viewModelScope or suspending in the caller's coroutine.
 */
package com.calleria.utils.navigation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun <VM, EVENT> VM.emitNavigation(event: EVENT) where VM : ViewModel, VM : NavigationEvents<EVENT> {
    viewModelScope.launch {
        emit(event)
    }
}

suspend fun <VM, EVENT> VM.emitNavigationSuspend(event: EVENT) where VM : ViewModel, VM : NavigationEvents<EVENT> {
    emit(event)
}
