/*
 * Holds integer resource ids as static final fields in two nested holder classes, one with a
 * single bool id and one with string ids, and no other state or methods. Most string ids are
 * compile-time constants with inline values, while isTablet and the two language_name ids are
 * blank finals set in static initializers, which changes how other classes read them. The langvar
 * ids form sixteen base entries plus fourteen suffixed variants per base, and their values run in
 * sorted-name order rather than in numeric-index order.
 */
package com.cydelix.mobile.android.core.common.resources;

/**
 * Resource ids of the common module's bools and strings
 */
public final class ResourceIds {
    /**
     * Holds a single constant, read as ResourceIds.BoolIds.isTablet; being a static nested class,
     * it is loaded and initialized apart from StringIds.
     */
    public static final class BoolIds {
        /**
         * Declared without an initializer, so Java requires the static block below to assign it
         * exactly once. That makes it not a compile-time constant: classes that read it load
         * BoolIds and fetch the value at run time instead of copying the number into their own
         * bytecode, and it cannot serve as a switch case label.
         */
        public static final int isTablet;

        static {
            // Because the value is set here rather than at the declaration, a change to it takes
            // effect in callers without recompiling them; deleting this assignment makes the blank
            // final a compile error.
            isTablet = 2131034115;
        }
    }

    /**
     * Mixes two kinds of ids: the language_name pair, set in the static block at the end, and the
     * langvar constants with inline values, which javac copies into any class that references
     * them.
     */
    public static final class StringIds {
        /**
         * Blank final like BoolIds.isTablet, so other classes read it at run time and cannot use
         * it as a switch case label.
         */
        public static final int language_name_ENG;
        /**
         * Same rule as language_name_ENG; its value sits one above ENG's.
         */
        public static final int language_name_QAE;

        /**
         * Base ids follow the names in sorted text order, not their numeric index: after langvar0
         * (2131820835) and its fourteen variants come langvar1 at 2131820850 and langvar10 at
         * 2131820851. Consecutive bases from langvar2 to langvar9, and from langvar10 to
         * langvar15, are 15 apart, one slot for the base and fourteen for its variants.
         */
        public static final int langvar0 = 2131820835;
        public static final int langvar1 = 2131820850;
        public static final int langvar2 = 2131820955;
        public static final int langvar3 = 2131820970;
        public static final int langvar4 = 2131820985;
        public static final int langvar5 = 2131821000;
        public static final int langvar6 = 2131821015;
        public static final int langvar7 = 2131821030;
        public static final int langvar8 = 2131821045;
        public static final int langvar9 = 2131821060;
        /**
         * langvar10 to langvar15 lie numerically between langvar1 and langvar1's variants, so
         * index arithmetic breaks. For example langvar0 + 15 * 1 = 2131820850 gives langvar1, but
         * langvar0 + 15 * 2 = 2131820865 gives langvar10_tur, not langvar2 (2131820955).
         */
        public static final int langvar10 = 2131820851;
        public static final int langvar11 = 2131820866;
        public static final int langvar12 = 2131820881;
        public static final int langvar13 = 2131820896;
        public static final int langvar14 = 2131820911;
        public static final int langvar15 = 2131820926;

        /**
         * Each base has the same fourteen suffixes in the same order, dan through tur, with values
         * rising by one. Within any group, tur is dan plus 13; for langvar0 that runs from
         * 2131820836 to 2131820849, directly above the base.
         */
        public static final int langvar0_dan = 2131820836;
        public static final int langvar0_deu = 2131820837;
        public static final int langvar0_eng = 2131820838;
        public static final int langvar0_fra = 2131820839;
        public static final int langvar0_ind = 2131820840;
        public static final int langvar0_ita = 2131820841;
        public static final int langvar0_nld = 2131820842;
        public static final int langvar0_nor = 2131820843;
        public static final int langvar0_pol = 2131820844;
        public static final int langvar0_por = 2131820845;
        public static final int langvar0_rus = 2131820846;
        public static final int langvar0_spa = 2131820847;
        public static final int langvar0_swe = 2131820848;
        public static final int langvar0_tur = 2131820849;

