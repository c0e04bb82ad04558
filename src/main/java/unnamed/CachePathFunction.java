/*
 * The shared INSTANCE maps a SupportSQLiteDatabase to its file path. A static helper appends a
 * string and two characters to a builder.
 */
package unnamed;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class CachePathFunction implements Function
{
    public static final CachePathFunction INSTANCE;
    
    public static String appendChars(final StringBuilder builder, final String s, final char first, final char second) {
        builder.append(s);
        builder.append(first);
        builder.append(second);
        // Returns the builder's whole content, not just the part appended here.
        return builder.toString();
    }
    
    @Override
    public Object apply(final Object o) {
        // Any argument that is not a SupportSQLiteDatabase throws ClassCastException.
        return ((SupportSQLiteDatabase)o).getPath();
    }
    
    static {
        INSTANCE = new CachePathFunction();
    }
}
