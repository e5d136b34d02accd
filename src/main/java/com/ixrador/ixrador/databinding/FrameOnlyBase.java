/*
 * Abstract holder that exposes a single FrameLayout as a public final field; the subclass finds
 * that frame among the inflated views and passes it to the constructor.
 */
package com.ixrador.ixrador.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;

public abstract class FrameOnlyBase extends ViewDataBinding {
  public final FrameLayout rootFrame;

  protected FrameOnlyBase(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount,
      FrameLayout rootFrame) {
    super(bindingComponent, root, localFieldCount);
    this.rootFrame = rootFrame;
  }
}
