package unnamed;

/** A Kotlin function of two arguments, as Java code names it. */
public interface Function2<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {
}
