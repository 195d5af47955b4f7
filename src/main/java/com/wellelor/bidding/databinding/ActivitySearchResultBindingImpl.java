/*
 * Concrete binding for the search result screen. It resolves the layout into a 15-slot array once
 * and hands the slots by position to the base constructor. It forwards invalidation, pending
 * checks, the lifecycle owner and rebinds to two included bindings: the title bar and the
 * refreshable list. With no layout variables, mDirtyFlags holds three bits: 0x1 for a
 * refreshLayout change, 0x2 for a titleLayout change, and 0x4 for a full invalidate.
 * executeBindings clears the bits, then runs the title bar and list bindings in that order.
 */
package com.wellelor.bidding.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellelor.bidding.BR;
import com.wellelor.bidding.R;

public class ActivitySearchResultBindingImpl extends ActivitySearchResultBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 15 is the bindings array length, covering slots 0 to 14; it must match the count given
        // to mapBindings.
        sIncludes = new IncludedLayouts(15);
        // The root in slot 0 contains both includes: title_top_black is bound into slot 1, and
        // layout_normal_recycler_with_refresh into slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"title_top_black", "layout_normal_recycler_with_refresh"},
            new int[] {1, 2},
            new int[] {com.normenex.lib.R.layout.title_top_black, com.normenex.lib.R.layout.layout_normal_recycler_with_refresh});
        // Views found by id fill slots 3 to 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_editText, 3);
        sViewsWithIds.put(R.id.search_textView, 4);
        sViewsWithIds.put(R.id.condition_layout, 5);
        sViewsWithIds.put(R.id.location_layout, 6);
        sViewsWithIds.put(R.id.location_textView, 7);
        sViewsWithIds.put(R.id.time_layout, 8);
        sViewsWithIds.put(R.id.time_textView, 9);
        sViewsWithIds.put(R.id.type_layout, 10);
        sViewsWithIds.put(R.id.type_textView, 11);
        sViewsWithIds.put(R.id.smart_search_layout, 12);
        sViewsWithIds.put(R.id.smart_search_textView, 13);
        sViewsWithIds.put(R.id.search_banner, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySearchResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and returns the 15-slot array unpacked below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivitySearchResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the observed-field count. onFieldChange numbers refreshLayout as 0 and titleLayout
        // as 1, the reverse of their array slots. Casts follow the base constructor's parameter
        // order; for example, slot 14 becomes searchBanner.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (com.normenex.lib.databinding.LayoutNormalRecyclerWithRefreshBinding) bindings[2]
            , (com.youth.banner.Banner) bindings[14]
            , (com.normenex.lib.widget.EditTextWithDel) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (com.normenex.lib.databinding.TitleTopBlackBinding) bindings[1]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the tag mapBindings used to reach slot 0; the root gets the binding through
        // setRootTag.
        this.mboundView0.setTag(null);
        // Both includes take this binding as their container, so a rebind either of them requests
        // is run through this binding's pass.
        setContainedBinding(this.refreshLayout);
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        // Sets the full-invalidate state and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 2 (0x4) is kept, replacing the all-ones starting value.
                mDirtyFlags = 0x4L;
        }
        titleLayout.invalidateAll();
        // Both includes are invalidated, so one pass rebinds the whole screen.
        refreshLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are checked under the lock first; each include is then asked outside it.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        if (refreshLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and stores nothing, since no variable appears in the flag
        // mapping.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleLayout.setLifecycleOwner(lifecycleOwner);
        // Both includes share the owner given to this binding.
        refreshLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Ids must match the numbering used in the constructor comment: 0 is cast to the list
            // binding and 1 to the title bar. Swapping them would cast to the wrong type.
            case 0 :
                return onChangeRefreshLayout((com.normenex.lib.databinding.LayoutNormalRecyclerWithRefreshBinding) object, fieldId);
            case 1 :
                return onChangeTitleLayout((com.normenex.lib.databinding.TitleTopBlackBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRefreshLayout(com.normenex.lib.databinding.LayoutNormalRecyclerWithRefreshBinding RefreshLayout, int fieldId) {
        // BR._all on the list binding sets 0x1 and schedules a rebind; other field ids are
        // ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleLayout(com.normenex.lib.databinding.TitleTopBlackBinding TitleLayout, int fieldId) {
        // BR._all on the title bar sets 0x2; other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before the includes run, so changes raised during them set bits for the next
            // pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleLayout);
        executeBindingsOn(refreshLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): refreshLayout
        flag 1 (0x2L): titleLayout
        flag 2 (0x4L): null
    flag mapping end*/
}
