/*
 * Holds splice stroke size, offset, angle and an integer color; reset() returns all four to their
 * declared defaults, and clone() copies them field by field.
 */
package com.myapp.invitation.views.newCanvaView.models.newone

import android.graphics.Color

import kotlin.jvm.JvmField

class SpliceModel : Cloneable {
    @JvmField
    var strokeSize: Double = 5.0

    @JvmField
    var offset: Double = 5.0

    @JvmField
    var angle: Double = -45.0

    @JvmField
    var color: Int = Color.GRAY

    fun reset() {
        strokeSize = 5.0
        offset = 5.0
        angle = -45.0
        color = Color.GRAY
    }

    public override fun clone(): Any {
        return super.clone()
    }
}
