/*
 * Holds one option's stored value and, if the option is lockable, a lock flag and a lock value
 * that override it while the lock is on. Its type comes from the runtime class of the default
 * value. Read and write turn it into and out of "key=value" lines, and anything missing, malformed
 * or out of range falls back to the default.
 */
package de.peldedor.core.config;

import java.util.*;

/** One option: the value the player stored, and the lock that the server can put on it. */
public class ConfigOption<T> {

    public enum Side { CLIENT, SERVER }

    public enum Kind { BOOLEAN, ENUM, INTEGER, STRING_LIST }

    private final String key;
    private final Side side;
    private final T defaultValue;
    private final int min, max;
    private final boolean lockable;
    private T stored, lockValue;
    private boolean lockEnabled;

    public ConfigOption(String key, Side side, T defaultValue, int min, int max, boolean lockable) {
        this.key = key;
        this.side = side;
        this.defaultValue = this.stored = this.lockValue = defaultValue;
        this.min = min;
        this.max = max;
        this.lockable = lockable;
    }

    public String key() { return key; }
    public Side side() { return side; }
    public boolean lockable() { return lockable; }
    public int min() { return min; }
    public int max() { return max; }
    public Class<?> enumType() { return ((Enum<?>) defaultValue).getDeclaringClass(); }
    public T getStored() { return stored; }
    public void set(T value) { stored = value; }
    public T getLockValue() { return lockValue; }
    public void setLockValue(T value) { lockValue = value; }
    public boolean isLockEnabled() { return lockEnabled; }
    public void setLockEnabled(boolean enabled) { lockEnabled = enabled; }
    public boolean isLocked() { return lockable && lockEnabled; }
    public T get() { return isLocked() ? lockValue : stored; }

    public Kind kind() {
        // Anything other than Boolean, Enum or Integer is taken as a list of strings.
        return defaultValue instanceof Boolean ? Kind.BOOLEAN : defaultValue instanceof Enum ? Kind.ENUM
                : defaultValue instanceof Integer ? Kind.INTEGER : Kind.STRING_LIST;
    }

    public String display(Object value) {
        // For example, ["lava", "fire"] shows as "lava, fire", which parse splits back into the
        // same list.
        if (value instanceof List<?> list) return String.join(", ", list.toArray(new String[0]));
        return value instanceof Enum<?> e ? e.name() : String.valueOf(value);
    }

    void write(StringBuilder out, boolean value, boolean locks) {
        if (value) out.append(key + "=" + display(stored) + "\n");
        if (locks && lockable) out.append(key + ".lock=" + lockEnabled + "\n" + key + ".lockValue=" + display(lockValue) + "\n");
    }

    void read(Map<String, String> values, boolean value, boolean locks) {
        if (value) stored = parse(values.get(key));
        if (locks && lockable) {
            // Only the exact text "true" enables the lock, so a missing line disables it.
            lockEnabled = "true".equals(values.get(key + ".lock"));
            lockValue = parse(values.get(key + ".lockValue"));
        }
    }

    private T parse(String text) {
        // A missing key passes null text, which throws for every kind and so returns the default.
        try {
            Object value = switch (kind()) {
                // Other text, such as "yes", becomes null and so the default.
                case BOOLEAN -> text.matches("true|false") ? Boolean.valueOf(text) : null;
                case ENUM -> Enum.valueOf((Class) enumType(), text);
                case INTEGER -> Integer.valueOf(text);
                // Blank items are dropped: "a, ,b" gives [a, b], and empty text gives an empty
                // list.
                case STRING_LIST -> Arrays.stream(text.split(",")).map(String::trim).filter(s -> !s.isEmpty()).toList();
            };
            // For render.maxDistance (8 to 256, default 64), "300" yields 64 and "100" yields 100.
            return value == null || value instanceof Integer i && (i < min || i > max) ? defaultValue : (T) value;
        } catch (RuntimeException e) { // missing or malformed
            return defaultValue;
        }
    }
}
