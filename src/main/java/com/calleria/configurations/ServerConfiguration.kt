package com.calleria.configurations

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.config.configurations.ServerConfiguration as SharedServerConfiguration

/**
 * The API servers the app can talk to. The "ServerConfigurationParam" setting in "app_config_prefs"
 * holds the ordinal of the entry to use (com.calleria.AppConfig.loadConfiguration); the hosts of
 * PRODUCTION and STAGING are the shared module's. LOCAL is a server on this machine: its URL is the
 * one published in the "localapi.url" system property by whoever started it (the port is chosen at
 * start), and every host (api, wallet, search, geocoding) is that server.
 */
enum class ServerConfiguration(
    private val api: () -> String,
    private val wallet: () -> String,
    private val search: () -> String,
    private val geocoding: () -> String,
) {
    PRODUCTION(
        { SharedServerConfiguration.PRODUCTION.baseApiUrl },
        { SharedServerConfiguration.PRODUCTION.baseWalletApiUrl },
        { SharedServerConfiguration.PRODUCTION.baseSearchApiUrl },
        { SharedServerConfiguration.PRODUCTION.baseApiUrl },
    ),
    STAGING(
        { SharedServerConfiguration.STAGING.baseApiUrl },
        { SharedServerConfiguration.STAGING.baseWalletApiUrl },
        { SharedServerConfiguration.STAGING.baseSearchApiUrl },
        { SharedServerConfiguration.STAGING.baseApiUrl },
    ),
    LOCAL(::localUrl, ::localUrl, ::localUrl, ::localUrl);

    val baseApiUrl: String get() = withSlash(api())
    val baseWalletApiUrl: String get() = withSlash(wallet())
    val baseSearchApiUrl: String get() = withSlash(search())
    val geocodingMapApiUrl: String get() = withSlash(geocoding())

    /** The geocoding key sent with reverse-geocoding requests; none is kept in the code. */
    val geocodingSecret: String get() = ""

    companion object {
        /** Whether [url] points at one of the app's own API servers (not at a third party). */
        fun isServerUrl(url: String): Boolean = entries.any { configuration ->
            listOf(configuration.baseApiUrl, configuration.baseWalletApiUrl, configuration.baseSearchApiUrl)
                .any { base -> base.length > 1 && url.startsWith(base) }
        }
    }
}

private fun localUrl(): String = System.getProperty("localapi.url").orEmpty()

/** Retrofit needs base URLs that end in a slash. */
private fun withSlash(url: String): String = if (url.isEmpty() || url.endsWith("/")) url else "$url/"
