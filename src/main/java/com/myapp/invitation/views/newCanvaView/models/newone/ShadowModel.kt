/*
 * Holds shadow offset, angle, blur, alpha and an optional color string; reset() returns every
 * field to its declared default, and clone() makes a shallow field copy.
 */
package com.myapp.invitation.views.newCanvaView.models.newone

import kotlin.jvm.JvmField

class ShadowModel : Cloneable {
    @JvmField
    var offset: Double = 5.0

    @JvmField
    var angle: Double = -45.0

    @JvmField
    var blur: Double = 1.0

    @JvmField
    var alpha: Double = 40.0

    @JvmField
    var color: String? = null

    fun reset() {
        offset = 5.0
        angle = -45.0
        blur = 1.0
        alpha = 40.0
        color = null
    }

    public override fun clone(): Any {
        return super.clone()
    }
}
