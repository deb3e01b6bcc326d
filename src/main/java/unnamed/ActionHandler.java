/*
 * Dispatches many one-argument callbacks through one class: the kind byte set at construction
 * picks a branch of invoke, which casts the bound receiver and the argument to the types that
 * branch needs. Most branches either launch a task in the receiver's scope, or write a preference
 * and then swap a new immutable state into a StateFlow with a compare-and-set retry loop. Other
 * branches toggle interaction tracking on a node, gather observers under a lock, pass on an error,
 * add a listener, or turn a hardware key event into a text edit. The key branch returns a Boolean
 * saying whether the key was consumed, and the others return Unit.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;

import com.bradetor.jm.R;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

public final class ActionHandler extends BoundReference implements Callback {
    /**
     * Chooses the branch of invoke; any value not matched by cases 0 to 24 selects the key-event
     * branch.
     */
    public final byte kind;

    /**
     * Passes the arity, bound receiver and name data to BoundReference, whose receiver field is
     * what invoke casts in each branch.
     */
    public ActionHandler(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object argument) {
        byte kind = this.kind;
        // Only the key branch sets this, and it stays false when a key is ignored or typed into a
        // read-only field.
        boolean handled = false;
        Unit unit = Unit.INSTANCE;
        Object target = this.receiver;
        switch (kind) {
            case 0:
                boolean booleanValue = ((Boolean) argument).booleanValue();
                InteractiveNode node = (InteractiveNode) target;
                SlotSet pending = node.pending;
                // Case 0: true enables the node and returns at once, leaving pending and current
                // interactions untouched.
                if (booleanValue) {
                    node.enable();
                    return unit;
                }
                // With no interaction source no tasks are launched, and the node is only cleared
                // and disabled below.
                if (node.interactionSource != null) {
                    Object[] elements = pending.elements;
                    long[] metadata = pending.metadata;
                    // The scan covers metadata words 0 through length minus 2; an array of length
                    // 0 or 1 makes lastIndex negative and skips the scan.
                    int lastIndex = metadata.length - 2;
                    if (lastIndex >= 0) {
                        int index = 0;
                        // Scans the metadata words for occupied slots
                        while (true) {
                            long slots = metadata[index];
                            if (((((~slots) << 7) & slots) & (-9187201950435737472L)) != -9187201950435737472L) {
                                // Full words give 8 slots and the last word gives 7: for index
                                // below lastIndex the difference is negative, its complement is
                                // non-negative and the unsigned shift gives 0, while at index
                                // equal to lastIndex the complement of 0 is -1 and the shift gives
                                // 1.
                                int count = 8 - ((~(index - lastIndex)) >>> 31);
                                for (int slot = 0; slot < count; slot++) {
                                    // A low byte below 128 marks an occupied slot, whose element
                                    // sits at index times 8 plus slot, for example word 2 slot 3
                                    // reads elements[19]; each pass shifts the next byte down.
                                    if ((255 & slots) < 128) {
                                        Interaction interaction = (Interaction) elements[(index << 3) + slot];
                                        // Each occupied pending interaction gets its own
                                        // ActionRunner of variant 0, launched in the node's scope.
                                        BitmapUtils.launch(node.getScope(), null, new ActionRunner(node, interaction, null, (byte) 0), 3);
                                    }
                                    slots >>= 8;
                                }
                                // Only the last word is scanned with a count of 7, so the loop
                                // ends here once it has been read.
                                if (count != 8) {
                                    break;
                                }
                            }
                            if (index == lastIndex) {
                                break;
                            }
                            index++;
                        }
                    }
                    Interaction current = node.current;
                    if (current != null) {
                        // The in-progress interaction, if any, gets a runner of variant 1 rather
                        // than 0.
                        BitmapUtils.launch(node.getScope(), null, new ActionRunner(node, current, null, (byte) 1), 3);
                    }
                }
                // Clearing comes after the launches, which were already handed their interaction
                // objects; dropping current as well leaves no tracked interaction before the node
                // is disabled.
                pending.clear();
                node.current = null;
                node.disable();
                return unit;
            case 1:
                ((Set) argument).getClass();
                ObserverRegistry registry = (ObserverRegistry) target;
                ReentrantLock lock = registry.lock;
                lock.lock();
                Iterable entries;
                // The observer values go to CollectionsUtils.toList while the lock is held, and
                // the iteration below runs only after the lock is released.
                try {
                    entries = CollectionsUtils.toList((Iterable) registry.observers.values());
                } finally {
                    lock.unlock();
                }
                Iterator iterator = entries.iterator();
                if (iterator.hasNext()) {
                    ((ObserverEntry) iterator.next()).getClass();
                    throw null;
                }
                break;
            case 2:
                // Case 2 passes the error straight to the receiver's FailureHandler.
                Throwable error = (Throwable) argument;
                ((FailureHandler) target).handle(error);
                break;
            case 3:
                StoredItem storedItem = (StoredItem) argument;
                // Calling getClass makes a null argument throw a NullPointerException here, before
                // any task is launched; the later branches use the same check on their arguments
                // and receivers.
                storedItem.getClass();
                StateViewModel stateViewModel = (StateViewModel) target;
                stateViewModel.getClass();
                // Cases 3 and 5 to 9 differ only in the StoredItemTask variant: case 3 uses 2,
                // then 5 uses 0, 6 uses 4, 7 uses 5, 8 uses 1 and 9 uses 3, each launched in the
                // view model's scope.
                BitmapUtils.launch(ScopeUtils.scopeOf(stateViewModel), null, new StoredItemTask(stateViewModel, storedItem, null, (byte) 2), 3);
                break;
            case 4:
                String text = (String) argument;
                text.getClass();
                StateViewModel stateViewModel2 = (StateViewModel) target;
                stateViewModel2.getClass();
                // Case 4 launches ScopedTask variant 19 with the text in the view model's scope.
                BitmapUtils.launch(ScopeUtils.scopeOf(stateViewModel2), null, new ScopedTask(stateViewModel2, text, null, (byte) 19), 3);
                break;
            case 5:
                StoredItem storedItem2 = (StoredItem) argument;
                storedItem2.getClass();
                StateViewModel stateViewModel3 = (StateViewModel) target;
                stateViewModel3.getClass();
                BitmapUtils.launch(ScopeUtils.scopeOf(stateViewModel3), null, new StoredItemTask(stateViewModel3, storedItem2, null, (byte) 0), 3);
                break;
            case 6:
                StoredItem storedItem3 = (StoredItem) argument;
                storedItem3.getClass();
                StateViewModel stateViewModel4 = (StateViewModel) target;
                stateViewModel4.getClass();
                BitmapUtils.launch(ScopeUtils.scopeOf(stateViewModel4), null, new StoredItemTask(stateViewModel4, storedItem3, null, (byte) 4), 3);
                break;
            case 7:
                StoredItem storedItem4 = (StoredItem) argument;
                storedItem4.getClass();
                StateViewModel stateViewModel5 = (StateViewModel) target;
                stateViewModel5.getClass();
                BitmapUtils.launch(ScopeUtils.scopeOf(stateViewModel5), null, new StoredItemTask(stateViewModel5, storedItem4, null, (byte) 5), 3);
                break;
            case 8:
                StoredItem storedItem5 = (StoredItem) argument;
                storedItem5.getClass();
                StateViewModel stateViewModel6 = (StateViewModel) target;
                stateViewModel6.getClass();
                BitmapUtils.launch(ScopeUtils.scopeOf(stateViewModel6), null, new StoredItemTask(stateViewModel6, storedItem5, null, (byte) 1), 3);
                break;
            case 9:
                StoredItem storedItem6 = (StoredItem) argument;
                storedItem6.getClass();
                StateViewModel stateViewModel7 = (StateViewModel) target;
                stateViewModel7.getClass();
                BitmapUtils.launch(ScopeUtils.scopeOf(stateViewModel7), null, new StoredItemTask(stateViewModel7, storedItem6, null, (byte) 3), 3);
                break;
            case 10:
                boolean booleanValue2 = ((Boolean) argument).booleanValue();
                PreferencesViewModel preferencesModel = (PreferencesViewModel) target;
                // Case 10 writes play_sound with SharedPreferences apply, which updates the
                // in-memory preferences at once and writes to disk in the background, and then
                // mirrors the value into the state.
                SharedPreferences.Editor edit = preferencesModel.store.preferences.edit();
                edit.getClass();
                edit.putBoolean("play_sound", booleanValue2);
                edit.apply();
                StateFlow stateFlow = preferencesModel.state;
                // Compare-and-set retry loop: each pass builds the copy from the value it just
                // read and repeats only if another writer replaced the state in between, so no
                // concurrent update is lost.
                while (true) {
                    Object value = stateFlow.getValue();
                    PreferencesState state = (PreferencesState) value;
                    if (stateFlow.compareAndSet(value, PreferencesState.copy(state, booleanValue2, false, false, null, 14))) {
                        break;
                    }
                }
                return unit;
            case 11:
                boolean booleanValue3 = ((Boolean) argument).booleanValue();
                PreferencesViewModel preferencesModel2 = (PreferencesViewModel) target;
                // Cases 11 and 12 repeat this pattern for pin_screen and
                // highest_grade_on_the_left_prefs, each passing its Boolean in a different
                // position of copy.
                SharedPreferences.Editor edit2 = preferencesModel2.store.preferences.edit();
                edit2.getClass();
                edit2.putBoolean("pin_screen", booleanValue3);
                edit2.apply();
                StateFlow stateFlow2 = preferencesModel2.state;
                while (true) {
                    Object value2 = stateFlow2.getValue();
                    PreferencesState state = (PreferencesState) value2;
                    if (stateFlow2.compareAndSet(value2, PreferencesState.copy(state, false, booleanValue3, false, null, 13))) {
                        break;
                    }
                }
                return unit;
            case 12:
                boolean booleanValue4 = ((Boolean) argument).booleanValue();
                PreferencesViewModel preferencesModel3 = (PreferencesViewModel) target;
                SharedPreferences.Editor edit3 = preferencesModel3.store.preferences.edit();
                edit3.getClass();
                edit3.putBoolean("highest_grade_on_the_left_prefs", booleanValue4);
                edit3.apply();
                StateFlow stateFlow3 = preferencesModel3.state;
                while (true) {
                    Object value3 = stateFlow3.getValue();
                    PreferencesState state = (PreferencesState) value3;
                    if (stateFlow3.compareAndSet(value3, PreferencesState.copy(state, false, false, booleanValue4, null, 11))) {
                        break;
                    }
                }
                return unit;
            case 13:
                Grading grading = (Grading) argument;
                grading.getClass();
                PreferencesViewModel preferencesModel4 = (PreferencesViewModel) target;
                preferencesModel4.getClass();
                SharedPreferences.Editor edit4 = preferencesModel4.store.preferences.edit();
                edit4.getClass();
                // Case 13 stores the grading by its numeric id, while the state receives the
                // Grading object itself.
                edit4.putInt("default_grading_prefs", grading.id);
                edit4.apply();
                StateFlow stateFlow4 = preferencesModel4.state;
                while (true) {
                    Object value4 = stateFlow4.getValue();
                    PreferencesState state = (PreferencesState) value4;
                    if (stateFlow4.compareAndSet(value4, PreferencesState.copy(state, false, false, false, grading, 7))) {
                        break;
                    }
                }
                return unit;
            case 14:
                String text2 = (String) argument;
                text2.getClass();
                SettingsViewModel settingsViewModel = (SettingsViewModel) target;
                settingsViewModel.getClass();
                // Cases 14 and 15 launch TextTask with variants 1 and 0; here the text comes
                // before the view model in the argument order.
                BitmapUtils.launch(ScopeUtils.scopeOf(settingsViewModel), null, new TextTask(text2, settingsViewModel, null, (byte) 1), 3);
                return unit;
            case 15:
                String text3 = (String) argument;
                text3.getClass();
                SettingsViewModel settingsViewModel2 = (SettingsViewModel) target;
                settingsViewModel2.getClass();
                BitmapUtils.launch(ScopeUtils.scopeOf(settingsViewModel2), null, new TextTask(text3, settingsViewModel2, null, (byte) 0), 3);
                return unit;
            case 16:
                String text4 = (String) argument;
                text4.getClass();
                SettingsViewModel settingsViewModel3 = (SettingsViewModel) target;
                settingsViewModel3.getClass();
                StateFlow stateFlow5 = settingsViewModel3.state;
                while (true) {
                    Object value5 = stateFlow5.getValue();
                    PollSetupState setupState = (PollSetupState) value5;
                    // Case 16 passes the text as the new meta name, with null for the other meta
                    // arguments, under the same retry loop.
                    if (stateFlow5.compareAndSet(value5, PollSetupState.copy(setupState, ItemMeta.copy(setupState.meta, text4, null, null, 6), null, null, null, 14))) {
                        return unit;
                    }
                }
            case 17:
                String text5 = (String) argument;
                text5.getClass();
                SettingsViewModel settingsViewModel4 = (SettingsViewModel) target;
                settingsViewModel4.getClass();
                StateFlow stateFlow6 = settingsViewModel4.state;
                while (true) {
                    Object value6 = stateFlow6.getValue();
                    PollSetupState setupState = (PollSetupState) value6;
                    // The remaining list is computed from the state read on this try, so a retry
                    // keeps a concurrent change to the items.
                    ArrayList remaining = CollectionsUtils.minus(setupState.meta.items, text5);
                    if (stateFlow6.compareAndSet(value6, PollSetupState.copy(setupState, ItemMeta.copy(setupState.meta, null, remaining, null, 5), null, null, null, 14))) {
                        return unit;
                    }
                }
            case 18:
                Grading grading2 = (Grading) argument;
                grading2.getClass();
                SettingsViewModel settingsViewModel5 = (SettingsViewModel) target;
                settingsViewModel5.getClass();
                StateFlow stateFlow7 = settingsViewModel5.state;
                while (true) {
                    Object value7 = stateFlow7.getValue();
                    PollSetupState setupState = (PollSetupState) value7;
                    // Case 18 passes the grading into the meta in the same way.
                    if (stateFlow7.compareAndSet(value7, PollSetupState.copy(setupState, ItemMeta.copy(setupState.meta, null, null, grading2, 3), null, null, null, 14))) {
                        return unit;
                    }
                }
            case 19:
                Context context = (Context) argument;
                context.getClass();
                SettingsViewModel settingsViewModel6 = (SettingsViewModel) target;
                settingsViewModel6.getClass();
                // Case 19 reads the meta once, outside any retry loop, because this branch saves a
                // copy and never writes the state back.
                ItemMeta itemMeta = ((PollSetupState) settingsViewModel6.state.getValue()).meta;
                // For example, an empty name becomes the poll_of string, a space, and today's date
                // in the default locale's date format.
                String title = itemMeta.name;
                // An empty title falls back to a dated default
                ItemMeta named = ItemMeta.copy(itemMeta, title.length() == 0 ? context.getString(R.string.poll_of) + " " + DateFormat.getDateInstance().format(Calendar.getInstance().getTime()) : title, null, null, 6);
                BitmapUtils.launch(ScopeUtils.scopeOf(settingsViewModel6), null, new SaveTask(named, settingsViewModel6, null, (byte) 3), 3);
                // The selection is cleared right after the save task is launched, not when it
                // finishes.
                settingsViewModel6.selectedId = null;
                return unit;
            case 20:
                Context context2 = (Context) argument;
                context2.getClass();
                GroupViewModel groupViewModel = (GroupViewModel) target;
                groupViewModel.getClass();
                // Case 20 launches ContextTask variant 7 with the context.
                BitmapUtils.launch(ScopeUtils.scopeOf(groupViewModel), null, new ContextTask(groupViewModel, context2, null, (byte) 7), 3);
                break;
            case 21:
                Pair pair = (Pair) argument;
                pair.getClass();
                GroupViewModel groupViewModel2 = (GroupViewModel) target;
                groupViewModel2.getClass();
                StateFlow stateFlow8 = groupViewModel2.state;
                // Case 21 adds a member unless one with the same id is already in the group; this
                // duplicate check reads the state once, before the retry loop.
                Group group = ((GroupScreenState) stateFlow8.getValue()).group;
                if (group != null) {
                    List members = group.members;
                    if (members == null || !members.isEmpty()) {
                        Iterator memberIterator = members.iterator();
                        while (memberIterator.hasNext()) {
                            if (((Pair) memberIterator.next()).id == pair.id) {
                                return unit;
                            }
                        }
                    }
                }
                while (true) {
                    Object value8 = stateFlow8.getValue();
                    GroupScreenState screenState = (GroupScreenState) value8;
                    Group group2 = screenState.group;
                    if (group2 != null) {
                        // An existing group gets a copy with the member appended, turned into an
                        // immutable list.
                        group2 = Group.copy(group2, ListUtils.toImmutableList(CollectionsUtils.plus(group2.members, pair)));
                    } else {
                        // With no group yet, a new Group is built that holds just this member.
                        List single = Arrays.asList(new Pair[]{pair});
                        single.getClass();
                        ItemListFactory factory = ItemListFactory.instance;
                        factory.getClass();
                        ItemList items = factory.addAll(single);
                        group2 = new Group(items, 1);
                    }
                    // Each pass rebuilds the group from the freshly read state, so a member added
                    // by another writer in the meantime is kept.
                    if (stateFlow8.compareAndSet(value8, GroupScreenState.copy(screenState, 0, null, null, group2, 0, null, false, 119))) {
                        return unit;
                    }
                }
            case 22:
                Group group3 = (Group) argument;
                group3.getClass();
                GroupViewModel groupViewModel3 = (GroupViewModel) target;
                groupViewModel3.getClass();
                StateFlow stateFlow9 = groupViewModel3.state;
                while (true) {
                    Object value9 = stateFlow9.getValue();
                    GroupScreenState screenState = (GroupScreenState) value9;
                    // Case 22 replaces the whole group with the argument.
                    if (stateFlow9.compareAndSet(value9, GroupScreenState.copy(screenState, 0, null, null, group3, 0, null, false, 119))) {
                        return unit;
                    }
                }
            case 23:
                // Case 23 unpacks the pointer position and looks up the node's current TapHandler;
                // with none, nothing is launched and Unit is returned.
                long position = ((PointerPosition) argument).packed;
                TapNode tapNode = (TapNode) target;
                tapNode.getClass();
                TapHandler handler = (TapHandler) CompositionUtils.currentValueOf(tapNode, HandlerKeys.KEY);
                if (handler != null) {
                    // The callback and the task get the same position, and the task runs in the
                    // node's scope.
                    PositionCallback callback = new PositionCallback(tapNode, position);
                    BitmapUtils.launch(tapNode.getScope(), null, new PositionTask(tapNode, position, handler, callback, null), 3);
                    return unit;
                }
                break;
            // Case 24 adds the argument to the receiver's listeners.
            case 24:
                ((ListenerHolder) target).listeners.add((Callback) argument);
                return unit;
            default:
                // The default branch handles hardware key events for a text field and returns true
                // only when the key was consumed.
                KeyEvent keyEvent = ((KeyInput) argument).nativeEvent;
                TextKeyHandler keyHandler = (TextKeyHandler) target;
                EditTracker tracker = keyHandler.tracker;
                boolean editable = keyHandler.editable;
                CommitTextCommand commit;
                // Only key-down events (action 0) with a character that is not an ISO control
                // character can become typed text; anything else goes on to command handling.
                if (keyEvent.getAction() == 0 && !Character.isISOControl(keyEvent.getUnicodeChar())) {
                    DeadKeyCombiner combiner = keyHandler.deadKeys;
                    combiner.getClass();
                    int unicodeChar = keyEvent.getUnicodeChar();
                    Integer codePoint;
                    // The high bit is the dead-key flag: the accent is stored with the flag masked
                    // off, and nothing is typed yet.
                    if ((0x80000000 & unicodeChar) != 0) {
                        // A dead key only starts a combination
                        combiner.pendingDeadChar = unicodeChar & 0x7fffffff;
                        codePoint = null;
                    } else {
                        // A pending dead key is used up by the next character: for example an
                        // acute accent then e gives é from getDeadChar, and when no combination
                        // exists getDeadChar returns 0, so the plain character is typed and the
                        // accent is dropped.
                        Integer deadKey = combiner.pendingDeadChar;
                        if (deadKey != null) {
                            combiner.pendingDeadChar = null;
                            int deadChar = KeyCharacterMap.getDeadChar(deadKey, unicodeChar);
                            Integer combined = deadChar;
                            if (deadChar == 0) {
                                combined = null;
                            }
                            codePoint = combined != null ? combined.intValue() : unicodeChar;
                        } else {
                            codePoint = unicodeChar;
                        }
                    }
                    if (codePoint != null) {
                        String typed = new StringBuilder().appendCodePoint(codePoint).toString();
                        // The code point, which may lie outside the Basic Multilingual Plane, is
                        // turned into a string and committed as a single CommitTextCommand.
                        commit = new CommitTextCommand(typed, 1);
                    } else {
                        commit = null;
                    }
                } else {
                    commit = null;
                }
                if (commit != null) {
                    // Typed text is applied only when the field is editable; otherwise handled
                    // stays false, and because of the else-if the key is not tried as a command
                    // either.
                    if (editable) {
                        keyHandler.apply(CollectionBuilders.listOf(commit));
                        tracker.pending = null;
                        handled = true;
                    }
                } else if (KeyEventUtils.type(keyEvent) == 2) {
                    // Keys that type nothing are mapped to commands, and commands that edit text
                    // are skipped when the field is read-only.
                    KeyCommand command = KeyMappings.DEFAULT.map(keyEvent);
                    if (command != null && (!command.editsText || editable)) {
                        // The holder starts at true, and its value after the action runs becomes
                        // the result.
                        BoolHolder consumed = new BoolHolder();
                        consumed.value = true;
                        KeyCommandAction action = new KeyCommandAction(command, keyHandler, consumed, (byte) 23);
                        TextValue textValue = keyHandler.value;
                        OffsetMap offsetMap = keyHandler.offsetMap;
                        LayoutResult layoutResult = keyHandler.layout.result();
                        // The command runs against an EditBuffer built from the current value,
                        // offset map, layout result and tracker, and the field learns the outcome
                        // only through onValueChange below.
                        EditBuffer buffer = new EditBuffer(textValue, offsetMap, layoutResult, tracker);
                        action.invoke(buffer);
                        boolean sameSelection = TextRanges.equal(buffer.selection, textValue.selection);
                        AnnotatedText newText = buffer.text;
                        // onValueChange fires only when the selection or the text differs from
                        // before, so a command that changes nothing causes no update.
                        if (!sameSelection || !ScopeUtils.areEqual(newText, textValue.text)) {
                            keyHandler.onValueChange.invoke(TextValue.copy(textValue, newText, buffer.selection, 4));
                        }
                        // The cursor state is flagged after every command that ran, whether or not
                        // it changed anything.
                        keyHandler.cursorState.needsUpdate = true;
                        handled = consumed.value;
                    }
                }
                return handled;
        }
        return unit;
    }
}
