package threads

/**
 * Returns the calling thread's numeric id from Thread.currentThread().
 */
fun currentThreadId(): Long = Thread.currentThread().id
