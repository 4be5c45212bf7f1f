package app.di2

import container.CompareUtils
import container.ModuleBuilder
import dsl.koinApplication

/**
 * The app is built the first time this object is touched, and then every module definition is
 * registered.
 */
object KoinRegistry {
    private val koinApp = koinApplication { configureKoin(this) }
    /**
     * Read once, so all callers share this component for the life of the process.
     */
    private val koinComponent = koinApp.component
    
    private fun configureKoin(builder: ModuleBuilder) {
        builder.modules(appModule)
    }
    
    fun getKoinApp(): ModuleBuilder = koinApp
    
    fun getComponent(): CompareUtils = koinComponent
}
