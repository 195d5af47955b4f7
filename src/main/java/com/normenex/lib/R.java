package com.normenex.lib;

public final class R {
  private R() {}

  public static final class anim {

    public static int dialog_enter_anim = 2130771997;

    public static int dialog_exit_anim = 2130771998;

    public static int popup_tip_in = 2130772010;

    public static int popup_tip_out = 2130772011;

    public static int slide_right_in = 2130772028;

    public static int user_wechat_scale = 2130772033;

    private anim() {}
  }

  public static final class attr {

    public static int IndicatorColor = 2130903040;

    public static int IndicatorHeight = 2130903041;

    public static int IndicatorMargin = 2130903042;

    public static int IndicatorSelectedColor = 2130903043;

    public static int IndicatorSelectedWidth = 2130903044;

    public static int IndicatorShowAnimation = 2130903045;

    public static int IndicatorWidth = 2130903046;

    public static int LineIndicator_Color = 2130903047;

    public static int LineIndicator_Height = 2130903048;

    public static int LineIndicator_SelectedColor = 2130903049;

    public static int LineIndicator_Width = 2130903050;

    public static int ci_IndicatorColor = 2130903519;

    public static int ci_IndicatorHeight = 2130903520;

    public static int ci_IndicatorMargin = 2130903521;

    public static int ci_IndicatorSelectedColor = 2130903522;

    public static int ci_IndicatorShowAnimation = 2130903523;

    public static int ci_IndicatorWidth = 2130903524;

    public static int edge_position = 2130903706;

    public static int edge_width = 2130903707;

    public static int gradient_animate = 2130903818;

    public static int gradient_direction = 2130903819;

    public static int gradient_endColor = 2130903820;

    public static int gradient_speed = 2130903821;

    public static int gradient_startColor = 2130903822;

    public static int round_bg_color = 2130904291;

    public static int round_bg_progress_width = 2130904292;

    public static int round_center_color = 2130904293;

    public static int round_end_color = 2130904294;

    public static int round_full_progress_width = 2130904295;

    public static int round_max_progress = 2130904296;

    public static int round_progress = 2130904297;

    public static int round_radius = 2130904298;

    public static int round_start_angle = 2130904299;

    public static int round_start_color = 2130904300;

    public static int round_thumb_color = 2130904301;

    public static int round_thumb_out_color = 2130904302;

    public static int round_thumb_out_radius = 2130904303;

    public static int round_thumb_radius = 2130904304;

    public static int sb_background = 2130904307;

    public static int sb_border_width = 2130904308;

    public static int sb_button_color = 2130904309;

    public static int sb_checked = 2130904310;

    public static int sb_checked_color = 2130904311;

    public static int sb_checkline_color = 2130904312;

    public static int sb_checkline_width = 2130904313;

    public static int sb_effect_duration = 2130904314;

    public static int sb_enable_effect = 2130904315;

    public static int sb_shadow_color = 2130904320;

    public static int sb_shadow_effect = 2130904321;

    public static int sb_shadow_offset = 2130904322;

    public static int sb_shadow_radius = 2130904323;

    public static int sb_show_indicator = 2130904324;

    public static int sb_uncheck_color = 2130904325;

    public static int sb_uncheckcircle_color = 2130904326;

    public static int sb_uncheckcircle_radius = 2130904327;

    public static int sb_uncheckcircle_width = 2130904328;

    public static int second = 2130904337;

    public static int width_height_ratio = 2130904726;

    private attr() {}
  }

  public static final class color {

    public static int app_background = 2131034141;

    public static int background = 2131034142;

    public static int black = 2131034147;

    public static int black62 = 2131034148;

    public static int black63 = 2131034149;

    public static int black63_a10 = 2131034150;

    public static int black63_a20 = 2131034151;

    public static int black63_a30 = 2131034152;

    public static int black63_a40 = 2131034153;

    public static int black63_a50 = 2131034154;

    public static int black63_a60 = 2131034155;

    public static int black63_a70 = 2131034156;

    public static int black66 = 2131034157;

    public static int black68 = 2131034158;

    public static int black69 = 2131034159;

    public static int black6a = 2131034160;

    public static int black6c = 2131034161;

    public static int black6d = 2131034162;

    public static int black6e = 2131034163;

    public static int black80 = 2131034164;

    public static int black_a80 = 2131034165;

    public static int colorBE = 2131034181;

    public static int colorD8 = 2131034182;

    public static int colorD8_a20 = 2131034183;

    public static int colorD8_a30 = 2131034184;

    public static int colorD8_a70 = 2131034185;

    public static int colorED = 2131034186;

    public static int colorF3 = 2131034187;

    public static int deep_theme_color = 2131034188;

    public static int deep_theme_color_a7 = 2131034189;

    public static int divider = 2131034235;

    public static int line_gray = 2131034242;

    public static int splash_bg = 2131034782;

    public static int theme_color = 2131034794;

    public static int theme_color_a10 = 2131034795;

    public static int theme_color_a5 = 2131034796;

    public static int theme_color_a8 = 2131034797;

    public static int transparent = 2131034800;

    public static int white = 2131034831;

    public static int white_a16 = 2131034832;

    public static int white_a80 = 2131034833;

    public static int white_a90 = 2131034834;

    private color() {}
  }

  public static final class dimen {

    public static int activity_horizontal_margin = 2131099730;

    public static int activity_vertical_margin = 2131099731;

