/*
 * Immutable record of a service's name, package, exported flag and int flags. The constructor
 * takes exported before flags.
 */
package app.client2;

import androidx.annotation.NonNull;

public final class ServiceIdentity {

    @NonNull
    public final String name;
    public final int flags;
    @NonNull
    public final String packageName;
    /**
     * exported can only be read through the field, since no getter is declared for it.
     */
    public final boolean exported;

    public ServiceIdentity(
        @NonNull String name,
        @NonNull String packageName,
        boolean exported, int flags) {
        this.name = name;
        this.packageName = packageName;
        this.flags = flags;
        this.exported = exported;
    }

    @NonNull
    public final String getName() {
        return name;
    }

    public final int getFlags() {
        return flags;
    }

    @NonNull
    public final String getPackageName() {
        return packageName;
    }
}
