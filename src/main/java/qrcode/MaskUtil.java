/*
 * Scores a cell grid with four penalty rules and decides per cell whether a mask pattern's formula
 * yields zero. Each computeRule*Penalty reads the matrix through getArray and returns a weighted
 * count; rules 1 and 2 compare cells only for equality, while rules 3 and 4 treat exactly 1 as
 * dark. The methods keep no state, so they can be called in any order.
 */
package qrcode;

final class MaskUtil
{
  /**
   * A cell counts once in its row and once in its column, so a 5x5 matrix of one value scores 15
   * for rows plus 15 for columns, 30 in all.
   */
  static int computeRule1Penalty(ByteMatrix matrix)
  {
    return countRunPenalty(matrix, true) + countRunPenalty(matrix, false);
  }

  // Counts 2x2 blocks of one color
  static int computeRule2Penalty(ByteMatrix matrix)
  {
    // Windows overlap, so a 3x3 area of one value holds four 2x2 blocks and scores 4 * 3 = 12; m
    // carries the count forward from each window.
    int j = 0;
    byte[][] array = matrix.getArray();
    int width = matrix.getWidth();
    int height = matrix.getHeight();
    int i = 0;
    while (i < height - 1)
    {
      byte[] row = array[i];
      int k = 0;
      while (k < width - 1)
      {
        int n = row[k];
        int m = j;
        if (n == row[(k + 1)])
        {
          m = j;
          if (n == array[(i + 1)][k])
          {
            m = j;
            if (n == array[(i + 1)][(k + 1)]) {
              m = j + 1;
            }
          }
        }
        k += 1;
        j = m;
      }
      i += 1;
    }
    return j * 3;
  }

