/*
 * Abstract holder that exposes three text views of one layout as public final fields; because all
 * three share a type, the subclass must pass them in the constructor's exact order.
 */
package com.ixrador.ixrador.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

public abstract class ThreeTextBase extends ViewDataBinding {
  public final TextView createdAtText;

  public final TextView titleText;

  public final TextView unreadBadgeText;

  protected ThreeTextBase(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount,
      TextView createdAtText, TextView titleText, TextView unreadBadgeText) {
    super(bindingComponent, root, localFieldCount);
    this.createdAtText = createdAtText;
    this.titleText = titleText;
    this.unreadBadgeText = unreadBadgeText;
  }
}
