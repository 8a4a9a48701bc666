/*
 * Wraps a caller's byte array by reference, not a copy, in a public field anyone can reassign.
 */
package com.zenbevio.maxplayer.visualizer;

public class AudioData {
    public AudioData (byte[] bytes) {
        this.bytes = bytes;
    }

    public byte[] bytes;
}
