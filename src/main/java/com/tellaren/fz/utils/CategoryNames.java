/*
 * Maps numeric code strings to Chinese display labels: game categories 1 to 15 and release
 * statuses 1 to 4.
 */
package com.tellaren.fz.utils;

/**
 * 分类工具类
 */
public class CategoryNames {

	public static String getCategoryName(String type) {
		// Integer.parseInt throws NumberFormatException on null or non-numeric input; an unmatched
		// number such as 16 falls to default and returns the empty string.
		int cate = Integer.parseInt(type);
		String name = "";
		switch (cate) {
		case 1:
			name = "角色扮演";
			break;
		case 2:
			name = "休闲益智";
			break;
		case 3:
			name = "动作冒险";
			break;
		case 4:
			name = "体育竞技";
			break;
		case 5:
			name = "飞行射击";
			break;
		case 6:
			name = "棋牌卡牌";
			break;
		case 7:
			name = "战争策略";
			break;
		case 8:
			name = "模拟经营";
			break;
		case 9:
			name = "赛车竞速";
			break;
		case 10:
			name = "跑酷游戏";
			break;
		case 11:
			name = "冒险解谜";
			break;
		case 12:
			name = "恋爱养成";
			break;
		case 13:
			name = "音乐舞蹈";
			break;
		case 14:
			name = "儿童教育";
			break;
		case 15:
			name = "策略塔防";
			break;
		default:
			break;
		}
		return name;
	}

	public static String getStatusName(String type) {
		// Same rules as getCategoryName: "3" yields the closed-test label, while "0" yields "".
		int status = Integer.parseInt(type);
		String name = "";
		switch (status) {
		case 1:
			name = "上线";
			break;
		case 2:
			name = "公测";
			break;
		case 3:
			name = "内测";
			break;
		case 4:
			name = "即将";
			break;
		default:
			break;
		}
		return name;
	}
}
