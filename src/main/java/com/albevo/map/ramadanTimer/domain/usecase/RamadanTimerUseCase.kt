/*
 * Turns a stored list of Ramadan periods into a countdown header state and publishes it through a
 * StateFlow. loadRamadanTimerData fetches the periods from the repository and saves them as JSON
 * in encrypted preferences. startTimer emits the current state at once, then schedules a
 * java.util.Timer task that recomputes it every minute. stopTimer cancels that task. A feature
 * flag, read once, gates all three calls.
 */
package com.albevo.map.ramadanTimer.domain.usecase

import android.content.Context
import android.icu.text.SimpleDateFormat
import android.icu.util.Calendar
import android.icu.util.TimeZone
import app.featureflags3.RamadanTimerState
import app.ramadan.domain.RamadanPeriod
import app.ramadan.ui.RamadanHeaderState
import com.calleria.domain.entity.RamadanTimeZone
import com.calleria.utils.lazyNone
import com.calleria.utils.delegate.GsonPreference
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.albevo.featuretoggle.FeatureManager
import com.albevo.map.StringResources
import encryptedprefs.createEncryptedPreferences
import app.cartitems.RamadanRepository
import java.text.ParseException
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.runBlocking

class RamadanTimerUseCase(
    private val repository: RamadanRepository,
    private val featureManager: FeatureManager,
    private val context: Context,
    gson: Gson
) {
    /**
     * Filled from isRamadanFeatureOn through lazyNone. Its runBlocking blocks whichever thread
     * first touches this value until the feature manager answers.
     */
    private val isRamadanTimerFeature: Boolean by lazyNone { isRamadanFeatureOn() }
    /**
     * Scheduled tasks run on this Timer's own background thread, so computeCurrentTimer is also
     * called off the caller's thread.
     */
    private val timer = Timer()
    /**
     * A non-null value means a refresh schedule is active. startTimer checks it to avoid
     * scheduling twice, and stopTimer clears it.
     */
    private var refreshTask: TimerTask? = null
    private val prefs = context.createEncryptedPreferences("ramadan_timer_prefs")
    /**
     * The TypeToken subclass keeps the List<RamadanPeriod> element type that generic erasure would
     * otherwise lose during Gson deserialization.
     */
    private val timerDataStore = GsonPreference<List<RamadanPeriod>?>(prefs,gson, RamadanTimerDataToken().type)
    /**
     * The trailing 'Z' is matched as a literal, not parsed as a zone, so the explicit UTC time
     * zone decides how begin and end are read.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    private val timerFlow = MutableStateFlow<RamadanHeaderState?>(null)

    private var timerData: List<RamadanPeriod>? by timerDataStore

    private class RamadanTimerDataToken :
        TypeToken<List<RamadanPeriod>>()

    private fun isRamadanFeatureOn() =
        runBlocking {
            featureManager
                .getFeature(RamadanTimerState::class.java)
                .isEnabled
        }

    /**
     * Adds one minute before splitting into hours and minutes, so partial minutes round up. For
     * example, 90 s left becomes 150 s, shown as 0 hours 2 minutes.
     */
    private fun formatTimeLeft(endTimeMillis: Long,withMinutes:Boolean): String {
        val currentTimeMillis = Calendar.getInstance().time.time
        val timeOffsetLeft = endTimeMillis - currentTimeMillis + 60000L
        val hours = TimeUnit.MILLISECONDS.toHours(timeOffsetLeft)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(timeOffsetLeft - TimeUnit.HOURS.toMillis(hours))
        return context.getString(
            if (withMinutes) StringResources.hoursAndMinutesLeftLong else StringResources.hoursAndMinutesLeft,
            hours.toInt(),
            minutes.toInt()
        )
    }


    /**
     * Uses the first period whose inclusive begin..end range contains now. `continue` inside the
     * try skips non-matching periods. Any exception while parsing gives null for the whole
     * computation, not just that entry. The following list entry's end, or this period's own end
     * for the last entry, is passed as the next window end.
     */
    private fun computeCurrentTimer(): RamadanHeaderState? {
        val ramadanPeriods = getTimerData() ?: return null
        val currentTimeMillis = Calendar.getInstance().time.time
        for (i in ramadanPeriods.indices) {
            return try {
                val startTime = dateFormat.parse(ramadanPeriods[i].begin).time
                val endTime = dateFormat.parse(ramadanPeriods[i].end).time
                val endTimeNext = ramadanPeriods.getOrNull(i + 1)?.let { dateFormat.parse(it.end).time } ?: endTime
                if (currentTimeMillis in startTime..endTime) {
                    buildTimer(ramadanPeriods[i], endTime,endTimeNext)
                } else {
                    continue
                }
            } catch (e: Exception) {
                return null
            }
        }
        return null
    }


    /**
     * Returns the sub-minute remainder of the active period plus 1 s. For 1 h 5 min 30.5 s left,
     * this gives 31.5 s, so the first refresh lands just after a whole minute passes. It returns
     * null when no period contains now. Only ParseException is caught here.
     */
    private fun delayToNextChange() : Long? {
        val currentTimeMillis = Calendar.getInstance().time.time
        val ramadanPeriods = getTimerData() ?: return null
        for (timeData in ramadanPeriods) {
            try {
                val startTime = dateFormat.parse(timeData.begin).time
                val endTime = dateFormat.parse(timeData.end).time

                if (currentTimeMillis in startTime..endTime) {
                    val timeLeft = endTime - currentTimeMillis
                    val hours = TimeUnit.MILLISECONDS.toHours(timeLeft)
                    val minutes = TimeUnit.MILLISECONDS.toMinutes(timeLeft - TimeUnit.HOURS.toMillis(hours))
                   return timeLeft + 1000L - TimeUnit.HOURS.toMillis(hours) - (TimeUnit.MINUTES.toMillis(minutes))
                }
            } catch (_: ParseException) {
                return null
            }
        }
        return null
    }

    @JvmName("readTimerData") private fun getTimerData(): List<RamadanPeriod>? = timerData

    private fun isRamadanTimerEnabled() = isRamadanTimerFeature

    /**
     * FAJR and IFTAR count down to the next window's end in the short format. The WAITING_* zones
     * count down to the current period's end in the long format, with the subtitle. Any other zone
     * yields null.
     */
    private fun buildTimer(ramadanPeriod: RamadanPeriod,currentEndTime:Long,nextWindowEndTime:Long): RamadanHeaderState? {
        return when (ramadanPeriod.timeZone) {
            RamadanTimeZone.FAJR -> RamadanHeaderState(
                RamadanTimeZone.FAJR,
                ramadanPeriod.label,
                "${formatTimeLeft(nextWindowEndTime, false)} ${context.getString(StringResources.untilFajr)}",
                ramadanPeriod.nextRangeText
            )

            RamadanTimeZone.IFTAR -> RamadanHeaderState(
                RamadanTimeZone.IFTAR,
                ramadanPeriod.label,
                "${formatTimeLeft(nextWindowEndTime, false)} ${context.getString(StringResources.untilIftar)}",
                ramadanPeriod.nextRangeText
            )

            RamadanTimeZone.WAITING_IFTAR -> RamadanHeaderState(
                RamadanTimeZone.WAITING_IFTAR,
                formatTimeLeft(currentEndTime,true),
                ramadanPeriod.subtitle,
                ramadanPeriod.nextRangeText
            )

            RamadanTimeZone.WAITING_FAJR -> RamadanHeaderState(
                RamadanTimeZone.WAITING_FAJR,
                formatTimeLeft(currentEndTime,true),
                ramadanPeriod.subtitle,
                ramadanPeriod.nextRangeText
            )

            else -> null
        }
    }

    /**
     * Cancelling removes the task from the timer, and resetting it to null lets a later startTimer
     * schedule again.
     */
    fun stopTimer() {
        if (isRamadanTimerEnabled()) {
            refreshTask?.cancel()
            refreshTask = null
        }
    }

    fun getTimerFlow(): StateFlow<RamadanHeaderState?> = timerFlow

    fun startTimer() {
        // Both disabled and already-running states return here, so repeated calls are no-ops.
        if (!isRamadanTimerEnabled() || refreshTask != null) return
        timerFlow.value = computeCurrentTimer()
        val task = object : TimerTask() {
            override fun run() {
                timerFlow.value = computeCurrentTimer()
            }
        }
        // First run is aligned to the next minute boundary, then repeats every minute
        delayToNextChange()?.let {
            // After the aligned first delay, the task repeats with a fixed 60 s delay. If
            // delayToNextChange returned null, nothing is scheduled and refreshTask stays null, so
            // a later call can retry.
            timer.schedule(task, it, 60000L)
            refreshTask = task
        }
    }

    /**
     * Replaces the stored periods but does not recompute or reschedule a running timer.
     */
    suspend fun loadRamadanTimerData() {
        if (!isRamadanTimerEnabled()) return
        timerData = repository.loadItems()
    }

    companion object
}
