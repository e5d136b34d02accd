package com.google.android.m4b.maps.compass;

/**
 * What the compass ring shows: its markers, the drawing mode and the ground's heading and tilt.
 */
final class ViewState
{
  /** 1 is the flat mode: no labels, and arrows are not raised on portrait screens. */
  int mode;
  CompassMarker[] markers;
  /** Text for the labels; labels are drawn only when there is some. */
  String textData;
  boolean textDisabled;
  float heading;
  float tilt;

  /**
   * Index of the marker whose heading is closest to the given heading, counting only markers
   * within maxAngle degrees of it either way; -1 when there is none.
   */
  static int findNearestMarker(CompassMarker[] markers, float heading, float maxAngle)
  {
    int nearest = -1;
    // Starting at maxAngle makes the limit inclusive and drops markers beyond it.
    float nearestAngle = maxAngle;
    for (int i = 0; i < markers.length; i++)
    {
      // Gives the signed difference in [-180, 180) for either sign of input. For marker 350 and
      // heading 10 it is 340 → 880 % 360 = 160 → -20, so 20.
      float angle = Math.abs(((markers[i].heading - heading) % 360 + 540) % 360 - 180);
      // Using <= means that on a tie the later marker wins.
      if (angle <= nearestAngle)
      {
        nearest = i;
        nearestAngle = angle;
      }
    }
    return nearest;
  }
}
