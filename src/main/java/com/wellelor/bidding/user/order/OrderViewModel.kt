/*
 * Empty view model that supplies MyOrderFragment's BaseViewModel type parameter.
 */
package com.wellelor.bidding.user.order

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class OrderViewModel : BaseViewModel()
