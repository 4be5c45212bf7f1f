/*
 * Builds a string of the given length from characters picked uniformly, with repeats, from the
 * pool.
 */
package com.calleria.utils

import kotlin.random.Random

internal fun randomString(length: Int, charPool: List<Char>): String {
    return (1..length)
        .map { Random.nextInt(0, charPool.size) }
        .map(charPool::get)
        .joinToString("")
}
