/*
 * Declares a set of ProtoBufType message layouts and, once when the class is initialized, fills
 * each one with elements so that together they form one nested configuration schema entered
 * through rootGroup and mainGroup. Every field initializer creates an empty ProtoBufType before
 * the static block runs, so the block can link any layout to any other, whichever chain appears
 * first. Each addElement call takes a type code, a tag number and a default. When the default is
 * itself a ProtoBufType, always with code 539 or 1051 here, the element nests that layout. Several
 * layouts are shared by more than one parent, so editing one changes every message that embeds it.
 */
package com.google.android.m4b.maps.config;

/**
 * Message types describing the map client's parameter hierarchy.
 */
public final class ConfigFlags {

  // Message types
  public static final com.google.android.m4b.maps.proto.ProtoBufType rootGroup = new com.google.android.m4b.maps.proto.ProtoBufType();
  /**
   * Public entry layout reached from rootGroup tag 2 and also readable directly by other classes.
   * Its last element links to a layout held by SettingsTypes rather than to one declared here.
   */
  public static final com.google.android.m4b.maps.proto.ProtoBufType sharedGroup = new com.google.android.m4b.maps.proto.ProtoBufType();
  /**
   * Public layout whose only element is featureGroup at tag 1, the same element rootGroup starts
   * with. It lacks the sharedGroup element that rootGroup adds at tag 2.
   */
  public static final com.google.android.m4b.maps.proto.ProtoBufType mainGroup = new com.google.android.m4b.maps.proto.ProtoBufType();
  /**
   * Public hub layout. Both roots embed it at tag 1, and most private layouts below are reached
   * through one of its elements, either directly or through deeper nesting.
   */
  public static final com.google.android.m4b.maps.proto.ProtoBufType featureGroup = new com.google.android.m4b.maps.proto.ProtoBufType();

