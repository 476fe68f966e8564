// Stand-in for androidx DataStore Final state (obfuscated as j1.T_2; b = finalException; FunctionAdapter calls it datastore.DataStoreError).
package j1;

public final class T_2 extends S_2 {
    public final Throwable b;

    public T_2(Throwable finalException) {
        this.b = finalException;
    }
}
