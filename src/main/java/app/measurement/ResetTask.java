package app.measurement;

import java.util.Objects;

public final class ResetTask implements Runnable {
    public final int mode;
    public final ScreenTracker target;

    public ResetTask(ScreenTracker target, int mode) {
        this.mode = mode;
        // A null target is rejected when the task is built, not later when it runs.
        Objects.requireNonNull(target);
        this.target = target;
    }

    // Mode 0 restores the saved entry as the current one; any other mode clears the saved entry.
    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // The saved entry is shared, not moved; savedEntry keeps its value.
                this.target.currentEntry = this.target.savedEntry;
                return;
            default:
                this.target.savedEntry = null;
                return;
        }
    }
}
