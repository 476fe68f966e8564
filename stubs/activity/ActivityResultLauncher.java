// Stand-in for androidx.activity ActivityResultLauncher (launch and h are both launch).
package activity;

import support.ResultContract;

public final class ActivityResultLauncher {
    private final b.j_2 registry;
    private final String key;
    private final ResultContract contract;

    public ActivityResultLauncher(b.j_2 registry, String key, ResultContract contract) {
        this.registry = registry;
        this.key = key;
        this.contract = contract;
    }

    public void launch(Object input) {
        registry.launch(key, contract, input);
    }

    public void h(Object input) {
        launch(input);
    }
}
