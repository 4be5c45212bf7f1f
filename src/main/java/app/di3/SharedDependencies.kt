/*
 * Lists the objects the app graph shares with MainActivityComponent's injection.
 */
package app.di3

import com.calleria.store.UserStore
import com.obnerel.albevo.core.cart.domain.usecase.CartFlagUpdater

interface SharedDependencies {

    val store:UserStore
    val cartUseCase4:CartFlagUpdater
}