    public static int dashe_marginLeft = 2131099744;

    public static int dashe_marginRight = 2131099745;

    public static int dp_0 = 2131099799;

    public static int dp_0_1 = 2131099800;

    public static int dp_0_5 = 2131099801;

    public static int dp_1 = 2131099802;

    public static int dp_10 = 2131099803;

    public static int dp_100 = 2131099804;

    public static int dp_101 = 2131099805;

    public static int dp_102 = 2131099806;

    public static int dp_103 = 2131099807;

    public static int dp_104 = 2131099808;

    public static int dp_104_5 = 2131099809;

    public static int dp_105 = 2131099810;

    public static int dp_106 = 2131099811;

    public static int dp_107 = 2131099812;

    public static int dp_108 = 2131099813;

    public static int dp_109 = 2131099814;

    public static int dp_11 = 2131099815;

    public static int dp_110 = 2131099816;

    public static int dp_111 = 2131099817;

    public static int dp_112 = 2131099818;

    public static int dp_113 = 2131099819;

    public static int dp_114 = 2131099820;

    public static int dp_115 = 2131099821;

    public static int dp_116 = 2131099822;

    public static int dp_117 = 2131099823;

    public static int dp_118 = 2131099824;

    public static int dp_119 = 2131099825;

    public static int dp_12 = 2131099826;

    public static int dp_120 = 2131099827;

    public static int dp_121 = 2131099828;

    public static int dp_122 = 2131099829;

    public static int dp_123 = 2131099830;

    public static int dp_124 = 2131099831;

    public static int dp_125 = 2131099832;

    public static int dp_126 = 2131099833;

    public static int dp_127 = 2131099834;

    public static int dp_128 = 2131099835;

    public static int dp_129 = 2131099836;

    public static int dp_13 = 2131099837;

    public static int dp_130 = 2131099838;

    public static int dp_131 = 2131099839;

    public static int dp_132 = 2131099840;

    public static int dp_133 = 2131099841;

    public static int dp_134 = 2131099842;

    public static int dp_134_5 = 2131099843;

    public static int dp_135 = 2131099844;

    public static int dp_136 = 2131099845;

    public static int dp_137 = 2131099846;

    public static int dp_138 = 2131099847;

    public static int dp_139 = 2131099848;

    public static int dp_13_5 = 2131099849;

    public static int dp_14 = 2131099850;

    public static int dp_140 = 2131099851;

    public static int dp_141 = 2131099852;

    public static int dp_142 = 2131099853;

    public static int dp_143 = 2131099854;

    public static int dp_144 = 2131099855;

    public static int dp_145 = 2131099856;

    public static int dp_146 = 2131099857;

    public static int dp_147 = 2131099858;

    public static int dp_148 = 2131099859;

    public static int dp_149 = 2131099860;

    public static int dp_15 = 2131099861;

    public static int dp_150 = 2131099862;

    public static int dp_151 = 2131099863;

    public static int dp_152 = 2131099864;

    public static int dp_153 = 2131099865;

    public static int dp_154 = 2131099866;

    public static int dp_155 = 2131099867;

    public static int dp_156 = 2131099868;

    public static int dp_157 = 2131099869;

    public static int dp_158 = 2131099870;

    public static int dp_159 = 2131099871;

    public static int dp_16 = 2131099872;

    public static int dp_160 = 2131099873;

    public static int dp_161 = 2131099874;

    public static int dp_162 = 2131099875;

    public static int dp_163 = 2131099876;

    public static int dp_164 = 2131099877;

    public static int dp_165 = 2131099878;

    public static int dp_166 = 2131099879;

    public static int dp_167 = 2131099880;

    public static int dp_168 = 2131099881;

    public static int dp_169 = 2131099882;

    public static int dp_17 = 2131099883;

    public static int dp_170 = 2131099884;

    public static int dp_171 = 2131099885;

    public static int dp_172 = 2131099886;

    public static int dp_173 = 2131099887;

    public static int dp_174 = 2131099888;

    public static int dp_175 = 2131099889;

    public static int dp_176 = 2131099890;

    public static int dp_177 = 2131099891;

    public static int dp_178 = 2131099892;

    public static int dp_179 = 2131099893;

    public static int dp_18 = 2131099894;

    public static int dp_180 = 2131099895;

    public static int dp_181 = 2131099896;

    public static int dp_182 = 2131099897;

    public static int dp_183 = 2131099898;

    public static int dp_184 = 2131099899;

    public static int dp_185 = 2131099900;

    public static int dp_186 = 2131099901;

    public static int dp_187 = 2131099902;

    public static int dp_188 = 2131099903;

    public static int dp_189 = 2131099904;

    public static int dp_19 = 2131099905;

    public static int dp_190 = 2131099906;

    public static int dp_191 = 2131099907;

    public static int dp_191_25 = 2131099908;

    public static int dp_192 = 2131099909;

    public static int dp_193 = 2131099910;

    public static int dp_194 = 2131099911;

    public static int dp_195 = 2131099912;

    public static int dp_196 = 2131099913;

    public static int dp_197 = 2131099914;

    public static int dp_198 = 2131099915;

    public static int dp_199 = 2131099916;

    public static int dp_1_5 = 2131099917;

    public static int dp_2 = 2131099918;

    public static int dp_20 = 2131099919;

    public static int dp_200 = 2131099920;

    public static int dp_201 = 2131099921;

