/*
 * Binds a list screen layout with a LinearLayout root that holds a toolbar, a list view and one
 * more text view. The views are found once through mapBindings, which fills four slots, and are
 * cast into the base fields. No variables are bound, so each rebind only clears the dirty flag.
 */
package com.ixrador.ixrador.databinding;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrador.ixrador.R;

public class NewsListBinding extends NewsListBase {
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // The ids map to slots 1 to 3 in the order tool_bar, news_not_found, list_view; slot 0 stays
    // for the root.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.tool_bar, 1);
    sViewsWithIds.put(R.id.news_not_found, 2);
    sViewsWithIds.put(R.id.list_view, 3);
  }
  // views
  private final LinearLayout rootLayout;

  public NewsListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private NewsListBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ListView) bindings[3]
        , (TextView) bindings[2]
        , (Toolbar) bindings[1]
        );
    // The root stays private here, because the base exposes only the three inner views.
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

  /**
   * The check runs under the lock that also guards invalidateAll and executeBindings, so a
   * concurrent flag write is seen.
   */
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
