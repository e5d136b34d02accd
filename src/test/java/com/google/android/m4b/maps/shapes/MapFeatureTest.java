/*
 * Writes a tile stream by hand, with DataOutputStream and VarInt in the order the readers consume
 * it. header() reads a ValueList and a NameTable into a zoom 16 TileHeader; each test then writes
 * a feature and reads it with MapFeature.read. The shared buffer is reset once the header is read,
 * so a test's own writes begin a new stream. The tests check the decoded values and that every
 * written byte was consumed.
 */
package com.google.android.m4b.maps.shapes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.android.m4b.maps.av.c;
import com.google.android.m4b.maps.labels.LabelSource;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import org.junit.Test;

public class MapFeatureTest {

  private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
  private final DataOutputStream out = new DataOutputStream(bytes);

  /**
   * Hands out the same id on every call, so the reads give fixed results.
   */
  private static final IdProvider IDS = new IdProvider() {
    @Override
    public int nextId() {
      return 42;
    }
  };

  /** A version 11 tile at zoom 16 whose name table has one entry, "Main St". */
  private TileHeader header() throws IOException {
    VarInt.write(out, 1);
    VarInt.write(out, 1);
    VarInt.write(out, 1);
    out.writeUTF("Main St");
    VarInt.write(out, 0);
    DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes.toByteArray()));
    // toByteArray copied the header bytes, so resetting the buffer leaves the header stream
    // intact.
    bytes.reset();
    ValueList values = ValueList.read(in, 11);
    return new TileHeader(11, new Projection(16, 32768, 32767), values, null,
        NameTable.read(in, values));
  }

  @Test
  public void featureIsReadFromItsStreamLayout() throws IOException {
    TileHeader header = header();
    VarInt.write(out, 1);
    VarInt.write(out, 2);
    out.writeShort(1);
    out.writeShort(2);
    out.writeShort(3);
    out.writeShort(4);
    VarInt.write(out, 0);
    // Outer outline: one hidden ring named by the name table; inner: one ring with no entry.
    VarInt.write(out, 1);
    out.writeByte(1);
    VarInt.write(out, 0);
    VarInt.write(out, 1);
    out.writeByte(0);
    VarInt.write(out, 9);
    VarInt.write(out, 1);
    VarInt.write(out, 7);
    VarInt.write(out, 8);
    out.writeByte(12);
    out.writeByte(3);
    out.writeByte(-1);
    // Flag bits 2, 32 and 512, or 546 in total.
    out.writeInt(2 | 32 | 512);
    out.writeLong(1000);
    out.writeLong(2000);
    // writeUTF stores the combining accent in modified UTF-8.
    out.writeUTF("Cafe\u0301");
    VarInt.write(out, 5);
    VarInt.write(out, 6);
    VarInt.write(out, 2);
    VarInt.write(out, 4);
    VarInt.write(out, 9);
    DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes.toByteArray()));

    MapFeature feature = MapFeature.read(in, header, IDS);
    // Nothing is left over, so any field added to or removed from the format makes this fail.
    assertEquals(0, in.available());
    // The first stored pair (1, 2), shifted left by 2 for zoom 16, gives (4, 8).
    assertEquals(new c(4, 8), feature.getBounds());
    assertEquals(1, feature.getParts().length);
    assertEquals(1, feature.getAttributes().length);
    assertEquals("Main St", feature.getDescription());
    assertTrue(feature.getStyle() instanceof LabelSource.LabelSourceKind);
    assertEquals("ChIJ6AMAAAAAAAAR0AcAAAAAAAA", feature.getStyleName());
    assertEquals(12, feature.getZoom());
    assertEquals(30, feature.getMaxPriority());
    assertArrayEquals(new int[] {4, 9}, feature.getIndices());
    assertTrue(feature.needsRendering());
    assertFalse(feature.isHighlighted());
  }

  /**
   * With no parts, reading fails with an index error.
   */
  @Test(expected = ArrayIndexOutOfBoundsException.class)
  public void featureWithoutPartsIsRejected() throws IOException {
    TileHeader header = header();
    VarInt.write(out, 0);
    MapFeature.read(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())), header,
        IDS);
  }
}
