/*
 * Closed set of confirm-flow outcomes: two plain states plus grouped failure, cancellation, retry
 * and skip cases. All of them are singletons, so a when over it can be exhaustive without an else
 * branch.
 */
package com.calleria.locationAdd.domain.model

sealed class ConfirmResult {
    object Ready : ConfirmResult()
    object Done : ConfirmResult()

    sealed class Failed : ConfirmResult() {
        object Validation : Failed()
        object NetworkError : Failed()
        object Timeout : Failed()
        object Unknown : Failed()
    }

    sealed class Cancelled : ConfirmResult() {
        object ByUser : Cancelled()
        object BySystem : Cancelled()
    }

    sealed class Retry : ConfirmResult() {
        object Once : Retry()
        object Twice : Retry()
        object Infinite : Retry()
    }

    sealed class Skipped : ConfirmResult() {
        object Silent : Skipped()
    }
}
