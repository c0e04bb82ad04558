package unnamed;

/** A Kotlin function of three arguments, as Java code names it. */
public interface Callback3<P1, P2, P3, R> extends kotlin.jvm.functions.Function3<P1, P2, P3, R> {
}
