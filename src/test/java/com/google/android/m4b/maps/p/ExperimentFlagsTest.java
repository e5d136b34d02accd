/*
 * Checks the generated protobuf-lite code for ExperimentFlags. TimeRange has required start and
 * end fields and a nested zone field. The tests build raw byte arrays with concat and parse them
 * through the parser of the default instance, so missing required fields raise parse errors.
 * Extensions are read from static fields by reflection, added to an ExtensionRegistryLite and
 * looked up again by number.
 */
package com.google.android.m4b.maps.p;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.android.m4b.maps.cf.Zone;
import com.google.android.m4b.maps.cn.l;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite.GeneratedExtension;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import org.junit.Test;

public class ExperimentFlagsTest {

  /**
   * Writes the parts in order; this write overload of ByteArrayOutputStream throws no IOException.
   */
  private static byte[] concat(byte[]... parts) {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    for (byte[] part : parts) {
      out.write(part, 0, part.length);
    }
    return out.toByteArray();
  }

  /**
   * Uses the instance parser, so a message missing a required field fails with
   * InvalidProtocolBufferException.
   */
  private static ExperimentFlags.TimeRange parse(byte[] bytes) throws InvalidProtocolBufferException {
    return ExperimentFlags.TimeRange.getDefaultInstance().getParserForType().parseFrom(bytes);
  }

  /**
   * The field must be static, since it is read with a null receiver; setAccessible lets non-public
   * fields be read.
   */
  private static GeneratedExtension<?, ?> extension(Class<?> owner, String name) throws Exception {
    Field field = owner.getDeclaredField(name);
    field.setAccessible(true);
    return (GeneratedExtension<?, ?>) field.get(null);
  }

  @Test
  public void timeRangeWithZoneSurvivesSerialisingAndParsing() throws Exception {
    byte[] startAndEnd = ExperimentFlags.TimeRange.newBuilder()
        .setStart(1_500_000_000_000L).setEnd(1_600_000_000_000L).build().toByteArray();
    // 9 bytes per field, the same size as the single-field endOnly array below.
    assertEquals(18, startAndEnd.length);
    // Field 3 holds a zone with one varint field (1 = 540).
    byte[] bytes = concat(startAndEnd, new byte[] {26, 3, 8, (byte) 0x9c, 4});

    ExperimentFlags.TimeRange range = parse(bytes);

    assertTrue(range.isInitialized());
    // Re-serialising gives back the exact input bytes, so the zone is kept and written in the same
    // place.
    assertArrayEquals(bytes, range.toByteArray());
    assertEquals(range, parse(range.toByteArray()));
  }

  @Test
  public void extensionsRegisterUnderTheirNumbers() throws Exception {
    ExtensionRegistryLite registry = ExtensionRegistryLite.newInstance();
    // Each name carries its extension number after the four-character "flag" prefix, which
    // substring(4) parses.
    String[] flags = {"flag27021333", "flag34597257", "flag81429090"};
    for (String name : flags) {
      registry.add(extension(ExperimentFlags.class, name));
    }
    GeneratedExtension<?, ?> timeRange = extension(ExperimentFlags.TimeRange.class, "messageType");
    registry.add(timeRange);

    for (String name : flags) {
      GeneratedExtension<?, ?> flag = registry.findLiteExtensionByNumber(
          l.a_2.b(), Integer.parseInt(name.substring(4)));
      assertSame(extension(ExperimentFlags.class, name), flag);
      // Every flag defaults to false.
      assertEquals(Boolean.FALSE, flag.getDefaultValue());
    }
    assertSame(timeRange, registry.findLiteExtensionByNumber(Zone.getDefaultInstance(), 13258261));
    assertSame(ExperimentFlags.TimeRange.getDefaultInstance(), timeRange.getMessageDefaultInstance());
  }

  @Test
  public void startAndEndAreRequired() throws Exception {
    assertThrows(UninitializedMessageException.class,
        () -> ExperimentFlags.TimeRange.newBuilder().setStart(1L).build());
    byte[] endOnly = {17, 2, 0, 0, 0, 0, 0, 0, 0};
    assertThrows(InvalidProtocolBufferException.class, () -> parse(endOnly));
    // The default instance has neither required field set.
    assertFalse(ExperimentFlags.TimeRange.getDefaultInstance().isInitialized());
  }

  @Test
  public void aSecondZoneIsMergedIntoTheFirst() throws Exception {
    byte[] startAndEnd = ExperimentFlags.TimeRange.newBuilder().setStart(1L).setEnd(2L).build()
        .toByteArray();
    ExperimentFlags.TimeRange range = parse(concat(startAndEnd,
        new byte[] {26, 2, 8, 5}, new byte[] {26, 2, 16, 6}));

    // The two occurrences of the singular zone field are merged into one zone holding both inner
    // fields, as protobuf does for repeated occurrences of a message field.
    assertArrayEquals(concat(startAndEnd, new byte[] {26, 4, 8, 5, 16, 6}), range.toByteArray());
  }
}
