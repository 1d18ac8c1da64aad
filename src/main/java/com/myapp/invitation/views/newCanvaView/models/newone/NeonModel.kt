/*
 * Holds neon intensity; reset() restores 50.0 and clone() returns a field-by-field copy.
 */
package com.myapp.invitation.views.newCanvaView.models.newone

import kotlin.jvm.JvmField

class NeonModel: Cloneable {

    @JvmField
    var intensity: Double = 50.0

    public override fun clone(): Any {
        return super.clone()
    }
    fun reset() {
        intensity = 50.0
    }
}
