/*
 * Wraps ValvabexFragment.renderProblemStubState as a (ProblemStubState) -> Unit, so problem-stub
 * state reaches the fragment through a function value.
 */
package com.obnerel.albevo.valvabex.presentation

import problemstub.ProblemStubState

internal class ProblemStateReference(
    private val fragment: ValvabexFragment,
) : (ProblemStubState) -> Unit {

    override fun invoke(p0: ProblemStubState) {
        renderProblemStubState2(p0)
    }

    fun renderProblemStubState2(p0: ProblemStubState) {
        fragment.renderProblemStubState(p0)
    }
}
