package app.ui.listeners;

import lib.task.runner.Tasks;

/**
 * Task callback that reloads through the holder's activity chain.
 */
public final class ReloadAction implements Tasks.Callback {
    public final DialogOwnerHolder owner;

    @Override
    public final void run() {
        // Every link in the chain must be non-null when this runs.
        this.owner.source.parent.activity.refresh();
    }

    public ReloadAction(DialogOwnerHolder dialogOwnerHolder) {
        this.owner = dialogOwnerHolder;
    }
}
