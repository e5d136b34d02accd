/*
 * Checks the binary readers for tile data: ValueList and NameTable reading a header's values and
 * names, LabeledValue resolving a label and value against a TileHeader, VersionedData reading a
 * version and a length-prefixed payload, and Projection round-tripping through VarInt. Each test
 * writes through out into the shared buffer and reads back from a snapshot taken by in(), so every
 * write meant for a read must come before that call.
 */
package com.google.android.m4b.maps.shapes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import org.junit.Test;

public class TileDataTest {

  /**
   * header() resets this buffer twice, so whatever a test writes after calling header() starts
   * from empty.
   */
  private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
  private final DataOutputStream out = new DataOutputStream(bytes);

  private DataInputStream in() {
    // Copies the buffer's current contents, so later resets or writes do not change the stream
    // returned.
    return new DataInputStream(new ByteArrayInputStream(bytes.toByteArray()));
  }

  /** Two values, the first active, and a name table naming the second. */
  private TileHeader header(int flags, String[] strings) throws IOException {
    // Written in reading order: value count 2, the two values, name count 1, the name, then the
    // value index 1 that it names.
    bytes.reset();
    VarInt.write(out, 2);
    VarInt.write(out, 1);
    VarInt.write(out, 0);
    VarInt.write(out, 1);
    out.writeUTF("Main St");
    VarInt.write(out, 1);
    DataInputStream in = in();
    // Emptied again once the snapshot is taken, leaving the buffer ready for the caller's own
    // records.
    bytes.reset();
    ValueList values = ValueList.read(in, flags);
    // Reads from the same stream just after the values and resolves its value index against them.
    NameTable names = NameTable.read(in, values);
    return new TileHeader(flags, new Projection(0, 0, 0), values, strings, names);
  }

  @Test
  public void valueListAndNameTableReadTheirLayout() throws IOException {
    TileHeader header = header(11, null);
    assertTrue(header.getProperty(0).isActive());
    assertFalse(header.getProperty(1).isActive());
    // Indexes outside 0..1, on either side, give the shared empty Metadata instead of throwing.
    assertSame(Metadata.empty(), header.getProperty(2));
    assertSame(Metadata.empty(), header.getProperty(-1));
    assertEquals("Main St", header.getEntry(0).getName());
    assertSame(header.getProperty(1), header.getEntry(0).getValue());
    // Unlike getProperty, a missing name entry comes back as null.
    assertNull(header.getEntry(1));
  }

  @Test
  public void labeledValueReadsNameTableOrTwoIndices() throws IOException {
    // Flags 11 has the bit worth 8 that flags 3 lacks; with that bit set, each LabeledValue is a
    // single name-table index, here 0 and then the out-of-range 5.
    TileHeader names = header(11, null);
    VarInt.write(out, 0);
    VarInt.write(out, 5);
    DataInputStream in = in();
    LabeledValue named = LabeledValue.read(in, names);
    assertEquals("Main St", named.getLabel());
    assertSame(names.getProperty(1), named.getValue());
    LabeledValue missing = LabeledValue.read(in, names);
    // An out-of-range name index gives an empty label, not null.
    assertEquals("", missing.getLabel());
    assertSame(Metadata.empty(), missing.getValue());

    // Without that bit each LabeledValue is a string index then a value index: (0, 0) gives "Elm"
    // with the active first value, and (1, 1) points past the one-entry strings array.
    TileHeader local = header(3, new String[] {"Elm"});
    VarInt.write(out, 0);
    VarInt.write(out, 0);
    VarInt.write(out, 1);
    VarInt.write(out, 1);
    in = in();
    LabeledValue elm = LabeledValue.read(in, local);
    assertEquals("Elm", elm.getLabel());
    assertTrue(elm.getValue().isActive());
    // In this mode a string index out of range gives a null label, not the empty one seen above.
    assertNull(LabeledValue.read(in, local).getLabel());
  }

  @Test
  public void versionedDataReadsVersionAndPayload() throws IOException {
    // The version as a 4-byte int, then varint length 3 and exactly three payload bytes.
    out.writeInt(7);
    VarInt.write(out, 3);
    out.write(new byte[] {1, 2, 3});
    VersionedData first = VersionedData.read(in(), 0);
    // The second argument differs, yet both results compare equal with equal hashes.
    VersionedData second = VersionedData.read(in(), 99);
    assertEquals(7, first.getVersion());
    assertEquals(first, second);
    assertEquals(first.hashCode(), second.hashCode());
    assertNotEquals(VersionedData.getDefault(), first);
  }

  @Test(expected = EOFException.class)
  public void truncatedPayloadThrowsTheReadersException() throws IOException {
    out.writeInt(7);
    // Declares 300 payload bytes but supplies none, so the read runs off the end and the stream's
    // EOFException reaches the caller.
    VarInt.write(out, 300);
    VersionedData.read(in(), 0);
  }

  @Test
  public void varIntsRoundTripThroughProjection() throws IOException {
    new Projection(20, 300000, 1).write(out);
    // A negative value must survive the varint round trip too.
    VarInt.write(out, -1);
    DataInputStream in = in();
    assertEquals(new Projection(20, 300000, 1), Projection.read(in));
    assertEquals(-1, VarInt.read(in));
    // Nothing is left over, so the reads consumed exactly what was written.
    assertEquals(0, in.available());
  }
}
