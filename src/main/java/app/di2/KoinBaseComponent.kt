/*
 * Points subclass injection at the KoinRegistry graph rather than the global Koin context, and
 * runs platform setup with the Application on every construction.
 */
package app.di2

import org.koin.core.Koin
import org.koin.core.KoinApplication
import android.app.Application
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.initKoinPlatform
import org.koin.core.component.KoinComponent

abstract class KoinBaseComponent(context: Application) : KoinComponent {
    override fun getKoin(): Koin = KoinRegistry.getComponent()
    
    val koinInstance: KoinApplication
        get() = KoinRegistry.getKoinApp()
    
    init {
        koinInstance.initKoinPlatform(context)
    }
}
