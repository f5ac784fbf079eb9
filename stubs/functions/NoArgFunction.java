/* Stand-in for Kotlin's Function0: a function of no argument. */
package functions;

public interface NoArgFunction {
    Object invoke();
}
