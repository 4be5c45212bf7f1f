package app.koin.dsl

import kotlin.reflect.KClass
import org.koin.core.definition.KoinDefinition
import org.koin.core.definition.indexKey

/**
 * Bind type
 */
inline fun <reified S : Any> KoinDefinition<out S>.bindType(
    clazz: KClass<S>
): KoinDefinition<out S> {
    // Appends clazz to the existing secondary types before indexing, so earlier bindings are kept.
    this@bindType.a().c().h(
        this@bindType.a().c().f() + clazz
    )
    // The key is built from clazz plus the definition's qualifier and scope values.
    val definition = indexKey(
        clazz,
        this.a().c().d(),
        this.a().c().e(),
    )
    this.b().j(
        definition,
        this.a(),
    )
    return this
}
