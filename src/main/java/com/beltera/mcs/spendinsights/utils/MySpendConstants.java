/*
 * Holds constants shared by the spend insights code: three projection arrays of 50, 3 and 13
 * entries built by the static initializer, plus string constants, tab indices, loader ids and
 * location level numbers. Each array entry comes from a call to StringSlicer.nextKey() followed by
 * a StringSlicer.decode call with a fixed number and a second argument chosen by a test on that
 * key. Callers read the arrays only through the three getters, which return the arrays the
 * initializer filled. The class has no instances and every member is static.
 */
package com.beltera.mcs.spendinsights.utils;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

public class MySpendConstants {

    /**
     * Thirteen entries, filled last in the initializer; private, so outside code reaches it only
     * through getCardsProjection.
     */
    private static final String[] CARDS_PROJECTION;

    /**
     * Fifty entries; protected also grants package access, and the private constructor means no
     * subclass outside this class can be written.
     */
    protected static final String[] TXN_PROJECTION;

    /**
     * Three entries, filled between the transaction and card arrays.
     */
    protected static final String[] ENRICHMENT_DATA_PROJECTION;

    // Projection column names are decoded once, when the class is loaded.
    static {
        // One key variable serves every entry and is refreshed by nextKey() right before each
        // decode, so the keys are drawn in strict entry order: transaction entries first, then
        // enrichment, then cards.
        int key;
        // Each index from 0 to 49 is assigned exactly once below, so no slot stays null.
        String[] txn = new String[50];
        key = StringSlicer.nextKey();
        // The test computes (key * 5) % key. With key 7 that is 35 % 7 = 0, so the "" literal is
        // passed and the nested decode is never evaluated, because Java evaluates only the chosen
        // branch of a ternary. A key of zero would make the remainder throw ArithmeticException,
        // and a thrown exception here fails class initialization with ExceptionInInitializerError.
        txn[0] = StringSlicer.decode(3, key * 5 % key != 0 ? StringSlicer.decode(32, "") : "");
        key = StringSlicer.nextKey();
        // StringDecoder.decode takes the string first and the int second, the reverse of
        // StringSlicer.decode.
        txn[1] = StringSlicer.decode(4, key * 3 % key != 0 ? StringDecoder.decode("", 17) : "");
        key = StringSlicer.nextKey();
        txn[2] = StringSlicer.decode(75, key * 2 % key != 0 ? StringDecoder.decode("", 33) : "");
        key = StringSlicer.nextKey();
        txn[3] = StringSlicer.decode(56, key * 3 % key != 0 ? StringSlicer.decode(30, "") : "");
        key = StringSlicer.nextKey();
        txn[4] = StringSlicer.decode(589, key * 5 % key != 0 ? StringDecoder.decode("", 84) : "");
        key = StringSlicer.nextKey();
        // Here the test is written as == 0 with the branches swapped, which selects the same
        // argument as the != 0 form used elsewhere.
        txn[5] = StringSlicer.decode(77, key * 4 % key == 0 ? "" : StringSlicer.decode(7, ""));
        key = StringSlicer.nextKey();
        txn[6] = StringSlicer.decode(2793, key * 5 % key != 0 ? StringSlicer.decode(67, "") : "");
        key = StringSlicer.nextKey();
        txn[7] = StringSlicer.decode(62, key * 3 % key == 0 ? "" : StringSlicer.decode(77, ""));
        key = StringSlicer.nextKey();
        txn[8] = StringSlicer.decode(126, key * 5 % key != 0 ? StringSlicer.decode(61, "") : "");
        key = StringSlicer.nextKey();
        txn[9] = StringSlicer.decode(731, key * 2 % key == 0 ? "" : StringDecoder.decode("", 104));
        key = StringSlicer.nextKey();
        txn[10] = StringSlicer.decode(28, key * 2 % key == 0 ? "" : StringDecoder.decode("", 120));
        key = StringSlicer.nextKey();
        txn[11] = StringSlicer.decode(1323, key * 2 % key == 0 ? "" : StringDecoder.decode("", 30));
        key = StringSlicer.nextKey();
        txn[12] = StringSlicer.decode(114, key * 5 % key != 0 ? StringSlicer.decode(25, "") : "");
        key = StringSlicer.nextKey();
        txn[13] = StringSlicer.decode(78, key * 3 % key != 0 ? StringDecoder.decode("", 36) : "");
        key = StringSlicer.nextKey();
        txn[14] = StringSlicer.decode(97, key * 5 % key != 0 ? StringSlicer.decode(125, "") : "");
        key = StringSlicer.nextKey();
        txn[15] = StringSlicer.decode(5, key * 2 % key == 0 ? "" : StringDecoder.decode("", 59));
        key = StringSlicer.nextKey();
        txn[16] = StringSlicer.decode(88, key * 2 % key == 0 ? "" : StringSlicer.decode(96, ""));
        key = StringSlicer.nextKey();
        txn[17] = StringSlicer.decode(182, key * 5 % key == 0 ? "" : StringDecoder.decode("", 110));
        key = StringSlicer.nextKey();
        txn[18] = StringSlicer.decode(116, key * 4 % key == 0 ? "" : StringDecoder.decode("", 125));
        key = StringSlicer.nextKey();
        txn[19] = StringSlicer.decode(58, key * 3 % key != 0 ? StringDecoder.decode("", 113) : "");
        key = StringSlicer.nextKey();
        txn[20] = StringSlicer.decode(3, key * 3 % key == 0 ? "" : StringDecoder.decode("", 58));
        key = StringSlicer.nextKey();
        txn[21] = StringSlicer.decode(3, key * 3 % key != 0 ? StringSlicer.decode(61, "") : "");
        key = StringSlicer.nextKey();
        txn[22] = StringSlicer.decode(6, key * 2 % key == 0 ? "" : StringDecoder.decode("", 43));
        key = StringSlicer.nextKey();
        txn[23] = StringSlicer.decode(5, key * 3 % key == 0 ? "" : StringSlicer.decode(77, ""));
        key = StringSlicer.nextKey();
        txn[24] = StringSlicer.decode(1599, key * 5 % key == 0 ? "" : StringSlicer.decode(83, ""));
        key = StringSlicer.nextKey();
        txn[25] = StringSlicer.decode(667, key * 3 % key != 0 ? StringSlicer.decode(123, "") : "");
        key = StringSlicer.nextKey();
        txn[26] = StringSlicer.decode(5, key * 5 % key == 0 ? "" : StringDecoder.decode("", 64));
        key = StringSlicer.nextKey();
        txn[27] = StringSlicer.decode(114, key * 4 % key != 0 ? StringSlicer.decode(50, "") : "");
        key = StringSlicer.nextKey();
        txn[28] = StringSlicer.decode(4, key * 5 % key == 0 ? "" : StringDecoder.decode("", 15));
        key = StringSlicer.nextKey();
        txn[29] = StringSlicer.decode(12, key * 5 % key == 0 ? "" : StringDecoder.decode("", 81));
        key = StringSlicer.nextKey();
        txn[30] = StringSlicer.decode(174, key * 2 % key != 0 ? StringSlicer.decode(39, "") : "");
        key = StringSlicer.nextKey();
        txn[31] = StringSlicer.decode(5, key * 4 % key == 0 ? "" : StringSlicer.decode(11, ""));
        key = StringSlicer.nextKey();
        txn[32] = StringSlicer.decode(15, key * 5 % key == 0 ? "" : StringSlicer.decode(56, ""));
        key = StringSlicer.nextKey();
        txn[33] = StringSlicer.decode(671, key * 4 % key != 0 ? StringSlicer.decode(112, "") : "");
        key = StringSlicer.nextKey();
        txn[34] = StringSlicer.decode(107, key * 3 % key != 0 ? StringDecoder.decode("", 81) : "");
        key = StringSlicer.nextKey();
        txn[35] = StringSlicer.decode(891, key * 2 % key == 0 ? "" : StringDecoder.decode("", 102));
        key = StringSlicer.nextKey();
        txn[36] = StringSlicer.decode(105, key * 3 % key == 0 ? "" : StringSlicer.decode(121, ""));
        key = StringSlicer.nextKey();
        txn[37] = StringSlicer.decode(78, key * 5 % key == 0 ? "" : StringSlicer.decode(52, ""));
        key = StringSlicer.nextKey();
        txn[38] = StringSlicer.decode(21, key * 5 % key != 0 ? StringSlicer.decode(37, "") : "");
        key = StringSlicer.nextKey();
        txn[39] = StringSlicer.decode(525, key * 3 % key != 0 ? StringSlicer.decode(107, "") : "");
        key = StringSlicer.nextKey();
        txn[40] = StringSlicer.decode(140, key * 5 % key != 0 ? StringDecoder.decode("", 41) : "");
        key = StringSlicer.nextKey();
        txn[41] = StringSlicer.decode(66, key * 3 % key != 0 ? StringSlicer.decode(87, "") : "");
        key = StringSlicer.nextKey();
        txn[42] = StringSlicer.decode(4, key * 3 % key != 0 ? StringDecoder.decode("", 42) : "");
        key = StringSlicer.nextKey();
        txn[43] = StringSlicer.decode(5, key * 2 % key == 0 ? "" : StringDecoder.decode("", 26));
        key = StringSlicer.nextKey();
        txn[44] = StringSlicer.decode(5, key * 3 % key != 0 ? StringSlicer.decode(24, "") : "");
        key = StringSlicer.nextKey();
        txn[45] = StringSlicer.decode(5, key * 2 % key != 0 ? StringSlicer.decode(51, "") : "");
        key = StringSlicer.nextKey();
        // The negative first argument is passed through unchanged, as are the ones at cards[8] and
        // cards[10].
        txn[46] = StringSlicer.decode(-50, key * 5 % key != 0 ? StringSlicer.decode(110, "") : "");
        key = StringSlicer.nextKey();
        txn[47] = StringSlicer.decode(3, key * 5 % key == 0 ? "" : StringSlicer.decode(25, ""));
        key = StringSlicer.nextKey();
        txn[48] = StringSlicer.decode(89, key * 3 % key == 0 ? "" : StringSlicer.decode(98, ""));
        key = StringSlicer.nextKey();
        txn[49] = StringSlicer.decode(897, key * 4 % key != 0 ? StringSlicer.decode(22, "") : "");
        // The final field is assigned once, from the local array, only after all fifty slots are
        // set.
        TXN_PROJECTION = txn;

        // Key drawing continues from where the transaction entries stopped.
        String[] enrichment = new String[3];
        key = StringSlicer.nextKey();
        enrichment[0] = StringSlicer.decode(102, key * 4 % key != 0 ? StringSlicer.decode(82, "") : "");
        key = StringSlicer.nextKey();
        enrichment[1] = StringSlicer.decode(61, key * 5 % key != 0 ? StringSlicer.decode(96, "") : "");
        key = StringSlicer.nextKey();
        enrichment[2] = StringSlicer.decode(5, key * 4 % key != 0 ? StringDecoder.decode("", 18) : "");
        ENRICHMENT_DATA_PROJECTION = enrichment;

        // Filled last, so its entries take the final keys in the sequence.
        String[] cards = new String[13];
        key = StringSlicer.nextKey();
        cards[0] = StringSlicer.decode(38, key * 2 % key != 0 ? StringDecoder.decode("", 18) : "");
        key = StringSlicer.nextKey();
        cards[1] = StringSlicer.decode(989, key * 2 % key == 0 ? "" : StringDecoder.decode("", 43));
        key = StringSlicer.nextKey();
        cards[2] = StringSlicer.decode(4, key * 2 % key != 0 ? StringSlicer.decode(106, "") : "");
        key = StringSlicer.nextKey();
        cards[3] = StringSlicer.decode(1269, key * 5 % key != 0 ? StringDecoder.decode("", 64) : "");
        key = StringSlicer.nextKey();
        cards[4] = StringSlicer.decode(4, key * 5 % key != 0 ? StringDecoder.decode("", 49) : "");
        key = StringSlicer.nextKey();
        cards[5] = StringSlicer.decode(867, key * 5 % key == 0 ? "" : StringSlicer.decode(120, ""));
        key = StringSlicer.nextKey();
        cards[6] = StringSlicer.decode(209, key * 4 % key == 0 ? "" : StringDecoder.decode("", 23));
        key = StringSlicer.nextKey();
        cards[7] = StringSlicer.decode(2475, key * 4 % key == 0 ? "" : StringSlicer.decode(74, ""));
        key = StringSlicer.nextKey();
        cards[8] = StringSlicer.decode(-27, key * 5 % key == 0 ? "" : StringSlicer.decode(27, ""));
        key = StringSlicer.nextKey();
        cards[9] = StringSlicer.decode(819, key * 3 % key != 0 ? StringDecoder.decode("", 9) : "");
        key = StringSlicer.nextKey();
        cards[10] = StringSlicer.decode(-60, key * 3 % key != 0 ? StringDecoder.decode("", 2) : "");
        key = StringSlicer.nextKey();
        cards[11] = StringSlicer.decode(6, key * 5 % key == 0 ? "" : StringDecoder.decode("", 51));
        key = StringSlicer.nextKey();
        cards[12] = StringSlicer.decode(2809, key * 3 % key != 0 ? StringSlicer.decode(109, "") : "");
        // After this assignment, all three final arrays are set before any getter can run.
        CARDS_PROJECTION = cards;
    }

