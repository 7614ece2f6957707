/*
 * TextInputLayout subclass whose constructors default to the Material textInputStyle attribute;
 * the setError override only forwards to the parent, so errors show as in TextInputLayout.
 */
package com.lorsara.ru.view

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputLayout

/**
 * Поле ввода на основе [TextInputLayout].
 */
class CustomTextInputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.textInputStyle,
) : TextInputLayout(context, attrs, defStyleAttr) {
    override fun setError(errorText: CharSequence?) {
        super.setError(errorText)
    }
}
