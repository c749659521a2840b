// Stand-in for the JPush core's StringUtils: the empty check the report code makes.
package cn.jiguang.util;

public class StringUtils {

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }
}
