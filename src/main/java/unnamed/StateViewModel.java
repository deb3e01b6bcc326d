/*
 * View model holding the preferences, record store and data source it is given, an event stream
 * exposed read-only through eventReceiver, and a UI state holder that starts with two empty lists.
 */
package unnamed;

import android.app.Application;

public final class StateViewModel extends ApplicationViewModel {
    public final PreferencesStore preferences;
    public final RecordStore repository;
    public final RecordDataSource dataSource;
    public final EventStream events;
    public final ReadOnlyEventStream eventReceiver;
    public final StateHolder uiState;
    public final StateHolder uiStateCopy;

    public StateViewModel(PreferencesStore preferences, RecordStore repository, RecordDataSource dataSource, Application application) {
        super(application);
        this.repository = repository;
        this.preferences = preferences;
        this.dataSource = dataSource;
        this.events = SizeModifiers.eventStream(7, null);
        this.eventReceiver = new ReadOnlyEventStream(this.events);
        EmptyItemList emptyList = EmptyItemList.INSTANCE;
        this.uiState = SizeModifiers.stateHolder(new UiState(emptyList, emptyList));
        // uiStateCopy points to the same holder object as uiState, not a snapshot of it, so any
        // change made through either field is seen through both.
        this.uiStateCopy = this.uiState;
    }
}
