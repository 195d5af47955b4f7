/*
 * Keeps the title, list, default position and listener in fields, and pushes them to the views
 * through update(). update() does nothing until onCreate has made the binding, and onCreate calls
 * it once, so values set before the first show are applied then.
 */
package com.normenex.lib.dialog

import android.app.Activity
import android.os.Bundle
import com.normenex.lib.databinding.DialogTextPickerBinding

/**
 * Picks one text of a list on a wheel. The settings may be made before or after the first show.
 */
class TextPickerDialog(context: Activity) : ZZBottomDialog(context) {

    private var binding: DialogTextPickerBinding? = null
    private var textList: List<String> = emptyList()
    private var titleText = ""
    private var defaultPosition = 0
    private var listener: OnTextPickListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogTextPickerBinding.inflate(layoutInflater)
        this.binding = binding
        setView(binding.root)
        binding.cancelButton.setOnClickListener { dismiss() }
        binding.confirmButton.setOnClickListener {
            val position = binding.textPicker.wheelView.currentPosition
            // An empty list has no text at any position, so confirm does nothing.
            val text = textList.getOrNull(position) ?: return@setOnClickListener
            // A missing listener counts as true and the picker closes; only an explicit false
            // keeps it open.
            if (listener?.onText(text, position) != false) dismiss()
        }
        update()
    }

    private fun update() {
        val binding = binding ?: return
        binding.titleTextView.text = titleText
        binding.textPicker.setData(textList)
        binding.textPicker.setDefaultPosition(defaultPosition)
    }

    fun setTextList(list: List<String>) {
        textList = list
        update()
    }

    fun setTitleText(title: String) {
        titleText = title
        update()
    }

    fun setDefaultPosition(position: Int) {
        defaultPosition = position
        update()
    }

    fun setTextPickListener(listener: OnTextPickListener) {
        this.listener = listener
    }
}
