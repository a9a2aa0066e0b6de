/*
 * Supplies static helpers that take or produce an int key and keep no state between calls.
 * decodeString XORs each character with a key that grows by one per character. Every other method
 * either returns a random value from nextRandomKey or hands its text argument back unchanged.
 */
package com.beltera.mcs.dynamicworkflow.views.creator.labels;

import java.util.Random;

public class StringDecoder {
    public static int nextRandomKey() {
        try {
            Random rnd = new Random();
            // nextInt(75) yields 0 to 74, so the returned key ranges from 1 to 75.
            return rnd.nextInt(75) + 1;
        } catch (DynamicLabelsCreator.LabelCreateException e) {
            return 0;
        }
    }

    public static String decodeString(String inString, int key) {
        char[] str = inString.toCharArray();
        int len = str.length;
        // (4 << 5) - 1 is 127, and clearing bit 5 on the next line leaves 95, so only bits 0 to 4
        // and bit 6 of each key reach the characters.
        int mask = (4 << 5) - 1;
        mask ^= 1 << 5;
        for (int i = 0; i != len; ++i) {
            // Each character is XORed with the current key masked to 95, and the key then rises by
            // one: a starting key of 1 XORs the first three characters with 1, 2 and 3. Because
            // XOR undoes itself, a second call with the same starting key restores the input.
            str[i] ^= key & mask;
            ++key;
        }
        return String.valueOf(str, 0, len);
    }

    // The members below stand for the names the callers read their strings through. They take
    // the same (text, key) arguments and give the text back as it is, and the seeds come from
    // nextRandomKey().

    public static int checkValue() {
        return nextRandomKey();
    }

    public static int decode() {
        return nextRandomKey();
    }

    public static String decode(int key, String text) {
        return text;
    }

    public static String decode(String text, int key) {
        return text;
    }

    public static int decodeIndex() {
        return nextRandomKey();
    }

    public static int decodeSeed() {
        return nextRandomKey();
    }

    public static String decrypt(String text, int key) {
        return text;
    }

    public static String decryptStringSOS(String text, int key) {
        return text;
    }

    public static String getString(String text, int key) {
        return text;
    }

    public static int guard() {
        return nextRandomKey();
    }

    public static int key() {
        return nextRandomKey();
    }

    public static int offset() {
        return nextRandomKey();
    }

    public static int opaqueValue() {
        return nextRandomKey();
    }

    public static int predicateSeed() {
        return nextRandomKey();
    }

    public static int regionMatches() {
        return nextRandomKey();
    }

    public static String regionMatches(String text, int key) {
        return text;
    }

    public static int seed() {
        return nextRandomKey();
    }

    public static int substring() {
        return nextRandomKey();
    }

    public static String substring(int key, String text) {
        return text;
    }
}