  // Counts 1:1:3:1:1 patterns with four light cells on either side, in rows and columns
  static int computeRule3Penalty(ByteMatrix matrix)
  {
    int j = 0;
    byte[][] array = matrix.getArray();
    int m = matrix.getWidth();
    int n = matrix.getHeight();
    int i = 0;
    while (i < n)
    {
      int k = 0;
      while (k < m)
      {
        int next = j;
        // The k + 6 < m bound keeps cells k..k+6 inside the row, so the last six columns never
        // start a horizontal match.
        if (k + 6 < m)
        {
          byte[] row = array[i];
          next = j;
          if (row[k] == 1)
          {
            next = j;
            if (row[(k + 1)] == 0)
            {
              next = j;
              if (row[(k + 2)] == 1)
              {
                next = j;
                if (row[(k + 3)] == 1)
                {
                  next = j;
                  if (row[(k + 4)] == 1)
                  {
                    next = j;
                    if (row[(k + 5)] == 0)
                    {
                      next = j;
                      if (row[(k + 6)] == 1)
                      {
                        // Either the four cells before the pattern or the four after it can
                        // satisfy the check; ranges are clipped to the row, so at k = 0 the
                        // leading range is empty and counts as clear.
                        boolean bool2 = isRowRangeClear(row, k - 4, k);
                        boolean bool1 = true;
                        if (!bool2) {
                          bool1 = isRowRangeClear(row, k + 7, k + 11);
                        }
                        next = j;
                        if (bool1) {
                          next = j + 1;
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
        j = next;
        next = j;
        // The same test runs down column k from row i in the same pass, so one (i, k) can add two
        // matches, each later worth 40.
        if (i + 6 < n)
        {
          next = j;
          if (array[i][k] == 1)
          {
            next = j;
            if (array[(i + 1)][k] == 0)
            {
              next = j;
              if (array[(i + 2)][k] == 1)
              {
                next = j;
                if (array[(i + 3)][k] == 1)
                {
                  next = j;
                  if (array[(i + 4)][k] == 1)
                  {
                    next = j;
                    if (array[(i + 5)][k] == 0)
                    {
                      next = j;
                      if (array[(i + 6)][k] == 1)
                      {
                        boolean bool2 = isColumnRangeClear(array, k, i - 4, i);
                        boolean bool1 = true;
                        if (!bool2) {
                          bool1 = isColumnRangeClear(array, k, i + 7, i + 11);
                        }
                        next = j;
                        if (bool1) {
                          next = j + 1;
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
        k += 1;
        j = next;
      }
      i += 1;
    }
    return j * 40;
  }

  // Penalizes the deviation of the dark cell ratio from one half
  static int computeRule4Penalty(ByteMatrix matrix)
  {
    byte[][] array = matrix.getArray();
    int j = matrix.getWidth();
    int k = matrix.getHeight();
    int m = 0;
    int i = 0;
    while (i < k)
    {
      byte[] row = array[i];
      int col = 0;
      while (col < j)
      {
        if (row[col] == 1) {
          m += 1;
        }
        col += 1;
      }
      i += 1;
    }
    int n = matrix.getHeight();
    i = matrix.getWidth();
    // Division truncates before the final * 10, so results move in steps of 10: with 441 cells,
    // 150 dark gives |441 - 300| * 10 / 441 = 3, returned as 30, and 200 dark gives 0. A zero
    // width or height throws ArithmeticException.
    return Math.abs(n * i - (m << 1)) * 10 / (matrix.getHeight() * matrix.getWidth()) * 10;
  }

  static boolean isMaskPatternMatch(int maskPattern, int x, int y)
  {
    // Returns true when the chosen formula yields 0, e.g. pattern 0 at x = 1, y = 2 gives 3 & 1 =
    // 1, so false; a pattern outside 0 to 7 throws IllegalArgumentException.
    int bit;
    switch (maskPattern)
    {
    default: 
      throw new IllegalArgumentException("Invalid mask pattern: " + String.valueOf(maskPattern));
    case 0: 
      bit = (y + x) & 0x1;
      break;
    case 1: 
      bit = y & 0x1;
      break;
    case 2: 
      bit = x % 3;
      break;
    case 3: 
      bit = (y + x) % 3;
      break;
    case 4: 
      bit = (y / 2 + x / 3) & 0x1;
      break;
    case 5: 
      // For non-negative x and y both terms are non-negative, so the sum is 0 only when y * x is
      // even and divisible by 3, e.g. x = 3, y = 2.
      bit = (y * x & 0x1) + y * x % 3;
      break;
    case 6: 
      bit = ((y * x & 0x1) + y * x % 3) & 0x1;
      break;
    case 7: 
      bit = (y * x % 3 + (y + x & 0x1)) & 0x1;
      break;
    }
    return bit == 0;
  }

  // Runs of five or more equal cells cost the run length minus two
  private static int countRunPenalty(ByteMatrix matrix, boolean isHorizontal)
  {
    int outer = isHorizontal ? matrix.getHeight() : matrix.getWidth();
    int inner = isHorizontal ? matrix.getWidth() : matrix.getHeight();
    byte[][] array = matrix.getArray();
    int penalty = 0;
    int i = 0;
    while (i < outer)
    {
      // Starting at -1 makes the first cell open a run; a first cell of -1 still ends with run 1,
      // since 0 + 1 = 1.
      byte previous = -1;
      int run = 0;
      int j = 0;
      while (j < inner)
      {
        byte b;
        if (isHorizontal) {
          b = array[i][j];
        } else {
          b = array[j][i];
        }
        if (b == previous)
        {
          run += 1;
        }
        else
        {
          if (run >= 5) {
            penalty += run - 5 + 3;
          }
          run = 1;
          previous = b;
        }
        j += 1;
      }
      // Closes a run that reaches the end of the line, which the else branch never sees; a 7-long
      // run there adds 5.
      if (run >= 5) {
        penalty += run - 5 + 3;
      }
      i += 1;
    }
    return penalty;
  }

  /**
   * Clamps from to 0 and to to the row count before scanning; an empty or fully clipped range
   * returns true, and only the value 1 counts as dark.
   */
  private static boolean isColumnRangeClear(byte[][] array, int col, int from, int to)
  {
    from = Math.max(from, 0);
    to = Math.min(to, array.length);
    while (from < to)
    {
      if (array[from][col] == 1) {
        return false;
      }
      from += 1;
    }
    return true;
  }

  private static boolean isRowRangeClear(byte[] row, int from, int to)
  {
    from = Math.max(from, 0);
    to = Math.min(to, row.length);
    while (from < to)
    {
      if (row[from] == 1) {
        return false;
      }
      from += 1;
    }
    return true;
  }
}
