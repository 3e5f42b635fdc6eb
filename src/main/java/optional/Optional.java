/*
 * A nullable value holder whose accessors treat null as absent: map, ifPresent and the typed
 * as-methods skip their work or return a default when the value is null.
 */
package optional;

import java.util.function.Consumer;
import java.util.function.Function;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Optional<T> {
    public final @Nullable T value;
    @NotNull
    public static <T> Optional<T> of(@NotNull final T obj) {
        // Rejects null with a NullPointerException that carries a fixed message. ofNullable and
        // the public constructors accept null.
        return new Optional<T>(ObjectUtils.checkNotNull(obj, "SHOULD NOT BE NULL"));
    }
    public Optional(@Nullable final T t) {
        super();
        this.value = t;
    }

    public static <T> Optional<T> empty() {
        return new Optional<T>();
    }

    @Nullable
    public T get() {
        return this.value;
    }

    @NotNull
    public T orElse(@NotNull final T other) {
        return (this.value != null) ? this.value : other;
    }


    public static <T> Optional<T> ofNullable(final T obj) {
        return new Optional<T>(obj);
    }

    public void ifPresent(@NotNull final Consumer<? super T> consumer) {
        final T value = this.value;
        if (value != null) {
            consumer.accept(value);
        }
    }

    public boolean isPresent() {
        return this.value != null;
    }

    public <S> Optional<S> map(@NotNull final Function<? super T, ? extends S> mapper) {
        final T value = this.value;
        // A mapper that returns null also yields an empty Optional, and the mapper is never called
        // when the value is absent.
        return ofNullable((value == null) ? null : mapper.apply(value));
    }

    /**
     * Returns the value only when it is a Boolean; any other type gives false instead of throwing.
     */
    public boolean asBoolean() {
        final T value = this.value;
        if (value == null) {
            return false;
        }
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        return false;
    }

    public long asLong() {
        final T value = this.value;
        if (value == null) {
            return 0L;
        }
        // There is no numeric widening: an Integer or Double value yields 0L here.
        if (value instanceof Long) {
            return (Long) value;
        }
        return 0L;
    }

    public int asInt() {
        final T value = this.value;
        if (value == null) {
            return 0;
        }
        // Only an Integer is returned; a Long or Short value gives 0.
        if (value instanceof Integer) {
            return (Integer) value;
        }
        return 0;
    }

    public double asDouble() {
        final T value = this.value;
        if (value == null) {
            return 0.0;
        }
        if (value instanceof Double) {
            return (Double) value;
        }
        return 0.0;
    }

    public Optional() {
        super();
        this.value = null;
    }
}
