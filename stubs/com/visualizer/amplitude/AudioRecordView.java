// Stand-in for the AudioRecordView widget (com.visualizer.amplitude), which no registry serves:
// a plain view drawing one vertical bar per amplitude update, newest on the right.
// g holds the bar heights, h their x positions, f the x of the next bar.
package com.visualizer.amplitude;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

public class AudioRecordView extends View {
    private static final float STEP = 12f;
    private static final float MAX_AMPLITUDE = 32767f;

    public float f;
    public final ArrayList<Float> g = new ArrayList<>();
    public final ArrayList<Float> h = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AudioRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFFF3B30);
        paint.setStrokeWidth(STEP / 2);
    }

    /** Adds a bar for the loudest sample of the last interval (0..32767). */
    public void update(int amplitude) {
        g.add(Math.min(amplitude, MAX_AMPLITUDE) / MAX_AMPLITUDE);
        h.add(f);
        f += STEP;
        invalidate();
    }

    /** Clears the bars. */
    public void recreate() {
        f = 0f;
        g.clear();
        h.clear();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float shift = Math.max(0f, f - getWidth());
        float middle = getHeight() / 2f;
        for (int i = 0; i < g.size(); i++) {
            float x = h.get(i) - shift;
            if (x >= 0) {
                float half = Math.max(1f, g.get(i) * middle);
                canvas.drawLine(x, middle - half, x, middle + half, paint);
            }
        }
    }
}
