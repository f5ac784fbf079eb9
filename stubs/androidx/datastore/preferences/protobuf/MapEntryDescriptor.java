/* Stand-in for the DataStore-shaded protobuf MapEntryLite metadata: key type, value type, default value. */
package androidx.datastore.preferences.protobuf;

public final class MapEntryDescriptor {
    public final FieldType keyType;
    public final FieldType valueType;
    public final Object defaultValue;

    public MapEntryDescriptor(FieldType keyType, FieldType valueType, Object defaultValue) {
        this.keyType = keyType;
        this.valueType = valueType;
        this.defaultValue = defaultValue;
    }
}
