// Stand-in for the filter library's OpenGlUtils: keeps the GLES version TILFilter detects.
package gl.image.filter.base.utils;

public class OpenGlUtils {
    private static int glEsVersion = 2;

    public static void setGlEsVersion(int version) {
        glEsVersion = version;
    }

    public static int getGlEsVersion() {
        return glEsVersion;
    }
}
