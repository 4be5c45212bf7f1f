package app.response

/**
 * Covariant result type; Error carries a Throwable instead of data.
 */
sealed class Outcome<out T> {
    data class Success<out T>(val data: T) : Outcome<T>()
    data class Error<out T>(val error: Throwable) : Outcome<T>()
}
