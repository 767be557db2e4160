/*
 * Holds twenty-eight integer tables, each a public static final int array filled once by the
 * static initializer when the class is first initialized and never reassigned afterwards. The
 * class itself never reads them, so any meaning comes from code that indexes into them, and the
 * order of entries within each array is part of what that code relies on. Every array is strictly
 * ascending with no repeats, and where an array mixes the two magnitude bands (values near 16.8
 * million and near 2.13 billion), all smaller values come first. Many values recur in several
 * arrays as separate copies, so changing an entry in one array leaves its copies elsewhere
 * unchanged.
 */
package app.attributes;

/**
 * Declared abstract and given only static members, so it cannot be instantiated itself and is used
 * only through its static fields.
 */
public abstract class AttributeIds {

    /**
     * The final modifier locks each field's reference, not its elements: every reader shares the
     * one array, so an element written through any of these fields is seen by all other readers
     * for the life of the class.
     */
    public static final int[] attrGroupA;
    public static final int[] attrGroupB;
    public static final int[] attrGroupC;
    public static final int[] attrGroupD;
    public static final int[] attrGroupE;
    public static final int[] attrGroupF;
    public static final int[] attrGroupG;
    public static final int[] attrGroupH;
    public static final int[] attrGroupI;
    public static final int[] attrGroupJ;
    public static final int[] attrGroupK;
    public static final int[] attrGroupL;
    public static final int[] attrGroupM;
    public static final int[] attrGroupN;
    public static final int[] attrGroupO;
    public static final int[] attrGroupP;
    public static final int[] attrGroupQ;
    public static final int[] attrGroupR;
    public static final int[] attrGroupS;
    public static final int[] attrGroupT;
    public static final int[] attrGroupU;
    public static final int[] attrGroupV;
    public static final int[] attrGroupW;
    public static final int[] attrGroupX;
    public static final int[] attrGroupY;
    public static final int[] attrGroupZ;
    public static final int[] attrGroupUpperA;
    public static final int[] attrGroupUpperB;

