/*
 * Abstract holder that exposes two image buttons, the flashingView frame and a toolbar of one
 * layout as public final fields. The subclass finds the views and passes them once to the
 * constructor, and it must keep the parameter order because both buttons share a type.
 */
package com.ixrador.ixrador.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

public abstract class RideTaxiBase extends ViewDataBinding {
  public final ImageButton cancelTaxiButton;

  public final ImageButton rideTaxiButton;

  public final FrameLayout flashingView;

  public final Toolbar toolBar;

  protected RideTaxiBase(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount,
      ImageButton cancelTaxiButton, ImageButton rideTaxiButton, FrameLayout flashingView,
      Toolbar toolBar) {
    super(bindingComponent, root, localFieldCount);
    this.cancelTaxiButton = cancelTaxiButton;
    this.rideTaxiButton = rideTaxiButton;
    this.flashingView = flashingView;
    this.toolBar = toolBar;
  }
}
