/*
 * Keeps only static, stateless helpers besides the two empty arrays, which have no slots and so
 * can never be written.
 */
package android.support.v4.g;

/**
 * What the int map m shares: empty arrays, array capacities and the binary search over its keys.
 */
final class c {
    // Shared empty arrays for maps made with no capacity.
    static final int[] a = new int[0];
    static final Object[] c = new Object[0];

    /**
     * A capacity of at least need: the next power of two, four at the least, so that arrays
     * grown one put at a time double instead of growing by one.
     */
    static int a(int need) {
        // For need 5: max gives 5, minus 1 is 4, highestOneBit gives 4, and the shift gives 8;
        // need 4 gives 3, then 2, then 4; need 0 also gives 4.
        return Integer.highestOneBit(Math.max(need, 4) - 1) << 1;
    }

    /**
     * Searches the first size keys, which are sorted: the index of key on a hit, else the
     * complement of the index where key would be inserted.
     */
    static int a(int[] keys, int size, int key) {
        int lo = 0;
        int hi = size - 1;
        while (lo <= hi) {
            // The unsigned shift halves lo + hi correctly even when their sum passes
            // Integer.MAX_VALUE.
            int mid = (lo + hi) >>> 1;
            if (keys[mid] < key) {
                lo = mid + 1;
            } else if (keys[mid] > key) {
                hi = mid - 1;
            } else {
                return mid;
            }
        }
        // The complement is negative for every lo, 0 included, so a miss never reads as a hit; for
        // keys 1, 7, 9 and key 5 the loop ends with lo 1 and returns -2.
        return ~lo;
    }
}
