package app.home.di

import app.home.HomeDataSource
import app.home.HomeDataSourceImpl
import org.koin.dsl.module

/**
 * The home screen's data source over the shared module's home page repository and the user store.
 */
val module = module {
    single<HomeDataSource> { HomeDataSourceImpl(get(), get()) }
}
