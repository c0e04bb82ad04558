/*
 * Gathers the elements of arrays, collections, iterables and iterators into one list, in the order
 * they are passed in.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

public class ObjectCollector {
  public final ArrayList<Object> items;

  public ObjectCollector(int length) {
    this.items = new ArrayList<>(length);
  }

  public void addSpread(Object obj) {
    if (obj == null) {
      // A null argument is ignored instead of being added as an item.
      return;
    }
    if (obj instanceof Object[]) {
      Object[] array = (Object[]) obj;
      if (array.length > 0) {
        // Grows the list once for the whole array instead of once per element.
        this.items.ensureCapacity(this.items.size() + array.length);
        Collections.addAll(this.items, array);
      }
    } else if (obj instanceof Collection) {
      // Collection is checked before Iterable so that a bulk addAll is used for it.
      this.items.addAll((Collection<?>) obj);
    } else if (obj instanceof Iterable) {
      for (Object o : (Iterable<?>) obj) {
        this.items.add(o);
      }
    } else if (obj instanceof Iterator) {
      // The iterator is drained by this call and is left with nothing more to give.
      Iterator<?> it = ((Iterator<?>) obj);
      while (it.hasNext()) {
        this.items.add(it.next());
      }
    } else {
      // Any other object, such as a String or an int[] (which is not an Object[]), is rejected
      // instead of being added as one item.
      throw new UnsupportedOperationException("Don't know how to spread " + obj.getClass());
    }
  }

  public int size() {
    return this.items.size();
  }
}
