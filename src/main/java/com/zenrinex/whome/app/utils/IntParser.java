/*
 * Parses a decimal int. When parsing throws, as for null, empty or "12a", it logs through Timber
 * and returns the given default.
 */
package com.zenrinex.whome.app.utils;

public class IntParser {

    public static int parseIntOrDefault(String s, int defaultValue) {
        int outcome = defaultValue;
        try {
            outcome = Integer.parseInt(s);
        } catch (Exception e) {
            timber.log.Timber.e("Hi guys, something error happened at type transforming, please check it out");
            e.printStackTrace();
        }
        return outcome;
    }
}
