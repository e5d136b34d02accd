package com.google.android.m4b.maps.compass;

/**
 * Fits the camera's field of view to the screen shape.
 */
final class ProjectionMath
{
  private ProjectionMath()
  {
  }

  /**
   * Factor for the vertical field of view: a portrait screen (aspect ratio below 1) gets it
   * widened by the inverse of its aspect ratio, so the ring keeps its width; others keep it.
   */
  static float fovScale(float aspectRatio)
  {
    // Aspect 0.5 gives 2 and aspect 1.5 gives 1; at exactly 1 the factor is 1.
    return aspectRatio < 1 ? 1 / aspectRatio : 1;
  }
}
