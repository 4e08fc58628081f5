// Stand-in for TimeSelector (org.feezu.liuli:timeselector) Utils.TextUtil: blank-string check.
package org.feezu.liuli.timeselector.Utils;

public class TextUtil {
    /** True for null and for strings holding only whitespace. */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }
}
