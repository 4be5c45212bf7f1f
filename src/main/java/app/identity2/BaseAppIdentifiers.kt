/*
 * Implements AppIdentifiers over persisted storage. The device id and session id are created on
 * first need, written to storage, and reused afterwards. Subclasses supply the raw device id, the
 * UUID generator, the platform and the version. Each id getter ensures the real stored id before
 * any mock value is consulted, so storage is filled even while a mock override is returned.
 */
package app.identity2

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.isDebug

// In debug builds, values from the mock storage take precedence when present
abstract class BaseAppIdentifiers(
    private val appIdentifiersStorage: AppIdentifiersStorage,
    private val mockAppIdentifiersStorage: MockAppIdentifiersStorage
) : AppIdentifiers {

    protected abstract fun readDeviceId(): String
    protected abstract fun generateUuid(): String
    protected abstract fun getPlatform2(): String
    protected abstract fun getAppVersionName2(): String

    private fun createSessionId(): String = generateUuid()

    override fun getSessionId(): String {
        return ensureSessionId().let {
            if (isDebug) {
                mockAppIdentifiersStorage.getSessionId5() ?: it
            } else {
                it
            }
        }
    }

    override fun getPlatform(): String {
        return if (isDebug) {
            mockAppIdentifiersStorage.getPlatform3() ?: getPlatform2()
        } else {
            getPlatform2()
        }
    }

    override fun getAppVersionName(): String {
        return if (isDebug) {
            mockAppIdentifiersStorage.getAppVersionName3() ?: getAppVersionName2()
        } else {
            getAppVersionName2()
        }
    }

    protected fun ensureDeviceId(): String {
        val current = appIdentifiersStorage.deviceId
        // A blank value counts as missing, so a stored empty or whitespace id is regenerated and
        // overwritten.
        if (current.isNullOrBlank()) {
            val createFallbackId = readDeviceId()
            appIdentifiersStorage.setDeviceId(createFallbackId)
            return createFallbackId
        }
        return current
    }

    protected fun ensureSessionId(): String {
        val current = appIdentifiersStorage.getSessionId4()
        // A non-blank stored session id is never replaced here, so the same session id is returned
        // on every call until storage changes.
        if (current.isNullOrBlank()) {
            val newId = createSessionId()
            appIdentifiersStorage.setSessionId(newId)
            return newId
        }
        return current
    }

    override fun getDeviceId(): String {
        return ensureDeviceId().let {
            if (isDebug) {
                mockAppIdentifiersStorage.deviceId ?: it
            } else it
        }
    }
}
