/*
 * An abstract, mutable, index-addressed sequence with size, get, set and iteration. The Kotlin
 * KMappedMarker interface tags it as a Kotlin-mapped type, and the constructor ignores its marker
 * argument.
 */
package unnamed;

import java.util.Iterator;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.markers.KMappedMarker;

public abstract class IndexedList<T> implements Iterable<T>, KMappedMarker {
    public IndexedList(DefaultConstructorMarker marker) {}

    public abstract int size();
    
    public abstract void set(int index, T value);
    
    public abstract T get(int index);
    
    @Override
    public abstract Iterator<T> iterator();
}
