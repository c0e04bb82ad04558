package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Provider;

/** Library pieces that need no Android: scoped provider, mDNS reaper, plist string, caches, text. */
public class LibraryPiecesTest {

    /** The provider is asked once; every get gives that first value. */
    @Test
    public void scopedProviderCachesFirstValue() {
        AtomicInteger calls = new AtomicInteger();
        ScopedProvider<Integer> provider = new ScopedProvider<>(calls::incrementAndGet);
        assertEquals(Integer.valueOf(1), provider.get());
        assertEquals(Integer.valueOf(1), provider.get());
        assertEquals(1, calls.get());
    }

    /** A provider that, through a cycle, stores another value before returning is refused. */
    @Test
    public void scopedProviderRefusesRecursiveDifferentResult() {
        ScopedProvider<Object>[] self = new ScopedProvider[1];
        self[0] = new ScopedProvider<>(new Provider<Object>() {
            boolean nested;
            @Override public Object get() {
                if (!nested) { nested = true; self[0].get(); }
                return new Object();
            }
        });
        try {
            self[0].get();
            fail();
        } catch (IllegalStateException e) {
            assertTrue(e.getMessage().startsWith("Scoped provider was invoked recursively"));
        }
    }

    /** The reaper drops expired records, and does nothing once the host is closing. */
    @Test
    public void recordReaperDropsExpiredRecords() {
        DnsServiceHost host = new DnsServiceHost("speaker.local");
        host.cache.put("old", System.currentTimeMillis() - 1);
        host.cache.put("new", System.currentTimeMillis() + 60_000);
        RecordReaper reaper = new RecordReaper(host);
        assertEquals("RecordReaper(speaker.local)", reaper.getName());
        reaper.run();
        assertEquals(java.util.Set.of("new"), host.cache.keySet());
        host.cache.put("old", 0L);
        host.closing = true;
        reaper.run();
        assertTrue(host.cache.containsKey("old"));
    }

    /** ASCII strings are written one byte a char under marker 0x5_, others as UTF-16BE under 0x6_; long ones carry an int length. */
    @Test
    public void plistStringWritesBinaryForm() throws Exception {
        assertArrayEquals(new byte[]{0x53, 'a', 'b', 'c'}, write("abc"));
        assertArrayEquals(new byte[]{0x62, 0, 'h', 0, (byte) 0xE9}, write("h\u00e9"));
        byte[] longOne = write("abcdefghijklmnopqrst");
        assertArrayEquals(new byte[]{0x5F, 0x10, 20, 'a'}, java.util.Arrays.copyOf(longOne, 4));
        assertEquals(23, longOne.length);
    }

    /** Equal only to an AmfString of the same text; compares with Strings too, and anything else sorts first. */
    @Test
    public void plistStringEqualityAndOrder() {
        AmfString b = new AmfString("b");
        assertEquals(b, b.copy());
        assertNotEquals(b, "b");
        assertTrue(b.compareTo("a") > 0);
        assertTrue(b.compareTo(new AmfString("c")) < 0);
        assertEquals(-1, b.compareTo(1));
    }

    private static byte[] write(String s) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        new AmfString(s).writeBinary(new AmfOutput(bytes));
        return bytes.toByteArray();
    }

    /** The pair cache keeps at most its size, dropping the least recently used key. */
    @Test
    public void pairCacheDropsLeastRecentlyUsed() {
        PairCache cache = new PairCache(2);
        CacheKeys.Key<Object> a = new CacheKeys.Key<>(), b = new CacheKeys.Key<>(), c = new CacheKeys.Key<>();
        cache.put(a, 1);
        cache.put(b, 2);
        cache.get(a);
        cache.put(c, 3);
        assertEquals(java.util.Set.of(a, c), cache.keySet());
    }

    /** The shared instance is made on first use and is the same each time. */
    @Test
    public void lazySharedInstance() {
        LazyHelper lazy = (LazyHelper) Lazies.sharedInstance;
        assertTrue(lazy.get() instanceof FirstSharedService);
        assertSame(lazy.get(), lazy.get());
    }

    /** A range keeps the bounds it is made from. */
    @Test
    public void longRangeTakesItsBounds() {
        LongRange range = new LongRange(() -> 3L, () -> 8L);
        assertEquals(3L, range.start);
        assertEquals(8L, range.end);
    }

    @Test
    public void textConcat() {
        assertEquals("a-b", TextConcat.concatWithChar("a", '-', "b"));
        assertEquals("ab7", TextConcat.concatWithInt("a", "b", 7));
        assertEquals("cache/x.db!!", CachePathFunction.appendChars(new StringBuilder("cache/"), "x.db", '!', '!'));
    }
}
