/*
 * Hosts the valvabex screen and owns its dependency graph. getComponent hands out that graph to
 * any code that holds the activity. The graph is built the first time it is asked for, from
 * dependencies looked up for this activity. onCreate injects the activity before super.onCreate
 * runs. Activity results are passed on to the injected Google Pay client.
 */
package com.obnerel.albevo.valvabex

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.calleria.utils.applySystemBarInsets
import com.calleria.utils.getComponentDependencies
import com.obnerel.albevo.valvabex.di.DaggerValvabexComponent
import com.obnerel.albevo.valvabex.di.ValvabexComponent
import com.obnerel.albevo.valvabex.di.ValvabexComponentProvider
import com.obnerel.albevo.valvabex.di.ValvabexScreenDependencies
import com.albevo.core.google_pay.GooglePayClient
import javax.inject.Inject
import payment2.ActivityResultData
import app.res.LayoutIds

class ValvabexActivity : AppCompatActivity(), ValvabexComponentProvider {

    /**
     * Built at most once per activity instance, so every caller of getComponent gets the same
     * graph.
     */
    private val component: Lazy<ValvabexComponent> = lazy {
        createComponent(this)
    }

    override fun getComponent(): ValvabexComponent {
        return component.value
    }

    @Inject
    lateinit var googlePayClient: GooglePayClient

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // googlePayClient is lateinit, so this relies on onCreate having injected it first.
        googlePayClient.handleActivityResult(this, ActivityResultData(requestCode, resultCode, data))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        applySystemBarInsets(this)
        // Injection runs before super.onCreate, which may already re-attach restored fragments, so
        // googlePayClient is set by then.
        getComponent().injectActivity(this)

        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.valvabex)
    }

    /**
     * The cast throws if the value found for ValvabexScreenDependencies is not of that type.
     */
    private fun createComponent(activity: ValvabexActivity): ValvabexComponent {
        return DaggerValvabexComponent.factory().create(
            getComponentDependencies(activity)[ValvabexScreenDependencies::class.java] as ValvabexScreenDependencies
        )
    }

    companion object IntentFactory {

        fun createIntent(context: Context): Intent {
            return Intent(context, ValvabexActivity::class.java).apply {
                // If an instance is already in the task, the activities above it are cleared and
                // that instance is reused instead of a new one being stacked.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
        }
    }
}
