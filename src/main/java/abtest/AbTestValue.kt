package abtest

import com.albevo.featuretoggle.entity.VersionedFeature

/**
 * One flag the debug screen can override: its class, and the variant shown while neither the
 * feature manager nor an override has a value for it.
 */
class AbTestValue(
    val type: Class<*>,
    val defaultVariant: Variant,
) {
    fun interface Variant {
        fun createFlag(): VersionedFeature
    }
}
