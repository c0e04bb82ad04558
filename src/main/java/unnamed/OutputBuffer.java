package unnamed;

/**
 * The buffer a StreamParser reads from and writes to.
 */
public interface OutputBuffer {
}
