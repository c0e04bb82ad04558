/*
 * Checks small helpers over Android classes under Robolectric. CircleShape and BoundsDrawable draw
 * onto a Canvas whose drawCircle and drawRect are overridden to record their arguments as strings.
 * CachePathFunction reads a database's path through a proxy, and UiHelper.createRuleParams builds
 * RelativeLayout params with a rule.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.widget.RelativeLayout;

import androidx.sqlite.db.SupportSQLiteDatabase;
import org.robolectric.RuntimeEnvironment;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/** Pieces over Android classes: shapes, database path, layout params. */
@RunWith(RobolectricTestRunner.class)
public class AndroidPiecesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** The circle fits the shorter side of its bounds; the rectangle is the bounds; no bounds, nothing drawn. */
    @Test
    public void shapesDrawFromTheirBounds() {
        List<String> drawn = new ArrayList<>();
        // Subclassed so each draw call is logged instead of painted; the bitmap only gives the
        // canvas a surface.
        Canvas canvas = new Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)) {
            @Override public void drawCircle(float cx, float cy, float r, Paint p) { drawn.add("circle " + cx + "," + cy + " r" + r); }
            @Override public void drawRect(Rect r, Paint p) { drawn.add("rect " + r.toShortString()); }
        };
        CircleShape circle = new CircleShape();
        BoundsDrawable rect = new BoundsDrawable();
        // Drawn before any bounds are set, so these two calls must add nothing to drawn.
        circle.drawShape(canvas, new Paint());
        rect.drawBounds(canvas, new Paint());
        // A 100 by 60 box has its centre at (50, 30), and the radius is half the shorter side, 60
        // / 2 = 30.
        circle.bounds = new Rect(0, 0, 100, 60);
        // toShortString renders these bounds as "[1,2][3,4]".
        rect.bounds = new Rect(1, 2, 3, 4);
        circle.drawShape(canvas, new Paint());
        rect.drawBounds(canvas, new Paint());
        assertEquals(List.of("circle 50.0,30.0 r30.0", "rect [1,2][3,4]"), drawn);
    }

    @Test
    public void databasePathAndRuleParams() {
        // The proxy implements the interface so that getPath returns "/data/x.db" and every other
        // method returns null.
        SupportSQLiteDatabase db = (SupportSQLiteDatabase) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{SupportSQLiteDatabase.class}, (p, m, a) -> m.getName().equals("getPath") ? "/data/x.db" : null);
        assertEquals("/data/x.db", CachePathFunction.INSTANCE.apply(db));
        RelativeLayout.LayoutParams params = UiHelper.createRuleParams(10, 20, RelativeLayout.CENTER_IN_PARENT);
        // A verb-only rule stores RelativeLayout.TRUE at its own index in getRules().
        assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.CENTER_IN_PARENT]);
        assertEquals(10, params.width);
    }
}
