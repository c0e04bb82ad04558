package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Headers or trailers of a call: ordered key/value pairs, a key may repeat. */
public final class Metadata {
    public final List<String[]> entries = new ArrayList<>();

    public Metadata() {
    }

    public void put(String key, String value) {
        entries.add(new String[]{key, value});
    }

    /** The last value stored under key, or null. */
    public String get(String key) {
        String value = null;
        for (String[] entry : entries) {
            if (entry[0].equals(key)) {
                value = entry[1];
            }
        }
        return value;
    }

    /** Appends every entry of other after the ones already held. */
    public void merge(Metadata other) {
        entries.addAll(other.entries);
    }
}
