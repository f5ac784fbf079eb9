/* Stand-in for androidx lifecycle's CreationExtras, the receiver of a ViewModel initializer. */
package initializers;

public class InitializerScope {
}
