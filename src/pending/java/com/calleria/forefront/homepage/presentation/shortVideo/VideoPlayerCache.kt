package com.calleria.forefront.homepage.presentation.shortVideo

import android.content.Context
import android.net.Uri
import android.util.LruCache
import androidx.media3.common.y_2
import androidx.media3.exoplayer.i_2
import androidx.media3.exoplayer.l_2
import androidx.media3.exoplayer.source.A_2
import androidx.media3.exoplayer.trackselection.o_2

/**
 * Holds up to MAX_PLAYERS prepared players keyed by video URL so scrolling back to a video reuses
 * its player.
 */
class VideoPlayerCache(
    private val context: Context,
    private val mediaSourceFactory: A_2.a_2
) {
    private companion object {
        private const val MAX_PLAYERS = 10
    }
    
    private val playerCache = PlayerLruCache()
    
    /**
     * Capacity counts entries, not bytes, since sizeOf is not overridden.
     */
    private class PlayerLruCache : LruCache<String, l_2>(MAX_PLAYERS) {
        // Players that leave the cache are released.
        override fun entryRemoved(
            evicted: Boolean,
            key: String,
            oldValue: l_2?,
            newValue: l_2?
        ) {
            // Runs on eviction, explicit removal, replacement by put and evictAll, so a player
            // must not be used after it leaves the cache.
            oldValue?.release()
        }
    }
    
    fun getOrCreatePlayer(videoUrl: String): l_2 {
        // A miss builds and prepares a new player; the put can evict the least recently used one.
        return playerCache.get(videoUrl) ?: createPlayer(videoUrl).also {
            playerCache.put(videoUrl, it)
        }
    }
    
    fun getPlayer(videoUrl: String): l_2? {
        return playerCache.get(videoUrl)
    }
    
    fun preloadPlayer(videoUrl: String) {
        getOrCreatePlayer(videoUrl)
    }
    
    fun releaseAll() {
        // Releases every cached player through entryRemoved.
        playerCache.evictAll()
    }
    
    private fun createPlayer(videoUrl: String): l_2 {
        val loadControl = i_2.a_2()
            .c(true)
            .b(20000, 20000, 1000, 1000)
            .a()

        return l_2.b_2(context)
            .P(o_2(context).apply {
                m0(H().E0())
            })
            .N(loadControl)
            .O(mediaSourceFactory)
            .t()
            .apply {
                c(1)
                A(1)
                s(y_2.b(Uri.parse(videoUrl)))
                j()
            }
    }
    
    fun getPlayers(): Collection<l_2> {
        // Returns a copy of the entries, so later evictions do not change the returned collection.
        return playerCache.snapshot().values
    }
}
