/*
 * A hook for adjusting an OkHttpClient.Builder, plus a separate prepare step that takes no
 * arguments.
 */
package app.factory

import okhttp3.OkHttpClient

interface OkHttpConfigurer {
    fun prepare()
    fun configure(okHttpBuilder: OkHttpClient.Builder)
}
