// Stand-in for the xckj statistics SDK's page recorder: records nothing.
package com.xckj.stat.sdk.agent;

public class StatAgent {
    public static void recordPage(String page) {
    }

    public static void recordResume() {
    }
}
