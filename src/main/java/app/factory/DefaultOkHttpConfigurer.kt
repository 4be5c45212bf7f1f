/*
 * An OkHttpConfigurer that does nothing and leaves the builder exactly as it was given.
 */
package app.factory

import okhttp3.OkHttpClient

class DefaultOkHttpConfigurer : OkHttpConfigurer {
    override fun prepare() {}

    override fun configure(okHttpBuilder: OkHttpClient.Builder) {}
}
