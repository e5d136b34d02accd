/*
 * Binds a layout with a LinearLayout root that holds a toolbar, the flashingView frame and two
 * image buttons. mapBindings fills five slots in one pass, and the private constructor casts them
 * into the base fields. invalidateAll then schedules a first rebind; with nothing to bind, that
 * rebind only clears the dirty flag.
 */
package com.ixrador.ixrador.databinding;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.ixrador.ixrador.R;

public class RideTaxiBinding extends RideTaxiBase {
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Slot 0 holds the root, and tool_bar, flashing_view, btn_ride_taxi and btn_cancel_taxi take
    // slots 1 to 4, which gives the count of 5 passed to mapBindings.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.tool_bar, 1);
    sViewsWithIds.put(R.id.flashing_view, 2);
    sViewsWithIds.put(R.id.btn_ride_taxi, 3);
    sViewsWithIds.put(R.id.btn_cancel_taxi, 4);
  }
  // views
  private final LinearLayout rootLayout;

  public RideTaxiBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private RideTaxiBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The two ImageButtons are passed cancel first, from slot 4, and then ride, from slot 3;
    // swapping them would still compile.
    super(bindingComponent, root, 0
        , (ImageButton) bindings[4]
        , (ImageButton) bindings[3]
        , (FrameLayout) bindings[2]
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
