/*
 * Checks that a service descriptor captures its builder's methods at construction and refuses
 * methods that don't belong to it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class ServiceDescriptorTest {
    /** The descriptor keeps the methods added so far and lists them by name. */
    @Test public void buildsFromMethods() {
        ServiceDescriptor.Builder builder = new ServiceDescriptor.Builder("Greeter")
                .addMethod(new MethodDescriptor<>("Greeter", "Hello"));
        ServiceDescriptor descriptor = new ServiceDescriptor(builder);
        // Bye is added after construction and is not seen, so size stays 1 and toString lists only
        // Greeter/Hello.
        builder.addMethod(new MethodDescriptor<>("Greeter", "Bye"));
        assertEquals(1, descriptor.methods.size());
        assertEquals("ServiceDescriptor{name=Greeter, methods=[Greeter/Hello]}", descriptor.toString());
    }

    /** Methods of another service, repeated names and nulls are refused. */
    @Test public void refusesBadMethods() {
        // The foreign service name and the repeated Greeter/Hello fail when the descriptor is
        // built, while a null is refused by the builder's addMethod itself.
        assertThrows(IllegalArgumentException.class, () -> new ServiceDescriptor(
                new ServiceDescriptor.Builder("Greeter").addMethod(new MethodDescriptor<>("Other", "Hello"))));
        assertThrows(IllegalArgumentException.class, () -> new ServiceDescriptor(new ServiceDescriptor.Builder("Greeter")
                .addMethod(new MethodDescriptor<>("Greeter", "Hello")).addMethod(new MethodDescriptor<>("Greeter", "Hello"))));
        assertThrows(NullPointerException.class, () -> new ServiceDescriptor.Builder("Greeter").addMethod(null));
    }
}
