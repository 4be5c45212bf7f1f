package typeinfo

import java.lang.reflect.Type
import kotlin.reflect.KClass
import kotlin.reflect.KType

/**
 * Class that holds information about a type.
 *
 * @param type [KClass] of the type
 * @param reifiedType reified type information
 * @param kotlinType the kotlin type information, may be null
 */
data class TypeInfo(
    /**
     * Class of the type.
     */
    val type: KClass<*>,
    /**
     * Reified type information.
     */
    val reifiedType: Type,
    /**
     * The kotlin type information including nullability and generic information.
     */
    val kotlinType: KType? = null
)
