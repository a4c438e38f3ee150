/*
 * Maps each StorageType constant's ordinal to a case number: CACHE to 1, EXTERNAL to 2, and any
 * other constant stays 0.
 */
package app.dradavex.storage;

import com.elvalia.croppylib.main.StorageType;

@kotlin.Metadata
public final class StorageTypeSwitchMap {
    public static final int[] $SwitchMap$com$elvalia$croppylib$main$StorageType = new int[StorageType.values().length];

    static {
        $SwitchMap$com$elvalia$croppylib$main$StorageType[StorageType.CACHE.ordinal()] = 1;
        $SwitchMap$com$elvalia$croppylib$main$StorageType[StorageType.EXTERNAL.ordinal()] = 2;
    }
}
