/*
 * Holds one view's detach listeners in insertion order; notifyListeners calls them newest first,
 * so a listener may remove itself meanwhile.
 */
package viewids

internal class ListenerHolder {
    private val listeners = mutableListOf<OnDetachListener>()

    fun addListener(listener: OnDetachListener) {
        listeners.add(listener)
    }

    fun notifyListeners() {
        for (i in listeners.indices.reversed()) {
            listeners[i].onDetach()
        }
    }

    fun removeListener(listener: OnDetachListener) {
        listeners.remove(listener)
    }
}
