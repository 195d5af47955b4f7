/*
 * Base fragment that reports page start and end to Umeng analytics, runs a one-time lazy load and
 * shows a reusable loading dialog through its child fragment manager. onCreateView arms
 * isFirstLoad. onResume (when not hidden), setUserVisibleHint(true) and onHiddenChanged(false) all
 * call onFragmentRefresh, which fires onViewPagerLazyLoad once per created view while
 * userVisibleHint is true. The loading dialog is built on first need and kept for reuse, so
 * dismissLoading only acts on an instance that showLoading has added.
 */
package com.normenex.lib.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import com.umeng.analytics.MobclickAgent
import me.hgj.jetpackmvvm.base.fragment.BaseVmDbFragment
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

abstract class BaseFragment<VM : BaseViewModel, DB : ViewDataBinding> : BaseVmDbFragment<VM, DB>() {
    /**
     * 视图是否已经被加载完成
     */
    protected var hasViewCreated = false
    /**
     * 当前Fragment是第一次见到用户，
     */
    protected var isFirstLoad = false
    /**
     * Lets onStop send onPageEnd only after a matching onPageStart, so each start is ended once.
     */
    private var isStart = false
    private var loadingDialog: DialogFragment? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        hasViewCreated = true
        // Each new view re-arms the lazy load, so a view rebuilt after being destroyed loads
        // again.
        isFirstLoad = true

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * 设置 加载中的对话框的内容视图
     * @param view
     */
    protected fun setLoadingDialog(view: View?) {
        if (view == null) {
            return
        }
        // Only has an effect once the dialog has been built by showing it; before that the view is
        // dropped.
        loadingDialog?.dialog?.setContentView(view)
    }

    private fun initDialog() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialogFragment()
        }
    }

    /**
     * 获取缺省的加载对话框
     */
    fun getLoadingDialog(): DialogFragment? {
        if (loadingDialog == null) {
            initDialog()
        }
        return loadingDialog
    }


    override fun onStop() {
        super.onStop()
        if (isStart) {
            isStart = false
            MobclickAgent.onPageEnd(this.javaClass.name)
        }
    }
    override fun onResume() {
        super.onResume()
        // Fragments hidden with a transaction wait for onHiddenChanged(false) instead.
        if (!isHidden) {
            onFragmentRefresh()
        }
    }

    override fun onStart() {
        super.onStart()
        isStart = true
        MobclickAgent.onPageStart(this.javaClass.name)
    }

    /**
     * 当视图重新可见时的回调，需要同步刷新数据
     */
    protected open fun onFragmentRefresh() {
        // userVisibleHint defaults to true, so outside a pager the first onResume loads. In a
        // pager, setUserVisibleHint(true) can arrive before the view exists while isFirstLoad is
        // still false, so nothing runs until the later onResume.
        if (isFirstLoad && userVisibleHint) {
            isFirstLoad = false
            onViewPagerLazyLoad()
        }
    }

    /**
     * 首次对用户可见时调用，只调用一次
     */
    protected open fun onViewPagerLazyLoad() {

    }


    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            onFragmentRefresh()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            onFragmentRefresh()
        }
    }

    override fun showLoading(message: String) {
        initDialog()
        loadingDialog?.run {
            // Adding the same instance twice throws, so a repeated showLoading reuses the dialog
            // already on screen.
            if(!isAdded()){
                this.show(this@BaseFragment.childFragmentManager, "loading")
            }
        }
    }

    override fun dismissLoading() {
        // Dismissing can throw, for example after state is saved, so failures are only logged.
        // An answer can come before the dialog's own add has run; that add runs first here.
        try {
            childFragmentManager.executePendingTransactions()
            if (loadingDialog != null && loadingDialog!!.isAdded) {
                loadingDialog!!.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }


    }

    /**
     * Kept empty; lazy loading here goes through onViewPagerLazyLoad.
     */
    override fun lazyLoadData() {

    }
}
