/*
 * Adds an extra type to an existing Koin definition, so its same factory also resolves when that
 * type is requested.
 */
package app.koin.dsl

import kotlin.reflect.KClass
import org.koin.core.definition.KoinDefinition
import org.koin.core.definition.indexKey

/**
 * Bind type
 */
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
inline fun <reified S : Any> KoinDefinition<out S>.bindType(
    clazz: KClass<S>
): KoinDefinition<out S> {
    this@bindType.factory.beanDefinition.secondaryTypes =
        this@bindType.factory.beanDefinition.secondaryTypes + clazz
    // The key joins the class with the definition's own qualifier and scope qualifier, so named or
    // scoped bindings stay separate.
    val definition = indexKey(
        clazz,
        this.factory.beanDefinition.qualifier,
        this.factory.beanDefinition.scopeQualifier,
    )
    this.module.saveMapping(
        definition,
        this.factory,
    )
    return this
}