    public static int dp_202 = 2131099922;

    public static int dp_203 = 2131099923;

    public static int dp_204 = 2131099924;

    public static int dp_205 = 2131099925;

    public static int dp_206 = 2131099926;

    public static int dp_207 = 2131099927;

    public static int dp_208 = 2131099928;

    public static int dp_209 = 2131099929;

    public static int dp_20_5 = 2131099930;

    public static int dp_21 = 2131099931;

    public static int dp_210 = 2131099932;

    public static int dp_211 = 2131099933;

    public static int dp_212 = 2131099934;

    public static int dp_213 = 2131099935;

    public static int dp_214 = 2131099936;

    public static int dp_215 = 2131099937;

    public static int dp_216 = 2131099938;

    public static int dp_217 = 2131099939;

    public static int dp_218 = 2131099940;

    public static int dp_219 = 2131099941;

    public static int dp_22 = 2131099942;

    public static int dp_220 = 2131099943;

    public static int dp_221 = 2131099944;

    public static int dp_222 = 2131099945;

    public static int dp_223 = 2131099946;

    public static int dp_224 = 2131099947;

    public static int dp_225 = 2131099948;

    public static int dp_226 = 2131099949;

    public static int dp_227 = 2131099950;

    public static int dp_228 = 2131099951;

    public static int dp_229 = 2131099952;

    public static int dp_23 = 2131099953;

    public static int dp_230 = 2131099954;

    public static int dp_231 = 2131099955;

    public static int dp_232 = 2131099956;

    public static int dp_233 = 2131099957;

    public static int dp_234 = 2131099958;

    public static int dp_235 = 2131099959;

    public static int dp_236 = 2131099960;

    public static int dp_237 = 2131099961;

    public static int dp_238 = 2131099962;

    public static int dp_239 = 2131099963;

    public static int dp_24 = 2131099964;

    public static int dp_240 = 2131099965;

    public static int dp_241 = 2131099966;

    public static int dp_242 = 2131099967;

    public static int dp_243 = 2131099968;

    public static int dp_244 = 2131099969;

    public static int dp_245 = 2131099970;

    public static int dp_246 = 2131099971;

    public static int dp_247 = 2131099972;

    public static int dp_248 = 2131099973;

    public static int dp_249 = 2131099974;

    public static int dp_25 = 2131099975;

    public static int dp_250 = 2131099976;

    public static int dp_251 = 2131099977;

    public static int dp_252 = 2131099978;

    public static int dp_253 = 2131099979;

    public static int dp_254 = 2131099980;

    public static int dp_255 = 2131099981;

    public static int dp_256 = 2131099982;

    public static int dp_257 = 2131099983;

    public static int dp_258 = 2131099984;

    public static int dp_259 = 2131099985;

    public static int dp_26 = 2131099986;

    public static int dp_260 = 2131099987;

    public static int dp_261 = 2131099988;

    public static int dp_262 = 2131099989;

    public static int dp_263 = 2131099990;

    public static int dp_264 = 2131099991;

    public static int dp_265 = 2131099992;

    public static int dp_266 = 2131099993;

    public static int dp_267 = 2131099994;

    public static int dp_268 = 2131099995;

    public static int dp_269 = 2131099996;

    public static int dp_26_5 = 2131099997;

    public static int dp_27 = 2131099998;

    public static int dp_270 = 2131099999;

    public static int dp_271 = 2131100000;

    public static int dp_272 = 2131100001;

    public static int dp_273 = 2131100002;

    public static int dp_274 = 2131100003;

    public static int dp_275 = 2131100004;

    public static int dp_276 = 2131100005;

    public static int dp_277 = 2131100006;

    public static int dp_278 = 2131100007;

    public static int dp_279 = 2131100008;

    public static int dp_28 = 2131100009;

    public static int dp_280 = 2131100010;

    public static int dp_281 = 2131100011;

    public static int dp_282 = 2131100012;

    public static int dp_283 = 2131100013;

    public static int dp_284 = 2131100014;

    public static int dp_285 = 2131100015;

    public static int dp_286 = 2131100016;

    public static int dp_287 = 2131100017;

    public static int dp_288 = 2131100018;

    public static int dp_289 = 2131100019;

    public static int dp_29 = 2131100020;

    public static int dp_290 = 2131100021;

    public static int dp_291 = 2131100022;

    public static int dp_292 = 2131100023;

    public static int dp_293 = 2131100024;

    public static int dp_294 = 2131100025;

    public static int dp_295 = 2131100026;

    public static int dp_296 = 2131100027;

    public static int dp_297 = 2131100028;

    public static int dp_298 = 2131100029;

    public static int dp_299 = 2131100030;

    public static int dp_2_5 = 2131100031;

    public static int dp_3 = 2131100032;

    public static int dp_30 = 2131100033;

    public static int dp_300 = 2131100034;

    public static int dp_301 = 2131100035;

    public static int dp_302 = 2131100036;

    public static int dp_303 = 2131100037;

    public static int dp_304 = 2131100038;

    public static int dp_305 = 2131100039;

    public static int dp_306 = 2131100040;

    public static int dp_307 = 2131100041;

    public static int dp_308 = 2131100042;

    public static int dp_309 = 2131100043;

    public static int dp_31 = 2131100044;

    public static int dp_310 = 2131100045;

    public static int dp_311 = 2131100046;

    public static int dp_312 = 2131100047;