        /**
         * This group breaks the base-plus-one pattern: it starts at 2131820941, ninety-one above
         * langvar1 (2131820850), right after langvar15_tur at 2131820940, and langvar2 follows at
         * 2131820955.
         */
        public static final int langvar1_dan = 2131820941;
        public static final int langvar1_deu = 2131820942;
        public static final int langvar1_eng = 2131820943;
        public static final int langvar1_fra = 2131820944;
        public static final int langvar1_ind = 2131820945;
        public static final int langvar1_ita = 2131820946;
        public static final int langvar1_nld = 2131820947;
        public static final int langvar1_nor = 2131820948;
        public static final int langvar1_pol = 2131820949;
        public static final int langvar1_por = 2131820950;
        public static final int langvar1_rus = 2131820951;
        public static final int langvar1_spa = 2131820952;
        public static final int langvar1_swe = 2131820953;
        public static final int langvar1_tur = 2131820954;

        /**
         * From here to langvar9, each group again starts one above its own base; langvar2 is
         * 2131820955 and langvar2_dan is 2131820956.
         */
        public static final int langvar2_dan = 2131820956;
        public static final int langvar2_deu = 2131820957;
        public static final int langvar2_eng = 2131820958;
        public static final int langvar2_fra = 2131820959;
        public static final int langvar2_ind = 2131820960;
        public static final int langvar2_ita = 2131820961;
        public static final int langvar2_nld = 2131820962;
        public static final int langvar2_nor = 2131820963;
        public static final int langvar2_pol = 2131820964;
        public static final int langvar2_por = 2131820965;
        public static final int langvar2_rus = 2131820966;
        public static final int langvar2_spa = 2131820967;
        public static final int langvar2_swe = 2131820968;
        public static final int langvar2_tur = 2131820969;

        public static final int langvar3_dan = 2131820971;
        public static final int langvar3_deu = 2131820972;
        public static final int langvar3_eng = 2131820973;
        public static final int langvar3_fra = 2131820974;
        public static final int langvar3_ind = 2131820975;
        public static final int langvar3_ita = 2131820976;
        public static final int langvar3_nld = 2131820977;
        public static final int langvar3_nor = 2131820978;
        public static final int langvar3_pol = 2131820979;
        public static final int langvar3_por = 2131820980;
        public static final int langvar3_rus = 2131820981;
        public static final int langvar3_spa = 2131820982;
        public static final int langvar3_swe = 2131820983;
        public static final int langvar3_tur = 2131820984;

        public static final int langvar4_dan = 2131820986;
        public static final int langvar4_deu = 2131820987;
        public static final int langvar4_eng = 2131820988;
        public static final int langvar4_fra = 2131820989;
        public static final int langvar4_ind = 2131820990;
        public static final int langvar4_ita = 2131820991;
        public static final int langvar4_nld = 2131820992;
        public static final int langvar4_nor = 2131820993;
        public static final int langvar4_pol = 2131820994;
        public static final int langvar4_por = 2131820995;
        public static final int langvar4_rus = 2131820996;
        public static final int langvar4_spa = 2131820997;
        public static final int langvar4_swe = 2131820998;
        public static final int langvar4_tur = 2131820999;

        public static final int langvar5_dan = 2131821001;
        public static final int langvar5_deu = 2131821002;
        public static final int langvar5_eng = 2131821003;
        public static final int langvar5_fra = 2131821004;
        public static final int langvar5_ind = 2131821005;
        public static final int langvar5_ita = 2131821006;
        public static final int langvar5_nld = 2131821007;
        public static final int langvar5_nor = 2131821008;
        public static final int langvar5_pol = 2131821009;
        public static final int langvar5_por = 2131821010;
        public static final int langvar5_rus = 2131821011;
        public static final int langvar5_spa = 2131821012;
        public static final int langvar5_swe = 2131821013;
        public static final int langvar5_tur = 2131821014;

