/*
 * Holds a solid fill colour string and its opacity, copyable through clone.
 */
package com.myapp.invitation.views.newCanvaView.models

class SolidColorModel : Cloneable {

    var solidColor: String = "#000000"

    var opacity: Double = 0.toDouble()

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }
}
