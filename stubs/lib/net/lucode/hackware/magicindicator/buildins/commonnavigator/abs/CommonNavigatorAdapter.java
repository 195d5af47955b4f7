/*
 * Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), written for this project:
 * supplies a CommonNavigator's titles and its indicator (which may be null). Java so that Kotlin
 * overrides may take Context or Context? and return IPagerIndicator or IPagerIndicator?, as the
 * app's adapters do.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

/**
 * No notifyDataSetChanged here, unlike the library.
 */
public abstract class CommonNavigatorAdapter {
    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    public abstract IPagerIndicator getIndicator(Context context);
}
