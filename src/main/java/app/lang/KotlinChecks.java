/*
 * Groups static null and equality checks into families: four names for parameter checks, five for
 * expression checks and two for a bare not-null check. It adds a messaged not-null check, an
 * uninitialized-property throw and an equality test.
 */
package app.lang;

import kotlin.jvm.internal.Intrinsics;

/**
 * The code's name for kotlin.jvm.internal.Intrinsics, under the member names its callers use;
 * each member forwards to the Intrinsics member it stands for.
 */
public final class KotlinChecks {

    /**
     * The private constructor keeps the class from being instantiated elsewhere.
     */
    private KotlinChecks() {
    }

    /**
     * Throws when value is null, naming paramName in the exception message. A non-null value
     * passes with no effect.
     */
    public static void checkNotNullParameter(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void checkParameterNotNull(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void checkParameter(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void requireParam(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    /**
     * Works like the parameter checks, but the failure message names the expression text rather
     * than a parameter.
     */
    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkExpressionNotNull(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkExpression(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNullValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void requireValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void requireNonNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /**
     * The message becomes the failure text when value is null.
     */
    public static void checkNotNull(Object value, String message) {
        Intrinsics.checkNotNull(value, message);
    }

    /**
     * Always throws, reporting propertyName as an uninitialized property.
     */
    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /**
     * Null-tolerant equality: returns true when both arguments are null, otherwise
     * first.equals(second); for example, areEqual(null, "a") is false.
     */
    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