    static {
        // Twenty-nine entries, all in the upper band; ten of them (2130968874 to 2130968879,
        // 2130969279, 2130969455, 2130969590 and 2130969720) also appear in attrGroupY, and five
        // also appear in attrGroupD, so edits meant to apply to all of them must be repeated in
        // each array.
        int[] attrGroupALocal = new int[29];
        attrGroupALocal[0] = 2130968650;
        attrGroupALocal[1] = 2130968657;
        attrGroupALocal[2] = 2130968658;
        attrGroupALocal[3] = 2130968874;
        attrGroupALocal[4] = 2130968875;
        attrGroupALocal[5] = 2130968876;
        attrGroupALocal[6] = 2130968877;
        attrGroupALocal[7] = 2130968878;
        attrGroupALocal[8] = 2130968879;
        attrGroupALocal[9] = 2130968920;
        attrGroupALocal[10] = 2130968946;
        attrGroupALocal[11] = 2130968947;
        attrGroupALocal[12] = 2130968981;
        attrGroupALocal[13] = 2130969105;
        attrGroupALocal[14] = 2130969113;
        attrGroupALocal[15] = 2130969119;
        attrGroupALocal[16] = 2130969120;
        attrGroupALocal[17] = 2130969124;
        attrGroupALocal[18] = 2130969136;
        attrGroupALocal[19] = 2130969160;
        attrGroupALocal[20] = 2130969279;
        attrGroupALocal[21] = 2130969402;
        attrGroupALocal[22] = 2130969455;
        attrGroupALocal[23] = 2130969474;
        attrGroupALocal[24] = 2130969475;
        attrGroupALocal[25] = 2130969590;
        attrGroupALocal[26] = 2130969594;
        attrGroupALocal[27] = 2130969720;
        attrGroupALocal[28] = 2130969734;
        // Each array is built in a local and assigned to its field only when complete; because
        // class initialization finishes before any other thread can use these fields, no reader
        // sees a partly filled array.
        attrGroupA = attrGroupALocal;

        // A single entry that occurs in no other array here, so a reader can only ever ask for
        // index 0.
        int[] attrGroupBLocal = new int[1];
        attrGroupBLocal[0] = 16842931;
        attrGroupB = attrGroupBLocal;

        // Also a one-entry array whose value appears nowhere else in the class; its neighbour
        // 16843072 sits at index 1 of attrGroupY.
        int[] attrGroupCLocal = new int[1];
        attrGroupCLocal[0] = 16843071;
        attrGroupC = attrGroupCLocal;

        // Five of these six values are also in attrGroupA, at indices 0, 1, 13, 25 and 28; only
        // index 2 (2130968792) is unique to this array, so positions here differ from positions in
        // attrGroupA for the same value.
        int[] attrGroupDLocal = new int[6];
        attrGroupDLocal[0] = 2130968650;
        attrGroupDLocal[1] = 2130968657;
        attrGroupDLocal[2] = 2130968792;
        attrGroupDLocal[3] = 2130969105;
        attrGroupDLocal[4] = 2130969594;
        attrGroupDLocal[5] = 2130969734;
        attrGroupD = attrGroupDLocal;

        // Index 0 is the only lower-band value and is shared with index 1 of attrGroupUpperB;
        // indices 3 and 4 (2130969268, 2130969269) are exactly the two values missing from the run
        // 2130969264 to 2130969278 in attrGroupJ.
        int[] attrGroupELocal = new int[8];
        attrGroupELocal[0] = 16842994;
        attrGroupELocal[1] = 2130968722;
        attrGroupELocal[2] = 2130968725;
        attrGroupELocal[3] = 2130969268;
        attrGroupELocal[4] = 2130969269;
        attrGroupELocal[5] = 2130969398;
        attrGroupELocal[6] = 2130969534;
        attrGroupELocal[7] = 2130969542;
        attrGroupE = attrGroupELocal;

        // One lower-band value followed by three upper-band ones, the last two adjacent
        // (2130969717, 2130969718).
        int[] attrGroupFLocal = new int[4];
        attrGroupFLocal[0] = 16843033;
        attrGroupFLocal[1] = 2130969560;
        attrGroupFLocal[2] = 2130969717;
        attrGroupFLocal[3] = 2130969718;
        attrGroupF = attrGroupFLocal;

        // Index 0 is shared with index 2 of attrGroupW; the other three are consecutive values
        // 2130969711 to 2130969713.
        int[] attrGroupGLocal = new int[4];
        attrGroupGLocal[0] = 16843074;
        attrGroupGLocal[1] = 2130969711;
        attrGroupGLocal[2] = 2130969712;
        attrGroupGLocal[3] = 2130969713;
        attrGroupG = attrGroupGLocal;

        // All seven entries are in the lower band; index 0 (16842804) also opens attrGroupI and
        // attrGroupU, and indices 1 to 4 form the consecutive run 16843117 to 16843120.
        int[] attrGroupHLocal = new int[7];
        attrGroupHLocal[0] = 16842804;
        attrGroupHLocal[1] = 16843117;
        attrGroupHLocal[2] = 16843118;
        attrGroupHLocal[3] = 16843119;
        attrGroupHLocal[4] = 16843120;
        attrGroupHLocal[5] = 16843666;
        attrGroupHLocal[6] = 16843667;
        attrGroupH = attrGroupHLocal;

        // Twenty-two entries: one lower-band value, then upper-band ones; indices 16, 17, 20 and
        // 21 hold the same four values as indices 12 to 15 of attrGroupX, in the same relative
        // order.
        int[] attrGroupILocal = new int[22];
        attrGroupILocal[0] = 16842804;
        attrGroupILocal[1] = 2130968643;
        attrGroupILocal[2] = 2130968644;
        attrGroupILocal[3] = 2130968645;
        attrGroupILocal[4] = 2130968646;
        attrGroupILocal[5] = 2130968647;
        attrGroupILocal[6] = 2130968959;
        attrGroupILocal[7] = 2130968960;
        attrGroupILocal[8] = 2130968961;
        attrGroupILocal[9] = 2130968962;
        attrGroupILocal[10] = 2130968964;
        attrGroupILocal[11] = 2130968965;
        attrGroupILocal[12] = 2130968966;
        attrGroupILocal[13] = 2130968967;
        attrGroupILocal[14] = 2130968985;
        attrGroupILocal[15] = 2130969047;
        attrGroupILocal[16] = 2130969083;
        attrGroupILocal[17] = 2130969092;
        attrGroupILocal[18] = 2130969189;
        attrGroupILocal[19] = 2130969261;
        attrGroupILocal[20] = 2130969643;
        attrGroupILocal[21] = 2130969692;
        attrGroupI = attrGroupILocal;

        // The largest table, 127 entries, spanning the smallest and largest upper-band values used
        // in the class. Positions cannot be derived from values: indices 2 to 14 follow value =
        // 2130968574 + index (index 2 gives 2130968576, index 14 gives 2130968588), but index 15
        // holds 2130968590 because 2130968589, which sits in attrGroupQ, is skipped. Indices 117
        // to 126 are the ten consecutive values 2130969787 to 2130969796.
        int[] attrGroupJLocal = new int[127];
        attrGroupJLocal[0] = 16842839;
        attrGroupJLocal[1] = 16842926;
        attrGroupJLocal[2] = 2130968576;
        attrGroupJLocal[3] = 2130968577;
        attrGroupJLocal[4] = 2130968578;
        attrGroupJLocal[5] = 2130968579;
        attrGroupJLocal[6] = 2130968580;
        attrGroupJLocal[7] = 2130968581;
        attrGroupJLocal[8] = 2130968582;
        attrGroupJLocal[9] = 2130968583;
        attrGroupJLocal[10] = 2130968584;
        attrGroupJLocal[11] = 2130968585;
        attrGroupJLocal[12] = 2130968586;
        attrGroupJLocal[13] = 2130968587;
        attrGroupJLocal[14] = 2130968588;
        attrGroupJLocal[15] = 2130968590;
        attrGroupJLocal[16] = 2130968591;
        attrGroupJLocal[17] = 2130968592;
        attrGroupJLocal[18] = 2130968593;
        attrGroupJLocal[19] = 2130968594;
        attrGroupJLocal[20] = 2130968595;
        attrGroupJLocal[21] = 2130968596;
        attrGroupJLocal[22] = 2130968597;
        attrGroupJLocal[23] = 2130968598;
        attrGroupJLocal[24] = 2130968599;
        attrGroupJLocal[25] = 2130968600;
        attrGroupJLocal[26] = 2130968601;
        attrGroupJLocal[27] = 2130968602;
        attrGroupJLocal[28] = 2130968603;
        attrGroupJLocal[29] = 2130968604;
        attrGroupJLocal[30] = 2130968605;
        attrGroupJLocal[31] = 2130968606;
        attrGroupJLocal[32] = 2130968607;
        attrGroupJLocal[33] = 2130968608;
        attrGroupJLocal[34] = 2130968614;
        attrGroupJLocal[35] = 2130968618;
        attrGroupJLocal[36] = 2130968619;
        attrGroupJLocal[37] = 2130968620;
        attrGroupJLocal[38] = 2130968621;
        attrGroupJLocal[39] = 2130968641;
        attrGroupJLocal[40] = 2130968695;
        attrGroupJLocal[41] = 2130968714;
        attrGroupJLocal[42] = 2130968715;
        attrGroupJLocal[43] = 2130968716;
        attrGroupJLocal[44] = 2130968717;
        attrGroupJLocal[45] = 2130968718;
        attrGroupJLocal[46] = 2130968726;
        attrGroupJLocal[47] = 2130968727;
        attrGroupJLocal[48] = 2130968745;
        attrGroupJLocal[49] = 2130968756;
        attrGroupJLocal[50] = 2130968805;
        attrGroupJLocal[51] = 2130968806;
        attrGroupJLocal[52] = 2130968807;
        attrGroupJLocal[53] = 2130968809;
        attrGroupJLocal[54] = 2130968810;
        attrGroupJLocal[55] = 2130968811;
        attrGroupJLocal[56] = 2130968812;
        attrGroupJLocal[57] = 2130968837;
        attrGroupJLocal[58] = 2130968839;
        attrGroupJLocal[59] = 2130968860;
        attrGroupJLocal[60] = 2130968889;
        attrGroupJLocal[61] = 2130968937;
        attrGroupJLocal[62] = 2130968942;
        attrGroupJLocal[63] = 2130968943;
        attrGroupJLocal[64] = 2130968949;
        attrGroupJLocal[65] = 2130968954;
        attrGroupJLocal[66] = 2130968972;
        attrGroupJLocal[67] = 2130968973;
        attrGroupJLocal[68] = 2130968977;
        attrGroupJLocal[69] = 2130968978;
        attrGroupJLocal[70] = 2130968980;
        attrGroupJLocal[71] = 2130969119;
        attrGroupJLocal[72] = 2130969134;
        attrGroupJLocal[73] = 2130969264;
        attrGroupJLocal[74] = 2130969265;
        attrGroupJLocal[75] = 2130969266;
        attrGroupJLocal[76] = 2130969267;
        attrGroupJLocal[77] = 2130969270;
        attrGroupJLocal[78] = 2130969271;
        attrGroupJLocal[79] = 2130969272;
        attrGroupJLocal[80] = 2130969273;
        attrGroupJLocal[81] = 2130969274;
        attrGroupJLocal[82] = 2130969275;
        attrGroupJLocal[83] = 2130969276;
        attrGroupJLocal[84] = 2130969277;
        attrGroupJLocal[85] = 2130969278;
        attrGroupJLocal[86] = 2130969431;
        attrGroupJLocal[87] = 2130969432;
        attrGroupJLocal[88] = 2130969433;
        attrGroupJLocal[89] = 2130969454;
        attrGroupJLocal[90] = 2130969456;
        attrGroupJLocal[91] = 2130969479;
        attrGroupJLocal[92] = 2130969481;
        attrGroupJLocal[93] = 2130969482;
        attrGroupJLocal[94] = 2130969483;
        attrGroupJLocal[95] = 2130969501;
        attrGroupJLocal[96] = 2130969506;
        attrGroupJLocal[97] = 2130969508;
        attrGroupJLocal[98] = 2130969509;
        attrGroupJLocal[99] = 2130969553;
        attrGroupJLocal[100] = 2130969554;
        attrGroupJLocal[101] = 2130969606;
        attrGroupJLocal[102] = 2130969666;
        attrGroupJLocal[103] = 2130969668;
        attrGroupJLocal[104] = 2130969669;
        attrGroupJLocal[105] = 2130969670;
        attrGroupJLocal[106] = 2130969672;
        attrGroupJLocal[107] = 2130969673;
        attrGroupJLocal[108] = 2130969674;
        attrGroupJLocal[109] = 2130969675;
        attrGroupJLocal[110] = 2130969681;
        attrGroupJLocal[111] = 2130969682;
        attrGroupJLocal[112] = 2130969737;
        attrGroupJLocal[113] = 2130969738;
        attrGroupJLocal[114] = 2130969740;
        attrGroupJLocal[115] = 2130969741;
        attrGroupJLocal[116] = 2130969777;
        attrGroupJLocal[117] = 2130969787;
        attrGroupJLocal[118] = 2130969788;
        attrGroupJLocal[119] = 2130969789;
        attrGroupJLocal[120] = 2130969790;
        attrGroupJLocal[121] = 2130969791;
        attrGroupJLocal[122] = 2130969792;
        attrGroupJLocal[123] = 2130969793;
        attrGroupJLocal[124] = 2130969794;
        attrGroupJLocal[125] = 2130969795;
        attrGroupJLocal[126] = 2130969796;
        // Inserting or removing an entry anywhere in this array shifts every later index, so any
        // reader indexing past that point would read a different value.
        attrGroupJ = attrGroupJLocal;

        // One upper-band value that appears in no other array.
        int[] attrGroupKLocal = new int[1];
        attrGroupKLocal[0] = 2130968625;
        attrGroupK = attrGroupKLocal;

        // One lower-band value followed by the consecutive values 2130968742 to 2130968744.
        int[] attrGroupLLocal = new int[4];
        attrGroupLLocal[0] = 16843016;
        attrGroupLLocal[1] = 2130968742;
        attrGroupLLocal[2] = 2130968743;
        attrGroupLLocal[3] = 2130968744;
        attrGroupL = attrGroupLLocal;

        // Same shape as attrGroupL, one lower-band value then three upper-band ones, but with no
        // values in common with it.
        int[] attrGroupMLocal = new int[4];
        attrGroupMLocal[0] = 16843015;
        attrGroupMLocal[1] = 2130968719;
        attrGroupMLocal[2] = 2130968728;
        attrGroupMLocal[3] = 2130968729;
        attrGroupM = attrGroupMLocal;

        // Five lower-band values then four upper-band ones; index 0 is shared with index 0 of
        // attrGroupY and index 5 with index 11 of attrGroupA.
        int[] attrGroupNLocal = new int[9];
        attrGroupNLocal[0] = 16842927;
        attrGroupNLocal[1] = 16842948;
        attrGroupNLocal[2] = 16843046;
        attrGroupNLocal[3] = 16843047;
        attrGroupNLocal[4] = 16843048;
        attrGroupNLocal[5] = 2130968947;
        attrGroupNLocal[6] = 2130968952;
        attrGroupNLocal[7] = 2130969344;
        attrGroupNLocal[8] = 2130969529;
        attrGroupN = attrGroupNLocal;

        // Two adjacent lower-band values, 16843436 and 16843437, found in no other array.
        int[] attrGroupOLocal = new int[2];
        attrGroupOLocal[0] = 16843436;
        attrGroupOLocal[1] = 16843437;
        attrGroupO = attrGroupOLocal;

        // Five of these six values are also in attrGroupQ, at indices 1, 2, 4, 5 and 6; only index
        // 5 (16843232) is unique here, and index 1 is shared with attrGroupUpperB as well.
        int[] attrGroupPLocal = new int[6];
        attrGroupPLocal[0] = 16842766;
        attrGroupPLocal[1] = 16842960;
        attrGroupPLocal[2] = 16843156;
        attrGroupPLocal[3] = 16843230;
        attrGroupPLocal[4] = 16843231;
        attrGroupPLocal[5] = 16843232;
        attrGroupP = attrGroupPLocal;

        // Twenty-three entries, thirteen in the lower band and ten in the upper; index 13
        // (2130968589) is the value missing from the consecutive run in attrGroupJ.
        int[] attrGroupQLocal = new int[23];
        attrGroupQLocal[0] = 16842754;
        attrGroupQLocal[1] = 16842766;
        attrGroupQLocal[2] = 16842960;
        attrGroupQLocal[3] = 16843014;
        attrGroupQLocal[4] = 16843156;
        attrGroupQLocal[5] = 16843230;
        attrGroupQLocal[6] = 16843231;
        attrGroupQLocal[7] = 16843233;
        attrGroupQLocal[8] = 16843234;
        attrGroupQLocal[9] = 16843235;
        attrGroupQLocal[10] = 16843236;
        attrGroupQLocal[11] = 16843237;
        attrGroupQLocal[12] = 16843375;
        attrGroupQLocal[13] = 2130968589;
        attrGroupQLocal[14] = 2130968609;
        attrGroupQLocal[15] = 2130968611;
        attrGroupQLocal[16] = 2130968627;
        attrGroupQLocal[17] = 2130968873;
        attrGroupQLocal[18] = 2130969131;
        attrGroupQLocal[19] = 2130969132;
        attrGroupQLocal[20] = 2130969410;
        attrGroupQLocal[21] = 2130969527;
        attrGroupQLocal[22] = 2130969743;
        attrGroupQ = attrGroupQLocal;

        // Seven lower-band values, of which indices 1 to 6 run consecutively from 16843052 to
        // 16843057, then two upper-band ones; index 0 also sits at index 1 of attrGroupJ.
        int[] attrGroupRLocal = new int[9];
        attrGroupRLocal[0] = 16842926;
        attrGroupRLocal[1] = 16843052;
        attrGroupRLocal[2] = 16843053;
        attrGroupRLocal[3] = 16843054;
        attrGroupRLocal[4] = 16843055;
        attrGroupRLocal[5] = 16843056;
        attrGroupRLocal[6] = 16843057;
        attrGroupRLocal[7] = 2130969471;
        attrGroupRLocal[8] = 2130969584;
        attrGroupR = attrGroupRLocal;

        // Index 0 is shared with index 1 of attrGroupV; the array has two lower-band values and
        // one upper-band value.
        int[] attrGroupSLocal = new int[3];
        attrGroupSLocal[0] = 16843126;
        attrGroupSLocal[1] = 16843465;
        attrGroupSLocal[2] = 2130969420;
        attrGroupS = attrGroupSLocal;

        // Two upper-band values and no lower-band ones, neither repeated elsewhere.
        int[] attrGroupTLocal = new int[2];
        attrGroupTLocal[0] = 2130969422;
        attrGroupTLocal[1] = 2130969429;
        attrGroupT = attrGroupTLocal;

        // Twenty-nine entries, seven lower-band then twenty-two upper-band; index 0 is shared with
        // attrGroupH and attrGroupI, index 1 with attrGroupZ, and index 11 (2130968659) with index
        // 1 of attrGroupUpperA.
        int[] attrGroupULocal = new int[29];
        attrGroupULocal[0] = 16842804;
        attrGroupULocal[1] = 16842970;
        attrGroupULocal[2] = 16843039;
        attrGroupULocal[3] = 16843087;
        attrGroupULocal[4] = 16843088;
        attrGroupULocal[5] = 16843296;
        attrGroupULocal[6] = 16843364;
        attrGroupULocal[7] = 2130968630;
        attrGroupULocal[8] = 2130968631;
        attrGroupULocal[9] = 2130968642;
        attrGroupULocal[10] = 2130968649;
        attrGroupULocal[11] = 2130968659;
        attrGroupULocal[12] = 2130968785;
        attrGroupULocal[13] = 2130968865;
        attrGroupULocal[14] = 2130968929;
        attrGroupULocal[15] = 2130969101;
        attrGroupULocal[16] = 2130969104;
        attrGroupULocal[17] = 2130969112;
        attrGroupULocal[18] = 2130969133;
        attrGroupULocal[19] = 2130969191;
        attrGroupULocal[20] = 2130969476;
        attrGroupULocal[21] = 2130969477;
        attrGroupULocal[22] = 2130969498;
        attrGroupULocal[23] = 2130969499;
        attrGroupULocal[24] = 2130969500;
        attrGroupULocal[25] = 2130969589;
        attrGroupULocal[26] = 2130969598;
        attrGroupULocal[27] = 2130969771;
        attrGroupULocal[28] = 2130969779;
        attrGroupU = attrGroupULocal;

        // Four lower-band values then one upper-band value; index 4 (2130969455) is one of the
        // values present in attrGroupA and attrGroupY too.
        int[] attrGroupVLocal = new int[5];
        attrGroupVLocal[0] = 16842930;
        attrGroupVLocal[1] = 16843126;
        attrGroupVLocal[2] = 16843131;
        attrGroupVLocal[3] = 16843362;
        attrGroupVLocal[4] = 2130969455;
        attrGroupV = attrGroupVLocal;

        // Fourteen entries, three lower-band then eleven upper-band, with a consecutive run
        // 2130969705 to 2130969707 at indices 8 to 10.
        int[] attrGroupWLocal = new int[14];
        attrGroupWLocal[0] = 16843044;
        attrGroupWLocal[1] = 16843045;
        attrGroupWLocal[2] = 16843074;
        attrGroupWLocal[3] = 2130969533;
        attrGroupWLocal[4] = 2130969559;
        attrGroupWLocal[5] = 2130969602;
        attrGroupWLocal[6] = 2130969603;
        attrGroupWLocal[7] = 2130969607;
        attrGroupWLocal[8] = 2130969705;
        attrGroupWLocal[9] = 2130969706;
        attrGroupWLocal[10] = 2130969707;
        attrGroupWLocal[11] = 2130969748;
        attrGroupWLocal[12] = 2130969758;
        attrGroupWLocal[13] = 2130969759;
        attrGroupW = attrGroupWLocal;

        // Twelve lower-band values, including the run 16843105 to 16843108 at indices 6 to 9, then
        // four upper-band ones that also appear in attrGroupI.
        int[] attrGroupXLocal = new int[16];
        attrGroupXLocal[0] = 16842901;
        attrGroupXLocal[1] = 16842902;
        attrGroupXLocal[2] = 16842903;
        attrGroupXLocal[3] = 16842904;
        attrGroupXLocal[4] = 16842906;
        attrGroupXLocal[5] = 16842907;
        attrGroupXLocal[6] = 16843105;
        attrGroupXLocal[7] = 16843106;
        attrGroupXLocal[8] = 16843107;
        attrGroupXLocal[9] = 16843108;
        attrGroupXLocal[10] = 16843692;
        attrGroupXLocal[11] = 16844165;
        attrGroupXLocal[12] = 2130969083;
        attrGroupXLocal[13] = 2130969092;
        attrGroupXLocal[14] = 2130969643;
        attrGroupXLocal[15] = 2130969692;
        attrGroupX = attrGroupXLocal;

        // Thirty entries, two lower-band then twenty-eight upper-band; it ends with the run
        // 2130969724 to 2130969729 followed by 2130969731 and 2130969732, skipping 2130969730.
        int[] attrGroupYLocal = new int[30];
        attrGroupYLocal[0] = 16842927;
        attrGroupYLocal[1] = 16843072;
        attrGroupYLocal[2] = 2130968720;
        attrGroupYLocal[3] = 2130968793;
        attrGroupYLocal[4] = 2130968794;
        attrGroupYLocal[5] = 2130968874;
        attrGroupYLocal[6] = 2130968875;
        attrGroupYLocal[7] = 2130968876;
        attrGroupYLocal[8] = 2130968877;
        attrGroupYLocal[9] = 2130968878;
        attrGroupYLocal[10] = 2130968879;
        attrGroupYLocal[11] = 2130969279;
        attrGroupYLocal[12] = 2130969281;
        attrGroupYLocal[13] = 2130969336;
        attrGroupYLocal[14] = 2130969345;
        attrGroupYLocal[15] = 2130969399;
        attrGroupYLocal[16] = 2130969400;
        attrGroupYLocal[17] = 2130969455;
        attrGroupYLocal[18] = 2130969590;
        attrGroupYLocal[19] = 2130969592;
        attrGroupYLocal[20] = 2130969593;
        attrGroupYLocal[21] = 2130969720;
        attrGroupYLocal[22] = 2130969724;
        attrGroupYLocal[23] = 2130969725;
        attrGroupYLocal[24] = 2130969726;
        attrGroupYLocal[25] = 2130969727;
        attrGroupYLocal[26] = 2130969728;
        attrGroupYLocal[27] = 2130969729;
        attrGroupYLocal[28] = 2130969731;
        attrGroupYLocal[29] = 2130969732;
        attrGroupY = attrGroupYLocal;

        // Index 0 (16842752) is the smallest value anywhere in the class; index 1 is shared with
        // attrGroupU.
        int[] attrGroupZLocal = new int[5];
        attrGroupZLocal[0] = 16842752;
        attrGroupZLocal[1] = 16842970;
        attrGroupZLocal[2] = 2130969424;
        attrGroupZLocal[3] = 2130969427;
        attrGroupZLocal[4] = 2130969694;
        attrGroupZ = attrGroupZLocal;

        // One lower-band value and the adjacent pair 2130968659 and 2130968660, the first of which
        // also appears in attrGroupU.
        int[] attrGroupUpperALocal = new int[3];
        attrGroupUpperALocal[0] = 16842964;
        attrGroupUpperALocal[1] = 2130968659;
        attrGroupUpperALocal[2] = 2130968660;
        attrGroupUpperA = attrGroupUpperALocal;

        // All three entries are lower-band; index 0 also appears in attrGroupP and attrGroupQ, and
        // index 1 in attrGroupE.
        int[] attrGroupUpperBLocal = new int[3];
        attrGroupUpperBLocal[0] = 16842960;
        attrGroupUpperBLocal[1] = 16842994;
        attrGroupUpperBLocal[2] = 16842995;
        attrGroupUpperB = attrGroupUpperBLocal;
    }
}