        public static final int langvar6_dan = 2131821016;
        public static final int langvar6_deu = 2131821017;
        public static final int langvar6_eng = 2131821018;
        public static final int langvar6_fra = 2131821019;
        public static final int langvar6_ind = 2131821020;
        public static final int langvar6_ita = 2131821021;
        public static final int langvar6_nld = 2131821022;
        public static final int langvar6_nor = 2131821023;
        public static final int langvar6_pol = 2131821024;
        public static final int langvar6_por = 2131821025;
        public static final int langvar6_rus = 2131821026;
        public static final int langvar6_spa = 2131821027;
        public static final int langvar6_swe = 2131821028;
        public static final int langvar6_tur = 2131821029;

        public static final int langvar7_dan = 2131821031;
        public static final int langvar7_deu = 2131821032;
        public static final int langvar7_eng = 2131821033;
        public static final int langvar7_fra = 2131821034;
        public static final int langvar7_ind = 2131821035;
        public static final int langvar7_ita = 2131821036;
        public static final int langvar7_nld = 2131821037;
        public static final int langvar7_nor = 2131821038;
        public static final int langvar7_pol = 2131821039;
        public static final int langvar7_por = 2131821040;
        public static final int langvar7_rus = 2131821041;
        public static final int langvar7_spa = 2131821042;
        public static final int langvar7_swe = 2131821043;
        public static final int langvar7_tur = 2131821044;

        public static final int langvar8_dan = 2131821046;
        public static final int langvar8_deu = 2131821047;
        public static final int langvar8_eng = 2131821048;
        public static final int langvar8_fra = 2131821049;
        public static final int langvar8_ind = 2131821050;
        public static final int langvar8_ita = 2131821051;
        public static final int langvar8_nld = 2131821052;
        public static final int langvar8_nor = 2131821053;
        public static final int langvar8_pol = 2131821054;
        public static final int langvar8_por = 2131821055;
        public static final int langvar8_rus = 2131821056;
        public static final int langvar8_spa = 2131821057;
        public static final int langvar8_swe = 2131821058;
        public static final int langvar8_tur = 2131821059;

        /**
         * langvar9_tur at 2131821074 is the highest langvar value, even though langvar10 to
         * langvar15 are listed after it.
         */
        public static final int langvar9_dan = 2131821061;
        public static final int langvar9_deu = 2131821062;
        public static final int langvar9_eng = 2131821063;
        public static final int langvar9_fra = 2131821064;
        public static final int langvar9_ind = 2131821065;
        public static final int langvar9_ita = 2131821066;
        public static final int langvar9_nld = 2131821067;
        public static final int langvar9_nor = 2131821068;
        public static final int langvar9_pol = 2131821069;
        public static final int langvar9_por = 2131821070;
        public static final int langvar9_rus = 2131821071;
        public static final int langvar9_spa = 2131821072;
        public static final int langvar9_swe = 2131821073;
        public static final int langvar9_tur = 2131821074;

        /**
         * Fills 2131820852 to 2131820865, between langvar10 and langvar11 (2131820866), so this
         * group comes numerically before langvar1's variants.
         */
        public static final int langvar10_dan = 2131820852;
        public static final int langvar10_deu = 2131820853;
        public static final int langvar10_eng = 2131820854;
        public static final int langvar10_fra = 2131820855;
        public static final int langvar10_ind = 2131820856;
        public static final int langvar10_ita = 2131820857;
        public static final int langvar10_nld = 2131820858;
        public static final int langvar10_nor = 2131820859;
        public static final int langvar10_pol = 2131820860;
        public static final int langvar10_por = 2131820861;
        public static final int langvar10_rus = 2131820862;
        public static final int langvar10_spa = 2131820863;
        public static final int langvar10_swe = 2131820864;
        public static final int langvar10_tur = 2131820865;

