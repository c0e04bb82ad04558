/*
 * Converts CameraEffectArguments into a JSONObject by looking up a ValueWriter for each value's
 * exact runtime class in a static table and letting that writer put the entry under the same key.
 * The table is filled once in the static initializer, and toJson only reads it.
 */
package unnamed;

import com.facebook.share.model.CameraEffectArguments;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BundleJsonConverter {

    /**
     * Keys are matched against value.getClass() with an exact lookup, not by assignability, so
     * subclasses and types such as Integer find no writer.
     */
    public static final Map<Class<?>, ValueWriter> SERIALIZERS =
            new HashMap<>();

    static {
        SERIALIZERS.put(String.class, new ValueWriter() {
            @Override
            public void write(final JSONObject json, final String key,
                              final Object value)
                    throws JSONException {
                json.put(key, value);
            }
        });
        // String arrays become a JSONArray in element order, e.g. {"a","b"} is written as
        // ["a","b"].
        SERIALIZERS.put(String[].class, new ValueWriter() {
            @Override
            public void write(final JSONObject json, final String key,
                              final Object value)
                    throws JSONException {
                JSONArray jsonArray = new JSONArray();
                for (String stringValue : (String[]) value) {
                    jsonArray.put(stringValue);
                }
                json.put(key, jsonArray);
            }
        });
        // Registered only to reject: a JSONArray value fails with IllegalArgumentException
        // carrying this message rather than the generic unsupported-type one.
        SERIALIZERS.put(JSONArray.class, new ValueWriter() {
            @Override
            public void write(final JSONObject json, final String key,
                              final Object value)
                    throws JSONException {
                throw new IllegalArgumentException(
                        "JSONArray's are not supported in bundles.");
            }
        });
    }

    public static JSONObject toJson(CameraEffectArguments arguments)
            throws JSONException {
        // A null argument gives a null result rather than an empty object.
        if (arguments == null) {
            return null;
        }

        JSONObject jsonObject = new JSONObject();
        for (String key : arguments.keySet()) {
            Object value = arguments.get(key);
            // Null values are skipped, so their keys are absent from the output.
            if (value == null) {
                continue;
            }

            ValueWriter serializer = SERIALIZERS.get(value.getClass());
            // Any value whose class has no writer aborts the whole conversion, and the partly
            // built object is discarded.
            if (serializer == null) {
                throw new IllegalArgumentException("Unsupported type: " + value.getClass());
            }
            serializer.write(jsonObject, key, value);
        }

        return jsonObject;
    }

    /**
     * Writes one non-null value, of the class it was registered for, into the target object under
     * the given key.
     */
    public interface ValueWriter {
        void write(JSONObject json, String key, Object value)
                throws JSONException;
    }
}
