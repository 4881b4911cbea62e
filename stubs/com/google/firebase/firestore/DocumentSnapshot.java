// Stand-in for com.google.firebase:firebase-firestore DocumentSnapshot (not served here): a copy of one document's fields.
package com.google.firebase.firestore;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DocumentSnapshot {
    private final String mPath;
    private final Map<String, Object> mData;

    DocumentSnapshot(String path, Map<String, Object> data) {
        mPath = path;
        mData = data == null ? null : copy(data);
    }

    public boolean exists() {
        return mData != null;
    }

    public Object get(String field) {
        return mData == null ? null : copyValue(mData.get(field));
    }

    /**
     * Fills a new T (no-argument constructor) from the fields of the document: each field of T
     * takes the value stored under its @PropertyName, else under its own name.
     */
    public <T> T toObject(Class<T> valueType) {
        if (mData == null) return null;
        try {
            T object = valueType.getDeclaredConstructor().newInstance();
            for (Class<?> type = valueType; type != Object.class; type = type.getSuperclass()) {
                // Sets every field, private ones too, by reflection; Firestore maps public fields
                // and setters only.
                for (Field field : type.getDeclaredFields()) {
                    if (Modifier.isStatic(field.getModifiers())) continue;
                    PropertyName name = field.getAnnotation(PropertyName.class);
                    String key = name != null ? name.value() : field.getName();
                    if (!mData.containsKey(key)) continue;
                    Object value = convert(get(key), field.getType());
                    if (value == null && field.getType().isPrimitive()) continue;
                    field.setAccessible(true);
                    field.set(object, value);
                }
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not map " + mPath + " to " + valueType.getName(), e);
        }
    }

    private static Object convert(Object value, Class<?> type) {
        if (!(value instanceof Number)) return value;
        Number number = (Number) value;
        // Narrows silently, so 4294967297L becomes 1; Firestore throws when a long overflows an
        // int.
        if (type == int.class || type == Integer.class) return number.intValue();
        if (type == long.class || type == Long.class) return number.longValue();
        if (type == double.class || type == Double.class) return number.doubleValue();
        if (type == float.class || type == Float.class) return number.floatValue();
        return value;
    }

    /** Deep copy in the store's own types: whole numbers as Long, decimals as Double. */
    static Map<String, Object> copy(Map<?, ?> data) {
        Map<String, Object> result = new HashMap<>();
        for (Map.Entry<?, ?> entry : data.entrySet()) result.put((String) entry.getKey(), copyValue(entry.getValue()));
        return result;
    }

    private static Object copyValue(Object value) {
        if (value instanceof Map) return copy((Map<?, ?>) value);
        if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object item : (List<?>) value) list.add(copyValue(item));
            return list;
        }
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) return ((Number) value).longValue();
        if (value instanceof Float) return ((Float) value).doubleValue();
        return value;
    }
}
