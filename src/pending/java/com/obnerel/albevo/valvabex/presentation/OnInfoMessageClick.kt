package com.obnerel.albevo.valvabex.presentation

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabex.domain.entity.infoMessage.InfoMessage

/**
 * Passes a tapped info message to the view model's click handler.
 */
internal class OnInfoMessageClick(
    private val viewModel: ValvabexViewModel,
) : Function1<InfoMessage, Unit> {
    override fun invoke(p1: InfoMessage) {
        viewModel.onInfoMessageClick(p1)
    }
}
