// Adapter for kotlin.io.CloseableKt and Guava's Preconditions (obfuscated, merged as a.a_2; t = closeFinally, d0/e0/f0 = index checks; b0 = lifecycle-viewmodel-compose viewModel()).
package a;

import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import java.io.Closeable;
import kotlin.io.CloseableKt;

public final class a_2 {
    public static void t(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }

    public static int d0(int index, int size) {
        return Preconditions.checkElementIndex(index, size);
    }

    public static void e0(int start, int end, int size) {
        Preconditions.checkPositionIndexes(start, end, size);
    }

    // Guava's badPositionIndex message.
    public static String f0(int index, String desc, int size) {
        if (index < 0) {
            return Strings.lenientFormat("%s (%s) must not be negative", desc, index);
        }
        return Strings.lenientFormat("%s (%s) must not be greater than size (%s)", desc, index, size);
    }

    // viewModel(modelClass, owner, extras): the model of this class in the owner's ViewModelStore
    @SuppressWarnings("unchecked")
    public static androidx.lifecycle.ViewModel b0(kotlin.reflect.KClass modelClass, androidx.lifecycle.ViewModelStoreOwner owner,
                                                 v1.b_2 extras, C.M_2 composer) {
        return androidx.lifecycle.viewmodel.compose.ViewModelKt.viewModel(
                (Class<androidx.lifecycle.ViewModel>) kotlin.jvm.JvmClassMappingKt.getJavaClass(modelClass), owner, null);
    }
}
