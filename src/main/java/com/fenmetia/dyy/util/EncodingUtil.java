/*
 * Percent-encodes text for use inside a URL component, the way a browser does rather than the way
 * HTML forms do.
 */
package com.fenmetia.dyy.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class EncodingUtil {

    /**
     * Encodes text as JavaScript's encodeURIComponent does: UTF-8, with letters, digits and
     * - _ . ! ~ * ' ( ) left as they are.
     */
    public static String encodeURIComponent(String s) {
        try {
            // URLEncoder does form encoding: it writes a space as + and escapes ! ' ( ) ~. These
            // replacements undo just those differences. A literal + has already become %2B, so the
            // first replace can't touch it.
            return URLEncoder.encode(s, "UTF-8")
                    .replace("+", "%20")
                    .replace("%21", "!")
                    .replace("%27", "'")
                    .replace("%28", "(")
                    .replace("%29", ")")
                    .replace("%7E", "~");
        } catch (UnsupportedEncodingException e) {
            // Java guarantees UTF-8 support, so this path is not reached in practice.
            throw new IllegalStateException(e);
        }
    }
}
