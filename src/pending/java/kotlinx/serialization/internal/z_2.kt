/*
 * Serves serializers from a two-level cache and calls compute only on a miss. The outer
 * ConcurrentHashMap is keyed by key.java, and the inner level by the list of type arguments, each
 * wrapped in Z_2. runCatching stores a throwing compute as a failed Result.
 */
package kotlinx.serialization.internal

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinx.serialization.KSerializer

internal class z_2<T>(
    private val compute: (key: KClass<Any>, types: List<KType>) -> KSerializer<T>
) : A0_2<T> {
    
    private val cache = ConcurrentHashMap<Class<*>, z0_2<T>>()

    // Results, failures included, are cached per class and per list of type arguments.
    override fun a(key: KClass<Any>, types: List<KType>): Result<KSerializer<T>> {
        val thisLevel = cache.getOrPut(key.java) { z0_2() }
        val typeArgsKeys = types.map {
            Z_2(it)
        }
        return z0_2.a(thisLevel).getOrPut(typeArgsKeys) {
            runCatching { compute(key, types) }
        }
    }
}
