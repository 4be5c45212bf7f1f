/*
 * Exposes view binding of the FragmentValvabexBinding layout as a stateless object, so code that
 * takes a (View) -> FragmentValvabexBinding can receive it directly.
 */
package com.obnerel.albevo.valvabex.presentation

import android.view.View
import com.obnerel.albevo.valvabex.databinding.FragmentValvabexBinding

/**
 * Binds a view to [FragmentValvabexBinding] through [FragmentValvabexBinding.bind].
 */
internal object ValvabexBinding : Function1<View, FragmentValvabexBinding> {
    override operator fun invoke(
        p1: View,
    ): FragmentValvabexBinding = FragmentValvabexBinding.bind(p1)
}
