package com.normenex.lib.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.normenex.lib.R

/**
 * The library's message dialog: a title, a message and one or two buttons. Each button runs its
 * listener, then closes the dialog. An empty title or negative text hides that part.
 */
class ZZDialog(context: Context) : android.app.Dialog(context, R.style.Translucent_HALF) {

    interface OnClickListener {
        fun onClick(view: View)
    }

    private val titleView: TextView
    private val messageView: TextView
    private val positiveView: TextView
    private val negativeView: TextView
    private val dividerView: View

    /**
     * Content is set here, not in onCreate, so the setters work before show.
     */
    init {
        setContentView(R.layout.dialog_message)
        titleView = findViewById<TextView>(R.id.message_title)!!
        messageView = findViewById<TextView>(R.id.message_message)!!
        positiveView = findViewById<TextView>(R.id.message_positive)!!
        negativeView = findViewById<TextView>(R.id.message_negative)!!
        dividerView = findViewById<View>(R.id.message_divider)!!
        // Starts with one button: no negative text hides the negative button and its divider.
        setNegative(null, null)
    }

    fun setTitleText(title: String): ZZDialog {
        titleView.text = title
        titleView.visibility = if (title.isEmpty()) View.GONE else View.VISIBLE
        return this
    }

    /**
     * With [alwaysCenter] false, a message that takes more than one line is aligned to the start.
     */
    fun setMessage(message: CharSequence, alwaysCenter: Boolean): ZZDialog {
        messageView.text = message
        // Reset on each call, so a short message after a long one is centred again.
        messageView.gravity = Gravity.CENTER
        if (!alwaysCenter) {
            // Before layout lineCount is 0, so the check waits for a posted pass.
            messageView.post {
                if (messageView.lineCount > 1) messageView.gravity = Gravity.START or Gravity.CENTER_VERTICAL
            }
        }
        return this
    }

    fun setPositive(text: String, listener: OnClickListener?): ZZDialog {
        bind(positiveView, text, listener)
        return this
    }

    fun setNegative(text: String?, listener: OnClickListener?): ZZDialog {
        val shown = !text.isNullOrEmpty()
        negativeView.visibility = if (shown) View.VISIBLE else View.GONE
        // The divider sits between the two buttons and goes with the negative one.
        dividerView.visibility = negativeView.visibility
        bind(negativeView, text ?: "", listener)
        return this
    }

    private fun bind(button: TextView, text: String, listener: OnClickListener?) {
        button.text = text
        button.setOnClickListener {
            // The listener runs first, then the dialog closes; with no listener it only closes.
            listener?.onClick(it)
            dismiss()
        }
    }
}
