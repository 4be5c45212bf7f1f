/*
 * Collects ShortDataState values and, for both a success and an error, switches to the main
 * dispatcher and runs the stored callback through runCallback. Any other state is ignored, so the
 * callback runs once for each success or error emitted, not once per collection.
 */
package com.obnerel.albevo.valvabex.presentation.checkout

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import app.state5.ShortDataState
import app.state5.ShortDataState.ShortDataError
import app.state5.ShortDataState.ShortDataSuccess

internal class CleanCartCollector(
    private val callback: () -> Unit
) : FlowCollector<ShortDataState> {

    // Runs the callback on the main thread once the cleanup has finished, whatever its outcome
    override suspend fun emit(value: ShortDataState) {
        when (value) {
            is ShortDataSuccess -> {
                withContext(Dispatchers.Main) {
                    runCallback(callback)
                }
            }
            is ShortDataError -> {
                withContext(Dispatchers.Main) {
                    runCallback(callback)
                }
            }
            else -> Unit
        }
    }
}
