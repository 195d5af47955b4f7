/*
 * Stand-in for AndroidPicker's WheelView (com.github.gzuliyujiang.wheelview), written for this
 * project: told when the user picks another item of a WheelView (by a tap or a drag).
 */
package com.github.gzuliyujiang.wheelview.contract;

import com.github.gzuliyujiang.wheelview.widget.WheelView;

public interface OnWheelChangedListener {
    void onWheelSelected(WheelView view, int position);
}
