package com.normenex.lib.dialog

import android.content.Context
import android.os.Bundle
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.normenex.lib.databinding.DialogDatePickerBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Picks a day from [start] to [end]. Each show opens on the default time (today when it is empty
 * or not a date), kept within that range.
 */
class DatePickerDialog(context: Context, private val start: DateEntity, private val end: DateEntity) :
    ZZBottomDialog(context) {

    companion object {
        /** The form of the dates this picker reads and its callers write: 2024-05-03. */
        @JvmField
        val DEFAULT_TIME_FORMAT = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    }

    /**
     * Null until onCreate; onStart reads it, and on the first show onStart comes after onCreate.
     */
    private var binding: DialogDatePickerBinding? = null
    private var listener: OnDatePickListener? = null
    private var defaultTime = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogDatePickerBinding.inflate(layoutInflater)
        this.binding = binding
        setView(binding.root)
        // The range is set here, before onStart moves the picker into it.
        binding.datePicker.minDate = millisOf(start)
        binding.datePicker.maxDate = millisOf(end)
        binding.cancelButton.setOnClickListener { dismiss() }
        binding.confirmButton.setOnClickListener {
            val picker = binding.datePicker
            // DatePicker months count from 0; listeners get 1 to 12.
            listener?.onDate(picker.year, picker.month + 1, picker.dayOfMonth)
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        val calendar = Calendar.getInstance()
        // The calendar starts at now, so an empty default time opens on today.
        if (defaultTime.isNotEmpty()) {
            try {
                calendar.time = DEFAULT_TIME_FORMAT.parse(defaultTime)!!
            } catch (e: Exception) {
                // A time that does not parse opens on now.
                calendar.time = Calendar.getInstance().time
            }
        }
        // Clamped so a default outside the range opens on a pickable day: 2030-01-01 with end
        // 2025-12-31 opens on 2025-12-31.
        val millis = calendar.timeInMillis.coerceIn(millisOf(start), millisOf(end))
        calendar.timeInMillis = millis
        binding?.datePicker?.updateDate(
            calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)
        )
    }

    private fun millisOf(date: DateEntity): Long = Calendar.getInstance().run {
        // clear() drops the time of day, so the date maps to its midnight in the default time
        // zone; month - 1 as Calendar months start at 0.
        clear()
        set(date.year, date.month - 1, date.day)
        timeInMillis
    }

    fun setDatePickListener(listener: OnDatePickListener) {
        this.listener = listener
    }

    /** [time] is in [DEFAULT_TIME_FORMAT]; an empty string opens on today. */
    fun setDefaultTime(time: String) {
        defaultTime = time
    }
}
