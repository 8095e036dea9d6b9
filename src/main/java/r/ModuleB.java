package r;

/**
 * Module the application component takes for the preferences and the bottom-sheet helper.
 */
public final class ModuleB {
    /** The file the encrypted preferences are kept in. */
    public String preferencesName() {
        return "ooredoo_native_pref";
    }
}
