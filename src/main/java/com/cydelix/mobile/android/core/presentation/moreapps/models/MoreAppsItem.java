/*
 * Describes one entry of the more-apps list by its package name and two resource ids, one for the
 * name string and one for the icon. Items are built through Builder, whose setters may be called
 * in any order or left out. A package name that is never set stays null, and unset resources stay
 * 0.
 */
package com.cydelix.mobile.android.core.presentation.moreapps.models;

/**
 * One single-language app of the more-apps list: its store package name, the string of its name
 * and its icon; getId is the package name.
 */
public class MoreAppsItem {

    private final String packageName;
    private final int nameRes;
    private final int iconRes;

    private MoreAppsItem(String packageName, int nameRes, int iconRes) {
        this.packageName = packageName;
        this.nameRes = nameRes;
        this.iconRes = iconRes;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The package name doubles as the id, so two items with the same package share an id even if
     * their resources differ.
     */
    public String getId() {
        return packageName;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getNameRes() {
        return nameRes;
    }

    public int getIconRes() {
        return iconRes;
    }

    /**
     * Equal only when package name and both resource ids match; packageName must be set before
     * equals or hashCode is used, since both call methods on it.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MoreAppsItem)) {
            return false;
        }
        MoreAppsItem item = (MoreAppsItem) other;
        return packageName.equals(item.packageName) && nameRes == item.nameRes && iconRes == item.iconRes;
    }

    @Override
    public int hashCode() {
        // Combines the three fields in base 31 to match equals: a package hash h, name 2 and icon
        // 3 give (h*31+2)*31+3.
        return (packageName.hashCode() * 31 + nameRes) * 31 + iconRes;
    }

    public static class Builder {
        private String packageName;
        private int nameRes;
        private int iconRes;

        public Builder packageName(String packageName) {
            this.packageName = packageName;
            return this;
        }

        public Builder title(int nameRes) {
            this.nameRes = nameRes;
            return this;
        }

        public Builder icon(int iconRes) {
            this.iconRes = iconRes;
            return this;
        }

        public MoreAppsItem build() {
            return new MoreAppsItem(packageName, nameRes, iconRes);
        }
    }
}
