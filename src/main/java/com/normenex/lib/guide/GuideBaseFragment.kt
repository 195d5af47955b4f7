package com.normenex.lib.guide

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import com.normenex.lib.R
import com.normenex.lib.base.BaseFragment
import com.normenex.lib.util.postEvent
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * A page of the guide: its next_textView posts NextEvent with the page's answers and burial id
 * (argument "burialId"); the guide screen stores them and moves on.
 */
abstract class GuideBaseFragment<VM : BaseViewModel, DB : ViewDataBinding> : BaseFragment<VM, DB>(), GuideDataListener {

    /**
     * Empty when no argument was given; it is still sent with NextEvent.
     */
    val burialId: String get() = arguments?.getString("burialId").orEmpty()

    override fun initView(savedInstanceState: Bundle?) {
        // Optional: a page whose layout has no next_textView posts nothing.
        mDatabind.root.findViewById<View>(R.id.next_textView)?.setOnClickListener {
            postEvent(NextEvent(getSelectData(), burialId))
        }
    }

    /** Pages that observe nothing need not override this. */
    override fun createObserver() {}
}
