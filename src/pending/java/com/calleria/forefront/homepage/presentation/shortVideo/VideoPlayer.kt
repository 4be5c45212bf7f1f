/*
 * Shows one short video with its thumbnail as a cover image. Glide loads the thumbnail bitmap off
 * the main thread into a shared state pair that holds the bitmap and a flag for showing the cover.
 * While `isActive` is true, a looping ExoPlayer is built, shown in an inflated PlayerView through
 * AndroidView, and paused or resumed on lifecycle stop and start. The first rendered frame clears
 * the cover flag, and disposing the player sets it again. Callers hear about taps (and receive the
 * player), stops, releases and each lifecycle start through the callbacks.
 */
package com.calleria.forefront.homepage.presentation.shortVideo

import android.graphics.Bitmap
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import coil.compose.AsyncImage
import com.bumptech.glide.Glide
import com.calleria.forefront.ResourceIds
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.CrashLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.withContext
import com.calleria.forefront.homepage.presentation.shortVideo.VideoItem

@Composable
fun VideoPlayer(
    video: VideoItem,
    isActive: Boolean,
    onSingleTap: (ExoPlayer?) -> Unit,
    onRelease: () -> Unit = {},
    onStop: () -> Unit = {},
    viewedVideo: (VideoItem) -> Unit,
    mediaSourceFactoryProvider: () -> MediaSource.Factory,
) {
    val context = LocalContext.current

    // `first` is the thumbnail bitmap, null until loaded or if loading fails; `second` is whether
    // the cover image is drawn. It starts true so the cover shows before any video frame. It has
    // no key, so it survives `isActive` toggling.
    val state = remember {
        mutableStateOf<Pair<Bitmap?, Boolean>>(
            Pair(
                null,
                true,
            )
        )
    }

    // The constant key means this runs once while the composable stays in composition, and later
    // parameter changes do not restart it.
    LaunchedEffect(true) {
        val requests = Glide.with(context.applicationContext)
        val futureTarget = requests
            .asBitmap()
            .load(video.thumbnailUrl)
            .submit()
        try {
            withContext(Dispatchers.IO) {
                try {
                    // get() blocks until Glide finishes, which is why this runs on Dispatchers.IO.
                    // On failure the exception is logged and the bitmap stays null.
                    val bitmap = futureTarget.get()
                    withContext(Dispatchers.Main) {
                        state.value = state.value.copy(first = bitmap)
                    }
                } catch (e: Exception) {
                    CrashLogger.log(e)
                }
            }
            // Suspends until cancelled, so the finally block clears the Glide request only when
            // this composable leaves composition.
            awaitCancellation()
        } finally {
            requests.clear(futureTarget)
        }
    }

    if (isActive) {
        // The player is built only on activation or a context change. When `isActive` turns false,
        // this block leaves composition and the dispose effect below releases the player.
        val exoPlayer = remember(context) {
            // Configure load control
            val loadControl = DefaultLoadControl.Builder()
                .setBufferDurationsMs(
                    5000,  // Min buffer: 5 seconds
                    20000, // Max buffer: 20 seconds
                    1000,  // Playback buffer: 1 second
                    1000  // Rebuffer buffer: 1 second
                )
                .build()

            // Configure track selector
            val trackSelector = DefaultTrackSelector(context).apply {
                setParameters(
                    buildUponParameters()
                        .build()
                )
            }

            ExoPlayer.Builder(context)
                .setTrackSelector(trackSelector)
                .setLoadControl(loadControl)
                .setMediaSourceFactory(mediaSourceFactoryProvider())
                .build().apply {
                    // Loops the single media item. playWhenReady starts playback as soon as
                    // preparation finishes.
                    repeatMode = Player.REPEAT_MODE_ONE
                    videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT
                    setMediaItem(MediaItem.fromUri(Uri.parse(video.url)))
                    prepare()
                    playWhenReady = true
                    addListener(object : Player.Listener {
                        override fun onRenderedFirstFrame() {
                            super.onRenderedFirstFrame()
                            // The first frame on screen hides the cover image.
                            state.value = state.value.copy(second = false)
                        }
                    })
                }
        }
        // Keying the effect on this value removes the observer and adds it again whenever the
        // lifecycle owner changes.
        val currentLifecycleOwner by rememberUpdatedState(LocalLifecycleOwner.current)

        // Observe the lifecycle state
        DisposableEffect(currentLifecycleOwner) {
            // Adding an observer to an already started lifecycle replays ON_START. So activation
            // while the screen is visible also calls play() and viewedVideo.
            val lifecycleObserver = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_STOP) {
                    exoPlayer.pause()
                    onStop()
                } else if (event == Lifecycle.Event.ON_START) {
                    exoPlayer.play()
                    viewedVideo(video)
                }
            }

            // Add the lifecycle observer
            currentLifecycleOwner.lifecycle.addObserver(lifecycleObserver)

            onDispose {
                // Remove the observer when the composable is disposed
                currentLifecycleOwner.lifecycle.removeObserver(lifecycleObserver)
            }
        }

        val playerView = remember {
            // Inflated with a null parent, so no layout params come from a parent; that is why
            // MATCH_PARENT params are set by hand below.
            val playerView = LayoutInflater.from(context)
                .inflate(ResourceIds.videoPlayerLayout, null) as PlayerView
            playerView.apply {
                player = exoPlayer
                useController = false
                resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                // Set layout params to match parent
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
        }

        AndroidView(
            factory = { playerView },
            modifier = Modifier.pointerInput(Unit) {
                // Passes the player to the caller, which can then control it on tap, for example
                // by pausing.
                detectTapGestures(onTap = { onSingleTap(exoPlayer) })
            }
        )

        // Clean up when composable is disposed
        DisposableEffect(Unit) {
            onDispose {
                // The cover flag is set before release so the thumbnail shows again once the video
                // surface is gone; onRelease runs last, after the player is released.
                state.value = state.value.copy(second = true)
                exoPlayer.release()
                onRelease()
            }
        }
    }

    // The cover is drawn before the first frame, after the player is released, and whenever no
    // player is active.
    if (state.value.second) {
        AsyncImage(
            model = state.value.first,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
    }
}
