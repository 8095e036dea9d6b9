/*
 * Reads the platform SDK level by reflection once, when the class loads. SDK_VERSION is null when
 * the class or field cannot be read, so callers must null-check it.
 */
package app.build;

public abstract class BuildSdkVersion{

    public static final Integer SDK_VERSION = readSdkVersion();

    //region private methods

    private static Integer readSdkVersion() {
        try {
            Class<?> target = Class.forName("android.os.Build$VERSION");
            Object sdkInt = target.getField("SDK_INT").get(null);
            Integer value = sdkInt instanceof Integer ? (Integer) sdkInt : null;
            // Zero, negative or non-Integer values are treated as unknown, the same as a failed
            // lookup.
            return value != null && value > 0 ? value : null;
        } catch (Throwable throwable) {
            return null;
        }
    }

    //endregion

}
