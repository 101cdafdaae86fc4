/*
 * Defines integer code constants in which each name only repeats its own value, plus one instance
 * field that holds a code. The values fall in consecutive runs: 81921–81925, 86017–86022,
 * 90113–90137, 94209–94212, 28673–28678 and 73729–73733, with the small codes 0–13 interleaved
 * among the 90129–94212 entries. The instance field starts at -1, which matches none of the
 * constants.
 */
package app.face;

/**
 * This class holds error code constants
 */

public class ErrorCodes {
    /**
     * The constants are only named values: no lookup, grouping or message text is attached to them
     * here, so the name gives no meaning beyond the number.
     */
    public static final int CODE_81921 = 81921;
    public static final int CODE_81922 = 81922;
    public static final int CODE_81923 = 81923;
    public static final int CODE_81924 = 81924;
    public static final int CODE_81925 = 81925;
    public static final int CODE_86017 = 86017;
    public static final int CODE_86018 = 86018;
    public static final int CODE_86019 = 86019;
    public static final int CODE_86020 = 86020;
    public static final int CODE_86021 = 86021;
    public static final int CODE_86022 = 86022;
    public static final int CODE_90113 = 90113;
    public static final int CODE_90114 = 90114;
    public static final int CODE_90115 = 90115;
    public static final int CODE_90116 = 90116;
    public static final int CODE_90117 = 90117;
    public static final int CODE_90118 = 90118;
    public static final int CODE_90119 = 90119;
    public static final int CODE_90120 = 90120;
    public static final int CODE_90121 = 90121;
    public static final int CODE_90122 = 90122;
    public static final int CODE_90123 = 90123;
    public static final int CODE_90124 = 90124;
    public static final int CODE_90125 = 90125;
    public static final int CODE_90126 = 90126;
    public static final int CODE_90127 = 90127;
    public static final int CODE_90128 = 90128;
    /**
     * The small codes 0 to 13 sit between the 901xx and 942xx entries in the listing, but they are
     * separate values and do not belong to those runs.
     */
    public static final int CODE_0 = 0;
    public static final int CODE_90129 = 90129;
    public static final int CODE_1 = 1;
    public static final int CODE_90130 = 90130;
    public static final int CODE_2 = 2;
    public static final int CODE_90131 = 90131;
    public static final int CODE_3 = 3;
    public static final int CODE_90132 = 90132;
    public static final int CODE_4 = 4;
    public static final int CODE_90133 = 90133;
    public static final int CODE_5 = 5;
    public static final int CODE_90134 = 90134;
    public static final int CODE_6 = 6;
    public static final int CODE_90135 = 90135;
    public static final int CODE_7 = 7;
    public static final int CODE_90136 = 90136;
    public static final int CODE_8 = 8;
    public static final int CODE_90137 = 90137;
    public static final int CODE_9 = 9;
    public static final int CODE_94209 = 94209;
    public static final int CODE_10 = 10;
    public static final int CODE_94210 = 94210;
    public static final int CODE_11 = 11;
    public static final int CODE_94211 = 94211;
    public static final int CODE_12 = 12;
    public static final int CODE_94212 = 94212;
    public static final int CODE_13 = 13;
    /**
     * Another consecutive run of six values, declared after the 94209–94212 run even though its
     * numbers are lower.
     */
    public static final int CODE_28673 = 28673;
    public static final int CODE_28674 = 28674;
    public static final int CODE_28675 = 28675;
    public static final int CODE_28676 = 28676;
    public static final int CODE_28677 = 28677;
    public static final int CODE_28678 = 28678;
    /**
     * The last run has five consecutive values, 73729 through 73733.
     */
    public static final int CODE_73729 = 73729;
    public static final int CODE_73730 = 73730;
    public static final int CODE_73731 = 73731;
    public static final int CODE_73732 = 73732;
    public static final int CODE_73733 = 73733;

    /**
     * Because -1 is not among the constants, it marks a holder whose code was never written. The
     * field is public, so callers set it directly; getCode only reads it.
     */
    public int code = -1;

    public int getCode() {
        return code;
    }
}
