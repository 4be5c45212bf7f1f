/*
 * Draws one lazy-grid item as a column of three shimmer-painted spacers: a square tile with a
 * rounded shape, then two bars of equal height and different sizes. The item scope and index are
 * accepted but never read, so every item looks the same. The column is built by hand: a measure
 * policy comes from j_2.a, a layout node is made or kept through composer, and Updater writes its
 * policy, locals and key hash before the children are emitted. The shimmer holder exposes the
 * object as lambda-1, and the holder's key matches the one traced here.
 */
package com.albevo.feature_pre_order_preference.ui.search

import D.f_2
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.AspectRatioKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.layout.j_2
import androidx.compose.foundation.layout.k_2
import androidx.compose.foundation.lazy.grid.l_2
import androidx.compose.runtime.Updater
import androidx.compose.runtime.d_2
import androidx.compose.runtime.e_2
import androidx.compose.runtime.g_2
import androidx.compose.runtime.i_2
import androidx.compose.runtime.x0_2
import androidx.compose.ui.c_2
import androidx.compose.ui.h_2
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.ComposeUiNode
import com.albevo.uicompose.extensions.ModifierExtKt
import kotlin.jvm.internal.Lambda
import tf.o_2

internal object `ComposableSingletons$SearchShimmerContainerKt$1` : Lambda<Unit>(4), o_2<l_2, Int, g_2, Int, Unit> {

    fun invoke(itemScope: l_2, it: Int, composer: g_2, changed: Int) {
        // Skipping uses mask 0x281 and target 128: changed=128 gives 128, so the body may be
        // skipped if composer.k() is true; changed=129 gives 129 and is always drawn.
        if ((changed and 0x281) == 128 && composer.k()) {
            composer.O()
        } else {
            if (i_2.I()) {
                i_2.U(
                    -687607734, changed, -1,
                    "com.albevo.feature_pre_order_preference.ui.search.ComposableSingletons\$SearchShimmerContainerKt.lambda-1.<anonymous> (SearchShimmerContainer.kt:42)"
                )
            }
            composer.D(-483455358)
            val modifier = h_2.O
            val verticalArrangement = Arrangement.a.g()
            val alignment = c_2.a
            // Children use Arrangement.a.g() as the vertical arrangement and alignment.k() as the
            // alignment, and the first bar reuses the same alignment.
            val measurePolicy = j_2.a(verticalArrangement, alignment.k(), composer, 0)
            composer.D(-1323940314)
            val compositeKeyHash = e_2.a(composer, 0)
            val localMap = composer.s()
            val nodeCompanion = ComposeUiNode.T
            val factory = nodeCompanion.a()
            val skippableContent = LayoutKt.d(modifier)
            if (composer.l() !is d_2<*>) {
                e_2.c()
            }
            composer.J()
            // On the h() branch a new node is made from the factory with N; otherwise t() is
            // called. J() must run before either branch.
            if (composer.h()) {
                composer.N(factory)
            } else {
                composer.t()
            }
            val updater = Updater.a(composer)
            Updater.e(updater, measurePolicy, nodeCompanion.e())
            Updater.e(updater, localMap, nodeCompanion.g())
            val setCompositeKeyHash = nodeCompanion.b()
            // The key hash is written when updater.h() is true or the stored E() differs. For
            // example, stored 5 with current 7 runs u and o, while stored 7 with current 7 and h()
            // false skips both.
            if (updater.h() || updater.E() != compositeKeyHash) {
                updater.u(compositeKeyHash)
                updater.o(compositeKeyHash, setCompositeKeyHash)
            }
            // skippableContent is built from the plain modifier h_2.O, so the column itself
            // carries no size, padding or background.
            skippableContent.w(x0_2.a(x0_2.b(composer)), composer, 0)
            composer.D(2058660585)
            val columnScope: k_2 = androidx.compose.foundation.layout.l_2.a
            // The tile has aspect ratio 1.0, so its height follows its width. It is passed to
            // draw.d_2.a with a shape built from Vc.b_2.a before the shimmer background is added.
            val imageModifier = androidx.compose.ui.draw.d_2.a(
                AspectRatioKt.b(modifier, 1.0f, false, 2, null),
                androidx.compose.foundation.shape.h_2.d(f_2.a(Vc.b_2.a, composer, 0))
            )
            // All three blocks call shimmerBrush with false and this same color, so changing it
            // restyles all of them at once.
            val shimmerColor = Vc.a_2.d
            SpacerKt.a(
                BackgroundKt.b(
                    imageModifier,
                    ModifierExtKt.shimmerBrush(false, D.b_2.a(shimmerColor, composer, 0), 0.0f, composer, 0, 5),
                    null, 0.0f, 6, null
                ), composer, 0
            )
            // Only the first bar is aligned through columnScope.c. It is padded with spacing and
            // sized with lineHeight and 97.
            val alignedModifier = columnScope.c(modifier, alignment.k())
            val spacing = Vc.b_2.g
            val paddedModifier = PaddingKt.m(alignedModifier, 0.0f, f_2.a(spacing, composer, 0), 0.0f, 0.0f, 13, null)
            val lineHeight = Vc.b_2.i
            val firstLineModifier = SizeKt.A(SizeKt.i(paddedModifier, f_2.a(lineHeight, composer, 0)), J.h_2.o(97))
            val cornerRadius = Vc.b_2.c
            SpacerKt.a(
                BackgroundKt.b(
                    androidx.compose.ui.draw.d_2.a(
                        firstLineModifier,
                        androidx.compose.foundation.shape.h_2.d(f_2.a(cornerRadius, composer, 0))
                    ),
                    ModifierExtKt.shimmerBrush(false, D.b_2.a(shimmerColor, composer, 0), 0.0f, composer, 0, 5),
                    null, 0.0f, 6, null
                ), composer, 0
            )
            // The second bar starts from the plain modifier, not the aligned one. It passes
            // Vc.b_2.h and spacing in two separate padding slots, and it uses 109 where the first
            // bar uses 97, so the bars differ in that size.
            SpacerKt.a(
                BackgroundKt.b(
                    androidx.compose.ui.draw.d_2.a(
                        SizeKt.A(
                            SizeKt.i(
                                PaddingKt.m(
                                    modifier, 0.0f, f_2.a(Vc.b_2.h, composer, 0), 0.0f,
                                    f_2.a(spacing, composer, 0), 5, null
                                ),
                                f_2.a(lineHeight, composer, 0)
                            ),
                            J.h_2.o(109)
                        ),
                        androidx.compose.foundation.shape.h_2.d(f_2.a(cornerRadius, composer, 0))
                    ),
                    ModifierExtKt.shimmerBrush(false, D.b_2.a(shimmerColor, composer, 0), 0.0f, composer, 0, 5),
                    null, 0.0f, 6, null
                ), composer, 0
            )
            // The three V() calls and one w() mirror, in reverse order, the three D() calls and
            // the J() opened above; keep these counts matched when adding groups.
            composer.V()
            composer.w()
            composer.V()
            composer.V()
            if (i_2.I()) {
                i_2.T()
            }
        }
    }

    /**
     * o_2 dispatches through f, which only forwards to invoke. Because invoke is not itself an
     * override, callers holding the o_2 type reach the body only this way.
     */
    override fun f(p1: l_2, p2: Int, p3: g_2, p4: Int) {
        invoke(p1, p2, p3, p4)
    }
}
