/*
 * Binds the settings screen's layout. mapBindings walks the root into a 17-slot array using
 * sIncludes, which puts the title include in slot 1, and sViewsWithIds, which maps view ids to
 * slots 2 to 16. The private constructor then hands those slots to the superclass fields. The
 * title binding is the one observed child: its changes set dirty bit 0x1 through onFieldChange,
 * and invalidateAll sets 0x2. With no variables or expressions of its own, executeBindings only
 * clears the flags and runs the title binding.
 */
package com.wellelor.bidding.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellelor.bidding.BR;
import com.wellelor.bidding.R;

public class ActivitySettingBindingImpl extends ActivitySettingBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 17 slots: 0 the root LinearLayout, 1 the title binding, 2 to 16 the views below.
        sIncludes = new IncludedLayouts(17);
        // The title include is a direct child of the root in slot 0.
        sIncludes.setIncludes(0, 
            new String[] {"title_top_black"},
            new int[] {1},
            new int[] {com.normenex.lib.R.layout.title_top_black});
        // Each slot number decides the cast in the private constructor, so a slot moved here must
        // move there too; for example, slot 4 (cache_layout) is cast to LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.push_set_textView, 2);
        sViewsWithIds.put(R.id.set_font_textView, 3);
        sViewsWithIds.put(R.id.cache_layout, 4);
        sViewsWithIds.put(R.id.cache_textView, 5);
        sViewsWithIds.put(R.id.user_textView, 6);
        sViewsWithIds.put(R.id.privacy_textView, 7);
        sViewsWithIds.put(R.id.permission_textView, 8);
        sViewsWithIds.put(R.id.sdk_textView, 9);
        sViewsWithIds.put(R.id.about_us_textView, 10);
        sViewsWithIds.put(R.id.version_textView, 11);
        sViewsWithIds.put(R.id.version_name_textView, 12);
        sViewsWithIds.put(R.id.check_update_textView, 13);
        sViewsWithIds.put(R.id.logout_textView, 14);
        sViewsWithIds.put(R.id.close_divider, 15);
        sViewsWithIds.put(R.id.close_textView, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * The 17 passed to mapBindings must match the slot count given to IncludedLayouts.
     */
    public ActivitySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * The super arguments follow the superclass's parameter order, not slot order, so the first
     * view passed is slot 10 (about_us_textView).
     */
    private ActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, id 0: titleLayout.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (com.normenex.lib.databinding.TitleTopBlackBinding) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        // Registers the title binding as the child of this one, so its changes reach onFieldChange
        // under local field 0.
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        // Marks everything dirty and schedules the first rebind as soon as the views are bound.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 is replaced; executeBindings
                // clears every flag either way.
                mDirtyFlags = 0x2L;
        }
        // The title binding is invalidated too, so a full rebind also redraws the title.
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in the title binding also counts as pending here.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on, so the title binding observes the same lifecycle.
        titleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is titleLayout, the single observed field counted as 1 in the super call.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLayout((com.normenex.lib.databinding.TitleTopBlackBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLayout(com.normenex.lib.databinding.TitleTopBlackBinding TitleLayout, int fieldId) {
        // Only BR._all marks this binding dirty, and BR defines no other id.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the title binding runs, so a change made during that run
            // dirties the binding again for the next pass.
            mDirtyFlags = 0;
        }
        // No expressions of its own; only the title binding runs.
        executeBindingsOn(titleLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
