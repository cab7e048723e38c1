package android.support.v4.g;

/**
 * Maps integers to Objects. Unlike a normal array of Objects,
 * there can be gaps in the indices.
 */
public final class m<E> implements Cloneable {
    // Marks a removed slot until the arrays are compacted.
    private static final Object e = new Object();
    // Whether removed slots are waiting to be compacted.
    public boolean a = false;

    // Sorted keys, the values at the same indices, and the number of used slots.
    public int[] b;
    public Object[] c_3;
    public int d;

    /**
     * Creates a new map containing no mappings.
     */
    public m() {
        this(10);
    }

    /**
     * Creates a new map containing no mappings. An initial capacity of 0
     * uses shared empty arrays instead of allocating new ones.
     */
    public m(int initialCapacity) {
        // Sharing empty arrays saves allocation; the first put grows them because d >= length
        // holds at length 0.
        if (initialCapacity == 0) {
            this.b = c.a;
            this.c_3 = c.c;
        } else {
            initialCapacity = c.a(initialCapacity);
            this.b = new int[initialCapacity];
            this.c_3 = new Object[initialCapacity];
        }
        d = 0;
    }


    /**
     * Copies both arrays so later puts and removes on either map leave the other unchanged. The
     * stored values themselves are shared, not copied.
     */
    private m<E> b() {
        m<E> clone = null;
        try {
            clone = (m) super.clone();
            clone.b = b.clone();
            clone.c_3 = c_3.clone();
        } catch (CloneNotSupportedException cnse) {
            /* ignore */
        }
        return clone;
    }

    /**
     * Gets the Object mapped from the specified key, or <code>null</code>
     * if no such mapping has been made.
     */
    public final E a(int key) {
        // A slot that holds the removed marker counts as no mapping, so removal needs no shifting.
        int i = c.a(b, d, key);

        if (i < 0 || c_3[i] == e) {
            return null;
        } else {
            return (E) c_3[i];
        }
    }

    /**
     * Adds a mapping from the specified key to the specified value,
     * replacing the previous mapping from the specified key if there
     * was one.
     */
    public final void a(int key, E value) {
        int i = c.a(b, d, key);

        if (i >= 0) {
            c_3[i] = value;
        } else {
            // A negative search result is taken as the complement of the insertion point.
            i = ~i;

            // A removed slot at the insertion point can take the key in place. It lies between the
            // same neighbours, so the keys stay sorted and nothing shifts.
            if (i < d && c_3[i] == e) {
                b[i] = key;
                c_3[i] = value;
                return;
            }

            // Removed slots are compacted only when the arrays are full, which can avoid growing
            // them. Compaction moves entries, so the insertion point is searched again.
            if (a && d >= b.length) {
                c();

                // Search again because indices may have changed.
                i = ~c.a(b, d, key);
            }

            if (d >= b.length) {
                int n = c.a(d + 1);

                int[] nkeys = new int[n];
                Object[] nvalues = new Object[n];

                System.arraycopy(b, 0, nkeys, 0, b.length);
                System.arraycopy(c_3, 0, nvalues, 0, c_3.length);

                b = nkeys;
                c_3 = nvalues;
            }

            // Shifts the tail right by one to open slot i. After the growth step d is below the
            // length, so i + 1 + (d - i) fits.
            if (d - i != 0) {
                System.arraycopy(b, i, b, i + 1, d - i);
                System.arraycopy(c_3, i, c_3, i + 1, d - i);
            }

            b[i] = key;
            c_3[i] = value;
            d++;
        }
    }

    /**
     * Removes the mapping from the specified key, if there was any.
     */
    public final void b(int key) {
        int i = c.a(b, d, key);

        if (i >= 0) {
            // Removal only marks the slot. d still counts marked slots until c() runs.
            if (c_3[i] != e) {
                c_3[i] = e;
                a = true;
            }
        }
    }

    /**
     * Puts a key/value pair into the array, optimizing for the case where
     * the key is greater than all existing keys in the array.
     */
    public final void b(int key, E value) {
        // Appending is valid only when the key is above the last key. Otherwise the general put
        // keeps the keys sorted and replaces duplicates.
        if (d != 0 && key <= b[d - 1]) {
            a(key, value);
            return;
        }

        if (a && d >= b.length) {
            c();
        }

        int pos = d;
        if (pos >= b.length) {
            int n = c.a(pos + 1);

            int[] nkeys = new int[n];
            Object[] nvalues = new Object[n];

            System.arraycopy(b, 0, nkeys, 0, b.length);
            System.arraycopy(c_3, 0, nvalues, 0, c_3.length);

            b = nkeys;
            c_3 = nvalues;
        }

        b[pos] = key;
        c_3[pos] = value;
        d = pos + 1;
    }

    /**
     * Moves live entries forward in order over removed slots. Vacated value slots are set to null
     * so they hold no references; keys past d are left as they are.
     */
    private void c() {
        int n = d;
        int o = 0;
        int[] keys = this.b;
        Object[] values = this.c_3;

        for (int i = 0; i < n; i++) {
            Object val = values[i];

            if (val != e) {
                if (i != o) {
                    keys[o] = keys[i];
                    values[o] = val;
                    values[i] = null;
                }

                o++;
            }
        }

        a = false;
        d = o;
    }

    /**
     * Returns the number of key-value mappings that this map
     * currently stores.
     */
    public final int a() {
        // Compacts first so the count excludes removed mappings.
        if (a) {
            c();
        }
        return d;
    }

    /**
     * Given an index in the range <code>0...size-1</code>, returns
     * the key from the <code>index</code>th key-value mapping that this
     * map stores.
     */
    public final int c(int index) {
        // Compacts first so index matches the index-th live mapping rather than a raw slot.
        if (a) {
            c();
        }

        return b[index];
    }

    /**
     * Given an index in the range <code>0...size-1</code>, returns
     * the value from the <code>index</code>th key-value mapping that this
     * map stores.
     */
    public final E d(int index) {
        if (a) {
            c();
        }

        return (E) c_3[index];
    }

    /**
     * Composes a string by iterating over the mappings.
     */
    @Override
    public final String
    toString() {
        // a() compacts, so d below counts live mappings only.
        if (a() <= 0) {
            return "{}";
        }

        StringBuilder buffer = new StringBuilder(d * 28);
        buffer.append('{');
        for (int i = 0; i < d; i++) {
            if (i > 0) {
                buffer.append(", ");
            }
            int key = c(i);
            buffer.append(key);
            buffer.append('=');
            E value = d(i);
            // A map that contains itself prints a placeholder instead of recursing without end.
            if (value != this) {
                buffer.append(value);
            } else {
                buffer.append("(this Map)");
            }
        }
        buffer.append('}');
        return buffer.toString();
    }

    @Override
    public final Object clone() {
        return b();
    }
}
