package app.response

/**
 * Covariant result type; Failure carries a Throwable instead of data.
 */
sealed class Outcome<out T> {
    data class Success<out T>(val data: T) : Outcome<T>()
    data class Failure<out T>(val error: Throwable) : Outcome<T>()

    companion object {
        /**
         * Runs [block]: its value as Success, or what it threw as Failure (a coroutine's
         * cancellation is passed on, not turned into a Failure).
         */
        inline operator fun <T> invoke(block: () -> T): Outcome<T> =
            try {
                Success(block())
            } catch (e: kotlinx.coroutines.CancellationException) {
                throw e
            } catch (e: Throwable) {
                Failure(e)
            }
    }
}
