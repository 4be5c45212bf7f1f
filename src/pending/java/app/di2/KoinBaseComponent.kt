package app.di2

import container.CompareUtils
import container.ModuleBuilder
import android.app.Application
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.initKoinPlatform
import org.koin.core.component.KoinComponent

abstract class KoinBaseComponent(context: Application) : KoinComponent {
    /**
     * Every subclass resolves from the one shared component in KoinRegistry, not from a global
     * context.
     */
    override fun getKoin(): CompareUtils = KoinRegistry.getComponent()
    
    val koinInstance: ModuleBuilder
        get() = KoinRegistry.getKoinApp()
    
    /**
     * Runs on each construction, so every new subclass instance calls initKoinPlatform again with
     * the same shared app.
     */
    init {
        initKoinPlatform(koinInstance, context)
    }
}
