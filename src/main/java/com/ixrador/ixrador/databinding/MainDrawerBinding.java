/*
 * Binds the drawer screen layout, whose root is a DrawerLayout, to the typed fields of its base.
 * The public constructor has mapBindings walk the view tree once and return 18 slots: the root in
 * slot 0 and each id-mapped view in its own slot. The private constructor then casts every slot in
 * the order of the base constructor's parameters. There are no variables or observed fields, so
 * the remaining methods only keep the dirty flag that shows whether a rebind is still pending.
 */
package com.ixrador.ixrador.databinding;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixrador.ixrador.R;

public class MainDrawerBinding extends MainDrawerBase {
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Seventeen ids map to slots 1 through 17, and slot 0 is the root, so the slot count passed to
    // mapBindings is 18.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.content_frame, 1);
    sViewsWithIds.put(R.id.tool_bar, 2);
    sViewsWithIds.put(R.id.btn_menu, 3);
    sViewsWithIds.put(R.id.btn_km_taxi, 4);
    sViewsWithIds.put(R.id.map, 5);
    sViewsWithIds.put(R.id.adjustment_point, 6);
    sViewsWithIds.put(R.id.point_image, 7);
    sViewsWithIds.put(R.id.adjustment_frame, 8);
    sViewsWithIds.put(R.id.btn_mylocation, 9);
    sViewsWithIds.put(R.id.information_view, 10);
    sViewsWithIds.put(R.id.img_transmission, 11);
    sViewsWithIds.put(R.id.btn_cancel, 12);
    sViewsWithIds.put(R.id.progress_view, 13);
    sViewsWithIds.put(R.id.progress, 14);
    sViewsWithIds.put(R.id.btn_hail, 15);
    sViewsWithIds.put(R.id.btn_reset, 16);
    sViewsWithIds.put(R.id.left_drawer, 17);
  }

  public MainDrawerBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }
  private MainDrawerBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slots are not in field order; for example, adjustmentFrame comes from slot 8 and
    // adjustmentPoint from slot 6, each matching the map above. A wrong slot would either fail the
    // cast or bind the wrong view of the same type.
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[8]
        , (FrameLayout) bindings[6]
        , (ImageView) bindings[12]
        , (Button) bindings[15]
        , (Button) bindings[4]
        , (Button) bindings[3]
        , (Button) bindings[9]
        , (Button) bindings[16]
        , (LinearLayout) bindings[1]
        , (DrawerLayout) bindings[0]
        , (ImageView) bindings[11]
        , (TextView) bindings[10]
        , (FrameLayout) bindings[17]
        , (FrameLayout) bindings[5]
        , (ImageView) bindings[7]
        , (ProgressBar) bindings[14]
        , (LinearLayout) bindings[13]
        , (Toolbar) bindings[2]
        );
    this.drawerLayout.setTag(null);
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
