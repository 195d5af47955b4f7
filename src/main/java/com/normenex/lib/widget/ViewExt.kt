package com.normenex.lib.widget

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import org.libpag.PAGFile
import org.libpag.PAGImageView
import org.libpag.PAGView

/**
 * Turns off the change animation, so notifyItemChanged redraws a row in place instead of
 * cross-fading it (the selected price rows would flicker).
 */
fun RecyclerView.clearNotifyAnimator() {
    // With no item animator there is nothing to turn off.
    itemAnimator?.changeDuration = 0
    (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
}

/**
 * Every TextView under this group, depth first in child order; a TextView's subclasses count too.
 */
fun ViewGroup.findAllTextView(): List<TextView> {
    val list = arrayListOf<TextView>()
    for (i in 0 until childCount) {
        when (val child = getChildAt(i)) {
            is TextView -> list.add(child)
            is ViewGroup -> list.addAll(child.findAllTextView())
        }
    }
    return list
}

/**
 * Plays the asset [path] (e.g. "招标引导数据.pag") [repeatCount] times; -1 loops without end.
 */
fun PAGImageView.play(path: String, repeatCount: Int) {
    setPath("assets://$path")
    this.repeatCount = repeatCount
    play()
}

/**
 * Loads the asset [path] to be played [repeatCount] times (-1 without end); play() starts it.
 */
fun PAGView.load(path: String, repeatCount: Int) {
    // The path here has no prefix: PAGFile.Load reads it through the AssetManager directly.
    composition = PAGFile.Load(context.assets, path)
    this.repeatCount = repeatCount
}
