/*
 * Lazily builds a 24dp filled chevron pointing right and caches it for reuse. Its points mirror
 * the left arrow about x=12, and autoMirror flips it in right-to-left layouts.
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

public val DefaultsHolder.keyboardArrowRight: ImageVector
    get() {
        // The cache is one file-level value, shared by every DefaultsHolder receiver.
        val current = _keyboardArrowRight
        if (current != null) { return current }
        // The 24 by 24 viewport matches the 24dp size, so one path unit is one dp.
        val builder = ImageVector.Builder(name = "AutoMirrored.Filled.KeyboardArrowRight", defaultWidth = 24.0f.dp,
                defaultHeight = 24.0f.dp, viewportWidth = 24.0f, viewportHeight = 24.0f, autoMirror =
                true)
        val pathBuilder = PathBuilder()
        // The path runs (8.59,16.59) to (13.17,12) to (8.59,7.41) to (10,6) to (16,12) to (10,18)
        // and back, with its point at x=16.
        pathBuilder.moveTo(8.59f, 16.59f)
        pathBuilder.lineTo(13.170000076293945f, 12.0f)
        pathBuilder.lineTo(8.59f, 7.409999847412109f)
        pathBuilder.lineTo(10.0f, 6.0f)
        pathBuilder.lineToRelative(6.0f, 6.0f)
        pathBuilder.lineToRelative(-6.0f, 6.0f)
        pathBuilder.lineToRelative(-1.409999847412109f, -1.409999847412109f)
        pathBuilder.close()
        // Filled black under the non-zero rule; with stroke null the stroke settings draw nothing.
        return builder.addPath(pathData = pathBuilder.nodes, pathFillType = PathFillType.NonZero, name = "", fill = SolidColor(Color.Black),
                fillAlpha = 1.0f, stroke = null, strokeAlpha = 1.0f, strokeLineWidth = 1.0f,
                strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Bevel, strokeLineMiter = 1.0f)
                .build().also {
                    _keyboardArrowRight = it
                }
    }

private var _keyboardArrowRight: ImageVector? = null
