/*
 * Mutable static service base URLs. The JSON one ends with a slash so that method names can be
 * appended.
 */
package com.example.surcer.utils;

public class AppConfig {

    /**
     * 服务器
     */
    public static String ServerURL = "http://data.appserver.example/gdes.asmx";
    public static String ServerURLJson = "http://data.appserver.example/gdesJson.asmx/";


}
