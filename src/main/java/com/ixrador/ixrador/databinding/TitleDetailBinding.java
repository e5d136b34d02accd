/*
 * Binds a layout with a LinearLayout root that holds a toolbar, a title and a detail text view.
 * One mapBindings pass fills four slots, and the constructor casts them into the base fields. It
 * then clears the root's tag and ties the binding to the root view before it schedules a first
 * rebind.
 */
package com.ixrador.ixrador.databinding;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrador.ixrador.R;

public class TitleDetailBinding extends TitleDetailBase {
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // tool_bar, title and detail go to slots 1, 2 and 3, and the root takes slot 0, which gives 4
    // slots.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.tool_bar, 1);
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(R.id.detail, 3);
  }
  // views
  private final LinearLayout rootLayout;

  public TitleDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private TitleDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // detailText comes from slot 3 and titleText from slot 2; both are TextViews, so a swap would
    // compile and bind the wrong view.
    super(bindingComponent, root, 0
        , (TextView) bindings[3]
        , (TextView) bindings[2]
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
