// Stand-in for JetpackMvvm (me.hgj.jetpackmvvm), written for this project: only what the app calls.
package me.hgj.jetpackmvvm.base.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** A ViewModel whose requests can ask the screen that owns it to show or dismiss loading. */
open class BaseViewModel : ViewModel() {

    val loadingChange: UiLoadingChange by lazy { UiLoadingChange() }

    /**
     * Plain LiveData here replays the last value to new observers, unlike the library's event
     * LiveData.
     */
    class UiLoadingChange {
        /** The loading message to show. */
        val showDialog = MutableLiveData<String>()
        /** Set when the loading shown for a request is to be dismissed. */
        val dismissDialog = MutableLiveData<Boolean>()
    }
}
