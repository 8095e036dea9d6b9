package app.util;

import java.util.ArrayList;
import java.util.Arrays;

public abstract class PromoConstants {
    public static boolean promoActive;
    /**
     * These are mutable statics shared across the process. promoActive starts false, and the type
     * and code start empty.
     */
    public static String promoType = "";
    public static String promoCode = "";

    public static final ArrayList<String> promoKeywords = new ArrayList<>(Arrays.asList("PROMOTION", "PROMO", "CAMPAIGN", "CASHBACK", "CASH_BACK"));
    /** The same promotion types under the name the notification row's binding (NotificationItemBinding3) reads them by. */
    public static final ArrayList<String> PROMO_NOTIFY_TYPES = promoKeywords;

    /**
     * Which screen or step of a flow is showing, as the flow's fragments record it; the hosting
     * activities read it to decide what the back key does. Each starts empty.
     */
    public static String currentScreen = "";
    public static String currentScreenName = "";
    public static String screenName = "";
    public static String currentStep = "";
    public static String navigationStep = "";
    public static String currentFragmentName = "";
    public static String currentFragmentTag = "";
    /**
     * The flow key the send-money screens pass on as "selectFragment" outside the FX-rate flow (the
     * send-money activity opens the recipient screen with it).
     */
    public static String defaultFragmentKey = "select_recipient";

    /** Sub-wallet creation attempts in the current try; the sub-wallet list resets it when a new creation starts. */
    public static int valteTecRetryAttempt;

    /** The default flow key (defaultFragmentKey) under the names other send-money steps read it by. */
    public static final String defaultSelectFragment = defaultFragmentKey;
    public static final String selectFragmentDefault = defaultFragmentKey;
    public static final String DEFAULT_SELECT_FRAGMENT = defaultFragmentKey;
    public static final String flowKey = defaultFragmentKey;
    /** The same key, under the name the IR review's offer edit (NavigateToEnterAmountAction) opens the amount screen with. */
    public static final String DEFAULT_PROMO = defaultFragmentKey;
}
