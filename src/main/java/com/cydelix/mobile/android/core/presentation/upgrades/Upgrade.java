/*
 * Base class for one-off migration steps; UpgradeRunner orders them by fromVersion and calls run.
 */
package com.cydelix.mobile.android.core.presentation.upgrades;

public abstract class Upgrade {

    protected final int fromVersion;
    protected final int toVersion;

    public Upgrade(int fromVersion, int toVersion) {
        this.fromVersion = fromVersion;
        this.toVersion = toVersion;
    }

    public abstract void run();

}
