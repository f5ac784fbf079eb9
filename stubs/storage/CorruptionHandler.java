/*
 * Stand-in for DataStore's produce-file lambda wrapper: invoke() asks the wrapped function
 * (UiTask kind 0) for the file.
 */
package storage;

import kotlin.jvm.functions.Function0;

public final class CorruptionHandler implements Function0 {
    public final int kind;
    public final Object produceFile;

    public CorruptionHandler(int kind, Object produceFile) {
        this.kind = kind;
        this.produceFile = produceFile;
    }

    @Override
    public Object invoke() {
        return ((Function0) produceFile).invoke();
    }
}
