/*
 * Holds outline size, colour and alpha; the colour stays null until it is set, and clone copies
 * the fields.
 */
package com.myapp.invitation.views.newCanvaView.models

class StrokeModel : Cloneable {
    var strokeSize: Double = 0.toDouble()

    var strokeColor: String? = null

    var strokeAlpha: Double = 0.toDouble()

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }
}
