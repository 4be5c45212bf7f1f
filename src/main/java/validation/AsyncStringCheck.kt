package validation

/**
 * Interface for performing asynchronous string-based checks.
 */
interface AsyncStringCheck {

    /**
     * Suspends, so an implementation can wait on I/O before returning its verdict.
     */
    suspend fun check(value: String): Boolean
}