    public static int dp_313 = 2131100048;

    public static int dp_314 = 2131100049;

    public static int dp_315 = 2131100050;

    public static int dp_316 = 2131100051;

    public static int dp_317 = 2131100052;

    public static int dp_318 = 2131100053;

    public static int dp_319 = 2131100054;

    public static int dp_32 = 2131100055;

    public static int dp_320 = 2131100056;

    public static int dp_321 = 2131100057;

    public static int dp_322 = 2131100058;

    public static int dp_323 = 2131100059;

    public static int dp_324 = 2131100060;

    public static int dp_325 = 2131100061;

    public static int dp_326 = 2131100062;

    public static int dp_327 = 2131100063;

    public static int dp_328 = 2131100064;

    public static int dp_329 = 2131100065;

    public static int dp_33 = 2131100066;

    public static int dp_330 = 2131100067;

    public static int dp_331 = 2131100068;

    public static int dp_332 = 2131100069;

    public static int dp_333 = 2131100070;

    public static int dp_334 = 2131100071;

    public static int dp_335 = 2131100072;

    public static int dp_336 = 2131100073;

    public static int dp_337 = 2131100074;

    public static int dp_338 = 2131100075;

    public static int dp_339 = 2131100076;

    public static int dp_34 = 2131100077;

    public static int dp_340 = 2131100078;

    public static int dp_341 = 2131100079;

    public static int dp_342 = 2131100080;

    public static int dp_343 = 2131100081;

    public static int dp_344 = 2131100082;

    public static int dp_345 = 2131100083;

    public static int dp_346 = 2131100084;

    public static int dp_347 = 2131100085;

    public static int dp_348 = 2131100086;

    public static int dp_349 = 2131100087;

    public static int dp_35 = 2131100088;

    public static int dp_350 = 2131100089;

    public static int dp_351 = 2131100090;

    public static int dp_352 = 2131100091;

    public static int dp_353 = 2131100092;

    public static int dp_354 = 2131100093;

    public static int dp_355 = 2131100094;

    public static int dp_356 = 2131100095;

    public static int dp_357 = 2131100096;

    public static int dp_358 = 2131100097;

    public static int dp_359 = 2131100098;

    public static int dp_36 = 2131100099;

    public static int dp_360 = 2131100100;

    public static int dp_365 = 2131100101;

    public static int dp_367 = 2131100102;

    public static int dp_37 = 2131100103;

    public static int dp_370 = 2131100104;

    public static int dp_375 = 2131100105;

    public static int dp_379 = 2131100106;

    public static int dp_38 = 2131100107;

    public static int dp_39 = 2131100108;

    public static int dp_3_5 = 2131100109;

    public static int dp_4 = 2131100110;

    public static int dp_40 = 2131100111;

    public static int dp_400 = 2131100112;

    public static int dp_41 = 2131100113;

    public static int dp_410 = 2131100114;

    public static int dp_42 = 2131100115;

    public static int dp_422 = 2131100116;

    public static int dp_426 = 2131100117;

    public static int dp_43 = 2131100118;

    public static int dp_438 = 2131100119;

    public static int dp_44 = 2131100120;

    public static int dp_45 = 2131100121;

    public static int dp_46 = 2131100122;

    public static int dp_467 = 2131100123;

    public static int dp_47 = 2131100124;

    public static int dp_472 = 2131100125;

    public static int dp_48 = 2131100126;

    public static int dp_49 = 2131100127;

    public static int dp_4_5 = 2131100128;

    public static int dp_5 = 2131100129;

    public static int dp_50 = 2131100130;

    public static int dp_500 = 2131100131;

    public static int dp_51 = 2131100132;

    public static int dp_52 = 2131100133;

    public static int dp_53 = 2131100134;

    public static int dp_54 = 2131100135;

    public static int dp_55 = 2131100136;

    public static int dp_553 = 2131100137;

    public static int dp_56 = 2131100138;

    public static int dp_57 = 2131100139;

    public static int dp_58 = 2131100140;

    public static int dp_59 = 2131100141;

    public static int dp_6 = 2131100142;

    public static int dp_60 = 2131100143;

    public static int dp_600 = 2131100144;

    public static int dp_61 = 2131100145;

    public static int dp_62 = 2131100146;

    public static int dp_63 = 2131100147;

    public static int dp_64 = 2131100148;

    public static int dp_640 = 2131100149;

    public static int dp_65 = 2131100150;

    public static int dp_66 = 2131100151;

    public static int dp_67 = 2131100152;

    public static int dp_67_5 = 2131100153;

    public static int dp_68 = 2131100154;

    public static int dp_69 = 2131100155;

    public static int dp_7 = 2131100156;

    public static int dp_70 = 2131100157;

    public static int dp_71 = 2131100158;

    public static int dp_713 = 2131100159;

    public static int dp_72 = 2131100160;

    public static int dp_720 = 2131100161;

    public static int dp_73 = 2131100162;

    public static int dp_733 = 2131100163;

    public static int dp_74 = 2131100164;

    public static int dp_75 = 2131100165;

    public static int dp_76 = 2131100166;

    public static int dp_768 = 2131100167;

    public static int dp_77 = 2131100168;

    public static int dp_78 = 2131100169;

    public static int dp_79 = 2131100170;

    public static int dp_7_5 = 2131100171;

    public static int dp_8 = 2131100172;

    public static int dp_80 = 2131100173;

