/*
 * Defines a Dagger component in CreditCardScope that builds the card API from
 * CreditCardDataModule. It takes the host's settings, toggles and store from
 * CreditCardDependencies and injects them into the three card screens.
 */
package com.albevo.core.credit_card.di

import com.albevo.core.credit_card.presentation.add.CoreCardAddFragment
import com.albevo.core.credit_card.presentation.saved.CardsFragment
import com.albevo.core.credit_card.presentation.verification.CardVerifyFragment
import dagger.Component

@CreditCardScope
@Component(
    modules = [
        CreditCardDataModule::class
    ],
    dependencies = [CreditCardDependencies::class]
)
interface CreditCardComponent {

    fun injectCoreCardAddFragment(fragment: CoreCardAddFragment)

    fun injectCardsFragment(fragment: CardsFragment)

    fun injectCardVerifyFragment(fragment: CardVerifyFragment)

    /**
     * The component can only be built by passing a CreditCardDependencies instance here.
     */
    @Component.Factory
    interface Factory {
        fun create(coreComponent: CreditCardDependencies): CreditCardComponent
    }

}
