package lg;

import app.util.ErrorUtil;
import javax.inject.Provider;

/**
 * The provider every use case the component builds takes its ErrorUtil from; each get() makes a
 * new one.
 */
public final class RepoDefaults {
    public static final Provider<ErrorUtil> PROVIDER = ErrorUtil::new;

    private RepoDefaults() {
    }
}
