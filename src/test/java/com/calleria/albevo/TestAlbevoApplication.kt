package com.calleria.albevo

import android.view.Choreographer
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.platform.WindowRecomposerPolicy
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import app.di2.KoinRegistry
import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.CancellationException
import app.di2.appModule
import localapi.LocalApi
import run.connectBoundServices

/**
 * Test harness, not app code: Robolectric creates "Test" + the manifest's application class when the tests hold one.
 * Before the app's own start it does what the device and the run do: connects the app's bound services (see
 * run.connectBoundServices), starts the local API server, pointing the app's server setting at it, and gives the
 * shared module's Koin a fresh start.
 */
class TestAlbevoApplication : AlbevoApplication() {
    @OptIn(InternalComposeUiApi::class)
    override fun onCreate() {
        connectBoundServices(this)
        LocalApi.start(this)
        // Each test is a fresh start, as a new process would be: the process-wide Koin registry drops the instances
        // that an earlier test's Application built (its clients hold that Application's user store).
        KoinRegistry.getComponent().run { unloadModules(listOf(appModule)); loadModules(listOf(appModule)) }
        resumeComposeFrames()
        WindowRecomposerPolicy.setFactory { it.createLifecycleAwareWindowRecomposer(NoInfiniteAnimations) }
        super.onCreate()
    }

    /**
     * As Compose's own test rules do, the tests run no infinite animation (a shimmer): when frames are not held,
     * Robolectric's looper runs each frame such an animation asks for at once, so a looper idled while one runs (on a
     * screen that an earlier test left open with its frames held) never returns.
     */
    private object NoInfiniteAnimations : InfiniteAnimationPolicy {
        override suspend fun <R> onInfiniteOperation(block: suspend () -> R): R = throw CancellationException("no infinite animation in tests")
    }

    /**
     * Compose's process-wide main dispatcher asks the Choreographer for one frame at a time and waits for it. When an
     * earlier test ended with that frame still asked for, Robolectric's reset dropped the Choreographer's callback and
     * every later composition would wait for it for good: ask for it again, as a new process's dispatcher would.
     */
    private fun resumeComposeFrames() {
        val main = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        fun field(name: String) = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }
        if (field("scheduledFrameDispatch").getBoolean(main))
            main.choreographer.postFrameCallback(field("dispatchCallback").get(main) as Choreographer.FrameCallback)
    }
}
