/*
 * Converts plain Java values into typed constant objects. Boxed primitives and strings map to one
 * matching constant class each, and null maps to NullConstant. Primitive arrays are first boxed
 * into a list, and each element goes back through toConstantValue; the results are wrapped in an
 * ArrayValue. The array's Kotlin type is not fixed here but resolved later from a module
 * descriptor for the given primitive type.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ConstantValues {

    /**
     * Builds an ArrayValue from a list of raw values. It converts each value with toConstantValue
     * and pairs the results with a resolver that finds the primitive array type once a module is
     * supplied.
     */
    public static final ArrayValue createArrayValue(List list, PrimitiveType primitiveType) {
        // Works on a mutable copy of the input, so the caller's list is only read.
        Iterable elements = CollectionsKt.toMutableList(list);
        ArrayList arrayList = new ArrayList();
        for (Object obj : elements) {
            ConstantValue constantValue = toConstantValue(obj);
            // Values of unsupported types convert to null and are left out, so the ArrayValue can
            // hold fewer entries than the input list.
            if (constantValue != null) {
                arrayList.add(constantValue);
            }
        }

        // Local function object that captures primitiveType. The array's Kotlin type is looked up
        // in the module's built-ins only when the resolver is invoked, not when the ArrayValue is
        // built.
        final class ArrayElementTypeResolver extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                ModuleDescriptor module = (ModuleDescriptor) o;
                Intrinsics.checkNotNullParameter(module, "module");
                // Asks the module's built-ins for the array type of the captured component type,
                // for example PrimitiveType.INT gives the built-in int array type.
                KotlinType kotlinType = module.getBuiltIns().getPrimitiveArrayKotlinType(primitiveType);
                Intrinsics.checkNotNullExpressionValue(kotlinType, "module.builtIns.getPrimi\u2026KotlinType(componentType)");
                return kotlinType;
            }

            public ArrayElementTypeResolver() {
                // Arity 1 matches invoke's single module argument.
                super(1);
            }
        }
        ArrayElementTypeResolver arrayElementTypeResolver = new ArrayElementTypeResolver();
        return new ArrayValue(arrayList, arrayElementTypeResolver);
    }


    /**
     * Returns the constant class that matches the runtime type of obj, or null for any type not
     * listed here, such as a List or an enum value. The checks are exact instanceof tests on boxed
     * types, so an Integer becomes an IntConstant and never a LongConstant.
     */
    public static final ConstantValue toConstantValue(Object obj) {
        List list;
        ConstantValue constantValue = null;
        if ((obj instanceof Byte)) {
            constantValue = new ByteConstant(((Number) obj).byteValue());
        } else if ((obj instanceof Short)) {
            constantValue = new ShortConstant(((Number) obj).shortValue());
        } else if ((obj instanceof Integer)) {
            constantValue = new IntConstant(((Number) obj).intValue());
        } else if ((obj instanceof Long)) {
            constantValue = new LongConstant(((Number) obj).longValue());
        } else if ((obj instanceof Character)) {
            constantValue = new CharConstant(((Character) obj).charValue());
        } else if ((obj instanceof Float)) {
            constantValue = new FloatConstant(((Number) obj).floatValue());
        } else if ((obj instanceof Double)) {
            constantValue = new DoubleConstant(((Number) obj).doubleValue());
        } else if ((obj instanceof Boolean)) {
            constantValue = new BooleanConstant(((Boolean) obj).booleanValue());
        } else if ((obj instanceof String)) {
            constantValue = new StringConstant((String) obj);
        } else if ((obj instanceof byte[])) {
            byte[] bytes = (byte[]) obj;
            Intrinsics.checkNotNullParameter(bytes, "<this>");
            int length = bytes.length;
            // Length 0 gives the shared empty list and length 1 a singleton; anything longer is
            // boxed into an ArrayList with capacity equal to the length. For example, new
            // byte[]{1, 2} becomes [1, 2] and then an ArrayValue holding ByteConstant(1) and
            // ByteConstant(2).
            if (length != 0) {
                if (length != 1) {
                    ArrayList arrayList = new ArrayList(bytes.length);
                    int count = bytes.length;
                    for (int i = 0; i < count; i++) {
                        arrayList.add(Byte.valueOf(bytes[i]));
                    }
                    list = arrayList;
                } else {
                    list = CollectionUtilsKt.singletonListOf(bytes[0]);
                }
            } else {
                list = CollectionsKt.emptyList();
            }
            // Each boxed Byte goes back through toConstantValue inside createArrayValue, so every
            // element turns into a ByteConstant.
            constantValue = createArrayValue(list, PrimitiveType.BYTE);
        } else if ((obj instanceof short[])) {
            short[] shorts = (short[]) obj;
            Intrinsics.checkNotNullParameter(shorts, "<this>");
            int length = shorts.length;
            if (length != 0) {
                if (length != 1) {
                    ArrayList arrayList = new ArrayList(shorts.length);
                    int count = shorts.length;
                    for (int i = 0; i < count; i++) {
                        arrayList.add(Short.valueOf(shorts[i]));
                    }
                    list = arrayList;
                } else {
                    list = CollectionUtilsKt.singletonListOf(Short.valueOf(shorts[0]));
                }
            } else {
                list = CollectionsKt.emptyList();
            }
            constantValue = createArrayValue(list, PrimitiveType.SHORT);
        } else if ((obj instanceof int[])) {
            int[] ints = (int[]) obj;
            Intrinsics.checkNotNullParameter(ints, "<this>");
            int length = ints.length;
            if (length != 0) {
                if (length != 1) {
                    ArrayList arrayList = new ArrayList(ints.length);
                    int count = ints.length;
                    for (int i = 0; i < count; i++) {
                        arrayList.add(Integer.valueOf(ints[i]));
                    }
                    list = arrayList;
                } else {
                    list = CollectionUtilsKt.singletonListOf(Integer.valueOf(ints[0]));
                }
            } else {
                list = CollectionsKt.emptyList();
            }
            constantValue = createArrayValue(list, PrimitiveType.INT);
        } else if ((obj instanceof long[])) {
            long[] longs = (long[]) obj;
            Intrinsics.checkNotNullParameter(longs, "<this>");
            int length = longs.length;
            if (length != 0) {
                if (length != 1) {
                    ArrayList arrayList = new ArrayList(longs.length);
                    int count = longs.length;
                    for (int i = 0; i < count; i++) {
                        arrayList.add(Long.valueOf(longs[i]));
                    }
                    list = arrayList;
                } else {
                    list = CollectionUtilsKt.singletonListOf(Long.valueOf(longs[0]));
                }
            } else {
                list = CollectionsKt.emptyList();
            }
            constantValue = createArrayValue(list, PrimitiveType.LONG);
        } else if ((obj instanceof char[])) {
            char[] chars = (char[]) obj;
            Intrinsics.checkNotNullParameter(chars, "<this>");
            int length = chars.length;
            if (length != 0) {
                if (length != 1) {
                    ArrayList arrayList = new ArrayList(chars.length);
                    int count = chars.length;
                    for (int i = 0; i < count; i++) {
                        arrayList.add(Character.valueOf(chars[i]));
                    }
                    list = arrayList;
                } else {
                    list = CollectionUtilsKt.singletonListOf(Character.valueOf(chars[0]));
                }
            } else {
                list = CollectionsKt.emptyList();
            }
            constantValue = createArrayValue(list, PrimitiveType.CHAR);
        } else if ((obj instanceof float[])) {
            float[] floats = (float[]) obj;
            Intrinsics.checkNotNullParameter(floats, "<this>");
            int length = floats.length;
            if (length != 0) {
                if (length != 1) {
                    ArrayList arrayList = new ArrayList(floats.length);
                    int count = floats.length;
                    for (int i = 0; i < count; i++) {
                        arrayList.add(Float.valueOf(floats[i]));
                    }
                    list = arrayList;
                } else {
                    list = CollectionUtilsKt.singletonListOf(Float.valueOf(floats[0]));
                }
            } else {
                list = CollectionsKt.emptyList();
            }
            constantValue = createArrayValue(list, PrimitiveType.FLOAT);
        } else if ((obj instanceof double[])) {
            double[] doubles = (double[]) obj;
            Intrinsics.checkNotNullParameter(doubles, "<this>");
            int length = doubles.length;
            if (length != 0) {
                if (length != 1) {
                    ArrayList arrayList = new ArrayList(doubles.length);
                    int count = doubles.length;
                    for (int i = 0; i < count; i++) {
                        arrayList.add(Double.valueOf(doubles[i]));
                    }
                    list = arrayList;
                } else {
                    list = CollectionUtilsKt.singletonListOf(Double.valueOf(doubles[0]));
                }
            } else {
                list = CollectionsKt.emptyList();
            }
            constantValue = createArrayValue(list, PrimitiveType.DOUBLE);
        } else if ((obj instanceof boolean[])) {
            boolean[] booleans = (boolean[]) obj;
            Intrinsics.checkNotNullParameter(booleans, "<this>");
            int length = booleans.length;
            if (length != 0) {
                if (length != 1) {
                    ArrayList arrayList = new ArrayList(booleans.length);
                    int count = booleans.length;
                    for (int i = 0; i < count; i++) {
                        arrayList.add(Boolean.valueOf(booleans[i]));
                    }
                    list = arrayList;
                } else {
                    list = CollectionUtilsKt.singletonListOf(Boolean.valueOf(booleans[0]));
                }
            } else {
                list = CollectionsKt.emptyList();
            }
            constantValue = createArrayValue(list, PrimitiveType.BOOLEAN);
        } else if (obj == null) {
            constantValue = new NullConstant();
        }
        // Null here means the type was not recognized, and callers such as createArrayValue then
        // drop the value.
        return constantValue;
    }

}
