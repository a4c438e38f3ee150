package apiclient.manager;

/**
 * Key that compares its target by identity and its name by equality.
 */
public final class IdentityKey<L> {
    public L target;
    public String name;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IdentityKey)) {
            return false;
        }

        IdentityKey<?> that = (IdentityKey<?>) other;
        // Distinct but equal targets make different keys, and a null name throws here.
        return this.target == that.target && this.name.equals(that.name);
    }

    @Override
    public final int hashCode() {
        // The identity hash matches the == check in equals.
        return System.identityHashCode(target) * 31 + name.hashCode();
    }
}
