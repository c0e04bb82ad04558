/*
 * Robolectric tests for animation value pieces: keyframe interpolation for integers and floats,
 * value callbacks that can replace an interpolated value, small math helpers, shape and scale
 * value types, and a network cache that writes downloads into the app's cache directory.
 * Robolectric supplies the Android classes these need, such as PointF and Context.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.PointF;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LottieFragmentsTest {
    private static final Keyframe<Integer> TEN_TO_TWENTY = new Keyframe<>(10, 20, 0f, 10f);

    /** The integer source's animation interpolates between keyframe values, clamping progress. */
    @Test
    public void integerAnimationInterpolatesWithClampedProgress() {
        KeyframeAnimation<Integer, Integer> animation =
                new IntegerListDataSourceFactory(Collections.singletonList(TEN_TO_TWENTY)).createSource();
        // 10 + (20 - 10) × 0.5 = 15.
        assertEquals(15, (int) animation.getValue(TEN_TO_TWENTY, 0.5f));
        // Progress 1.3 clamps to 1, giving the end value 20. Progress -0.2 clamps to 0, giving 10.
        assertEquals(20, (int) animation.getValue(TEN_TO_TWENTY, 1.3f));
        assertEquals(10, (int) animation.getValue(TEN_TO_TWENTY, -0.2f));
        // A keyframe with no end value cannot be interpolated, so this throws.
        assertThrows(IllegalStateException.class,
                () -> animation.getValue(new Keyframe<>(1, null, 0f, 1f), 0.5f));

        Keyframe<Float> zeroToTwo = new Keyframe<>(0f, 2f, 0f, 1f);
        // 0 + (2 - 0) × 0.25 = 0.5.
        assertEquals(0.5f, new FloatKeyframeAnimation(Collections.singletonList(zeroToTwo))
                .createAnimation().getValue(zeroToTwo, 0.25f), 0f);
    }

    /** A value callback's answer overrides interpolation; a null answer falls back to it. */
    @Test
    public void valueCallbackOverridesUnlessItAnswersNull() {
        IntegerKeyframeAnimation animation = new IntegerKeyframeAnimation(Collections.singletonList(TEN_TO_TWENTY));
        ValueHolder<Integer> callback = new ValueHolder<Integer>() {
            @Override
            public Integer getValue(UpdateArgs<Integer> args) {
                // Above half of linear progress the callback answers endFrame × 100, which is 10 ×
                // 100 = 1000. Otherwise it answers null.
                return args.linearProgress > 0.5f ? (int) args.endFrame * 100 : null;
            }
        };
        animation.valueCallback = callback;
        animation.progress = 0.25f;
        // Linear progress 0.9 passes the callback's test, so 1000 replaces the interpolated value.
        assertEquals(1000, animation.getIntValue(TEN_TO_TWENTY, 0.9f));
        // The callback sees the animation's stored progress of 0.25 as interpolatedProgress, not
        // the 0.9 passed in.
        assertEquals(0.25f, callback.value.interpolatedProgress, 1e-6f);
        // The callback answers null here, so interpolation gives 10 + 10 × 0.25 = 12.5, and the
        // fraction is dropped to give 12.
        assertEquals(12, animation.getIntValue(TEN_TO_TWENTY, 0.25f));
        // A holder made with a fixed value returns it whatever update is given.
        assertEquals("fixed", new ValueHolder<>("fixed").update(0f, 1f, "a", "b", 0f, 0f, 0f));
    }

    @Test
    public void mathUtilsScalesWithOffsetAndConcatenates() {
        assertEquals(11, MathUtils.scale(7, 3, 2, 1));
        // A zero third argument makes the integer arithmetic throw.
        assertThrows(ArithmeticException.class, () -> MathUtils.scale(7, 3, 0, 1));
        // The leading 4 is the number of strings that follow.
        assertEquals("abcd", MathUtils.concat(4, "a", "b", "c", "d"));
    }

    /** Shapes copy their curve list and create the initial point on first use. */
    @Test
    public void shapeDataAndScaleFactor() {
        List<CubicCurve> curves = new ArrayList<>(Collections.singletonList(new CubicCurve()));
        ShapeData shape = new ShapeData(null, true, curves);
        // ShapeData copied the list, so clearing the caller's list leaves its one curve in place.
        curves.clear();
        assertEquals("ShapeData{numCurves=1, closed=true}", shape.toString());

        ShapeData empty = new ShapeData();
        empty.setInitialPoint(1f, 2f);
        PointF point = empty.initialPoint;
        empty.setInitialPoint(3f, 4f);
        // The first set creates the PointF. Later sets change that same object in place.
        assertTrue(point == empty.initialPoint && point.x == 3f && point.y == 4f);

        assertEquals("2.0x1.5", new ScaleFactor(2f, 1.5f).toString());
        assertEquals("1.0x1.0", new ScaleFactor().toString());
    }

    /** A download is written to the cache dir under its temp name, and its stream is closed. */
    @Test
    public void networkCacheWritesStreamToTempFile() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        NetworkCache cache = new NetworkCache(new DefaultLottieContext(context));
        AtomicBoolean closed = new AtomicBoolean();
        ByteArrayInputStream in = new ByteArrayInputStream("{\"v\":1}".getBytes()) {
            @Override
            public void close() {
                closed.set(true);
            }
        };
        // The file name is "lottie_cache_", then the URL with its non-alphanumeric characters
        // dropped, then ".temp" and the file type's extension. It sits under lottie_network_cache
        // in the app's cache directory.
        File file = cache.writeToCache("https://a.b/c.json", in, FileType.JSON);
        assertEquals(new File(new File(context.getCacheDir(), "lottie_network_cache"),
                "lottie_cache_httpsabcjson.temp.json"), file);
        assertEquals("{\"v\":1}", new String(Files.readAllBytes(file.toPath())));
        assertTrue(closed.get());
        // With the temp flag false, the ".temp" part is left out.
        assertEquals("lottie_cache_xzip.zip", NetworkCache.cacheFileName("x.zip", FileType.ZIP, false));

        NetworkCache other = new NetworkCache(new LottieContext() { });
        // A LottieContext that is not the default kind fails the cache's cast when the cache
        // directory is asked for.
        assertThrows(ClassCastException.class, other::getCacheDir);
    }
}
