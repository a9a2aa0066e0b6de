/*
 * Builds eight SQL texts and forty-one further strings once, when the class is initialised, and
 * exposes all of them as one 49-element array through getStatements. Each SQL text is assembled in
 * its own StringBuilder from pieces returned by StringSlicer.substring, with a table name from
 * OndotTables spliced in after the first piece and single spaces appended after some pieces. Every
 * piece first draws a guard value, and a remainder test on that guard chooses whether the second
 * argument is the empty string or a further decoded string. The eight SQL fields are filled before
 * the array, which then places them at fixed slots among the directly decoded entries.
 */
package com.beltera.mcs.database;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

/**
 * Keeps its query texts only in static final fields set by the static initialiser below, so the
 * texts are fixed once the class has loaded and every instance sees the same values. The two
 * public constants declared first are compile-time constants, so Java inlines them at their use
 * sites and reading them does not make the static initialiser run.
 */
public class DatabaseQueryConstants {
	public static final String DB_NAME = "";
	public static final String ID = "";
	/**
	 * Built first, around OndotTables.ALERT_GROUP_CHANNEL_MAPPING.tableName, and later copied into
	 * slot 38 of statements. Because it is static final, it must be assigned exactly once before
	 * the initialiser ends, or the class does not compile.
	 */
	private static final String alertGroupChannelMappingSql;
	/**
	 * Built second, around OndotTables.ALERT_CHANNEL_MAPPING.tableName, and placed in slot 39,
	 * directly after the previous field's slot 38.
	 */
	private static final String alertChannelMappingSql;
	/**
	 * Built third, around FEES_AND_ADJUSTMENT_DATA's table name, yet placed earlier in the array
	 * than the other SQL fields, in slot 35. Slot order therefore does not follow build order.
	 */
	private static final String feesAndAdjustmentDataSql;
	/**
	 * Built fourth, around PAYMENT_PORTFOLIO's table name, and lands in slot 43.
	 */
	private static final String paymentPortfolioSql;
	/**
	 * Built fifth, around PAYMENT_HISTORY's table name, and lands in slot 44, directly after the
	 * previous field.
	 */
	private static final String paymentHistorySql;
	/**
	 * Built sixth, around REWARDS_POINTS's table name, and placed in slot 46. It is separated from
	 * slot 44 by one directly decoded entry at slot 45.
	 */
	private static final String rewardsPointsSql;
	/**
	 * Built seventh, around USER_CHANNELS's table name, and placed in slot 47.
	 */
	private static final String userChannelsSql;
	/**
	 * Last of the eight SQL texts, built around CUST_INFO's table name. It fills slot 48, the
	 * final index of the array.
	 */
	private static final String custInfoSql;
	/**
	 * Set once, as the final step of the static initialiser, to a 49-element array. Callers reach
	 * it through getStatements and address entries by index, so moving an entry changes what every
	 * caller gets at that position.
	 */
	private static final String[] statements;

