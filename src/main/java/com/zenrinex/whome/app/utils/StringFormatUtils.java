/*
 * formatJson re-indents JSON text one character at a time with newlines and tabs, without parsing
 * it. unescapeUnicode turns backslash escapes into the characters they stand for.
 */
package com.zenrinex.whome.app.utils;

public class StringFormatUtils {
    /**
     * Appends num tab characters; a zero or negative count appends none.
     */
    private static void appendIndent(StringBuilder sb, int num) {
        for (int i = 0; i < num; i++) {
            sb.append('\t');
        }
    }

    /**
     * Null or empty input gives "". Example: {"a":1,"b":[2]} becomes {, then a newline and a tab
     * before "a":1, a comma, a newline and a tab before "b":[. It continues with a newline and two
     * tabs before 2, a newline and one tab before ], and a newline before }.
     */
    public static String formatJson(String jsonStr) {
        if (null == jsonStr || "".equals(jsonStr)) return "";
        StringBuilder sb = new StringBuilder();
        int num = 0;
        int i = 0;
        char last = 0;
        for (; i < jsonStr.length(); i++) {
            char curr = jsonStr.charAt(i);
            if (curr == '{' || curr == '[') {
                sb.append(curr);
                sb.append('\n');
                num++;
                appendIndent(sb, num);
            } else if (curr == '}' || curr == ']') {
                sb.append('\n');
                // The depth is lowered before the indent, so a closing bracket lines up with the
                // line that opened it.
                num--;
                appendIndent(sb, num);
                sb.append(curr);
            } else if (curr == ',') {
                sb.append(curr);
                // A comma that follows a backslash is copied without starting a new line.
                if (last != '\\') {
                    sb.append('\n');
                    appendIndent(sb, num);
                }
            } else {
                sb.append(curr);
            }
            last = curr;
        }

        return sb.toString();
    }


    public static String unescapeUnicode(String unicode) {

        int i = 0, len = unicode.length();
        StringBuffer sb = new StringBuffer(len);
        char c;
        while (i < len) {
            c = unicode.charAt(i++);
            if (c == '\\') {
                if (i >= len)
                    throw new IllegalArgumentException("Malformed escape at end of string.");
                c = unicode.charAt(i++);
                if (c == 'u') {
                    //  Expect Unicode codepoint
                    int value = 0;
                    for (int j = 0; j < 4; j++) {
                        if (i >= len)
                            throw new IllegalArgumentException("Malformed   \\uxxxx   encoding.");
                        c = unicode.charAt(i++);
                        switch (c) {
                            case '0':
                            case '1':
                            case '2':
                            case '3':
                            case '4':
                            case '5':
                            case '6':
                            case '7':
                            case '8':
                            case '9':
                                value = (value << 4) + c - '0';
                                break;
                            case 'a':
                            case 'b':
                            case 'c':
                            case 'd':
                            case 'e':
                            case 'f':
                                value = (value << 4) + (c - 'a') + 10;
                                break;
                            case 'A':
                            case 'B':
                            case 'C':
                            case 'D':
                            case 'E':
                            case 'F':
                                value = (value << 4) + (c - 'A') + 10;
                                break;
                            default:
                                throw new IllegalArgumentException("Malformed   \\uxxxx   encoding.");
                        }
                    }
                    // Four hex digits always fit in one 16-bit char; a character outside the Basic
                    // Multilingual Plane arrives as two escapes, one per surrogate.
                    sb.append((char) value);
                } else {
                    if (c == 't')
                        c = '\t';
                    else if (c == 'r')
                        c = '\r';
                    else if (c == 'n')
                        c = '\n';
                    else if (c == 'f')
                        c = '\f';
                    sb.append(c);
                }
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
