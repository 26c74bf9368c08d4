/*
 * Draws three coloured arcs end to end around a ring, starting at the top and going clockwise;
 * setProgress stores the three percentages and redraws.
 */
package panda.app.householdpowerplants.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring in three parts: the shares (in percent) of the battery, the grid and the panels in what
 * the home used.
 */
public class RoundProgressBar extends View {
    /**
     * Colours in the order of the shares: green, blue, amber.
     */
    private static final int[] COLORS = {0xFF43A047, 0xFF1E88E5, 0xFFFFB300};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float[] shares = new float[3];

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setProgress(float first, float second, float third) {
        shares[0] = first;
        shares[1] = second;
        shares[2] = third;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is a tenth of the smaller side, and the oval is inset by that much on every
        // edge.
        float stroke = Math.min(getWidth(), getHeight()) / 10f;
        paint.setStrokeWidth(stroke);
        RectF ring = new RectF(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        float start = -90f;
        for (int i = 0; i < shares.length; i++) {
            // Percent to degrees: 25 gives a 90 degree sweep, and shares summing to 100 close the
            // ring.
            float sweep = shares[i] * 3.6f;
            paint.setColor(COLORS[i]);
            canvas.drawArc(ring, start, sweep, false, paint);
            start += sweep;
        }
    }
}
