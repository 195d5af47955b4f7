/*
 * Finds the views of activity_creator_apply once, hands them to the abstract parent, and then
 * tracks whether a rebind is pending. The layout has no variables or observed fields. So the dirty
 * flag is only set on creation or by invalidateAll, and only cleared when executeBindings runs.
 */
package com.wellelor.bidding.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.wellelor.bidding.R;

public class ActivityCreatorApplyBindingImpl extends ActivityCreatorApplyBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Each view id maps to its slot in the bindings array. Slots 1 to 3 are taken here and slot 0
    // holds the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.loading_imageView, 1);
    sViewsWithIds.put(R.id.apply_progress, 2);
    sViewsWithIds.put(R.id.progress_textView, 3);
  }

  public ActivityCreatorApplyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
    @NonNull View root) {
    // Four slots means the root LinearLayout plus the three ids registered above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ActivityCreatorApplyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Slots are reordered for the parent: applyProgress is its first argument but comes from slot
    // 2.
    super(bindingComponent, root, 0
        , (android.widget.ProgressBar) bindings[2]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[3]
    );
    mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The root's tag is cleared and then replaced by setRootTag, which stores this binding on the
    // root view.
    mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  private long mDirtyFlags = -1;
  private final android.widget.LinearLayout mboundView0;

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
