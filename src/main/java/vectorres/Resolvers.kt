/*
 * Thin composable wrappers turn colour, dimension, drawable and string resource ids into Color,
 * Dp, Painter and String by calling Compose's resource functions. They are grouped in objects and
 * repeated as top-level functions. Every alias in a group makes the same call, so callers may use
 * whichever name they like; all but resIdOf must run inside composition.
 */
package vectorres

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource as composeColorResource
import androidx.compose.ui.res.dimensionResource as composeDimensionResource
import androidx.compose.ui.res.painterResource as composePainterResource
import androidx.compose.ui.res.stringResource as composeStringResource
import androidx.compose.ui.unit.Dp

/**
 * Colour resources read in composition (the design tokens hold their ids).
 */
object ColorResolver {
    @Composable
    fun resolve(@ColorRes id: Int): Color = composeColorResource(id)

    @Composable
    fun color(@ColorRes id: Int): Color = composeColorResource(id)

    @Composable
    fun colorResource(@ColorRes id: Int): Color = composeColorResource(id)

    /** The id itself, for parameters that take the resource rather than the colour. */
    @ColorRes
    fun resIdOf(@ColorRes id: Int): Int = id
}

/**
 * Dimension resources read in composition, in dp.
 */
object DimenResolver {
    @Composable
    fun resolve(@DimenRes id: Int): Dp = composeDimensionResource(id)

    @Composable
    fun dimen(@DimenRes id: Int): Dp = composeDimensionResource(id)

    @Composable
    fun dimension(@DimenRes id: Int): Dp = composeDimensionResource(id)

    /** The id itself, for parameters that take the resource rather than the size. */
    @DimenRes
    fun resIdOf(@DimenRes id: Int): Int = id
}

/**
 * Drawable resources (bitmaps and vectors) as painters.
 */
object DrawableResolver {
    @Composable
    fun resolve(@DrawableRes id: Int): Painter = composePainterResource(id)

    @Composable
    fun painter(@DrawableRes id: Int): Painter = composePainterResource(id)

    @Composable
    fun painterResource(@DrawableRes id: Int): Painter = composePainterResource(id)
}

/**
 * String resources read in composition, formatted with args when there are any.
 */
object StringResolver {
    @Composable
    fun resolve(@StringRes stringResId: Int): String = composeStringResource(stringResId)

    /**
     * The spread operator forwards each argument on its own; without it the array would reach the
     * formatter as a single argument. A call with only an id picks the non-vararg resolve above,
     * since Kotlin prefers it over a vararg overload given no extra arguments.
     */
    @Composable
    fun resolve(@StringRes stringResId: Int, vararg formatArgs: Any): String =
        composeStringResource(stringResId, *formatArgs)

    @Composable
    fun string(@StringRes id: Int): String = composeStringResource(id)

    @Composable
    fun get(@StringRes id: Int): String = composeStringResource(id)

    @Composable
    fun stringResource(@StringRes id: Int): String = composeStringResource(id)

    @Composable
    fun stringResource(@StringRes id: Int, vararg formatArgs: Any): String = composeStringResource(id, *formatArgs)

    @Composable
    fun format(@StringRes id: Int, vararg formatArgs: Any): String = composeStringResource(id, *formatArgs)

    @Composable
    fun resolveFormat(@StringRes id: Int, vararg formatArgs: Any): String = composeStringResource(id, *formatArgs)
}

/**
 * The Compose functions are imported under compose-prefixed aliases, so this body calls the
 * library rather than this same-named function, which would otherwise call itself without end. In
 * a file that imports both this and androidx.compose.ui.res.colorResource by name, a call is
 * ambiguous.
 */
@Composable
fun colorResource(@ColorRes resource: Int): Color = composeColorResource(resource)

@Composable
fun resolveColor(@ColorRes id: Int): Color = composeColorResource(id)

/**
 * Returns the resource's size in dp, which Compose derives from the current density. The same
 * aliasing as colorResource keeps this from calling itself.
 */
@Composable
fun dimensionResource(@DimenRes id: Int): Dp = composeDimensionResource(id)

@Composable
fun resolveDimen(@DimenRes id: Int): Dp = composeDimensionResource(id)

@Composable
fun stringResource(@StringRes id: Int): String = composeStringResource(id)

@Composable
fun color(@ColorRes id: Int): Color = composeColorResource(id)

@Composable
fun dimen(@DimenRes id: Int): Dp = composeDimensionResource(id)

@Composable
fun painter(@DrawableRes id: Int): Painter = composePainterResource(id)

@Composable
fun strings(@StringRes id: Int): String = composeStringResource(id)
