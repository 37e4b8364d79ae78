/*
 * Holds a byte grid stored row-major as bytes[y][x], while every accessor takes x before y.
 * getArray exposes the live storage, so writes through it and through set reach the same cells.
 */
package qrcode;

import java.util.Arrays;

public final class ByteMatrix
{
  private final byte[][] bytes;
  private final int height;
  private final int width;

  public ByteMatrix(int width, int height)
  {
    this.bytes = new byte[height][width];
    this.width = width;
    this.height = height;
  }

  /**
   * Fills every row with value; any value other than 0 or 1 later prints as two spaces in
   * toString.
   */
  public void clear(byte value)
  {
    int j = this.bytes.length;
    int i = 0;
    while (i < j)
    {
      Arrays.fill(this.bytes[i], value);
      i += 1;
    }
  }

  public byte get(int x, int y)
  {
    return this.bytes[y][x];
  }

  public byte[][] getArray()
  {
    return this.bytes;
  }

  public int getHeight()
  {
    return this.height;
  }

  public int getWidth()
  {
    return this.width;
  }

  public void set(int x, int y, byte value)
  {
    this.bytes[y][x] = value;
  }

  /**
   * Casts to byte, keeping the low eight bits, so 256 stores 0 and 255 stores -1.
   */
  public void set(int x, int y, int value)
  {
    this.bytes[y][x] = (byte)value;
  }

  public void set(int x, int y, boolean value)
  {
    byte[] row = this.bytes[y];
    int i = 0;
    if (value) {
      i = 1;
    }
    row[x] = (byte)i;
  }

  @Override
  public String toString()
  {
    // Each cell adds two characters and each row one newline, e.g. a 3-wide, 2-high matrix gives
    // two lines of six characters, each ended by a newline.
    StringBuilder builder = new StringBuilder(this.width * 2 * this.height + 2);
    int i = 0;
    while (i < this.height)
    {
      byte[] row = this.bytes[i];
      int j = 0;
      while (j < this.width)
      {
        switch (row[j])
        {
        default:
          builder.append("  ");
          break;
        case 0:
          builder.append(" 0");
          break;
        case 1:
          builder.append(" 1");
        }
        j += 1;
      }
      builder.append('\n');
      i += 1;
    }
    return builder.toString();
  }
}
