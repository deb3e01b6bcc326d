/*
 * Runs one of 22 small actions on a single receiver object, picked by classId and invoked through
 * execute(). Some actions return a value, such as a content capture wrapper for a View or the
 * current entry of a holder. Others launch coroutine work on a view model's scope, or retry a
 * compare-and-set loop until a screen state copy is stored. One walks the ancestors of the active
 * node to tell listeners about state changes. The last closes the resources of a view holder.
 * Every action returns a result object, and any Throwable raised is rethrown unwrapped.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

import java.io.Closeable;
import java.util.Collections;
import java.util.List;

/**
 * A single class that holds many small actions: the constructor's first six arguments go to
 * BaseTask, and classId picks the action.
 */
public final class BackgroundTask extends BaseTask implements StateFunction {
   // Selects which of the merged function bodies execute() runs
   public final byte classId;

   /**
    * classId is stored as given. Any value outside 0 to 20 runs the default branch, which casts
    * the receiver to ViewHolderState.
    */
   public BackgroundTask(int arity, Object receiver, Class owner, String name, String signature, int flags, byte classId) {
      super(arity, receiver, owner, name, signature, flags);
      this.classId = classId;
   }

   @Override
   public final Object execute() {
      // The whole switch runs inside the try, so any exception from a cast, a launch or a close
      // reaches sneakyThrow at the bottom.
      try {
         VoidResult result = VoidResult.INSTANCE;
         Object target = this.receiver;
         switch (this.classId) {
         case 0: {
            View view = (View) target;
            int sdk = Build.VERSION.SDK_INT;
            ViewContentCapture capture = null;
            // prepare runs only from SDK 30. The session lookup runs from SDK 29, so below 29 this
            // branch returns null.
            if (sdk >= 30) {
               ViewHelper.prepare(view);
            }

            if (sdk >= 29) {
               ContentCaptureSession contentHandler = ContentCaptureUtils.getSession(view);
               // With no capture session for the view, capture stays null and that null is the
               // result.
               if (contentHandler != null) {
                  capture = new ViewContentCapture(contentHandler, view);
               }
            }

            return capture;
         }
         case 1:
            return ((SessionHolder) target).current();
         case 2: {
            TreeOwner owner = (TreeOwner) target;
            NodeSet targets = owner.targets;
            NodeSet listeners = owner.listeners;
            NodeChain chain = owner.chain;
            // With no active node, every listener gets Inactive. With an attached active node, its
            // ancestor listeners get its state and the remaining listeners get Inactive. A
            // detached active node notifies no one, but the cleanup below still runs.
            NodeHead active = chain.activeNode();
            ActiveState inactive = ActiveState.Inactive;
            if (active == null) {
               // Visit every occupied slot of the set
               Object[] elements = listeners.elements;
               // Each long in metadata packs 8 one-byte slot tags. A tag below 128 marks an
               // occupied slot, whose element sits at index group * 8 + slot.
               long[] metadata = listeners.metadata;
               int last = metadata.length - 2;
               if (last >= 0) {
                  int group = 0;

                  while (true) {
                     long slots = metadata[group];
                     // A group that fails this bitwise test is skipped whole, with no slot read.
                     if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                        // Gives 8 slots for every group before last and 7 for last. For example,
                        // with metadata length 3, last is 1: group 0 visits 8 slots and group 1
                        // visits 7.
                        int count = 8 - (~(group - last) >>> 31);
                        for (int slot = 0; slot < count; slot++) {
                           if ((slots & 0xffL) < 128L) {
                              ((ActiveAware) elements[(group << 3) + slot]).onStateChanged(inactive);
                           }

                           slots >>= 8;
                        }

                        // A count below 8 only happens on the last group, so this ends the scan
                        // there.
                        if (count != 8) {
                           break;
                        }
                     }

                     if (group == last) {
                        break;
                     }

                     ++group;
                  }
               }
            } else if (active.attached) {
               // A node that is also queued in targets is invalidated before its state is read.
               // The state it reports may depend on that.
               if (targets.contains(active)) {
                  active.invalidate();
               }

               ActiveState state = active.getState();
               // Ancestor visiting requires an attached node, so a detached one is reported
               // through Logger.fail first.
               if (!active.node.attached) {
                  Logger.fail("visitAncestors called on an unattached node");
               }

               TreeNode parentCoordinator = active.node;
               ChainNode layoutNode = ChainUtils.requireNode(active);
               int activeCount = 0;

               while (layoutNode != null) {
                  // A layout node whose head lacks bits 0x1400 in childKindSet has no matching
                  // coordinator, so its chain is skipped without a walk.
                  if ((layoutNode.nodes.head.childKindSet & 0x1400) != 0) {
                     for (; parentCoordinator != null; parentCoordinator = parentCoordinator.parent) {
                        int kindSet = parentCoordinator.kindSet;
                        if ((kindSet & 0x1400) != 0) {
                           // activeCount counts matching ancestors with bit 0x400, from the active
                           // node upward. Only the first such one gets the real state; listeners
                           // reached after a second get ActiveParent.
                           if ((kindSet & 0x400) != 0) {
                              ++activeCount;
                           }

                           if (parentCoordinator instanceof ActiveAware && listeners.contains(parentCoordinator)) {
                              if (activeCount <= 1) {
                                 ((ActiveAware) parentCoordinator).onStateChanged(state);
                              } else {
                                 ((ActiveAware) parentCoordinator).onStateChanged(ActiveState.ActiveParent);
                              }

                              // Removing the notified listener from the set keeps the scan below
                              // from also sending it Inactive.
                              listeners.remove(parentCoordinator);
                           }
                        }
                     }
                  }

                  layoutNode = layoutNode.getParent();
                  NodeLinks links;
                  // The walk moves to the parent layout node and starts again from its tail
                  // coordinator. A parent without node links ends the coordinator walk.
                  if (layoutNode != null && (links = layoutNode.nodes) != null) {
                     parentCoordinator = links.tail;
                  } else {
                     parentCoordinator = null;
                  }
               }

               // Visit every remaining occupied slot of the set
               Object[] elements = listeners.elements;
               long[] metadata = listeners.metadata;
               int last = metadata.length - 2;
               if (last >= 0) {
                  int group = 0;

                  while (true) {
                     long slots = metadata[group];
                     if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                        int count = 8 - (~(group - last) >>> 31);
                        for (int slot = 0; slot < count; slot++) {
                           if ((slots & 0xffL) < 128L) {
                              ((ActiveAware) elements[(group << 3) + slot]).onStateChanged(inactive);
                           }

                           slots >>= 8;
                        }

                        if (count != 8) {
                           break;
                        }
                     }

                     if (group == last) {
                        break;
                     }

                     ++group;
                  }
               }
            }

            // The chain is reset when nothing is active any more or its root ended up Inactive.
            if (chain.activeNode() == null || chain.root.getState() == inactive) {
               chain.reset();
            }

            // Both sets are emptied and scheduled is cleared, so a later pass starts from nothing
            // and can be scheduled again.
            targets.clear();
            listeners.clear();
            owner.scheduled = false;
            return result;
         }
         case 3:
            return NodeHead.resolve(((ValueOwner) target).target);
         case 4: {
            StateViewModel model = (StateViewModel) target;
            // getClass() only forces a NullPointerException when the model is null, before a scope
            // is looked up. Each launch cases below uses the same check.
            model.getClass();
            // Starts a StateWork on the model's own scope. The byte selects the work's body, and
            // the trailing 3 is passed the same way in every launch here.
            Launcher.launch(ScopeUtils.scopeOf(model), null, new StateWork(model, null, (byte) 2), 3);
            return result;
         }
         case 5: {
            BallotViewModel model = (BallotViewModel) target;
            model.getClass();
            Launcher.launch(ScopeUtils.scopeOf(model), null, new BallotWork(model, null, (byte) 0), 3);
            return result;
         }
         case 6: {
            BallotViewModel model = (BallotViewModel) target;
            model.getClass();
            Launcher.launch(ScopeUtils.scopeOf(model), null, new ViewWork(model, null, (byte) 1), 3);
            return result;
         }
         case 7: {
            PollListViewModel model = (PollListViewModel) target;
            model.getClass();
            Launcher.launch(ScopeUtils.scopeOf(model), null, new ViewWork(model, null, (byte) 13), 3);
            return result;
         }
         case 8: {
            ViewModelBase model = (ViewModelBase) target;
            model.getClass();
            Launcher.launch(ScopeUtils.scopeOf(model), null, new ViewWork(model, null, (byte) 7), 3);
            return result;
         }
         case 9: {
            AtomicState state = ((SettingsViewModel) target).state;

            // Reads, copies and compare-and-sets in a loop, so a concurrent update makes it retry
            // with the newer value instead of overwriting it. Cases 10 and 11 follow the same
            // pattern with other copy arguments.
            while (true) {
               Object value = state.getValue();
               BallotScreenState updated = BallotScreenState.copy((BallotScreenState) value, null, Defaults.EMPTY, null, null, 13);
               if (state.compareAndSet(value, updated)) {
                  return result;
               }
            }
         }
         case 10: {
            AtomicState state = ((SettingsViewModel) target).state;

            while (true) {
               Object value = state.getValue();
               BallotScreenState updated = BallotScreenState.copy((BallotScreenState) value, null, null, Defaults.EMPTY, null, 11);
               if (state.compareAndSet(value, updated)) {
                  return result;
               }
            }
         }
         case 11: {
            AtomicState state = ((SettingsViewModel) target).state;

            while (true) {
               Object value = state.getValue();
               BallotScreenState updated = BallotScreenState.copy((BallotScreenState) value, null, null, null, null, 7);
               if (state.compareAndSet(value, updated)) {
                  return result;
               }
            }
         }
         case 12: {
            VotingStateHolder holder = (VotingStateHolder) target;
            holder.getClass();
            Launcher.launch(ScopeUtils.scopeOf(holder), null, new ViewWork(holder, null, (byte) 11), 3);
            return result;
         }
         case 13: {
            AtomicState votesFlow = ((VotingStateHolder) target).votesFlow;
            Object current;
            VotingScreenContent content;
            Group group;
            List order;

            // The order is rebuilt on each retry: it holds the indices 0 up to the item count
            // minus 1, shuffled, alongside a fresh Group. For 3 items it is a shuffle of [0, 1,
            // 2].
            do {
               current = votesFlow.getValue();
               content = (VotingScreenContent) current;
               group = new Group(null, 3);
               IndexRange range = RangeUtils.until(0, content.source.items.size());
               range.getClass();
               order = CollectionsUtils.toMutableList(range);
               Collections.shuffle(order);
            } while (!votesFlow.compareAndSet(current, VotingScreenContent.copy(content, 0, null, null, group, 0, order, false, 87)));

            return result;
         }
         case 14: {
            AtomicState votesFlow = ((VotingStateHolder) target).votesFlow;

            while (true) {
               Object value = votesFlow.getValue();
               VotingScreenContent updated = VotingScreenContent.copy((VotingScreenContent) value, 0, null, null, null, 0, null, false, 119);
               if (votesFlow.compareAndSet(value, updated)) {
                  return result;
               }
            }
         }
         case 15: {
            AtomicState votesFlow = ((VotingStateHolder) target).votesFlow;
            Object current;
            VotingScreenContent content;
            Group history;

            do {
               current = votesFlow.getValue();
               content = (VotingScreenContent) current;
               Group previous = content.history;
               // Drops the last history entry through a subList view of the old list. With no
               // history it stays null. An empty entries list makes subList(0, -1) throw
               // IndexOutOfBoundsException, which leaves through sneakyThrow.
               if (previous != null) {
                  List entries = previous.entries;
                  history = Group.copy(previous, entries.subList(0, entries.size() - 1));
               } else {
                  history = null;
               }
            } while (!votesFlow.compareAndSet(current, VotingScreenContent.copy(content, 0, null, null, history, 0, null, false, 119)));

            return result;
         }
         case 16: {
            OptionsViewModel model = (OptionsViewModel) target;
            model.getClass();
            Launcher.launch(ScopeUtils.scopeOf(model), null, new ViewWork(model, null, (byte) 10), 3);
            return result;
         }
         case 17: {
            VoteViewModel model = (VoteViewModel) target;
            model.getClass();
            Launcher.launch(ScopeUtils.scopeOf(model), null, new ViewWork(model, null, (byte) 8), 3);
            return result;
         }
         case 18: {
            PollViewModel model = (PollViewModel) target;
            model.getClass();
            Launcher.launch(ScopeUtils.scopeOf(model), null, new PollWork(model, null, (byte) 1), 3);
            return result;
         }
         case 19: {
            PollViewModel model = (PollViewModel) target;
            model.getClass();
            Launcher.launch(ScopeUtils.scopeOf(model), null, new ViewWork(model, null, (byte) 9), 3);
            return result;
         }
         case 20: {
            PollSharingState sharingState = (PollSharingState) target;
            sharingState.getClass();
            Launcher.launch(ScopeUtils.scopeOf(sharingState), null, new ViewWork(sharingState, null, (byte) 0), 3);
            return result;
         }
         default: {
            ViewHolderState holder = (ViewHolderState) target;
            CoroutineScopeHolder scope = holder.coroutineScope;
            // Each field must be set before this runs. throwUninitialized reports the missing one,
            // and throw null ends the branch if that call ever returns.
            if (scope == null) {
               ScopeUtils.throwUninitialized("coroutineScope");
               throw null;
            }

            // Cancels the scope first, then shuts the holder down, then closes the pool and
            // finally the connection, which may be null and is then skipped.
            ScopeHelper.cancel(scope, null);
            holder.shutdown();
            ConnectionHolder manager = holder.connectionManager;
            if (manager == null) {
               ScopeUtils.throwUninitialized("connectionManager");
               throw null;
            }

            ((ConnectionPool) manager.pool).close();
            Closeable connection = (ClosableHolder) manager.connection;
            if (connection != null) {
               connection.close();
            }

            return result;
         }
         }
      } catch (Throwable thrown) {
         // sneakyThrow never returns. The throw keyword only tells the compiler this path ends
         // here.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows any throwable, checked ones included, without wrapping it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The unchecked cast to T is erased at runtime, so the original throwable, checked or not,
      // propagates without a wrapper.
      throw (T) thrown;
   }
}
