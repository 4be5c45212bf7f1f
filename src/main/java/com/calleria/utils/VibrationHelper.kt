/*
 * Plays one vibration of the given length at default amplitude, taking the VibratorManager's
 * default vibrator on Android 12 and later and the plain vibrator service before that.
 */
package com.calleria.utils

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager

object VibrationHelper {
    @SuppressLint("MissingPermission")
    fun vibrate(context: Context, millis: Long) {
        val vibrator: Vibrator =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                (context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager)
                    .defaultVibrator
            } else {
                context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            }

        // createOneShot needs API 26 and rejects a millis value of zero or less.
        vibrator.vibrate(
            VibrationEffect.createOneShot(
                millis,
                VibrationEffect.DEFAULT_AMPLITUDE
            )
        )
    }
}
