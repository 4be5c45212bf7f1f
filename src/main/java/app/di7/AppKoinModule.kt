/*
 * Koin module that shares one ProductViewTypeMapper across the app and builds a new RichTextMapper
 * on every lookup.
 */
package app.di7

import org.koin.core.module.Module
import org.koin.dsl.module
import productview.ProductViewTypeMapper
import productview.RichTextMapper

val appModule: Module = module {
    single<ProductViewTypeMapper> { ProductViewTypeMapper() }
    factory<RichTextMapper> { RichTextMapper() }
}
