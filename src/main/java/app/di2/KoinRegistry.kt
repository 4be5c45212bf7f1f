/*
 * Holds one process-wide Koin application built from appModule when this object is first accessed,
 * and exposes both the application and its Koin container.
 */
package app.di2

import org.koin.core.Koin
import org.koin.core.KoinApplication
import org.koin.dsl.koinApplication

object KoinRegistry {
    private val koinApp = koinApplication { configureKoin(this) }
    private val koinComponent = koinApp.koin
    
    private fun configureKoin(builder: KoinApplication) {
        builder.modules(appModule)
    }
    
    fun getKoinApp(): KoinApplication = koinApp
    
    fun getComponent(): Koin = koinComponent
}
