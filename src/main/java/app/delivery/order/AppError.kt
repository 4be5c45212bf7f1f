/*
 * Separates failures that carry a backend message from failures that wrap a thrown exception.
 */
package app.delivery.order

sealed class AppError {
    data class BackendError(val message: String) : AppError()
    data class UnexpectedError(val exception: Throwable) : AppError()
}
