package app.base.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.logging.AppLogger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Base ViewModel class.
 */
abstract class BaseViewModel : ViewModel() {

    /**
     * Holds the error text; an empty string means no error.
     */
    private val errorMessage = MutableLiveData<String>()
    /**
     * A queue to hold events emitted by the ViewModel.
     * The UI should listen/observe this queue and process the events.
     *
     * @see [QueuedEvent]
     * @see [QueueObserver]
     */
    val events: MessageQueue = MessageQueue()
    /** A message for the screen to show once (screens observe it and show a toast or a snackbar). */
    val message2 = MutableLiveData<String>()
    /**
     * LiveData to hold the error message if any occurs while performing asynchronous tasks.
     */
    fun getError() = errorMessage

    /**
     * Helper method to clear the error message.
     */
    fun clearError() {
        // Set synchronously, so this must be called on the main thread.
        errorMessage.value = ""
    }

    /**
     *
     * CoroutineExceptionHandler is installed on Coroutine context to intercept Coroutine exceptions.
     * It posts a description of the exception as the error message and logs the exception.
     */
    protected val exceptionHandler: CoroutineExceptionHandler = ExceptionHandler(CoroutineExceptionHandler, this)

    /** The context screens launch their loads in: errors go to [exceptionHandler]. */
    protected val launchContext: CoroutineContext get() = exceptionHandler

    /**
     * Keyed by CoroutineExceptionHandler so the coroutine context finds it as the handler.
     */
    private class ExceptionHandler(
            key: CoroutineExceptionHandler.Key,
            private val viewModel: BaseViewModel
    ) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // postValue is used because the handler may run off the main thread; rapid posts can
            // coalesce to the last one.
            viewModel.errorMessage.postValue("CoroutineExceptionHandler got $exception with suppressed ${exception.suppressed.contentToString()}")
            AppLogger.mlog(exception)
        }
    }
}
