/*
 * Shows a drop-down window where the user picks either one of five preset time ranges or a custom
 * start and end date, and reports the choice through onSelected. Clicking a preset clears both
 * date fields. Both fields are filled through one shared date picker. Confirm uses the custom pair
 * only when both fields hold text; otherwise the selected preset index decides how far back a
 * Calendar is moved from now. The constructor wires the list, the click handlers and the window
 * setup, after which show may be called.
 */
package com.wellelor.bidding.search.popup

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.blankj.utilcode.util.TimeUtils
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.normenex.lib.dialog.DatePickerDialog
import com.normenex.lib.dialog.OnDatePickListener
import com.wellelor.bidding.R
import com.wellelor.bidding.databinding.PopupTimeSelectBinding
import java.util.Calendar

/**
 * onSelected receives the start text, the end text and a label; for the last preset, start and end
 * are empty strings.
 */
class TimeSelectPopup(context: Context, private val onSelected: (String, String, String) -> Unit) :
    View.OnClickListener {
    private val popup = PopupWindow(context)
    private val mDataBinding = PopupTimeSelectBinding.inflate(LayoutInflater.from(context))
    private val timeAdapter = TimeAdapter()

    /**
     * Built on the first click of a date field because it needs popup.contentView, which
     * addToPopup sets during init.
     */
    private val datePicker: DatePickerDialog by lazy {
        DatePickerDialog(
            popup.contentView.context,
            DateEntity.target(2000, 1, 1),
            DateEntity.today()
        )
    }

    init {
        mDataBinding.timeRecyclerView.adapter = timeAdapter
        val data = listOf(
            "近7日",
            "近一个月",
            "近三个月",
            "近半年",
            "全部"
        )
        timeAdapter.setNewInstance(data.toMutableList())
        // Emptying both date fields here makes confirm fall through to the preset branch instead
        // of reporting an older custom range.
        timeAdapter.setOnItemClickListener { adapter, view, position ->
            mDataBinding.startTimeTextView.text = null
            mDataBinding.endTimeTextView.text = null
            timeAdapter.notifySelectedItem(position)
        }

        mDataBinding.startTimeTextView.setOnClickListener(this)
        mDataBinding.endTimeTextView.setOnClickListener(this)
        mDataBinding.confirmTextView.setOnClickListener(this)
        mDataBinding.outView.setOnClickListener(this)

        addToPopup()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.start_time_textView -> {
                // The one picker serves both fields, so each click replaces the listener to route
                // the picked date into the tapped field, with month and day zero-padded to two
                // digits.
                datePicker.setDatePickListener(object : OnDatePickListener {
                    override fun onDate(year: Int, month: Int, day: Int) {
                        mDataBinding.startTimeTextView.text = String.format("%d-%02d-%02d", year, month, day)
                    }
                })
                // The field's current text is passed on, and it stays empty until a date has been
                // picked.
                datePicker.setDefaultTime(mDataBinding.startTimeTextView.text.toString())
                datePicker.show()

            }
            R.id.end_time_textView -> {
                datePicker.setDatePickListener(object : OnDatePickListener {
                    override fun onDate(year: Int, month: Int, day: Int) {
                        mDataBinding.endTimeTextView.text = String.format("%d-%02d-%02d", year, month, day)
                    }
                })
                datePicker.setDefaultTime(mDataBinding.endTimeTextView.text.toString())
                datePicker.show()
            }
            R.id.confirm_textView -> {
                // The custom range is used only when both fields are filled; a single picked date
                // is ignored and the preset is used.
                if (mDataBinding.startTimeTextView.text.isNotEmpty() && mDataBinding.endTimeTextView.text.isNotEmpty()) {
                    onSelected(
                        mDataBinding.startTimeTextView.text.toString(),
                        mDataBinding.endTimeTextView.text.toString(),
                        "自定义"
                    )
                } else {
                    val now = TimeUtils.getNowString(DatePickerDialog.DEFAULT_TIME_FORMAT)
                    val calendar = Calendar.getInstance()
                    val text = timeAdapter.getItem(timeAdapter.getSelectedIndex())
                    when (timeAdapter.getSelectedIndex()) {
                        0 -> {
                            // Today plus the six days before it gives seven days counted
                            // inclusively; the -29 below likewise covers thirty days.
                            calendar.add(Calendar.DATE, -6)
                        }
                        1 -> {
                            calendar.add(Calendar.DATE, -29)
                        }
                        2 -> {
                            // From any day in month M, going back two months and then to day 0
                            // lands on the last day of month M-3; from month 5, for example, the
                            // start is the last day of month 2.
                            calendar.add(Calendar.MONTH, -2)
                            // Day 0 rolls back to the last day of the previous month
                            calendar.set(Calendar.DATE, 0)
                        }
                        3 -> {
                            calendar.add(Calendar.MONTH, -5)
                            calendar.set(Calendar.DATE, 0)
                        }
                        else -> {
                            // The last preset, and any index not matched above, reports empty
                            // start and end with its label and returns early, so dismiss is not
                            // reached twice.
                            onSelected("", "", text)
                            popup.dismiss()
                            return
                        }
                    }
                    // Both ends use the picker's default format, and the end is always the current
                    // moment.
                    val preMonth = TimeUtils.date2String(calendar.time, DatePickerDialog.DEFAULT_TIME_FORMAT)
                    onSelected(preMonth, now, text)
                }
                popup.dismiss()
            }
            R.id.out_view -> {
                popup.dismiss()
            }
        }
    }

    private fun addToPopup() {
        popup.contentView = mDataBinding.root
        popup.width = ViewGroup.LayoutParams.MATCH_PARENT
        popup.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // An empty ColorDrawable background together with isOutsideTouchable makes taps outside
        // the window dismiss it.
        popup.setBackgroundDrawable(ColorDrawable())
        popup.isTouchable = true
        popup.isOutsideTouchable = true
        popup.isClippingEnabled = false
        popup.isFocusable = true
    }

    fun show(view: View) {
        popup.showAsDropDown(view)
    }
}
