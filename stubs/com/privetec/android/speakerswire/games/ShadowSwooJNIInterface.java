// Stand-in for the app's native library libswoo (games/SwooJNIInterface.java), which cannot be had: a
// Robolectric shadow, registered for the runs and tests in src/test/resources/robolectric.properties, in
// place of System.loadLibrary("swoo") and the two native methods. Its keys are secrets and none is made
// here: each result is computed from the inputs only. stringFromJNI joins its three inputs with ":";
// stringWithSep is the SHA-256 (hex) of its two inputs joined with ":". The game-server stand-in
// (server.LiveGames.sign) checks signatures the same way.
package com.privetec.android.speakerswire.games;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(SwooJNIInterface.class)
public class ShadowSwooJNIInterface {

    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected String stringFromJNI(byte[] data, byte[] data2, byte[] data3) {
        return text(data) + ":" + text(data2) + ":" + text(data3);
    }

    @Implementation
    protected String stringWithSep(byte[] data, byte[] data2) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest((text(data) + ":" + text(data2)).getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String text(byte[] bytes) {
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
