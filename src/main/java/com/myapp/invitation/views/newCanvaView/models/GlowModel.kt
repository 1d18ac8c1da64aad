/*
 * Holds glow settings, a colour string with alpha and blur, and copies itself with clone.
 */
package com.myapp.invitation.views.newCanvaView.models

class GlowModel : Cloneable {

    var color: String = "#000000"

    var alpha: Double = 0.toDouble()

    var blur: Double = 0.toDouble()

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }
}
