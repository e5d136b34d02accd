/*
 * Checks the value semantics of keyed label sources and label candidates, their null checks, and
 * the size order of the placement presets. A keyed source's equality ignores its fixed flag. A
 * second group with the same name makes the sources unequal, so the group instance counts.
 */
package com.google.android.m4b.maps.labels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.android.m4b.maps.overlay.LabelScaler;
import com.google.android.m4b.maps.shapes.Feature;
import org.junit.Test;

public class LabelsTest {

  /**
   * A feature with rank 3 and extent 100, so a candidate's totals can be traced from known inputs.
   */
  private static final Feature ROAD = new Feature() {
    @Override
    public int getRank() {
      return 3;
    }

    @Override
    public int getExtent() {
      return 100;
    }
  };

  @Test
  public void keyedLabelSourcesCompareBySourceAndKey() {
    LabelGroup group = new LabelGroup("roads");
    KeyedLabelSource<String> a = new KeyedLabelSource<String>(group, "A1", true);
    assertEquals(a, new KeyedLabelSource<String>(group, "A1", false));
    assertEquals(a.hashCode(), new KeyedLabelSource<String>(group, "A1", false).hashCode());
    assertNotEquals(a, new KeyedLabelSource<String>(new LabelGroup("roads"), "A1", true));
    assertTrue(a.isFixed());
    assertEquals("[KeyedLabelSource: [LabelSource: roads], A1]", a.toString());
  }

  @Test(expected = NullPointerException.class)
  public void keyedLabelSourceRejectsANullKey() {
    // Group and key are both null here; the test only requires that construction throws
    // NullPointerException.
    new KeyedLabelSource<String>(null, null, false);
  }

  @Test
  public void labelCandidateAddsItsOwnSizeToTheFeatures() {
    LabelCandidate candidate = new LabelCandidate(ROAD, null);
    // The candidate reports 116 against the feature's 100, so it adds 16 of its own, while the
    // rank passes through unchanged.
    assertEquals(116, candidate.getExtent());
    assertEquals(3, candidate.getRank());
    // Candidates compare by feature and group. The same feature with a null group is equal, but
    // with a new group it is not.
    assertEquals(candidate, new LabelCandidate(ROAD, null));
    assertNotEquals(candidate, new LabelCandidate(ROAD, new LabelGroup()));
  }

  @Test(expected = NullPointerException.class)
  public void labelCandidateRejectsANullFeature() {
    new LabelCandidate(null, new LabelGroup());
  }

  @Test
  public void placementPresetsShrinkFromLargeToSmall() {
    // The text size must fall strictly from LARGE through MEDIUM to SMALL.
    assertTrue(PlacementHandler.LARGE.textSize > PlacementHandler.MEDIUM.textSize);
    assertTrue(PlacementHandler.MEDIUM.textSize > PlacementHandler.SMALL.textSize);
    assertSame(LabelScaler.TEXT_FONT, PlacementHandler.LARGE.textFont);
    assertSame(LabelScaler.DEFAULT_FONT, PlacementHandler.SMALL.textFont);
  }
}
