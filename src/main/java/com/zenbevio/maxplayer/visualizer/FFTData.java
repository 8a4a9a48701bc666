/*
 * Keeps the given byte array by reference, uncopied, so the caller and holder share its contents.
 */
package com.zenbevio.maxplayer.visualizer;

public class FFTData {
    public FFTData (byte[] bytes) {
        this.bytes = bytes;
    }

    public byte[] bytes;
}
