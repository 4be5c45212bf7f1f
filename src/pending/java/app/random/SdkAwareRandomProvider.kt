/*
 * Chooses the default Random by platform level: PlatformRandom when the SDK level read by
 * reflection is at least 34 or unknown, otherwise the base class default.
 */
package app.random

import kotlin.random.Random
import platform.RandomBase
import randomimpl.PlatformRandom

open class SdkAwareRandomProvider : RandomBase() {

    private object SdkVersion {
        @JvmField
        val sdkInt: Int? = run {
            // Reflection failures, a non-Int value or a level of 0 or less all yield null.
            val sdk = try {
                val versionClass = Class.forName("android.os.Build\$VERSION")
                versionClass.getField("SDK_INT").get(null)
            } catch (e: Throwable) {
                null
            }
            (sdk as? Int)?.takeIf { it > 0 }
        }
    }

    // An unknown SDK version counts as new enough.
    private fun isSdkAtLeast(version: Int): Boolean {
        val sdk = SdkVersion.sdkInt
        return sdk == null || sdk >= version
    }

    override fun defaultRandom(): Random = if (isSdkAtLeast(34)) PlatformRandom() else super.defaultRandom()
}
