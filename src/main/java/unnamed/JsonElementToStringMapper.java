package unnamed;

import com.google.gson.JsonElement;

public final class JsonElementToStringMapper extends LambdaBase implements Callback1 {
   public static final JsonElementToStringMapper INSTANCE = new JsonElementToStringMapper();

   public JsonElementToStringMapper() {
      super(1);
   }

   /**
    * Turns one JSON array element into its string form. getAsString throws on objects and arrays.
    */
   @Override
   public Object invoke(Object o) {
      JsonElement it = (JsonElement) o;
      Checks.checkNotNull(it, "it");
      return it.getAsString();
   }
}
