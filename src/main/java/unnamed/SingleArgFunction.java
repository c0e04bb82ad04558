package unnamed;

/** A Kotlin function of one argument, as Java code names it. */
public interface SingleArgFunction<P, R> extends kotlin.jvm.functions.Function1<P, R> {
}