    public static int dp_81 = 2131100174;

    public static int dp_82 = 2131100175;

    public static int dp_83 = 2131100176;

    public static int dp_84 = 2131100177;

    public static int dp_85 = 2131100178;

    public static int dp_86 = 2131100179;

    public static int dp_87 = 2131100180;

    public static int dp_88 = 2131100181;

    public static int dp_89 = 2131100182;

    public static int dp_9 = 2131100183;

    public static int dp_90 = 2131100184;

    public static int dp_91 = 2131100185;

    public static int dp_92 = 2131100186;

    public static int dp_93 = 2131100187;

    public static int dp_94 = 2131100188;

    public static int dp_95 = 2131100189;

    public static int dp_96 = 2131100190;

    public static int dp_97 = 2131100191;

    public static int dp_98 = 2131100192;

    public static int dp_99 = 2131100193;

    public static int dp_m_1 = 2131100194;

    public static int dp_m_10 = 2131100195;

    public static int dp_m_12 = 2131100196;

    public static int dp_m_15 = 2131100197;

    public static int dp_m_16 = 2131100198;

    public static int dp_m_18 = 2131100199;

    public static int dp_m_2 = 2131100200;

    public static int dp_m_20 = 2131100201;

    public static int dp_m_21_5 = 2131100202;

    public static int dp_m_26 = 2131100203;

    public static int dp_m_30 = 2131100204;

    public static int dp_m_4 = 2131100205;

    public static int dp_m_46 = 2131100206;

    public static int dp_m_5 = 2131100207;

    public static int dp_m_54 = 2131100208;

    public static int dp_m_6 = 2131100209;

    public static int dp_m_60 = 2131100210;

    public static int dp_m_8 = 2131100211;

    public static int dp_m_9 = 2131100212;

    public static int header_footer_left_right_padding = 2131100216;

    public static int header_footer_top_bottom_padding = 2131100217;

    public static int horizon_line_marginTop = 2131100225;

    public static int indicator_corner_radius = 2131100226;

    public static int indicator_internal_padding = 2131100227;

    public static int indicator_right_padding = 2131100228;

    public static int plane_height = 2131100640;

    public static int plane_marginTop = 2131100641;

    public static int plane_relative_height = 2131100642;

    public static int refresh_marginLeft = 2131100644;

    public static int sp_10 = 2131100646;

    public static int sp_11 = 2131100647;

    public static int sp_12 = 2131100648;

    public static int sp_13 = 2131100649;

    public static int sp_14 = 2131100650;

    public static int sp_15 = 2131100651;

    public static int sp_16 = 2131100652;

    public static int sp_17 = 2131100653;

    public static int sp_18 = 2131100654;

    public static int sp_19 = 2131100655;

    public static int sp_20 = 2131100656;

    public static int sp_21 = 2131100657;

    public static int sp_22 = 2131100658;

    public static int sp_23 = 2131100659;

    public static int sp_24 = 2131100660;

    public static int sp_25 = 2131100661;

    public static int sp_26 = 2131100662;

    public static int sp_28 = 2131100663;

    public static int sp_30 = 2131100664;

    public static int sp_32 = 2131100665;

    public static int sp_33 = 2131100666;

    public static int sp_34 = 2131100667;

    public static int sp_36 = 2131100668;

    public static int sp_38 = 2131100669;

    public static int sp_40 = 2131100670;

    public static int sp_42 = 2131100671;

    public static int sp_47 = 2131100672;

    public static int sp_48 = 2131100673;

    public static int sp_6 = 2131100674;

    public static int sp_7 = 2131100675;

    public static int sp_8 = 2131100676;

    public static int sp_9 = 2131100677;

    public static int status_bar_height = 2131100678;

    private dimen() {}
  }

  public static final class drawable {

    public static int bg_007aff_w1 = 2131165283;

    public static int bg_app_update_progress = 2131165285;

    public static int bg_bottom_agreement_title = 2131165287;

    public static int bg_bottom_r12_white = 2131165288;

    public static int bg_bottom_r30_597eff = 2131165289;

    public static int bg_d8_w1 = 2131165297;

    public static int bg_default_image = 2131165298;

    public static int bg_guide_button = 2131165305;

    public static int bg_left_r30_white_a22 = 2131165320;

    public static int bg_loading = 2131165321;

    public static int bg_login = 2131165322;

    public static int bg_login_divider = 2131165323;

    public static int bg_r10_b5d9fd = 2131165325;

    public static int bg_r10_white = 2131165326;

    public static int bg_r12_597eff = 2131165327;

    public static int bg_r12_a9dade_w3 = 2131165328;

    public static int bg_r12_b63_a20_w1 = 2131165329;

    public static int bg_r12_b63_a50_w1 = 2131165330;

    public static int bg_r12_f3 = 2131165331;

    public static int bg_r12_theme = 2131165332;

    public static int bg_r12_white = 2131165333;

    public static int bg_r14_cfddff_a42 = 2131165334;

    public static int bg_r20_cfddff = 2131165335;

    public static int bg_r30_007aff_w1 = 2131165341;

    public static int bg_r30_00acff = 2131165342;

    public static int bg_r30_369bea = 2131165343;

    public static int bg_r30_46c45e = 2131165344;

    public static int bg_r30_597eff = 2131165345;

    public static int bg_r30_68cbb2 = 2131165346;

    public static int bg_r30_99_w1 = 2131165347;

