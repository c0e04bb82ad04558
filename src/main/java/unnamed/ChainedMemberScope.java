/*
 * Merges several member scopes into one, so each lookup asks the scopes in array order and
 * combines their answers. Collection lookups return an empty list for no scopes and pass straight
 * through for one. With more scopes they fold every scope's result through CommonUtils.concat.
 * Name sets are unions in first-seen order, and classifier lookup picks the first non-pending hit.
 * Instances come from create, which drops the EMPTY scope and flattens nested chains, and
 * fromList, which builds no chain for zero or one scope.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * A {@link MemberScope} composed as a combination of multiple ones.
 */
public final class ChainedMemberScope implements MemberScope {

    public final String debugName;
    public final MemberScope[] scopes;

    /**
     * fromList passes null for the marker. The array is kept without copying, so later writes to
     * it change this scope's lookups.
     */
    public ChainedMemberScope(String debugName, MemberScope[] scopes, DefaultConstructorMarker defaultConstructorMarker) {
        this.debugName = debugName;
        this.scopes = scopes;
    }

    @Override
    public Set<FunctionName> getClassifierNames() {
        return SetFunctions.toUnmodifiableSet(ArrayFunctions.toList(this.scopes));
    }

    @Override
    public ClassifierDescriptor getClassifier(FunctionName name, NoLookupLocation location) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(location, "location");
        // Holds the first pending classifier seen, and returns it only if no scope yields a
        // non-pending one. For example, scopes giving pending P, null, then ready X return X,
        // while P, null, pending Q return P.
        ClassifierDescriptor classifierDescriptor = null;
        for (MemberScope memberScope : this.scopes) {
            ClassifierDescriptor classifier = memberScope.getClassifier(name, location);
            if (classifier != null) {
                // A result that is not a Classifier counts as ready and is returned at once.
                if (!(classifier instanceof Classifier) || !((Classifier) classifier).isPending()) {
                    return classifier;
                }
                if (classifierDescriptor == null) {
                    classifierDescriptor = classifier;
                }
            }
        }
        return classifierDescriptor;
    }

    @Override
    public Collection<VariableDescriptor> getContributedDescriptors(DescriptorKindFilter kindFilter, Function1<? super FunctionName, Boolean> nameFilter) {
        Intrinsics.checkNotNullParameter(kindFilter, "kindFilter");
        Intrinsics.checkNotNullParameter(nameFilter, "nameFilter");
        MemberScope[] memberScopeArr = this.scopes;
        int length = memberScopeArr.length;
        // These shortcuts skip concat: no scopes give an empty list, and a single scope's
        // collection is returned as is.
        if (length == 0) {
            return CollectionsKt.emptyList();
        }
        if (length == 1) {
            return memberScopeArr[0].getContributedDescriptors(kindFilter, nameFilter);
        }
        // concat starts from null and adds each scope's result in array order. A null still left
        // after the loop becomes an empty list.
        Collection collection = null;
        for (MemberScope memberScope : memberScopeArr) {
            collection = CommonUtils.concat(collection, memberScope.getContributedDescriptors(kindFilter, nameFilter));
        }
        return collection != null ? collection : CollectionsKt.emptyList();
    }

    @Override
    public Collection<FunctionDescriptor> getFunctions(FunctionName name, NoLookupLocation location) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(location, "location");
        MemberScope[] memberScopeArr = this.scopes;
        int length = memberScopeArr.length;
        if (length == 0) {
            return CollectionsKt.emptyList();
        }
        if (length == 1) {
            return memberScopeArr[0].getFunctions(name, location);
        }
        // Same fold as getContributedDescriptors, over functions of the given name.
        Collection collection = null;
        for (MemberScope memberScope : memberScopeArr) {
            collection = CommonUtils.concat(collection, memberScope.getFunctions(name, location));
        }
        return collection != null ? collection : CollectionsKt.emptyList();
    }

    @Override
    public Set<FunctionName> getFunctionNames() {
        MemberScope[] memberScopeArr = this.scopes;
        // LinkedHashSet keeps first-seen order across scopes and drops names reported by more than
        // one scope.
        LinkedHashSet<FunctionName> set = new LinkedHashSet<>();
        for (MemberScope memberScope : memberScopeArr) {
            CollectionsKt.addAll(set, memberScope.getFunctionNames());
        }
        return set;
    }

    @Override
    public Collection<PropertyDescriptor> getProperties(FunctionName name, NoLookupLocation location) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(location, "location");
        MemberScope[] memberScopeArr = this.scopes;
        int length = memberScopeArr.length;
        if (length == 0) {
            return CollectionsKt.emptyList();
        }
        if (length == 1) {
            return memberScopeArr[0].getProperties(name, location);
        }
        Collection collection = null;
        for (MemberScope memberScope : memberScopeArr) {
            collection = CommonUtils.concat(collection, memberScope.getProperties(name, location));
        }
        return collection != null ? collection : CollectionsKt.emptyList();
    }

    @Override
    public Set<FunctionName> getVariableNames() {
        MemberScope[] memberScopeArr = this.scopes;
        LinkedHashSet<FunctionName> set = new LinkedHashSet<>();
        for (MemberScope memberScope : memberScopeArr) {
            CollectionsKt.addAll(set, memberScope.getVariableNames());
        }
        return set;
    }

    public String toString() {
        return this.debugName;
    }

    public static final MemberScope create(String debugName, Iterable iterable) {
        Intrinsics.checkNotNullParameter(debugName, "debugName");
        // EMPTY entries are skipped and a nested chain contributes its own scopes, one level deep.
        // So create("x", [EMPTY, chain(s1, s2), s3]) yields a chain of s1, s2, s3.
        ListBuilder list = new ListBuilder<>();
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            MemberScope memberScope = (MemberScope) it.next();
            if (memberScope != MemberScope.Empty.EMPTY) {
                if (memberScope instanceof ChainedMemberScope) {
                    MemberScope[] memberScopeArr = ((ChainedMemberScope) memberScope).scopes;
                    Intrinsics.checkNotNullParameter(memberScopeArr, "elements");
                    list.addAll(ArraysKt.asList(memberScopeArr));
                } else {
                    list.add(memberScope);
                }
            }
        }
        return fromList(debugName, list);
    }

    // Returns the empty scope, the only scope, or a chain of all scopes in the list.
    public static final MemberScope fromList(String debugName, List list) {
        // The list must be a ListBuilder, as create supplies; any other List fails this cast with
        // ClassCastException.
        ListBuilder builder = (ListBuilder) list;
        int count = builder.count;
        return count != 0 ? count != 1 ? new ChainedMemberScope(debugName, (MemberScope[]) builder.toArray(new MemberScope[0]), null) : (MemberScope) builder.get(0) : MemberScope.Empty.EMPTY;
    }
}
