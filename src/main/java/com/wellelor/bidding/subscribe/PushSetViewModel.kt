/*
 * An empty view model that gives PushSetActivity the type its base class requires.
 */
package com.wellelor.bidding.subscribe

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class PushSetViewModel : BaseViewModel() {

}
