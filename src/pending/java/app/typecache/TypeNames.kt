package app.typecache

import kotlin.reflect.KClass
import org.koin.mp.b_2

/**
 * Only the stored key and value types are fixed here.
 */
private val cache: MutableMap<KClass<*>, String> = b_2.a.g()

/** Cache for expensive type name computations. */
fun KClass<*>.getName() = cache[this]
    ?: computeName()

/**
 * Always recomputes and stores the result, replacing any cached entry.
 */
fun KClass<*>.computeName() = b_2.a.e(this)
    .also { cache[this] = it }
