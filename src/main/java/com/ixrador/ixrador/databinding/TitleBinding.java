/*
 * Binds a layout with a LinearLayout root and one title text view. mapBindings returns two slots,
 * the root and the title, and the constructor stores both. There are no variables, so the rebind
 * scheduled by invalidateAll only resets the dirty flag.
 */
package com.ixrador.ixrador.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrador.ixrador.R;

public class TitleBinding extends TitleBase {
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // The title id takes slot 1 and slot 0 is the root, so mapBindings is asked for 2 slots.
    sViewsWithIds.put(R.id.title, 1);
  }
  // views
  private final LinearLayout rootLayout;

  public TitleBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private TitleBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Sets the flags to the nonzero value 1, so hasPendingBindings stays true until executeBindings
   * runs.
   */
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1l;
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

  /**
   * super received a localFieldCount of 0, so no observed field exists whose change would call for
   * a rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffl;
}
