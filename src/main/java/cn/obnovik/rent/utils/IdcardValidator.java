/*
 * Validates an identity card number by its length. A 15-character number gets a digit, province
 * and two-digit-year birth check. An 18-character number gets the same checks on its first 17
 * characters plus a weighted checksum on the last one. Any other length fails.
 */
package cn.obnovik.rent.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Checks a mainland resident identity card number (GB 11643): 18 characters (17 digits and a check
 * character computed with ISO 7064 MOD 11-2), or the old 15-digit form without a check character.
 * The first two digits must be a province code and the birth date must be a real past date.
 */
public class IdcardValidator {

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};
    private static final int[] PROVINCES = {11, 12, 13, 14, 15, 21, 22, 23, 31, 32, 33, 34, 35, 36, 37,
            41, 42, 43, 44, 45, 46, 50, 51, 52, 53, 54, 61, 62, 63, 64, 65, 71, 81, 82, 91};

    /**
     * @return true for a valid 15- or 18-character number
     */
    public boolean isValidatedAllIdcard(String idcard) {
        if (idcard == null) {
            return false;
        }
        idcard = idcard.trim();
        // Trimming comes first, so surrounding spaces do not change the length check.
        if (idcard.length() == 15) {
            return isValidate15Idcard(idcard);
        }
        return isValidate18Idcard(idcard);
    }

    private boolean isValidate18Idcard(String idcard) {
        if (idcard.length() != 18) {
            return false;
        }
        String body = idcard.substring(0, 17);
        // isDigits runs first, so isProvince's parseInt only ever sees digits; characters 6 to 13
        // hold the birth date as yyyyMMdd.
        if (!isDigits(body) || !isProvince(body) || !isBirthday(body.substring(6, 14))) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (body.charAt(i) - '0') * WEIGHTS[i];
        }
        // Each of the 17 digits is multiplied by its weight, and the sum modulo 11 picks the
        // expected last character; a lower-case x is accepted as X.
        return Character.toUpperCase(idcard.charAt(17)) == CHECK_CODES[sum % 11];
    }

    private boolean isValidate15Idcard(String idcard) {
        // The old form stores only yyMMdd at characters 6 to 11, so the century is taken as 19.
        return isDigits(idcard) && isProvince(idcard) && isBirthday("19" + idcard.substring(6, 12));
    }

    private boolean isDigits(String s) {
        for (int i = 0; i < s.length(); i++) {
            if (s.charAt(i) < '0' || s.charAt(i) > '9') {
                return false;
            }
        }
        return true;
    }

    private boolean isProvince(String idcard) {
        int code = Integer.parseInt(idcard.substring(0, 2));
        for (int p : PROVINCES) {
            if (p == code) {
                return true;
            }
        }
        return false;
    }

    /**
     * @param yyyyMMdd a date that must exist, from 1900 up to today
     */
    private boolean isBirthday(String yyyyMMdd) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.US);
        // Non-lenient parsing rejects dates that do not exist, such as 20010230, instead of
        // rolling them into March.
        format.setLenient(false);
        try {
            Date date = format.parse(yyyyMMdd);
            // A parsed date must also have a year of at least 1900 and must not lie after the
            // current moment.
            return Integer.parseInt(yyyyMMdd.substring(0, 4)) >= 1900 && !date.after(new Date());
        } catch (ParseException e) {
            return false;
        }
    }
}
