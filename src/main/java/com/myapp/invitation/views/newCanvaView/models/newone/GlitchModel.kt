/*
 * Holds glitch offset, angle, a first flag and two color pairs; reset() restores the numbers and
 * the flag but leaves both arrays as they are.
 */
package com.myapp.invitation.views.newCanvaView.models.newone

import android.graphics.Color

import kotlin.jvm.JvmField

class GlitchModel(): Cloneable {
    @JvmField
    var offset: Double = 3.0

    @JvmField
    var angle: Double = 90.0

    /**
     * clone() copies array references, so a clone shares these arrays with its original.
     */
    var colors1: IntArray = intArrayOf(Color.parseColor("#00ffff"), Color.parseColor("#ff00ff"))
    var colors2: IntArray = intArrayOf(Color.parseColor("#00ffff"), Color.parseColor("#ff0000"))

    @JvmField
    var first: Boolean = true

    fun reset() {
        offset = 3.0
        angle = 90.0
        first = true
    }

    public override fun clone(): Any {
        return super.clone()
    }
}
