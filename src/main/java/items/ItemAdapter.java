/*
 * Adapter whose nested owner holds a mutable list of entries, created empty.
 */
package items;

import java.util.ArrayList;
import java.util.List;

public final class ItemAdapter {
    public final Owner owner = new Owner();

    public static final class Owner {
        public final List<Object> entries = new ArrayList<>();
    }
}