	// Query texts are decoded part by part when the class loads; each part
	// takes a fresh guard value that picks the decoder's second argument.
	static {
		// Held as an int, so the products guard * 2 through guard * 5 below are computed in 32-bit
		// arithmetic and can wrap. Whether a product wraps decides whether its remainder can be
		// nonzero.
		int guard;
		// One builder per query. It is replaced with a new StringBuilder before each later query,
		// so pieces from one SQL text never run into the next.
		StringBuilder builder = new StringBuilder();
		// A guard of zero would make the % on the following statement throw ArithmeticException
		// inside the static initialiser. Java then fails class initialisation with
		// ExceptionInInitializerError, and later uses of the class get NoClassDefFoundError.
		guard = StringSlicer.substring();
		// A remainder of zero passes the empty string as the second argument, and a nonzero one
		// passes the nested call's result instead. With guard 7, 7 * 2 = 14 and 14 % 7 = 0, so the
		// empty string is used. Only a product that wraps past the int range can leave a nonzero
		// remainder.
		builder.append(StringSlicer.substring(5,
				guard * 2 % guard != 0 ? StringSlicer.substring(125, "") : ""))
				.append(OndotTables.ALERT_GROUP_CHANNEL_MAPPING.tableName);
		guard = StringSlicer.substring();
		// Here the test is written as == 0 ? "" : nested, and elsewhere as != 0 ? nested : "".
		// Both forms select the empty string when the remainder is zero, so the polarity can be
		// flipped as long as the branches are swapped with it.
		builder.append(StringSlicer.substring(6,
				guard * 5 % guard == 0 ? "" : StringDecoder.regionMatches("", 46)));
		guard = StringSlicer.substring();
		// The literal space is appended after the decoded piece, not inside it. Removing a chained
		// append(" ") would join two neighbouring pieces with no gap between them.
		builder.append(StringSlicer.substring(6,
				guard * 2 % guard != 0 ? StringDecoder.regionMatches("", 38) : "")).append(" ");
		guard = StringSlicer.substring();
		// Worked case with multiplier 4: guard 1,000,000,000 gives 4,000,000,000, which wraps in
		// int to -294,967,296. That value % 1,000,000,000 is -294,967,296, which is nonzero, so
		// the nested decoded string is passed instead of the empty one.
		builder.append(StringSlicer.substring(87,
				guard * 4 % guard == 0 ? "" : StringSlicer.substring(67, ""))).append(" ");
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(1311,
				guard * 4 % guard == 0 ? "" : StringDecoder.regionMatches("", 49))).append(" ");
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(4,
				guard * 4 % guard == 0 ? "" : StringSlicer.substring(38, "")));
		guard = StringSlicer.substring();
		// Pieces are appended strictly in source order, so reordering these statements reorders
		// the text of the finished query.
		builder.append(StringSlicer.substring(4,
				guard * 2 % guard != 0 ? StringSlicer.substring(122, "") : ""));
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(12,
				guard * 4 % guard != 0 ? StringSlicer.substring(94, "") : "")).append(" ");
		guard = StringSlicer.substring();
		// Negative guards follow the same rule. With guard -4, -4 * 4 = -16 and -16 % -4 = 0,
		// because Java's remainder takes the sign of the dividend and is zero for any exact
		// multiple.
		builder.append(StringSlicer.substring(-33,
				guard * 4 % guard != 0 ? StringDecoder.regionMatches("", 123) : ""));
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(1785,
				guard * 3 % guard == 0 ? "" : StringDecoder.regionMatches("", 49)));
		guard = StringSlicer.substring();
		// With multiplier 5 and guard 1,000,000,000, the product wraps to 705,032,704. Its
		// remainder is 705,032,704, so a guard this large again picks the nested decoded string.
		builder.append(StringSlicer.substring(147,
				guard * 5 % guard != 0 ? StringSlicer.substring(120, "") : "")).append(" ");
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(136,
				guard * 4 % guard == 0 ? "" : StringDecoder.regionMatches("", 120)));
		guard = StringSlicer.substring();
		// With multiplier 3 and guard 1,000,000,000, the product wraps to -1,294,967,296, leaving
		// a remainder of -294,967,296. The != 0 test holds, so the nested string is chosen.
		builder.append(StringSlicer.substring(-25,
				guard * 3 % guard != 0 ? StringSlicer.substring(42, "") : ""));
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(3,
				guard * 5 % guard != 0 ? StringDecoder.regionMatches("", 84) : "")).append(" ");
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(2,
				guard * 3 % guard == 0 ? "" : StringDecoder.regionMatches("", 51)));
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(6,
				guard * 2 % guard != 0 ? StringDecoder.regionMatches("", 43) : ""));
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(6,
				guard * 2 % guard != 0 ? StringSlicer.substring(1, "") : "")).append(" ");
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(6,
				guard * 4 % guard != 0 ? StringDecoder.regionMatches("", 112) : ""));
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(-37,
				guard * 4 % guard == 0 ? "" : StringSlicer.substring(70, "")));
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(24,
				guard * 4 % guard != 0 ? StringDecoder.regionMatches("", 102) : "")).append(" ");
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(837,
				guard * 4 % guard == 0 ? "" : StringDecoder.regionMatches("", 125)));
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(2679,
				guard * 2 % guard == 0 ? "" : StringSlicer.substring(120, "")));
		guard = StringSlicer.substring();
		// Appending the empty literal adds nothing, so the next piece joins this one with no
		// separator.
		builder.append(StringSlicer.substring(67,
				guard * 4 % guard != 0 ? StringSlicer.substring(106, "") : "")).append("");
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(77,
				guard * 4 % guard != 0 ? StringSlicer.substring(88, "") : ""));
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(39,
				guard * 4 % guard != 0 ? StringDecoder.regionMatches("", 3) : ""));
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(3,
				guard * 3 % guard == 0 ? "" : StringDecoder.regionMatches("", 19))).append(" ");
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(2091,
				guard * 5 % guard == 0 ? "" : StringDecoder.regionMatches("", 60))).append("");
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(127,
				guard * 4 % guard == 0 ? "" : StringDecoder.regionMatches("", 100)));
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(76,
				guard * 3 % guard == 0 ? "" : StringSlicer.substring(5, "")));
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(86,
				guard * 3 % guard == 0 ? "" : StringDecoder.regionMatches("", 37))).append(" ");
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(97,
				guard * 5 % guard == 0 ? "" : StringDecoder.regionMatches("", 89))).append(" ");
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(1175,
				guard * 5 % guard == 0 ? "" : StringDecoder.regionMatches("", 51)));
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(5,
				guard * 3 % guard == 0 ? "" : StringDecoder.regionMatches("", 74)));
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(49,
				guard * 4 % guard == 0 ? "" : StringSlicer.substring(112, "")));
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(182,
				guard * 5 % guard != 0 ? StringDecoder.regionMatches("", 38) : ""));
		guard = StringSlicer.substring();
		// The nested call here receives a non-empty literal rather than the empty one. It is
		// evaluated only when the remainder is nonzero, because the conditional operator evaluates
		// just the branch it selects.
		builder.append(StringSlicer.substring(5,
				guard * 4 % guard != 0 ? StringSlicer.substring(41, "888888") : ""));
		guard = StringSlicer.substring();
		// The last piece's append is chained straight into toString, so the field receives the
		// builder's whole content. The builder itself is dropped by the reassignment that follows.
		alertGroupChannelMappingSql = builder.append(StringSlicer.substring(4,
				guard * 5 % guard != 0 ? StringSlicer.substring(89, "") : "")).toString();

		// A fresh builder starts the second query. Reusing the old one would prefix this query
		// with the first query's text.
		builder = new StringBuilder();
		guard = StringSlicer.substring();
		// As in the first query, the opening decoded piece comes before the table name, here
		// ALERT_CHANNEL_MAPPING's. Any text that must precede the table name belongs in this
		// piece.
		builder.append(StringSlicer.substring(6,
				guard * 2 % guard != 0 ? StringSlicer.substring(15, "") : ""))
				.append(OndotTables.ALERT_CHANNEL_MAPPING.tableName);
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(3,
				guard * 3 % guard == 0 ? "" : StringDecoder.regionMatches("", 126)));
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(37,
				guard * 3 % guard == 0 ? "" : StringDecoder.regionMatches("", 36))).append(" ");
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(3,
				guard * 3 % guard == 0 ? "" : StringSlicer.substring(53, ""))).append(" ");
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(121,
				guard * 4 % guard != 0 ? StringDecoder.regionMatches("", 110) : "")).append(" ");
		guard = StringSlicer.substring();
		// With multiplier 2 and guard 1,073,741,824, the product wraps to -2,147,483,648. That is
		// still an exact multiple of the guard, so the remainder is zero and the empty string is
		// used even though the product overflowed.
		builder.append(StringSlicer.substring(3249,
				guard * 2 % guard != 0 ? StringDecoder.regionMatches("", 48) : ""));
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(4,
				guard * 4 % guard == 0 ? "" : StringSlicer.substring(121, "")));
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(5,
				guard * 5 % guard == 0 ? "" : StringDecoder.regionMatches("", 13))).append(" ");
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(-28,
				guard * 4 % guard != 0 ? StringSlicer.substring(124, "") : ""));
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(-110,
				guard * 2 % guard == 0 ? "" : StringSlicer.substring(1, "")));
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(6,
				guard * 5 % guard == 0 ? "" : StringSlicer.substring(86, ""))).append(" ");
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(20,
				guard * 5 % guard == 0 ? "" : StringDecoder.regionMatches("", 125)));
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(6,
				guard * 5 % guard == 0 ? "" : StringSlicer.substring(57, "")));
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(1739,
				guard * 3 % guard != 0 ? StringSlicer.substring(114, "") : "")).append(" ");
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(143,
				guard * 5 % guard != 0 ? StringSlicer.substring(119, "") : ""));
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(-68,
				guard * 2 % guard == 0 ? "" : StringDecoder.regionMatches("", 102)));
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(70,
				guard * 4 % guard == 0 ? "" : StringDecoder.regionMatches("", 104))).append(" ");
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(147,
				guard * 3 % guard == 0 ? "" : StringDecoder.regionMatches("", 68)));
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(28,
				guard * 3 % guard == 0 ? "" : StringDecoder.regionMatches("", 30)));
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(1537,
				guard * 5 % guard == 0 ? "" : StringSlicer.substring(51, ""))).append(" ");
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(4,
				guard * 2 % guard == 0 ? "" : StringSlicer.substring(114, "")));
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(135,
				guard * 3 % guard != 0 ? StringDecoder.regionMatches("", 81) : ""));
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(285,
				guard * 3 % guard == 0 ? "" : StringDecoder.regionMatches("", 69))).append(" ");
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(2,
				guard * 3 % guard == 0 ? "" : StringDecoder.regionMatches("", 1)));
		guard = StringSlicer.substring();
		// The remainder is kept in a local before the test instead of being computed inline. The
		// choice made in the next append is the same as in the inline form.
		int remainder = guard * 5 % guard;
		// Holds the empty literal and is used again in the payment-history query as the
		// zero-remainder result. That call therefore passes an empty string, just like its
		// neighbours.
		String empty = "";
		builder.append(StringSlicer.substring(5,
				remainder != 0 ? StringDecoder.regionMatches("", 59) : ""));
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(44,
				guard * 3 % guard != 0 ? StringSlicer.substring(100, "") : "")).append(" ");
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(1,
				guard * 4 % guard != 0 ? StringSlicer.substring(85, "") : ""));
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(45,
				guard * 2 % guard == 0 ? "" : StringSlicer.substring(14, "")));
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(4,
				guard * 3 % guard != 0 ? StringDecoder.regionMatches("", 83) : "")).append(" ");
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(5,
				guard * 5 % guard == 0 ? "" : StringDecoder.regionMatches("", 109)));
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(57,
				guard * 5 % guard == 0 ? "" : StringSlicer.substring(87, "")));
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(13,
				guard * 2 % guard != 0 ? StringSlicer.substring(27, "") : "")).append("");
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(3,
				guard * 3 % guard != 0 ? StringDecoder.regionMatches("", 86) : ""));
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(-35,
				guard * 5 % guard == 0 ? "" : StringSlicer.substring(48, "")));
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(4,
				guard * 5 % guard == 0 ? "" : StringSlicer.substring(43, ""))).append(" ");
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(41,
				guard * 4 % guard != 0 ? StringDecoder.regionMatches("", 71) : "")).append("");
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(3363,
				guard * 4 % guard == 0 ? "" : StringSlicer.substring(3, "")));
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(-55,
				guard * 5 % guard != 0 ? StringDecoder.regionMatches("", 102) : ""));
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(525,
				guard * 5 % guard != 0 ? StringSlicer.substring(5, "") : "")).append(" ");
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(527,
				guard * 2 % guard != 0 ? StringDecoder.regionMatches("", 94) : "")).append(" ");
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(5,
				guard * 3 % guard == 0 ? "" : StringSlicer.substring(57, "")));
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(24,
				guard * 2 % guard != 0 ? StringSlicer.substring(31, "") : ""));
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(3,
				guard * 2 % guard == 0 ? "" : StringSlicer.substring(6, "")));
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(185,
				guard * 3 % guard != 0 ? StringSlicer.substring(41, "") : ""));
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(6,
				guard * 2 % guard != 0 ? StringDecoder.regionMatches("", 4) : ""));
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(3,
				guard * 3 % guard != 0 ? StringSlicer.substring(35, "") : ""));
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(-67,
				guard * 2 % guard == 0 ? "" : StringDecoder.regionMatches("", 72)));
		guard = StringSlicer.substring();
		// Final piece of the second query. As with the first, the static final field is assigned
		// exactly once, when this chain ends in toString.
		alertChannelMappingSql = builder.append(StringSlicer.substring(102,
				guard * 3 % guard == 0 ? "" : StringDecoder.regionMatches("", 88))).toString();

		// The third query starts with a new builder, so nothing from the alert queries carries
		// over.
		builder = new StringBuilder();
		guard = StringSlicer.substring();
		// This opening piece uses the == 0 form of the test, which makes the same selection as the
		// != 0 form used to open the first two queries.
		builder.append(StringSlicer.substring(93,
				guard * 5 % guard == 0 ? "" : StringDecoder.regionMatches("", 35)))
				.append(OndotTables.FEES_AND_ADJUSTMENT_DATA.tableName);
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(3,
				guard * 2 % guard == 0 ? "" : StringSlicer.substring(30, "")));
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(116,
				guard * 5 % guard != 0 ? StringDecoder.regionMatches("", 92) : "")).append(" ");
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(2891,
				guard * 2 % guard != 0 ? StringDecoder.regionMatches("", 3) : "")).append(" ");
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(39,
				guard * 4 % guard != 0 ? StringSlicer.substring(38, "") : "")).append(" ");
		guard = StringSlicer.substring();
		// Negative first arguments such as this one are passed to StringSlicer.substring
		// unchanged. The guard test affects only the second argument.
		builder.append(StringSlicer.substring(-88,
				guard * 2 % guard == 0 ? "" : StringSlicer.substring(64, "")));
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(1995,
				guard * 3 % guard == 0 ? "" : StringDecoder.regionMatches("", 76)));
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(3,
				guard * 4 % guard == 0 ? "" : StringSlicer.substring(57, ""))).append(" ");
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(211,
				guard * 5 % guard != 0 ? StringSlicer.substring(114, "") : ""));
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(209,
				guard * 5 % guard == 0 ? "" : StringSlicer.substring(69, "")));
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(142,
				guard * 5 % guard == 0 ? "" : StringDecoder.regionMatches("", 38))).append(" ");
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(285,
				guard * 3 % guard != 0 ? StringSlicer.substring(62, "") : ""));
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(35,
				guard * 2 % guard != 0 ? StringSlicer.substring(69, "") : ""));
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(3135,
				guard * 5 % guard == 0 ? "" : StringSlicer.substring(119, ""))).append(" ");
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(3,
				guard * 3 % guard == 0 ? "" : StringSlicer.substring(32, "")));
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(11,
				guard * 5 % guard != 0 ? StringSlicer.substring(86, "") : "")).append(" ");
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(1435,
				guard * 5 % guard != 0 ? StringDecoder.regionMatches("", 96) : ""));
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(4,
				guard * 3 % guard != 0 ? StringDecoder.regionMatches("", 93) : "")).append(" ");
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(58,
				guard * 5 % guard == 0 ? "" : StringDecoder.regionMatches("", 63)));
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(3,
				guard * 5 % guard == 0 ? "" : StringSlicer.substring(100, ""))).append(" ");
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(159,
				guard * 2 % guard == 0 ? "" : StringDecoder.regionMatches("", 95)));
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(-76,
				guard * 2 % guard != 0 ? StringDecoder.regionMatches("", 98) : ""));
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(357,
				guard * 3 % guard == 0 ? "" : StringSlicer.substring(54, ""))).append(" ");
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(3,
				guard * 3 % guard == 0 ? "" : StringDecoder.regionMatches("", 70)));
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(-57,
				guard * 3 % guard != 0 ? StringSlicer.substring(25, "") : ""));
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(93,
				guard * 5 % guard != 0 ? StringSlicer.substring(25, "") : "")).append(" ");
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(4,
				guard * 2 % guard == 0 ? "" : StringSlicer.substring(1, "")));
		guard = StringSlicer.substring();
		// Ends the third query. values[35] reads this field later, which works only because this
		// assignment runs earlier in the same static block.
		feesAndAdjustmentDataSql = builder.append(StringSlicer.substring(45,
				guard * 2 % guard != 0 ? StringSlicer.substring(14, "") : "")).toString();

		// The fourth query begins. Its pieces draw their own guards with fresh
		// StringSlicer.substring() calls, so they do not depend on draws made for earlier queries.
		builder = new StringBuilder();
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(115,
				guard * 4 % guard == 0 ? "" : StringDecoder.regionMatches("", 12)))
				.append(OndotTables.PAYMENT_PORTFOLIO.tableName);
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(319,
				guard * 4 % guard != 0 ? StringSlicer.substring(82, "") : ""));
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(6,
				guard * 5 % guard == 0 ? "" : StringDecoder.regionMatches("", 124))).append(" ");
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(40,
				guard * 4 % guard == 0 ? "" : StringDecoder.regionMatches("", 94))).append(" ");
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(56,
				guard * 3 % guard == 0 ? "" : StringDecoder.regionMatches("", 86))).append(" ");
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(5,
				guard * 4 % guard != 0 ? StringSlicer.substring(110, "") : ""));
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(75,
				guard * 4 % guard != 0 ? StringSlicer.substring(40, "") : ""));
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(4,
				guard * 5 % guard == 0 ? "" : StringSlicer.substring(113, ""))).append(" ");
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(561,
				guard * 5 % guard == 0 ? "" : StringDecoder.regionMatches("", 30)));
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(5,
				guard * 5 % guard != 0 ? StringSlicer.substring(43, "") : ""));
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(175,
				guard * 4 % guard != 0 ? StringDecoder.regionMatches("", 8) : "")).append(" ");
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(26,
				guard * 2 % guard == 0 ? "" : StringSlicer.substring(14, "")));
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(279,
				guard * 5 % guard == 0 ? "" : StringDecoder.regionMatches("", 36)));
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(935,
				guard * 3 % guard != 0 ? StringDecoder.regionMatches("", 107) : "")).append(" ");
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(41,
				guard * 5 % guard == 0 ? "" : StringDecoder.regionMatches("", 31)));
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(6,
				guard * 2 % guard == 0 ? "" : StringSlicer.substring(11, "")));
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(46,
				guard * 3 % guard != 0 ? StringSlicer.substring(126, "") : "")).append(" ");
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(3,
				guard * 2 % guard == 0 ? "" : StringDecoder.regionMatches("", 87)));
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(5,
				guard * 3 % guard != 0 ? StringDecoder.regionMatches("", 119) : ""));
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(1311,
				guard * 4 % guard == 0 ? "" : StringSlicer.substring(86, ""))).append(" ");
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(5,
				guard * 3 % guard == 0 ? "" : StringSlicer.substring(18, "")));
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(5,
				guard * 3 % guard != 0 ? StringSlicer.substring(82, "") : ""));
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(-10,
				guard * 5 % guard != 0 ? StringDecoder.regionMatches("", 78) : "")).append(" ");
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(2745,
				guard * 5 % guard == 0 ? "" : StringDecoder.regionMatches("", 56)));
		guard = StringSlicer.substring();
		// Closes the fourth query, which is later copied to slot 43.
		paymentPortfolioSql = builder.append(StringSlicer.substring(6,
				guard * 2 % guard != 0 ? StringDecoder.regionMatches("", 94) : "")).toString();

		// The fifth query opens with a decoded piece and then PAYMENT_HISTORY's table name,
		// following the same pattern as the earlier blocks.
		builder = new StringBuilder();
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(2565,
				guard * 3 % guard != 0 ? StringDecoder.regionMatches("", 91) : ""))
				.append(OndotTables.PAYMENT_HISTORY.tableName);
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(925,
				guard * 4 % guard == 0 ? "" : StringSlicer.substring(16, "")));
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(3,
				guard * 2 % guard != 0 ? StringSlicer.substring(75, "") : "")).append(" ");
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(3,
				guard * 3 % guard == 0 ? "" : StringDecoder.regionMatches("", 120))).append(" ");
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(107,
				guard * 5 % guard != 0 ? StringDecoder.regionMatches("", 69) : "")).append(" ");
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(759,
				guard * 2 % guard == 0 ? "" : StringSlicer.substring(104, "")));
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(6,
				guard * 2 % guard == 0 ? "" : StringDecoder.regionMatches("", 119)));
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(-7,
				guard * 4 % guard != 0 ? StringSlicer.substring(96, "") : "")).append(" ");
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(48,
				guard * 5 % guard != 0 ? StringSlicer.substring(24, "") : ""));
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(68,
				guard * 2 % guard == 0 ? "" : StringDecoder.regionMatches("", 63)));
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(71,
				guard * 5 % guard == 0 ? "" : StringDecoder.regionMatches("", 5))).append(" ");
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(4,
				guard * 4 % guard != 0 ? StringDecoder.regionMatches("", 101) : ""));
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(-52,
				guard * 4 % guard == 0 ? "" : StringSlicer.substring(51, "")));
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(3,
				guard * 4 % guard == 0 ? "" : StringDecoder.regionMatches("", 119))).append(" ");
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(144,
				guard * 5 % guard != 0 ? StringDecoder.regionMatches("", 125) : ""));
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(1023,
				guard * 5 % guard != 0 ? StringSlicer.substring(10, "") : ""));
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(6,
				guard * 5 % guard != 0 ? StringSlicer.substring(7, "") : "")).append(" ");
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(899,
				guard * 3 % guard != 0 ? StringDecoder.regionMatches("", 90) : ""));
		guard = StringSlicer.substring();
		// On a zero remainder this passes the local empty instead of a fresh empty literal. Both
		// are the empty string, so the argument has the same value as in the neighbouring pieces.
		builder.append(StringSlicer.substring(5,
				guard * 3 % guard != 0 ? StringDecoder.regionMatches("", 92) : empty));
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(165,
				guard * 5 % guard != 0 ? StringDecoder.regionMatches("", 56) : "")).append(" ");
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(74,
				guard * 5 % guard == 0 ? "" : StringSlicer.substring(31, "")));
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(45,
				guard * 4 % guard == 0 ? "" : StringSlicer.substring(74, "")));
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(45,
				guard * 5 % guard == 0 ? "" : StringDecoder.regionMatches("", 24))).append(" ");
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(13,
				guard * 5 % guard == 0 ? "" : StringSlicer.substring(23, "")));
		guard = StringSlicer.substring();
		// Closes the fifth query, which is copied to slot 44.
		paymentHistorySql = builder.append(StringSlicer.substring(74,
				guard * 4 % guard == 0 ? "" : StringDecoder.regionMatches("", 82))).toString();

		// The sixth query is assembled from ten appended pieces, counting the closing one that
		// ends in toString.
		builder = new StringBuilder();
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(82,
				guard * 4 % guard != 0 ? StringDecoder.regionMatches("", 72) : ""))
				.append(OndotTables.REWARDS_POINTS.tableName);
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(1155,
				guard * 2 % guard == 0 ? "" : StringDecoder.regionMatches("", 116)));
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(58,
				guard * 2 % guard != 0 ? StringSlicer.substring(92, "") : "")).append(" ");
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(-28,
				guard * 5 % guard != 0 ? StringSlicer.substring(29, "") : "")).append(" ");
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(121,
				guard * 5 % guard != 0 ? StringDecoder.regionMatches("", 106) : "")).append(" ");
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(-57,
				guard * 2 % guard == 0 ? "" : StringSlicer.substring(90, "")));
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(425,
				guard * 2 % guard == 0 ? "" : StringDecoder.regionMatches("", 36)));
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(5,
				guard * 5 % guard == 0 ? "" : StringDecoder.regionMatches("", 37))).append(" ");
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(945,
				guard * 2 % guard == 0 ? "" : StringDecoder.regionMatches("", 99)));
		guard = StringSlicer.substring();
		// Closing piece of the sixth query. Slot 46 takes the result.
		rewardsPointsSql = builder.append(StringSlicer.substring(3,
				guard * 5 % guard != 0 ? StringSlicer.substring(74, "") : "")).toString();

		// The seventh query is built around USER_CHANNELS's table name, also from ten pieces.
		builder = new StringBuilder();
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(-84,
				guard * 3 % guard != 0 ? StringDecoder.regionMatches("", 72) : ""))
				.append(OndotTables.USER_CHANNELS.tableName);
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(759,
				guard * 5 % guard == 0 ? "" : StringSlicer.substring(69, "")));
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(4,
				guard * 4 % guard != 0 ? StringSlicer.substring(74, "") : "")).append(" ");
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(10,
				guard * 2 % guard != 0 ? StringDecoder.regionMatches("", 104) : "")).append(" ");
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(3,
				guard * 5 % guard == 0 ? "" : StringSlicer.substring(83, ""))).append(" ");
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(-64,
				guard * 4 % guard == 0 ? "" : StringSlicer.substring(5, "")));
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(-68,
				guard * 4 % guard == 0 ? "" : StringDecoder.regionMatches("", 45)));
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(87,
				guard * 3 % guard == 0 ? "" : StringDecoder.regionMatches("", 60))).append(" ");
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(6,
				guard * 4 % guard == 0 ? "" : StringDecoder.regionMatches("", 89)));
		guard = StringSlicer.substring();
		// Closes the seventh query, which goes to slot 47.
		userChannelsSql = builder.append(StringSlicer.substring(817,
				guard * 2 % guard != 0 ? StringDecoder.regionMatches("", 56) : "")).toString();

		// The eighth and last query, for CUST_INFO. It is also complete before the array below
		// reads it.
		builder = new StringBuilder();
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(-36,
				guard * 4 % guard == 0 ? "" : StringDecoder.regionMatches("", 31)))
				.append(OndotTables.CUST_INFO.tableName);
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(4,
				guard * 3 % guard == 0 ? "" : StringSlicer.substring(42, "")));
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(3,
				guard * 2 % guard != 0 ? StringDecoder.regionMatches("", 55) : "")).append(" ");
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(4,
				guard * 5 % guard == 0 ? "" : StringSlicer.substring(101, ""))).append(" ");
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(1881,
				guard * 3 % guard == 0 ? "" : StringSlicer.substring(84, ""))).append(" ");
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(18,
				guard * 2 % guard == 0 ? "" : StringSlicer.substring(73, "")));
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(231,
				guard * 4 % guard != 0 ? StringDecoder.regionMatches("", 63) : ""));
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(5,
				guard * 2 % guard == 0 ? "" : StringSlicer.substring(57, ""))).append(" ");
		guard = StringSlicer.substring();
		builder.append(StringSlicer.substring(61,
				guard * 4 % guard != 0 ? StringSlicer.substring(125, "") : ""));
		guard = StringSlicer.substring();
		// The last SQL field assignment. After it, all eight SQL fields are set, which the array
		// block below relies on because it copies each of them.
		custInfoSql = builder.append(StringSlicer.substring(4,
				guard * 2 % guard == 0 ? "" : StringSlicer.substring(117, ""))).toString();

		// Exactly 49 slots, indexes 0 through 48, each written once below: 41 directly from a
		// decoded call and 8 from the SQL fields. Adding an entry means raising this length, or
		// the extra write throws ArrayIndexOutOfBoundsException during class initialisation.
		String[] values = new String[49];
		guard = StringSlicer.substring();
		// Directly decoded entries use the same guard rule as the query pieces. They are stored
		// whole, with no table name and no added spaces.
		values[0] = StringSlicer.substring(2989,
				guard * 4 % guard != 0 ? StringSlicer.substring(54, "") : "");
		guard = StringSlicer.substring();
		values[1] = StringSlicer.substring(119,
				guard * 4 % guard != 0 ? StringDecoder.regionMatches("", 36) : "");
		guard = StringSlicer.substring();
		values[2] = StringSlicer.substring(645,
				guard * 4 % guard != 0 ? StringSlicer.substring(77, "") : "");
		guard = StringSlicer.substring();
		values[3] = StringSlicer.substring(-20,
				guard * 3 % guard != 0 ? StringSlicer.substring(16, "") : "");
		guard = StringSlicer.substring();
		values[4] = StringSlicer.substring(5,
				guard * 5 % guard != 0 ? StringDecoder.regionMatches("", 34) : "");
		guard = StringSlicer.substring();
		values[5] = StringSlicer.substring(1617,
				guard * 2 % guard != 0 ? StringSlicer.substring(9, "") : "");
		guard = StringSlicer.substring();
		values[6] = StringSlicer.substring(-12,
				guard * 4 % guard != 0 ? StringSlicer.substring(7, "") : "");
		guard = StringSlicer.substring();
		values[7] = StringSlicer.substring(-1,
				guard * 4 % guard == 0 ? "" : StringDecoder.regionMatches("", 32));
		guard = StringSlicer.substring();
		values[8] = StringSlicer.substring(5,
				guard * 4 % guard == 0 ? "" : StringSlicer.substring(4, ""));
		guard = StringSlicer.substring();
		values[9] = StringSlicer.substring(58,
				guard * 5 % guard != 0 ? StringDecoder.regionMatches("", 52) : "");
		guard = StringSlicer.substring();
		values[10] = StringSlicer.substring(3,
				guard * 5 % guard == 0 ? "" : StringSlicer.substring(84, ""));
		guard = StringSlicer.substring();
		values[11] = StringSlicer.substring(5,
				guard * 4 % guard != 0 ? StringDecoder.regionMatches("", 43) : "");
		guard = StringSlicer.substring();
		values[12] = StringSlicer.substring(129,
				guard * 5 % guard == 0 ? "" : StringSlicer.substring(112, ""));
		guard = StringSlicer.substring();
		values[13] = StringSlicer.substring(2891,
				guard * 3 % guard != 0 ? StringSlicer.substring(51, "") : "");
		guard = StringSlicer.substring();
		// Slots 0 through 34 are all filled by direct decodes in a row. The first SQL field
		// appears only at slot 35.
		values[14] = StringSlicer.substring(-57,
				guard * 4 % guard != 0 ? StringDecoder.regionMatches("", 15) : "");
		guard = StringSlicer.substring();
		values[15] = StringSlicer.substring(108,
				guard * 3 % guard == 0 ? "" : StringDecoder.regionMatches("", 126));
		guard = StringSlicer.substring();
		values[16] = StringSlicer.substring(-105,
				guard * 5 % guard == 0 ? "" : StringSlicer.substring(32, ""));
		guard = StringSlicer.substring();
		values[17] = StringSlicer.substring(-42,
				guard * 2 % guard == 0 ? "" : StringDecoder.regionMatches("", 32));
		guard = StringSlicer.substring();
		values[18] = StringSlicer.substring(3135,
				guard * 3 % guard == 0 ? "" : StringDecoder.regionMatches("", 109));
		guard = StringSlicer.substring();
		values[19] = StringSlicer.substring(58,
				guard * 3 % guard == 0 ? "" : StringSlicer.substring(108, ""));
		guard = StringSlicer.substring();
		values[20] = StringSlicer.substring(6,
				guard * 3 % guard == 0 ? "" : StringDecoder.regionMatches("", 23));
		guard = StringSlicer.substring();
		values[21] = StringSlicer.substring(3111,
				guard * 4 % guard == 0 ? "" : StringSlicer.substring(9, ""));
		guard = StringSlicer.substring();
		values[22] = StringSlicer.substring(-43,
				guard * 2 % guard != 0 ? StringDecoder.regionMatches("", 33) : "");
		guard = StringSlicer.substring();
		values[23] = StringSlicer.substring(2805,
				guard * 3 % guard == 0 ? "" : StringDecoder.regionMatches("", 118));
		guard = StringSlicer.substring();
		values[24] = StringSlicer.substring(215,
				guard * 3 % guard == 0 ? "" : StringDecoder.regionMatches("", 24));
		guard = StringSlicer.substring();
		values[25] = StringSlicer.substring(69,
				guard * 3 % guard != 0 ? StringSlicer.substring(38, "") : "");
		guard = StringSlicer.substring();
		values[26] = StringSlicer.substring(97,
				guard * 2 % guard != 0 ? StringDecoder.regionMatches("", 12) : "");
		guard = StringSlicer.substring();
		values[27] = StringSlicer.substring(196,
				guard * 4 % guard != 0 ? StringDecoder.regionMatches("", 73) : "");
		guard = StringSlicer.substring();
		values[28] = StringSlicer.substring(151,
				guard * 2 % guard != 0 ? StringDecoder.regionMatches("", 49) : "");
		guard = StringSlicer.substring();
		values[29] = StringSlicer.substring(3,
				guard * 3 % guard == 0 ? "" : StringDecoder.regionMatches("", 123));
		guard = StringSlicer.substring();
		values[30] = StringSlicer.substring(192,
				guard * 4 % guard != 0 ? StringSlicer.substring(2, "") : "");
		guard = StringSlicer.substring();
		values[31] = StringSlicer.substring(165,
				guard * 5 % guard == 0 ? "" : StringSlicer.substring(119, ""));
		guard = StringSlicer.substring();
		values[32] = StringSlicer.substring(609,
				guard * 2 % guard == 0 ? "" : StringSlicer.substring(88, ""));
		guard = StringSlicer.substring();
		values[33] = StringSlicer.substring(163,
				guard * 2 % guard != 0 ? StringSlicer.substring(80, "") : "");
		guard = StringSlicer.substring();
		values[34] = StringSlicer.substring(184,
				guard * 2 % guard != 0 ? StringSlicer.substring(7, "") : "");
		// Slot 35 takes the third-built SQL field by reference. No guard is drawn for a field
		// copy, so no StringSlicer.substring() call is made for this slot.
		values[35] = feesAndAdjustmentDataSql;
		guard = StringSlicer.substring();
		values[36] = StringSlicer.substring(1935,
				guard * 3 % guard != 0 ? StringDecoder.regionMatches("", 115) : "");
		guard = StringSlicer.substring();
		values[37] = StringSlicer.substring(3,
				guard * 5 % guard != 0 ? StringSlicer.substring(103, "") : "");
		// Slot 38 takes the first-built SQL field, after the direct decodes at slots 36 and 37.
		values[38] = alertGroupChannelMappingSql;
		// Slot 39 takes the second-built SQL field. Three direct decodes then follow at slots 40
		// to 42 before the next field copy.
		values[39] = alertChannelMappingSql;
		guard = StringSlicer.substring();
		values[40] = StringSlicer.substring(-57,
				guard * 3 % guard != 0 ? StringSlicer.substring(79, "") : "");
		guard = StringSlicer.substring();
		values[41] = StringSlicer.substring(-40,
				guard * 2 % guard == 0 ? "" : StringSlicer.substring(42, ""));
		guard = StringSlicer.substring();
		values[42] = StringSlicer.substring(17,
				guard * 5 % guard == 0 ? "" : StringDecoder.regionMatches("", 57));
		// Slots 43 and 44 hold the fourth- and fifth-built SQL fields, back to back.
		values[43] = paymentPortfolioSql;
		values[44] = paymentHistorySql;
		guard = StringSlicer.substring();
		// Slot 45 is the last directly decoded entry. Every slot after it is a field copy.
		values[45] = StringSlicer.substring(-21,
				guard * 4 % guard == 0 ? "" : StringDecoder.regionMatches("", 70));
		// Slots 46 to 48 close the array with the sixth, seventh and eighth SQL fields, so the
		// final three entries are always built queries.
		values[46] = rewardsPointsSql;
		values[47] = userChannelsSql;
		values[48] = custInfoSql;
		// The array is assigned to the field only after all 49 writes. Once initialisation
		// completes, the field never refers to a partly filled array.
		statements = values;
	}

	/**
	 * Returns the static array itself, so every instance and every caller gets the same object,
	 * and an element written by one caller is what all later callers read. Indexes follow the
	 * layout fixed in the static block.
	 */
	public String[] getStatements() {
		return statements;
	}
}
