/*
 * Abstract holder that exposes the list view and the toolbar of one layout as public final fields,
 * filled once by the subclass constructor from views it has already found.
 */
package com.ixrador.ixrador.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

public abstract class ListToolbarBase extends ViewDataBinding {
  public final ListView listView;

  public final Toolbar toolBar;

  protected ListToolbarBase(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount,
      ListView listView, Toolbar toolBar) {
    super(bindingComponent, root, localFieldCount);
    this.listView = listView;
    this.toolBar = toolBar;
  }
}
