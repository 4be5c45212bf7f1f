/*
 * Memoizes Koin class names in a shared map; getName falls back to computeName, which stores the
 * result.
 */
package app.typecache

import kotlin.reflect.KClass
import org.koin.mp.KoinPlatformTools

private val cache: MutableMap<KClass<*>, String> = KoinPlatformTools.safeHashMap()

/** Cache for expensive type name computations. */
fun KClass<*>.getName() = cache[this]
    ?: computeName()

fun KClass<*>.computeName() = KoinPlatformTools.getClassName(this)
    .also { cache[this] = it }
