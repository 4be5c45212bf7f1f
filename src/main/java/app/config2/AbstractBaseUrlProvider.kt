/*
 * Chooses the server whose baseApiUrl getBaseUrl returns: the subclass's configuration when
 * isStaging() is true, otherwise defaultConfiguration, which then resolves to PRODUCTION.
 */
package app.config2

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.config.configurations.ServerConfiguration

abstract class AbstractBaseUrlProvider : BaseUrlProvider {
    abstract val configuration: ServerConfiguration

    protected abstract fun isStaging(): Boolean

    protected val defaultConfiguration: ServerConfiguration
        get() {
            // The STAGING branch is reached only when subclasses read this, for example as a
            // fallback.
            return if (isStaging()) ServerConfiguration.STAGING
            else ServerConfiguration.PRODUCTION
        }

    private fun resolveConfiguration(): ServerConfiguration {
        return if (isStaging()) configuration else defaultConfiguration
    }

    override fun getBaseUrl(): String {
        return resolveConfiguration().baseApiUrl
    }
}
