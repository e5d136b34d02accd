/*
 * Abstract holder that exposes one title text view as a public final field, set once by the
 * subclass constructor from a view it has already found.
 */
package com.ixrador.ixrador.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

public abstract class TitleBase extends ViewDataBinding {
  public final TextView titleText;

  protected TitleBase(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount,
      TextView titleText) {
    super(bindingComponent, root, localFieldCount);
    this.titleText = titleText;
  }
}