  /**
   * Reached from featureGroup tag 4. All of its elements are flags, so it nests nothing further.
   */
  private static com.google.android.m4b.maps.proto.ProtoBufType layerFlags = new com.google.android.m4b.maps.proto.ProtoBufType();
  private static com.google.android.m4b.maps.proto.ProtoBufType cacheFlags = new com.google.android.m4b.maps.proto.ProtoBufType();
  /**
   * One of the inner layouts made public and final; the others are photoUrls, tileUrls and vtUrls.
   * Reading it from another class triggers ConfigFlags initialization, which runs the whole static
   * block before the read returns, unless the read happens while that block is still running.
   */
  public static final com.google.android.m4b.maps.proto.ProtoBufType tileFlags = new com.google.android.m4b.maps.proto.ProtoBufType();
  private static com.google.android.m4b.maps.proto.ProtoBufType sizeFlags = new com.google.android.m4b.maps.proto.ProtoBufType();
  /**
   * Nested at featureGroup tag 3, the first nested element of that hub. It branches into five
   * further layouts of its own.
   */
  private static com.google.android.m4b.maps.proto.ProtoBufType limitConfig = new com.google.android.m4b.maps.proto.ProtoBufType();
  private static com.google.android.m4b.maps.proto.ProtoBufType nestedGroup = new com.google.android.m4b.maps.proto.ProtoBufType();
  private static com.google.android.m4b.maps.proto.ProtoBufType nestedEntries = new com.google.android.m4b.maps.proto.ProtoBufType();
  private static com.google.android.m4b.maps.proto.ProtoBufType retryGroup = new com.google.android.m4b.maps.proto.ProtoBufType();
  private static com.google.android.m4b.maps.proto.ProtoBufType retryLimits = new com.google.android.m4b.maps.proto.ProtoBufType();
  private static com.google.android.m4b.maps.proto.ProtoBufType streamFlags = new com.google.android.m4b.maps.proto.ProtoBufType();
  private static com.google.android.m4b.maps.proto.ProtoBufType rateLimits = new com.google.android.m4b.maps.proto.ProtoBufType();
  /**
   * Reached only through limitConfig tag 52, which embeds it with code 1051 rather than 539.
   */
  private static com.google.android.m4b.maps.proto.ProtoBufType offlineGroup = new com.google.android.m4b.maps.proto.ProtoBufType();
  private static com.google.android.m4b.maps.proto.ProtoBufType offlineOptions = new com.google.android.m4b.maps.proto.ProtoBufType();
  private static com.google.android.m4b.maps.proto.ProtoBufType offlineLimits = new com.google.android.m4b.maps.proto.ProtoBufType();
  /**
   * Reached from photoUrls tag 19, not from featureGroup directly.
   */
  private static com.google.android.m4b.maps.proto.ProtoBufType extraLimits = new com.google.android.m4b.maps.proto.ProtoBufType();
  /**
   * Public, and also nested at featureGroup tag 47, so other code can use it either directly or
   * through the hierarchy.
   */
  public static final com.google.android.m4b.maps.proto.ProtoBufType photoUrls = new com.google.android.m4b.maps.proto.ProtoBufType();
  private static com.google.android.m4b.maps.proto.ProtoBufType photoSubGroup = new com.google.android.m4b.maps.proto.ProtoBufType();
  private static com.google.android.m4b.maps.proto.ProtoBufType cacheLimits = new com.google.android.m4b.maps.proto.ProtoBufType();
  private static com.google.android.m4b.maps.proto.ProtoBufType navGroup = new com.google.android.m4b.maps.proto.ProtoBufType();
  private static com.google.android.m4b.maps.proto.ProtoBufType navOptions = new com.google.android.m4b.maps.proto.ProtoBufType();
  private static com.google.android.m4b.maps.proto.ProtoBufType urlOverrides = new com.google.android.m4b.maps.proto.ProtoBufType();
  private static com.google.android.m4b.maps.proto.ProtoBufType localeGroup = new com.google.android.m4b.maps.proto.ProtoBufType();
  private static com.google.android.m4b.maps.proto.ProtoBufType localeNames = new com.google.android.m4b.maps.proto.ProtoBufType();
  private static com.google.android.m4b.maps.proto.ProtoBufType localeListGroup = new com.google.android.m4b.maps.proto.ProtoBufType();
  /**
   * One object serves both elements of localeListGroup. A change to its layout therefore affects
   * tag 1 and tag 2 of that parent together.
   */
  private static com.google.android.m4b.maps.proto.ProtoBufType localeEmpty = new com.google.android.m4b.maps.proto.ProtoBufType();
  private static com.google.android.m4b.maps.proto.ProtoBufType routeGroup = new com.google.android.m4b.maps.proto.ProtoBufType();
  private static com.google.android.m4b.maps.proto.ProtoBufType routeOptions = new com.google.android.m4b.maps.proto.ProtoBufType();
  private static com.google.android.m4b.maps.proto.ProtoBufType routeSubGroup = new com.google.android.m4b.maps.proto.ProtoBufType();
  private static com.google.android.m4b.maps.proto.ProtoBufType routeSubOptions = new com.google.android.m4b.maps.proto.ProtoBufType();
  /**
   * Public, and also nested at featureGroup tag 8.
   */
  public static final com.google.android.m4b.maps.proto.ProtoBufType tileUrls = new com.google.android.m4b.maps.proto.ProtoBufType();
  private static com.google.android.m4b.maps.proto.ProtoBufType timingConfig = new com.google.android.m4b.maps.proto.ProtoBufType();
  /**
   * Public, and also nested at featureGroup tag 10.
   */
  public static final com.google.android.m4b.maps.proto.ProtoBufType vtUrls = new com.google.android.m4b.maps.proto.ProtoBufType();
  private static com.google.android.m4b.maps.proto.ProtoBufType ratingConfig = new com.google.android.m4b.maps.proto.ProtoBufType();
  private static com.google.android.m4b.maps.proto.ProtoBufType locationConfig = new com.google.android.m4b.maps.proto.ProtoBufType();
  private static com.google.android.m4b.maps.proto.ProtoBufType mapGroup = new com.google.android.m4b.maps.proto.ProtoBufType();
  private static com.google.android.m4b.maps.proto.ProtoBufType mapSubGroup = new com.google.android.m4b.maps.proto.ProtoBufType();
  private static com.google.android.m4b.maps.proto.ProtoBufType transitGroup = new com.google.android.m4b.maps.proto.ProtoBufType();
  private static com.google.android.m4b.maps.proto.ProtoBufType traceGroup = new com.google.android.m4b.maps.proto.ProtoBufType();
  private static com.google.android.m4b.maps.proto.ProtoBufType reportGroup = new com.google.android.m4b.maps.proto.ProtoBufType();
  private static com.google.android.m4b.maps.proto.ProtoBufType shortGroup = new com.google.android.m4b.maps.proto.ProtoBufType();
  private static com.google.android.m4b.maps.proto.ProtoBufType viewGroup = new com.google.android.m4b.maps.proto.ProtoBufType();
  /**
   * Embedded three times by viewGroup, at tags 6, 12 and 13, so all three elements share this
   * single layout.
   */
  private static com.google.android.m4b.maps.proto.ProtoBufType viewSubGroup = new com.google.android.m4b.maps.proto.ProtoBufType();
  private static com.google.android.m4b.maps.proto.ProtoBufType inertGroup = new com.google.android.m4b.maps.proto.ProtoBufType();
  private static com.google.android.m4b.maps.proto.ProtoBufType helpUrls = new com.google.android.m4b.maps.proto.ProtoBufType();
  private static com.google.android.m4b.maps.proto.ProtoBufType profileGroup = new com.google.android.m4b.maps.proto.ProtoBufType();
  private static com.google.android.m4b.maps.proto.ProtoBufType userGroup = new com.google.android.m4b.maps.proto.ProtoBufType();
  private static com.google.android.m4b.maps.proto.ProtoBufType historyGroup = new com.google.android.m4b.maps.proto.ProtoBufType();
  /**
   * Nested at featureGroup tag 56 and holds a single flag.
   */
  private static com.google.android.m4b.maps.proto.ProtoBufType singleFlag = new com.google.android.m4b.maps.proto.ProtoBufType();
  private static com.google.android.m4b.maps.proto.ProtoBufType searchGroup = new com.google.android.m4b.maps.proto.ProtoBufType();
  private static com.google.android.m4b.maps.proto.ProtoBufType searchSubGroup = new com.google.android.m4b.maps.proto.ProtoBufType();
  /**
   * Nested directly at featureGroup tag 30, next to searchGroup at tag 28 rather than inside it.
   */
  private static com.google.android.m4b.maps.proto.ProtoBufType searchOptions = new com.google.android.m4b.maps.proto.ProtoBufType();
  private static com.google.android.m4b.maps.proto.ProtoBufType syncGroup = new com.google.android.m4b.maps.proto.ProtoBufType();
  private static com.google.android.m4b.maps.proto.ProtoBufType syncSubGroup = new com.google.android.m4b.maps.proto.ProtoBufType();
  private static com.google.android.m4b.maps.proto.ProtoBufType syncFlags = new com.google.android.m4b.maps.proto.ProtoBufType();
  private static com.google.android.m4b.maps.proto.ProtoBufType syncOptions = new com.google.android.m4b.maps.proto.ProtoBufType();
  private static com.google.android.m4b.maps.proto.ProtoBufType indoorGroup = new com.google.android.m4b.maps.proto.ProtoBufType();
  private static com.google.android.m4b.maps.proto.ProtoBufType indoorSubGroup = new com.google.android.m4b.maps.proto.ProtoBufType();
  private static com.google.android.m4b.maps.proto.ProtoBufType indoorFlags = new com.google.android.m4b.maps.proto.ProtoBufType();
  private static com.google.android.m4b.maps.proto.ProtoBufType labelFlags = new com.google.android.m4b.maps.proto.ProtoBufType();
  private static com.google.android.m4b.maps.proto.ProtoBufType labelLimits = new com.google.android.m4b.maps.proto.ProtoBufType();
  private static com.google.android.m4b.maps.proto.ProtoBufType overlayGroup = new com.google.android.m4b.maps.proto.ProtoBufType();
  private static com.google.android.m4b.maps.proto.ProtoBufType overlaySubGroup = new com.google.android.m4b.maps.proto.ProtoBufType();
  private static com.google.android.m4b.maps.proto.ProtoBufType zoomGroup = new com.google.android.m4b.maps.proto.ProtoBufType();
  private static com.google.android.m4b.maps.proto.ProtoBufType zoomOptions = new com.google.android.m4b.maps.proto.ProtoBufType();
  private static com.google.android.m4b.maps.proto.ProtoBufType panoramaGroup = new com.google.android.m4b.maps.proto.ProtoBufType();
  private static com.google.android.m4b.maps.proto.ProtoBufType panoramaSubGroup = new com.google.android.m4b.maps.proto.ProtoBufType();
  private static com.google.android.m4b.maps.proto.ProtoBufType compassGroup = new com.google.android.m4b.maps.proto.ProtoBufType();
  private static com.google.android.m4b.maps.proto.ProtoBufType compassSubGroup = new com.google.android.m4b.maps.proto.ProtoBufType();
  private static com.google.android.m4b.maps.proto.ProtoBufType gestureGroup = new com.google.android.m4b.maps.proto.ProtoBufType();
  private static com.google.android.m4b.maps.proto.ProtoBufType gestureOptions = new com.google.android.m4b.maps.proto.ProtoBufType();
  private static com.google.android.m4b.maps.proto.ProtoBufType gestureFlags = new com.google.android.m4b.maps.proto.ProtoBufType();
  private static com.google.android.m4b.maps.proto.ProtoBufType tiltGroup = new com.google.android.m4b.maps.proto.ProtoBufType();
  private static com.google.android.m4b.maps.proto.ProtoBufType tiltSubGroup = new com.google.android.m4b.maps.proto.ProtoBufType();
  private static com.google.android.m4b.maps.proto.ProtoBufType tiltSingle = new com.google.android.m4b.maps.proto.ProtoBufType();
  private static com.google.android.m4b.maps.proto.ProtoBufType tiltOptions = new com.google.android.m4b.maps.proto.ProtoBufType();
  private static com.google.android.m4b.maps.proto.ProtoBufType tiltLimits = new com.google.android.m4b.maps.proto.ProtoBufType();
  /**
   * Embedded only by tiltGroup at tag 15 in this block, so it is reached through featureGroup tag
   * 44 and then tiltGroup.
   */
  private static com.google.android.m4b.maps.proto.ProtoBufType bearingGroup = new com.google.android.m4b.maps.proto.ProtoBufType();
  private static com.google.android.m4b.maps.proto.ProtoBufType bearingSubGroup = new com.google.android.m4b.maps.proto.ProtoBufType();
  private static com.google.android.m4b.maps.proto.ProtoBufType bearingFlags = new com.google.android.m4b.maps.proto.ProtoBufType();
  private static com.google.android.m4b.maps.proto.ProtoBufType bearingOptions = new com.google.android.m4b.maps.proto.ProtoBufType();
  private static com.google.android.m4b.maps.proto.ProtoBufType bearingLimits = new com.google.android.m4b.maps.proto.ProtoBufType();
  private static com.google.android.m4b.maps.proto.ProtoBufType bearingSingle = new com.google.android.m4b.maps.proto.ProtoBufType();
  private static com.google.android.m4b.maps.proto.ProtoBufType fadeGroup = new com.google.android.m4b.maps.proto.ProtoBufType();
  private static com.google.android.m4b.maps.proto.ProtoBufType fadeSubGroup = new com.google.android.m4b.maps.proto.ProtoBufType();
  private static com.google.android.m4b.maps.proto.ProtoBufType fadeFlags = new com.google.android.m4b.maps.proto.ProtoBufType();
  private static com.google.android.m4b.maps.proto.ProtoBufType animationGroup = new com.google.android.m4b.maps.proto.ProtoBufType();
  private static com.google.android.m4b.maps.proto.ProtoBufType animationSubGroup = new com.google.android.m4b.maps.proto.ProtoBufType();
  private static com.google.android.m4b.maps.proto.ProtoBufType animationToggleGroup = new com.google.android.m4b.maps.proto.ProtoBufType();
  private static com.google.android.m4b.maps.proto.ProtoBufType animationOptions = new com.google.android.m4b.maps.proto.ProtoBufType();
  private static com.google.android.m4b.maps.proto.ProtoBufType animationLimits = new com.google.android.m4b.maps.proto.ProtoBufType();
  private static com.google.android.m4b.maps.proto.ProtoBufType densityGroup = new com.google.android.m4b.maps.proto.ProtoBufType();
  private static com.google.android.m4b.maps.proto.ProtoBufType densitySubGroup = new com.google.android.m4b.maps.proto.ProtoBufType();
  /**
   * Embedded by both bearingFlags at tag 1 and scaleFlags at tag 5. Editing it changes both
   * parents.
   */
  private static com.google.android.m4b.maps.proto.ProtoBufType densityFlags = new com.google.android.m4b.maps.proto.ProtoBufType();
  private static com.google.android.m4b.maps.proto.ProtoBufType densityOptions = new com.google.android.m4b.maps.proto.ProtoBufType();
  private static com.google.android.m4b.maps.proto.ProtoBufType scaleGroup = new com.google.android.m4b.maps.proto.ProtoBufType();
  private static com.google.android.m4b.maps.proto.ProtoBufType scaleSubGroup = new com.google.android.m4b.maps.proto.ProtoBufType();
  private static com.google.android.m4b.maps.proto.ProtoBufType scaleFlags = new com.google.android.m4b.maps.proto.ProtoBufType();
  private static com.google.android.m4b.maps.proto.ProtoBufType cameraGroup = new com.google.android.m4b.maps.proto.ProtoBufType();
  private static com.google.android.m4b.maps.proto.ProtoBufType cameraSubGroup = new com.google.android.m4b.maps.proto.ProtoBufType();
  private static com.google.android.m4b.maps.proto.ProtoBufType cameraDetailGroup = new com.google.android.m4b.maps.proto.ProtoBufType();
  private static com.google.android.m4b.maps.proto.ProtoBufType cameraSingle = new com.google.android.m4b.maps.proto.ProtoBufType();
  private static com.google.android.m4b.maps.proto.ProtoBufType streetGroup = new com.google.android.m4b.maps.proto.ProtoBufType();
  private static com.google.android.m4b.maps.proto.ProtoBufType streetSubGroup = new com.google.android.m4b.maps.proto.ProtoBufType();
  private static com.google.android.m4b.maps.proto.ProtoBufType streetToggleGroup = new com.google.android.m4b.maps.proto.ProtoBufType();
  private static com.google.android.m4b.maps.proto.ProtoBufType streetNestedGroup = new com.google.android.m4b.maps.proto.ProtoBufType();
  private static com.google.android.m4b.maps.proto.ProtoBufType streetFlags = new com.google.android.m4b.maps.proto.ProtoBufType();
  private static com.google.android.m4b.maps.proto.ProtoBufType guideUrls = new com.google.android.m4b.maps.proto.ProtoBufType();
  private static com.google.android.m4b.maps.proto.ProtoBufType guideFlags = new com.google.android.m4b.maps.proto.ProtoBufType();
  /**
   * Shared by uploadGroup tag 3, backoffGroup tag 2 and syncPolicyGroup tag 2. featureGroup does
   * not embed it directly.
   */
  private static com.google.android.m4b.maps.proto.ProtoBufType guideOptions = new com.google.android.m4b.maps.proto.ProtoBufType();
  /**
   * Nested at featureGroup tag 59. It groups eight layouts that are not reached from anywhere else
   * in featureGroup.
   */
  private static com.google.android.m4b.maps.proto.ProtoBufType loggingGroup = new com.google.android.m4b.maps.proto.ProtoBufType();
  private static com.google.android.m4b.maps.proto.ProtoBufType loggingSubGroup = new com.google.android.m4b.maps.proto.ProtoBufType();
  /**
   * Embedded five times by loggingSubGroup, at tags 2 to 6, so those five elements share one
   * layout.
   */
  private static com.google.android.m4b.maps.proto.ProtoBufType loggingOptions = new com.google.android.m4b.maps.proto.ProtoBufType();
  private static com.google.android.m4b.maps.proto.ProtoBufType loggingLimits = new com.google.android.m4b.maps.proto.ProtoBufType();
  /**
   * Shared at tag 1 by uploadGroup, downloadGroup, retryPolicyGroup, timeoutGroup, backoffGroup
   * and syncPolicyGroup.
   */
  private static com.google.android.m4b.maps.proto.ProtoBufType networkGroup = new com.google.android.m4b.maps.proto.ProtoBufType();
  /**
   * Embedded only by uploadGroup, at tag 2.
   */
  private static com.google.android.m4b.maps.proto.ProtoBufType networkOptions = new com.google.android.m4b.maps.proto.ProtoBufType();
  private static com.google.android.m4b.maps.proto.ProtoBufType networkSubGroup = new com.google.android.m4b.maps.proto.ProtoBufType();
  private static com.google.android.m4b.maps.proto.ProtoBufType uploadGroup = new com.google.android.m4b.maps.proto.ProtoBufType();
  private static com.google.android.m4b.maps.proto.ProtoBufType downloadGroup = new com.google.android.m4b.maps.proto.ProtoBufType();
  private static com.google.android.m4b.maps.proto.ProtoBufType retryPolicyGroup = new com.google.android.m4b.maps.proto.ProtoBufType();
  private static com.google.android.m4b.maps.proto.ProtoBufType timeoutGroup = new com.google.android.m4b.maps.proto.ProtoBufType();
  private static com.google.android.m4b.maps.proto.ProtoBufType backoffGroup = new com.google.android.m4b.maps.proto.ProtoBufType();
  private static com.google.android.m4b.maps.proto.ProtoBufType pingGroup = new com.google.android.m4b.maps.proto.ProtoBufType();
  private static com.google.android.m4b.maps.proto.ProtoBufType syncPolicyGroup = new com.google.android.m4b.maps.proto.ProtoBufType();
  private static com.google.android.m4b.maps.proto.ProtoBufType diagnosticsGroup = new com.google.android.m4b.maps.proto.ProtoBufType();
  private static com.google.android.m4b.maps.proto.ProtoBufType diagnosticsFlags = new com.google.android.m4b.maps.proto.ProtoBufType();
  private static com.google.android.m4b.maps.proto.ProtoBufType diagnosticsLimits = new com.google.android.m4b.maps.proto.ProtoBufType();
  private static com.google.android.m4b.maps.proto.ProtoBufType debugGroup = new com.google.android.m4b.maps.proto.ProtoBufType();
  private static com.google.android.m4b.maps.proto.ProtoBufType debugSubGroup = new com.google.android.m4b.maps.proto.ProtoBufType();
  private static com.google.android.m4b.maps.proto.ProtoBufType debugOptions = new com.google.android.m4b.maps.proto.ProtoBufType();
  private static com.google.android.m4b.maps.proto.ProtoBufType debugFlags = new com.google.android.m4b.maps.proto.ProtoBufType();
  private static com.google.android.m4b.maps.proto.ProtoBufType experimentGroup = new com.google.android.m4b.maps.proto.ProtoBufType();
  private static com.google.android.m4b.maps.proto.ProtoBufType experimentFlags = new com.google.android.m4b.maps.proto.ProtoBufType();
  private static com.google.android.m4b.maps.proto.ProtoBufType experimentOptions = new com.google.android.m4b.maps.proto.ProtoBufType();
  private static com.google.android.m4b.maps.proto.ProtoBufType featureToggleGroup = new com.google.android.m4b.maps.proto.ProtoBufType();
  /**
   * Nested at featureGroup tag 71. Its chain leads two levels deeper, to featureToggleLeaf.
   */
  private static com.google.android.m4b.maps.proto.ProtoBufType featureToggleSub = new com.google.android.m4b.maps.proto.ProtoBufType();
  private static com.google.android.m4b.maps.proto.ProtoBufType featureToggleSubNested = new com.google.android.m4b.maps.proto.ProtoBufType();
  private static com.google.android.m4b.maps.proto.ProtoBufType featureToggleLeaf = new com.google.android.m4b.maps.proto.ProtoBufType();
  private static com.google.android.m4b.maps.proto.ProtoBufType legacyFlags = new com.google.android.m4b.maps.proto.ProtoBufType();
  private static com.google.android.m4b.maps.proto.ProtoBufType legacyOptions = new com.google.android.m4b.maps.proto.ProtoBufType();
  private static com.google.android.m4b.maps.proto.ProtoBufType legacyLimits = new com.google.android.m4b.maps.proto.ProtoBufType();
  private static com.google.android.m4b.maps.proto.ProtoBufType legacyGroup = new com.google.android.m4b.maps.proto.ProtoBufType();
  private static com.google.android.m4b.maps.proto.ProtoBufType finalGroup = new com.google.android.m4b.maps.proto.ProtoBufType();
  private static com.google.android.m4b.maps.proto.ProtoBufType finalSubGroup = new com.google.android.m4b.maps.proto.ProtoBufType();
  private static com.google.android.m4b.maps.proto.ProtoBufType finalFlags = new com.google.android.m4b.maps.proto.ProtoBufType();
  private static com.google.android.m4b.maps.proto.ProtoBufType finalOptions = new com.google.android.m4b.maps.proto.ProtoBufType();

