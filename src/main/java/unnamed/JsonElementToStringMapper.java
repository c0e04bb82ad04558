/*
 * Adapts Gson elements to strings for Kotlin mapping helpers: invoke casts its argument to
 * JsonElement, rejects null through Checks and returns getAsString().
 */
package unnamed;

import com.google.gson.JsonElement;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class JsonElementToStringMapper extends Lambda implements Function1 {
   public static final JsonElementToStringMapper INSTANCE = new JsonElementToStringMapper();

   public JsonElementToStringMapper() {
      super(1);
   }

   @Override
   public Object invoke(Object o) {
      JsonElement it = (JsonElement) o;
      Checks.checkNotNull(it, "it");
      return it.getAsString();
   }
}
