package com.albevo.core.ui_kit.cells.base

/** Marker interface for cells. */
interface CellMarker
