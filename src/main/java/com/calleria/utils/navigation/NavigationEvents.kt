/*
 * Navigation event contract: collectors read eventFlow, and producers call the suspending emit.
 */
package com.calleria.utils.navigation

import kotlinx.coroutines.flow.Flow

interface NavigationEvents<T> {
    val eventFlow: Flow<T>
    suspend fun emit(event: T)
}