    /**
     * Three distinct int values, 0 to 2, that can serve as positions or selectors.
     */
    public static final int WHAT = 0;
    public static final int WHEN = 1;
    public static final int WHERE = 2;

    /**
     * These are compile-time constants, so the compiler copies their values into calling classes;
     * a change here takes effect there only after those classes are recompiled.
     */
    public static final String TYPE = "";
    public static final String AGGREGATE = "";
    public static final String NUMBER_OF_MONTHS = "";
    public static final String IS_FIRST_TIME_AFTER_LOGIN_FOR_SHIMMER = "";
    public static final String CARD_REF_IDS = "";


    public static final String IS_FROM_CARD_DETAILS = "";
    public static final String SUMMARY_ONLY = "";
    public static final String SELECTED_MERCHANT_CATEGORY = "";
    public static final String SPEND_CARD_REFERENCE_ID = "";

    public static final String SPENDINSIGHT_DATA_UPDATED_FROM_SERVER = "";

    /**
     * Seven consecutive ids, 100 to 106, that must stay distinct from each other so that each
     * value picks out only one loader name.
     */
    public static final int SPEND_INSIGHT_DATA = 100;
    public static final int TXN_DETAIL_LOADER = 101;
    public static final int TXN_LIST_LOADER = 102;
    public static final int CARD_LIST_LOADER = 103;
    public static final int TREND_TXN_DETAIL_LOADER = 104;
    public static final int LOCATION_CLUSTER_TXN_DETAIL_LOADER = 105;
    public static final int CENTROID_LOADER = 106;

