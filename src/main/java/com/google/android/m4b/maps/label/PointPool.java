package com.google.android.m4b.maps.label;

import com.google.android.m4b.maps.av.c;

/**
 * Scratch points for the label layout, one set for each thread, so that placing a label makes
 * no garbage. Each method that takes them uses them only until it returns.
 */
final class PointPool {
  /**
   * Each thread gets its own pool the first time it calls get; pools are never shared.
   */
  static final ThreadLocal<PointPool> POOL = new ThreadLocal<PointPool>() {
    @Override
    protected PointPool initialValue() {
      return new PointPool();
    }
  };

  /**
   * Contents are scratch only; nothing should stay in these across calls.
   */
  final c a = new c();
  final c b = new c();
  final c c = new c();
  final c d = new c();
  final c g = new c();
  final c h = new c();
  final c i = new c();
  final c j = new c();
}
