/*
 * Holds echo offset, angle and an optional color string; reset() restores the declared defaults
 * and clone() returns a field-by-field copy.
 */
package com.myapp.invitation.views.newCanvaView.models.newone

import kotlin.jvm.JvmField

class EchoModel(): Cloneable {

    @JvmField
    var offset: Double = 5.0

    @JvmField
    var angle: Double = -45.0

    @JvmField
    var color: String? = null

    fun reset() {
        offset = 5.0
        angle = -45.0
        color = null
    }

    public override fun clone(): Any {
        return super.clone()
    }
}
