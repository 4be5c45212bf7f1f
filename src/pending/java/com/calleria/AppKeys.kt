package com.calleria

import android.util.Base64
import kotlin.text.Charsets

/**
 * Centralized registry of app keys.
 *
 * Values are stored encoded and decoded with [AppKeyDecoder].
 */
object AppKeys {
    private val BASE_64_DECODER: (String) -> String = { encoded ->
        String(Base64.decode(encoded, Base64.DEFAULT), Charsets.UTF_8)
    }

    val firstKey: String = decode("")
    val secondKey: String = decode("")
    val thirdKey: String = decode("")
    val fourthKey: String = decode("")
    val fifthKey: String = decode("")
    val sixthKey: String = decode("")
    val releaseKey: String = decode(
        when (BuildConfig.BUILD_TYPE) {
            "release" -> "MWEzZjAyNjRhYjk5Nzc1ZjkyNjE4ZDRkOWIzYmFlMTc="
            "debug" -> "NmVkNDgyOWY3YjBmMWNiNThjNDgyODQyMDljYjYwZDk="
            else -> throw IllegalArgumentException("Unknown build type: ${BuildConfig.BUILD_TYPE}")
        },
    )
    val googleReleaseKey: String = decode(
        when (
            val buildConfiguration = BuildKey(
                BuildConfig.FLAVOR,
                BuildConfig.BUILD_TYPE,
            )
        ) {
            BuildKey("google", "release") -> "N2YyNTRhYTEzMTNhOC03My1iOTA0NDgtMjQtZTMzZGJmMjMx"
            BuildKey("huawei", "release") -> "YmYyYjlmM2YwNDk3Ny03OS04ZDI0MDQtMjktYTU0NzNhNWU4"
            BuildKey("google", "debug") -> "MzdiMTA4MWQxZjczYy0wZC04ODY0ZTAtM2MtMTBkOThiZmZi"
            BuildKey("huawei", "debug") -> "OTY2ZTI5MGYxZTYyOS01NS1hOGU0MDgtODQtM2YxNjA0Zjcz"
            else -> throw IllegalArgumentException(
                "Unknown build configuration: (${buildConfiguration.flavor}, ${buildConfiguration.buildType})",
            )
        },
    )
    val releaseTokenKey: String = decode(
        when (BuildConfig.BUILD_TYPE) {
            "release" -> "YllHSmpIcGdnd0otSF9kaWFTTllLMlVKdkRBTUFBQUFFcHNYZUU2TA=="
            "debug" -> "YUY4aFRpVTJZaVVoanBrVWZyWVlfQ3dZSmJBTEFBQUFVcDUxZlo2TA=="
            else -> throw IllegalArgumentException("Unknown build type: ${BuildConfig.BUILD_TYPE}")
        },
    )

    private val eighthKey: String = decode("")
    private val ninthKey: String = decode("")
    private val tenthKey: String = decode("")
    private val eleventhKey: String = decode("")
    private val twelfthKey: String = decode("")
    private val thirteenthKey: String = decode("")

    private fun decode(data: String): String = AppKeyDecoder.decode(
        data = data,
        stringDecoder = BASE_64_DECODER,
    )

    private data class BuildKey(val flavor: String, val buildType: String)
}
