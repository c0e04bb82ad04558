/*
 * Static helpers for lists, appending values, and reading one HTTP connection-manager timeout.
 * Most of them turn an empty or one-element input into an empty or singleton list, so callers get
 * a small read-only list in place of a new ArrayList.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;

import org.apache.http.params.HttpParams;
import org.apache.http.util.Args;

@Deprecated
public class CollectionUtilsKt {
    /**
     * A non-null transform takes priority over type checks. Without one, null and CharSequence
     * values are appended as they are, a Character as a single char, and anything else through
     * String.valueOf.
     */
    public static final void appendElement(Appendable appendable, Object obj, Function1 transform) throws IOException {
        if (transform != null) {
            appendable.append((CharSequence) transform.invoke(obj));
        } else if (obj == null || obj instanceof CharSequence) {
            appendable.append((CharSequence) obj);
        } else if (obj instanceof Character) {
            appendable.append(((Character) obj).charValue());
        } else {
            appendable.append(String.valueOf(obj));
        }
    }

    /**
     * Only a ListBuilder is accepted; any other list type fails the cast with ClassCastException.
     * A builder that has a backing list is rejected with IllegalStateException before the
     * read-only flag is set. The same list instance is returned.
     */
    public static final <T> List<T> markAsReadOnly(List<T> list) {
        ListBuilder builder = (ListBuilder) list;
        if (builder.backing != null) {
            throw new IllegalStateException();
        }
        builder.checkIsMutable();
        builder.isReadOnly = true;
        return list;
    }

    /**
     * The implementation depends on a shared static marker: when it is unset the primary
     * implementation is chosen, otherwise the fallback.
     */
    public static Implementation createImpl() {
        boolean noMarker = PrimaryImplementation.marker == null;
        return noMarker ? new PrimaryImplementation() : new FallbackImplementation();
    }

    public static long getConnectionManagerTimeout(HttpParams params) {
        Args.notNull(params, "HTTP parameters");
        Long timeout = (Long) params.getParameter("http.conn-manager.timeout");
        // A missing manager timeout falls back to the general connection timeout from
        // ConnectionParams.
        return timeout != null ? timeout : ConnectionParams.getConnectionTimeout(params);
    }

    public static final IntRange getIndices(Collection<?> collection) {
        Intrinsics.checkNotNullParameter(collection, "<this>");
        // An empty collection gives 0..-1, which is an empty range, so iterating it does nothing.
        return new IntRange(0, collection.size() - 1);
    }

    public static final <T> int getLastIndex(List<? extends T> list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        // An empty list gives -1.
        return list.size() - 1;
    }

    public static final <T> List<T> singletonListOf(T element) {
        List<T> singletonList = Collections.singletonList(element);
        Intrinsics.checkNotNullExpressionValue(singletonList, "singletonList(element)");
        return singletonList;
    }

    public static final <T> List<T> listOfElements(T... elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        // With no elements the shared empty list is returned; otherwise the list is a fixed-size
        // view over the given array.
        return elements.length > 0 ? ArraysKt.asList(elements) : CollectionsKt.emptyList();
    }

    public static final <T> List<T> listOfNotNull(T element) {
        return element != null ? singletonListOf(element) : CollectionsKt.emptyList();
    }

    public static final <T> List<T> arrayListOf(T... elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        // The result is always a new mutable ArrayList; a non-empty array is copied into it
        // through ArrayAsCollection.
        return elements.length == 0 ? new ArrayList<>() : new ArrayList<>(new ArrayAsCollection(elements, true));
    }

    /**
     * Marker object meant to be compared by identity to signal that no decision was made.
     */
    public static final Object NO_DECISION = new Sentinel("NO_DECISION");

    public static final <T> List<T> optimizeReadOnlyList(List<T> list) {
        int size = list.size();
        // Size 0 gives the empty list, size 1 a singleton copy of the element (for example [7]
        // becomes singletonList(7)), and larger lists are returned unchanged.
        return size != 0 ? size != 1 ? list : singletonListOf(list.get(0)) : CollectionsKt.emptyList();
    }

    public static final void throwCountOverflow() {
        throw new ArithmeticException("Count overflow has happened.");
    }

    public static final void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }
}