  // Field layouts of the message types
  static {
    // Any exception thrown by an addElement call in this block makes class initialization fail,
    // and later uses of ConfigFlags then fail with NoClassDefFoundError. These two elements link
    // featureGroup and sharedGroup before either has elements; both are filled further down this
    // same block. Example path: rootGroup tag 1 leads to featureGroup, featureGroup tag 3 leads to
    // limitConfig, and limitConfig tag 52 reaches offlineGroup.
    rootGroup
      .addElement(1051, 1, ConfigFlags.featureGroup)
      .addElement(539, 2, ConfigFlags.sharedGroup);

    // Here and below, "flag" means a code-536 element, the only code given ProtoBuf.TRUE or FALSE
    // defaults. Tags 1 to 3 are flags with no default, unlike most flags in this block. Tag 4
    // reads SettingsTypes.SHARED_ENTRY when this line runs, which initializes SettingsTypes first
    // if that has not already happened.
    sharedGroup
      .addElement(536, 1, null)
      .addElement(536, 2, null)
      .addElement(536, 3, null)
      .addElement(539, 4, com.google.android.m4b.maps.settings.SettingsTypes.SHARED_ENTRY);

    // Embeds the same featureGroup object as rootGroup tag 1, so a change to featureGroup's layout
    // shows up under both roots.
    mainGroup
      .addElement(1051, 1, ConfigFlags.featureGroup)
    ;

    // Tag 1 defaults to 0 with code 542, and tag 2 has code 534 with no default. Every other
    // element, tags 3 through 77, nests a layout with code 539. Tags 12, 19, 52 and 68 are not
    // used. Tag 39 nests SettingsTypes.FEATURE_ENTRY; every other nested layout is a ConfigFlags
    // field.
    featureGroup
      .addElement(542, 1, Long.valueOf(0L))
      .addElement(534, 2, null)
      .addElement(539, 3, ConfigFlags.limitConfig)
      .addElement(539, 4, ConfigFlags.layerFlags)
      .addElement(539, 5, ConfigFlags.urlOverrides)
      .addElement(539, 6, ConfigFlags.localeGroup)
      .addElement(539, 7, ConfigFlags.routeGroup)
      .addElement(539, 8, ConfigFlags.tileUrls)
      .addElement(539, 9, ConfigFlags.timingConfig)
      .addElement(539, 10, ConfigFlags.vtUrls)
      .addElement(539, 11, ConfigFlags.ratingConfig)
      .addElement(539, 13, ConfigFlags.cacheFlags)
      .addElement(539, 14, ConfigFlags.tileFlags)
      .addElement(539, 15, ConfigFlags.sizeFlags)
      .addElement(539, 16, ConfigFlags.locationConfig)
      .addElement(539, 17, ConfigFlags.mapGroup)
      .addElement(539, 18, ConfigFlags.transitGroup)
      .addElement(539, 20, ConfigFlags.traceGroup)
      .addElement(539, 21, ConfigFlags.reportGroup)
      .addElement(539, 22, ConfigFlags.shortGroup)
      .addElement(539, 23, ConfigFlags.inertGroup)
      .addElement(539, 24, ConfigFlags.helpUrls)
      .addElement(539, 25, ConfigFlags.profileGroup)
      .addElement(539, 26, ConfigFlags.userGroup)
      .addElement(539, 27, ConfigFlags.historyGroup)
      .addElement(539, 28, ConfigFlags.searchGroup)
      .addElement(539, 29, ConfigFlags.syncGroup)
      .addElement(539, 30, ConfigFlags.searchOptions)
      .addElement(539, 31, ConfigFlags.indoorGroup)
      .addElement(539, 32, ConfigFlags.indoorFlags)
      .addElement(539, 33, ConfigFlags.labelFlags)
      .addElement(539, 34, ConfigFlags.labelLimits)
      .addElement(539, 35, ConfigFlags.overlayGroup)
      .addElement(539, 36, ConfigFlags.zoomGroup)
      .addElement(539, 37, ConfigFlags.zoomOptions)
      .addElement(539, 38, ConfigFlags.panoramaGroup)
      .addElement(539, 39, com.google.android.m4b.maps.settings.SettingsTypes.FEATURE_ENTRY)
      .addElement(539, 40, ConfigFlags.compassGroup)
      .addElement(539, 41, ConfigFlags.gestureGroup)
      .addElement(539, 42, ConfigFlags.gestureOptions)
      .addElement(539, 43, ConfigFlags.gestureFlags)
      .addElement(539, 44, ConfigFlags.tiltGroup)
      .addElement(539, 45, ConfigFlags.fadeFlags)
      .addElement(539, 46, ConfigFlags.animationGroup)
      .addElement(539, 47, ConfigFlags.photoUrls)
      .addElement(539, 48, ConfigFlags.cacheLimits)
      .addElement(539, 49, ConfigFlags.navGroup)
      .addElement(539, 50, ConfigFlags.densityGroup)
      .addElement(539, 51, ConfigFlags.scaleGroup)
      .addElement(539, 53, ConfigFlags.cameraGroup)
      .addElement(539, 54, ConfigFlags.viewGroup)
      .addElement(539, 55, ConfigFlags.streetGroup)
      .addElement(539, 56, ConfigFlags.singleFlag)
      .addElement(539, 57, ConfigFlags.guideUrls)
      .addElement(539, 58, ConfigFlags.guideFlags)
      .addElement(539, 59, ConfigFlags.loggingGroup)
      .addElement(539, 60, ConfigFlags.diagnosticsGroup)
      .addElement(539, 61, ConfigFlags.diagnosticsFlags)
      .addElement(539, 62, ConfigFlags.diagnosticsLimits)
      .addElement(539, 63, ConfigFlags.debugGroup)
      .addElement(539, 64, ConfigFlags.debugFlags)
      .addElement(539, 65, ConfigFlags.experimentGroup)
      .addElement(539, 66, ConfigFlags.experimentFlags)
      .addElement(539, 67, ConfigFlags.experimentOptions)
      .addElement(539, 69, ConfigFlags.featureToggleGroup)
      .addElement(539, 70, ConfigFlags.legacyFlags)
      .addElement(539, 71, ConfigFlags.featureToggleSub)
      .addElement(539, 72, ConfigFlags.legacyOptions)
      .addElement(539, 73, ConfigFlags.legacyLimits)
      .addElement(539, 74, ConfigFlags.legacyGroup)
      .addElement(539, 75, ConfigFlags.finalGroup)
      .addElement(539, 76, ConfigFlags.finalFlags)
      .addElement(539, 77, ConfigFlags.finalOptions)
    ;

    // Every element is a flag with a TRUE or FALSE default, so no element here is left without a
    // default. Tags run from 1 to 106 but are not listed in order: 25 comes after 9 and 90 after
    // 72. Tags 29, 31, 50, 52, 53 and 60 are skipped, so chain order is not tag order.
    layerFlags
      .addElement(536, 1, com.google.android.m4b.maps.proto.ProtoBuf.TRUE)
      .addElement(536, 2, com.google.android.m4b.maps.proto.ProtoBuf.TRUE)
      .addElement(536, 3, com.google.android.m4b.maps.proto.ProtoBuf.TRUE)
      .addElement(536, 4, com.google.android.m4b.maps.proto.ProtoBuf.TRUE)
      .addElement(536, 5, com.google.android.m4b.maps.proto.ProtoBuf.TRUE)
      .addElement(536, 6, com.google.android.m4b.maps.proto.ProtoBuf.TRUE)
      .addElement(536, 7, com.google.android.m4b.maps.proto.ProtoBuf.TRUE)
      .addElement(536, 8, com.google.android.m4b.maps.proto.ProtoBuf.TRUE)
      .addElement(536, 9, com.google.android.m4b.maps.proto.ProtoBuf.TRUE)
      .addElement(536, 25, com.google.android.m4b.maps.proto.ProtoBuf.TRUE)
      .addElement(536, 10, com.google.android.m4b.maps.proto.ProtoBuf.TRUE)
      .addElement(536, 11, com.google.android.m4b.maps.proto.ProtoBuf.TRUE)
      .addElement(536, 12, com.google.android.m4b.maps.proto.ProtoBuf.TRUE)
      .addElement(536, 13, com.google.android.m4b.maps.proto.ProtoBuf.TRUE)
      .addElement(536, 14, com.google.android.m4b.maps.proto.ProtoBuf.TRUE)
      .addElement(536, 15, com.google.android.m4b.maps.proto.ProtoBuf.TRUE)
      .addElement(536, 16, com.google.android.m4b.maps.proto.ProtoBuf.TRUE)
      .addElement(536, 17, com.google.android.m4b.maps.proto.ProtoBuf.TRUE)
      .addElement(536, 18, com.google.android.m4b.maps.proto.ProtoBuf.TRUE)
      .addElement(536, 23, com.google.android.m4b.maps.proto.ProtoBuf.TRUE)
      .addElement(536, 19, com.google.android.m4b.maps.proto.ProtoBuf.TRUE)
      .addElement(536, 20, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 21, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 22, com.google.android.m4b.maps.proto.ProtoBuf.TRUE)
      .addElement(536, 24, com.google.android.m4b.maps.proto.ProtoBuf.TRUE)
      .addElement(536, 26, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 27, com.google.android.m4b.maps.proto.ProtoBuf.TRUE)
      .addElement(536, 28, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 30, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 32, com.google.android.m4b.maps.proto.ProtoBuf.TRUE)
      .addElement(536, 33, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 34, com.google.android.m4b.maps.proto.ProtoBuf.TRUE)
      .addElement(536, 35, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 42, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 36, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 37, com.google.android.m4b.maps.proto.ProtoBuf.TRUE)
      .addElement(536, 38, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 39, com.google.android.m4b.maps.proto.ProtoBuf.TRUE)
      .addElement(536, 40, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 41, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 43, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 44, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 45, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 46, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 47, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 48, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 49, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 51, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 54, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 55, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 57, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 56, com.google.android.m4b.maps.proto.ProtoBuf.TRUE)
      .addElement(536, 58, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 59, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 61, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 62, com.google.android.m4b.maps.proto.ProtoBuf.TRUE)
      .addElement(536, 63, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 64, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 65, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 66, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 67, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 68, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 71, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 69, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 70, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 73, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 72, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 90, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 74, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 75, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 76, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 77, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 78, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 79, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 80, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 81, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 82, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 83, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 84, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 85, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 86, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 87, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 88, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 89, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 91, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 95, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 99, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 92, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 93, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 94, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 96, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 97, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 98, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 100, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 101, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 102, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 103, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 104, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 105, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 106, com.google.android.m4b.maps.proto.ProtoBuf.FALSE);

    // Flags at tags 1, 3 and 4 default to FALSE. Tags 2 and 5 are code 542 and default to 0.
    // Nested at featureGroup tag 13.
    cacheFlags
      .addElement(536, 1, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(542, 2, Long.valueOf(0L))
      .addElement(536, 3, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 4, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(542, 5, Long.valueOf(0L));

    // Two flags with opposite defaults: tag 1 is FALSE and tag 2 is TRUE. Nested at featureGroup
    // tag 14.
    tileFlags
      .addElement(536, 1, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 2, com.google.android.m4b.maps.proto.ProtoBuf.TRUE);

    // A single flag at tag 1 defaulting to TRUE. featureGroup tag 15 embeds it.
    sizeFlags
      .addElement(536, 1, com.google.android.m4b.maps.proto.ProtoBuf.TRUE);

    // Mostly code-533 defaults, with larger values on code 535 at tags 2, 8, 15, 19 and 45. Tags
    // 47 and 48 are code-530 defaults that repeat constants from timingConfig tags 4 and 6. Tag 57
    // defaults to -1, the only negative value here. Nested layouts sit at tags 29, 52, 61, 62 and
    // 64.
    limitConfig
      .addElement(533, 1, Long.valueOf(70L))
      .addElement(535, 2, Long.valueOf(650000L))
      .addElement(533, 3, Long.valueOf(10L))
      .addElement(533, 4, Long.valueOf(120L))
      .addElement(533, 5, Long.valueOf(128L))
      .addElement(533, 49, Long.valueOf(128L))
      .addElement(533, 6, Long.valueOf(5L))
      .addElement(533, 7, Long.valueOf(10L))
      .addElement(535, 8, Long.valueOf(1000000L))
      .addElement(530, 47, Long.valueOf(1101004800L))
      .addElement(530, 48, Long.valueOf(1084227584L))
      .addElement(535, 45, Long.valueOf(1000000L))
      .addElement(533, 9, Long.valueOf(200L))
      .addElement(533, 10, Long.valueOf(2000L))
      .addElement(542, 59, Long.valueOf(0L))
      .addElement(542, 51, Long.valueOf(2L))
      .addElement(542, 53, Long.valueOf(2L))
      .addElement(533, 11, Long.valueOf(10000L))
      .addElement(533, 12, Long.valueOf(1000L))
      .addElement(533, 13, Long.valueOf(5L))
      .addElement(533, 14, Long.valueOf(96L))
      .addElement(533, 27, Long.valueOf(100L))
      .addElement(533, 55, Long.valueOf(48L))
      .addElement(535, 15, Long.valueOf(2000000L))
      .addElement(533, 16, Long.valueOf(300L))
      .addElement(533, 17, Long.valueOf(900L))
      .addElement(533, 18, Long.valueOf(50L))
      .addElement(535, 19, Long.valueOf(10000L))
      .addElement(533, 20, Long.valueOf(400L))
      .addElement(533, 21, Long.valueOf(3L))
      .addElement(533, 22, Long.valueOf(1000L))
      .addElement(533, 23, Long.valueOf(5000L))
      .addElement(533, 24, Long.valueOf(64L))
      .addElement(536, 25, com.google.android.m4b.maps.proto.ProtoBuf.TRUE)
      .addElement(533, 26, Long.valueOf(3L))
      .addElement(533, 28, Long.valueOf(0L))
      .addElement(533, 30, Long.valueOf(50L))
      .addElement(539, 29, ConfigFlags.rateLimits)
      .addElement(536, 31, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(533, 32, Long.valueOf(35L))
      .addElement(536, 33, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 34, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 35, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(533, 36, Long.valueOf(60L))
      .addElement(533, 37, Long.valueOf(120L))
      .addElement(533, 38, Long.valueOf(600L))
      .addElement(533, 46, Long.valueOf(240L))
      .addElement(533, 40, Long.valueOf(30L))
      .addElement(533, 41, Long.valueOf(20L))
      .addElement(533, 42, Long.valueOf(14400L))
      .addElement(533, 43, Long.valueOf(70L))
      .addElement(533, 44, Long.valueOf(900L))
      .addElement(533, 50, Long.valueOf(3600L))
      .addElement(1051, 52, ConfigFlags.offlineGroup)
      .addElement(536, 54, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 56, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(533, 57, Long.valueOf(-1L))
      .addElement(533, 58, Long.valueOf(0L))
      .addElement(536, 60, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(539, 61, ConfigFlags.nestedGroup)
      .addElement(539, 62, ConfigFlags.retryGroup)
      .addElement(536, 63, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(539, 64, ConfigFlags.streamFlags)
      .addElement(536, 65, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 66, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 67, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(542, 75, Long.valueOf(0L))
      .addElement(536, 68, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 70, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 71, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 72, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 73, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(542, 74, Long.valueOf(0L))
      .addElement(542, 76, Long.valueOf(1L))
      .addElement(536, 77, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 78, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 79, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 80, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 82, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 83, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 84, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 85, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(542, 86, Long.valueOf(1L))
    ;

    // Tag 2 nests nestedEntries with code 1051. It sits between a FALSE flag at tag 1 and a 533
    // element at tag 3 defaulting to 50. limitConfig tag 61 embeds this layout.
    nestedGroup
      .addElement(536, 1, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(1051, 2, ConfigFlags.nestedEntries)
      .addElement(533, 3, Long.valueOf(50L));

    // Only tag 1 has a default, 0 on code 542. The three 533 elements carry none.
    nestedEntries
      .addElement(542, 1, Long.valueOf(0L))
      .addElement(533, 2, null)
      .addElement(533, 3, null)
      .addElement(533, 4, null);

    // Two 533 defaults, 4000 and then 2000, come before retryLimits at tag 3 on code 1051.
    // retryLimits itself holds two 533 elements with no defaults.
    retryGroup
      .addElement(533, 1, Long.valueOf(4000L))
      .addElement(533, 2, Long.valueOf(2000L))
      .addElement(1051, 3, ConfigFlags.retryLimits);

    retryLimits
      .addElement(533, 1, null)
      .addElement(533, 2, null);

    // Here and below, "string element" means code 548, the only code given String defaults in this
    // block. Seven FALSE flags, at tags 1 to 6 and tag 8, surround one string element at tag 7
    // that has no default.
    streamFlags
      .addElement(536, 1, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 2, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 3, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 4, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 5, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 6, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(548, 7, null)
      .addElement(536, 8, com.google.android.m4b.maps.proto.ProtoBuf.FALSE);

    // Thirteen 533 elements, tags 1 to 13 in order, each with a Long default; tag 8 is the only
    // zero. Reached only through limitConfig tag 29.
    rateLimits
      .addElement(533, 1, Long.valueOf(1000L))
      .addElement(533, 2, Long.valueOf(1500L))
      .addElement(533, 3, Long.valueOf(5000L))
      .addElement(533, 4, Long.valueOf(35L))
      .addElement(533, 5, Long.valueOf(15L))
      .addElement(533, 6, Long.valueOf(50L))
      .addElement(533, 7, Long.valueOf(20L))
      .addElement(533, 8, Long.valueOf(0L))
      .addElement(533, 9, Long.valueOf(1000L))
      .addElement(533, 10, Long.valueOf(300L))
      .addElement(533, 11, Long.valueOf(50L))
      .addElement(533, 12, Long.valueOf(42L))
      .addElement(533, 13, Long.valueOf(3000L))
    ;

    // Splits into offlineOptions at tag 1 and offlineLimits at tag 2, both with code 539. Neither
    // of those two layouts gives any of its elements a default.
    offlineGroup
      .addElement(539, 1, ConfigFlags.offlineOptions)
      .addElement(539, 2, ConfigFlags.offlineLimits)
    ;

    offlineOptions
      .addElement(542, 1, null)
      .addElement(536, 2, null)
      .addElement(536, 3, null)
      .addElement(542, 4, null)
    ;

    offlineLimits
      .addElement(530, 1, null)
      .addElement(530, 2, null)
    ;

    // Two code-530 elements and three string elements, none with a default. photoUrls tag 19 is
    // its only parent.
    extraLimits
      .addElement(530, 1, null)
      .addElement(530, 2, null)
      .addElement(548, 3, null)
      .addElement(548, 4, null)
      .addElement(548, 5, null)
    ;

    // Tags 1 to 6 are string elements with fixed defaults; tags 2 to 6 default to absolute https
    // URLs. The tag 5 default is the same string as urlOverrides tag 3. Tags 7 and 8 are strings
    // with no default. All remaining elements are flags, apart from photoSubGroup at tag 14
    // (listed between tags 6 and 7) and extraLimits at tag 19, both code 1051.
    photoUrls
      .addElement(548, 1, "gmm.iv")
      .addElement(548, 2, "https://www.google.com/maps/photometa/v1")
      .addElement(548, 3, "https://www.google.com/maps/photometa/si/v1")
      .addElement(548, 4, "https://www.google.com/maps/photometa/ac/v1")
      .addElement(548, 5, "https://geo0.ggpht.com/cbk")
      .addElement(548, 6, "https://lh5.ggpht.com/")
      .addElement(1051, 14, ConfigFlags.photoSubGroup)
      .addElement(548, 7, null)
      .addElement(548, 8, null)
      .addElement(536, 9, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 10, com.google.android.m4b.maps.proto.ProtoBuf.TRUE)
      .addElement(536, 11, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 12, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 13, com.google.android.m4b.maps.proto.ProtoBuf.TRUE)
      .addElement(536, 15, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 16, com.google.android.m4b.maps.proto.ProtoBuf.TRUE)
      .addElement(536, 17, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 18, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(1051, 19, ConfigFlags.extraLimits)
      .addElement(536, 20, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 21, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 22, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
    ;

    // A 542 element and a string element, neither with a default.
    photoSubGroup
      .addElement(542, 1, null)
      .addElement(548, 2, null)
    ;

    // Four flags with null defaults, then one 533 element defaulting to 3. featureGroup tag 48
    // embeds it.
    cacheLimits
      .addElement(536, 1, null)
      .addElement(536, 2, null)
      .addElement(536, 3, null)
      .addElement(536, 4, null)
      .addElement(533, 5, Long.valueOf(3L))
    ;

    // Tags 2 and 4 are skipped. Tag 3 nests navOptions, which holds four flags with no defaults.
    // Only tag 5 here has a default, FALSE.
    navGroup
      .addElement(536, 1, null)
      .addElement(539, 3, ConfigFlags.navOptions)
      .addElement(536, 5, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
    ;

    navOptions
      .addElement(536, 1, null)
      .addElement(536, 2, null)
      .addElement(536, 3, null)
      .addElement(536, 4, null)
    ;

    // Seven string elements; only tags 3 and 4 have defaults. The tag 3 default is the same string
    // as photoUrls tag 5, so changing one leaves the other as it is.
    urlOverrides
      .addElement(548, 1, null)
      .addElement(548, 2, null)
      .addElement(548, 3, "https://geo0.ggpht.com/cbk")
      .addElement(548, 4, "https://kh.google.com/rt/earth")
      .addElement(548, 5, null)
      .addElement(548, 6, null)
      .addElement(548, 7, null)
    ;

    // Tag 1 nests localeNames with code 1051 and tag 3 nests localeListGroup with code 539.
    // Between them, tag 2 is a string element with no default.
    localeGroup
      .addElement(1051, 1, ConfigFlags.localeNames)
      .addElement(548, 2, null)
      .addElement(539, 3, ConfigFlags.localeListGroup)
    ;

    // Tags 1 and 2 default to a locale identifier and its display name. Tag 3 defaults to 500000
    // on code 535.
    localeNames
      .addElement(548, 1, "en_US")
      .addElement(548, 2, "American English")
      .addElement(535, 3, Long.valueOf(500000L))
    ;

    // Both elements point at the same localeEmpty object, so its single string element defines
    // what tag 1 and tag 2 hold.
    localeListGroup
      .addElement(1051, 1, ConfigFlags.localeEmpty)
      .addElement(1051, 2, ConfigFlags.localeEmpty)
    ;

    localeEmpty
      .addElement(548, 1, null)
    ;

    // Tag 1 nests routeOptions with code 1051; tag 2 is a flag with no default. featureGroup tag 7
    // embeds this layout.
    routeGroup
      .addElement(1051, 1, ConfigFlags.routeOptions)
      .addElement(536, 2, null)
    ;

    // Tag 5 is listed second, before tags 2 to 4. Tag 2 uses code 1045 with no default. Tag 4
    // leads to routeSubOptions and from there to routeSubGroup, four levels below featureGroup.
    routeOptions
      .addElement(533, 1, Long.valueOf(1L))
      .addElement(533, 5, Long.valueOf(0L))
      .addElement(1045, 2, null)
      .addElement(533, 3, Long.valueOf(22L))
      .addElement(1051, 4, ConfigFlags.routeSubOptions)
    ;

    // Pairs a code-277 element with a 533 element, neither with a default.
    routeSubGroup
      .addElement(277, 1, null)
      .addElement(533, 2, null)
    ;

    // Tags 2 to 4 all use code 277. Tag 1, listed after them, uses code 1045, and tag 5 nests
    // routeSubGroup. No element here has a default.
    routeSubOptions
      .addElement(277, 2, null)
      .addElement(277, 3, null)
      .addElement(277, 4, null)
      .addElement(1045, 1, null)
      .addElement(1051, 5, ConfigFlags.routeSubGroup)
    ;

    // Holds no string elements. Tags 1 to 7 carry 533 defaults, with tags 1 and 2 both at 2000.
    // Tag 8 is code 531 defaulting to 0, and tag 9 is a flag defaulting to TRUE.
    tileUrls
      .addElement(533, 1, Long.valueOf(2000L))
      .addElement(533, 2, Long.valueOf(2000L))
      .addElement(533, 3, Long.valueOf(720L))
      .addElement(533, 4, Long.valueOf(15L))
      .addElement(533, 5, Long.valueOf(15L))
      .addElement(533, 6, Long.valueOf(14L))
      .addElement(533, 7, Long.valueOf(10000L))
      .addElement(531, 8, Long.valueOf(0L))
      .addElement(536, 9, com.google.android.m4b.maps.proto.ProtoBuf.TRUE)
    ;

    // Runs of 533 defaults (tags 1-3, 14-21 and 25) alternate with runs of code-530 defaults (tags
    // 4-13, 22-24 and 26-28), all in tag order. Several 530 constants repeat: tags 4 and 5 share
    // one value, and tags 7 and 8 share another. Copy them exactly when editing.
    timingConfig
      .addElement(533, 1, Long.valueOf(20L))
      .addElement(533, 2, Long.valueOf(15L))
      .addElement(533, 3, Long.valueOf(1000L))
      .addElement(530, 4, Long.valueOf(1101004800L))
      .addElement(530, 5, Long.valueOf(1101004800L))
      .addElement(530, 6, Long.valueOf(1084227584L))
      .addElement(530, 7, Long.valueOf(1120403456L))
      .addElement(530, 8, Long.valueOf(1120403456L))
      .addElement(530, 9, Long.valueOf(1073741824L))
      .addElement(530, 10, Long.valueOf(1106247680L))
      .addElement(530, 11, Long.valueOf(1073741824L))
      .addElement(530, 12, Long.valueOf(1140457472L))
      .addElement(530, 13, Long.valueOf(1157234688L))
      .addElement(533, 14, Long.valueOf(5000L))
      .addElement(533, 15, Long.valueOf(10000L))
      .addElement(533, 16, Long.valueOf(60000L))
      .addElement(533, 17, Long.valueOf(7200L))
      .addElement(533, 18, Long.valueOf(30000L))
      .addElement(533, 19, Long.valueOf(1000L))
      .addElement(533, 20, Long.valueOf(180000L))
      .addElement(533, 21, Long.valueOf(15L))
      .addElement(530, 22, Long.valueOf(1106247680L))
      .addElement(530, 23, Long.valueOf(1082130432L))
      .addElement(530, 24, Long.valueOf(1119879168L))
      .addElement(533, 25, Long.valueOf(60000L))
      .addElement(530, 26, Long.valueOf(1056964608L))
      .addElement(530, 27, Long.valueOf(1106247680L))
      .addElement(530, 28, Long.valueOf(1148846080L))
    ;

    // Tags 16 and 17 hold the same string default. Tag 13 is the only 542 element (default 0) and
    // tag 25 the only 530 element. Tags 21 to 23 are skipped, so tag 24 follows tag 20.
    vtUrls
      .addElement(533, 1, Long.valueOf(30L))
      .addElement(536, 2, com.google.android.m4b.maps.proto.ProtoBuf.TRUE)
      .addElement(533, 3, Long.valueOf(14L))
      .addElement(533, 4, Long.valueOf(10080L))
      .addElement(536, 5, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(533, 6, Long.valueOf(0L))
      .addElement(533, 7, Long.valueOf(0L))
      .addElement(536, 8, com.google.android.m4b.maps.proto.ProtoBuf.TRUE)
      .addElement(536, 9, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 10, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(533, 11, Long.valueOf(120L))
      .addElement(533, 12, Long.valueOf(10080L))
      .addElement(542, 13, Long.valueOf(0L))
      .addElement(536, 14, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 15, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(548, 16, "https://www.google.com/maps/vt/")
      .addElement(548, 17, "https://www.google.com/maps/vt/")
      .addElement(536, 18, com.google.android.m4b.maps.proto.ProtoBuf.TRUE)
      .addElement(536, 19, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 20, com.google.android.m4b.maps.proto.ProtoBuf.TRUE)
      .addElement(536, 24, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(530, 25, Long.valueOf(1097859072L))
    ;

    // Tags 4 and 6 are code 531 with defaults 40225 and 16090. Each is followed by a string
    // element, at tags 5 and 7, with no default. The last two flags default to TRUE and then
    // FALSE.
    ratingConfig
      .addElement(533, 1, Long.valueOf(2000L))
      .addElement(533, 2, Long.valueOf(14400000L))
      .addElement(533, 3, Long.valueOf(11L))
      .addElement(531, 4, Long.valueOf(40225L))
      .addElement(548, 5, null)
      .addElement(531, 6, Long.valueOf(16090L))
      .addElement(548, 7, null)
      .addElement(536, 8, com.google.android.m4b.maps.proto.ProtoBuf.TRUE)
      .addElement(536, 9, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
    ;

    // Tag 7 is the only code-529 element in this block; its default is a Long far beyond int
    // range. Tags 2 to 6 are code 531 with defaults ranging from 12000 to 900000.
    locationConfig
      .addElement(536, 1, com.google.android.m4b.maps.proto.ProtoBuf.TRUE)
      .addElement(531, 2, Long.valueOf(480000L))
      .addElement(531, 3, Long.valueOf(900000L))
      .addElement(531, 4, Long.valueOf(12000L))
      .addElement(531, 5, Long.valueOf(140000L))
      .addElement(531, 6, Long.valueOf(30000L))
      .addElement(529, 7, Long.valueOf(4627730092099895296L))
      .addElement(533, 8, Long.valueOf(2L))
      .addElement(533, 9, Long.valueOf(8L))
    ;

    mapGroup
      .addElement(1051, 1, ConfigFlags.mapSubGroup)
    ;

    // Six string elements with no defaults. mapGroup tag 1 is its only parent and embeds it with
    // code 1051.
    mapSubGroup
      .addElement(548, 1, null)
      .addElement(548, 2, null)
      .addElement(548, 3, null)
      .addElement(548, 4, null)
      .addElement(548, 5, null)
      .addElement(548, 6, null)
    ;

    // Mixes flags with and without defaults. Tags 3, 6 and 7 default to FALSE and tag 9 to TRUE,
    // while tags 8, 12, 13 and 14 have none. Tag 10 is code 1045 with no default, and tag 11 is a
    // 542 element defaulting to 1.
    transitGroup
      .addElement(533, 1, Long.valueOf(10L))
      .addElement(533, 2, Long.valueOf(0L))
      .addElement(536, 3, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(533, 4, Long.valueOf(20160L))
      .addElement(533, 5, Long.valueOf(10L))
      .addElement(536, 6, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 7, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 8, null)
      .addElement(536, 9, com.google.android.m4b.maps.proto.ProtoBuf.TRUE)
      .addElement(1045, 10, null)
      .addElement(542, 11, Long.valueOf(1L))
      .addElement(536, 12, null)
      .addElement(536, 13, null)
      .addElement(536, 14, null)
    ;

    // Same shape as reportGroup below: a string element with no default, then a 533 element. Only
    // the 533 defaults differ, 1000 here against 259200 there.
    traceGroup
      .addElement(548, 1, null)
      .addElement(533, 2, Long.valueOf(1000L))
    ;

    reportGroup
      .addElement(548, 1, null)
      .addElement(533, 2, Long.valueOf(259200L))
    ;

    // Tag 1 is a code-530 element defaulting to 0, and tag 2 is a 533 element defaulting to 20.
    shortGroup
      .addElement(530, 1, Long.valueOf(0L))
      .addElement(533, 2, Long.valueOf(20L))
    ;

    // Tag 8 is listed first and tag 9 is skipped. Tags 6, 12 and 13 all nest the same viewSubGroup
    // object. No element in this layout has a default.
    viewGroup
      .addElement(536, 8, null)
      .addElement(536, 1, null)
      .addElement(533, 2, null)
      .addElement(533, 3, null)
      .addElement(533, 4, null)
      .addElement(536, 5, null)
      .addElement(1051, 6, ConfigFlags.viewSubGroup)
      .addElement(1051, 12, ConfigFlags.viewSubGroup)
      .addElement(1051, 13, ConfigFlags.viewSubGroup)
      .addElement(533, 7, null)
      .addElement(536, 10, null)
      .addElement(533, 11, null)
    ;

    // A 533 element and two string elements, none with a default.
    viewSubGroup
      .addElement(533, 1, null)
      .addElement(548, 2, null)
      .addElement(548, 3, null)
    ;

    // One element with code 1060 and no default; gestureGroup uses the same code at tags 12 and
    // 13.
    inertGroup
      .addElement(1060, 1, null)
    ;

    // Fourteen string elements, with tag 5 skipped. Tags 1-4 and 6-8 have no default, and tags 9
    // to 15 default to absolute https URLs.
    helpUrls
      .addElement(548, 1, null)
      .addElement(548, 2, null)
      .addElement(548, 3, null)
      .addElement(548, 4, null)
      .addElement(548, 6, null)
      .addElement(548, 7, null)
      .addElement(548, 8, null)
      .addElement(548, 9, "https://support.google.com/gmm/?p=place_questions")
      .addElement(548, 10, "https://support.google.com/maps/?p=ios_send_to_phone")
      .addElement(548, 11, "https://support.google.com/gmm/?p=android_home_sign_in")
      .addElement(548, 12, "https://history.google.com/history/settings")
      .addElement(548, 13, "https://support.google.com/gmm/?p=android_home_web_history")
      .addElement(548, 14, "https://support.google.com/gmm/?p=android_home_set_home")
      .addElement(548, 15, "https://support.google.com/gmm/?p=questions_help")
    ;

    // Tag 8 is listed before tag 7, and tag 11 is skipped. Tags 1, 3, 4 and 12 have no default.
    // Tag 5 defaults to TRUE and tags 6 to 8 to FALSE.
    profileGroup
      .addElement(548, 1, null)
      .addElement(542, 2, Long.valueOf(0L))
      .addElement(536, 3, null)
      .addElement(536, 4, null)
      .addElement(536, 5, com.google.android.m4b.maps.proto.ProtoBuf.TRUE)
      .addElement(536, 6, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 8, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 7, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(533, 9, Long.valueOf(10L))
      .addElement(542, 10, Long.valueOf(0L))
      .addElement(536, 12, null)
    ;

    // Starts at tag 2, with no tag 1. Every element has a default: 0 for the three 542 elements
    // and FALSE for the five flags.
    userGroup
      .addElement(542, 2, Long.valueOf(0L))
      .addElement(542, 3, Long.valueOf(0L))
      .addElement(536, 4, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 5, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 6, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 7, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 8, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(542, 9, Long.valueOf(0L))
    ;

    // Tags are listed out of order (15 after 8, 21 after 14). Tags 2 to 5, 7, 9, 10 and 17 are
    // skipped. Every element has a default.
    historyGroup
      .addElement(533, 1, Long.valueOf(120L))
      .addElement(542, 6, Long.valueOf(0L))
      .addElement(536, 8, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 15, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 11, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(533, 12, Long.valueOf(60L))
      .addElement(542, 13, Long.valueOf(0L))
      .addElement(542, 14, Long.valueOf(0L))
      .addElement(542, 21, Long.valueOf(0L))
      .addElement(542, 16, Long.valueOf(0L))
      .addElement(536, 18, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(542, 19, Long.valueOf(1L))
      .addElement(536, 20, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 22, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(542, 23, Long.valueOf(1L))
    ;

    singleFlag
      .addElement(536, 1, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
    ;

    // Tags 1 and 41 share code 533 and default 4096 and are listed together. Tag 45 defaults to
    // -1. Tags 35, 37-40 and 42-44 are flags with no default. Most other flags default to FALSE;
    // only tag 32 defaults to TRUE.
    searchGroup
      .addElement(533, 1, Long.valueOf(4096L))
      .addElement(533, 41, Long.valueOf(4096L))
      .addElement(536, 2, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(533, 3, Long.valueOf(25L))
      .addElement(536, 4, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(533, 5, Long.valueOf(1000L))
      .addElement(533, 6, Long.valueOf(3L))
      .addElement(536, 7, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(548, 8, null)
      .addElement(536, 9, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(542, 10, Long.valueOf(4L))
      .addElement(536, 11, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 12, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 13, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 14, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 15, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 16, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 17, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 18, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 19, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 20, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 21, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 22, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 23, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 24, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 25, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 26, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 27, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 28, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 29, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 30, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(533, 31, Long.valueOf(1L))
      .addElement(536, 32, com.google.android.m4b.maps.proto.ProtoBuf.TRUE)
      .addElement(533, 33, Long.valueOf(300L))
      .addElement(533, 34, Long.valueOf(60L))
      .addElement(536, 35, null)
      .addElement(536, 36, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 37, null)
      .addElement(536, 38, null)
      .addElement(536, 39, null)
      .addElement(536, 40, null)
      .addElement(536, 42, null)
      .addElement(536, 43, null)
      .addElement(536, 44, null)
      .addElement(533, 45, Long.valueOf(-1L))
      .addElement(536, 46, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 47, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 48, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 49, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 50, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
    ;

    // A 533 element and a code-1054 element, neither with a default. searchOptions tag 3 embeds
    // this layout with code 1051.
    searchSubGroup
      .addElement(533, 1, null)
      .addElement(1054, 2, null)
    ;

    // Tag 2 also uses code 1054 with no default, so searchOptions and its nested searchSubGroup
    // each hold one such element. Tag 1 defaults to 2592000.
    searchOptions
      .addElement(533, 1, Long.valueOf(2592000L))
      .addElement(1054, 2, null)
      .addElement(1051, 3, ConfigFlags.searchSubGroup)
    ;

    // Tags are listed out of order: 8 comes after 2, 39 sits between 10 and 11, and 40-42 sit
    // between 34 and 35. Nested layouts are at tag 21 (syncSubGroup, code 1051), tag 27
    // (syncFlags) and tag 30 (syncOptions). Tags 15 and 16 are code 530, and tags 25 and 28 are
    // code 531.
    syncGroup
      .addElement(533, 1, Long.valueOf(172800L))
      .addElement(533, 2, Long.valueOf(86400L))
      .addElement(533, 8, Long.valueOf(21600L))
      .addElement(533, 3, Long.valueOf(30L))
      .addElement(533, 4, Long.valueOf(432000L))
      .addElement(533, 5, Long.valueOf(25L))
      .addElement(533, 6, Long.valueOf(2L))
      .addElement(533, 7, Long.valueOf(10000L))
      .addElement(533, 9, Long.valueOf(10000L))
      .addElement(533, 17, Long.valueOf(7000L))
      .addElement(533, 13, Long.valueOf(2000L))
      .addElement(533, 10, Long.valueOf(100L))
      .addElement(533, 39, Long.valueOf(60000L))
      .addElement(533, 11, Long.valueOf(60000L))
      .addElement(533, 12, Long.valueOf(500L))
      .addElement(533, 18, Long.valueOf(15000L))
      .addElement(536, 14, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(530, 15, Long.valueOf(1065353216L))
      .addElement(530, 16, Long.valueOf(1094713344L))
      .addElement(536, 19, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(542, 20, Long.valueOf(0L))
      .addElement(1051, 21, ConfigFlags.syncSubGroup)
      .addElement(533, 22, Long.valueOf(2500L))
      .addElement(533, 23, Long.valueOf(3L))
      .addElement(533, 24, Long.valueOf(15000L))
      .addElement(531, 25, Long.valueOf(117649L))
      .addElement(536, 26, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 29, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(539, 27, ConfigFlags.syncFlags)
      .addElement(531, 28, Long.valueOf(0L))
      .addElement(539, 30, ConfigFlags.syncOptions)
      .addElement(536, 31, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 32, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(533, 33, Long.valueOf(864000L))
      .addElement(533, 34, Long.valueOf(18000L))
      .addElement(542, 40, Long.valueOf(1L))
      .addElement(533, 41, Long.valueOf(0L))
      .addElement(533, 42, Long.valueOf(24L))
      .addElement(536, 35, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 36, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 37, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 38, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
    ;

    // Two 533 elements with no defaults, embedded at syncGroup tag 21.
    syncSubGroup
      .addElement(533, 1, null)
      .addElement(533, 2, null)
    ;

    // A 542 element defaulting to 1 and a flag defaulting to FALSE. syncGroup tag 27 embeds it.
    syncFlags
      .addElement(542, 1, Long.valueOf(1L))
      .addElement(536, 2, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
    ;

    // Tag 9 is listed between tags 5 and 6 and is the only flag here with no default. Tag 13 is
    // code 531 defaulting to 900.
    syncOptions
      .addElement(536, 1, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(542, 2, Long.valueOf(0L))
      .addElement(536, 3, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 4, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(533, 5, Long.valueOf(0L))
      .addElement(536, 9, null)
      .addElement(536, 6, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 7, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 8, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 10, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 11, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 12, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(531, 13, Long.valueOf(900L))
    ;

    indoorGroup
      .addElement(1051, 1, ConfigFlags.indoorSubGroup)
    ;

    // Tag 1 is a 533 element with no default. Tags 2 and 3 nest two layouts held by IndoorTypes;
    // reading them here initializes that class first if it has not been already.
    indoorSubGroup
      .addElement(533, 1, null)
      .addElement(539, 2, com.google.android.m4b.maps.indoor.IndoorTypes.PRIMARY_ENTRY)
      .addElement(539, 3, com.google.android.m4b.maps.indoor.IndoorTypes.SECONDARY_ENTRY)
    ;

    indoorFlags
      .addElement(536, 1, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
    ;

    // Flags at tags 1 and 3 default to FALSE. Tag 2 is a 533 element defaulting to 300, and tags 4
    // and 5 are 542 elements defaulting to 0.
    labelFlags
      .addElement(536, 1, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(533, 2, Long.valueOf(300L))
      .addElement(536, 3, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(542, 4, Long.valueOf(0L))
      .addElement(542, 5, Long.valueOf(0L))
    ;

    labelLimits
      .addElement(533, 1, Long.valueOf(500L))
    ;

    // Tag 13 nests overlaySubGroup, whose single element defaults to 100000. Tag 19 is listed
    // between 16 and 17 and is the only flag here with no default. Tags 10 and 12 default to TRUE.
    overlayGroup
      .addElement(533, 1, Long.valueOf(5000L))
      .addElement(533, 2, Long.valueOf(2000L))
      .addElement(533, 3, Long.valueOf(2000L))
      .addElement(533, 4, Long.valueOf(1000L))
      .addElement(536, 5, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 6, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(542, 7, Long.valueOf(0L))
      .addElement(542, 8, Long.valueOf(0L))
      .addElement(536, 9, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 10, com.google.android.m4b.maps.proto.ProtoBuf.TRUE)
      .addElement(536, 11, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 12, com.google.android.m4b.maps.proto.ProtoBuf.TRUE)
      .addElement(539, 13, ConfigFlags.overlaySubGroup)
      .addElement(536, 14, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 15, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 16, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 19, null)
      .addElement(536, 17, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 20, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 18, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 21, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
    ;

    overlaySubGroup
      .addElement(533, 1, Long.valueOf(100000L))
    ;

    // Three 533 defaults, 500, 50 and 1, in tag order. featureGroup tag 36 embeds it, while
    // zoomOptions sits separately at tag 37.
    zoomGroup
      .addElement(533, 1, Long.valueOf(500L))
      .addElement(533, 2, Long.valueOf(50L))
      .addElement(533, 3, Long.valueOf(1L))
    ;

    // Tags 5 and 6 are flags defaulting to FALSE and TRUE; the other six are 533 elements. Tag 1
    // is 180000, the same value gestureGroup tag 7 uses.
    zoomOptions
      .addElement(533, 1, Long.valueOf(180000L))
      .addElement(533, 2, Long.valueOf(10L))
      .addElement(533, 3, Long.valueOf(50L))
      .addElement(533, 4, Long.valueOf(10L))
      .addElement(536, 5, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 6, com.google.android.m4b.maps.proto.ProtoBuf.TRUE)
      .addElement(533, 7, Long.valueOf(25L))
      .addElement(533, 8, Long.valueOf(10L))
    ;

    // Tag 1 nests panoramaSubGroup with code 1051. Tag 2 is a string element with no default, and
    // tag 3 defaults to 4000.
    panoramaGroup
      .addElement(1051, 1, ConfigFlags.panoramaSubGroup)
      .addElement(548, 2, null)
      .addElement(533, 3, Long.valueOf(4000L))
    ;

    // Seven string elements with no defaults, listed in the order 1, 2, 5, 6, 3, 7, 8. Tag 4 comes
    // last and is the only element with a default, 0 on code 542.
    panoramaSubGroup
      .addElement(548, 1, null)
      .addElement(548, 2, null)
      .addElement(548, 5, null)
      .addElement(548, 6, null)
      .addElement(548, 3, null)
      .addElement(548, 7, null)
      .addElement(548, 8, null)
      .addElement(542, 4, Long.valueOf(0L))
    ;

    // Tag 1 is a flag defaulting to TRUE. Tag 6 nests compassSubGroup, two string elements with no
    // defaults, using code 1051.
    compassGroup
      .addElement(536, 1, com.google.android.m4b.maps.proto.ProtoBuf.TRUE)
      .addElement(542, 2, Long.valueOf(0L))
      .addElement(533, 3, Long.valueOf(0L))
      .addElement(533, 4, Long.valueOf(30L))
      .addElement(548, 5, null)
      .addElement(1051, 6, ConfigFlags.compassSubGroup)
    ;

    compassSubGroup
      .addElement(548, 1, null)
      .addElement(548, 2, null)
    ;

    // Tags 12 and 13 use code 1060 with no default, and tag 14 is a flag with no default. The
    // other flags default to FALSE, and tags 2, 3, 5 and 6 default to 0.
    gestureGroup
      .addElement(536, 1, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(533, 2, Long.valueOf(0L))
      .addElement(533, 3, Long.valueOf(0L))
      .addElement(536, 4, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(533, 5, Long.valueOf(0L))
      .addElement(533, 6, Long.valueOf(0L))
      .addElement(533, 7, Long.valueOf(180000L))
      .addElement(533, 8, Long.valueOf(500L))
      .addElement(533, 9, Long.valueOf(4L))
      .addElement(536, 10, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 11, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(1060, 12, null)
      .addElement(1060, 13, null)
      .addElement(536, 14, null)
    ;

    // Tags 2 and 3 both default to 30000. Tag 4 is the only flag.
    gestureOptions
      .addElement(533, 1, Long.valueOf(10000L))
      .addElement(533, 2, Long.valueOf(30000L))
      .addElement(533, 3, Long.valueOf(30000L))
      .addElement(536, 4, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(533, 5, Long.valueOf(7200L))
    ;

    gestureFlags
      .addElement(536, 1, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
    ;

    // Nests five layouts: tiltSubGroup (tag 5), tiltSingle (tag 9, code 1051), tiltOptions (tag
    // 10), tiltLimits (tag 11) and bearingGroup (tag 15). Tag 8 uses code 1054 with no default.
    // Tag 12 is the only flag defaulting to TRUE.
    tiltGroup
      .addElement(533, 1, Long.valueOf(3L))
      .addElement(536, 2, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 3, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 4, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(539, 5, ConfigFlags.tiltSubGroup)
      .addElement(542, 6, Long.valueOf(0L))
      .addElement(542, 7, Long.valueOf(0L))
      .addElement(1054, 8, null)
      .addElement(1051, 9, ConfigFlags.tiltSingle)
      .addElement(539, 10, ConfigFlags.tiltOptions)
      .addElement(539, 11, ConfigFlags.tiltLimits)
      .addElement(536, 12, com.google.android.m4b.maps.proto.ProtoBuf.TRUE)
      .addElement(536, 13, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 14, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(539, 15, ConfigFlags.bearingGroup)
      .addElement(536, 16, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
    ;

    // A 542 element defaulting to 0, followed by two FALSE flags.
    tiltSubGroup
      .addElement(542, 1, Long.valueOf(0L))
      .addElement(536, 2, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 3, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
    ;

    tiltSingle
      .addElement(542, 1, null)
    ;

    tiltOptions
      .addElement(536, 1, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 2, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
    ;

    tiltLimits
      .addElement(536, 1, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 2, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 3, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
    ;

    // A FALSE flag, then bearingSubGroup at tag 2 with code 1051.
    bearingGroup
      .addElement(536, 1, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(1051, 2, ConfigFlags.bearingSubGroup)
    ;

    // Tag 2 is a 542 element with no default, placed between two code-1051 nestings.
    bearingSubGroup
      .addElement(1051, 1, ConfigFlags.bearingLimits)
      .addElement(542, 2, null)
      .addElement(1051, 3, ConfigFlags.bearingSingle)
    ;

    // Holds only densityFlags at tag 1, the same object scaleFlags embeds at tag 5.
    bearingFlags
      .addElement(1051, 1, ConfigFlags.densityFlags)
    ;

    // Two code-543 elements and one 533 element, none with a default. densityOptions also uses
    // code 543.
    bearingOptions
      .addElement(543, 1, null)
      .addElement(543, 2, null)
      .addElement(533, 3, null)
    ;

    bearingSingle
      .addElement(548, 1, null)
      .addElement(548, 2, null)
    ;

    // Four flags with no defaults, then fadeSubGroup at tag 5, which holds a single string element
    // with no default.
    fadeGroup
      .addElement(536, 1, null)
      .addElement(536, 2, null)
      .addElement(536, 3, null)
      .addElement(536, 4, null)
      .addElement(1051, 5, ConfigFlags.fadeSubGroup)
    ;

    fadeSubGroup
      .addElement(548, 1, null)
    ;

    // featureGroup tag 45 embeds this layout. Tag 1 defaults to TRUE and tag 2 to FALSE.
    fadeFlags
      .addElement(536, 1, com.google.android.m4b.maps.proto.ProtoBuf.TRUE)
      .addElement(536, 2, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
    ;

    // Tag 7 is listed before tag 5, and tag 11 before tag 10. Nested layouts sit at tags 5, 6, 8
    // and 11, all with code 539. Tag 3 defaults to 604800 and tag 12 to 600.
    animationGroup
      .addElement(536, 1, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(533, 2, Long.valueOf(120L))
      .addElement(533, 3, Long.valueOf(604800L))
      .addElement(533, 4, Long.valueOf(3600L))
      .addElement(533, 7, Long.valueOf(0L))
      .addElement(539, 5, ConfigFlags.animationSubGroup)
      .addElement(539, 6, ConfigFlags.animationToggleGroup)
      .addElement(539, 8, ConfigFlags.animationOptions)
      .addElement(536, 9, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(539, 11, ConfigFlags.animationLimits)
      .addElement(536, 10, com.google.android.m4b.maps.proto.ProtoBuf.TRUE)
      .addElement(533, 12, Long.valueOf(600L))
    ;

    // Tag 3 is a code-530 default, the same constant streetGroup uses at tag 2. Tag 2 defaults to
    // 2048.
    animationSubGroup
      .addElement(536, 1, com.google.android.m4b.maps.proto.ProtoBuf.TRUE)
      .addElement(533, 2, Long.valueOf(2048L))
      .addElement(530, 3, Long.valueOf(1036831949L))
    ;

    // All four flags default to TRUE. Tag 5, a code-530 element, is listed third, between tags 2
    // and 3.
    animationToggleGroup
      .addElement(536, 1, com.google.android.m4b.maps.proto.ProtoBuf.TRUE)
      .addElement(536, 2, com.google.android.m4b.maps.proto.ProtoBuf.TRUE)
      .addElement(530, 5, Long.valueOf(1060320051L))
      .addElement(536, 3, com.google.android.m4b.maps.proto.ProtoBuf.TRUE)
      .addElement(536, 4, com.google.android.m4b.maps.proto.ProtoBuf.TRUE)
    ;

    // FALSE flags at tags 1 and 3 around a string element with no default.
    animationOptions
      .addElement(536, 1, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(548, 2, null)
      .addElement(536, 3, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
    ;

    animationLimits
      .addElement(533, 1, Long.valueOf(900L))
    ;

    // Two string elements with no default, then densitySubGroup at tag 3 with code 1051.
    densityGroup
      .addElement(548, 1, null)
      .addElement(548, 2, null)
      .addElement(1051, 3, ConfigFlags.densitySubGroup)
    ;

    // Tags 1 and 2 nest the same DensityEntryTypes.DENSITY_ENTRY layout. The name is unqualified
    // with no imports, so DensityEntryTypes lives in this package. Tag 3 is a string element with
    // no default.
    densitySubGroup
      .addElement(539, 1, DensityEntryTypes.DENSITY_ENTRY)
      .addElement(539, 2, DensityEntryTypes.DENSITY_ENTRY)
      .addElement(548, 3, null)
    ;

    // A single code-1051 nesting of densityOptions, which holds two code-543 elements with no
    // defaults.
    densityFlags
      .addElement(1051, 1, ConfigFlags.densityOptions)
    ;

    densityOptions
      .addElement(543, 1, null)
      .addElement(543, 2, null)
    ;

    scaleGroup
      .addElement(1051, 1, ConfigFlags.scaleSubGroup)
    ;

    // Tags are listed in no fixed order, starting 17, 18, 22, 24, and tag 4 is skipped. Tag 30
    // nests scaleFlags. Besides strings and flags, codes 541, 1045 and 532 appear here. Only tags
    // 5, 6, 21 and 32 have defaults.
    scaleSubGroup
      .addElement(548, 17, null)
      .addElement(548, 18, null)
      .addElement(548, 22, null)
      .addElement(548, 24, null)
      .addElement(539, 30, ConfigFlags.scaleFlags)
      .addElement(548, 1, null)
      .addElement(548, 2, null)
      .addElement(548, 3, null)
      .addElement(536, 32, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 5, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(533, 6, Long.valueOf(3L))
      .addElement(536, 7, null)
      .addElement(548, 12, null)
      .addElement(541, 28, null)
      .addElement(548, 8, null)
      .addElement(548, 13, null)
      .addElement(541, 29, null)
      .addElement(548, 9, null)
      .addElement(548, 10, null)
      .addElement(1045, 11, null)
      .addElement(541, 14, null)
      .addElement(541, 15, null)
      .addElement(541, 16, null)
      .addElement(533, 19, null)
      .addElement(548, 20, null)
      .addElement(548, 25, null)
      .addElement(541, 26, null)
      .addElement(541, 27, null)
      .addElement(542, 21, Long.valueOf(1L))
      .addElement(548, 23, null)
      .addElement(532, 31, null)
      .addElement(536, 33, null)
    ;

    // Four string elements with no defaults, then densityFlags at tag 5 with code 1051.
    scaleFlags
      .addElement(548, 1, null)
      .addElement(548, 2, null)
      .addElement(548, 3, null)
      .addElement(548, 4, null)
      .addElement(1051, 5, ConfigFlags.densityFlags)
    ;

    // Tag 1 is a code-530 default equal to syncGroup tag 15. Tags 3, 6 and 8 nest cameraSubGroup,
    // cameraDetailGroup and cameraSingle. Tag 7 is listed before tag 6, and tag 10 is a 533
    // element with no default.
    cameraGroup
      .addElement(530, 1, Long.valueOf(1065353216L))
      .addElement(536, 2, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(539, 3, ConfigFlags.cameraSubGroup)
      .addElement(536, 4, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 5, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 7, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(539, 6, ConfigFlags.cameraDetailGroup)
      .addElement(539, 8, ConfigFlags.cameraSingle)
      .addElement(533, 9, Long.valueOf(12L))
      .addElement(533, 10, null)
    ;

    // Tag 8 is listed before tag 7. Tags 2 and 3 both default to 7.
    cameraSubGroup
      .addElement(536, 1, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(533, 2, Long.valueOf(7L))
      .addElement(533, 3, Long.valueOf(7L))
      .addElement(536, 4, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(533, 5, Long.valueOf(50L))
      .addElement(542, 6, Long.valueOf(0L))
      .addElement(536, 8, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(533, 7, Long.valueOf(90L))
    ;

    // A 542 element and a 533 element, both defaulting to 0, then a string element with no
    // default.
    cameraDetailGroup
      .addElement(542, 1, Long.valueOf(0L))
      .addElement(533, 2, Long.valueOf(0L))
      .addElement(548, 3, null)
    ;

    cameraSingle
      .addElement(536, 1, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
    ;

    // Nested layouts are streetSubGroup (tag 16, code 539), streetToggleGroup (tag 11, code 1051)
    // and streetNestedGroup (tag 14, code 539). Tag 13 is skipped. Tag 3 is a string element and
    // tag 18 a 533 element, both with no default.
    streetGroup
      .addElement(536, 1, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(530, 2, Long.valueOf(1036831949L))
      .addElement(548, 3, null)
      .addElement(536, 4, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 5, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 15, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 17, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(533, 7, Long.valueOf(0L))
      .addElement(536, 8, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 9, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 6, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(533, 10, Long.valueOf(80L))
      .addElement(539, 16, ConfigFlags.streetSubGroup)
      .addElement(1051, 11, ConfigFlags.streetToggleGroup)
      .addElement(536, 12, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(539, 14, ConfigFlags.streetNestedGroup)
      .addElement(533, 18, null)
    ;

    streetSubGroup
      .addElement(533, 1, Long.valueOf(0L))
    ;

    // A 542 element with no default and a FALSE flag.
    streetToggleGroup
      .addElement(542, 1, null)
      .addElement(536, 2, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
    ;

    // Tag 1 nests streetFlags with code 1051. Tag 3 is listed before tag 2, and tag 7 uses code
    // 541 with default 0.
    streetNestedGroup
      .addElement(1051, 1, ConfigFlags.streetFlags)
      .addElement(533, 3, null)
      .addElement(542, 2, null)
      .addElement(541, 7, Long.valueOf(0L))
    ;

    // Tag 6, the only flag, is listed last, and tag 5 uses code 1054. Among the 542 elements, tags
    // 1 and 2 default to 0 while tags 7 and 8 have no default.
    streetFlags
      .addElement(542, 1, Long.valueOf(0L))
      .addElement(542, 2, Long.valueOf(0L))
      .addElement(533, 3, null)
      .addElement(533, 4, null)
      .addElement(1054, 5, null)
      .addElement(542, 7, null)
      .addElement(542, 8, null)
      .addElement(536, 6, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
    ;

    // Three string elements, each defaulting to an absolute https URL. featureGroup tag 57 embeds
    // it.
    guideUrls
      .addElement(548, 1, "https://www.google.com/local/guides/signup")
      .addElement(548, 2, "https://www.google.com/local/guides/benefits/index.html#HorizontalCardCarousel")
      .addElement(548, 3, "https://support.google.com/maps/?p=lg_points")
    ;

    // Three elements (533, flag, 533), none with a default. featureGroup tag 58 embeds it.
    guideFlags
      .addElement(533, 1, null)
      .addElement(536, 2, null)
      .addElement(533, 3, null)
    ;

    // Only tag 3 has a default, 0. Its three parents all see this same layout.
    guideOptions
      .addElement(548, 1, null)
      .addElement(533, 2, null)
      .addElement(533, 3, Long.valueOf(0L))
    ;

    // Eight nested layouts at tags 1 to 8, all code 539. Six of them, every one except
    // loggingSubGroup and pingGroup, start with networkGroup at tag 1.
    loggingGroup
      .addElement(539, 1, ConfigFlags.loggingSubGroup)
      .addElement(539, 2, ConfigFlags.uploadGroup)
      .addElement(539, 3, ConfigFlags.downloadGroup)
      .addElement(539, 4, ConfigFlags.retryPolicyGroup)
      .addElement(539, 5, ConfigFlags.timeoutGroup)
      .addElement(539, 6, ConfigFlags.backoffGroup)
      .addElement(539, 7, ConfigFlags.pingGroup)
      .addElement(539, 8, ConfigFlags.syncPolicyGroup)
    ;

    // Tags 2 to 6 all nest the same loggingOptions object, so those five elements share one layout
    // all the way down to loggingLimits.
    loggingSubGroup
      .addElement(536, 1, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(539, 2, ConfigFlags.loggingOptions)
      .addElement(539, 3, ConfigFlags.loggingOptions)
      .addElement(539, 4, ConfigFlags.loggingOptions)
      .addElement(539, 5, ConfigFlags.loggingOptions)
      .addElement(539, 6, ConfigFlags.loggingOptions)
    ;

    // Tag 2 nests loggingLimits, three 533 elements. No element in either layout has a default.
    loggingOptions
      .addElement(536, 1, null)
      .addElement(539, 2, ConfigFlags.loggingLimits)
      .addElement(533, 3, null)
      .addElement(533, 4, null)
      .addElement(533, 5, null)
    ;

    loggingLimits
      .addElement(533, 1, null)
      .addElement(533, 2, null)
      .addElement(533, 3, null)
    ;

    // Flags at tags 1 and 3 default to FALSE and tag 2 to 3600. Because six parents embed this one
    // object, a change here reaches all of them.
    networkGroup
      .addElement(536, 1, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(533, 2, Long.valueOf(3600L))
      .addElement(536, 3, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
    ;

    // Tag 10 is listed after tag 5, and tag 6 (networkSubGroup) comes last. Tag 1 is a string
    // element with no default, and tag 2 is a 542 element defaulting to 2.
    networkOptions
      .addElement(548, 1, null)
      .addElement(542, 2, Long.valueOf(2L))
      .addElement(533, 3, Long.valueOf(600L))
      .addElement(533, 4, Long.valueOf(600L))
      .addElement(533, 5, Long.valueOf(90L))
      .addElement(533, 10, Long.valueOf(0L))
      .addElement(533, 7, Long.valueOf(1800L))
      .addElement(536, 9, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(533, 8, Long.valueOf(0L))
      .addElement(533, 11, Long.valueOf(10L))
      .addElement(539, 6, ConfigFlags.networkSubGroup)
    ;

    // A FALSE flag and a 533 element with no default.
    networkSubGroup
      .addElement(536, 1, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(533, 2, null)
    ;

    // The only layout that embeds networkOptions. Its tag 3 holds guideOptions, the same object
    // backoffGroup and syncPolicyGroup embed.
    uploadGroup
      .addElement(539, 1, ConfigFlags.networkGroup)
      .addElement(539, 2, ConfigFlags.networkOptions)
      .addElement(539, 3, ConfigFlags.guideOptions)
    ;

    // After networkGroup come three 533 defaults: 0, 1800 and 300.
    downloadGroup
      .addElement(539, 1, ConfigFlags.networkGroup)
      .addElement(533, 2, Long.valueOf(0L))
      .addElement(533, 3, Long.valueOf(1800L))
      .addElement(533, 4, Long.valueOf(300L))
    ;

    // Tag 2 defaults to -1, like limitConfig tag 57 and searchGroup tag 45. Tag 3 is a 542 element
    // defaulting to 1.
    retryPolicyGroup
      .addElement(539, 1, ConfigFlags.networkGroup)
      .addElement(533, 2, Long.valueOf(-1L))
      .addElement(542, 3, Long.valueOf(1L))
    ;

    // After networkGroup come 533 defaults at tags 2-4, 8 and 9, with three FALSE flags at tags 5
    // to 7 between them.
    timeoutGroup
      .addElement(539, 1, ConfigFlags.networkGroup)
      .addElement(533, 2, Long.valueOf(14400L))
      .addElement(533, 3, Long.valueOf(300L))
      .addElement(533, 4, Long.valueOf(12L))
      .addElement(536, 5, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 6, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 7, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(533, 8, Long.valueOf(5000L))
      .addElement(533, 9, Long.valueOf(600L))
    ;

    // Nests the same two objects at the same tags as syncPolicyGroup, so the two layouts describe
    // identical elements.
    backoffGroup
      .addElement(539, 1, ConfigFlags.networkGroup)
      .addElement(539, 2, ConfigFlags.guideOptions)
    ;

    // A single FALSE flag. Unlike the other children of loggingGroup from tag 2 to tag 8, it does
    // not embed networkGroup.
    pingGroup
      .addElement(536, 1, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
    ;

    syncPolicyGroup
      .addElement(539, 1, ConfigFlags.networkGroup)
      .addElement(539, 2, ConfigFlags.guideOptions)
    ;

    diagnosticsGroup
      .addElement(536, 1, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
    ;

    // A 533 element defaulting to 0, then a 542 element defaulting to 1.
    diagnosticsFlags
      .addElement(533, 1, Long.valueOf(0L))
      .addElement(542, 2, Long.valueOf(1L))
    ;

    // Tag 1 is a code-530 default, and tag 2 defaults to 2048, like animationSubGroup tag 2. Two
    // FALSE flags follow.
    diagnosticsLimits
      .addElement(530, 1, Long.valueOf(1069547520L))
      .addElement(533, 2, Long.valueOf(2048L))
      .addElement(536, 3, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 4, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
    ;

    // A flag and a string element, both with no default, surround two code-1051 nestings:
    // debugSubGroup at tag 2 and debugOptions at tag 3. Neither nested layout has any default.
    debugGroup
      .addElement(536, 1, null)
      .addElement(1051, 2, ConfigFlags.debugSubGroup)
      .addElement(1051, 3, ConfigFlags.debugOptions)
      .addElement(548, 4, null)
    ;

    debugSubGroup
      .addElement(542, 1, null)
      .addElement(548, 2, null)
      .addElement(548, 3, null)
    ;

    debugOptions
      .addElement(548, 1, null)
      .addElement(531, 2, null)
    ;

    // Its only element uses tag 78 rather than 1: a 542 element defaulting to 0.
    debugFlags
      .addElement(542, 78, Long.valueOf(0L))
    ;

    // Tags 3 and 4 are code 541 with defaults 180 and 50. Tag 5 is a 542 element defaulting to 1.
    experimentGroup
      .addElement(536, 1, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 2, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(541, 3, Long.valueOf(180L))
      .addElement(541, 4, Long.valueOf(50L))
      .addElement(542, 5, Long.valueOf(1L))
    ;

    experimentFlags
      .addElement(536, 1, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
    ;

    experimentOptions
      .addElement(536, 1, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 2, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 3, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
    ;

    // Four elements with codes 536, 530, 533 and 533, none with a default. featureGroup tag 69
    // embeds it.
    featureToggleGroup
      .addElement(536, 1, null)
      .addElement(530, 2, null)
      .addElement(533, 3, null)
      .addElement(533, 4, null)
    ;

    // A FALSE flag, then featureToggleSubNested at tag 2. That layout starts at tag 2 and nests
    // featureToggleLeaf at tag 3, three levels below featureGroup.
    featureToggleSub
      .addElement(536, 1, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(1051, 2, ConfigFlags.featureToggleSubNested)
    ;

    featureToggleSubNested
      .addElement(548, 2, null)
      .addElement(1051, 3, ConfigFlags.featureToggleLeaf)
      .addElement(548, 4, null)
    ;

    // A 542 element and a string element, neither with a default.
    featureToggleLeaf
      .addElement(542, 1, null)
      .addElement(548, 2, null)
    ;

    legacyFlags
      .addElement(536, 1, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
    ;

    // A FALSE flag, then a 542 element defaulting to 1. featureGroup tag 72 embeds it.
    legacyOptions
      .addElement(536, 1, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(542, 2, Long.valueOf(1L))
    ;

    legacyLimits
      .addElement(536, 1, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 2, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
    ;

    // Same element list as legacyLimits, two FALSE flags at tags 1 and 2, but a separate object.
    // Editing one leaves the other unchanged.
    legacyGroup
      .addElement(536, 1, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 2, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
    ;

    // Tag 1 nests finalSubGroup, whose tag 1 defaults to 1 and whose tag 2 has no default. Tag 2
    // here defaults to 20.
    finalGroup
      .addElement(539, 1, ConfigFlags.finalSubGroup)
      .addElement(533, 2, Long.valueOf(20L))
    ;

    finalSubGroup
      .addElement(542, 1, Long.valueOf(1L))
      .addElement(533, 2, null)
    ;

    // Two FALSE flags. featureGroup tag 76 embeds it.
    finalFlags
      .addElement(536, 1, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
      .addElement(536, 2, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
    ;

    // One FALSE flag at tag 1, reached from featureGroup tag 77, the highest tag in that hub.
    finalOptions
      .addElement(536, 1, com.google.android.m4b.maps.proto.ProtoBuf.FALSE)
    ;
  }
}
