/*
 * Keeps up to ten prepared ExoPlayer instances keyed by video URL, so a player can be built ahead
 * of time and reused when its video is shown. Each player is created on first request, given its
 * media item and prepared at once. Adding an eleventh entry evicts and releases the least recently
 * used player, and releaseAll releases every player. getPlayer only looks up, while
 * getOrCreatePlayer and preloadPlayer create a player on a miss.
 */
package com.calleria.forefront.homepage.presentation.shortVideo

import android.content.Context
import android.net.Uri
import android.util.LruCache
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector

class VideoPlayerCache(
    private val context: Context,
    private val mediaSourceFactory: MediaSource.Factory
) {
    private companion object {
        private const val MAX_PLAYERS = 10
    }
    
    private val playerCache = PlayerLruCache()
    
    private class PlayerLruCache : LruCache<String, ExoPlayer>(MAX_PLAYERS) {
        // Players that leave the cache are released.
        override fun entryRemoved(
            evicted: Boolean,
            key: String,
            oldValue: ExoPlayer?,
            newValue: ExoPlayer?
        ) {
            oldValue?.release()
        }
    }
    
    fun getOrCreatePlayer(videoUrl: String): ExoPlayer {
        // A hit also marks the entry as most recently used, which moves it further from eviction.
        return playerCache.get(videoUrl) ?: createPlayer(videoUrl).also {
            playerCache.put(videoUrl, it)
        }
    }
    
    fun getPlayer(videoUrl: String): ExoPlayer? {
        return playerCache.get(videoUrl)
    }
    
    fun preloadPlayer(videoUrl: String) {
        getOrCreatePlayer(videoUrl)
    }
    
    fun releaseAll() {
        playerCache.evictAll()
    }
    
    private fun createPlayer(videoUrl: String): ExoPlayer {
        // Minimum and maximum buffer are both 20000 ms, and playback starts or resumes once 1000
        // ms is buffered. Time thresholds take priority over byte size.
        val loadControl = DefaultLoadControl.Builder()
            .setPrioritizeTimeOverSizeThresholds(true)
            .setBufferDurationsMs(20000, 20000, 1000, 1000)
            .build()

        return ExoPlayer.Builder(context)
            .setTrackSelector(DefaultTrackSelector(context).apply {
                setParameters(buildUponParameters().setMaxVideoSizeSd())
            })
            .setLoadControl(loadControl)
            .setMediaSourceFactory(mediaSourceFactory)
            .build()
            .apply {
                setRepeatMode(1)
                setVideoScalingMode(1)
                setMediaItem(MediaItem.fromUri(Uri.parse(videoUrl)))
                prepare()
            }
    }
    
    fun getPlayers(): Collection<ExoPlayer> {
        return playerCache.snapshot().values
    }
}