    public static final String SPEND_INSIGHTS_PAGE_ID = "";
    public static final String LANDING_PAGE_TAB_SELECTION = "";
    public static final String ONLINE_OTHER = "";
    public static final String ONLINE_OTHER_NEG = "";

    public static final String STATE = "";
    /**
     * Level numbers rise from country (1) through state (2) to city (3).
     */
    public static final int STATE_LEVEL = 2;
    public static final String COUNTRY = "";
    public static final int COUNTRY_LEVEL =1;
    public static final String CITY = "";
    public static final int CITY_LEVEL = 3;
    /**
     * Unlike the other three location keys, postal code has no level constant.
     */
    public static final String POSTAL_CODE = "";

    /**
     * The private constructor blocks instantiation and subclassing from outside this class.
     */
    private MySpendConstants() {}

	/**
	 * Returns the field's own array rather than a copy, so every caller shares one instance and a
	 * write to an element is seen by all later readers.
	 */
	public static String[] getCardsProjection() {
		return CARDS_PROJECTION;
	}

	/**
	 * Returns the three-entry array filled by the initializer; like the other getters, it hands
	 * out the shared instance.
	 */
	public static String[] getEnrichmentDataProjection() {
		return ENRICHMENT_DATA_PROJECTION;
	}

	/**
	 * Returns the fifty-entry array filled first in the initializer, again as the shared instance.
	 */
	public static String[] getTxnProjection() {
		return TXN_PROJECTION;
	}
}
