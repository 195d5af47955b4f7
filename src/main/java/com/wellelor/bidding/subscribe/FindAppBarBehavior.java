package com.wellelor.bidding.subscribe;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import org.greenrobot.eventbus.EventBus;

/**
 * The app bar behaviour of the project detail (named by string find_appbar_behavior): whenever the
 * bar becomes fully collapsed, or leaves that state, it posts a BarBehaviorEvent, so the PDF below
 * takes the touches once the bar is out of the way.
 */
public class FindAppBarBehavior extends AppBarLayout.Behavior {

    private boolean listening;
    /**
     * Null until the first offset arrives, so the first report always posts, whatever the state.
     */
    private Boolean collapsed;

    public FindAppBarBehavior() {
    }

    public FindAppBarBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onLayoutChild(@NonNull CoordinatorLayout parent, @NonNull AppBarLayout abl, int layoutDirection) {
        // onLayoutChild runs on every layout pass; this flag adds the listener only once per
        // behaviour.
        if (!listening) {
            listening = true;
            abl.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (bar, offset) -> {
                int range = bar.getTotalScrollRange();
                // The offset is 0 when expanded and -range when fully collapsed; with range 300,
                // an offset of -300 is collapsed. A bar with a range of 0 never counts as
                // collapsed.
                boolean now = range > 0 && -offset >= range;
                // Posts only when the state changes, not on every scroll step.
                if (collapsed == null || collapsed != now) {
                    collapsed = now;
                    EventBus.getDefault().post(new BarBehaviorEvent(now));
                }
            });
        }
        return super.onLayoutChild(parent, abl, layoutDirection);
    }

    /** Whether the app bar is now fully collapsed. Java, so Kotlin reads it as a call and as a property. */
    public static class BarBehaviorEvent {
        private final boolean collapsed;

        public BarBehaviorEvent(boolean collapsed) {
            this.collapsed = collapsed;
        }

        public boolean isCollapsed() {
            return collapsed;
        }
    }
}
