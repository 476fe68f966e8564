// Stand-in for lifecycle-viewmodel-compose viewModel(): the model of this class in the owner's ViewModelStore.
@file:JvmName("ViewModelKt")

package androidx.lifecycle.viewmodel.compose

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

@Composable
inline fun <reified VM : ViewModel> viewModel(
    viewModelStoreOwner: ViewModelStoreOwner = checkNotNull(w1.a_2.a(null)) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    },
    key: String? = null,
): VM = viewModel(VM::class.java, viewModelStoreOwner, key)

fun <VM : ViewModel> viewModel(modelClass: Class<VM>, viewModelStoreOwner: ViewModelStoreOwner, key: String? = null): VM {
    val provider = ViewModelProvider(viewModelStoreOwner)
    return if (key == null) provider.get(modelClass) else provider.get(key, modelClass)
}