    public static int bg_r30_a9dade = 2131165348;

    public static int bg_r30_be = 2131165349;

    public static int bg_r30_bottom_cfddff = 2131165350;

    public static int bg_r30_cfddff = 2131165351;

    public static int bg_r30_cfddff_a42 = 2131165352;

    public static int bg_r30_d2ad46 = 2131165353;

    public static int bg_r30_d8 = 2131165354;

    public static int bg_r30_ebf1ff = 2131165355;

    public static int bg_r30_ed_w1 = 2131165356;

    public static int bg_r30_efeef4 = 2131165357;

    public static int bg_r30_f0 = 2131165358;

    public static int bg_r30_f46c7b = 2131165359;

    public static int bg_r30_f78a47 = 2131165360;

    public static int bg_r30_f9d19e = 2131165361;

    public static int bg_r30_fea8d3_w1 = 2131165362;

    public static int bg_r30_ff7c6a = 2131165363;

    public static int bg_r30_theme_a8 = 2131165364;

    public static int bg_r30_theme_color = 2131165365;

    public static int bg_r30_theme_color_w1 = 2131165366;

    public static int bg_r30_white = 2131165367;

    public static int bg_r30_white_a16 = 2131165368;

    public static int bg_r30_white_a24 = 2131165369;

    public static int bg_r30_white_w1 = 2131165370;

    public static int bg_r3_393939 = 2131165371;

    public static int bg_r3_d8_a20 = 2131165372;

    public static int bg_r3_f0712b = 2131165373;

    public static int bg_r3_theme_a5 = 2131165374;

    public static int bg_r3_w1_e1 = 2131165375;

    public static int bg_r4_3c7eff = 2131165376;

    public static int bg_r4_54adff = 2131165377;

    public static int bg_r4_54adff_a10_5b93ff_a10_w1 = 2131165378;

    public static int bg_r4_f5fafe_theme_a10_w1 = 2131165379;

    public static int bg_r4_fe6262 = 2131165380;

    public static int bg_r4_fef7f1_ff935b_a10_w1 = 2131165381;

    public static int bg_r4_ff8e54 = 2131165382;

    public static int bg_r4_theme = 2131165383;

    public static int bg_r4_white = 2131165384;

    public static int bg_r4_white_w1 = 2131165385;

    public static int bg_r5_007aff = 2131165386;

    public static int bg_r5_032974 = 2131165387;

    public static int bg_r5_2b76f7 = 2131165388;

    public static int bg_r5_2b76f7_a5 = 2131165389;

    public static int bg_r5_d8_a30 = 2131165390;

    public static int bg_r5_f3 = 2131165391;

    public static int bg_r5_f5f6fa = 2131165392;

    public static int bg_r5_top_white = 2131165393;

    public static int bg_r5_white = 2131165394;

    public static int bg_r6_a9dade = 2131165395;

    public static int bg_r6_b63_a20 = 2131165396;

    public static int bg_r6_theme = 2131165397;

    public static int bg_r6_theme_w1 = 2131165398;

    public static int bg_r8_b63_a40_w1 = 2131165399;

    public static int bg_r8_ff9cfb_w1 = 2131165400;

    public static int bg_r8_white = 2131165401;

    public static int bg_r8_white_w1 = 2131165402;

    public static int bg_splash = 2131165406;

    public static int bg_theme_btn = 2131165407;

    public static int bg_toast = 2131165408;

    public static int bg_top_r12_white = 2131165409;

    public static int bg_top_r30_white = 2131165410;

    public static int bg_web_progress = 2131165412;

    public static int layer_download_progress_drawable = 2131165458;

    public static int selector_agreement_check = 2131165567;

    public static int selector_bg_guide_button = 2131165573;

    public static int selector_bg_login_button = 2131165583;

    public static int selector_send_button_text = 2131165608;

    public static int selector_test_host_button = 2131165610;

    public static int selector_text_login_button = 2131165617;

    public static int shape_agreement_check_normal = 2131165620;

    public static int shape_download_progress = 2131165621;

    public static int shape_download_progress_bg = 2131165622;

    private drawable() {}
  }

  public static final class id {

    public static int agree_textView = 2131296346;

    public static int agreement_textView = 2131296348;

    public static int app_webView = 2131296366;

    public static int back_textView = 2131296398;

    public static int bg_imageView = 2131296411;

    public static int cancel_button = 2131296450;

    public static int channel_textView = 2131296465;

    public static int choice_recyclerView = 2131296474;

    public static int choice_viewPager = 2131296475;

    public static int close_imageView = 2131296488;

    public static int code_editText = 2131296491;

    public static int code_textView = 2131296492;

    public static int confirm_button = 2131296500;

    public static int confirm_layout = 2131296501;

    public static int content_editText = 2131296512;

    public static int content_linearLayout = 2131296514;

    public static int content_textView = 2131296518;

    public static int date_picker = 2131296544;

    public static int download_layout = 2131296574;

    public static int download_tip_textView = 2131296575;

    public static int fast = 2131296616;

    public static int function_layout = 2131296645;

    public static int function_textView = 2131296647;

    public static int host_textView = 2131296680;

    public static int img_icon = 2131296701;

    public static int indicator_view = 2131296710;

    public static int iv_toastImage = 2131296735;

    public static int layout_content = 2131296743;

    public static int leftToRight = 2131296747;

    public static int link_picker = 2131296755;

