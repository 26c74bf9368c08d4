/*
 * Compares doubles within an absolute tolerance, so 0.1 + 0.2 counts as equal to 0.3 here.
 */
package panda.android.lib.base.util;

public class MathUtil {
    /** Equal within a millionth. */
    public static boolean dEquals(double a, double b) {
        return Math.abs(a - b) < 1e-6;
    }
}
