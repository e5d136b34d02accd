/*
 * Checks three cache utilities with worked inputs: the eviction order of LruCache and its eviction
 * callback, InflateUtil on raw deflate data stored at an offset, and ByteHasher's dependence on
 * the bytes of a range alone. Each test builds its own data, so no state is shared.
 */
package com.google.android.m4b.maps.cache2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.Deflater;
import org.junit.Test;

public class CacheTest {

  @Test
  public void lruCacheKeepsRecentEntriesAndReportsEvictions() {
    final List<String> evicted = new ArrayList<>();
    LruCache<String, Integer> cache = new LruCache<String, Integer>(2) {
      @Override
      protected void entryEvicted(String key, Integer value) {
        evicted.add(key);
      }
    };
    // Capacity 2: after a and b, reading a makes b the eldest, so putting c evicts b.
    cache.put("a", 1);
    cache.put("b", 2);
    cache.get("a");
    cache.put("c", 3);
    assertEquals(Arrays.asList("b"), evicted);
    assertNull(cache.peek("b"));
    // values() runs from eldest to newest: a (1), then c (3).
    assertEquals(Arrays.asList(1, 3), new ArrayList<>(cache.values()));
    // removeEldest returns a's value, and the evicted list stays ["b"], so it does not report
    // through entryEvicted.
    assertEquals(Integer.valueOf(1), cache.removeEldest());
    // Putting a new value under an existing key reports the replaced entry through entryEvicted,
    // adding "c".
    cache.put("c", 4);
    assertEquals(Arrays.asList("b", "c"), evicted);
    assertEquals(1, cache.size());
  }

  @Test
  public void inflateUtilInflatesRawDeflateBeyondItsFirstBuffer() {
    byte[] plain = new byte[10000];
    for (int i = 0; i < plain.length; i++) {
      // A repeating 0 to 6 pattern compresses well, so the output is far larger than the input.
      plain[i] = (byte) (i % 7);
    }
    // nowrap true gives raw deflate with no zlib header, the form this test hands to InflateUtil.
    Deflater deflater = new Deflater(Deflater.BEST_COMPRESSION, true);
    deflater.setInput(plain);
    deflater.finish();
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    byte[] chunk = new byte[256];
    while (!deflater.finished()) {
      out.write(chunk, 0, deflater.deflate(chunk));
    }
    byte[] packed = out.toByteArray();
    byte[] framed = new byte[packed.length + 3];
    // Three leading bytes put the stream at offset 3, checking that the offset and length are
    // honoured.
    System.arraycopy(packed, 0, framed, 3, packed.length);
    InflateUtil.InflateResult result = InflateUtil.inflate(framed, 3, packed.length);
    assertEquals(plain.length, result.getLength());
    // The returned buffer can be longer than the data, so only the first getLength() bytes are
    // compared.
    assertArrayEquals(plain, Arrays.copyOf(result.getData(), result.getLength()));
  }

  @Test
  public void byteHasherHashesTheGivenRangeStably() {
    byte[] data = new byte[200];
    for (int i = 0; i < data.length; i++) {
      data[i] = (byte) (i * 31);
    }
    // Lengths from 0 to 150 give the empty range and several sizes in one run.
    for (int length : new int[] {0, 3, 7, 16, 30, 60, 150}) {
      byte[] shifted = new byte[length + 5];
      System.arraycopy(data, 0, shifted, 5, length);
      // The same bytes must hash the same at offset 5 of another array, and in a copy of the
      // array.
      assertEquals(ByteHasher.hash(data, 0, length), ByteHasher.hash(shifted, 5, length));
      assertEquals(ByteHasher.hash(data, 0, length), ByteHasher.hash(data.clone(), 0, length));
    }
    // Windows shifted by one byte hold different bytes, and these two are expected to hash
    // differently.
    assertNotEquals(ByteHasher.hash(data, 0, 150), ByteHasher.hash(data, 1, 150));
  }

  @Test(expected = IndexOutOfBoundsException.class)
  public void byteHasherRejectsARangePastTheEnd() {
    // Offset 5 plus length 6 reaches byte 11 of a 10-byte array.
    ByteHasher.hash(new byte[10], 5, 6);
  }
}
