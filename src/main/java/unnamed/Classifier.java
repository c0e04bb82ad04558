/*
 * Classifier descriptor adding supertypes, an inner flag, and the pending flag that
 * ChainedMemberScope checks.
 */
package unnamed;

import java.util.List;

public interface Classifier extends ClassifierDescriptor, Declaration, Named, Visitable<Classifier> {
    List<Type> getSupertypes();

    boolean isInner();

    boolean isPending();
}
