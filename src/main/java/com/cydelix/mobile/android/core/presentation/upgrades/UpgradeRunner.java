/*
 * Runs one-off upgrade steps when the stored app version code differs from the current one, then
 * records the current code and name. Steps sit in a map sorted by fromVersion. Every step keyed at
 * or above the stored version runs in ascending order. When no version has been stored yet, the
 * legacy userInfo preferences decide the starting point.
 */
package com.cydelix.mobile.android.core.presentation.upgrades;

import android.content.Context;
import android.content.SharedPreferences;

import com.f2prateek.rx.preferences2.Preference;
import com.cydelix.mobile.android.core.common.util.AppVersion;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.SortedMap;
import java.util.TreeMap;

public final class UpgradeRunner
{
    private final AppVersion versionSource;
    private final Preference<String> buildStore;
    private final Preference<Integer> versionStore;
    private final Context context;
    private final SortedMap<Integer, Upgrade> upgrades;
    
    private UpgradeRunner(final Context context, final AppVersion versionSource, final Preference<String> buildStore, final Preference<Integer> versionStore, final SortedMap<Integer, Upgrade> upgrades) {
        this.context = context;
        this.versionSource = versionSource;
        this.buildStore = buildStore;
        this.versionStore = versionStore;
        this.upgrades = upgrades;
    }
    
    public void runUpgrades() {
        final int storedVersion = this.storedVersion();
        // Equal versions mean there is nothing to run, and nothing is saved.
        if (storedVersion == this.versionSource.getVersionCode()) {
            return;
        }
        final Iterator<Upgrade> iterator = this.upgradesFrom(storedVersion).iterator();
        while (iterator.hasNext()) {
            // If a step throws, the later steps and saveVersion are skipped, so the next call
            // starts again from the same stored version.
            iterator.next().run();
        }
        this.saveVersion();
    }
    
    private int storedVersion() {
        int intValue;
        if (!this.versionStore.isSet()) {
            // Mode 0 is MODE_PRIVATE, and this is the same legacy file that AuthMigration reads.
            final SharedPreferences sharedPreferences = this.context.getSharedPreferences("userInfo", 0);
            final boolean boolean1 = sharedPreferences.getBoolean("Installed", false);
            int versionCode;
            if (boolean1) {
                // A legacy install starts at 106, so steps keyed 106 and above run. Otherwise the
                // current code is used, and runUpgrades returns at once.
                versionCode = 106;
            }
            else {
                versionCode = this.versionSource.getVersionCode();
            }
            intValue = versionCode;
        }
        else {
            intValue = this.versionStore.get();
        }
        return intValue;
    }
    
    private Collection<Upgrade> upgradesFrom(final int i) {
        // isEmpty is checked first because lastKey throws NoSuchElementException on an empty map.
        // For example, with keys 106 and 110, a stored 107 gives only the 110 step, and a stored
        // 111 gives none.
        if (this.upgrades.isEmpty() || i > this.upgrades.lastKey()) {
            return Collections.emptyList();
        }
        return this.upgrades.tailMap(i).values();
    }
    
    private void saveVersion() {
        this.versionStore.set(this.versionSource.getVersionCode());
        this.buildStore.set(this.versionSource.getVersionName());
    }
    
    public static final class Builder
    {
        private final AppVersion versionSource;
        private final Preference<String> buildStore;
        private final Preference<Integer> versionStore;
        private final Context context;
        private SortedMap<Integer, Upgrade> upgrades;
        
        public Builder(final Context context, final AppVersion versionSource, final Preference<String> buildStore, final Preference<Integer> versionStore) {
            this.context = context;
            this.versionSource = versionSource;
            this.buildStore = buildStore;
            this.versionStore = versionStore;
            this.upgrades = new TreeMap<Integer, Upgrade>();
        }
        
        public Builder add(final Upgrade... array) {
            for (final Upgrade upgrade : array) {
                // Steps are keyed by fromVersion, so a later step with the same fromVersion
                // replaces the earlier one.
                this.upgrades.put(upgrade.fromVersion, upgrade);
            }
            return this;
        }
        
        public UpgradeRunner build() {
            // The builder's map is passed on as is, so add calls made after build also affect the
            // built runner.
            return new UpgradeRunner(this.context, this.versionSource, this.buildStore, this.versionStore, this.upgrades);
        }
    }
}
