// Stand-in for androidx.activity ActivityResultLauncher (MainActivity's app.text.ResultHolder fields; launch and h are both launch).
package activity;

import support.ResultContract;

public final class ResultHolder {
    private final b.j_2 registry;
    private final String key;
    private final ResultContract contract;

    public ResultHolder(b.j_2 registry, String key, ResultContract contract) {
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
