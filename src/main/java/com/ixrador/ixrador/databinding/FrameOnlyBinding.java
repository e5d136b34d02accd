/*
 * Binds a layout made of one FrameLayout at its root. The root view is the only binding, so there
 * is no id map, and the frame found in slot 0 is stored in the base field.
 */
package com.ixrador.ixrador.databinding;

import android.view.View;
import android.widget.FrameLayout;

public class FrameOnlyBinding extends FrameOnlyBase {
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // No child view has an id to map, so mapBindings is asked for one slot and fills only slot 0,
    // with the root.
    sViewsWithIds = null;
  }

  public FrameOnlyBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private FrameOnlyBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[0]
        );
    // Clears the frame's tag once the frame has been found, and then setRootTag ties this binding
    // to the root view.
    this.rootFrame.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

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
