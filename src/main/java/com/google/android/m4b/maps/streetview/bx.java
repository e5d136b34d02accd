package com.google.android.m4b.maps.streetview;

import android.os.Bundle;
import android.support.v4.view.accessibility.AccessibilityNodeInfoCompat;
import android.support.v4.widget.ExploreByTouchHelper;
import android.view.View;

import com.google.android.m4b.maps.bz.p;

import java.util.List;

/**
 * The map view's accessibility helper. The map itself is its only node: the marker manager
 * exposes no markers as virtual views.
 */
public final class bx extends ExploreByTouchHelper {

  public bx(View host, p.a_2 markers) {
    super(host);
  }

  /**
   * INVALID_ID reports that no virtual view lies under the point, so touch exploration lands on
   * the host view itself.
   */
  @Override
  protected int getVirtualViewAt(float x, float y) {
    return INVALID_ID;
  }

  /**
   * Left empty: with no virtual views, the host is the only node.
   */
  @Override
  protected void getVisibleVirtualViews(List<Integer> virtualViewIds) {
  }

  @Override
  protected void onPopulateNodeForVirtualView(int virtualViewId,
      AccessibilityNodeInfoCompat node) {
  }

  /**
   * False reports every action as not handled.
   */
  @Override
  protected boolean onPerformActionForVirtualView(int virtualViewId, int action,
      Bundle arguments) {
    return false;
  }
}
