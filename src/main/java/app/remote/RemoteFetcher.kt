/*
 * Passes an org id and a URL to the repository's location-sending call and returns its Boolean
 * unchanged.
 */
package app.remote

import helpfind.RemoteRepository

class RemoteFetcher (
    private val repository: RemoteRepository
) {
    suspend fun fetch(orgId: Int, url: String): Boolean {
        return repository.sendLocationInformation(orgId, url)
    }
}
