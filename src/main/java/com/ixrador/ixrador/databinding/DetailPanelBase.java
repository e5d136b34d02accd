/*
 * Abstract holder that exposes a toolbar and two text views of one layout as public final fields,
 * so callers reach them without looking them up; a subclass finds the views and passes them in
 * once.
 */
package com.ixrador.ixrador.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

public abstract class DetailPanelBase extends ViewDataBinding {
  public final TextView detailText;

  public final TextView titleText;

  public final Toolbar toolBar;

  protected DetailPanelBase(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount,
      TextView detailText, TextView titleText, Toolbar toolBar) {
    super(bindingComponent, root, localFieldCount);
    this.detailText = detailText;
    this.titleText = titleText;
    this.toolBar = toolBar;
  }
}
