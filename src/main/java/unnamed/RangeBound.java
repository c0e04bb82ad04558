package unnamed;

/**
 * One end of a LongRange.
 */
public interface RangeBound {
    long getValue();
}
