package com.normenex.lib.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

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
