// Stand-in for TinyPinyin (com.github.promeg.pinyinhelper.Pinyin), which no Maven registry serves: the pinyin of a
// Chinese character in capitals without tones (through Android's ICU Han-Latin transliteration); any other character
// is returned as it is.
package com.github.promeg.pinyinhelper;

import android.icu.text.Transliterator;
import java.util.Locale;

public final class Pinyin {

    private static Transliterator hanToLatin;

    private Pinyin() {
    }

    public static boolean isChinese(char c) {
        return Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN;
    }

    public static String toPinyin(char c) {
        if (!isChinese(c)) return String.valueOf(c);
        try {
            synchronized (Pinyin.class) {
                if (hanToLatin == null) hanToLatin = Transliterator.getInstance("Han-Latin; Latin-ASCII");
                return hanToLatin.transliterate(String.valueOf(c)).trim().toUpperCase(Locale.ROOT);
            }
        } catch (RuntimeException e) {
            return String.valueOf(c);
        }
    }
}
