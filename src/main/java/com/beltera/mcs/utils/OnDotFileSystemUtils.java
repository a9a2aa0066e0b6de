package com.beltera.mcs.utils;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.LabelStringDecoder;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class OnDotFileSystemUtils {

    private OnDotFileSystemUtils() {
        int seed;
        throw new IllegalStateException(LabelStringDecoder.regionMatches(
                (seed = LabelStringDecoder.regionMatches()) * 3 % seed != 0
                        ? LabelStringDecoder.regionMatches("", 49)
                        : "", 729));
    }

    /**
     * Reads a file and returns its content as a byte array.
     * @param file to read
     * @return byte array if the file exists, otherwise null
     */
    public static byte[] readImageFromCache(File file) {

        if(file!=null && file.exists()){
            byte[] b = new byte[(int) file.length()];
            try (BufferedInputStream buf = new BufferedInputStream(new FileInputStream(file))) {
                buf.read(b, 0, b.length);
            } catch (IOException e) {
                //ignore
            }
            return b;
        }
        return null;
    }
}
