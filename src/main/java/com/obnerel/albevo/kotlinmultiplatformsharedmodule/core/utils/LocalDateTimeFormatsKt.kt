/*
 * Lets DateTimeFormat format and parse java.time LocalDateTime by converting to and from the
 * kotlinx-datetime type its members use.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils

import android.os.Build
import androidx.annotation.RequiresApi
import java.time.LocalDateTime
import kotlinx.datetime.toJavaLocalDateTime
import kotlinx.datetime.toKotlinLocalDateTime

@RequiresApi(Build.VERSION_CODES.O)
fun DateTimeFormat.format(dateTime: LocalDateTime): String {
    return format(dateTime.toKotlinLocalDateTime())
}

@RequiresApi(Build.VERSION_CODES.O)
fun DateTimeFormat.parse(string: String): LocalDateTime {
    // Members win over extensions, so this calls the kotlinx member rather than recursing.
    val instant = parse(string)
    return instant.toJavaLocalDateTime()
}
