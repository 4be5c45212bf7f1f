package app.sdk

import android.os.Build
import android.os.ext.SdkExtensions

object ExtensionVersionProvider {

    /**
     * Reads the extension version only on API 30 and above; older devices report 0, so callers can
     * compare against a minimum without a separate API-level check.
     */
    fun getExtensionVersion(): Int =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ExtensionVersionHelper.getExtensionVersion()
        } else {
            0
        }

    /**
     * Nested object keeps the SdkExtensions reference behind the API-level check in the caller.
     */
    private object ExtensionVersionHelper {

        /**
         * Returns the version of the ad services SDK extension (extension id 1000000).
         */
        fun getExtensionVersion(): Int {
            return SdkExtensions.getExtensionVersion(1000000)
        }
    }
}
