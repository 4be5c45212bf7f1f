package app.coroutine

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.y0_2

/*
* Runs the block right away in the current thread, with the completion's thread context set
* */

fun <R, T> (suspend R.() -> T).startCoroutineUndispatched(
  receiver: R,
  completion: Continuation<T>
) {

  // The continuation returned here is the one resumed below, not the one passed in.
  val oldCompletion = probeCoroutineCreated(completion)

  val result = try {

    val newContext = completion.context
    // The thread context is set before the block runs and restored in finally, even when the block
    // throws.
    val oldValue = updateThreadContext(newContext, null)

    try {
      startCoroutineUninterceptedOrReturn(receiver, oldCompletion)
    } finally {
      restoreThreadContext(newContext, oldValue)
    }

  } catch (e: Throwable) {
    // A throw from the block completes the continuation with a failure instead of escaping this
    // function.
    return oldCompletion.resumeWith(Result.failure(e))
  }

  // A suspended block resumes the completion itself later, so a result is only delivered here when
  // it returned at once.
  if (result !== COROUTINE_SUSPENDED)
    @Suppress("UNCHECKED_CAST")
    oldCompletion.resumeWith(Result.success(result as T))
}

/*
* Runs the block in this scope coroutine and completes the coroutine with its result
* */

internal fun <T, R> ScopeCoroutine<T>.callUndispatched(
  receiver: R,
  block: suspend R.() -> T
): Any? {

  val initialResult = try {
    block.startCoroutineUninterceptedOrReturn(
      receiver, this
    )
  } catch (e: Throwable) {
    // A throw is wrapped so that it goes through makeCompletingOnce like a normal result.
    CompletedExceptionally(e, false)
  }

  // The coroutine completes itself once the block resumes.
  if (initialResult == COROUTINE_SUSPENDED) {
    return COROUTINE_SUSPENDED
  }

  // completes this coroutine; it stays suspended while children are still running
  val throwableOrClosure = makeCompletingOnce(initialResult)


  // This value from makeCompletingOnce means the call reports suspension, not a result.
  if (throwableOrClosure === y0_2.b) {
    return COROUTINE_SUSPENDED
  }

  // A failed completion is rethrown to the caller.
  if (throwableOrClosure is CompletedExceptionally) {
    throw throwableOrClosure.cause
  }

  return y0_2.h(throwableOrClosure)

}

/*
* Like callUndispatched, but a timeout of this coroutine itself does not fail the call
* */

internal fun <T, R> ScopeCoroutine<T>.callUndispatchedOrCancel(
  receiver: R,
  block: suspend R.() -> T
): Any? {

  val initialResult = try {
    block.startCoroutineUninterceptedOrReturn(
      receiver, this
    )
  } catch (e: Throwable) {
    CompletedExceptionally(e, false)
  }

  // The coroutine completes itself once the block resumes.
  if (initialResult == COROUTINE_SUSPENDED) {
    return COROUTINE_SUSPENDED
  }

  // completes this coroutine; it stays suspended while children are still running
  val throwableOrClosure = makeCompletingOnce(initialResult)


  if (throwableOrClosure === y0_2.b) {
    return COROUTINE_SUSPENDED
  } else if (throwableOrClosure is CompletedExceptionally) {

    val throwable = throwableOrClosure.cause

    // a timeout raised for this coroutine yields the block's own outcome instead
    if (throwable is TimeoutCancellationException &&
      throwable.coroutine === this
    ) {
      // The block's own outcome is used: its exception is rethrown, or its value is returned.
      if (initialResult is CompletedExceptionally) {
        throw initialResult.cause
      } else {
        return initialResult
      }
    }

    // Any other failure, including a timeout of another coroutine, is rethrown.
    throw throwable

  }

  return y0_2.h(throwableOrClosure)
}
