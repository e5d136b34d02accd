/*
 * Abstract binding base for a layout that exposes no views as fields; it only forwards its
 * arguments to ViewDataBinding.
 */
package com.ixrador.ixrador.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class LinearBase extends ViewDataBinding {
  protected LinearBase(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}
