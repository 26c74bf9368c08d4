/*
 * Multiplies two doubles through BigDecimal.
 */
package panda.app.householdpowerplants.ui;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Exact decimal arithmetic for amounts of money.
 */
public class MathUtil2 {
    /** a times b, rounded to 2 decimals. */
    public static double multiply2(double a, double b) {
        // Double.toString keeps the shortest decimal form, so 0.1 times 3 gives 0.3 rather than
        // 0.30000000000000004 before rounding half up.
        return new BigDecimal(Double.toString(a)).multiply(new BigDecimal(Double.toString(b)))
                .setScale(2, RoundingMode.HALF_UP).doubleValue();
    }
}
