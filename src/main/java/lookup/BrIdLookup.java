/*
 * Static map filled once at class load with ids 0 to 5; SparseArray.get returns null for any other
 * id.
 */
package lookup;

import android.util.SparseArray;

/** BR id to variable name, as DataBinderMapperImpl.convertBrIdToString reads it. */
public final class BrIdLookup {
    public static final SparseArray<String> brIds = new SparseArray<>(6);

    static {
        brIds.put(0, "_all");
        brIds.put(1, "viewModel");
        brIds.put(2, "mainViewModel");
        brIds.put(3, "searchViewModel");
        brIds.put(4, "profileViewModel");
        brIds.put(5, "locationViewModel");
    }
}
