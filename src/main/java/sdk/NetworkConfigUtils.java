/*
 * Emptiness check that also counts null as empty.
 */
package sdk;

import java.util.Collection;

public class NetworkConfigUtils {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
