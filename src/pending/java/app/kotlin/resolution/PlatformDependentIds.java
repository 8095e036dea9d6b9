/*
 * Holds one shared BaseBinding for the name kotlin.internal.PlatformDependent.
 */
package app.kotlin.resolution;

import jf.BaseBinding;

public abstract class PlatformDependentIds {
    public static final BaseBinding platformDependent = new BaseBinding("kotlin.internal.PlatformDependent");
}
