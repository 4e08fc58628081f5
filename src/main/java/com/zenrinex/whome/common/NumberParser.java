/*
 * Parses text into numbers, returning a caller-supplied default instead of throwing.
 */
package com.zenrinex.whome.common;

public class NumberParser {
    public static int parseInt(String str, int defaultValue) {
        int result = 0;
        try {
            result = Integer.parseInt(str);
        } catch (NumberFormatException ne) {
            // Non-integer text is retried as a float and truncated: "3.7" gives 3, "3000000000"
            // clamps to 2147483647, and unparseable text yields the default; null also reaches the
            // default through the float path.
            result = (int) parseFloat(str, (float)defaultValue);
        } catch (Exception e) {
            result = defaultValue;
            timber.log.Timber.e("Parse int value from (" + str + ") failed. Exception: " + e);
        }
        return result;
    }

    public static float parseFloat(String str, float defaultValue) {
        float result = 0.0f;
        try {
            result = Float.parseFloat(str);
        } catch (Exception e) {
            result = defaultValue;
            timber.log.Timber.e("Parse float value from (" + str + ") failed. Exception: " + e);
        }
        return result;
    }
}
