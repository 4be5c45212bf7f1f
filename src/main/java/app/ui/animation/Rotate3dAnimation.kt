/*
 * Spins a view in 3D: each frame rotates a Camera by the X, Y and Z angles scaled by the
 * interpolated time. The rotation turns about the centre that initialize() stores.
 */
package app.ui.animation

import android.graphics.Camera
import android.graphics.Matrix
import android.view.animation.Animation
import android.view.animation.Transformation
import com.skydoves.balloon.animations.BalloonRotateDirection

internal class Rotate3dAnimation(config: Config) : Animation() {

    private val angleX = config.angleX.toFloat()
    /**
     * Y turns a full 360 degrees per rotation, signed by direction.value; for example, 2 rotations
     * give 720 degrees times that value.
     */
    private val angleY = (config.rotationCount * 360).toFloat() * config.direction.value
    private val angleZ = config.angleZ.toFloat()

    private var pivotX = 0f
    private var pivotY = 0f

    init {
        duration = config.duration.toLong()
        // Animation counts the repeats after the first run, so a configured 3 becomes 2 and the
        // view plays three times; INFINITE passes through unchanged.
        repeatCount = if (config.repeatCount != Animation.INFINITE) config.repeatCount - 1 else Animation.INFINITE
    }

    override fun applyTransformation(interpolatedTime: Float, transformation: Transformation) {
        val cX = angleX * interpolatedTime
        val cY = angleY * interpolatedTime
        val cZ = angleZ * interpolatedTime
        val matrix = transformation.matrix
        val camera = Camera()
        camera.save()
        with(camera) {
            rotateX(cX)
            rotateY(cY)
            rotateZ(cZ)
        }
        camera.getMatrix(matrix)
        camera.restore()
        // The Camera rotates about the origin, so shifting by the centre before and after makes
        // the view spin about its own centre.
        matrix.preTranslate(-pivotX, -pivotY)
        matrix.postTranslate(pivotX, pivotY)
    }

    override fun initialize(width: Int, height: Int, parentWidth: Int, parentHeight: Int) {
        super.initialize(width, height, parentWidth, parentHeight)
        pivotX = width * 0.5f
        pivotY = height * 0.5f
    }

    class Config {

        var angleX = 0
        var angleZ = 0
        var direction: BalloonRotateDirection = BalloonRotateDirection.RIGHT
        var rotationCount = 1
        var repeatCount = Animation.INFINITE
        var duration = 2500
    }
}
