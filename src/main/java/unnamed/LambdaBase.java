package unnamed;

/** A Kotlin lambda of the given arity written in Java; R is its result type (raw where the code leaves it open). */
public abstract class LambdaBase<R> extends kotlin.jvm.internal.Lambda<R> {
    public LambdaBase(int arity) {
        super(arity);
    }
}
