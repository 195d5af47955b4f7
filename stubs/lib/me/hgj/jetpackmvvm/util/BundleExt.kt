// Stand-in for JetpackMvvm (me.hgj.jetpackmvvm), written for this project: only what the app calls.
package me.hgj.jetpackmvvm.util

import android.os.Bundle

/** The value under [key], or [defaultValue] when there is none or it is of another type. */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
fun <O> Bundle.get(key: String, defaultValue: O? = null): O? = (get(key) as? O) ?: defaultValue
