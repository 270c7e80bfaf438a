/*
 * Converts a string to lowercase pinyin by splitting it into HanziToPinyin tokens and joining each
 * token's target when its type is 2, or its source otherwise.
 */
package com.ixriria.aumall.modules.home_brand.brand.pinyi;

import java.util.ArrayList;

public class PinYin {
    /**
     * 将字符串中的中文转化为拼音,英文字符不变
     *
     * @param inputString
     * @return小写的拼音
     */
    public static String getPinYin(String inputString) {
        HanziToPinyin hanziToPinyin = HanziToPinyin.getInstance();
        ArrayList<HanziToPinyin.Token> tokens = hanziToPinyin.get(inputString);
        StringBuilder sb = new StringBuilder();

        // A null or empty token list gives an empty string.
        if (tokens != null && tokens.size() > 0) {
            for (HanziToPinyin.Token token : tokens) {
                if (2 == token.type) {
                    //中文汉字
                    sb.append(token.target);

                } else {
                    //英文或其他字符
                    sb.append(token.source);

                }

            }

        }
        // Lowercasing covers every token, including text kept from source, so "ABC" becomes "abc".
        return sb.toString().toLowerCase();
    }
}
