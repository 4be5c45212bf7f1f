/*
 * Holds a single FloatArray callback; setting a new one replaces the previous one, and it cannot
 * be cleared.
 */
package sensor

abstract class CallbackHolder {
    private var listener: ((FloatArray) -> Unit)? = null

    protected fun getListener(): ((FloatArray) -> Unit)? {
        return listener
    }

    fun setListener(listener: (FloatArray) -> Unit) {
        this@CallbackHolder.listener = listener
    }
}
