/*
 * Shows a quest's reward voucher in a dialog-styled fragment. It reads the quest spec from the
 * navigation arguments and gets the view model factory from the host activity's component. It then
 * builds the view model with the spec placed in its saved state. The lateinit factory must be
 * injected before viewModel is first read, or Kotlin throws UninitializedPropertyAccessException.
 */
package com.calleria.forefront.account.presentation.loyalty.quest.reward

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.calleria.forefront.DialogStyles
import com.calleria.forefront.account.di.ProfileScreenComponentHolder
import com.calleria.forefront.account.presentation.loyalty.base.BaseVoucherFragment
import com.calleria.utils.createSavedStateFactory
import javax.inject.Inject

class QuestRewardFragment : BaseVoucherFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Re-reads the lazily parsed navigation arguments on each access.
     */
    private val spec get() = navArgs.spec
    private val navArgs: QuestRewardFragmentArgs by navArgs()

    /**
     * The lazy delegate calls the factory only on first access, so the spec bundle is captured
     * then.
     */
    override val viewModel: QuestRewardViewModel by viewModels { createViewModelFactory(this) }

    // Passes the quest spec to the view model through its SavedStateHandle
    private fun createViewModelFactory(fragment: Fragment) = createSavedStateFactory(
        viewModelFactory,
        fragment,
        bundleOf("quest_reward_spec" to spec)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        (activity as ProfileScreenComponentHolder).accountComponent.injectQuestRewardFragment(this)
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, DialogStyles.dialogTheme)
    }
}
