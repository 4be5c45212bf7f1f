/*
 * A suspending contract that submits an Int with text and reports success.
 */
package remote.callback

interface RemoteRepository {
    suspend fun submit(s: Int, text: String): Boolean
}
