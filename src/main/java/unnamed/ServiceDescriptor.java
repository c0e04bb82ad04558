/*
 * Describes a service as a name plus its methods, built through Builder, which only collects
 * methods; all checks happen in the constructor. Every method must be non-null, carry the
 * builder's service name, and have a method name no other method uses. Otherwise
 * IllegalArgumentException or NullPointerException is thrown.
 */
package unnamed;

import com.google.common.base.MoreObjects;
import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

public final class ServiceDescriptor {
    /**
     * The logical name of the service.
     */
    public final String name;

    /**
     * Descriptors for each method in this service.
     */
    public final Collection<MethodDescriptor<?, ?>> methods;


    public ServiceDescriptor(Builder Builder) {
        name = Builder.serviceName;
        // For example, service Greeter with Greeter/Say added twice fails with "duplicate name
        // Say", and a method of service Other fails with "service names Other != Greeter".
        HashSet<String> allMethodNames = new HashSet<String>(Builder.methodList.size());
        for (MethodDescriptor<?, ?> method : Builder.methodList) {
            Preconditions.checkNotNull(method, "method");
            String name = method.serviceName;
            Preconditions.checkArgument(this.name.equals(name),
                    "service names %s != %s", name, this.name);
            Preconditions.checkArgument(allMethodNames.add(method.methodName),
                    "duplicate name %s", method.methodName);
        }
        // The list is copied, so later addMethod calls on the builder do not change this
        // descriptor.
        methods = Collections.unmodifiableList(new ArrayList<MethodDescriptor<?, ?>>(Builder.methodList));
    }

    @Override
    public String toString() {
        // Because omitNullValues is set, the null schemaDescriptor entry never appears in the
        // output.
        return MoreObjects.toStringHelper(this).add("name", name)
                .add("schemaDescriptor", null)
                .add("methods", methods)
                .omitNullValues()
                .toString();
    }

    public static final class Builder {
        public String serviceName;
        public List<MethodDescriptor<?, ?>> methodList = new ArrayList<>();

        public Builder(String serviceName) {
            this.serviceName = Preconditions.checkNotNull(serviceName, "name");
        }


        /**
         * Adds a {@link MethodDescriptor} to this service.
         */
        public Builder addMethod(MethodDescriptor<?, ?> method) {
            methodList.add(Preconditions.checkNotNull(method, "method"));
            return this;
        }
    }
}
