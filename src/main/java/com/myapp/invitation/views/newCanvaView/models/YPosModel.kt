/*
 * Holds a vertical span's top, bottom and height; height is stored as given, not derived from topY
 * and bottomY.
 */
package com.myapp.invitation.views.newCanvaView.models

class YPosModel(topY: Float, bottomY: Float, height: Float) {
    var topY: Float

    var bottomY: Float

    var height: Float

    init {
        this.topY = topY
        this.bottomY = bottomY
        this.height = height
    }
}
