/*
 * Converts a Serializable object to a string with Java serialization, and converts the string
 * back. Each serialized byte becomes two letters from 'a' to 'p', high nibble first, and
 * deserialize reverses this before reading the object. A null object gives an empty string, and a
 * null or empty string gives null. Any other failure is rethrown through WrappedIOException with
 * the original exception as its cause.
 */
package com.beltera.mcs.utils;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class ObjectSerializer {

    public static String serialize(Serializable obj) throws IOException {
        if (obj == null) {
            return "";
        }
        try {
            ByteArrayOutputStream serialObj = new ByteArrayOutputStream();
            ObjectOutputStream objStream = new ObjectOutputStream(serialObj);
            objStream.writeObject(obj);
            // Closing flushes the object stream, so the byte array holds the whole object before
            // it is encoded.
            objStream.close();
            return bytesToHex(serialObj.toByteArray());
        } catch (Exception ex) {
            throw WrappedIOException.createWithCause(StringSlicer.substring(25, "") + ex.getMessage(), ex);
        }
    }

    // Encodes each nibble as a letter from 'a' to 'p'.
    private static String bytesToHex(byte[] bytes) {
        StringBuilder sbuf = new StringBuilder();
        for (byte b : bytes) {
            // Masking with 0xF drops the sign bits that the shift keeps. For example, byte 0x3C
            // gives 'd' then 'm', and (byte) 0xF0 gives 'p' then 'a'.
            sbuf.append((char) (((b >> 4) & 0xF) + 'a'));
            sbuf.append((char) ((b & 0xF) + 'a'));
        }
        return sbuf.toString();
    }

    private static byte[] hexToBytes(String hex) {
        // Two letters make one byte, so the array is half the string's length.
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < hex.length(); i += 2) {
            // Rebuilds the byte from a pair of letters, for example "dm" gives (3 << 4) + 12 =
            // 0x3C.
            bytes[i / 2] = ((byte) ((((int) (hex.charAt(i))) - 'a') << 4));
            bytes[i / 2] += (byte) (((int) (hex.charAt(i + 1))) - 'a');
        }
        return bytes;
    }

    private ObjectSerializer() {
        // Throwing here keeps the class static-only, even if it is constructed through reflection.
        throw new IllegalStateException(StringDecoder.regionMatches("", 667));
    }

    public static Object deserialize(String str) throws IOException {
        if (str == null || str.length() == 0) {
            return null;
        }
        try {
            ByteArrayInputStream serialObj = new ByteArrayInputStream(hexToBytes(str));
            ObjectInputStream objStream = new ObjectInputStream(serialObj);
            return objStream.readObject();
        } catch (Exception ex) {
            throw WrappedIOException.createWithCause(StringSlicer.substring(91, "") + ex.getMessage(), ex);
        }
    }

}
