package app.datastore;

import androidx.datastore.preferences.protobuf.FieldType;
import androidx.datastore.preferences.protobuf.MapEntryDescriptor;

public abstract class SessionProtoSchema {

    // Map entry with the key field type and SessionProto message values
    public static final MapEntryDescriptor SCHEMA = new MapEntryDescriptor(
            FieldType.MAP_KEY,
            FieldType.MESSAGE,
            SessionProto.getDefaultInstance()
    );
}
