/*
 * Declares lookups of a scope's classifiers, functions and properties by name and location,
 * lookups by kind and name filters, and the name sets of each kind. Empty is the implementation
 * with no members: its one shared EMPTY instance answers every lookup with an empty collection or
 * null.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;

import kotlin.jvm.functions.Function1;

/**
 * The members (classifiers, functions, properties) visible in a scope, looked up by name.
 */
public interface MemberScope {
    /**
     * Null when the scope cannot list its classifier names.
     */
    Set<FunctionName> getClassifierNames();

    /**
     * Null when the scope has no classifier of that name.
     */
    ClassifierDescriptor getClassifier(FunctionName name, NoLookupLocation location);

    Collection<VariableDescriptor> getContributedDescriptors(DescriptorKindFilter kindFilter, Function1<? super FunctionName, Boolean> nameFilter);

    Collection<FunctionDescriptor> getFunctions(FunctionName name, NoLookupLocation location);

    Set<FunctionName> getFunctionNames();

    Collection<PropertyDescriptor> getProperties(FunctionName name, NoLookupLocation location);

    Set<FunctionName> getVariableNames();

    /**
     * The scope with no members.
     */
    final class Empty implements MemberScope {
        /**
         * The only instance, since the constructor is private; callers share it rather than making
         * their own.
         */
        public static final Empty EMPTY = new Empty();

        private Empty() {
        }

        @Override
        public Set<FunctionName> getClassifierNames() {
            // Returns an empty set, not null, so this scope can list its classifier names and
            // there are zero of them.
            return Collections.emptySet();
        }

        @Override
        public ClassifierDescriptor getClassifier(FunctionName name, NoLookupLocation location) {
            // Null, matching the interface's rule for a name with no classifier.
            return null;
        }

        @Override
        public Collection<VariableDescriptor> getContributedDescriptors(DescriptorKindFilter kindFilter, Function1<? super FunctionName, Boolean> nameFilter) {
            // Both filters are ignored, since with no members nothing could pass them.
            return Collections.emptyList();
        }

        @Override
        public Collection<FunctionDescriptor> getFunctions(FunctionName name, NoLookupLocation location) {
            return Collections.emptyList();
        }

        @Override
        public Set<FunctionName> getFunctionNames() {
            return Collections.emptySet();
        }

        @Override
        public Collection<PropertyDescriptor> getProperties(FunctionName name, NoLookupLocation location) {
            return Collections.emptyList();
        }

        @Override
        public Set<FunctionName> getVariableNames() {
            return Collections.emptySet();
        }
    }
}
