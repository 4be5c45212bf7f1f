package com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.location

/**
 * A rectangular area given by its top-left and bottom-right corners
 */
class BoundingBox(val topLeftCorner: Coordinates, val bottomRightCorner: Coordinates)
