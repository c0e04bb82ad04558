/*
 * Static helpers with little shared state: checked and saturating long arithmetic, UTF-8
 * validation that reports a partial state for a cut-off tail, duration formatting, type-resolution
 * and origin-wrapping helpers, and analytics reporting to AnalyticsHelper and the Adjust SDK. The
 * UTF-8 path runs from validateUtf8 through utf8Partial into the partialCodePoint helpers, and
 * withOrigin runs unwrapDelegate and then replaceOrigin. The tracking methods read the singleton
 * instances of AnalyticsHelper and AdjustTracker and skip whichever one is null. trackAdRevenue
 * also keeps a running ad-revenue sum in shared preferences between calls.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.adjust.sdk.AdjustEvent;
import com.adjust.sdk.AdjustPlayStoreSubscription;
import com.applovin.mediation.MaxAd;
import com.google.android.gms.ads.AdValue;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;
import java.util.logging.Logger;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public class CommonUtils {
    // Logs a task event as "<queue name> <padded message>: <task name>".
    public static final void logWithTag(QueuedTask record, WorkQueue tag, String msg) {
        Logger logger = WorkRunner.logger;
        // %-22s pads the message on the right to 22 characters, so "started" gets 15 trailing
        // spaces and the task names line up after the colon; longer messages are not cut.
        logger.fine(tag.name + ' ' + String.format("%-22s", Arrays.copyOf(new Object[]{msg}, 1)) + ": " + record.name);
    }

    /**
     * Adds toAdd with a compare-and-set retry loop and returns the value read before the
     * successful update. A sum that wraps negative is stored as Long.MAX_VALUE: a read of MAX-1
     * plus 5 stores MAX and returns MAX-1. Once the counter holds MAX, the method returns MAX
     * without writing.
     */
    public static long addSaturating(AtomicLong counter, long toAdd) {
        long read;
        long updated;
        do {
            read = counter.get();
            updated = read + toAdd;
            if (updated < 0) {
                updated = Long.MAX_VALUE;
            }
            if (read == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
        } while (!counter.compareAndSet(read, updated));

        return read;
    }

    /**
     * Resolves type through declarations and inner types, using visited to stop at a type
     * constructor seen before. A repeat returns null, and any null from a nested call is passed
     * straight up, so a cycle makes the whole resolution null. A constructor with neither a
     * declaration nor the isNothing mark is returned unchanged.
     */
    public static final Type resolveRecursive(TypeSystem typeSystem, Type type, HashSet<TypeConstructor> visited) {
        TypeConstructor ctor = typeSystem.typeConstructor(type);
        if (!visited.add(ctor)) {
            return null;
        }

        Declaration declaration = typeSystem.getDeclaration(ctor);
        if (declaration != null) {
            // The expansion is resolved in turn, and the checks below decide from the original
            // type whether that result must be made nullable.
            Type expanded = typeSystem.expandAbbreviation(declaration);

            Type result = resolveRecursive(typeSystem, expanded, visited);
            if (result == null) {
                return null;
            }

            // True when the expanded constructor is marked isNothing, or when the expanded type is
            // a stub type the type system recognises.
            boolean expandedTypeIsNothing = typeSystem.isNothing(typeSystem.typeConstructor(expanded));
            if (!expandedTypeIsNothing && (expanded instanceof StubType)) {
                expandedTypeIsNothing = typeSystem.isStubType((StubType) expanded);
            }

            // A stub result of a nullable type keeps the expanded type, made nullable.
            boolean hasStubTypeArgument = (result instanceof StubType) && typeSystem.isStubType((StubType) result);
            if (hasStubTypeArgument && typeSystem.isNullableType(type) && expandedTypeIsNothing) {
                return typeSystem.makeNullable(expanded);
            }

            // A captured original type forces a nullable result even when the declaration path
            // produced a non-null one.
            if (!typeSystem.isNullableType(result) && typeSystem.isCapturedType(type)) {
                return typeSystem.makeNullable(result);
            }

            return result;
        } else if (typeSystem.isNothing(ctor)) {
            // Without a declaration, resolve through the inner type instead.
            Type innerType = typeSystem.getInnerType(type);
            if (innerType == null) {
                return null;
            }

            Type result = resolveRecursive(typeSystem, innerType, visited);
            if (result == null) {
                return null;
            }

            // A non-nullable original keeps the inner result untouched. A nullable original
            // returns itself when the result is already nullable or a stub, and otherwise returns
            // the result made nullable.
            if (!typeSystem.isNullableType(type)) return result;

            if (typeSystem.isNullableType(result) || (result instanceof StubType) && typeSystem.isStubType((StubType) result)) {
                return type;
            }

            return typeSystem.makeNullable(result);
        } else {
            return type;
        }
    }

    /**
     * The identity test comes first, so two nulls compare equal and a single null gives false.
     * Otherwise current's equals decides.
     */
    public static boolean equalsNullSafe(Object current, Object other) {
        if (current == other) {
            return true;
        }

        if (current == null || other == null) {
            return false;
        }

        return current.equals(other);
    }

    /**
     * Returns the entry's descriptor, or null when lookup finds no entry for key.
     */
    public static final Descriptor findDescriptor(DescriptorMap map, Key key) {
        Intrinsics.checkNotNullParameter(map, "<this>");
        DescriptorMap.Entry entry = map.lookup(key);

        return entry != null ? entry.getDescriptor() : null;
    }

    /**
     * Rounds half away from zero into the largest of µs, ms and s whose value stays below 1000,
     * then pads to six characters. The 999.5 thresholds send values that would round to 1000 into
     * the next unit: 999_600 ns gives (999_600 + 500_000) / 1_000_000 = 1, shown as "  1 ms".
     */
    public static final String formatDuration(long nanos) {
        String format;

        // Negative values subtract the half unit before integer division truncates toward zero, so
        // -1_500_000 ns gives (-1_500_000 - 500_000) / 1_000_000 = -2 ms, mirroring the positive
        // rounding.
        if (nanos <= -999500000L) { // <= -999.5 ms
            // Seconds carry a trailing space so every suffix, with its leading space, is three
            // characters wide and the columns line up.
            format = (nanos - 500000000) / 1_000_000_000 + " s ";
        } else if (nanos <= -999500L) { // <= -999.5 us
            format = (nanos - 500000) / 1_000_000 + " ms";
        } else if (nanos <= 0L) { // <= 0 ns
            format = ((nanos - 500) / 1_000) + " \u00B5s";
        } else if (nanos < 999500L) { // < 999.5 us
            format = ((nanos + 500) / 1_000) + " \u00B5s";
        } else if (nanos < 999500000L) { // < 999.5 ms
            format = ((nanos + 500000) / 1_000_000) + " ms";
        } else { // >= 999.5 ms
            format = ((nanos + 500000000) / 1_000_000_000) + " s ";
        }

        // %6s right-justifies the text and does not cut a longer one, such as a large count of
        // seconds.
        return String.format("%6s", Arrays.copyOf(new Object[]{format}, 1));
    }

    /**
     * Joins two collections in order; either one is returned as is when the other adds nothing.
     */
    public static final <T> Collection<T> concat(Collection<T> collection, Collection<T> other) {
        // A null or empty first collection returns other itself, even when other is null; past
        // this point other must be non-null because isEmpty is called on it. The result can be one
        // of the arguments, so changing it changes the caller's collection.
        if (collection == null || collection.isEmpty()) {
            return other;
        }
        if (other.isEmpty()) {
            return collection;
        }
        // Only when both collections hold elements is a new ArrayList built, with the first
        // collection's order followed by other's.
        ArrayList<T> result = new ArrayList<>(collection);
        result.addAll(other);
        return result;
    }

    /**
     * Any KotlinType that is not a DelegatingType gives null. Through withOrigin, that null
     * reaches replaceOrigin, where it means no origin.
     */
    public static final KotlinType unwrapDelegate(KotlinType type) {
        Intrinsics.checkNotNullParameter(type, "<this>");
        if (!(type instanceof DelegatingType)) {
            return null;
        } else {
            return ((DelegatingType) type).getDelegate();
        }
    }

    /**
     * Returns -1 if the trailing bytes are malformed, otherwise the partial code point they form.
     * */
    public static int utf8Partial(byte[] utf8, int current, int limit) {
        // current is the index just after the lead byte, and limit - current is the number of
        // bytes left after it. validateUtf8 calls this only with 0, 1 or 2 bytes left, the three
        // cases below.
        int theByte = utf8[current - 1];
        int remaining = limit - current;
        switch (remaining) {
            case 0:
                // -12 is 0xF4 as a signed byte, the highest lead byte UTF-8 allows, so a larger
                // lead alone is malformed and a valid lead is returned as the state.
                return (theByte > -12 ? -1 : theByte); // Truncated UTF-8 sequence.
            case 1:
                return partialCodePoint2(theByte, utf8[current]);
            case 2:
                return partialCodePoint3(theByte, utf8[current], utf8[current + 1]);
            default:
                throw new AssertionError();
        }
    }

    /**
     * Combines a lead byte and one continuation byte, or returns -1 if they are malformed.
     * */
    public static int partialCodePoint2(int utf8_0, int utf8_1) {
        // -65 is 0xBF as a signed byte, the top of the continuation range 0x80..0xBF, so a larger
        // second byte is not a continuation. A valid pair is packed with the lead in the low byte
        // and the continuation shifted up eight bits.
        if (utf8_0 > -12 || utf8_1 > -65) {
            return -1; // Malformed or truncated UTF-8 sequence.
        } else {
            return utf8_0 ^ (utf8_1 << 8);
        }
    }

    /**
     * Applies the same checks as partialCodePoint2 and packs a third byte sixteen bits up; this is
     * the state for a four-byte character cut after its third byte.
     */
    public static int partialCodePoint3(int utf8_0, int utf8_1, int utf8_2) {
        if (utf8_0 > -12 || utf8_1 > -65 || utf8_2 > -65) {
            return -1; // Malformed or truncated UTF-8 sequence.
        } else {
            return utf8_0 ^ (utf8_1 << 8) ^ (utf8_2 << 16);
        }
    }

    /**
     * When origin is not a DelegatingType, its delegate is null and replaceOrigin only strips the
     * delegating wrappers from type.
     */
    public static final TypeWrapper withOrigin(TypeWrapper type, KotlinType origin) {
        Intrinsics.checkNotNullParameter(type, "<this>");
        Intrinsics.checkNotNullParameter(origin, "origin");
        return replaceOrigin(type, unwrapDelegate(origin));
    }

    /**
     * Returns true if {@code utf8} contains only properly-encoded bytes between {@code pos}
     * (inclusive) and {@code limit} (exclusive).
     * */
    public static boolean isValidUtf8(byte[] utf8, int pos, int limit) {
        // Any nonzero state, whether -1 or a partial state for a cut-off tail, counts as invalid;
        // an empty range with pos == limit is valid.
        return validateUtf8(utf8, pos, limit) == 0;
    }

    /**
     * Returns 0 if {@code utf8} contains only properly-encoded bytes between {@code pos}
     * and {@code limit}, -1 if it is malformed, or the partial state of a truncated sequence.
     * */
    public static int validateUtf8(byte[] utf8, int pos, int limit) {
        int current = pos;

        // Skip the leading ASCII bytes.
        while (current < limit && utf8[current] >= 0) {
            current++;
        }

        while (current < limit) {
            int next = current + 1; // Index of the next byte.
            byte b0 = utf8[current];

            // Non-negative bytes are ASCII and advance by one through the default value of next.
            if (b0 < 0) {
                // Values below -32 cover 0x80..0xDF. Stray continuation bytes 0x80..0xBF also land
                // here and fail the -62 (0xC2) lower bound, which rejects the overlong leads 0xC0
                // and 0xC1 as well.
                if (b0 < -32) {
                    // Two-byte character starting with bit pattern 110xxxxx.
                    if (next >= limit) {
                        // The lead byte itself is returned as a nonzero state.
                        return b0;  // Truncated UTF-8.
                    }

                    if (b0 < -62 || utf8[next] > -65) {
                        return -1;  // Overlong or malformed. Not UTF-8.
                    }
                    next++;
                } else if (b0 < -16) {
                    // Three-byte character starting with bit pattern 1110xxxx.
                    if (next >= limit - 1) {
                        return utf8Partial(utf8, next, limit); // Truncated UTF-8.
                    }

                    byte b1 = utf8[next++];

                    // A 0xE0 (-32) lead needs a second byte of at least 0xA0 (-96), or the
                    // character is overlong. A 0xED (-19) lead needs one below 0xA0, or it encodes
                    // a surrogate in U+D800..U+DFFF.
                    if (b1 > -65 || b0 == -32 && b1 < -96 || b0 == -19 && b1 >= -96) {
                        return -1;  // Malformed, overlong or surrogate. Not UTF-8.
                    }

                    if (utf8[next++] > -65) {
                        return -1;  // Malformed. Not UTF-8.
                    }
                } else {
                    // Four-byte character starting with bit pattern 11110xxx.
                    if (next >= limit - 2) {
                        return utf8Partial(utf8, next, limit); // Truncated UTF-8.
                    }

                    int b1 = utf8[next++];

                    if (b1 > -65) {
                        return -1; // Malformed. Not UTF-8.
                    }

                    // b0 << 28 moves the lead's low four bits to the top, and b1 + 112 is
                    // non-negative exactly when b1 is at least 0x90. Both top bits stay clear only
                    // for 0xF0 with b1 at least 0x90, for 0xF1..0xF3 with any continuation, and
                    // for 0xF4 with b1 at most 0x8F; leads from 0xF5 up always fail. For 0xF4 with
                    // 0x90, 0x40000000 + 0 shifts to 1, which is rejected as beyond U+10FFFF.
                    if ((((b0 << 28) + (b1 + 112)) >> 30) != 0) {
                        return -1; // Overlong or outside Unicode's range. Not UTF-8.
                    }

                    if (utf8[next++] > -65) {
                        return -1;  // Malformed. Not UTF-8.
                    }

                    if (utf8[next++] > -65) {
                        return -1;  // Malformed. Not UTF-8.
                    }
                }
            }

            // next now points past the whole character, so the loop resumes at the following lead
            // byte.
            current = next;
        }

        return 0;
    }

    /**
     * Returns {@code total + amount} and throws an exception if the result overflows a {@code long}.
     * */
    public static long addExact(long total, long amount) {
        final long sum = total + amount;

        // The sum overflowed exactly when its sign differs from the signs of both operands, and
        // only then is the AND of the two XORs negative. MAX + 1 wraps to MIN, which sets the sign
        // bit in both XORs.
        if (((total ^ sum) & (amount ^ sum)) < 0) {
            throw new ArithmeticException("The calculation caused an overflow: " + total + " + " + amount);
        }

        return sum;
    }

    /**
     * Returns {@code total - amount} and throws an exception if the result overflows a {@code long}.
     * */
    public static long subtractExact(long total, long amount) {
        final long diff = total - amount;

        // Subtraction overflows only when the operands differ in sign and the result's sign
        // differs from total's; MIN - 1 wraps to MAX.
        if (((total ^ diff) & (total ^ amount)) < 0) {
            throw new ArithmeticException("The calculation caused an overflow: " + total + " - " + amount);
        }

        return diff;
    }

    /**
     * Returns {@code value} as an {@code int}, throwing if it does not fit.
     * */
    public static int toIntExact(long value) {
        // Casting to int and back keeps the value only when it fits; 2^31 becomes
        // Integer.MIN_VALUE and compares unequal.
        if ((long) (int) value != value) {
            throw new ArithmeticException("Value cannot fit in an int: " + value);
        }

        return (int) value;
    }

    /**
     * The two's-complement bytes of val, big-endian (a positive value may get a leading zero).
     * */
    public static byte[] toBytes(BigInteger val) {
        // 128 gives the two bytes 0x00 0x80, which fromBytes reads back as 128.
        return val.toByteArray();
    }

    /**
     * The bytes read as an unsigned big-endian number.
     * */
    public static BigInteger fromBytes(byte[] bytes) {
        // Signum 1 makes the bytes a magnitude, so a single 0xFF reads as 255 and an empty array
        // reads as zero.
        return new BigInteger(1, bytes);
    }

    public static final Class<?> loadClassOrNull(ClassLoader loader, String fqName) {
        Intrinsics.checkNotNullParameter(loader, "<this>");
        Intrinsics.checkNotNullParameter(fqName, "fqName");
        Class<?> result = null;

        try {
            // Passing false loads the class without running its static initializers. Only
            // ClassNotFoundException yields null; other exceptions and errors propagate.
            result = Class.forName(fqName, false, loader);
        } catch (ClassNotFoundException ignored) {
        }

        return result;
    }

    /**
     * Check that the value is within the min/max inclusive boundaries
     * @param value value to check
     * @param min minimum value
     * @param max maximum value
     * @throws RangeException if value is out of min/max (inclusive)
     */
    public static void checkRange(TimeField field, int value, int min, int max) {
        // The bounds are inclusive, so min and max both pass. On failure, field is cast to
        // BaseTimeField to read the type for the exception.
        if (value < min || value > max) {
            throw new RangeException(((BaseTimeField) field).type, Integer.valueOf(value), Integer.valueOf(min), Integer.valueOf(max));
        }
    }

    public static final TypeWrapper replaceOrigin(TypeWrapper type, KotlinType origin) {
        Intrinsics.checkNotNullParameter(type, "<this>");

        // Delegating wrappers are peeled off recursively through getOrigin, so any new wrapper
        // goes around the innermost non-delegating type.
        if (type instanceof DelegatingType) {
            return replaceOrigin(((DelegatingType) type).getOrigin(), origin);
        } else if (origin != null && !Intrinsics.areEqual(origin, type)) {
            if (type instanceof SimpleType) {
                return new SimpleTypeWithOrigin((SimpleType) type, origin);
            } else if (type instanceof FlexibleType) {
                return new FlexibleTypeWithOrigin((FlexibleType) type, origin);
            } else {
                throw new UnmatchedBranchException();
            }
        } else {
            return type;
        }
    }

    public static final void trackAdjustEvent(EventData eventData) {
        // Each event goes to AnalyticsHelper first, when it exists, whether or not Adjust is set
        // up.
        AnalyticsHelper af = AnalyticsHelper.instance;
        if (af != null) {
            af.track(eventData);
        }

        AdjustTracker ta = AdjustTracker.instance;
        if (ta != null) {
            String eventType = eventData.getEventType();
            HashMap<String, String> tokens = ta.eventTokens;
            // The Adjust token is looked up by event type, and the event params travel as partner
            // parameters. The event is built even without a token, but it is sent only when
            // tracking is enabled and the token is non-empty.
            String eventToken = tokens != null ? tokens.get(eventType) : null;
            AdjustEvent adjustEvent = new AdjustEvent(eventToken);
            adjustEvent.partnerParameters = eventData.getEventParam();

            if (ta.isEnabled() && eventToken != null && eventToken.length() != 0) {
                Adjust.trackEvent(adjustEvent);
                Log.d("Adjust", eventData.getEventType() + " | " + adjustEvent.eventToken);
            }
        }
    }

    /**
     * Works like trackAdjustEvent, except that the params go as callback parameters and purchase
     * details are attached when an order id or a price is present.
     */
    public static final void trackAdjustPurchase(EventData eventData, boolean isLifetime) {
        AnalyticsHelper af = AnalyticsHelper.instance;
        if (af != null) {
            af.track(eventData);
        }

        AdjustTracker ta = AdjustTracker.instance;
        if (ta != null) {
            String eventType = eventData.getEventType();
            HashMap<String, String> tokens = ta.eventTokens;
            String eventToken = tokens != null ? tokens.get(eventType) : null;
            AdjustEvent adjustEvent = new AdjustEvent(eventToken);
            adjustEvent.callbackParameters = eventData.getEventParam();

            String orderId = eventData.getOrderId();
            // A missing price counts as 0.0 revenue. Lifetime purchases put currency and revenue
            // on the event, which the trackEvent call below sends. Other purchases are reported at
            // once as a Play Store subscription with purchase time 0 when it is unknown, and that
            // call depends neither on isEnabled nor on the token.
            if ((orderId != null && orderId.length() != 0) || eventData.getPrice() != null) {
                Double price = eventData.getPrice();
                double revenue = price != null ? price.doubleValue() : 0.0D;
                adjustEvent.orderId = eventData.getOrderId();

                if (isLifetime) {
                    adjustEvent.currency = eventData.getCurrency();
                    adjustEvent.revenue = revenue;
                    Log.i("adjust-event", "lifetime: sku = " + eventData.getSku() + " | price = " + eventData.getPrice() + " | orderId = " + eventData.getOrderId());
                } else {
                    AdjustPlayStoreSubscription adjustPlayStoreSubscription = new AdjustPlayStoreSubscription((long) revenue, eventData.getCurrency(), eventData.getSku(), eventData.getOrderId(), eventData.getSignature(), eventData.getPurchaseToken());
                    Long purchaseTime = eventData.getPurchaseTime();
                    adjustPlayStoreSubscription.setPurchaseTime(purchaseTime != null ? purchaseTime.longValue() : 0L);
                    Adjust.trackPlayStoreSubscription(adjustPlayStoreSubscription);
                    Log.i("adjust-event", "purchase: sku = " + eventData.getSku() + " | price = " + eventData.getPrice() + " | orderId = " + eventData.getOrderId());
                }
            }

            if (ta.isEnabled() && eventToken != null && eventToken.length() != 0) {
                Adjust.trackEvent(adjustEvent);
                Log.d("Adjust", eventData.getEventType() + " | " + adjustEvent.eventToken);
            }
        }
    }

    public static void trackAdRevenue(AdValue adx, MaxAd adm, AdFormat type, int mask) {

        // With mask bit 1 set, adx is treated as absent, and both revenue paths below skip it.
        if ((mask & 1) != 0) {
            adx = null;
        }

        Intrinsics.checkNotNullParameter(type, "type");

        AnalyticsHelper fb = AnalyticsHelper.instance;
        if (fb != null) {
            String params = new EventNameBuilder().getEventType();
            Intrinsics.checkNotNullParameter(params, "event");

            if (adx != null) {
                // Micros convert to currency units, so 2500 micros becomes 0.0025.
                float adRevenue = (float) adx.getValueMicros() / 1000000;

                AppComponent it = fb.getAppComponent();
                // Ad revenue accumulates in preferences under REVENUE_CACHE across calls. The
                // chain below picks a reader by value class and falls back to the 0 default when
                // the reader gives null.
                String KEY = "REVENUE_CACHE";
                Float DEFAULT = 0.0F;
                Object defaultValue = DEFAULT;

                float revenue;
                SharedPreferences prefs = AppHelper.getPreferences(it.context);
                KClass valueClass = Reflection.getOrCreateKotlinClass(Float.class);
                Object getter;
                if (Intrinsics.areEqual(valueClass, Reflection.getOrCreateKotlinClass(int.class))) {
                    getter = IntPrefs.getInt((Integer) defaultValue, prefs, KEY);
                } else if (Intrinsics.areEqual(valueClass, Reflection.getOrCreateKotlinClass(long.class))) {
                    getter = LongPrefs.getLong((Long) defaultValue, prefs, KEY);
                } else if (Intrinsics.areEqual(valueClass, Reflection.getOrCreateKotlinClass(boolean.class))) {
                    getter = prefs.getBoolean(KEY, (Boolean) defaultValue);
                } else if (Intrinsics.areEqual(valueClass, Reflection.getOrCreateKotlinClass(String.class))) {
                    getter = prefs.getString(KEY, (String) defaultValue);
                } else if (Intrinsics.areEqual(valueClass, Reflection.getOrCreateKotlinClass(float.class))) {
                    getter = FloatPrefs.getFloat(DEFAULT, prefs, KEY);
                } else if (Intrinsics.areEqual(valueClass, Reflection.getOrCreateKotlinClass(Set.class))) {
                    getter = prefs.getStringSet(KEY, null);
                } else {
                    getter = DEFAULT;
                }

                if (getter == null) {
                    getter = defaultValue;
                }

                revenue = ((Number) getter).floatValue();

                float totalRevenue = revenue + adRevenue;

                // When the running total reaches revenueThreshold, it is logged as one event and
                // the cache resets to 0; below the threshold the total is only stored. With 0.004
                // cached, 0.0025 new and a threshold of 0.01, 0.0065 is saved and nothing is
                // logged.
                if (totalRevenue >= fb.revenueThreshold) {
                    String currencyCode = adx.getCurrencyCode();
                    Intrinsics.checkNotNullExpressionValue(currencyCode, "it.currencyCode");

                    // USD totals go straight to Firebase Analytics with currency and value; totals
                    // in other currencies go to AnalyticsHelper.track as a RevenueEvent.
                    if (Intrinsics.areEqual(currencyCode, "USD")) {
                        Bundle bundle = BundleHelper.bundleOf("currency", currencyCode);
                        bundle.putDouble("value", totalRevenue);
                        fb.firebaseAnalytics.logEvent(params, bundle);
                    } else {
                        fb.track(new RevenueEvent(currencyCode, totalRevenue));
                    }

                    fb.getAppComponent().save(KEY, 0.0F);
                } else {
                    fb.getAppComponent().save(KEY, totalRevenue);
                }
            }

            Intrinsics.checkNotNullParameter(new EventNameBuilder().getEventType(), "event");
        }

        AdjustTracker ta = AdjustTracker.instance;
        if (ta != null) {
            // Adjust receives each ad's own revenue, not the cached total, tagged with the
            // admob_sdk source whenever tracking is enabled.
            if (ta.isEnabled() && adx != null) {
                AdjustAdRevenue adjustAdRevenue = new AdjustAdRevenue("admob_sdk");
                adjustAdRevenue.setRevenue((double) adx.getValueMicros() / 1000000.0, adx.getCurrencyCode());
                Adjust.trackAdRevenue(adjustAdRevenue);
            }
        }
    }
}
