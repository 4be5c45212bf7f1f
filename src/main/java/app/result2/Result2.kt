package app.result2

/**
 * Loading and Failure carry no data, so they fit any Result2<T>.
 */
sealed class Result2<out T> {

    data class Success<T>(val data: T) : Result2<T>()

    data class Failure(val message: String? = null) : Result2<Nothing>()

    data object Loading : Result2<Nothing>()

    /** Runs the action only for the state it names; the other two states are skipped. */
    fun doOnSuccess(action: (T) -> Unit) {
        if (this is Success) action(data)
    }

    fun doOnLoading(action: () -> Unit) {
        if (this is Loading) action()
    }

    fun doOnError(action: (String?) -> Unit) {
        if (this is Failure) action(message)
    }
}