    public static int list_layout = 2131296758;

    public static int list_recyclerView = 2131296759;

    public static int list_refreshLayout = 2131296760;

    public static int loading_message_textView = 2131296772;

    public static int login_agreement_checkBox = 2131296778;

    public static int login_textView = 2131296779;

    public static int login_wechat_layout = 2131296780;

    public static int message_divider = 2131296813;

    public static int message_message = 2131296814;

    public static int message_negative = 2131296815;

    public static int message_positive = 2131296816;

    public static int message_textView = 2131296817;

    public static int message_title = 2131296818;

    public static int name_textView = 2131296869;

    public static int negative_textView = 2131296880;

    public static int next_textView = 2131296886;

    public static int normal = 2131296892;

    public static int phone_editText = 2131296950;

    public static int phone_imageView = 2131296951;

    public static int phone_info_layout = 2131296952;

    public static int phone_login_layout = 2131296953;

    public static int positive_textView = 2131296963;

    public static int progressBar = 2131296976;

    public static int progress_bar = 2131296977;

    public static int progress_textView = 2131296980;

    public static int refresh_layout = 2131297025;

    public static int refuse_textView = 2131297027;

    public static int slow = 2131297113;

    public static int test_textView = 2131297188;

    public static int text_picker = 2131297200;

    public static int time_picker = 2131297212;

    public static int title_bar_layout = 2131297220;

    public static int title_img = 2131297224;

    public static int title_layout = 2131297225;

    public static int title_text = 2131297229;

    public static int title_textView = 2131297230;

    public static int toastText = 2131297232;

    public static int topToBottom = 2131297239;

    public static int top_imageView = 2131297240;

    public static int txt_progress = 2131297270;

    public static int txt_title = 2131297271;

    public static int update_progressBar = 2131297301;

    public static int update_textView = 2131297302;

    public static int use_phone_login = 2131297315;

    public static int wechat_imageView = 2131297352;

    public static int wechat_info_layout = 2131297353;

    public static int wechat_login_agreement = 2131297354;

    public static int wechat_login_agreement_checkBox = 2131297355;

    public static int wechat_login_layout = 2131297356;

    private id() {}
  }

  public static final class layout {

    public static int activity_app_web = 2131492894;

    public static int activity_login = 2131492915;

    public static int activity_normal_recycler = 2131492918;

    public static int activity_normal_recycler_with_refresh = 2131492919;

    public static int activity_test = 2131492933;

    public static int dialog_app_pricacy = 2131492954;

    public static int dialog_app_update = 2131492955;

    public static int dialog_cascade_picker = 2131492956;

    public static int dialog_date_picker = 2131492958;

    public static int dialog_edit_content = 2131492959;

    public static int dialog_loading = 2131492969;

    public static int dialog_location_picker = 2131492970;

    public static int dialog_login = 2131492971;

    public static int dialog_logout = 2131492972;

    public static int dialog_message = 2131492974;

    public static int dialog_privacy_confirm_again = 2131492977;

    public static int dialog_text_picker = 2131492980;

    public static int dialog_time_picker = 2131492981;

    public static int download_notify_remote_view = 2131492983;

    public static int fragment_guide_choice = 2131492993;

    public static int fragment_guide_choice_horizon = 2131492994;

    public static int item_test_host = 2131493048;

    public static int layout_normal_recycler = 2131493052;

    public static int layout_normal_recycler_with_refresh = 2131493053;

    public static int layout_permission_tips = 2131493055;

    public static int simple_pager_title_layout = 2131493154;

    public static int title_top_black = 2131493174;

    public static int title_top_white = 2131493175;

    public static int toast_tips = 2131493176;

    private layout() {}
  }

  public static final class mipmap {

    public static int bg_dialog_app_update = 2131623945;

    public static int bg_login_top = 2131623955;

    public static int bg_splash_top = 2131623965;

    public static int bg_start_bottom = 2131623971;

    public static int icon_agreement_check_normal = 2131623981;

    public static int icon_agreement_checked = 2131623982;

    public static int icon_app_launcher = 2131623983;

    public static int icon_app_launcher_round = 2131623984;

    public static int icon_back = 2131623985;

    public static int icon_back_white = 2131623986;

    public static int icon_default_avatar = 2131624029;

    public static int icon_dialog_update_close = 2131624031;

    public static int icon_edit_clear = 2131624035;

    public static int icon_login_logo = 2131624103;

    public static int icon_login_phone = 2131624104;

    public static int icon_login_wechat = 2131624105;

    public static int icon_login_wechat_white = 2131624106;

    public static int icon_next_arrow_black = 2131624111;

    public static int icon_splash_logo = 2131624152;

    public static int icon_splash_top = 2131624153;

    public static int icon_start_logo = 2131624154;

    public static int qmui_tips_done = 2131624179;

    public static int qmui_tips_error = 2131624180;

    public static int qmui_tips_info = 2131624181;

    private mipmap() {}
  }

  public static final class string {

    public static int app_name = 2131820572;

    private string() {}
  }

  public static final class style {

    public static int Animation = 2131886084;

    public static int Bottom_Dialog = 2131886352;

    public static int Dialog_Activity = 2131886361;

    public static int SplashThemeFast = 2131886471;

    public static int Theme_QqLove = 2131886710;

    public static int Translucent_HALF = 2131886812;

    public static int Translucent_NoTitle_Dialog = 2131886813;

