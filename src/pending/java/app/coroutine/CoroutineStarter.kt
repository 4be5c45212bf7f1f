/*
 * Starts coroutines through their interceptor in a cancellable way; if the start throws, the error
 * is sent to a continuation and also rethrown.
 */
package app.coroutine

import kotlin.Result
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.internal.resumeCancellableWith

/**
 * Resumes this already created continuation with Unit; if that throws, fatalCompletion receives
 * the error, not this continuation.
 */
fun Continuation<Unit>.startCoroutineCancellable(fatalCompletion: Continuation<*>) = try {
  intercepted().resumeCancellableWith(Result.success(Unit))
} catch (e: Throwable) {
  resumeWithException(fatalCompletion, e)
}

fun <R, T> (suspend R.() -> T).startCoroutineCancellableWith(
  receiver: R,
  producer: Continuation<T>,
  invokeOnCancellation: ((cause: Throwable) -> Unit)? = null
) = try {
  // Builds the coroutine with producer as its completion, wraps it with the context's interceptor
  // and resumes it with Unit, passing invokeOnCancellation on.
  createCoroutineUnintercepted(receiver, producer).intercepted().resumeCancellableWith(Result.success(Unit), invokeOnCancellation)
} catch (e: Throwable) {
  resumeWithException(producer, e)
}

/*
* Hands a failure to start over to the continuation, then rethrows it
* */

private fun resumeWithException(
  continuation: Continuation<*>,
  exception: Throwable
) {
  continuation.resumeWith(Result.failure(exception))
  throw exception
}
