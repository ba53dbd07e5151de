/*
 * Holds a fixed list of developer accounts and two helpers that convert text to and from Base64
 * using UTF-8. The list is built once in the static initializer and is never changed afterwards.
 * The encode helper trims the padding whitespace that Android's default Base64 mode adds, so
 * output from it can be passed straight back to the decode helper.
 */
package app.game2;

import android.util.Base64;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import java.nio.charset.StandardCharsets;

public abstract class Developers {
    /**
     * Built once when the class loads, from the array below, so it is already filled in when first
     * read.
     */
    public static final List developers;

    static {
        // Each entry is built from two Base64-encoded strings and an image address, which are
        // passed to the constructor as written.
        EncryptedAccount[] encryptedAccountArr = {new EncryptedAccount("Z3Vlc3RAbW9kdGVjaC54eXo=", "RnVmdWZhZmE=", "https://blue.kumparan.com/image/upload/fl_progressive,fl_lossy,c_fill,q_auto:best,w_128,ar_1:1/v1634025439/01j7j6b7ns4tqnbq15kakm1dhp.jpg"), new EncryptedAccount("YmVsYWphci5jb2RpbmdAbW9kdGVjaC54eXo=", "QmVsYWphciBQZW1yb2dyYW1hbg==", "https://app.example/icon.png"), new EncryptedAccount("YmFobGlsQG1vZHRlY2gueHl6", "QmFobGls", "https://upload.wikimedia.org/wikipedia/commons/2/29/Kepala_Badan_Koordinasi_Penanaman_Modal_Bahlil_Lahadalia_%28cropped%29.jpg"), new EncryptedAccount("aXN0cmlAbW9kdGVjaC54eXo=", "SXN0cmk=", "https://avatars.example/profile_images/avatar.jpg"), new EncryptedAccount("Y293b2suZ2FudGVuZ0Btb2R0ZWNoLnh5eg==", "QmFuZyBKb2Vs", "https://awsimages.detik.net.id/community/media/visual/2023/04/11/zayyan-idol-kpop-ganteng-asal-indonesia-setelah-dita-karang-6.png?w=600&q=90")};
        developers = CollectionsKt.listOf(encryptedAccountArr);
    }

    /**
     * Flag 0 is Android's DEFAULT mode, which accepts line breaks in the input; malformed input
     * makes Base64.decode throw IllegalArgumentException.
     */
    public static final String decodeBase64(String str) {
        byte[] decode = Base64.decode(str, 0);
        return new String(decode, StandardCharsets.UTF_8);
    }

    public static final String encodeBase64(String str) {
        byte[] bytes = str.getBytes(StandardCharsets.UTF_8);
        String encodeToString = Base64.encodeToString(bytes, 0);
        // DEFAULT mode ends the output with a newline, which trim removes; line breaks inside
        // output longer than 76 characters are kept.
        return StringsKt.trim(encodeToString).toString();
    }
}
