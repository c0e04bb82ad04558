package unnamed;

import java.util.Collection;

/**
 * A container of declarations (class or file) introspected by reflection: a() is its Java class,
 * n its functions, m its constructors, r its properties by name, o a local property by index.
 */
public abstract class h71 implements PropertyContainer {
    public abstract k42 o(int index);

    @Override
    public abstract Class<?> a();

    public abstract Collection<nm0> n(nu1 name);

    public abstract Collection<iu> m();

    public abstract Collection<k42> r(nu1 name);
}
