package unnamed;

/**
 * Details of a failed call, of which ServiceException keeps the detail text.
 */
public interface ErrorDetails {
    String getDetail();
}
