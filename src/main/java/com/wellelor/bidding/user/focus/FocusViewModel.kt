/*
 * Declares a view model that adds no state or behavior to BaseViewModel.
 */
package com.wellelor.bidding.user.focus

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class FocusViewModel : BaseViewModel() {


}
