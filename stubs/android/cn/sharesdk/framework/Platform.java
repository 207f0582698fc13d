/*
 * Stand-in for the ShareSDK sharing library: the platform a share went to, handed to
 * PlatformActionListener. There is no sharing service behind it.
 */
package cn.sharesdk.framework;

public class Platform {
}
