package com.normenex.lib.ui.model

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * The view model of TestActivity, which only shows static text and requests nothing.
 */
class TestViewModel : BaseViewModel()
