/*
 * Decompresses a raw deflate byte range into a buffer that doubles until the Inflater finishes,
 * returning the buffer and its count of valid bytes as an InflateResult. The first buffer is four
 * times the compressed length, taken from ByteArrayPool when it returns one. A DataFormatException
 * leaves unchecked through sneakyThrow.
 */
package com.google.android.m4b.maps.cache2;

import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public final class InflateUtil
{
  private static final byte[] ZERO_BYTE = new byte[1];

  public static InflateResult inflate(byte[] input, int offset, int length)
  {
    try
    {
      // nowrap is true, so the input has no zlib header or checksum.
      Inflater inflater = new Inflater(true);
      try
      {
        inflater.setInput(input, offset, length);
        byte[] buffer = ByteArrayPool.take(4 * length);
        if (buffer == null)
          buffer = new byte[4 * length];
        int total = inflater.inflate(buffer);
        int padded = 0;
        while (!inflater.finished())
        {
          byte[] grown = new byte[2 * buffer.length];
          System.arraycopy(buffer, 0, grown, 0, total);
          int count = inflater.inflate(grown, total, grown.length - total);
          if (count == 0)
          {
            // Stops with the bytes so far when no progress is made without needing input, or when
            // input is needed after the padding byte was already given.
            if ((!inflater.needsInput()) || (padded != 0))
            {
              buffer = grown;
              break;
            }
            // Feed a single zero byte once when the inflater asks for more input.
            inflater.setInput(ZERO_BYTE);
            padded = 1;
          }
          total += count;
          buffer = grown;
        }
        // The buffer is usually longer than total; only getLength() bytes are output.
        return new InflateResult(buffer, total);
      }
      finally
      {
        inflater.end();
      }
    }
    catch (DataFormatException e)
    {
      throw sneakyThrow(e);
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }

  public static final class InflateResult
  {
    private final byte[] data;
    private final int length;

    public InflateResult(byte[] data, int length)
    {
      this.data = data;
      this.length = length;
    }

    public final byte[] getData()
    {
      return this.data;
    }

    public final int getLength()
    {
      return this.length;
    }
  }
}
