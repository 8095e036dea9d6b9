package app.util;

import java.util.ArrayList;

public abstract class PromoConstants {
    public static boolean promoActive;
    /**
     * These are mutable statics shared across the process. promoActive starts false, and the type
     * and code start empty.
     */
    public static String promoType = "";
    public static String promoCode = "";

    public static final ArrayList promoKeywords = kotlin.collections.g_2.Q(new String[]{"PROMOTION", "PROMO", "CAMPAIGN", "CASHBACK", "CASH_BACK"});
}
