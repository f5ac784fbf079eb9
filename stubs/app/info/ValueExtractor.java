/* Stand-in for Firebase's LibraryVersionComponent.VersionExtractor; nothing calls a member. */
package app.info;

public interface ValueExtractor {
}
