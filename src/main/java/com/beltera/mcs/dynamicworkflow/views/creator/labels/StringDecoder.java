package com.beltera.mcs.dynamicworkflow.views.creator.labels;

import java.util.Random;

public class StringDecoder {
    public static int nextRandomKey() {
        try {
            Random rnd = new Random();
            return rnd.nextInt(75) + 1;
        } catch (DynamicLabelsCreator.LabelCreateException e) {
            return 0;
        }
    }

    /**
     * XORs each char with the masked key, incrementing the key per char; applying the same key
     * again restores the input.
     */
    public static String decodeString(String inString, int key) {
        char[] str = inString.toCharArray();
        int len = str.length;
        // (4 << 5) - 1 = 127; clearing bit 5 gives 95.
        int mask = (4 << 5) - 1;
        mask ^= 1 << 5;
        for (int i = 0; i != len; ++i) {
            str[i] ^= key & mask;
            ++key;
        }
        return String.valueOf(str, 0, len);
    }
}
