package V3;

/** The code's other name for kotlin.jvm.internal.Intrinsics: the members of {@link h}. */
public final class Intrinsics extends h {
}
