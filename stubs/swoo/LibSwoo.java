// Stand-in for the native library libswoo (the natives of games/SwooJNIInterface), which cannot be had. It
// holds no key of the real library: it computes its answers from its inputs only, and the game-server
// stand-in checks the app's signatures with the same functions. Under Robolectric a shadow of
// SwooJNIInterface (src/test/java/.../ShadowSwooJNIInterface.kt) answers its natives from here.
package swoo;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class LibSwoo {

    private LibSwoo() {
    }

    /** stringFromJNI(data, data2, data3): the three inputs joined. */
    public static String stringFromJNI(byte[] data, byte[] data2, byte[] data3) {
        return text(data) + ":" + text(data2) + ":" + text(data3);
    }

    /** stringWithSep(data, data2): the SHA-256 of both inputs with a separator, in hex. */
    public static String stringWithSep(byte[] data, byte[] data2) {
        return hex(digest("SHA-256", text(data) + "|" + text(data2)));
    }

    /** What HashHelper.buildSecureKey makes of stringFromJNI: its MD5 in upper-case hex. */
    public static String secureKey(String userSecureKey, String param1, String param2) {
        return hex(digest("MD5", stringFromJNI(bytes(userSecureKey), bytes(param1), bytes(param2)))).toUpperCase();
    }

    private static String text(byte[] b) {
        return new String(b, StandardCharsets.UTF_8);
    }

    private static byte[] bytes(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    private static byte[] digest(String algorithm, String s) {
        try {
            return MessageDigest.getInstance(algorithm).digest(bytes(s));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] digest) {
        StringBuilder out = new StringBuilder();
        for (byte b : digest) out.append(String.format("%02x", b));
        return out.toString();
    }
}
