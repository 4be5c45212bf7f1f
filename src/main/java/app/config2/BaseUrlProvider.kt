/*
 * Abstracts where the base API URL string comes from.
 */
package app.config2

interface BaseUrlProvider {
    fun getBaseUrl(): String
}
