/* Stand-in for the app maker's helper library's configuration of its file provider: the
   authority of the provider the app declares in its manifest (App sets it at start). */
package components;

public class ComponentConfig {
    public static String authority;
}
