/*
 * Shows and hides the clear button by swapping the end compound drawable. Both the text watcher
 * and focus changes trigger the swap, and taps are tested against that slot.
 */
package com.normenex.lib.widget

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import com.normenex.lib.R

/**
 * An EditText with a clear button at its end, shown while it has focus and holds text; tapping the
 * button empties the field.
 */
class EditTextWithDel @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    private val deleteDrawable: Drawable? =
        ContextCompat.getDrawable(context, R.mipmap.icon_edit_clear)?.apply {
            // The bounds are set by hand because setCompoundDrawablesRelative draws a drawable at
            // its own bounds. For example, at density 3 the button is 48 px square.
            val size = (16 * resources.displayMetrics.density).toInt()
            setBounds(0, 0, size, size)
        }

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // This also runs after the button's own setText(""), so clearing the field hides
                // the button.
                updateDeleteButton()
            }
        })
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        updateDeleteButton()
    }

    private fun updateDeleteButton() {
        val show = isFocused && !text.isNullOrEmpty()
        // Indexes run start, top, end, bottom, so only the end slot is replaced and any other
        // drawables stay.
        val drawables = compoundDrawablesRelative
        setCompoundDrawablesRelative(drawables[0], drawables[1], if (show) deleteDrawable else null, drawables[3])
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A tap counts only while the button is shown, because the end slot is null otherwise.
        val drawable = compoundDrawablesRelative[2]
        if (drawable != null && event.action == MotionEvent.ACTION_UP) {
            // The button takes the end of the field, its padding included.
            val onButton = if (layoutDirection == LAYOUT_DIRECTION_RTL) event.x < totalPaddingLeft
            else event.x > width - totalPaddingRight
            if (onButton) {
                setText("")
                // The tap is consumed so that it does not also move the cursor. Other touches,
                // including the down event, still reach the EditText.
                return true
            }
        }
        return super.onTouchEvent(event)
    }
}