    public static int font_pay_time_text = 2131887176;

    public static int normal_popup = 2131887178;

    public static int view_divider = 2131887185;

    public static int view_space = 2131887186;

    private style() {}
  }

  public static final class styleable {

    public static int[] CircleIndicator = {
      2130903519, 2130903520, 2130903521, 2130903522, 2130903523, 2130903524
    };

    public static int CircleIndicator_ci_IndicatorColor = 0;

    public static int CircleIndicator_ci_IndicatorHeight = 1;

    public static int CircleIndicator_ci_IndicatorMargin = 2;

    public static int CircleIndicator_ci_IndicatorSelectedColor = 3;

    public static int CircleIndicator_ci_IndicatorShowAnimation = 4;

    public static int CircleIndicator_ci_IndicatorWidth = 5;

    public static int[] CuteIndicator = {
      2130903040,
      2130903041,
      2130903042,
      2130903043,
      2130903044,
      2130903045,
      2130903046
    };

    public static int CuteIndicator_IndicatorColor = 0;

    public static int CuteIndicator_IndicatorHeight = 1;

    public static int CuteIndicator_IndicatorMargin = 2;

    public static int CuteIndicator_IndicatorSelectedColor = 3;

    public static int CuteIndicator_IndicatorSelectedWidth = 4;

    public static int CuteIndicator_IndicatorShowAnimation = 5;

    public static int CuteIndicator_IndicatorWidth = 6;

    public static int[] EdgeTransparentView = {2130903706, 2130903707};

    public static int EdgeTransparentView_edge_position = 0;

    public static int EdgeTransparentView_edge_width = 1;

    public static int[] GradientTextView = {2130903818, 2130903819, 2130903820, 2130903821, 2130903822};

    public static int GradientTextView_gradient_animate = 0;

    public static int GradientTextView_gradient_direction = 1;

    public static int GradientTextView_gradient_endColor = 2;

    public static int GradientTextView_gradient_speed = 3;

    public static int GradientTextView_gradient_startColor = 4;

    public static int[] LineIndicator = {2130903047, 2130903048, 2130903049, 2130903050};

    public static int LineIndicator_LineIndicator_Color = 0;

    public static int LineIndicator_LineIndicator_Height = 1;

    public static int LineIndicator_LineIndicator_SelectedColor = 2;

    public static int LineIndicator_LineIndicator_Width = 3;

    public static int[] MySwitchButton = {
      2130904307, 2130904308, 2130904309, 2130904310, 2130904311, 2130904312, 2130904313, 2130904314, 2130904315,
      2130904320, 2130904321, 2130904322, 2130904323, 2130904324, 2130904325, 2130904326, 2130904327, 2130904328
    };

    public static int MySwitchButton_sb_background = 0;

    public static int MySwitchButton_sb_border_width = 1;

    public static int MySwitchButton_sb_button_color = 2;

    public static int MySwitchButton_sb_checked = 3;

    public static int MySwitchButton_sb_checked_color = 4;

    public static int MySwitchButton_sb_checkline_color = 5;

    public static int MySwitchButton_sb_checkline_width = 6;

    public static int MySwitchButton_sb_effect_duration = 7;

    public static int MySwitchButton_sb_enable_effect = 8;

    public static int MySwitchButton_sb_shadow_color = 9;

    public static int MySwitchButton_sb_shadow_effect = 10;

    public static int MySwitchButton_sb_shadow_offset = 11;

    public static int MySwitchButton_sb_shadow_radius = 12;

    public static int MySwitchButton_sb_show_indicator = 13;

    public static int MySwitchButton_sb_uncheck_color = 14;

    public static int MySwitchButton_sb_uncheckcircle_color = 15;

    public static int MySwitchButton_sb_uncheckcircle_radius = 16;

    public static int MySwitchButton_sb_uncheckcircle_width = 17;

    public static int[] RatioLinearLayout = {2130904726};

    public static int RatioLinearLayout_width_height_ratio = 0;

    public static int[] RoundProgressBar = {
      2130904291, 2130904292, 2130904293, 2130904294, 2130904295, 2130904296, 2130904297, 2130904298, 2130904299,
      2130904300, 2130904301, 2130904302, 2130904303, 2130904304
    };

    public static int RoundProgressBar_round_bg_color = 0;

    public static int RoundProgressBar_round_bg_progress_width = 1;

    public static int RoundProgressBar_round_center_color = 2;

    public static int RoundProgressBar_round_end_color = 3;

    public static int RoundProgressBar_round_full_progress_width = 4;

    public static int RoundProgressBar_round_max_progress = 5;

    public static int RoundProgressBar_round_progress = 6;

    public static int RoundProgressBar_round_radius = 7;

    public static int RoundProgressBar_round_start_angle = 8;

    public static int RoundProgressBar_round_start_color = 9;

    public static int RoundProgressBar_round_thumb_color = 10;

    public static int RoundProgressBar_round_thumb_out_color = 11;

    public static int RoundProgressBar_round_thumb_out_radius = 12;

    public static int RoundProgressBar_round_thumb_radius = 13;

    public static int[] countSecond = {2130904337};

    public static int countSecond_second = 0;

    private styleable() {}
  }

  public static final class xml {

    public static int backup_rules = 2132017152;

    public static int data_extraction_rules = 2132017153;

    public static int network_security_config = 2132017154;

    public static int provider = 2132017155;

    private xml() {}
  }
}
