package geometry;

/**
 * Mathematical calculation utility class
 */
public final class MathUtils {
    /**
     * Get the distance between two points
     *
     * @param x1 x of point 1
     * @param y1 y of point 1
     * @param x2 x of point 2
     * @param y2 y of point 2
     * @return The distance as a float
     */
    public static float distance(float x1, float y1, float x2, float y2) {
        float deltaX = x1 - x2;
        float deltaY = y1 - y2;
        return (float) Math.sqrt(deltaX * deltaX + deltaY * deltaY);
    }

    /**
     * Rounding numbers
     *
     * @param number the number to round
     * @return The nearest integer, halves rounded away from zero
     */
    public static int round(float number) {
        // The cast truncates toward zero, so a half of the same sign is added first: 2.5 gives 3,
        // -2.5 gives -3.
        return (int) (number + ((number < 0) ? -0.5f : 0.5f));
    }

    /**
     * Sum of numbers
     *
     * @param array Array containing numbers to add
     * @return Sum of numbers
     */
    public static int sum(int[] array) {
        int result = 0;
        // An empty array gives 0; an overflowing total wraps silently.
        for (int num : array) {
            result += num;
        }
        return result;
    }

    /**
     * Get the distance between two points given in integer coordinates
     */
    public static float distance(int x1, int y1, int x2, int y2) {
        int deltaX = x1 - x2;
        int deltaY = y1 - y2;
        // Squares are taken in int, so the squared sum must fit in an int.
        return (float) Math.sqrt(deltaX * deltaX + deltaY * deltaY);
    }
}
