/*
 * Holds the server URL strings the app requests, each built by concatenation from host or appUrl
 * when the class is initialized. The fields are static but not final, and the derived values are
 * computed once in declaration order, so reassigning host or appUrl later does not change the
 * strings already built from them.
 */
package com.tellaren.fz.utils;

public class UrlConstants {
    public static String host = "http://www.videohub.example/";
    public static String appUrl = host + "app/";
    public static String videoAdminUrl = host + "video_admin/";
    public static String videoUserUrl = host + "video_user/";
    public static String imgVideoUrl = host + "img_v/";
    public static String imgUserUrl = host + "img_u/";
    public static String imgGameUrl = host + "img_g/";
    public static String imgPosterUrl = host + "img_p/";
    public static String indexUrl = appUrl + "index";
    public static String videoWeekUrl = appUrl + "videoweek/";
    /**
     * %s is a java.util.Formatter slot, so this string must go through String.format with one
     * argument before it is a usable URL; the fixed path segments around it differ between the
     * center, category, rank, type and region variants.
     */
    public static String videoCenterUrl = appUrl + "videocenter/0/0/%s/0/0/";
    public static String videoCenterCategoryUrl = appUrl + "videocenter/0/0/%s/0/3/";
    public static String videoCenterRankUrl = appUrl + "videocenter/0/0/%s/0/4/";
    public static String videoUrl = appUrl + "video/";
    public static String userVideoUrl = appUrl + "user_video/";
    public static String videoCenterTypeUrl = appUrl + "videocenter/0/1/%s/0/0/";
    public static String videoCenterRegionUrl = appUrl + "videocenter/1/0/%s/0/0/";
    public static String searchUrl = appUrl + "search/";
    /**
     * Holds the same string as searchUrl and searchListUrl.
     */
    public static String searchAltUrl = appUrl + "search/";
    public static String userSearchStudioUrl = appUrl + "user_search/samplestudio/";
    public static String userSearchChannelUrl = appUrl + "user_search/samplechannel/";
    public static String newsCenterUrl = appUrl + "newscenter";
    public static String newsCenterTwoUrl = appUrl + "newscenter/2/";
    public static String newsCenterOneUrl = appUrl + "newscenter/1/";
    public static String newsCenter2Url = appUrl + "newscenter2/";
    public static String newsUrl = appUrl + "news/";
    public static String gameListUrl = appUrl + "game/0/0/0/7";
    public static String gameRecentUrl = appUrl + "game/1/0/3/0";
    public static String gameHotUrl = appUrl + "game/1/0/1/0";
    public static String gameNewUrl = appUrl + "game/1/0/2/0";
    public static String gameInfoUrl = appUrl + "gameinfo/";
    public static String moreGameUrl = appUrl + "moregame/2/0/0/0/";
    public static String moreGameTopUrl = appUrl + "moregame/2/0/3/0/";
    public static String moreGameHotUrl = appUrl + "moregame/2/0/1/0/";
    public static String moreGameNewUrl = appUrl + "moregame/2/0/2/0/";
    public static String searchListUrl = appUrl + "search/";
    public static String searchVideoUrl = appUrl + "search_video";
    public static String loginUrl = appUrl + "login";
    public static String homeUrl = appUrl + "home/";
    public static String uploadUrl = appUrl + "upload/";
    public static String versionUrl = appUrl + "version";
    /**
     * Takes two integer arguments through String.format, one for each %d.
     */
    public static String html5GameUrl = appUrl + "html5game/%d/%d/";
    /**
     * Written out in full rather than derived from host, so changing host leaves this URL
     * unchanged.
     */
    public static String findVideoUrl = "http://www.videohub.example/user/find_video";
    public static String changePwdUrl = appUrl + "change_pwd";
    /**
     * Sample comments for the comment screen.
     */
    public static String testUrl = appUrl + "test";

}