        public static final int langvar11_dan = 2131820867;
        public static final int langvar11_deu = 2131820868;
        public static final int langvar11_eng = 2131820869;
        public static final int langvar11_fra = 2131820870;
        public static final int langvar11_ind = 2131820871;
        public static final int langvar11_ita = 2131820872;
        public static final int langvar11_nld = 2131820873;
        public static final int langvar11_nor = 2131820874;
        public static final int langvar11_pol = 2131820875;
        public static final int langvar11_por = 2131820876;
        public static final int langvar11_rus = 2131820877;
        public static final int langvar11_spa = 2131820878;
        public static final int langvar11_swe = 2131820879;
        public static final int langvar11_tur = 2131820880;

        public static final int langvar12_dan = 2131820882;
        public static final int langvar12_deu = 2131820883;
        public static final int langvar12_eng = 2131820884;
        public static final int langvar12_fra = 2131820885;
        public static final int langvar12_ind = 2131820886;
        public static final int langvar12_ita = 2131820887;
        public static final int langvar12_nld = 2131820888;
        public static final int langvar12_nor = 2131820889;
        public static final int langvar12_pol = 2131820890;
        public static final int langvar12_por = 2131820891;
        public static final int langvar12_rus = 2131820892;
        public static final int langvar12_spa = 2131820893;
        public static final int langvar12_swe = 2131820894;
        public static final int langvar12_tur = 2131820895;

        public static final int langvar13_dan = 2131820897;
        public static final int langvar13_deu = 2131820898;
        public static final int langvar13_eng = 2131820899;
        public static final int langvar13_fra = 2131820900;
        public static final int langvar13_ind = 2131820901;
        public static final int langvar13_ita = 2131820902;
        public static final int langvar13_nld = 2131820903;
        public static final int langvar13_nor = 2131820904;
        public static final int langvar13_pol = 2131820905;
        public static final int langvar13_por = 2131820906;
        public static final int langvar13_rus = 2131820907;
        public static final int langvar13_spa = 2131820908;
        public static final int langvar13_swe = 2131820909;
        public static final int langvar13_tur = 2131820910;

        public static final int langvar14_dan = 2131820912;
        public static final int langvar14_deu = 2131820913;
        public static final int langvar14_eng = 2131820914;
        public static final int langvar14_fra = 2131820915;
        public static final int langvar14_ind = 2131820916;
        public static final int langvar14_ita = 2131820917;
        public static final int langvar14_nld = 2131820918;
        public static final int langvar14_nor = 2131820919;
        public static final int langvar14_pol = 2131820920;
        public static final int langvar14_por = 2131820921;
        public static final int langvar14_rus = 2131820922;
        public static final int langvar14_spa = 2131820923;
        public static final int langvar14_swe = 2131820924;
        public static final int langvar14_tur = 2131820925;

        /**
         * Last suffixed group in the listing but not the highest in value; langvar15_tur at
         * 2131820940 is followed directly by langvar1_dan.
         */
        public static final int langvar15_dan = 2131820927;
        public static final int langvar15_deu = 2131820928;
        public static final int langvar15_eng = 2131820929;
        public static final int langvar15_fra = 2131820930;
        public static final int langvar15_ind = 2131820931;
        public static final int langvar15_ita = 2131820932;
        public static final int langvar15_nld = 2131820933;
        public static final int langvar15_nor = 2131820934;
        public static final int langvar15_pol = 2131820935;
        public static final int langvar15_por = 2131820936;
        public static final int langvar15_rus = 2131820937;
        public static final int langvar15_spa = 2131820938;
        public static final int langvar15_swe = 2131820939;
        public static final int langvar15_tur = 2131820940;

        static {
            // Reading either language_name field from another class triggers StringIds
            // initialization, which runs this block first, so callers see the assigned values.
            // Reading a langvar constant does not trigger it, because javac copies those values
            // into the caller.
            language_name_ENG = 2131820830;
            language_name_QAE = 2131820831;
        }
    }
}
