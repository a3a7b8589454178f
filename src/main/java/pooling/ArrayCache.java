/*
 * Pools arrays by their exact class. release pushes an array onto the stack for its class. obtain
 * hands out the first pooled array at least as long as asked, or allocates a new one. Both methods
 * lock the cache.
 */
package pooling;

import java.lang.reflect.Array;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Reuses released arrays: obtain hands out a released array of the class that is large enough,
 * or a new one.
 */
public class ArrayCache {
    private final Map<Class<?>, ArrayDeque<Object>> released = new HashMap<>();

    public synchronized Object obtain(Class<?> arrayClass, int size) {
        ArrayDeque<Object> arrays = released.get(arrayClass);
        if (arrays != null) {
            for (Iterator<Object> it = arrays.iterator(); it.hasNext(); ) {
                Object array = it.next();
                // The array handed out may be longer than size: a pooled array of length 100
                // serves a request for 64.
                if (Array.getLength(array) >= size) {
                    it.remove();
                    return array;
                }
            }
        }
        return Array.newInstance(arrayClass.getComponentType(), size);
    }

    public synchronized void release(Object array) {
        ArrayDeque<Object> arrays = released.get(array.getClass());
        if (arrays == null) {
            arrays = new ArrayDeque<>();
            released.put(array.getClass(), arrays);
        }
        // push adds at the head, which obtain iterates from first, so the most recently released
        // array that fits is reused first.
        arrays.push(array);
    }
}
