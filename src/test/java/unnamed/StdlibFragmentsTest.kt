/*
 * Checks collection and utility helpers, mostly static functions on CollectionUtilsKt, against
 * what Kotlin's standard library gives for the same operations. The cases cover list builders and
 * the shared empty list, appending elements to text, and sealing a ListBuilder. They also cover
 * reading an HTTP connection manager timeout, picking an implementation by a static marker, a
 * zero-only Duration, an empty iterable and an ObjectCollector that spreads arguments.
 */
package unnamed

import org.apache.http.params.BasicHttpParams
import org.apache.http.params.HttpConnectionParams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test

class StdlibFragmentsTest {

    /**
     * Reified so the catch can test the exception type. If the block throws nothing, fail's
     * AssertionError is caught, is not an E, and is rethrown, which fails the test.
     */
    private inline fun <reified E : Throwable> assertThrows(block: () -> Unit) {
        try {
            block()
            fail("expected ${E::class.java.simpleName}")
        } catch (e: Throwable) {
            if (e !is E) throw e
        }
    }

    /** The list helpers build the lists Kotlin's listOf family promises. */
    @Test
    fun listHelpers() {
        // An empty call returns the shared emptyList instance itself, checked by identity, and
        // listOfNotNull(null) does the same.
        assertSame(emptyList<String>(), CollectionUtilsKt.listOfElements<String>())
        assertEquals(listOf("a", "b"), CollectionUtilsKt.listOfElements("a", "b"))
        assertSame(emptyList<String>(), CollectionUtilsKt.listOfNotNull<String>(null))
        assertEquals(listOf("a"), CollectionUtilsKt.listOfNotNull("a"))
        val array = arrayOf("a")
        // The spread copies the array, so adding to the new list leaves the array with its single
        // element.
        val copy = CollectionUtilsKt.arrayListOf(*array)
        copy.add("b")
        assertEquals(listOf("a", "b"), copy)
        assertEquals("a", array.single())
        // An empty arrayListOf must still accept adds, unlike the shared empty list.
        CollectionUtilsKt.arrayListOf<String>().add("x")
        // Expects the shared empty list for size 0, the very same instance for two elements, and
        // an equal list for one element.
        assertSame(emptyList<String>(), CollectionUtilsKt.optimizeReadOnlyList(ArrayList<String>()))
        val two = listOf(1, 2)
        assertSame(two, CollectionUtilsKt.optimizeReadOnlyList(two))
        assertEquals(listOf(1), CollectionUtilsKt.optimizeReadOnlyList(mutableListOf(1)))
        assertEquals(0..1, CollectionUtilsKt.getIndices(two))
        assertTrue(CollectionUtilsKt.getIndices(emptyList<Int>()).isEmpty())
        // An empty list's last index is -1, matching its empty indices range.
        assertEquals(-1, CollectionUtilsKt.getLastIndex(emptyList<Int>()))
        assertThrows<ArithmeticException> { CollectionUtilsKt.throwIndexOverflow() }
    }

    /** appendElement writes an element through the transform, or as its own text. */
    @Test
    fun appendElementWritesEachKind() {
        val out = StringBuilder()
        val upper = object : (Any?) -> CharSequence {
            override fun invoke(p1: Any?): CharSequence = p1.toString().uppercase()
        }
        CollectionUtilsKt.appendElement(out, "a", upper)
        // null is written as the text null and a Char as itself, so the output joins A, null, c
        // and 4.
        CollectionUtilsKt.appendElement(out, null, null)
        CollectionUtilsKt.appendElement(out, 'c', null)
        CollectionUtilsKt.appendElement(out, 4, null)
        assertEquals("Anullc4", out.toString())
    }

    /** A built list is sealed once; views and other lists cannot be sealed. */
    @Test
    fun markAsReadOnlySealsTheBuilderOnce() {
        val builder = ListBuilder<String>()
        builder.add("a")
        builder.add("b")
        val view = builder.subList(0, 1)
        // A subList view cannot be sealed. Sealing the builder returns it and makes both it and
        // its earlier view refuse adds, and sealing it a second time throws.
        assertThrows<IllegalStateException> { CollectionUtilsKt.markAsReadOnly(view) }
        assertSame(builder, CollectionUtilsKt.markAsReadOnly(builder))
        assertThrows<UnsupportedOperationException> { builder.add("c") }
        assertThrows<UnsupportedOperationException> { view.add("c") }
        assertThrows<UnsupportedOperationException> { CollectionUtilsKt.markAsReadOnly(builder) }
        // A list of another class is refused with ClassCastException.
        assertThrows<ClassCastException> { CollectionUtilsKt.markAsReadOnly(mutableListOf("a")) }
        assertEquals(listOf("a", "b"), builder)
    }

    /** The connection manager timeout is its own parameter, else the connection timeout; params are required. */
    @Test
    fun connectionManagerTimeoutFallsBack() {
        val params = BasicHttpParams()
        HttpConnectionParams.setConnectionTimeout(params, 3000)
        // Without its own parameter, the connection timeout of 3000 is used. Once
        // http.conn-manager.timeout is set, its 500 takes over.
        assertEquals(3000L, CollectionUtilsKt.getConnectionManagerTimeout(params))
        params.setParameter("http.conn-manager.timeout", 500L)
        assertEquals(500L, CollectionUtilsKt.getConnectionManagerTimeout(params))
        assertThrows<IllegalArgumentException> { CollectionUtilsKt.getConnectionManagerTimeout(null) }
    }

    @Test
    fun createImplPicksFallbackWhenMarked() {
        assertTrue(CollectionUtilsKt.createImpl() is PrimaryImplementation)
        // Any non-null marker switches createImpl to the fallback. finally resets the marker so
        // other tests see the primary again.
        PrimaryImplementation.marker = Any()
        try {
            assertTrue(CollectionUtilsKt.createImpl() is FallbackImplementation)
        } finally {
            PrimaryImplementation.marker = null
        }
    }

    /** Every Duration is the zero duration. */
    @Test
    fun durationIsZero() {
        val a = Duration()
        assertEquals("0s", a.toString())
        assertEquals(a, Duration())
        assertEquals(0, a.compareTo(Duration()))
        assertFalse(Duration.isNegative(0L))
        // isNegative takes a raw long: 0 is not negative, and NEG_INFINITE is.
        assertTrue(Duration.isNegative(Duration.NEG_INFINITE))
    }

    @Test
    fun emptySequenceHasNoItems() {
        val empty = EmptyIterable.INSTANCE
        assertFalse(empty.iterator().hasNext())
        assertThrows<NoSuchElementException> { empty.iterator().next() }
        // drop returns the same empty instance, and the cast shows it is also a Sequence that
        // yields an empty list.
        assertSame(empty, empty.drop(3))
        assertEquals(emptyList<Any>(), (empty as kotlin.sequences.Sequence<*>).toList())
    }

    /** Spread arguments of every kind join one list in order; what cannot be spread is refused. */
    @Test
    fun objectCollectorSpreadsEachKind() {
        val collector = ObjectCollector(4)
        // An array, a list, an Iterable and an Iterator are spread in order and the null spread
        // adds nothing, giving 1 to 5. An IntArray is refused.
        collector.addSpread(arrayOf(1, 2))
        collector.addSpread(null)
        collector.addSpread(listOf(3))
        collector.addSpread(Iterable { listOf(4).iterator() })
        collector.addSpread(listOf(5).iterator())
        assertEquals(listOf(1, 2, 3, 4, 5), collector.items)
        assertEquals(5, collector.size())
        assertThrows<UnsupportedOperationException> { collector.addSpread(intArrayOf(6)) }
    }
}
