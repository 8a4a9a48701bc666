/*
 * Checks FileDataHelper's formatting. Zero bytes gives "0" with no unit, and 1536 bytes gives "1.5
 * KB". 3725000 ms gives "01:02:05", while 125000 ms gives "02:05" with no hours part.
 */
package com.zenbevio.maxplayer.helperClasses;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class FileDataHelperTest {

    @Test
    public void fileSize() {
        assertEquals("0", FileDataHelper.getFileSize(0));
        assertEquals("1.5 KB", FileDataHelper.getFileSize(1536));
    }

    @Test
    public void fileDuration() {
        assertEquals("01:02:05", FileDataHelper.getFileDurationFormated(3725000));
        assertEquals("02:05", FileDataHelper.getFileDurationFormated(125000));
    }
}
