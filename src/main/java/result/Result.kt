package result

/**
 * State of a load or an operation as the screens show it: in progress, done with its data, or
 * failed (with the message to show, when there is one). Failure and Error are both failed states;
 * screens test for the one their view model emits.
 */
sealed class Result<out T> {

    data class Success<T>(val data: T) : Result<T>()

    data class Failure(val message: String? = null) : Result<Nothing>()

    data class Error(val message: String? = null) : Result<Nothing>()

    data object Loading : Result<Nothing>()
}

/** The data of a finished load, or null while loading or after a failure. */
fun <T> Result<T>.getOrNull(): T? = (this as? Result.Success<T>)?.data
