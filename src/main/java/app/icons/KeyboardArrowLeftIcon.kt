/*
 * Lazily builds a 24dp filled chevron pointing left and caches it, so every later read returns the
 * same ImageVector. Because autoMirror is true, Compose flips it in right-to-left layouts.
 */
package app.icons

import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.unit.dp
import config.DefaultsHolder

public val DefaultsHolder.keyboardArrowLeft: ImageVector
    get() {
        // The cache is one file-level value, so every DefaultsHolder receiver gets the same
        // instance.
        val current = _keyboardArrowLeft
        if (current != null) { return current }
        // The 24 by 24 viewport matches the 24dp size, so one path unit is one dp.
        val builder = ImageVector.Builder(name = "AutoMirrored.Filled.KeyboardArrowLeft", defaultWidth = 24.0f.dp,
                defaultHeight = 24.0f.dp, viewportWidth = 24.0f, viewportHeight = 24.0f, autoMirror =
                true)
        val pathBuilder = PathBuilder()
        // The path runs (15.41,16.59) to (10.83,12) to (15.41,7.41) to (14,6) to (8,12) to (14,18)
        // and back, with its point at x=8.
        pathBuilder.moveTo(15.41f, 16.59f)
        pathBuilder.lineTo(10.830000305175781f, 12.0f)
        pathBuilder.lineToRelative(4.58f, -4.59f)
        pathBuilder.lineTo(14.0f, 6.0f)
        pathBuilder.lineToRelative(-6.0f, 6.0f)
        pathBuilder.lineToRelative(6.0f, 6.0f)
        pathBuilder.lineToRelative(1.409999847412109f, -1.409999847412109f)
        pathBuilder.close()
        // Filled black under the non-zero rule; with stroke null the stroke settings draw nothing.
        return builder.addPath(pathData = pathBuilder.nodes, pathFillType = PathFillType.NonZero, name = "", fill = SolidColor(Color.Black),
                fillAlpha = 1.0f, stroke = null, strokeAlpha = 1.0f, strokeLineWidth = 1.0f,
                strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Bevel, strokeLineMiter = 1.0f)
                .build().also {
                    _keyboardArrowLeft = it
                }
    }

private var _keyboardArrowLeft: ImageVector? = null
