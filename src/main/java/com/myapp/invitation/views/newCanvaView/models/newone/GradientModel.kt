/*
 * Holds gradient opacity, type, colors and angle; clone() is shallow, so a copy shares the colors
 * array.
 */
package com.myapp.invitation.views.newCanvaView.models.newone

class GradientModel: Cloneable {
    var opacity: Double = 0.0
    var type: String = "linear"
    var colors: IntArray = intArrayOf()
    var angle: Double = 0.0

    public override fun clone(): Any {
        return super.clone()
    }
}
