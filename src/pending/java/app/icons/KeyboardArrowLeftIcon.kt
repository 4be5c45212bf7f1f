package app.icons

import J.h_2
import androidx.compose.ui.graphics.o1_2
import androidx.compose.ui.graphics.p1_2
import androidx.compose.ui.graphics.q1_2
import androidx.compose.ui.graphics.r0_2
import androidx.compose.ui.graphics.vector.c_2
import androidx.compose.ui.graphics.vector.e_2
import androidx.compose.ui.graphics.vector.n_2
import config.DefaultsHolder

/**
 * Built on the first read and kept in _keyboardArrowLeft; every later read returns that same
 * instance.
 */
public val DefaultsHolder.keyboardArrowLeft: c_2
    get() {
        val current = _keyboardArrowLeft
        if (current != null) { return current }
        val builder = c_2.a_2(name = "AutoMirrored.Filled.KeyboardArrowLeft", defaultWidth = h_2.o(24.0f),
                defaultHeight = h_2.o(24.0f), viewportWidth = 24.0f, viewportHeight = 24.0f, autoMirror =
                true)
        val pathBuilder = e_2()
        // Path points are in the 24 by 24 viewport units declared above.
        pathBuilder.h(15.41f, 16.59f)
        pathBuilder.f(10.830000305175781f, 12.0f)
        pathBuilder.g(4.58f, -4.59f)
        pathBuilder.f(14.0f, 6.0f)
        pathBuilder.g(-6.0f, 6.0f)
        pathBuilder.g(6.0f, 6.0f)
        pathBuilder.g(1.409999847412109f, -1.409999847412109f)
        pathBuilder.a()
        return builder.d(pathData = pathBuilder.c(), pathFillType = n_2.b(), name = "", fill = o1_2(r0_2.b.a()),
                fillAlpha = 1.0f, stroke = null, strokeAlpha = 1.0f, strokeLineWidth = 1.0f,
                strokeLineCap = p1_2.b.a(), strokeLineJoin = q1_2.b.a(), strokeLineMiter = 1.0f)
                .f().also {
                    // Storing the result is what makes the early return above skip rebuilding.
                    _keyboardArrowLeft = it
                }
    }

/**
 * Null until keyboardArrowLeft is first read, then never cleared.
 */
private var _keyboardArrowLeft: c_2? = null
