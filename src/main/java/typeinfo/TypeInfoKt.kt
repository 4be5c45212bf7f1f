package typeinfo

import java.lang.reflect.Type
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlin.reflect.javaType

/**
 * Returns a [java.lang.reflect.Type] instance corresponding to the given [KType] instance.
 */
@OptIn(ExperimentalStdlibApi::class)
fun KType.toJavaType(): Type = javaType

/**
 * Checks whether this object is an instance of [type].
 */
fun Any.instanceOf(type: KClass<*>): Boolean = type.java.isInstance(this)

/**
 * Argument order differs from the TypeInfo constructor: reifiedType comes first here, kClass first
 * there, so this maps them across.
 */
fun typeInfo(
    reifiedType: Type,
    kClass: KClass<*>,
    kotlinType: KType?
): TypeInfo = TypeInfo(kClass, reifiedType, kotlinType)
