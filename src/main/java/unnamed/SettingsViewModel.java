/*
 * View model for settings that starts from an empty settings state held in a state flow and
 * exposes that same flow as exposedUiState. It wraps an event channel in an EventStream. The
 * repository and params are only stored here, and selectedId starts out null.
 */
package unnamed;

import android.app.Application;

public final class SettingsViewModel extends BaseViewModel {
    public final RecordStore repository;
    public final SettingsParams params;
    public final StateFlow uiState;
    public final StateFlow exposedUiState;
    public final EventFlow events;
    public final EventStream eventStream;
    public Integer selectedId;

    public SettingsViewModel(SavedState savedState, RecordStore repository, SettingsParams params, Application application) {
        super(application);
        this.params = params;
        this.repository = repository;
        NoItems empty = NoItems.INSTANCE;
        this.uiState = ScopeUtils.createState(new SettingsState(new SettingsForm(null, 7), empty, empty, null));
        this.exposedUiState = this.uiState;
        this.events = ScopeUtils.createChannel(7, null);
        this.eventStream = new EventStream(this.events);
    }
}
