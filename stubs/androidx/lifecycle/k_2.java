// Stand-in for androidx.lifecycle HasDefaultViewModelProviderFactory (obfuscated as androidx.lifecycle.k_2; e() = getDefaultViewModelCreationExtras()).
package androidx.lifecycle;

public interface k_2 {
    v1.b_2 e();
}
