package unnamed;

/** A client stream as the channel's stream registry holds it; f(status) cancels it with status. */
public interface ep {
    void f(StatusValue status);
}
