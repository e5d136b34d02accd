package com.google.android.m4b.maps.shapes;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The states of one label group gathered in a frame, in the order they were added.
 */
public final class au implements at {

  private final List<at> states;

  public au(at[] states) {
    // Copied into an ArrayList because the list from Arrays.asList could not take adds.
    this.states = new ArrayList<at>(Arrays.asList(states));
  }

  public void a(at state) {
    this.states.add(state);
  }
}
