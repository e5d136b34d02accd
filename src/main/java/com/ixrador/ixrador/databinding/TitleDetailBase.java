/*
 * Abstract holder that exposes a toolbar, a title text view and a detail text view of one layout
 * as public final fields; the two text views share a type, so their constructor order matters.
 */
package com.ixrador.ixrador.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

public abstract class TitleDetailBase extends ViewDataBinding {
  public final TextView detailText;

  public final TextView titleText;

  public final Toolbar toolBar;

  protected TitleDetailBase(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount,
      TextView detailText, TextView titleText, Toolbar toolBar) {
    super(bindingComponent, root, localFieldCount);
    this.detailText = detailText;
    this.titleText = titleText;
    this.toolBar = toolBar;
  }
}
