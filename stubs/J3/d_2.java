// Stand-in for androidx.activity ActivityResultCallback (obfuscated as J3.d_2).
package J3;

public interface d_2 {
    void onResult(Object result);
}
