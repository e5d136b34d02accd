/*
 * Holds a static list of EventRegistry instances; start and stop take no action.
 */
package com.google.android.m4b.maps.events;

import java.util.ArrayList;
import java.util.List;

public final class EventRegistry {

  private final static List<EventRegistry> listeners =
    new ArrayList<EventRegistry>();

  public static void start() {
    
  }
  
  public static void stop() {
    
  }
}
