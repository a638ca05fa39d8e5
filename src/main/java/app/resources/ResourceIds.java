/*
 * Holds two kinds of shared static data: int arrays of ids, and int fields whose values, from 0 to
 * 74, are positions inside those arrays. A caller reads an id by indexing an array with one of the
 * position fields; for example, attrs013[1] gives 2130968828. Nothing here links a position field
 * to a particular array, so calling code decides the pairing. A position works only if it is below
 * the length of the array it is used with; otherwise the read throws
 * ArrayIndexOutOfBoundsException. Every field is public, static and not final, so any code can
 * reassign a position or an array, or overwrite array elements, and every later reader sees the
 * change.
 */
package app.resources;

/**
 * Declared abstract with no abstract members, so it cannot be created with new, though a subclass
 * could be. Every member is static, so all access goes through the class name, and the values are
 * shared by the whole program rather than held per instance.
 */
public abstract class ResourceIds {
    // Resource attribute id arrays and indices of attributes within them.
    public static int value001 = 6;
    /**
     * Position 32 is in range only for arrays with at least 33 entries. Here those are attrs010
     * (42), attrs015 (33), attrs051 (38), attrs061 (41) and attrs069 (75). In attrs015 it is the
     * last slot and holds 2130970066; used with any shorter array, such as attrs004 with 28
     * entries, the read throws ArrayIndexOutOfBoundsException.
     */
    public static int value002 = 32;
    public static int value003 = 15;
    public static int value004 = 10;
    public static int value005 = 5;
    public static int value006 = 19;
    /**
     * Only attrs069 is long enough for 73, and its position 73 holds 2130969893. Every other array
     * here has at most 42 entries, so this value fails at run time with any of them.
     */
    public static int value007 = 73;
    public static int value008 = 7;
    public static int value009 = 33;
    /**
     * Zero is valid in every array here because none of them is empty; it reads 16842964 from
     * attrs001 and 2130969865 from attrs002.
     */
    public static int value010 = 0;
    public static int value011 = 16;
    /**
     * Has the same value as value001. The two fields are still separate: reassigning one at run
     * time leaves the other at 6, so equal numbers must not be merged into one field without
     * checking every reader.
     */
    public static int value012 = 6;
    public static int value013 = 20;
    /**
     * 74 is the largest position among these fields and equals the last index of attrs069, the
     * longest array with 75 entries, where it reads 2130969894. One more, 75, would be out of
     * range everywhere.
     */
    public static int value014 = 74;
    public static int value015 = 8;
    public static int value016 = 34;
    public static int value017 = 1;
    public static int value018 = 17;
    public static int value019 = 7;
    public static int value020 = 21;
    public static int value021 = 9;
    public static int value022 = 35;
    public static int value023 = 18;
    public static int value024 = 0;
    public static int value025 = 8;
    public static int value026 = 22;
    public static int value027 = 0;
    public static int value028 = 10;
    public static int value029 = 36;
    public static int value030 = 19;
    public static int value031 = 1;
    public static int value032 = 9;
    public static int value033 = 23;
    public static int value034 = 1;
    public static int value035 = 11;
    public static int value036 = 37;
    public static int value037 = 0;
    public static int value038 = 21;
    public static int value039 = 2;
    public static int value040 = 24;
    public static int value041 = 2;
    public static int value042 = 12;
    public static int value043 = 39;
    public static int value044 = 2;
    public static int value045 = 22;
    public static int value046 = 3;
    public static int value047 = 25;
    public static int value048 = 13;
    public static int value049 = 40;
    public static int value050 = 3;
    public static int value051 = 23;
    public static int value052 = 2;
    public static int value053 = 26;
    public static int value054 = 14;
    /**
     * 41 is the last index of attrs010, which has 42 entries, and there it reads 2130970013.
     * attrs069 also covers 41, but attrs061 has only 41 entries and ends at index 40, so 41
     * overruns it by one.
     */
    public static int value055 = 41;
    public static int value056 = 4;
    public static int value057 = 0;
    public static int value058 = 3;
    public static int value059 = 27;
    public static int value060 = 15;
    public static int value061 = 5;
    public static int value062 = 0;
    public static int value063 = 1;
    public static int value064 = 4;
    public static int value065 = 28;
    public static int value066 = 16;
    public static int value067 = 6;
    public static int value068 = 1;
    public static int value069 = 5;
    public static int value070 = 29;
    public static int value071 = 17;
    public static int value072 = 2;
    public static int value073 = 0;
    public static int value074 = 6;
    public static int value075 = 30;
    public static int value076 = 18;
    public static int value077 = 0;
    public static int value078 = 0;
    public static int value079 = 3;
    public static int value080 = 1;
    public static int value081 = 31;
    public static int value082 = 19;
    public static int value083 = 1;
    public static int value084 = 1;
    public static int value085 = 4;
    public static int value086 = 32;
    public static int value087 = 20;
    public static int value088 = 5;
    public static int value089 = 0;
    public static int value090 = 33;
    public static int value091 = 21;
    public static int value092 = 0;
    public static int value093 = 1;
    public static int value094 = 0;
    public static int value095 = 34;
    public static int value096 = 22;
    public static int value097 = 1;
    public static int value098 = 0;
    public static int value099 = 0;
    public static int value100 = 1;
    public static int value101 = 35;
    public static int value102 = 24;
    public static int value103 = 2;
    public static int value104 = 2;
    public static int value105 = 2;
    public static int value106 = 36;
    public static int value107 = 4;
    public static int value108 = 0;
    public static int value109 = 3;
    public static int value110 = 37;
    public static int value111 = 0;
    public static int value112 = 0;
    public static int value113 = 7;
    public static int value114 = 1;
    public static int value115 = 4;
    public static int value116 = 38;
    public static int value117 = 1;
    public static int value118 = 0;
    public static int value119 = 2;
    public static int value120 = 5;
    public static int value121 = 39;
    public static int value122 = 0;
    public static int value123 = 2;
    public static int value124 = 1;
    public static int value125 = 1;
    public static int value126 = 3;
    public static int value127 = 6;
    public static int value128 = 40;
    public static int value129 = 1;
    public static int value130 = 3;
    public static int value131 = 2;
    public static int value132 = 2;
    public static int value133 = 4;
    public static int value134 = 7;
    public static int value135 = 41;
    public static int value136 = 3;
    public static int value137 = 4;
    public static int value138 = 3;
    public static int value139 = 8;
    /**
     * From 42 upward, no array here except attrs069 can take the position, since the next longest,
     * attrs010, ends at index 41. At 42, attrs069 holds 2130969118.
     */
    public static int value140 = 42;
    public static int value141 = 4;
    public static int value142 = 5;
    public static int value143 = 4;
    public static int value144 = 0;
    public static int value145 = 9;
    public static int value146 = 43;
    public static int value147 = 5;
    public static int value148 = 6;
    public static int value149 = 5;
    public static int value150 = 1;
    public static int value151 = 44;
    public static int value152 = 6;
    public static int value153 = 7;
    public static int value154 = 7;
    public static int value155 = 2;
    public static int value156 = 0;
    public static int value157 = 45;
    public static int value158 = 0;
    public static int value159 = 7;
    public static int value160 = 8;
    public static int value161 = 8;
    public static int value162 = 46;
    public static int value163 = 1;
    public static int value164 = 8;
    public static int value165 = 9;
    public static int value166 = 9;
    public static int value167 = 47;
    public static int value168 = 2;
    public static int value169 = 9;
    public static int value170 = 10;
    public static int value171 = 0;
    public static int value172 = 10;
    public static int value173 = 0;
    public static int value174 = 48;
    public static int value175 = 3;
    public static int value176 = 10;
    public static int value177 = 11;
    public static int value178 = 1;
    public static int value179 = 1;
    public static int value180 = 49;
    public static int value181 = 4;
    public static int value182 = 11;
    public static int value183 = 12;
    public static int value184 = 2;
    public static int value185 = 0;
    public static int value186 = 2;
    public static int value187 = 0;
    public static int value188 = 50;
    public static int value189 = 5;
    public static int value190 = 12;
    public static int value191 = 13;
    public static int value192 = 3;
    public static int value193 = 1;
    public static int value194 = 3;
    /**
     * 51 again fits only attrs069, where position 51 holds 2130969286; every shorter array would
     * throw.
     */
    public static int value195 = 51;
    public static int value196 = 6;
    public static int value197 = 13;
    public static int value198 = 14;
    public static int value199 = 4;
    public static int value200 = 2;
    public static int value201 = 4;
    public static int value202 = 0;
    public static int value203 = 52;
    public static int value204 = 7;
    public static int value205 = 14;
    public static int value206 = 15;
    public static int value207 = 5;
    public static int value208 = 3;
    public static int value209 = 1;
    public static int value210 = 53;
    public static int value211 = 8;
    public static int value212 = 15;
    public static int value213 = 16;
    public static int value214 = 6;
    public static int value215 = 4;
    public static int value216 = 2;
    public static int value217 = 54;
    public static int value218 = 16;
    public static int value219 = 17;
    public static int value220 = 5;
    public static int value221 = 3;
    public static int value222 = 55;
    public static int value223 = 17;
    public static int value224 = 18;
    public static int value225 = 0;
    public static int value226 = 6;
    public static int value227 = 4;
    public static int value228 = 56;
    public static int value229 = 0;
    public static int value230 = 18;
    public static int value231 = 19;
    public static int value232 = 1;
    public static int value233 = 7;
    public static int value234 = 5;
    public static int value235 = 57;
    public static int value236 = 1;
    public static int value237 = 19;
    public static int value238 = 20;
    public static int value239 = 2;
    public static int value240 = 8;
    public static int value241 = 0;
    public static int value242 = 6;
    public static int value243 = 58;
    public static int value244 = 2;
    public static int value245 = 20;
    public static int value246 = 21;
    public static int value247 = 3;
    public static int value248 = 9;
    public static int value249 = 7;
    public static int value250 = 59;
    public static int value251 = 21;
    public static int value252 = 22;
    public static int value253 = 4;
    public static int value254 = 8;
    public static int value255 = 60;
    public static int value256 = 22;
    public static int value257 = 23;
    public static int value258 = 5;
    public static int value259 = 9;
    public static int value260 = 61;
    public static int value261 = 23;
    public static int value262 = 24;
    public static int value263 = 6;
    public static int value264 = 0;
    public static int value265 = 0;
    public static int value266 = 10;
    public static int value267 = 62;
    public static int value268 = 24;
    public static int value269 = 25;
    public static int value270 = 7;
    public static int value271 = 1;
    public static int value272 = 11;
    public static int value273 = 65;
    public static int value274 = 25;
    public static int value275 = 26;
    public static int value276 = 8;
    public static int value277 = 2;
    public static int value278 = 12;
    public static int value279 = 66;
    public static int value280 = 0;
    public static int value281 = 26;
    public static int value282 = 27;
    public static int value283 = 9;
    public static int value284 = 3;
    public static int value285 = 13;
    public static int value286 = 67;
    public static int value287 = 1;
    public static int value288 = 27;
    public static int value289 = 28;
    public static int value290 = 10;
    public static int value291 = 4;
    public static int value292 = 0;
    public static int value293 = 14;
    public static int value294 = 68;
    public static int value295 = 2;
    public static int value296 = 28;
    public static int value297 = 29;
    public static int value298 = 11;
    public static int value299 = 6;
    public static int value300 = 1;
    public static int value301 = 15;
    public static int value302 = 69;
    public static int value303 = 3;
    public static int value304 = 29;
    public static int value305 = 30;
    public static int value306 = 12;
    public static int value307 = 7;
    public static int value308 = 2;
    public static int value309 = 16;
    public static int value310 = 70;
    public static int value311 = 4;
    public static int value312 = 30;
    public static int value313 = 31;
    public static int value314 = 13;
    public static int value315 = 8;
    public static int value316 = 3;
    public static int value317 = 17;
    public static int value318 = 71;
    public static int value319 = 5;
    public static int value320 = 31;
    public static int value321 = 32;
    public static int value322 = 14;
    public static int value323 = 9;
    public static int value324 = 4;
    public static int value325 = 18;
    /**
     * The last position field, 72, fits only attrs069 and reads 2130969892 there. Like every field
     * above, it is not final, so a reassignment anywhere changes what all later readers get.
     */
    public static int value326 = 72;
    /**
     * Ids run in strictly ascending order, as they do in every array here, so the smaller ids
     * (16842964 to 16844096) come before the 2130969081 to 2130969874 group. This ordering lets
     * java.util.Arrays.binarySearch find an id's position; for example, 2130969457 is found at
     * index 5. Inserting an id out of order would make such a search unreliable and would shift
     * the position of every later entry.
     */
    public static int[] attrs001 = {16842964, 16843919, 16844096, 2130969081, 2130969112, 2130969457, 2130969458, 2130969459,
                                    2130969874};
    public static int[] attrs002 = {2130969865, 2130969866, 2130969870, 2130969871};
    public static int[] attrs003 = {2130969453, 2130969454, 2130969455};
    /**
     * Has 28 entries, so positions 0 to 27; values such as 32 or 41 from the fields above are out
     * of range for it.
     */
    public static int[] attrs004 = {2130968653, 2130968666, 2130968676, 2130968677, 2130968678, 2130968679, 2130968680,
                                    2130968681, 2130968683, 2130968684, 2130968685, 2130968686, 2130968687, 2130968688, 2130968689, 2130968690,
                                    2130968691, 2130968692, 2130968693, 2130969292, 2130969293, 2130969380, 2130969548, 2130969552, 2130969657,
                                    2130969659, 2130970118, 2130970119};
    public static int[] attrs005 = {16843065, 2130969277, 2130969316, 2130969319, 2130969325, 2130969580, 2130969812,
                                    2130969814, 2130970079, 2130970082, 2130970099, 2130970128, 2130970134, 2130970136, 2130970137, 2130970138};
    public static int[] attrs006 = {2130968622, 2130968674, 2130969081, 2130969146, 2130969147, 2130969148, 2130969149,
                                    2130969150, 2130969151, 2130969152, 2130969281, 2130969575, 2130969646, 2130969671, 2130969673, 2130969674,
                                    2130969742};
    /**
     * One id can sit at different positions in different arrays. 2130969788 is at index 3 here, at
     * index 0 in attrs041 and at index 22 in attrs008, so a position only makes sense with the
     * array it was worked out for.
     */
    public static int[] attrs007 = {16843072, 2130968918, 2130969343, 2130969788, 2130969799};
    public static int[] attrs008 = {16843039, 16843040, 16843840, 2130968674, 2130968700, 2130968701, 2130968702, 2130968703,
                                    2130968704, 2130968705, 2130968707, 2130968708, 2130968709, 2130968710, 2130969253, 2130969486, 2130969487,
                                    2130969488, 2130969671, 2130969673, 2130969674, 2130969678, 2130969788, 2130969799, 2130969811};
    public static int[] attrs009 = {2130968764, 2130968765, 2130968766, 2130968767, 2130968768, 2130968769, 2130968770,
                                    2130968771, 2130968772, 2130968773, 2130968774};
    /**
     * Has 42 entries, the second longest array, so positions 0 to 41. Its first seven ids,
     * 16842804 to 16843237, come from the smaller range and are followed by the 2130968784 to
     * 2130970013 group.
     */
    public static int[] attrs010 = {16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968784,
                                    2130968785, 2130968789, 2130968790, 2130968793, 2130968794, 2130968795, 2130968797, 2130968798, 2130968799,
                                    2130968800, 2130968801, 2130968802, 2130968803, 2130968808, 2130968809, 2130968810, 2130968812, 2130968829,
                                    2130968830, 2130968831, 2130968832, 2130968833, 2130968834, 2130968835, 2130969098, 2130969278, 2130969296,
                                    2130969301, 2130969745, 2130969788, 2130969799, 2130969817, 2130969997, 2130970013};
    public static int[] attrs011 = {2130968783, 2130968804, 2130968805, 2130968806, 2130969785, 2130969829, 2130969830};
    public static int[] attrs012 = {2130969315, 2130969318, 2130969320, 2130969323, 2130969324};
    /**
     * With two entries only positions 0 and 1 are valid. Position 1 gives 2130968828, while
     * position 2 or more throws ArrayIndexOutOfBoundsException.
     */
    public static int[] attrs013 = {2130968825, 2130968828};
    public static int[] attrs014 = {2130968826, 2130969520, 2130969786};
    /**
     * Has 33 entries, so positions 0 to 32; position 32 holds the last id, 2130970066, which makes
     * value002 exactly its final slot.
     */
    public static int[] attrs015 = {2130968841, 2130968842, 2130968843, 2130968844, 2130968845, 2130968846, 2130968959,
                                    2130969123, 2130969124, 2130969125, 2130969126, 2130969127, 2130969128, 2130969129, 2130969130, 2130969131,
                                    2130969132, 2130969133, 2130969145, 2130969218, 2130969551, 2130969753, 2130969755, 2130969875, 2130969886,
                                    2130969888, 2130970048, 2130970050, 2130970051, 2130970058, 2130970059, 2130970062, 2130970066};
    public static int[] attrs016 = {2130969391, 2130969392};
    public static int[] attrs017 = {2130968674, 2130969671, 2130969678};
    public static int[] attrs018 = {2130968840, 2130969081, 2130969135, 2130969136, 2130969278, 2130969817, 2130969821};
    public static int[] attrs019 = {2130968698, 2130968699};
    public static int[] attrs020 = {16842766, 2130968674, 2130968675, 2130968714, 2130969081, 2130969098, 2130969153,
                                    2130969154, 2130969278, 2130969294, 2130969550, 2130969716, 2130969745, 2130969788, 2130969799, 2130969817,
                                    2130970114};
    /**
     * Has a single entry, so only position 0 is valid. Its one id, 2130968698, is also the first
     * entry of attrs019, where position 1 holds 2130968699 instead.
     */
    public static int[] attrs021 = {2130968698};
    public static int[] attrs022 = {2130968674, 2130969484, 2130969486, 2130969487, 2130969488};
    public static int[] attrs023 = {2130969289, 2130969462};
    public static int[] attrs024 = {16843017, 16843264, 2130969220};
    public static int[] attrs025 = {2130969484, 2130969486, 2130969487, 2130969488, 2130969671, 2130969673, 2130969674,
                                    2130969676, 2130969678};
    public static int[] attrs026 = {2130969314, 2130969321, 2130970095, 2130970097, 2130970098};
    public static int[] attrs027 = {2130968926, 2130968927, 2130968942, 2130969319, 2130969324};
    public static int[] attrs028 = {2130968667, 2130968668, 2130968669, 2130968670, 2130968674};
    public static int[] attrs029 = {2130969489, 2130969490, 2130969491, 2130969492, 2130969493, 2130969494};
    public static int[] attrs030 = {16843296, 16843916, 2130969073, 2130969824, 2130969825, 2130969826, 2130969827};
    public static int[] attrs031 = {16842964, 16843014, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968674,
                                    2130968675, 2130968969, 2130969081, 2130969295, 2130969297, 2130969299, 2130969300, 2130969302, 2130969303,
                                    2130969667, 2130969745, 2130969788, 2130969799, 2130969877, 2130969878, 2130970064};
    public static int[] attrs032 = {16842766, 16843027, 2130968750, 2130969329, 2130969788, 2130969799};
    public static int[] attrs033 = {16842766, 16843027, 2130968782, 2130969329, 2130969785, 2130969788, 2130969799,
                                    2130969830};
    public static int[] attrs034 = {16843277, 2130968674, 2130969019, 2130969020, 2130969021, 2130969022, 2130969652,
                                    2130969729, 2130970154, 2130970155, 2130970156};
    public static int[] attrs035 = {16843191, 16843192, 16843193, 16843194, 2130969340, 2130969354, 2130969355, 2130969362,
                                    2130969363, 2130969368};
    public static int[] attrs036 = {16843237, 2130968759, 2130968784, 2130968786, 2130968787, 2130968788, 2130968789,
                                    2130969745, 2130969788, 2130969799, 2130969867, 2130969877, 2130969878};
    public static int[] attrs037 = {16843015, 2130968742, 2130968744, 2130968746, 2130968747, 2130968753, 2130968775,
                                    2130968791, 2130969100, 2130969107, 2130970116};
    public static int[] attrs038 = {2130969868, 2130969869};
    public static int[] attrs039 = {2130969038, 2130969040, 2130969041, 2130969043, 2130969382};
    public static int[] attrs040 = {2130968753, 2130970116};
    /**
     * Both ids here also appear in longer arrays such as attrs007, attrs008 and attrs059, each
     * time at a different position. Writing to an element of this array changes only this array,
     * not the matching entries elsewhere.
     */
    public static int[] attrs041 = {2130969788, 2130969799};
    public static int[] attrs042 = {2130969016, 2130969876};
    public static int[] attrs043 = {2130970023, 2130970024, 2130970025, 2130970026, 2130970084, 2130970085, 2130970086};
    public static int[] attrs044 = {16843958, 16844144, 16844159, 2130969216, 2130969461};
    public static int[] attrs045 = {16842804, 16844159, 2130969461};
    public static int[] attrs046 = {2130968674, 2130968827, 2130969371};
    public static int[] attrs047 = {2130969481, 2130969483, 2130969646, 2130969887, 2130970049};
    public static int[] attrs048 = {16843093, 16843097, 16843173, 2130969113, 2130969114, 2130969115, 2130969116, 2130969117,
                                    2130969120, 2130969134, 2130969485, 2130969788};
    public static int[] attrs049 = {2130968615, 2130968674, 2130969081, 2130969290, 2130969291, 2130969298, 2130969338,
                                    2130969339, 2130969341, 2130969344, 2130969346, 2130969347, 2130969351, 2130969352, 2130969353, 2130969365,
                                    2130969366, 2130969367, 2130969368, 2130969375, 2130969376, 2130969379, 2130969572, 2130969574};
    public static int[] attrs050 = {2130968839, 2130968951, 2130969112, 2130969119, 2130969121, 2130969122, 2130969270,
                                    2130969271, 2130969349, 2130969361, 2130969576, 2130969671, 2130969676, 2130969678, 2130969756, 2130969788,
                                    2130969799, 2130969884};
    /**
     * Has 38 entries, so positions 0 to 37; the last, 2130970074, is reached with 37, and 38 or
     * more would throw.
     */
    public static int[] attrs051 = {16842931, 16842964, 16842973, 16843039, 2130968717, 2130969040, 2130969041, 2130969071,
                                    2130969081, 2130969095, 2130969270, 2130969339, 2130969342, 2130969345, 2130969346, 2130969347, 2130969348,
                                    2130969353, 2130969354, 2130969355, 2130969356, 2130969357, 2130969358, 2130969359, 2130969360, 2130969364,
                                    2130969366, 2130969368, 2130969369, 2130969574, 2130969788, 2130969799, 2130969862, 2130969880, 2130969881,
                                    2130969882, 2130969883, 2130970074};
    /**
     * A single entry, 2130969520, which is also at index 1 of attrs014. So the same id is read
     * with position 0 here and position 1 there.
     */
    public static int[] attrs052 = {2130969520};
    public static int[] attrs053 = {2130969581, 2130970117};
    public static int[] attrs054 = {2130969330};
    public static int[] attrs055 = {2130968706};
    public static int[] attrs056 = {16842804, 16843039, 16843087, 16843088, 2130968674, 2130969024, 2130969027, 2130969081,
                                    2130969219, 2130969279, 2130969457, 2130969458, 2130969646, 2130969877, 2130969878, 2130969994, 2130970047};
    public static int[] attrs057 = {16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968639,
                                    2130968640, 2130968656, 2130968663, 2130968674, 2130968829, 2130968917, 2130969026, 2130969254, 2130969270,
                                    2130969279, 2130969304, 2130969384, 2130969725, 2130969726, 2130969776, 2130969777, 2130969778, 2130969885,
                                    2130969895, 2130970115, 2130970126};
    public static int[] attrs058 = {2130968964, 2130968965, 2130968966, 2130968967, 2130968968, 2130968970, 2130968971,
                                    2130968972, 2130968973, 2130968974};
    public static int[] attrs059 = {2130968952, 2130968953, 2130968954, 2130968955, 2130968956, 2130968957, 2130968958,
                                    2130969788, 2130969799, 2130969877, 2130969878};
    public static int[] attrs060 = {16843039, 16843040, 16843840, 2130968674, 2130968700, 2130968963, 2130969788, 2130969799};
    /**
     * Has 41 entries, so positions 0 to 40. Its last id, 2130970098, is also the last entry of
     * attrs026, at index 4.
     */
    public static int[] attrs061 = {16842766, 16842788, 16842948, 16843078, 16843486, 16843487, 2130968776, 2130969268,
                                    2130969269, 2130969374, 2130969377, 2130969582, 2130970020, 2130970021, 2130970022, 2130970027, 2130970028,
                                    2130970029, 2130970033, 2130970034, 2130970035, 2130970036, 2130970037, 2130970041, 2130970042, 2130970043,
                                    2130970044, 2130970079, 2130970080, 2130970081, 2130970083, 2130970087, 2130970088, 2130970089, 2130970090,
                                    2130970091, 2130970092, 2130970093, 2130970094, 2130970096, 2130970098};
    public static int[] attrs062 = {2130969833, 2130969834, 2130969835};
    public static int[] attrs063 = {16843039, 2130968613, 2130968642, 2130968671, 2130968674, 2130968675, 2130969081,
                                    2130969546, 2130969788, 2130969799};
    public static int[] attrs064 = {2130970139};
    /**
     * Its only id, 2130970116, is also the last entry of attrs037 (index 10) and of attrs040
     * (index 1), so three different positions lead to the same value depending on the array used.
     */
    public static int[] attrs065 = {2130970116};
    public static int[] attrs066 = {16842754, 16842994, 16843087};
    public static int[] attrs067 = {2130969901, 2130969902, 2130969903, 2130969904, 2130969905, 2130969906, 2130969907,
                                    2130969908, 2130969909, 2130969910, 2130969911, 2130969912, 2130969913, 2130969914, 2130969915, 2130969916,
                                    2130969917, 2130969918, 2130969919, 2130969920, 2130969921, 2130969922, 2130969924, 2130969925, 2130969927,
                                    2130969928, 2130969929};
    public static int[] attrs068 = {2130970002};
    /**
     * The longest array, with 75 entries and positions 0 to 74, and the only one that accepts
     * position values of 42 or more, such as 72, 73 and 74. Its first seven ids come from the
     * smaller range; the rest climb from 2130968725 to 2130969894.
     */
    public static int[] attrs069 = {16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968725,
                                    2130968726, 2130968727, 2130968728, 2130968729, 2130968730, 2130968731, 2130968732, 2130968733, 2130968734,
                                    2130968735, 2130968975, 2130968976, 2130968977, 2130968978, 2130968979, 2130968980, 2130968983, 2130968984,
                                    2130969087, 2130969088, 2130969089, 2130969090, 2130969091, 2130969092, 2130969093, 2130969094, 2130969101,
                                    2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969108, 2130969109, 2130969118, 2130969273,
                                    2130969274, 2130969275, 2130969276, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969683,
                                    2130969684, 2130969685, 2130969686, 2130969687, 2130969697, 2130969698, 2130969699, 2130969712, 2130969713,
                                    2130969714, 2130969788, 2130969799, 2130969855, 2130969856, 2130969857, 2130969858, 2130969859, 2130969860,
                                    2130969861, 2130969892, 2130969893, 2130969894};
    public static int[] attrs070 = {16842804, 2130969096, 2130969097};
    /**
     * Has 9 entries, so positions 0 to 8. Because the field is public and not final, the reference
     * itself can be replaced, and code that kept the old array keeps reading the old contents
     * while new readers see the new one.
     */
    public static int[] attrs071 = {16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968674,
                                    2130969816};
}
