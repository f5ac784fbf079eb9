/* Stand-in for the generated protobuf message of the sessions DataStore; only its default instance is used. */
package app.datastore;

public final class SessionProto {
    private static final SessionProto DEFAULT_INSTANCE = new SessionProto();

    private SessionProto() {
    }

    public static SessionProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
