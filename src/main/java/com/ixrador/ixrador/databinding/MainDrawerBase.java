/*
 * Abstract holder for the views of a drawer screen: the DrawerLayout root, a content column with a
 * toolbar, a map frame, buttons, images, an information text view, a progress area and a left
 * drawer frame. Each view is a public final field set once in the constructor, so callers reach it
 * directly without a lookup. The constructor takes the views in one fixed order, and a subclass
 * must match that order exactly. Several parameters share a type, such as five Buttons and four
 * FrameLayouts, so a swapped pair would still compile.
 */
package com.ixrador.ixrador.databinding;

import android.databinding.ViewDataBinding;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public abstract class MainDrawerBase extends ViewDataBinding {
  public final FrameLayout adjustmentFrame;

  public final FrameLayout adjustmentPoint;

  public final ImageView cancelImage;

  public final Button hailButton;

  public final Button kmTaxiButton;

  public final Button menuButton;

  public final Button myLocationButton;

  public final Button resetButton;

  public final LinearLayout contentFrame;

  public final DrawerLayout drawerLayout;

  public final ImageView transmissionImage;

  public final TextView informationView;

  public final FrameLayout leftDrawer;

  public final FrameLayout mapView;

  public final ImageView pointImage;

  public final ProgressBar progressBar;

  public final LinearLayout progressView;

  public final Toolbar toolBar;

  /**
   * localFieldCount is forwarded unchanged to ViewDataBinding, which uses it as the number of
   * observed fields the binding can track.
   */
  protected MainDrawerBase(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount,
      FrameLayout adjustmentFrame, FrameLayout adjustmentPoint, ImageView cancelImage,
      Button hailButton, Button kmTaxiButton, Button menuButton, Button myLocationButton,
      Button resetButton, LinearLayout contentFrame, DrawerLayout drawerLayout,
      ImageView transmissionImage, TextView informationView, FrameLayout leftDrawer,
      FrameLayout mapView, ImageView pointImage, ProgressBar progressBar,
      LinearLayout progressView, Toolbar toolBar) {
    super(bindingComponent, root, localFieldCount);
    this.adjustmentFrame = adjustmentFrame;
    this.adjustmentPoint = adjustmentPoint;
    this.cancelImage = cancelImage;
    this.hailButton = hailButton;
    this.kmTaxiButton = kmTaxiButton;
    this.menuButton = menuButton;
    this.myLocationButton = myLocationButton;
    this.resetButton = resetButton;
    this.contentFrame = contentFrame;
    this.drawerLayout = drawerLayout;
    this.transmissionImage = transmissionImage;
    this.informationView = informationView;
    this.leftDrawer = leftDrawer;
    this.mapView = mapView;
    this.pointImage = pointImage;
    this.progressBar = progressBar;
    this.progressView = progressView;
    this.toolBar = toolBar;
  }
}
