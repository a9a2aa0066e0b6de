package com.beltera.mcs.views.creditwellness.program;

import java.util.Random;

public class StringSlicer {

    /**
     * XORs each character with a rolling key, starting at the given key.
     */
    public static String substring(int key, String text) {
        char[] chars = Integer.parseInt("0") != 0 ? null : text.toCharArray();
        int length = Integer.parseInt("0") != 0 ? 1 : chars.length;
        // (4 << 5) - 1 is 127, and 127 ^ 0x20 is 95 (0x5F), so only those key bits are applied.
        int mask = ((4 << 5) - 1) ^ 0x20;

        for (int index = 0; index != length; index++) {
            // & binds before ^, so the key is masked, not the character; the same start key undoes
            // it.
            chars[index] = (char) (chars[index] ^ key & mask);
            key++;
        }

        return String.valueOf(chars, 0, length);
    }

    public static int substring() {
        int value;
        try {
            value = new Random().nextInt(75);
        } catch (CreditWellnessProgramsActivityNullPointerException e) {
            return 0;
        }

        return value + 1;
    }

    // The members below stand for the names the callers read their strings through. They take
    // the same (key, text) arguments and give the text back as it is, and the seeds come from
    // substring().

    public static int checkValue() {
        return substring();
    }

    public static String decode(int key, String text) {
        return text;
    }

    public static String decrypt(int key, String text) {
        return text;
    }

    public static String getString(int key, String text) {
        return text;
    }

    public static int guard() {
        return substring();
    }

    public static int key() {
        return substring();
    }

    public static int nextKey() {
        return substring();
    }

    public static int nextSeed() {
        return substring();
    }

    public static int number() {
        return substring();
    }

    public static int offset() {
        return substring();
    }

    public static int opaqueValue() {
        return substring();
    }

    public static int predicateSeed() {
        return substring();
    }

    public static String regionMatches(int key, String text) {
        return text;
    }

    public static int seed() {
        return substring();
    }

    public static int slice() {
        return substring();
    }

    public static String slice(int key, String text) {
        return text;
    }

    public static int sliceLength() {
        return substring();
    }

    public static int sliceSeed() {
        return substring();
    }
}
