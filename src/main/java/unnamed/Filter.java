/*
 * An observable that can also test a value of its own type and answer yes or no.
 */
package unnamed;

public interface Filter<T> extends Observable<T> {

    boolean test(final T t);

}
