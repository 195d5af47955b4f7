package com.normenex.lib.base

import android.view.View
import androidx.databinding.ViewDataBinding
import com.normenex.lib.R
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import me.hgj.jetpackmvvm.base.activity.BaseVmDbActivity
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * The app's screens: a view model and a data binding (JetpackMvvm), a hook that runs once the
 * content is set and before initView (status bar set-up), and the library's loading dialog.
 */
abstract class BaseActivity<VM : BaseViewModel, DB : ViewDataBinding> : BaseVmDbActivity<VM, DB>() {
    private val loadingDialog by lazy { LoadingDialogFragment() }

    override fun initDataBind(): View = super.initDataBind().also {
        setContentView(it)
        // the back arrow of a title bar (title_top_black/white) goes back as the back key does
        findViewById<View>(R.id.back_textView)?.setOnClickListener { onBackPressed() }
        onBeforeInit()
    }

    /** Runs after the content view is set, before initView. */
    open fun onBeforeInit() {}

    override fun showLoading(message: String) {
        loadingDialog.setTips(message)
        if (!loadingDialog.isAdded) loadingDialog.show(supportFragmentManager, "loading")
    }

    override fun dismissLoading() {
        // dismissing after the state is saved throws; the dialog then goes with the screen.
        // An answer can come before the dialog's own add has run; that add runs first here.
        try {
            supportFragmentManager.executePendingTransactions()
            if (loadingDialog.isAdded) loadingDialog.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

/**
 * Reuses the fragment tagged with the class's full name; otherwise returns a new instance that is
 * not yet added. The class needs a public no-argument constructor.
 */
fun <T: Fragment> FragmentManager.getFragment(cls: Class<T>): Fragment {
    var fragment = findFragmentByTag(cls.name)
    if(fragment == null){
        fragment = cls.newInstance()
    }
    return fragment
}
