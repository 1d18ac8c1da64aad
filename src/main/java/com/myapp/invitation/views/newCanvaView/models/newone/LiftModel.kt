/*
 * Holds lift intensity and color; reset() restores intensity to 5.0 but leaves color, and clone()
 * copies both fields.
 */
package com.myapp.invitation.views.newCanvaView.models.newone

import android.graphics.Color

import kotlin.jvm.JvmField

class LiftModel: Cloneable {

    @JvmField
    var intensity: Double = 5.0

    var color: Int = Color.BLACK

    public override fun clone(): Any {
        return super.clone()
    }
    fun reset() {
        intensity = 5.0
    }
}
