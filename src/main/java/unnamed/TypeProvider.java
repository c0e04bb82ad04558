/*
 * Abstract source of class descriptors, supertypes, member scopes and type checks, with a nested
 * no-op implementation. The no-op provider finds no class or scope and runs lazy computations at
 * once without caching. It reads supertypes from the descriptor's type constructor, treats any
 * type ref as already resolved and reports no type as a nothing type or a dynamic type.
 */
package unnamed;

import java.util.Collection;

import kotlin.jvm.functions.Function0;

/**
 * Provides class information, supertypes and type conversions.
 */
public abstract class TypeProvider extends AbstractTypeProvider {

    public abstract ClassInfo getClassDescriptor(ClassKey classId);

    /**
     * Computes some data for the given class.
     */
    public abstract <S extends Payload> S computeLazily(ClassInfo classDescriptor, Function0<? extends S> compute);

    @Override
    public abstract ResolvedType asSimpleType(TypeRef type);

    public abstract Collection<ResolvedType> getSupertypes(ClassInfo classDescriptor);

    public abstract ScopeInfo getMemberScope(DeclarationInfo descriptor);

    public abstract boolean isNothingType(CheckedType type);

    public abstract boolean isDynamicType(TypeConstructorRef type);

    public static final class NoOpTypeProvider extends TypeProvider {
        public static final NoOpTypeProvider INSTANCE;

        @Override
        public ClassInfo getClassDescriptor(ClassKey classId) {
            // Null means that no descriptor is found for any class id.
            return null;
        }

        @Override
        public <S extends Payload> S computeLazily(
            ClassInfo classDescriptor, Function0<? extends S> compute
        ) {
            // The function runs on every call, so the same descriptor may be computed twice.
            return compute.invoke();
        }

        @Override
        public ScopeInfo getMemberScope(final DeclarationInfo descriptor) {
            return null;
        }

        @Override
        public Collection<ResolvedType> getSupertypes(ClassInfo classDescriptor) {
            final Collection<ResolvedType> supertypes = classDescriptor.getTypeConstructor().supertypes();
            return supertypes;
        }

        @Override
        public ResolvedType asSimpleType(TypeRef type) {
            // A plain cast: a ref that is not a ResolvedType throws ClassCastException.
            return (ResolvedType)type;
        }

        @Override
        public boolean isNothingType(CheckedType type) {
            return false;
        }

        @Override
        public boolean isDynamicType(TypeConstructorRef type) {
            return false;
        }

        static {
            NoOpTypeProvider provider = new NoOpTypeProvider();
            INSTANCE = provider;
        }
    }

}
