/*
 * Abstract holder that exposes a toolbar, a list view and the newsNotFoundText view as public
 * final fields; the subclass locates these views and passes them to the constructor once.
 */
package com.ixrador.ixrador.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

public abstract class NewsListBase extends ViewDataBinding {
  public final ListView listView;

  public final TextView newsNotFoundText;

  public final Toolbar toolBar;

  protected NewsListBase(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount,
      ListView listView, TextView newsNotFoundText, Toolbar toolBar) {
    super(bindingComponent, root, localFieldCount);
    this.listView = listView;
    this.newsNotFoundText = newsNotFoundText;
    this.toolBar = toolBar;
  }
}
