package collections;

import java.util.Arrays;
import java.util.List;

public final class Lists {
    /** A fixed-size list over the array. */
    public static List<Object> listOf(Object... items) {
        return Arrays.asList(items);
    }
}
