/*
 * Binds a layout with a LinearLayout root and three text views, which are found in one mapBindings
 * pass and cast into the base fields. No variables or observed fields exist, so the dirty flag
 * only records whether a rebind is still pending.
 */
package com.ixrador.ixrador.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrador.ixrador.R;

public class ThreeTextBinding extends ThreeTextBase {
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // title, unread_badge and created_at take slots 1, 2 and 3, with slot 0 left for the root.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.unread_badge, 2);
    sViewsWithIds.put(R.id.created_at, 3);
  }
  // views
  private final LinearLayout rootLayout;

  public ThreeTextBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ThreeTextBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The base order is createdAt, title, unreadBadge, so the slots go 3, 1, 2 rather than in
    // sequence; a wrong slot here would still compile, since every view is a TextView.
    super(bindingComponent, root, 0
        , (TextView) bindings[3]
        , (TextView) bindings[1]
        , (TextView) bindings[2]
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

  /**
   * Stores nothing and reports success for any id and any value.
   */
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
