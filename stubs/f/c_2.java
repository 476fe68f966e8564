// Stand-in for androidx.activity ActivityResultRegistry.CallbackAndContract (obfuscated as f.c_2; a = callback).
package f;

import support.ResultContract;

public final class c_2 {
    public final J3.d_2 a;
    public final ResultContract contract;

    public c_2(J3.d_2 callback, ResultContract contract) {
        this.a = callback;
        this.contract = contract;
    }
}
