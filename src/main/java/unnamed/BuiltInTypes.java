package unnamed;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.logging.Logger;

/**
 * Kotlin's built-in types (Any, the primitives, their arrays, String, Nothing?), one instance per
 * type.
 */
public class BuiltInTypes {
    private final Map<String, ClassType> types = new HashMap<>();

    public SimpleType getAnyType() {
        return type("Any", false);
    }

    /**
     * The type of the primitive, e.g. kotlin.Double for DOUBLE.
     */
    public PlainType getPrimitiveType(PrimitiveKind kind) {
        return type(typeName(kind.name()), false);
    }

    /**
     * The array type of the primitive, e.g. kotlin.ByteArray for BYTE.
     */
    public KotlinType getPrimitiveArrayKotlinType(PrimitiveType type) {
        return type(typeName(type.name()) + "Array", false);
    }

    public PlainType getStringType() {
        return type("String", false);
    }

    public PlainType getNullableNothingType() {
        return type("Nothing", true);
    }

    /**
     * Reports a built-in that was asked for and came back null; the caller decides what follows.
     */
    public static void reportNull(int index) {
        Logger.getLogger(BuiltInTypes.class.getName()).severe("@NotNull built-in type must not be null (" + index + ")");
    }

    private static String typeName(String enumName) {
        return enumName.charAt(0) + enumName.substring(1).toLowerCase(Locale.ROOT);
    }

    private synchronized ClassType type(String name, boolean nullable) {
        String key = nullable ? name + "?" : name;
        ClassType type = types.get(key);
        if (type == null) {
            type = new ClassType(new BuiltInClass("kotlin." + name), nullable);
            types.put(key, type);
        }
        return type;
    }

    /**
     * A built-in class, known by its qualified name.
     */
    public static final class BuiltInClass implements ClassifierDescriptor {
        public final String fqName;

        BuiltInClass(String fqName) {
            this.fqName = fqName;
        }

        @Override
        public String toString() {
            return fqName;
        }
    }

    /**
     * The type of a built-in class with no type arguments.
     */
    public static final class ClassType implements PlainType {
        public final BuiltInClass classifier;
        public final boolean nullable;

        ClassType(BuiltInClass classifier, boolean nullable) {
            this.classifier = classifier;
            this.nullable = nullable;
        }

        @Override
        public ClassifierDescriptor getDeclarationDescriptor() {
            return classifier;
        }

        @Override
        public String toString() {
            return nullable ? classifier.fqName + "?" : classifier.fqName;
        }
    }
}
