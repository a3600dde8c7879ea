package com.elroza.shoppingguide.util.price;

import java.math.BigDecimal;

public class PriceUtil {

    /** A price as shown: no trailing zeros ("19.90" gives "19.9", "20.00" gives "20"); text that is no number stays. */
    public static String format(String price) {
        try {
            return new BigDecimal(price.trim()).stripTrailingZeros().toPlainString();
        } catch (RuntimeException e) {
            return price == null ? "" : price;
        }
    }
}
