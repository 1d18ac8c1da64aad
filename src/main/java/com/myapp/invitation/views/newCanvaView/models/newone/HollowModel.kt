/*
 * Holds one stroke size for the hollow effect; reset() restores 5.0 and clone() copies the field.
 */
package com.myapp.invitation.views.newCanvaView.models.newone

import kotlin.jvm.JvmField

class HollowModel : Cloneable {


    @JvmField
    var strokeSize: Double = 5.0


    public override fun clone(): Any {
        return super.clone()
    }
    fun reset() {
        strokeSize = 5.0
    }

}
