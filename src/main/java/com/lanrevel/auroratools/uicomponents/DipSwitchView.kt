package com.lanrevel.auroratools.uicomponents

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.lanrevel.auroratools.R

/**
 * A widget for displaying a composite view of a label and a dip switch (on or off).
 */
class DipSwitchView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {
    private val switchNumberView: TextView
    private val switchImageView: ImageView

    var switchNumber: String = ""
        set(value) {
            field = value
            switchNumberView.text = field
        }

    var isOn = false
        set(value) {
            field = value
            switchImageView.setImageResource(if (field) SWITCH_ON_IMAGE else SWITCH_OFF_IMAGE)
        }

    init {
        // Inflate first, because the lookups below search this view's children and would find
        // nothing before the layout is attached.
        inflate(context, R.layout.view_dip_switch, this)

        switchNumberView = findViewById(R.id.dipSwitchViewSwNumber)
        switchImageView = findViewById(R.id.dipSwitchViewSwitchImage)

        // Handle custom attributes (index 1: font scale of the switch number, index 0: switch number text)
        val a = context.obtainStyledAttributes(attrs, R.styleable.DipSwitchView)

        // A value of 0 means the attribute is absent, so the text size from the layout is kept;
        // any other value is applied as an sp size.
        val switchNumberFontScale = a.getFloat(1, 0f)
        if (switchNumberFontScale != 0f) {
            switchNumberView.setTextSize(TypedValue.COMPLEX_UNIT_SP, switchNumberFontScale)
        }

        val numText = a.getString(0)
        if (numText != null) {
            switchNumber = numText
        }

        // Recycle only after both attributes have been read; the typed array must not be used
        // afterwards.
        a.recycle()

        // Set state to defaults
        isOn = false
    }

    companion object {
        const val SWITCH_ON_IMAGE = R.drawable.ic_dip_switch_on_24dp
        const val SWITCH_OFF_IMAGE = R.drawable.ic_dip_switch_off_24dp
    }
}
