/*
 * Null-aware helpers for equality, hashing and non-null checks, plus a builder that renders an
 * object as ClassName{name=value, ...}. The builder records each added value in a singly linked
 * list of holders behind a sentinel head and appends through a tail pointer. Its toString walks
 * that list once, in insertion order. A builder starts from an explicit name or from a class name
 * shortened by simpleName.
 */
package optional;

import java.util.Arrays;
import java.util.Objects;

import org.jetbrains.annotations.Nullable;

public final class ObjectUtils {
    /**
     * Identity is checked first, so two nulls are equal. Otherwise lhs.equals decides, and a null
     * lhs with a non-null rhs is unequal.
     */
    public static boolean equal(@Nullable final Object lhs, @Nullable final Object rhs) {
        return lhs == rhs || (lhs != null && lhs.equals(rhs));
    }

    /**
     * Returns first when it is non-null, else second. If both are null, the requireNonNull call
     * throws NullPointerException.
     */
    public static <T> T firstNonNull(@Nullable final T first, @Nullable final T second) {
        return (first != null) ? first : Objects.requireNonNull(second);
    }

    public static <T> T requireNonNullSilent(final T obj) {
        return Objects.requireNonNull(obj);
    }

    public static <T> T checkNotNull(final T obj, final String msg) {
        if (obj == null) throw new NullPointerException(msg);
        return obj;
    }

    /**
     * Arrays.hashCode combines the elements in order, so the result depends on argument order. A
     * null array hashes to 0.
     */
    public static int hash(@Nullable final Object... values) {
        return Arrays.hashCode(values);
    }

    /**
     * The message goes through String.valueOf, so a null msg still produces the text null rather
     * than failing.
     */
    public static <T> T checkNotNullMessage(final T value, @Nullable final Object msg) {
        if (value == null) {
            throw new NullPointerException(String.valueOf(msg));
        }
        return value;
    }

    public static <T> T requireNonNull(final T obj) {
        return Objects.requireNonNull(obj);
    }

    public static ToStringHelper toStringHelperFor(final Object o) {
        return new ToStringHelper(simpleName(o.getClass()));
    }

    public static ToStringHelper toStringHelper(final Class<?> c) {
        return new ToStringHelper(simpleName(c));
    }

    public static ToStringHelper toStringHelper(final String s) {
        return new ToStringHelper(s);
    }

    /**
     * Numeric dollar segments are collapsed to a bare dollar sign, and then the text after the
     * last dollar, or else after the last dot, is kept. For a.b.Outer$1$Inner the name becomes
     * a.b.Outer$$Inner and the result is Inner. The name a.b.Foo gives Foo, and a name without
     * dots or dollars is returned whole.
     */
    public static String simpleName(final Class<?> c) {
        final String name = c.getName().replaceAll("\\$[0-9]+", "\\$");
        int n;
        if ((n = name.lastIndexOf('$')) == -1) {
            n = name.lastIndexOf('.');
        }
        return name.substring(n + 1);
    }

    /**
     * holderHead is a sentinel that never holds data. holderTail always points at the last node,
     * so each add takes constant time.
     */
    public static final class ToStringHelper {
        public boolean omitNulls;
        public final ValueHolder holderHead;
        public final String className;
        public ValueHolder holderTail;
        
        public ToStringHelper(final String className) {
            super();
            this.holderHead = new ValueHolder();
            this.holderTail = this.holderHead;
            // The getClass call throws NullPointerException for a null className before the field
            // is set.
            className.getClass();
            this.className = className;
        }
        
        public final ToStringHelper addValue(@Nullable final Object value) {
            this.addHolder().value = value;
            return this;
        }
        
        public final ToStringHelper addNamedValue(final String name, @Nullable final Object value) {
            final ValueHolder addHolder = this.addHolder();
            addHolder.value = value;
            name.getClass();
            addHolder.name = name;
            return this;
        }

        /**
         * The primitive overloads store the String form of the value, so these entries are never
         * dropped by omitNullValues.
         */
        public ToStringHelper addBoolean(final String name, final boolean b) {
            return this.addNamedValue(name, String.valueOf(b));
        }

        public ToStringHelper addBoolean(final boolean b) {
            return this.addValue(String.valueOf(b));
        }

        public ToStringHelper addInt(final String name, final int i) {
            return this.addNamedValue(name, String.valueOf(i));
        }

        public ToStringHelper addInt(final int i) {
            return this.addValue(String.valueOf(i));
        }

        public ToStringHelper addLong(final String name, final long l) {
            return this.addNamedValue(name, String.valueOf(l));
        }

        public ToStringHelper addLong(final long l) {
            return this.addValue(String.valueOf(l));
        }

        public ToStringHelper addFloat(final String name, final float f) {
            return this.addNamedValue(name, String.valueOf(f));
        }

        public ToStringHelper addFloat(final float f) {
            return this.addValue(String.valueOf(f));
        }

        public ToStringHelper addDouble(final String name, final double d) {
            return this.addNamedValue(name, String.valueOf(d));
        }

        public ToStringHelper addDouble(final double d) {
            return this.addValue(String.valueOf(d));
        }

        public ToStringHelper addChar(final String name, final char c) {
            return this.addNamedValue(name, String.valueOf(c));
        }

        public ToStringHelper addChar(final char c) {
            return this.addValue(String.valueOf(c));
        }

        public ToStringHelper addNamed(final String name, @Nullable final Object o) {
            return this.addNamedValue(name, o);
        }

        public ToStringHelper addObject(@Nullable final Object o) {
            return this.addValue(o);
        }

        /**
         * The flag is read only when toString runs, so it also affects values that were added
         * earlier.
         */
        public ToStringHelper omitNullValues() {
            this.omitNulls = true;
            return this;
        }

        @Override
        public String toString() {
            final boolean omitNulls = this.omitNulls;
            final StringBuilder sb = new StringBuilder(32);
            sb.append(this.className).append('{');
            // The separator starts empty so the first printed entry has no leading comma. With the
            // entries a=1 and an unnamed null, the output is Foo{a=1, null}, or Foo{a=1} once
            // nulls are omitted.
            String separator = "";
            // Iteration starts after the sentinel head.
            for (ValueHolder next = this.holderHead.next; next != null; next = next.next) {
                if (!omitNulls || next.value != null) {
                    sb.append(separator);
                    separator = ", ";
                    if (next.name != null) {
                        sb.append(next.name).append('=');
                    }
                    sb.append(next.value);
                }
            }
            return sb.append('}').toString();
        }

        public final ValueHolder addHolder() {
            // Links a fresh node after the current tail and moves the tail to it in one
            // expression, then returns the node for the caller to fill.
            return (this.holderTail = (this.holderTail.next = new ValueHolder()));
        }

        public static final class ValueHolder {
            public String name;
            public Object value;
            public ValueHolder next;

            public ValueHolder() {
                super();
            }
        }
    }
}
