/*
 * Holds a horizontal span's start, end and width; width is stored as given, not computed from
 * startX and endX.
 */
package com.myapp.invitation.views.newCanvaView.models

class XPosModel(startX: Float, endX: Float, width: Float) {
    var startX: Float

    var endX: Float

    var width: Float

    init {
        this.startX = startX
        this.endX = endX
        this.width = width
    }
}
