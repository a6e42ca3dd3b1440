/*
 * Loads the native library swoo when the class is first initialized and exposes two native string
 * functions; formatWithSeparator passes its arguments straight to stringWithSep.
 */
package com.privetec.android.speakerswire.games;

public class SwooJNIInterface {

    static {
        System.loadLibrary("swoo");
    }

    public native String stringFromJNI(byte[] data, byte[] data2, byte[] data3);

    public native String stringWithSep(byte[] data, byte[] data2);


    public String formatWithSeparator(byte[] data1, byte[] data2){
        return stringWithSep(data1,data2);
    }
}
