package com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.config.configurations

enum class ServerConfiguration(
    private val apiUrl: String,
    private val walletApiUrl: String,
    private val searchApiUrl: String
) {
    /**
     * Each environment groups three hosts: main API, wallet API and search API, which must be
     * switched together.
     */
    PRODUCTION("https://admin.app.example", "https://wallet.app.example", "https://search.app.example"),
    STAGING("https://staging.app.example", "https://sandbox-wallet.app.example", "https://search-staging.app.example"),

    /**
     * An API server on this machine, on a port chosen when it starts: it serves all three roles,
     * and its address is published in the system property [LOCAL_URL_PROPERTY].
     */
    LOCAL("", "", "");

    val baseApiUrl: String get() = if (this == LOCAL) localUrl() else apiUrl
    val baseWalletApiUrl: String get() = if (this == LOCAL) localUrl() else walletApiUrl
    val baseSearchApiUrl: String get() = if (this == LOCAL) localUrl() else searchApiUrl

    /**
     * Empty companion exists so extension functions can be attached to ServerConfiguration itself.
     */
    companion object {
        const val LOCAL_URL_PROPERTY = "localapi.url"

        private fun localUrl(): String =
            System.getProperty(LOCAL_URL_PROPERTY)
                ?: throw IllegalStateException("No local API server is running ($LOCAL_URL_PROPERTY is not set)")
    }
}
