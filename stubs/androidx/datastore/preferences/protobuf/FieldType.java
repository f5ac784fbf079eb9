/* Stand-in for the DataStore-shaded protobuf WireFormat field types the tree names. */
package androidx.datastore.preferences.protobuf;

public enum FieldType {
    MAP_KEY,
    MESSAGE
}
