/*
 * Holds text background corner radius, spread, alpha and a hex color string; reset() restores
 * every field to its declared default and clone() copies them.
 */
package com.myapp.invitation.views.newCanvaView.models.newone

import kotlin.jvm.JvmField

class TextBgModel: Cloneable {
    @JvmField
    var cornerRadius = 50.0

    @JvmField
    var spread = 50.0

    @JvmField
    var alpha = 100.0

    @JvmField
    var color: String ="#000000"

    fun reset(){
        this.cornerRadius = 50.0
        this.spread = 50.0
        this.alpha = 100.0
        this.color = "#000000"
    }

    public override fun clone(): Any {
        return super.clone()
    }
}
