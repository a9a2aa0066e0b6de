package com.beltera.mcs.utils;

import java.util.List;

public final class ListUtils {
    private ListUtils() {
        /* cannot be instantiated */
    }

    /**
     * Converts a {@link List} of {@link Integer} to an int array.
     *
     * @param list The list to convert.
     * @return An array of ints from {@code list}.
     */
    public static int[] toArray(final List<Integer> list) {
        final int length = list.size();
        final int[] result = new int[length];

        final Integer[] tmp = list.toArray(new Integer[length]);
        for (int i = 0; i < length; i++)
            result[i] = tmp[i];

        return result;
    }
}
