/*
 * Holds every style setting for one text element, including content, colour, size, weight, list
 * style, spacing, alignment, effect and size/rotation. clone makes a shallow copy, which is fully
 * independent because every field is a primitive, string or enum.
 */
package com.myapp.invitation.views.newCanvaView.models

import android.text.Layout

import com.myapp.invitation.utils.TypeUtils

import kotlin.jvm.JvmField

class MainTextModel : Cloneable {
    @JvmField
    var text: String = ""

    @JvmField
    var alpha: Int = 255

    @JvmField
    var txt_color: String = ""

    @JvmField
    var default_txt_color: String = ""
    var txt_size: Float = 0.0f

    @JvmField
    var isBold: Boolean = false

    @JvmField
    var isItalic: Boolean = false

    @JvmField
    var isBullet: Boolean = false

    @JvmField
    var isNumeric: Boolean = false

    @JvmField
    var isCapital: Boolean = false

    @JvmField
    var isUnderLine: Boolean = false

    @JvmField
    var word_spacing: Float = 0.0f

    @JvmField
    var font_family: String = ""

    var line_spacing: Float = 0.0f

    @JvmField
    var alignPos: Int = 0

    @JvmField
    var lineSpaceMultiplier: Float = 1f

    /**
     * Starts with no effect; the other effect values come from TypeUtils.
     */
    @JvmField
    var effectType: Int = TypeUtils.EFFECT_NONE

    @JvmField
    var txt_curve: Int = 0
    var txt_width: Float = 0.0f
    var txt_height: Float = 0.0f
    var txt_rotation: Float = 0.0f
    var alignment: Layout.Alignment = Layout.Alignment.ALIGN_CENTER
    /**
     * 0xFF is 255, fully opaque, the same as the default of alpha.
     */
    var txt_color_alpha: Int = 0xFF

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }
}
