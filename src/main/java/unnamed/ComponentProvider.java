package unnamed;

/** Hands out the component that injects this object: for the application, the app-wide one. */
public interface ComponentProvider {
    Object generatedComponent();
}
