/*
 * An Error, not an Exception, so catch (Exception) blocks do not catch it.
 */
package unnamed;

public final class UnsupportedReflectionError extends Error
{
    public UnsupportedReflectionError(final String s) {
        super(s);
    }
}
