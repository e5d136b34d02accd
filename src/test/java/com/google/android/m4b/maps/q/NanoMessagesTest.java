/*
 * Round-trip tests for the nano messages in a_2 and b. Each test writes wire bytes through a
 * Fields lambda, merges them into a fresh message and requires serialising to give back the same
 * bytes. It then checks decoded field values and how values equal to their defaults are omitted.
 */
package com.google.android.m4b.maps.q;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import java.io.IOException;
import java.util.Arrays;
import org.junit.Test;

public class NanoMessagesTest {

  interface Fields {
    void write(CodedOutputByteBufferNano out) throws IOException;
  }

  private static byte[] wire(Fields fields) throws IOException {
    // Every message written here must fit in 128 bytes.
    byte[] buffer = new byte[128];
    CodedOutputByteBufferNano out = CodedOutputByteBufferNano.newInstance(buffer);
    fields.write(out);
    // position() is the number of bytes written, so the copy keeps only those.
    return Arrays.copyOf(buffer, out.position());
  }

  private static <T extends MessageNano> T roundTrip(T message, byte[] bytes) throws IOException {
    MessageNano.mergeFrom(message, bytes);
    // Byte equality requires the message to keep every field, repeated ones included, and write
    // them back in field order.
    assertArrayEquals(bytes, MessageNano.toByteArray(message));
    return message;
  }

  @Test
  public void messagesRoundTripThroughTheirBytes() throws IOException {
    final byte[] entry = wire(out -> {
      out.writeString(1, "key");
      out.writeString(2, "value");
    });
    a_2.d d = roundTrip(new a_2.d(), wire(out -> {
      out.writeInt64(1, 7);
      out.writeString(2, "g");
      out.writeBytes(3, entry);
      // Field 3 is written twice, and the round trip keeps both entries.
      out.writeBytes(3, entry);
      out.writeBytes(6, new byte[] {1});
      out.writeBytes(8, new byte[] {2});
      out.writeBytes(13, new byte[] {3});
      out.writeString(14, "r");
      out.writeSInt64(15, -5);
      out.writeInt64(17, 9);
      out.writeBytes(18, new byte[] {4});
      out.writeInt32(20, 300);
      // Field 20 appears twice, with 300 and -1, and both survive the round trip.
      out.writeInt32(20, -1);
    }));
    assertEquals(7, d.a);
    // The field 15 sint64 value lands in d, and field 17 lands in b.
    assertEquals(-5, d.d);
    assertEquals(9, d.b);
    roundTrip(new a_2.e(), entry);
    roundTrip(new a_2.b(), wire(out -> {
      out.writeString(2, "x");
      out.writeString(3, "y");
    }));
    roundTrip(new a_2.c(), wire(out -> out.writeBytes(1, new byte[] {5})));
    roundTrip(new a_2.a_3(), wire(out -> out.writeInt32(4, 2)));

    b.a_2 pair = new b.a_2();
    pair.a = 1;
    pair.b = -2;
    b.b_2 item = MessageNano.mergeFrom(new b.b_2(), wire(out -> out.writeString(2, "name")));
    item.a = 3;
    item.b_3 = new b.a_2[] {pair};
    b.c list = new b.c();
    list.a = 4;
    // The null entry is not written, so the parsed list has one item.
    list.b_3 = new b.b_2[] {item, null};
    list.c = new byte[] {6};
    byte[] bytes = MessageNano.toByteArray(list);
    b.c parsed = roundTrip(new b.c(), bytes);
    assertEquals(1, parsed.b_3.length);
    assertEquals(3, parsed.b_3[0].a);
    assertEquals(-2, parsed.b_3[0].b_3[0].b);
    assertEquals(4, parsed.a);
  }

  @Test
  public void onlyValuesOffTheirDefaultsAreWritten() throws IOException {
    a_2.d d = new a_2.d();
    assertEquals(0, MessageNano.toByteArray(d).length);
    // An empty parse leaves d at its default of 180000.
    assertEquals(180000, MessageNano.mergeFrom(new a_2.d(), new byte[0]).d);
    d.d = 0;
    // Zero differs from that default, so field 15 is written even though its value is 0.
    assertArrayEquals(wire(out -> out.writeSInt64(15, 0)), MessageNano.toByteArray(d));
    b.b_2 item = new b.b_2();
    item.a = 1;
    // A single field set off its default makes the message non-empty.
    assertEquals(9, MessageNano.toByteArray(item).length);
  }
}
