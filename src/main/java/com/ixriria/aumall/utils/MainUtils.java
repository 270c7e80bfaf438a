/*
 * Standalone main that URL-decodes one fixed path string as UTF-8 and prints the result.
 */
package com.ixriria.aumall.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class MainUtils {

    public static void main(String[] args) throws UnsupportedEncodingException {
        String str = "demo/demopic/20220429/cache%3ACompressor%3AXHS_16373741139809d3ab5a1-214b-38b1-88e9-81c7ceb17afa.jpg";
        // URLDecoder turns each %XX escape back into its character, and any '+' into a space.
        String decode = URLDecoder.decode(str, "UTF-8");

        System.out.println("decode====" + decode);

    }

}
