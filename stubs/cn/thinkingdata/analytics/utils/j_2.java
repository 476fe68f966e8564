// Stand-in for ThinkingData's ITime (obfuscated as utils.j_2): a() zone offset, c() time text.
package cn.thinkingdata.analytics.utils;

public interface j_2 {
    Double a();

    String c();
}
