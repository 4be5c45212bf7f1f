package zprobe

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class KoinProbeTest {
    @Test
    fun probe() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val p = KMMUseCaseProvider(app)
        var ok = 0
        for (m in KMMUseCaseProvider::class.java.methods.filter { it.name.startsWith("obtain") && it.parameterCount == 0 }.sortedBy { it.name }) {
            try { m.invoke(p); ok++ } catch (e: Throwable) {
                var c: Throwable = e; while (c.cause != null && c !is org.koin.core.error.NoDefinitionFoundException) c = c.cause!!
                println("PROBE-FAIL ${m.name}: ${c.javaClass.simpleName}: ${c.message?.take(200)}")
            }
        }
        println("PROBE-OK $ok")
    }
}
