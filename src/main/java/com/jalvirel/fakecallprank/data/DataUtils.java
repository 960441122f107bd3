/*
 * Holds one shared, static table of ten ascending integer values, from 5 up to 3600.
 */
package com.jalvirel.fakecallprank.data;

public class DataUtils {
    public static int[] itemsValues = new int[]{5, 10, 30, 60, 120, 300, 600, 900, 1800, 3600};
}
