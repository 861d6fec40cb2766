/*
 * Exposes drawable resource IDs as static int fields that code can reference through this class
 * instead of reading R.drawable directly. Each field copies the R.drawable entry of the same name
 * once, during class initialization, when DrawableIds is first used. The fields are not final, so
 * any code can reassign them, and later reads see the new value. They are also not compile-time
 * constants, so every read is a field load at run time and none of them can serve as a switch case
 * label. The comment above each field gives the matching @drawable resource reference.
 */
package app.res;

/**
 * Being abstract, the class cannot be created with new; all of its members are static, so callers
 * only read its fields and never need an instance. A new drawable needs a field added here by
 * hand, in the same form, before callers can use it through this class. Removing a resource from
 * R.drawable while its field remains here stops the class from compiling. Fields follow
 * alphabetical order of resource name, which keeps lookups and additions straightforward.
 */
public abstract class DrawableIds {
    // @drawable/bg_chapter
    public static int bg_chapter = R.drawable.bg_chapter;
    // @drawable/bg_exam_type1
    public static int bg_exam_type1 = R.drawable.bg_exam_type1;
    // @drawable/bg_exam_type2
    public static int bg_exam_type2 = R.drawable.bg_exam_type2;
    // @drawable/bg_history_exam
    public static int bg_history_exam = R.drawable.bg_history_exam;
    // @drawable/bg_login_rect
    public static int bg_login_rect = R.drawable.bg_login_rect;
    // @drawable/bg_login_top
    public static int bg_login_top = R.drawable.bg_login_top;
    // @drawable/bg_select_question
    public static int bg_select_question = R.drawable.bg_select_question;
    // @drawable/border_79747e_r28
    public static int border_79747e_r28 = R.drawable.border_79747e_r28;
    // @drawable/border_999999
    public static int border_999999 = R.drawable.border_999999;
    // @drawable/border_c0d8c7_r20
    public static int border_c0d8c7_r20 = R.drawable.border_c0d8c7_r20;
    // @drawable/cfld_blue_back_icon
    public static int cfld_blue_back_icon = R.drawable.cfld_blue_back_icon;
    // @drawable/cfld_chooes_item_bg
    public static int cfld_chooes_item_bg = R.drawable.cfld_chooes_item_bg;
    // @drawable/cfld_down_arrow
    public static int cfld_down_arrow = R.drawable.cfld_down_arrow;
    // @drawable/cfld_error_list_image
    public static int cfld_error_list_image = R.drawable.cfld_error_list_image;
    // @drawable/cfld_go_to_question_image
    public static int cfld_go_to_question_image = R.drawable.cfld_go_to_question_image;
    // @drawable/cfld_home_study_image
    public static int cfld_home_study_image = R.drawable.cfld_home_study_image;
    // @drawable/cfld_learn_null_data_image
    public static int cfld_learn_null_data_image = R.drawable.cfld_learn_null_data_image;
    // @drawable/cfld_shape_blue_r15
    public static int cfld_shape_blue_r15 = R.drawable.cfld_shape_blue_r15;
    // @drawable/cfld_shape_blue_r5
    public static int cfld_shape_blue_r5 = R.drawable.cfld_shape_blue_r5;
    // @drawable/cfld_study_shape
    public static int cfld_study_shape = R.drawable.cfld_study_shape;
    // @drawable/cfld_time_image
    public static int cfld_time_image = R.drawable.cfld_time_image;
    // @drawable/cfld_to_pdf_image
    public static int cfld_to_pdf_image = R.drawable.cfld_to_pdf_image;
    // @drawable/cfld_wechat_logo
    public static int cfld_wechat_logo = R.drawable.cfld_wechat_logo;
    // @drawable/cfld_zx_image1
    public static int cfld_zx_image1 = R.drawable.cfld_zx_image1;
    // @drawable/cfld_zx_image2
    public static int cfld_zx_image2 = R.drawable.cfld_zx_image2;
    // @drawable/cfld_zx_image3
    public static int cfld_zx_image3 = R.drawable.cfld_zx_image3;
    // @drawable/cfld_zx_image4
    public static int cfld_zx_image4 = R.drawable.cfld_zx_image4;
    // @drawable/cfld_zx_image5
    public static int cfld_zx_image5 = R.drawable.cfld_zx_image5;
    // @drawable/cfld_zx_image6
    public static int cfld_zx_image6 = R.drawable.cfld_zx_image6;
    // @drawable/cfld_zx_image7
    public static int cfld_zx_image7 = R.drawable.cfld_zx_image7;
    // @drawable/cfld_zx_top_image
    public static int cfld_zx_top_image = R.drawable.cfld_zx_top_image;
    // @drawable/entry_info_item_text_bg
    public static int entry_info_item_text_bg = R.drawable.entry_info_item_text_bg;
    // @drawable/entry_info_item_text_def_bg
    public static int entry_info_item_text_def_bg = R.drawable.entry_info_item_text_def_bg;
    // @drawable/entry_info_item_text_select_bg
    public static int entry_info_item_text_select_bg = R.drawable.entry_info_item_text_select_bg;
    // @drawable/gugqx_aolrddd81
    public static int gugqx_aolrddd81 = R.drawable.gugqx_aolrddd81;
    // @drawable/gugqx_aykdnvb47
    public static int gugqx_aykdnvb47 = R.drawable.gugqx_aykdnvb47;
    // @drawable/gugqx_bhmxkxb49
    public static int gugqx_bhmxkxb49 = R.drawable.gugqx_bhmxkxb49;
    // @drawable/gugqx_bjvluxc75
    public static int gugqx_bjvluxc75 = R.drawable.gugqx_bjvluxc75;
    // @drawable/gugqx_bqsfpfd83
    public static int gugqx_bqsfpfd83 = R.drawable.gugqx_bqsfpfd83;
    // @drawable/gugqx_brgeapc67
    public static int gugqx_brgeapc67 = R.drawable.gugqx_brgeapc67;
    // @drawable/gugqx_bvcoofe109
    public static int gugqx_bvcoofe109 = R.drawable.gugqx_bvcoofe109;
    // @drawable/gugqx_byqkxn13
    public static int gugqx_byqkxn13 = R.drawable.gugqx_byqkxn13;
    // @drawable/gugqx_cbmtmd3
    public static int gugqx_cbmtmd3 = R.drawable.gugqx_cbmtmd3;
    // @drawable/gugqx_cpbdrwc74
    public static int gugqx_cpbdrwc74 = R.drawable.gugqx_cpbdrwc74;
    // @drawable/gugqx_cyogki8
    public static int gugqx_cyogki8 = R.drawable.gugqx_cyogki8;
    // @drawable/gugqx_dbqypee108
    public static int gugqx_dbqypee108 = R.drawable.gugqx_dbqypee108;
    // @drawable/gugqx_dstltjc61
    public static int gugqx_dstltjc61 = R.drawable.gugqx_dstltjc61;
    // @drawable/gugqx_dxsbffc57
    public static int gugqx_dxsbffc57 = R.drawable.gugqx_dxsbffc57;
    // @drawable/gugqx_ebmbgkd88
    public static int gugqx_ebmbgkd88 = R.drawable.gugqx_ebmbgkd88;
    // @drawable/gugqx_ebnboqb42
    public static int gugqx_ebnboqb42 = R.drawable.gugqx_ebnboqb42;
    // @drawable/gugqx_elsvos18
    public static int gugqx_elsvos18 = R.drawable.gugqx_elsvos18;
    // @drawable/gugqx_eudpppd93
    public static int gugqx_eudpppd93 = R.drawable.gugqx_eudpppd93;
    // @drawable/gugqx_ewhkmic60
    public static int gugqx_ewhkmic60 = R.drawable.gugqx_ewhkmic60;
    // @drawable/gugqx_exutoib34
    public static int gugqx_exutoib34 = R.drawable.gugqx_exutoib34;
    // @drawable/gugqx_fpwwmg6
    public static int gugqx_fpwwmg6 = R.drawable.gugqx_fpwwmg6;
    // @drawable/gugqx_fsuhnlb37
    public static int gugqx_fsuhnlb37 = R.drawable.gugqx_fsuhnlb37;
    // @drawable/gugqx_fzpsdob40
    public static int gugqx_fzpsdob40 = R.drawable.gugqx_fzpsdob40;
    // @drawable/gugqx_gfjerec56
    public static int gugqx_gfjerec56 = R.drawable.gugqx_gfjerec56;
    // @drawable/gugqx_hezurqd94
    public static int gugqx_hezurqd94 = R.drawable.gugqx_hezurqd94;
    // @drawable/gugqx_hfuucx23
    public static int gugqx_hfuucx23 = R.drawable.gugqx_hfuucx23;
    // @drawable/gugqx_hjixlsc70
    public static int gugqx_hjixlsc70 = R.drawable.gugqx_hjixlsc70;
    // @drawable/gugqx_hkqnzwd100
    public static int gugqx_hkqnzwd100 = R.drawable.gugqx_hkqnzwd100;
    // @drawable/gugqx_hujhfae104
    public static int gugqx_hujhfae104 = R.drawable.gugqx_hujhfae104;
    // @drawable/gugqx_idjjsf5
    public static int gugqx_idjjsf5 = R.drawable.gugqx_idjjsf5;
    // @drawable/gugqx_imqcpa0
    public static int gugqx_imqcpa0 = R.drawable.gugqx_imqcpa0;
    // @drawable/gugqx_irbjcv21
    public static int gugqx_irbjcv21 = R.drawable.gugqx_irbjcv21;
    // @drawable/gugqx_irypfab26
    public static int gugqx_irypfab26 = R.drawable.gugqx_irypfab26;
    // @drawable/gugqx_itptco14
    public static int gugqx_itptco14 = R.drawable.gugqx_itptco14;
    // @drawable/gugqx_jrjgldc55
    public static int gugqx_jrjgldc55 = R.drawable.gugqx_jrjgldc55;
    // @drawable/gugqx_jznsfoe118
    public static int gugqx_jznsfoe118 = R.drawable.gugqx_jznsfoe118;
    // @drawable/gugqx_kflfhkc62
    public static int gugqx_kflfhkc62 = R.drawable.gugqx_kflfhkc62;
    // @drawable/gugqx_kzbgczc77
    public static int gugqx_kzbgczc77 = R.drawable.gugqx_kzbgczc77;
    // @drawable/gugqx_lmppdfb31
    public static int gugqx_lmppdfb31 = R.drawable.gugqx_lmppdfb31;
    // @drawable/gugqx_lvqdnld89
    public static int gugqx_lvqdnld89 = R.drawable.gugqx_lvqdnld89;
    // @drawable/gugqx_mcyymhe111
    public static int gugqx_mcyymhe111 = R.drawable.gugqx_mcyymhe111;
    // @drawable/gugqx_mloumad78
    public static int gugqx_mloumad78 = R.drawable.gugqx_mloumad78;
    // @drawable/gugqx_mtgcpe4
    public static int gugqx_mtgcpe4 = R.drawable.gugqx_mtgcpe4;
    // @drawable/gugqx_nelmyk10
    public static int gugqx_nelmyk10 = R.drawable.gugqx_nelmyk10;
    // @drawable/gugqx_njbjpyc76
    public static int gugqx_njbjpyc76 = R.drawable.gugqx_njbjpyc76;
    // @drawable/gugqx_nnsjxde107
    public static int gugqx_nnsjxde107 = R.drawable.gugqx_nnsjxde107;
    // @drawable/gugqx_nqgbwmc64
    public static int gugqx_nqgbwmc64 = R.drawable.gugqx_nqgbwmc64;
    // @drawable/gugqx_nttbhnc65
    public static int gugqx_nttbhnc65 = R.drawable.gugqx_nttbhnc65;
    // @drawable/gugqx_nwqevnb39
    public static int gugqx_nwqevnb39 = R.drawable.gugqx_nwqevnb39;
    // @drawable/gugqx_nwtxybc53
    public static int gugqx_nwtxybc53 = R.drawable.gugqx_nwtxybc53;
    // @drawable/gugqx_ociapnd91
    public static int gugqx_ociapnd91 = R.drawable.gugqx_ociapnd91;
    // @drawable/gugqx_ogatup15
    public static int gugqx_ogatup15 = R.drawable.gugqx_ogatup15;
    // @drawable/gugqx_pcqakr17
    public static int gugqx_pcqakr17 = R.drawable.gugqx_pcqakr17;
    // @drawable/gugqx_pliiwpb41
    public static int gugqx_pliiwpb41 = R.drawable.gugqx_pliiwpb41;
    // @drawable/gugqx_pmnaizb51
    public static int gugqx_pmnaizb51 = R.drawable.gugqx_pmnaizb51;
    // @drawable/gugqx_pzviqsb44
    public static int gugqx_pzviqsb44 = R.drawable.gugqx_pzviqsb44;
    // @drawable/gugqx_qeimvw22
    public static int gugqx_qeimvw22 = R.drawable.gugqx_qeimvw22;
    // @drawable/gugqx_qjienne117
    public static int gugqx_qjienne117 = R.drawable.gugqx_qjienne117;
    // @drawable/gugqx_qkjbdsd96
    public static int gugqx_qkjbdsd96 = R.drawable.gugqx_qkjbdsd96;
    // @drawable/gugqx_qlnnpoc66
    public static int gugqx_qlnnpoc66 = R.drawable.gugqx_qlnnpoc66;
    // @drawable/gugqx_qpfijrb43
    public static int gugqx_qpfijrb43 = R.drawable.gugqx_qpfijrb43;
    // @drawable/gugqx_qtpjryd102
    public static int gugqx_qtpjryd102 = R.drawable.gugqx_qtpjryd102;
    // @drawable/gugqx_qttory24
    public static int gugqx_qttory24 = R.drawable.gugqx_qttory24;
    // @drawable/gugqx_qucttle115
    public static int gugqx_qucttle115 = R.drawable.gugqx_qucttle115;
    // @drawable/gugqx_qulpntb45
    public static int gugqx_qulpntb45 = R.drawable.gugqx_qulpntb45;
    // @drawable/gugqx_qywzujb35
    public static int gugqx_qywzujb35 = R.drawable.gugqx_qywzujb35;
    // @drawable/gugqx_rdkuccc54
    public static int gugqx_rdkuccc54 = R.drawable.gugqx_rdkuccc54;
    // @drawable/gugqx_rwfjaie112
    public static int gugqx_rwfjaie112 = R.drawable.gugqx_rwfjaie112;
    // @drawable/gugqx_ryajpac52
    public static int gugqx_ryajpac52 = R.drawable.gugqx_ryajpac52;
    // @drawable/gugqx_sakjklc63
    public static int gugqx_sakjklc63 = R.drawable.gugqx_sakjklc63;
    // @drawable/gugqx_sdwnvgd84
    public static int gugqx_sdwnvgd84 = R.drawable.gugqx_sdwnvgd84;
    // @drawable/gugqx_sltnxge110
    public static int gugqx_sltnxge110 = R.drawable.gugqx_sltnxge110;
    // @drawable/gugqx_spisruc72
    public static int gugqx_spisruc72 = R.drawable.gugqx_spisruc72;
    // @drawable/gugqx_suilgvd99
    public static int gugqx_suilgvd99 = R.drawable.gugqx_suilgvd99;
    // @drawable/gugqx_tdysaj9
    public static int gugqx_tdysaj9 = R.drawable.gugqx_tdysaj9;
    // @drawable/gugqx_tehcem12
    public static int gugqx_tehcem12 = R.drawable.gugqx_tehcem12;
    // @drawable/gugqx_tfembh7
    public static int gugqx_tfembh7 = R.drawable.gugqx_tfembh7;
    // @drawable/gugqx_trrxozd103
    public static int gugqx_trrxozd103 = R.drawable.gugqx_trrxozd103;
    // @drawable/gugqx_tvlidvc73
    public static int gugqx_tvlidvc73 = R.drawable.gugqx_tvlidvc73;
    // @drawable/gugqx_uhbqqqc68
    public static int gugqx_uhbqqqc68 = R.drawable.gugqx_uhbqqqc68;
    // @drawable/gugqx_uihzzke114
    public static int gugqx_uihzzke114 = R.drawable.gugqx_uihzzke114;
    // @drawable/gugqx_umxohu20
    public static int gugqx_umxohu20 = R.drawable.gugqx_umxohu20;
    // @drawable/gugqx_unrrpxd101
    public static int gugqx_unrrpxd101 = R.drawable.gugqx_unrrpxd101;
    // @drawable/gugqx_upzvsdb29
    public static int gugqx_upzvsdb29 = R.drawable.gugqx_upzvsdb29;
    // @drawable/gugqx_uqnvacb28
    public static int gugqx_uqnvacb28 = R.drawable.gugqx_uqnvacb28;
    // @drawable/gugqx_usuwfbe105
    public static int gugqx_usuwfbe105 = R.drawable.gugqx_usuwfbe105;
    // @drawable/gugqx_vbluvod92
    public static int gugqx_vbluvod92 = R.drawable.gugqx_vbluvod92;
    // @drawable/gugqx_vcjhayb50
    public static int gugqx_vcjhayb50 = R.drawable.gugqx_vcjhayb50;
    // @drawable/gugqx_vfwrgtc71
    public static int gugqx_vfwrgtc71 = R.drawable.gugqx_vfwrgtc71;
    // @drawable/gugqx_vjledz25
    public static int gugqx_vjledz25 = R.drawable.gugqx_vjledz25;
    // @drawable/gugqx_vowsmme116
    public static int gugqx_vowsmme116 = R.drawable.gugqx_vowsmme116;
    // @drawable/gugqx_voxtnhb33
    public static int gugqx_voxtnhb33 = R.drawable.gugqx_voxtnhb33;
    // @drawable/gugqx_vvmuyhd85
    public static int gugqx_vvmuyhd85 = R.drawable.gugqx_vvmuyhd85;
    // @drawable/gugqx_vyurnje113
    public static int gugqx_vyurnje113 = R.drawable.gugqx_vyurnje113;
    // @drawable/gugqx_waetvmb38
    public static int gugqx_waetvmb38 = R.drawable.gugqx_waetvmb38;
    // @drawable/gugqx_wavilwb48
    public static int gugqx_wavilwb48 = R.drawable.gugqx_wavilwb48;
    // @drawable/gugqx_wbyqjcd80
    public static int gugqx_wbyqjcd80 = R.drawable.gugqx_wbyqjcd80;
    // @drawable/gugqx_wfhyib1
    public static int gugqx_wfhyib1 = R.drawable.gugqx_wfhyib1;
    // @drawable/gugqx_whlqzbb27
    public static int gugqx_whlqzbb27 = R.drawable.gugqx_whlqzbb27;
    // @drawable/gugqx_wugtzhc59
    public static int gugqx_wugtzhc59 = R.drawable.gugqx_wugtzhc59;
    // @drawable/gugqx_wvaksjd87
    public static int gugqx_wvaksjd87 = R.drawable.gugqx_wvaksjd87;
    // @drawable/gugqx_xbonnkb36
    public static int gugqx_xbonnkb36 = R.drawable.gugqx_xbonnkb36;
    // @drawable/gugqx_xifrmud98
    public static int gugqx_xifrmud98 = R.drawable.gugqx_xifrmud98;
    // @drawable/gugqx_xigpfrc69
    public static int gugqx_xigpfrc69 = R.drawable.gugqx_xigpfrc69;
    // @drawable/gugqx_xlslxeb30
    public static int gugqx_xlslxeb30 = R.drawable.gugqx_xlslxeb30;
    // @drawable/gugqx_xvuzgub46
    public static int gugqx_xvuzgub46 = R.drawable.gugqx_xvuzgub46;
    // @drawable/gugqx_xxmxtq16
    public static int gugqx_xxmxtq16 = R.drawable.gugqx_xxmxtq16;
    // @drawable/gugqx_ydrrird95
    public static int gugqx_ydrrird95 = R.drawable.gugqx_ydrrird95;
    // @drawable/gugqx_yeymzt19
    public static int gugqx_yeymzt19 = R.drawable.gugqx_yeymzt19;
    // @drawable/gugqx_yfdxlgb32
    public static int gugqx_yfdxlgb32 = R.drawable.gugqx_yfdxlgb32;
    // @drawable/gugqx_yftkpce106
    public static int gugqx_yftkpce106 = R.drawable.gugqx_yftkpce106;
    // @drawable/gugqx_yilfigc58
    public static int gugqx_yilfigc58 = R.drawable.gugqx_yilfigc58;
    // @drawable/gugqx_ynehjed82
    public static int gugqx_ynehjed82 = R.drawable.gugqx_ynehjed82;
    // @drawable/gugqx_ywunnc2
    public static int gugqx_ywunnc2 = R.drawable.gugqx_ywunnc2;
    // @drawable/gugqx_yxuelid86
    public static int gugqx_yxuelid86 = R.drawable.gugqx_yxuelid86;
    // @drawable/gugqx_yybqamd90
    public static int gugqx_yybqamd90 = R.drawable.gugqx_yybqamd90;
    // @drawable/gugqx_yzbynl11
    public static int gugqx_yzbynl11 = R.drawable.gugqx_yzbynl11;
    // @drawable/gugqx_zbbcjtd97
    public static int gugqx_zbbcjtd97 = R.drawable.gugqx_zbbcjtd97;
    // @drawable/gugqx_zjdfpbd79
    public static int gugqx_zjdfpbd79 = R.drawable.gugqx_zjdfpbd79;
    // @drawable/ic_add
    public static int ic_add = R.drawable.ic_add;
    // @drawable/ic_address
    public static int ic_address = R.drawable.ic_address;
    // @drawable/ic_arrow
    public static int ic_arrow = R.drawable.ic_arrow;
    // @drawable/ic_arrow_down
    public static int ic_arrow_down = R.drawable.ic_arrow_down;
    // @drawable/ic_arrow_right
    public static int ic_arrow_right = R.drawable.ic_arrow_right;
    // @drawable/ic_back
    public static int ic_back = R.drawable.ic_back;
    // @drawable/ic_back_arrow
    public static int ic_back_arrow = R.drawable.ic_back_arrow;
    // @drawable/ic_broadcast
    public static int ic_broadcast = R.drawable.ic_broadcast;
    // @drawable/ic_circle
    public static int ic_circle = R.drawable.ic_circle;
    // @drawable/ic_clock
    public static int ic_clock = R.drawable.ic_clock;
    // @drawable/ic_correct
    public static int ic_correct = R.drawable.ic_correct;
    // @drawable/ic_correct_not_selected
    public static int ic_correct_not_selected = R.drawable.ic_correct_not_selected;
    // @drawable/ic_day_deco
    public static int ic_day_deco = R.drawable.ic_day_deco;
    // @drawable/ic_delete
    public static int ic_delete = R.drawable.ic_delete;
    // @drawable/ic_dialog_close
    public static int ic_dialog_close = R.drawable.ic_dialog_close;
    // @drawable/ic_gift
    public static int ic_gift = R.drawable.ic_gift;
    // @drawable/ic_head
    public static int ic_head = R.drawable.ic_head;
    // @drawable/ic_home_diy_exam
    public static int ic_home_diy_exam = R.drawable.ic_home_diy_exam;
    // @drawable/ic_home_exercise
    public static int ic_home_exercise = R.drawable.ic_home_exercise;
    // @drawable/ic_home_exercise_room
    public static int ic_home_exercise_room = R.drawable.ic_home_exercise_room;
    // @drawable/ic_home_news
    public static int ic_home_news = R.drawable.ic_home_news;
    // @drawable/ic_home_syllabus
    public static int ic_home_syllabus = R.drawable.ic_home_syllabus;
    // @drawable/ic_home_wrong_question
    public static int ic_home_wrong_question = R.drawable.ic_home_wrong_question;
    // @drawable/ic_launcher_background
    public static int ic_launcher_background = R.drawable.ic_launcher_background;
    // @drawable/ic_launcher_foreground
    public static int ic_launcher_foreground = R.drawable.ic_launcher_foreground;
    // @drawable/ic_loading
    public static int ic_loading = R.drawable.ic_loading;
    // @drawable/ic_logout
    public static int ic_logout = R.drawable.ic_logout;
    // @drawable/ic_more_type
    public static int ic_more_type = R.drawable.ic_more_type;
    // @drawable/ic_paint
    public static int ic_paint = R.drawable.ic_paint;
    // @drawable/ic_pdf
    public static int ic_pdf = R.drawable.ic_pdf;
    // @drawable/ic_pdf_share
    public static int ic_pdf_share = R.drawable.ic_pdf_share;
    // @drawable/ic_person_upload
    public static int ic_person_upload = R.drawable.ic_person_upload;
    // @drawable/ic_phone_login
    public static int ic_phone_login = R.drawable.ic_phone_login;
    // @drawable/ic_pic_add
    public static int ic_pic_add = R.drawable.ic_pic_add;
    // @drawable/ic_pic_delete
    public static int ic_pic_delete = R.drawable.ic_pic_delete;
    // @drawable/ic_questions
    public static int ic_questions = R.drawable.ic_questions;
    // @drawable/ic_res_search
    public static int ic_res_search = R.drawable.ic_res_search;
    // @drawable/ic_search
    public static int ic_search = R.drawable.ic_search;
    // @drawable/ic_select_subject
    public static int ic_select_subject = R.drawable.ic_select_subject;
    // @drawable/ic_setting
    public static int ic_setting = R.drawable.ic_setting;
    // @drawable/ic_share
    public static int ic_share = R.drawable.ic_share;
    // @drawable/ic_slogan
    public static int ic_slogan = R.drawable.ic_slogan;
    // @drawable/ic_small_calendar
    public static int ic_small_calendar = R.drawable.ic_small_calendar;
    // @drawable/ic_splash_bottom
    public static int ic_splash_bottom = R.drawable.ic_splash_bottom;
    // @drawable/ic_splash_top
    public static int ic_splash_top = R.drawable.ic_splash_top;
    // @drawable/ic_subject
    public static int ic_subject = R.drawable.ic_subject;
    // @drawable/ic_suggest_add
    public static int ic_suggest_add = R.drawable.ic_suggest_add;
    // @drawable/ic_suggestion
    public static int ic_suggestion = R.drawable.ic_suggestion;
    // @drawable/ic_temp_selected
    public static int ic_temp_selected = R.drawable.ic_temp_selected;
    // @drawable/ic_type_add
    public static int ic_type_add = R.drawable.ic_type_add;
    // @drawable/ic_type_arrow_down
    public static int ic_type_arrow_down = R.drawable.ic_type_arrow_down;
    // @drawable/ic_type_delete
    public static int ic_type_delete = R.drawable.ic_type_delete;
    // @drawable/ic_user
    public static int ic_user = R.drawable.ic_user;
    // @drawable/ic_wrong
    public static int ic_wrong = R.drawable.ic_wrong;
    // @drawable/ic_wrong_count
    public static int ic_wrong_count = R.drawable.ic_wrong_count;
    // @drawable/ic_wrong_question
    public static int ic_wrong_question = R.drawable.ic_wrong_question;
    // @drawable/ic_wrong_question_selected
    public static int ic_wrong_question_selected = R.drawable.ic_wrong_question_selected;
    // @drawable/ic_wx_login
    public static int ic_wx_login = R.drawable.ic_wx_login;
    // @drawable/indicator
    public static int indicator = R.drawable.indicator;
    // @drawable/oval_f9f9f9_b7d3bf
    public static int oval_f9f9f9_b7d3bf = R.drawable.oval_f9f9f9_b7d3bf;
    // @drawable/pb_exam
    public static int pb_exam = R.drawable.pb_exam;
    // @drawable/pb_splash_bg
    public static int pb_splash_bg = R.drawable.pb_splash_bg;
    // @drawable/pb_splash_front
    public static int pb_splash_front = R.drawable.pb_splash_front;
    // @drawable/progress_bar_loading
    public static int progress_bar_loading = R.drawable.progress_bar_loading;
    // @drawable/selector_tab1
    public static int selector_tab1 = R.drawable.selector_tab1;
    // @drawable/selector_tab2
    public static int selector_tab2 = R.drawable.selector_tab2;
    // @drawable/selector_tab3
    public static int selector_tab3 = R.drawable.selector_tab3;
    // @drawable/selector_tab4
    public static int selector_tab4 = R.drawable.selector_tab4;
    // @drawable/shape_16d229_r20
    public static int shape_16d229_r20 = R.drawable.shape_16d229_r20;
    // @drawable/shape_222222_r20
    public static int shape_222222_r20 = R.drawable.shape_222222_r20;
    // @drawable/shape_333333_r20
    public static int shape_333333_r20 = R.drawable.shape_333333_r20;
    // @drawable/shape_607e68_c0d8c7_r25
    public static int shape_607e68_c0d8c7_r25 = R.drawable.shape_607e68_c0d8c7_r25;
    // @drawable/shape_b1cbb8_r25
    public static int shape_b1cbb8_r25 = R.drawable.shape_b1cbb8_r25;
    // @drawable/shape_b7d3bf_white_r30
    public static int shape_b7d3bf_white_r30 = R.drawable.shape_b7d3bf_white_r30;
    // @drawable/shape_blue_r6
    public static int shape_blue_r6 = R.drawable.shape_blue_r6;
    // @drawable/shape_btn
    public static int shape_btn = R.drawable.shape_btn;
    // @drawable/shape_c0d8c7_r30
    public static int shape_c0d8c7_r30 = R.drawable.shape_c0d8c7_r30;
    // @drawable/shape_c1d8c7_b_black_r30
    public static int shape_c1d8c7_b_black_r30 = R.drawable.shape_c1d8c7_b_black_r30;
    // @drawable/shape_c1d8c7_r30
    public static int shape_c1d8c7_r30 = R.drawable.shape_c1d8c7_r30;
    // @drawable/shape_c3d3c7_f5f5f5
    public static int shape_c3d3c7_f5f5f5 = R.drawable.shape_c3d3c7_f5f5f5;
    // @drawable/shape_c3d3c7_r28
    public static int shape_c3d3c7_r28 = R.drawable.shape_c3d3c7_r28;
    // @drawable/shape_c3d3c7_white
    public static int shape_c3d3c7_white = R.drawable.shape_c3d3c7_white;
    // @drawable/shape_chapter
    public static int shape_chapter = R.drawable.shape_chapter;
    // @drawable/shape_d2e2d7_r10
    public static int shape_d2e2d7_r10 = R.drawable.shape_d2e2d7_r10;
    // @drawable/shape_d2e2d7_r30
    public static int shape_d2e2d7_r30 = R.drawable.shape_d2e2d7_r30;
    // @drawable/shape_d6e6da_r20
    public static int shape_d6e6da_r20 = R.drawable.shape_d6e6da_r20;
    // @drawable/shape_d9d9d9_r30
    public static int shape_d9d9d9_r30 = R.drawable.shape_d9d9d9_r30;
    // @drawable/shape_e2e2e2_r30
    public static int shape_e2e2e2_r30 = R.drawable.shape_e2e2e2_r30;
    // @drawable/shape_ededed_b_black_r30
    public static int shape_ededed_b_black_r30 = R.drawable.shape_ededed_b_black_r30;
    // @drawable/shape_eeeeee_r30
    public static int shape_eeeeee_r30 = R.drawable.shape_eeeeee_r30;
    // @drawable/shape_exam_paper
    public static int shape_exam_paper = R.drawable.shape_exam_paper;
    // @drawable/shape_exercise_btn
    public static int shape_exercise_btn = R.drawable.shape_exercise_btn;
    // @drawable/shape_exercise_mode_btn
    public static int shape_exercise_mode_btn = R.drawable.shape_exercise_mode_btn;
    // @drawable/shape_f4f4f4_r10
    public static int shape_f4f4f4_r10 = R.drawable.shape_f4f4f4_r10;
    // @drawable/shape_resource
    public static int shape_resource = R.drawable.shape_resource;
    // @drawable/shape_splash
    public static int shape_splash = R.drawable.shape_splash;
    // @drawable/shape_white_b_999999_r10
    public static int shape_white_b_999999_r10 = R.drawable.shape_white_b_999999_r10;
    // @drawable/shape_white_r10
    public static int shape_white_r10 = R.drawable.shape_white_r10;
    // @drawable/shape_white_r15
    public static int shape_white_r15 = R.drawable.shape_white_r15;
    // @drawable/shape_white_top_r20
    public static int shape_white_top_r20 = R.drawable.shape_white_top_r20;
    // @drawable/svg_main_tab1_n
    public static int svg_main_tab1_n = R.drawable.svg_main_tab1_n;
    // @drawable/svg_main_tab1_p
    public static int svg_main_tab1_p = R.drawable.svg_main_tab1_p;
    // @drawable/svg_main_tab2_n
    public static int svg_main_tab2_n = R.drawable.svg_main_tab2_n;
    // @drawable/svg_main_tab2_p
    public static int svg_main_tab2_p = R.drawable.svg_main_tab2_p;
    // @drawable/svg_main_tab3_n
    public static int svg_main_tab3_n = R.drawable.svg_main_tab3_n;
    // @drawable/svg_main_tab3_p
    public static int svg_main_tab3_p = R.drawable.svg_main_tab3_p;
    // @drawable/svg_main_tab4_n
    public static int svg_main_tab4_n = R.drawable.svg_main_tab4_n;
    // @drawable/svg_main_tab4_p
    public static int svg_main_tab4_p = R.drawable.svg_main_tab4_p;
    // @drawable/svg_net_error
    public static int svg_net_error = R.drawable.svg_net_error;
}
