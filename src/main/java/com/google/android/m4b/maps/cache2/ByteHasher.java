/*
 * Computes a 64-bit hash of a byte range, choosing a mixing scheme by the range's length: a fixed
 * constant for no bytes, separate fixed-read formulas for 1 to 3, 4 to 7, 8 to 16, 17 to 32 and 33
 * to 64 bytes, and a 64-byte block loop in hashLong for longer input. Every word is read
 * little-endian through readLong or readInt, and each path folds its values through combine.
 * hashLong keeps two-element state arrays that mixBlock overwrites in place.
 */
package com.google.android.m4b.maps.cache2;

public class ByteHasher
{
  private static final long K0 = -7286425919675154353L;
  private static final long K1 = -4348849565147123417L;

  public static long hash(byte[] data, int offset, int length)
  {
    int end = length;
    // Rejects a negative offset or length, or a range past the array's end; comparing offset with
    // data.length - length avoids the int overflow that offset + length could hit.
    if ((offset < 0) || (length < 0) || (offset > data.length - end))
      throw new IndexOutOfBoundsException("Indices out of order");
    // The range is copied so that every read below stays within data[0, length).
    data = java.util.Arrays.copyOfRange(data, offset, offset + length);
    long result;
    if (length > 16)
    {
      if (length > 32)
      {
        if (length <= 64)
        {
          // For 33 to 64 bytes, the first and last 32 bytes are read as words, and these windows
          // overlap below 64; e.g. at 40 bytes the word at end - 32 starts at byte 8.
          long mul = K0 + length * 2;
          long first = readLong(data, 0) * K0;
          long second = readLong(data, 8);
          long last = readLong(data, end - 8) * mul;
          long mixed = readLong(data, end - 16) * K0 + (Long.rotateRight(first + second, 43) + Long.rotateRight(last, 30));
          long combined = combine(mixed, first + Long.rotateRight(second + K0, 18) + last, mul);
          long third = readLong(data, 16) * mul;
          long fourth = readLong(data, 24);
          long fromEnd32 = (mixed + readLong(data, end - 32)) * mul;
          long fromEnd24 = (combined + readLong(data, end - 24)) * mul;
          return combine(Long.rotateRight(third + fourth, 43) + Long.rotateRight(fromEnd32, 30) + fromEnd24, third + Long.rotateRight(fourth + first, 18) + fromEnd32, mul);
        }
        return hashLong(data, 0, length);
      }
      // For 17 to 32 bytes, the first two and last two words are read; at 20 bytes the word at end
      // - 16 starts at byte 4.
      long mul = K0 + length * 2;
      long first = readLong(data, 0) * -5435081209227447693L;
      long second = readLong(data, 8);
      long last = readLong(data, end - 8) * mul;
      long secondLast = readLong(data, end - 16) * K0;
      return combine(Long.rotateRight(first + second, 43) + Long.rotateRight(last, 30) + secondLast, first + Long.rotateRight(second + K0, 18) + last, mul);
    }
    if (length >= 8)
    {
      long mul = K0 + length * 2;
      long first = K0 + readLong(data, 0);
      long last = readLong(data, end - 8);
      return combine(Long.rotateRight(last, 37) * mul + first, (Long.rotateRight(first, 25) + last) * mul, mul);
    }
    if (length >= 4)
      return combine(length + ((readInt(data, 0) & 0xFFFFFFFFL) << 3), readInt(data, end - 4) & 0xFFFFFFFFL, K0 + length * 2);
    if (length > 0)
    {
      // For 1 to 3 bytes, the first, middle and last byte are mixed: indices 0, 1, 2 at length 3,
      // indices 0, 1, 1 at length 2, and byte 0 three times at length 1.
      long mixed = -7286425919675154353L * ((data[0] & 0xFF) + ((data[length >> 1] & 0xFF) << 8)) ^ -4348849565147123417L * (((data[length - 1] & 0xFF) << 2) + length);
      result = -7286425919675154353L * (mixed ^ mixed >>> 47);
    }
    else
    {
      return -7286425919675154353L;
    }
    return result;
  }

