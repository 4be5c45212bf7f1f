package com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.config.configurations

enum class ServerConfiguration(
    val baseApiUrl: String,
    val baseWalletApiUrl: String,
    val baseSearchApiUrl: String
) {
    /**
     * Each environment groups three hosts: main API, wallet API and search API, which must be
     * switched together.
     */
    PRODUCTION("https://admin.app.example", "https://wallet.app.example", "https://search.app.example"),
    STAGING("https://staging.app.example", "https://sandbox-wallet.app.example", "https://search-staging.app.example");

    /**
     * Empty companion exists so extension functions can be attached to ServerConfiguration itself.
     */
    companion object
}
