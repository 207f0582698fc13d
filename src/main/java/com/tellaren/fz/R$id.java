package com.tellaren.fz;

/**
 * Identifiers for views declared in the app's layouts, one int per view name, used with
 * findViewById and in click handlers. Every field is a static final int set to a literal, so it is
 * a compile-time constant. Java copies the number into each class that reads it, which also lets
 * these names serve as switch case labels. Changing a number here alone does not change code
 * already compiled against the old one, and the number must still match the packaged resource
 * table for a lookup to find the view.
 */
public final class R$id {
    /**
     * Most names follow screen, then widget prefix, then role. The screen is the layout's name,
     * such as activity_aboutus. Widget prefixes include ib, bt, tv, et, iv, ll and rb. The numbers
     * are not in alphabetical order of the names; neighbouring fields can be far apart, as at this
     * line and the next.
     */
    public static final int activity_aboutus_btshowprotocol = 2131099667;
    public static final int activity_aboutus_ibback = 2131099666;
    public static final int activity_aboutus_tvversioninfo = 2131099668;
    /**
     * Names are matched exactly as written. This screen mixes "categoryvedio" and "categoryvideo"
     * prefixes, so searching for one spelling does not find the other.
     */
    public static final int activity_categoryvedio_hscrollview = 2131099673;
    public static final int activity_categoryvedio_ibback = 2131099670;
    public static final int activity_categoryvedio_ibsearch = 2131099672;
    public static final int activity_categoryvedio_listview = 2131099685;
    public static final int activity_categoryvedio_rbaction = 2131099676;
    public static final int activity_categoryvedio_rbadventrue = 2131099677;
    public static final int activity_categoryvedio_rball = 2131099675;
    public static final int activity_categoryvedio_rbarcade = 2131099678;
    public static final int activity_categoryvedio_rbcar = 2131099680;
    public static final int activity_categoryvedio_rbcosplay = 2131099679;
    public static final int activity_categoryvedio_rbphysical = 2131099682;
    public static final int activity_categoryvedio_rbscience = 2131099681;
    public static final int activity_categoryvedio_rbterrifying = 2131099683;
    /**
     * The rb ids above are the options inside this group; a group listener receives one of them as
     * the checked id.
     */
    public static final int activity_categoryvedio_rg = 2131099674;
    public static final int activity_categoryvedio_tvactionbartitle = 2131099671;
    public static final int activity_categoryvideo_actionbar = 2131099669;
    public static final int activity_categoryvideo_rgline = 2131099684;
    public static final int activity_change_gender_ibback = 2131099686;
    public static final int activity_change_gender_ivmanright = 2131099688;
    public static final int activity_change_gender_ivwomenright = 2131099690;
    public static final int activity_change_gender_llman = 2131099687;
    public static final int activity_change_gender_llwomen = 2131099689;
    public static final int activity_change_nickname_etnickname = 2131099693;
    public static final int activity_change_nickname_tvcancer = 2131099691;
    public static final int activity_change_nickname_tvsave = 2131099692;
    public static final int activity_change_sign_etcontent = 2131099696;
    public static final int activity_change_sign_ibback = 2131099694;
    public static final int activity_change_sign_tvlength = 2131099697;
    public static final int activity_change_sign_tvsave = 2131099695;
    public static final int activity_changepwd_btconfirm = 2131099702;
    public static final int activity_changepwd_etagainpwd = 2131099701;
    public static final int activity_changepwd_etnewpwd = 2131099700;
    public static final int activity_changepwd_etoldpwd = 2131099699;
    public static final int activity_changepwd_ibback = 2131099698;
    public static final int activity_clip_clipview = 2131099708;
    public static final int activity_clip_ibback = 2131099705;
    public static final int activity_clip_ibclip = 2131099706;
    public static final int activity_clip_src_pic = 2131099707;
    public static final int activity_download_ibback = 2131099709;
    public static final int activity_download_llcontent = 2131099713;
    public static final int activity_download_rbdownloaded = 2131099712;
    public static final int activity_download_rbdownloading = 2131099711;
    public static final int activity_download_rg = 2131099710;
    public static final int activity_game_btdownload = 2131099718;
    public static final int activity_game_ibback = 2131099714;
    public static final int activity_game_ivpic = 2131099717;
    public static final int activity_game_llgamelogo = 2131099716;
    public static final int activity_game_llscrollview = 2131099725;
    public static final int activity_game_tvgrade = 2131099721;
    public static final int activity_game_tvintroduction = 2131099724;
    public static final int activity_game_tvperson = 2131099723;
    public static final int activity_game_tvstatus = 2131099719;
    public static final int activity_game_tvtime = 2131099722;
    public static final int activity_game_tvtitle = 2131099715;
    public static final int activity_game_tvtype = 2131099720;
    public static final int activity_gamecenter_actionbar = 2131099726;
    public static final int activity_gamecenter_ibback = 2131099727;
    public static final int activity_gamecenter_ibsearch = 2131099728;
    public static final int activity_gamecenter_listview = 2131099729;
    /**
     * These gamecenter ids use values from 2131099955 upward, while the other gamecenter ids use
     * 2131099726 to 2131099729. Don't assume one screen's ids share a block or can be tested by
     * range.
     */
    public static final int activity_gamecenter_llpic = 2131099957;
    public static final int activity_gamecenter_rbgrade = 2131099961;
    public static final int activity_gamecenter_rbrandom = 2131099962;
    public static final int activity_gamecenter_rbrecommend = 2131099959;
    public static final int activity_gamecenter_rbtime = 2131099960;
    public static final int activity_gamecenter_rg = 2131099958;
    public static final int activity_gamecenter_tvrolling = 2131099956;
    public static final int activity_gamecenter_viewpager = 2131099955;
    public static final int activity_gamemore_actionbar = 2131099730;
    /**
     * This name keeps an uppercase B, unlike ibback elsewhere; case matters when looking it up.
     */
    public static final int activity_gamemore_ibBack = 2131099731;
    public static final int activity_gamemore_ibsearch = 2131099732;
    public static final int activity_gamemore_line = 2131099738;
    public static final int activity_gamemore_listview = 2131099739;
    public static final int activity_gamemore_rbgrade = 2131099736;
    public static final int activity_gamemore_rbrandom = 2131099737;
    public static final int activity_gamemore_rbrecommend = 2131099734;
    public static final int activity_gamemore_rbtime = 2131099735;
    public static final int activity_gamemore_rg = 2131099733;
    /**
     * The three tab ids below sit under the group activity_home_rg. A checked-change handler can
     * tell tabs apart by comparing against these values.
     */
    public static final int activity_home_llcontent = 2131099740;
    public static final int activity_home_rg = 2131099741;
    public static final int activity_home_tab_category = 2131099743;
    public static final int activity_home_tab_index = 2131099742;
    public static final int activity_home_tab_user = 2131099744;
    public static final int activity_html_listview = 2131099745;
    public static final int activity_htmlplay_ibback = 2131099746;
    public static final int activity_htmlplay_ibshare = 2131099747;
    public static final int activity_htmlplay_ivforward = 2131099750;
    public static final int activity_htmlplay_ivgoback = 2131099749;
    public static final int activity_htmlplay_ivrefresh = 2131099751;
    public static final int activity_htmlplay_webview = 2131099748;
    public static final int activity_htmlshow_ibback = 2131099752;
    public static final int activity_htmlshow_ibshare = 2131099754;
    public static final int activity_htmlshow_ivforward = 2131099757;
    public static final int activity_htmlshow_ivgoback = 2131099756;
    public static final int activity_htmlshow_ivrefresh = 2131099758;
    public static final int activity_htmlshow_tvtitle = 2131099753;
    public static final int activity_htmlshow_webview = 2131099755;
    public static final int activity_image_detail_page_btconfirm = 2131099762;
    public static final int activity_image_detail_page_ibdelete = 2131099760;
    public static final int activity_image_detail_page_tvpage = 2131099761;
    /**
     * The prefix here is "image_detail_pager", unlike the "image_detail_page" names around it.
     */
    public static final int activity_image_detail_pager_viewpage = 2131099759;
    public static final int activity_login_btlogin = 2131099766;
    public static final int activity_login_etpassword = 2131099765;
    public static final int activity_login_etusername = 2131099764;
    public static final int activity_login_ibback = 2131099763;
    public static final int activity_login_tvforget = 2131099768;
    public static final int activity_login_tvregister = 2131099767;
    /**
     * The myupload names sit out of numeric order: 2131099825 and 2131099826 fall inside the
     * userprotocol and userupload range.
     */
    public static final int activity_myupload_ibback = 2131099825;
    public static final int activity_myupload_tvupload = 2131099826;
    public static final int activity_news_ibback = 2131099769;
    public static final int activity_news_ibshare = 2131099770;
    public static final int activity_news_ivpic = 2131099773;
    public static final int activity_news_tvtime = 2131099772;
    public static final int activity_news_tvtitle = 2131099771;
    public static final int activity_news_webview = 2131099774;
    public static final int activity_newslist_ibback = 2131099780;
    public static final int activity_newslist_ibsearch = 2131099782;
    public static final int activity_newslist_listview = 2131099783;
    public static final int activity_newslist_rltop = 2131099779;
    public static final int activity_newslist_tvtitle = 2131099781;
    public static final int activity_register_btregister = 2131099790;
    public static final int activity_register_cbagress = 2131099788;
    public static final int activity_register_etagainpassword = 2131099787;
    public static final int activity_register_etpassword = 2131099786;
    public static final int activity_register_etusername = 2131099785;
    public static final int activity_register_ibback = 2131099784;
    public static final int activity_register_tvshowprotocol = 2131099789;
    public static final int activity_search_etsearchcontent = 2131099776;
    public static final int activity_search_listview = 2131099778;
    public static final int activity_search_llsearch = 2131099775;
    public static final int activity_search_tvcancel = 2131099777;
    public static final int activity_setting_ibback = 2131099791;
    public static final int activity_setting_llaboutus = 2131099795;
    public static final int activity_setting_llcheckversion = 2131099794;
    public static final int activity_setting_llclearcache = 2131099792;
    public static final int activity_setting_tvcachesize = 2131099793;
    public static final int activity_setting_tvexit = 2131099796;
    public static final int activity_upload_btchoose = 2131099803;
    public static final int activity_upload_btsubmit = 2131099805;
    public static final int activity_upload_btview = 2131099804;
    public static final int activity_upload_etgame = 2131099801;
    public static final int activity_upload_etintroduct = 2131099802;
    public static final int activity_upload_etname = 2131099799;
    public static final int activity_upload_ibback = 2131099798;
    public static final int activity_upload_llroot = 2131099797;
    public static final int activity_upload_spinnercategory = 2131099800;
    public static final int activity_uploadcheck_seekbar = 2131099806;
    public static final int activity_usercomment_ibback = 2131099807;
    public static final int activity_usercomment_listview = 2131099811;
    public static final int activity_usercomment_llnocontent = 2131099810;
    public static final int activity_usercomment_llwatting = 2131099808;
    public static final int activity_usercomment_tvwaitingtip = 2131099809;
    public static final int activity_userinfo_ibback = 2131099813;
    public static final int activity_userinfo_ivhead = 2131099815;
    public static final int activity_userinfo_llAll = 2131099812;
    public static final int activity_userinfo_llchangehead = 2131099814;
    public static final int activity_userinfo_llchangepwd = 2131099822;
    public static final int activity_userinfo_llgender = 2131099818;
    public static final int activity_userinfo_llnickname = 2131099816;
    public static final int activity_userinfo_llsign = 2131099820;
    public static final int activity_userinfo_tvgender = 2131099819;
    public static final int activity_userinfo_tvname = 2131099817;
    public static final int activity_userinfo_tvsign = 2131099821;
    public static final int activity_userprotocol_ibback = 2131099823;
    public static final int activity_userprotocol_tv = 2131099824;
    public static final int activity_userupload_listview = 2131099830;
    public static final int activity_userupload_llnocontent = 2131099829;
    public static final int activity_userupload_llwatting = 2131099827;
    public static final int activity_userupload_tvwaitingtip = 2131099828;
    public static final int activity_vedio_ibback = 2131099831;
    public static final int activity_vedio_ibshare = 2131099833;
    public static final int activity_vedio_ivvedio = 2131099838;
    public static final int activity_vedio_tvcheckcomment = 2131099832;
    public static final int activity_vedio_tvcontent = 2131099839;
    public static final int activity_vedio_tvgrade = 2131099837;
    public static final int activity_vedio_tvlookupnum = 2131099836;
    public static final int activity_vedio_tvtime = 2131099835;
    public static final int activity_vedio_tvtitleTop = 2131099834;
    public static final int activity_vediocomment_etcomment = 2131099844;
    public static final int activity_vediocomment_ibback = 2131099842;
    public static final int activity_vediocomment_ivwrite = 2131099845;
    public static final int activity_vediocomment_listview = 2131099843;
    public static final int activity_vediocomment_rltop = 2131099841;
    public static final int activity_video_btrefresh = 2131099863;
    public static final int activity_video_ibplay = 2131099856;
    public static final int activity_video_ivad = 2131099840;
    public static final int activity_video_ivprobar = 2131099853;
    public static final int activity_video_layout = 2131099851;
    public static final int activity_video_line = 2131099860;
    public static final int activity_video_llnonetwork = 2131099862;
    public static final int activity_video_rbinfo = 2131099858;
    public static final int activity_video_rbrelative = 2131099859;
    public static final int activity_video_rg = 2131099857;
    public static final int activity_video_tvdownload_rate = 2131099854;
    public static final int activity_video_tvload_rate = 2131099855;
    public static final int activity_video_videoview = 2131099852;
    public static final int activity_video_viewpager = 2131099861;
    public static final int activity_videoindex_actionbar = 2131099846;
    public static final int activity_videoindex_ibback = 2131099847;
    public static final int activity_videoindex_listview = 2131099850;
    public static final int activity_videoindex_search = 2131099849;
    public static final int activity_videoindex_tvtitle = 2131099848;
    public static final int activity_weibo_listview = 2131099865;
    public static final int activity_weibo_sendweibo = 2131099864;
    /**
     * The weibochoosepic ids take 2131099703 and 2131099704, between changepwd and clip, not next
     * to the other weibo ids.
     */
    public static final int activity_weibochoosepic_btfinish = 2131099704;
    public static final int activity_weibochoosepic_tvback = 2131099703;
    public static final int activity_weibocomment_edittext = 2131099868;
    public static final int activity_weibocomment_tvcancel = 2131099866;
    public static final int activity_weibocomment_tvleavenum = 2131099869;
    public static final int activity_weibocomment_tvsend = 2131099867;
    public static final int activity_weiboinfo_ibback = 2131099870;
    public static final int activity_weiboinfo_listview = 2131099872;
    public static final int activity_weiboinfo_llcomment = 2131099875;
    public static final int activity_weiboinfo_llreport = 2131099877;
    public static final int activity_weiboinfo_llzan = 2131099873;
    public static final int activity_weiboinfo_tvcomment = 2131099876;
    public static final int activity_weiboinfo_tvreport = 2131099878;
    public static final int activity_weiboinfo_tvtitle = 2131099871;
    public static final int activity_weiboinfo_tvzan = 2131099874;
    public static final int activity_weibosend_edittext = 2131099882;
    public static final int activity_weibosend_ivpic = 2131099885;
    public static final int activity_weibosend_ivrecordvideo = 2131099887;
    public static final int activity_weibosend_ivvideo = 2131099886;
    public static final int activity_weibosend_llall = 2131099881;
    public static final int activity_weibosend_llpic = 2131099884;
    public static final int activity_weibosend_llvideo = 2131099883;
    public static final int activity_weibosend_tvback = 2131099879;
    public static final int activity_weibosend_tvlenght = 2131099888;
    public static final int activity_weibosend_tvsend = 2131099880;
    public static final int activity_weibouser_ibback = 2131099889;
    public static final int activity_weibouser_listview = 2131099891;
    public static final int activity_weibouser_tvtitle = 2131099890;
    public static final int activity_welcome_iv = 2131099892;
    public static final int activity_welcome_ivad = 2131099893;
    /**
     * Names without a screen prefix form one shared namespace. Every layout that declares a view
     * with this name gets this same number. A lookup finds the first matching view in whichever
     * hierarchy it searches, or returns null if none has it.
     */
    public static final int back = 2131099916;
    public static final int both = 2131099651;
    /**
     * checkBox1 holds 2131100113, near the largest values in this class, although other unprefixed
     * names start at 2131099648.
     */
    public static final int checkBox1 = 2131100113;
    public static final int choice = 2131099665;
    /**
     * This is the smallest value in the class; the largest is 2131100135, at
     * xlistview_header_progressbar. Any check that an int is one of these ids must cover at least
     * that span.
     */
    public static final int disabled = 2131099648;
    public static final int dismiss = 2131099664;
    public static final int dialog_loading_imageview = 2131099894;
    public static final int dialog_loading_tvcontent = 2131099895;
    public static final int dialog_upload_bg_top = 2131099896;
    public static final int dialog_upload_ibcancel = 2131099897;
    public static final int dialog_upload_pb = 2131099898;
    public static final int dialog_upload_tvallsize = 2131099900;
    public static final int dialog_upload_tvdownsize = 2131099899;
    public static final int fl_inner = 2131100107;
    public static final int flip = 2131099656;
    public static final int fragment_category_actionbar = 2131099901;
    public static final int fragment_category_llcompany = 2131099909;
    public static final int fragment_category_llconnect = 2131099906;
    public static final int fragment_category_llconnectsdk = 2131099907;
    public static final int fragment_category_llcontact = 2131099910;
    public static final int fragment_category_llcountry = 2131099903;
    public static final int fragment_category_llevent = 2131099911;
    /**
     * fragment_category_llgame and fragment_category_llgameitem are separate views with separate
     * numbers (2131099912 and 2131099904). Handlers comparing against one will not match the
     * other.
     */
    public static final int fragment_category_llgame = 2131099912;
    public static final int fragment_category_llgameitem = 2131099904;
    public static final int fragment_category_llpartner = 2131099908;
    public static final int fragment_category_llvideo = 2131099905;
    public static final int fragment_category_llworld = 2131099902;
    public static final int fragment_downloaded_listview = 2131099914;
    public static final int fragment_downloaded_llnocontent = 2131099913;
    public static final int fragment_downloading_listview = 2131099918;
    public static final int fragment_downloading_llnocontent = 2131099917;
    public static final int fragment_user_actionbar = 2131099921;
    public static final int fragment_user_btlogin = 2131099928;
    public static final int fragment_user_ivbg = 2131099923;
    public static final int fragment_user_ivheadphoto = 2131099925;
    public static final int fragment_user_lldownload = 2131099930;
    public static final int fragment_user_lllogin = 2131099924;
    public static final int fragment_user_llmycomment = 2131099931;
    public static final int fragment_user_llmyupload = 2131099929;
    public static final int fragment_user_llnotlogin = 2131099927;
    public static final int fragment_user_llsetting = 2131099933;
    public static final int fragment_user_lluserinfo = 2131099932;
    public static final int fragment_user_scrollview = 2131099922;
    public static final int fragment_user_tvusername = 2131099926;
    public static final int fragment_vedio_info_tvcontent = 2131099938;
    public static final int fragment_vedio_info_tvgrade = 2131099937;
    public static final int fragment_vedio_info_tvlookupnum = 2131099936;
    public static final int fragment_vedio_info_tvtime = 2131099935;
    public static final int fragment_vedio_info_tvtitleTop = 2131099934;
    public static final int fragment_video_info_ivad = 2131099939;
    public static final int fragment_video_relative_listview = 2131099940;
    public static final int front = 2131099915;
    public static final int gridview = 2131099657;
    public static final int image = 2131099919;
    public static final int imageView1 = 2131100112;
    /**
     * The item_ ids name views inside list rows. The same id then appears once per visible row, so
     * each lookup has to start from the row's own view, not the whole screen.
     */
    public static final int item_download_btndelete = 2131099952;
    public static final int item_download_iv = 2131099947;
    public static final int item_download_llall = 2131099946;
    public static final int item_download_llchoice = 2131099953;
    public static final int item_download_pb = 2131099949;
    public static final int item_download_tvallsize = 2131099951;
    public static final int item_download_tvdownsize = 2131099950;
    public static final int item_download_tvtitle = 2131099948;
    public static final int item_downloaded_btinstall = 2131099945;
    public static final int item_downloaded_iv = 2131099942;
    public static final int item_downloaded_llall = 2131099941;
    public static final int item_downloaded_tvsize = 2131099944;
    public static final int item_downloaded_tvtitle = 2131099943;
    /**
     * item_gamecenter_more is 2131099954, just below the gamecenter block that starts at
     * 2131099955.
     */
    public static final int item_gamecenter_more = 2131099954;
    public static final int item_gamelist_btdownload = 2131099968;
    public static final int item_gamelist_iv = 2131099964;
    public static final int item_gamelist_ll = 2131099963;
    public static final int item_gamelist_tvgrade = 2131099967;
    public static final int item_gamelist_tvtitle = 2131099965;
    public static final int item_gamelist_tvtype = 2131099966;
    public static final int item_html_gallery_iv = 2131099969;
    public static final int item_html_gallery_tv = 2131099970;
    public static final int item_html_leftiv = 2131099972;
    public static final int item_html_llleftall = 2131099971;
    public static final int item_html_llrightall = 2131099976;
    public static final int item_html_rightiv = 2131099977;
    public static final int item_html_tvleftcategory = 2131099974;
    public static final int item_html_tvlefttime = 2131099975;
    public static final int item_html_tvlefttitle = 2131099973;
    public static final int item_html_tvrightcategory = 2131099979;
    public static final int item_html_tvrighttime = 2131099980;
    public static final int item_html_tvrighttitle = 2131099978;
    public static final int item_index_iv = 2131099982;
    public static final int item_index_ll = 2131099981;
    public static final int item_index_tvbottom = 2131099983;
    public static final int item_index_tvplaynum = 2131099984;
    public static final int item_newslist_iv = 2131099985;
    public static final int item_newslist_tvtime = 2131099987;
    public static final int item_newslist_tvtitle = 2131099986;
    /**
     * The item_popupwindows and view_mypopupwindows ids are separate sets with separate numbers.
     * item_popupwindows_Photo keeps its uppercase P, while view_mypopupwindows_photo is all
     * lowercase.
     */
    public static final int item_popupwindows_Photo = 2131099990;
    public static final int item_popupwindows_camera = 2131099989;
    public static final int item_popupwindows_cancel = 2131099991;
    public static final int item_runpig_progress_iv = 2131100114;
    public static final int item_usercomment_llall = 2131099992;
    public static final int item_usercomment_tvcontent = 2131099997;
    public static final int item_usercomment_tvimg = 2131099993;
    public static final int item_usercomment_tvname = 2131099994;
    public static final int item_usercomment_tvtime = 2131099995;
    /**
     * This name reads "tytype", not "tvtype"; code refers to it only as spelled here.
     */
    public static final int item_usercomment_tytype = 2131099996;
    public static final int item_userupload_iv = 2131099999;
    public static final int item_userupload_llall = 2131099998;
    public static final int item_userupload_tvcontent = 2131100001;
    public static final int item_userupload_tvname = 2131100000;
    public static final int item_userupload_tvtime = 2131100002;
    public static final int item_videocomment_iv = 2131100003;
    public static final int item_videocomment_tvcomment = 2131100006;
    public static final int item_videocomment_tvname = 2131100004;
    public static final int item_videocomment_tvtime = 2131100005;
    public static final int item_videoindex_rlall = 2131100007;
    public static final int item_videoindex_tvcategory = 2131100008;
    public static final int item_videoindex_video_ivleft = 2131100010;
    public static final int item_videoindex_video_ivright = 2131100014;
    public static final int item_videoindex_video_llLeft = 2131100009;
    public static final int item_videoindex_video_llright = 2131100013;
    public static final int item_videoindex_video_tvleftnum = 2131100012;
    public static final int item_videoindex_video_tvlefttitle = 2131100011;
    public static final int item_videoindex_video_tvrighttitle = 2131100015;
    public static final int item_videoindex_video_tvrighttnum = 2131100016;
    public static final int item_videoindex_viewpager_llpic = 2131100019;
    public static final int item_videoindex_viewpager_tvrolltitle = 2131100018;
    public static final int item_videoindex_viewpager_viewpager = 2131100017;
    public static final int item_videorelative_iv = 2131100020;
    public static final int item_videorelative_tvgrade = 2131100022;
    public static final int item_videorelative_tvtime = 2131100023;
    public static final int item_videorelative_tvtittle = 2131100021;
    public static final int item_viewpager_gallery = 2131100027;
    public static final int item_viewpager_ibsearch = 2131100028;
    public static final int item_viewpager_llpic = 2131100026;
    public static final int item_viewpager_rbaction = 2131100044;
    public static final int item_viewpager_rbarcade = 2131100040;
    public static final int item_viewpager_rbcar = 2131100041;
    public static final int item_viewpager_rbcard = 2131100037;
    public static final int item_viewpager_rbcompetition = 2131100046;
    public static final int item_viewpager_rbgrid = 2131100038;
    public static final int item_viewpager_rbjigsaw = 2131100035;
    public static final int item_viewpager_rbmoreplay = 2131100032;
    public static final int item_viewpager_rbmovement = 2131100042;
    public static final int item_viewpager_rbnew = 2131100030;
    public static final int item_viewpager_rbplot = 2131100043;
    public static final int item_viewpager_rbquick = 2131100045;
    public static final int item_viewpager_rbrecommend = 2131100031;
    public static final int item_viewpager_rbrunjump = 2131100039;
    public static final int item_viewpager_rbshoting = 2131100034;
    public static final int item_viewpager_rbsmart = 2131100033;
    public static final int item_viewpager_rbtest = 2131100036;
    public static final int item_viewpager_rg = 2131100029;
    public static final int item_viewpager_tvrolling = 2131100025;
    public static final int item_viewpager_viewpager = 2131100024;
    public static final int item_weibo_ibVideo = 2131100054;
    public static final int item_weibo_iboperation = 2131100052;
    public static final int item_weibo_ivhead = 2131100048;
    public static final int item_weibo_llall = 2131100047;
    public static final int item_weibo_llcomment = 2131100058;
    public static final int item_weibo_llpiclist = 2131100055;
    public static final int item_weibo_llreport = 2131100060;
    public static final int item_weibo_llzan = 2131100056;
    public static final int item_weibo_tvcomment = 2131100059;
    public static final int item_weibo_tvcontent = 2131100053;
    public static final int item_weibo_tvreport = 2131100061;
    public static final int item_weibo_tvtime = 2131100050;
    public static final int item_weibo_tvusername = 2131100049;
    public static final int item_weibo_tvweibofrom = 2131100051;
    public static final int item_weibo_tvzan = 2131100057;
    public static final int item_weiboinfo_head_iboperation = 2131100074;
    public static final int item_weiboinfo_head_ivhead = 2131100070;
    public static final int item_weiboinfo_head_llall = 2131100069;
    public static final int item_weiboinfo_head_llpiclist = 2131100076;
    public static final int item_weiboinfo_head_tvcontent = 2131100075;
    public static final int item_weiboinfo_head_tvtime = 2131100072;
    public static final int item_weiboinfo_head_tvusername = 2131100071;
    /**
     * This is the longest name here, and its middle repeats "weiboinfo_head". References must
     * match it in full.
     */
    public static final int item_weiboinfo_head_tvweiboinfo_headfrom = 2131100073;
    public static final int item_weiboinfo_ibzan = 2131100066;
    public static final int item_weiboinfo_ivhead = 2131100063;
    public static final int item_weiboinfo_llall = 2131100062;
    public static final int item_weiboinfo_tvcontent = 2131100068;
    public static final int item_weiboinfo_tvname = 2131100064;
    public static final int item_weiboinfo_tvtime = 2131100065;
    public static final int item_weiboinfo_tvzannum = 2131100067;
    public static final int left = 2131099662;
    public static final int ll_popup = 2131099988;
    public static final int loading = 2131099920;
    public static final int manualOnly = 2131099652;
    /**
     * The controller ids use two prefixes, "media_controller_" and "mediacontroller_", spread
     * across 2131100077 to 2131100102. Both belong to one numeric run but not one alphabetical
     * one.
     */
    public static final int media_controller_ibback = 2131100092;
    public static final int media_controller_ibnext = 2131100091;
    public static final int media_controller_ibshare = 2131100094;
    public static final int media_controller_ibsound = 2131100097;
    public static final int media_controller_llplayall = 2131100084;
    public static final int media_controller_sound_llall = 2131100095;
    public static final int mediacontroller_btvideotype = 2131100089;
    public static final int mediacontroller_file_name = 2131100093;
    public static final int mediacontroller_fowardorback_tvalltime = 2131100101;
    public static final int mediacontroller_fowardorback_tvnowtime = 2131100100;
    public static final int mediacontroller_ibfullscreen = 2131100079;
    public static final int mediacontroller_iblock = 2131100102;
    public static final int mediacontroller_ivfowardorback = 2131100099;
    public static final int mediacontroller_play_pause = 2131100090;
    public static final int mediacontroller_play_pause_bottom = 2131100083;
    public static final int mediacontroller_progressbottom = 2131100078;
    public static final int mediacontroller_rbvideotype_high = 2131100086;
    public static final int mediacontroller_rbvideotype_low = 2131100088;
    public static final int mediacontroller_rbvideotype_normal = 2131100087;
    public static final int mediacontroller_rgvideotype = 2131100085;
    public static final int mediacontroller_rlcontrollock = 2131100077;
    public static final int mediacontroller_rlfowardorback = 2131100098;
    public static final int mediacontroller_seekbar = 2131100080;
    public static final int mediacontroller_sound_seekbar = 2131100096;
    public static final int mediacontroller_time_current = 2131100081;
    public static final int mediacontroller_time_total = 2131100082;
    /**
     * none, left, right, reveal, dismiss and choice are among the lowest values, 2131099660 to
     * 2131099665. In this class they are just ids; what uses them is decided where they are read.
     */
    public static final int none = 2131099660;
    public static final int operation_bg = 2131100118;
    public static final int operation_full = 2131100119;
    public static final int operation_percent = 2131100120;
    public static final int operation_volume_brightness = 2131100117;
    public static final int populwindow_btcancel = 2131100106;
    public static final int populwindow_btone = 2131100104;
    public static final int populwindow_bttwo = 2131100105;
    public static final int populwindow_tvcontent = 2131100103;
    /**
     * The pull names here, with disabled, both, manualOnly, flip and rotate, all fall in
     * 2131099648 to 2131099656, the lowest block.
     */
    public static final int pullDownFromTop = 2131099653;
    public static final int pullFromEnd = 2131099650;
    public static final int pullFromStart = 2131099649;
    public static final int pullUpFromBottom = 2131099654;
    public static final int pull_to_refresh_image = 2131100108;
    public static final int pull_to_refresh_progress = 2131100109;
    public static final int pull_to_refresh_sub_text = 2131100111;
    public static final int pull_to_refresh_text = 2131100110;
    public static final int reveal = 2131099663;
    public static final int right = 2131099661;
    public static final int rotate = 2131099655;
    public static final int scrollview = 2131099659;
    public static final int surface_view = 2131100115;
    public static final int video_loading = 2131100116;
    public static final int videoview_ibback = 2131100122;
    public static final int videoview_ibdelete = 2131100123;
    public static final int videoview_lltop = 2131100121;
    public static final int view_mypopupwindows_camera = 2131100124;
    public static final int view_mypopupwindows_cancel = 2131100126;
    public static final int view_mypopupwindows_photo = 2131100125;
    public static final int webview = 2131099658;
    /**
     * The xlistview header and footer ids occupy the top of the range, 2131100127 to 2131100135.
     * Their numbers do not follow alphabetical order: header_progressbar is 2131100135 and
     * header_arrow is 2131100134.
     */
    public static final int xlistview_footer_content = 2131100127;
    public static final int xlistview_footer_hint_textview = 2131100129;
    public static final int xlistview_footer_progressbar = 2131100128;
    public static final int xlistview_header_arrow = 2131100134;
    public static final int xlistview_header_content = 2131100130;
    public static final int xlistview_header_hint_textview = 2131100132;
    public static final int xlistview_header_progressbar = 2131100135;
    public static final int xlistview_header_text = 2131100131;
    public static final int xlistview_header_time = 2131100133;
}
