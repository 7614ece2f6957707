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
    defStyleAttr: Int = 0,
) : TextInputLayout(context, attrs) {
    /**
     * Only delegates, so error display behaves exactly as in TextInputLayout.
     */
    override fun setError(errorText: CharSequence?) {
        super.setError(errorText)
    }
}
