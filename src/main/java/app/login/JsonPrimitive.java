package app.login;

import com.google.gson.internal.LazilyParsedNumber;

import com.google.gson.JsonElement;
import java.math.BigInteger;

/**
 * Immutable and holds exactly one Boolean, String or Number. The constructors reject null.
 */
public final class JsonPrimitive extends JsonElement {

    private final Object value;

    /**
     * Create a primitive containing a boolean value.
     *
     * @param bool the value to create the primitive with.
     */
    public JsonPrimitive(Boolean bool) {
        this.value = Preconditions.requireNonNull(bool);
    }

    /**
     * Create a primitive containing a String value.
     *
     * @param string the value to create the primitive with.
     */
    public JsonPrimitive(String string) {
        this.value = Preconditions.requireNonNull(string);
    }

    public JsonPrimitive(Number number) {
        value = Preconditions.requireNonNull(number);
    }

    /**
     * Check whether this primitive contains a boolean value.
     *
     * @return true if this primitive contains a boolean value, false otherwise.
     */
    public boolean isBoolean() {
        return value instanceof Boolean;
    }

    @Override
    public boolean getAsBoolean() {
        if (isBoolean()) {
            return ((Boolean) value).booleanValue();
        }
        // Check to see if the value as a String is "true" in any case.
        return Boolean.parseBoolean(getAsString());
    }

    /**
     * Check whether this primitive contains a Number.
     *
     * @return true if this primitive contains a Number, false otherwise.
     */
    public boolean isNumber() {
        return value instanceof Number;
    }

    public Number getAsNumber() {
        // A String value is wrapped as a number without being checked. Non-numeric text fails only
        // when the number is used.
        return value instanceof String ? new LazilyParsedNumber((String) value) : (Number) value;
    }

    /**
     * Check whether this primitive contains a String value.
     *
     * @return true if this primitive contains a String value, false otherwise.
     */
    public boolean isString() {
        return value instanceof String;
    }

    @Override
    public String getAsString() {
        if (isNumber()) {
            return getAsNumber().toString();
        }
        if (isBoolean()) {
            return ((Boolean) value).toString();
        }
        return (String) value;
    }

    public double getAsDouble() {
        // A non-numeric string, "true" included, throws NumberFormatException.
        return isNumber() ? getAsNumber().doubleValue() : Double.parseDouble(getAsString());
    }

    public long getAsLong() {
        return isNumber() ? getAsNumber().longValue() : Long.parseLong(getAsString());
    }

    @Override
    public int getAsInt() {
        // intValue truncates. Example: 3.9 gives 3, and the long 4294967301 (2^32 + 5) gives 5.
        return isNumber() ? getAsNumber().intValue() : Integer.parseInt(getAsString());
    }


    /**
     * Returns true if the specified number is an integral type
     * (Long, Integer, Short, Byte and BigInteger)
     */
    private static boolean isIntegral(JsonPrimitive primitive) {
        // Float, Double, BigDecimal and string-backed numbers count as non-integral, so they
        // compare as doubles.
        Object value = primitive.value;
        if (value instanceof Number) {
            Number num = (Number) value;
            return (num instanceof BigInteger || num instanceof Long
                    || num instanceof Integer || num instanceof Short
                    || num instanceof Byte);
        }
        return false;
    }

    @Override
    public int hashCode() {
        if (value == null) {
            return 31;
        }
        if (isIntegral(this)) {
            // Folds the high word into the low word. Example: 1 hashes to 1, and 4294967296 (2^32)
            // also hashes to 1.
            long value = getAsNumber().longValue();
            return (int) (value ^ (value >>> 32));
        }
        if (value instanceof Number) {
            long value = Double.doubleToLongBits(getAsNumber().doubleValue());
            return (int) (value ^ (value >>> 32));
        }
        return value.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        JsonPrimitive other = (JsonPrimitive) obj;
        if (value == null) {
            return other.value == null;
        }
        if (isIntegral(this) && isIntegral(other)) {
            // Integer 5 and Long 5 compare equal here.
            return getAsNumber().longValue() == other.getAsNumber().longValue();
        }
        if (value instanceof Number && other.value instanceof Number) {
            double a = getAsNumber().doubleValue();
            // Two NaN values are treated as equal here.
            double b = other.getAsNumber().doubleValue();
            // Because == is used, 0.0 and -0.0 compare equal.
            return a == b || (Double.isNaN(a) && Double.isNaN(b));
        }
        // A String never equals a Number, so "1" and 1 are not equal.
        return value.equals(other.value);
    }

    @Override
    public JsonPrimitive deepCopy() {
        return this;
    }
}
