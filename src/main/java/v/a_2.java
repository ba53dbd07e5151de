/*
 * Holds two static int tables of two and seven entries.
 */
package v;

public abstract class a_2 {
    public static final int[] a = {
        0x7f04026b,
        0x7f04041c,
    };
    
    public static final int[] b = {
        0x010100b3,
        0x7f040277,
        0x7f040278,
        0x7f040279,
        0x7f0402ad,
        0x7f0402b8,
        0x7f0402b9,
    };
    
}