  /**
   * Requires length above 64, so end lies at least one 64-byte block past offset and the pos ==
   * end test below is reached.
   */
  private static long hashLong(byte[] data, int offset, int length)
  {
    long[] v = new long[2];
    long[] w = new long[2];
    long z = 1390051526045402406L;
    long y = 2480279821605975764L;
    long x = readLong(data, offset) + 95310865018149119L;
    // With offset 0 and length 100: end is 64, tailLength is 35 and last64 is 36, so after the
    // block at 0 the final bytes 36-99 are mixed, overlapping it; at length 128, last64 is 64 and
    // nothing overlaps.
    int end = offset + 64 * ((length - 1) / 64);
    int tailLength = length - 1 & 0x3F;
    int last64 = end + tailLength - 63;
    int pos = offset;
    do
    {
      long rotated1 = Long.rotateRight(x + y + v[0] + readLong(data, pos + 8), 37) * -5435081209227447693L;
      long rotated2 = Long.rotateRight(y + v[1] + readLong(data, pos + 48), 42) * -5435081209227447693L;
      long mixed = rotated1 ^ w[1];
      y = rotated2 + (v[0] + readLong(data, pos + 40));
      x = Long.rotateRight(z + w[0], 33) * -5435081209227447693L;
      mixBlock(data, pos, -5435081209227447693L * v[1], mixed + w[0], v);
      long seed = w[1] + x;
      long second = y + readLong(data, pos + 16);
      mixBlock(data, pos + 32, seed, second, w);
      pos += 64;
      if (pos == end)
      {
        // The last 64 bytes are mixed with a multiplier taken from the low byte of mixed, after
        // tailLength is folded into w.
        long mul = ((mixed & 0xFF) << 1) + -5435081209227447693L;
        w[0] += tailLength;
        v[0] += w[0];
        w[0] += v[0];
        long tailRotated1 = Long.rotateRight(x + y + v[0] + readLong(data, last64 + 8), 37) * mul;
        long tailRotated2 = Long.rotateRight(y + v[1] + readLong(data, last64 + 48), 42) * mul;
        long tailMixed = tailRotated1 ^ w[1] * 9L;
        long tailY = tailRotated2 + (v[0] * 9L + readLong(data, last64 + 40));
        long tailX = Long.rotateRight(mixed + w[0], 33) * mul;
        mixBlock(data, last64, v[1] * mul, tailMixed + w[0], v);
        long tailSeed = tailX + w[1];
        long tailSecond = tailY + readLong(data, last64 + 16);
        mixBlock(data, last64 + 32, tailSeed, tailSecond, w);
        return combine(combine(v[0], w[0], mul) + (tailY >>> 47 ^ tailY) * -4348849565147123417L + tailMixed, combine(v[1], w[1], mul) + tailX, mul);
      }
      z = mixed;
    }
    while (true);
  }

  /**
   * Reads the four words at pos to pos + 31, mixes them with first and second, and writes two
   * results into out, so passing v or w updates hashLong's state in place.
   */
  private static void mixBlock(byte[] data, int pos, long first, long second, long[] out)
  {
    long word0 = readLong(data, pos);
    long word1 = readLong(data, pos + 8);
    long word2 = readLong(data, pos + 16);
    long word3 = readLong(data, pos + 24);
    long sum = first + word0;
    long rotated = Long.rotateRight(second + sum + word3, 21);
    long total = word1 + sum + word2;
    long mixed = rotated + Long.rotateRight(total, 44);
    out[0] = (total + word3);
    out[1] = (mixed + sum);
  }

  // Reads eight bytes at pos as a little-endian long.
  private static long readLong(byte[] data, int pos)
  {
    return (data[pos + 7] & 0xFFL) << 56 | (data[pos + 6] & 0xFFL) << 48 | (data[pos + 5] & 0xFFL) << 40 | (data[pos + 4] & 0xFFL) << 32 | (data[pos + 3] & 0xFFL) << 24 | (data[pos + 2] & 0xFFL) << 16 | (data[pos + 1] & 0xFFL) << 8 | data[pos] & 0xFFL;
  }

  private static int readInt(byte[] data, int pos)
  {
    int low = data[pos] & 0xFF | (data[pos + 1] & 0xFF) << 8 | (data[pos + 2] & 0xFF) << 16;
    return (data[pos + 3] & 0xFF) << 24 | low;
  }

  /**
   * Folds two values into one with three rounds of multiply by mul and xor-shift by 47, xoring
   * second in again in the middle round.
   */
  private static long combine(long first, long second, long mul)
  {
    long mixed = (first ^ second) * mul;
    long remixed = (mixed ^ mixed >>> 47 ^ second) * mul;
    return (remixed ^ remixed >>> 47) * mul;
  }
}
