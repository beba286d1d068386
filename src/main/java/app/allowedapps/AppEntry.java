/*
 * Holds one row of the app list: a label, the package info it came from, a kind used for grouping,
 * a selection flag and a lazily cached icon. Ordering and identity follow different rules.
 * compareTo sorts by kind, then selection, then label. equals and hashCode identify an entry by
 * package name when it has one, and by label otherwise.
 */
package app.allowedapps;

import android.content.pm.PackageItemInfo;
import android.graphics.drawable.Drawable;

public class AppEntry implements Comparable {

    public final int kind;
    public final String packageName;
    public final PackageItemInfo info;
    public boolean selected = true;
    public String label;
    public Drawable icon;

    public AppEntry(String label, PackageItemInfo info, int kind) {
        this.label = label;
        this.info = info;
        // info must be non-null, because it is dereferenced here; packageName is read once and
        // never refreshed.
        this.packageName = info.packageName;
        this.kind = kind;
    }

    public boolean hasPackageName() {
        return packageName != null && packageName.length() > 0;
    }

    public int compareTo(Object another) {
        AppEntry other = (AppEntry) another;
        if (kind != other.kind) {
            // A higher kind sorts first: kind 2 against kind 1 gives 1 - 2 = -1, so the kind-2
            // entry comes ahead.
            return other.kind - kind;
        }
        if (selected != other.selected) {
            // Within one kind, selected entries come before unselected ones.
            return selected ? -1 : 1;
        }
        if (label != null && other.label != null) {
            return label.compareTo(other.label);
        }
        // If either label is null the two entries tie.
        return 0;

    }

    public int hashCode() {
        String identifier;
        // The prefixes keep a package-name hash apart from a label hash of the same text; a null
        // label hashes as "bytitlenull".
        if (hasPackageName()) {
            identifier = "bypkgname" + packageName;
        } else {
            identifier = "bytitle" + label;

        }
        return identifier.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (other == null) {
            return false;
        }

        if (!(other instanceof AppEntry)) {
            return false;
        }

        AppEntry otherEntry = (AppEntry) other;

        // An entry with a package name never equals one without, which matches the two hashCode
        // branches.
        if (hasPackageName() != otherEntry.hasPackageName()) {
            return false;
        }

        if (!hasPackageName()) {
            return (label != null && label.equals(otherEntry.label));
        }

        return (packageName != null && packageName.equals(otherEntry.packageName));
    }


}
