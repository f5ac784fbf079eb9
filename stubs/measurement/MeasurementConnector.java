/* Stand-in for Firebase measurement's connector (a constructor parameter type only). */
package measurement;

public class MeasurementConnector {
}
