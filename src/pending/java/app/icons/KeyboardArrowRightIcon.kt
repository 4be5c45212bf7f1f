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
 * Built on the first read and kept in _keyboardArrowRight; every later read returns that same
 * instance.
 */
public val DefaultsHolder.keyboardArrowRight: c_2
    get() {
        val current = _keyboardArrowRight
        if (current != null) { return current }
        val builder = c_2.a_2(name = "AutoMirrored.Filled.KeyboardArrowRight", defaultWidth = h_2.o(24.0f),
                defaultHeight = h_2.o(24.0f), viewportWidth = 24.0f, viewportHeight = 24.0f, autoMirror =
                true)
        val pathBuilder = e_2()
        // The absolute x values mirror keyboardArrowLeft about x = 12: 24 − 15.41 = 8.59 and 24 −
        // 10.83 = 13.17.
        pathBuilder.h(8.59f, 16.59f)
        pathBuilder.f(13.170000076293945f, 12.0f)
        pathBuilder.f(8.59f, 7.409999847412109f)
        pathBuilder.f(10.0f, 6.0f)
        pathBuilder.g(6.0f, 6.0f)
        pathBuilder.g(-6.0f, 6.0f)
        pathBuilder.g(-1.409999847412109f, -1.409999847412109f)
        pathBuilder.a()
        return builder.d(pathData = pathBuilder.c(), pathFillType = n_2.b(), name = "", fill = o1_2(r0_2.b.a()),
                fillAlpha = 1.0f, stroke = null, strokeAlpha = 1.0f, strokeLineWidth = 1.0f,
                strokeLineCap = p1_2.b.a(), strokeLineJoin = q1_2.b.a(), strokeLineMiter = 1.0f)
                .f().also {
                    // Storing the result is what makes the early return above skip rebuilding.
                    _keyboardArrowRight = it
                }
    }

/**
 * Null until keyboardArrowRight is first read, then never cleared.
 */
private var _keyboardArrowRight: c_2? = null
