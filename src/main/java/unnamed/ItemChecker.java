/*
 * Three yes-or-no checks that an implementation answers for a single checkable item.
 */
package unnamed;

public interface ItemChecker {

    boolean isEligible(CheckableItem item);

    boolean isBlocked(CheckableItem item);

    boolean isAllowed(CheckableItem item);

}
