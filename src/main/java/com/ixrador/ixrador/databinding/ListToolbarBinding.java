/*
 * Binds a screen layout with a LinearLayout root that holds a toolbar and a list view. mapBindings
 * scans the root once into three slots, and the constructor casts them into typed fields. The
 * layout has no variables, so the dirty-flag methods track only whether a rebind is still due.
 */
package com.ixrador.ixrador.databinding;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.ixrador.ixrador.R;

public class ListToolbarBinding extends ListToolbarBase {
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // tool_bar goes to slot 1 and list_view to slot 2. Slot 0 is the root, which is why
    // mapBindings below is asked for 3 slots.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.tool_bar, 1);
    sViewsWithIds.put(R.id.list_view, 2);
  }
  // views
  private final LinearLayout rootLayout;

  public ListToolbarBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ListToolbarBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The base constructor takes the list first, so slot 2 is passed before slot 1.
    super(bindingComponent, root, 0
        , (ListView) bindings[2]
        , (Toolbar) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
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
