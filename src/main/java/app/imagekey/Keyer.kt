package app.imagekey

import coil.request.Options

/**
 * Two inputs that yield the same key share one cached image.
 */
interface Keyer<T : Any> {

    /**
     * Returns the string key under which the image for [data] is cached.
     */
    fun key(data: T, options: Options): String?
}
