// Stand-in for the xckj statistics SDK's page agent: records nothing.
package com.xckj.stat.sdk.core;

public class StatAgent {
    public static void onPageStart(String page) {
    }

    public static void onPageShow() {
    }

    public static void onPageEnd() {
    }

    public static void onPageEnd(String page) {
    }
}
