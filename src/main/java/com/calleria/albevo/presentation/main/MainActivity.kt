/*
 * Runs as a pass-through start screen. It injects its fields, matches the locale to the stored
 * language code and switches the cart flag off in the background. It then opens ForefrontActivity
 * and finishes itself. The one exception is a launch with the login extra and no usable token,
 * which stays here without forwarding.
 */
package com.calleria.albevo.presentation.main

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.calleria.forefront.ForefrontActivity
import com.calleria.albevo.R
import com.calleria.store.UserStore
import com.calleria.ui.base.BaseActivity
import com.calleria.utils.ComponentDependencyLookup
import com.calleria.utils.applySystemBarInsets
import com.obnerel.albevo.core.cart.domain.usecase.CartFlagUpdater
import app.di3.ComponentFactory
import app.di3.SharedDependencies
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import locale.LocaleUtils

class MainActivity : BaseActivity(R.layout.activity_main) {

    @Inject
    lateinit var valvabexSyncUseCase: CartFlagUpdater

    @Inject
    lateinit var userStore: UserStore

    override fun onCreate(savedInstanceState: Bundle?) {
        applySystemBarInsets()
        // Injection comes before super.onCreate so userStore is set before the locale check reads
        // it; the cast fails if the looked-up entry is missing or of another type.
        ComponentFactory
            .factory()
            .create(
                ComponentDependencyLookup.getComponentDependencies(this)[SharedDependencies::class.java] as SharedDependencies
            )
            .inject(this)
        super.onCreate(savedInstanceState)
        if (LocaleUtils.shouldUpdateLocale(this, userStore.getLanguageCode())) {
            LocaleUtils.updateLocale(this, userStore.getLanguageCode())
            // recreate() schedules a restart with the new locale, and the rest of this method
            // still runs in this pass.
            recreate()
        }
        // Errors of the cart sync are ignored
        lifecycleScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            valvabexSyncUseCase.setCartEnabled(false)
        }
        // A missing extra defaults to false and goes straight to forwarding; only startLogin plus
        // a null or blank token returns early.
        if (intent.getBooleanExtra(START_LOGIN_KEY, false)) {
            val userToken = userStore.token
            if (userToken.isNullOrBlank()) {
                return
            }
        }
        Intent(this, ForefrontActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // Inside apply, intent resolves to this activity's launch intent because Intent has no
            // such property. 0 means absent, so an order id of 42 is forwarded but a missing one
            // is not.
            val orderId = intent.getIntExtra(ORDER_ID_KEY, 0)
            if (orderId != 0) {
                putExtra(ORDER_ID_KEY, orderId)
            }
            startActivity(this)
            finish()
        }
    }

    companion object {
        private const val ORDER_ID_KEY = "order_id"
        private const val START_LOGIN_KEY = "startLogin"
    }
}
