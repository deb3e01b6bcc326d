/*
 * Builds a poll's action list when invoked with a dialog. It first passes an ActionBlock for the
 * poll to h22.b. It then adds labeled entries, each pairing a resource string with an
 * ActionCallback bound to one stored callback and the poll, and hands the list to dialog.a.
 * Entries come in a fixed order: inspect, resume, clone, export poll, export ballots, delete.
 * Inspect and export ballots appear only when the poll has ballots, so the list holds four or six
 * entries.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.content.res.Resources;

import com.bradetor.jm.R;

public final class PollActionsMenuBuilder implements Function1 {
    public final StoredItem poll;
    public final Function1 inspectAction;
    public final Function1 resumeAction;
    public final Resources resources;
    public final Function1 cloneAction;
    public final Function1 exportPollAction;
    public final Function1 exportBallotsAction;
    public final Function1 deleteAction;

    public PollActionsMenuBuilder(StoredItem poll, Function1 inspectAction, Function1 resumeAction, Resources resources, Function1 cloneAction, Function1 exportPollAction, Function1 exportBallotsAction, Function1 deleteAction) {
        this.poll = poll;
        this.inspectAction = inspectAction;
        this.resumeAction = resumeAction;
        this.resources = resources;
        this.cloneAction = cloneAction;
        this.exportPollAction = exportPollAction;
        this.exportBallotsAction = exportBallotsAction;
        this.deleteAction = deleteAction;
    }

    @Override
    public final Object invoke(Object obj) {
        j22 dialog = (j22) obj;
        // getClass() throws NullPointerException when obj is null, before anything is built; each
        // label's getClass() call below fails the same way if getString returned null.
        dialog.getClass();

        // The ActionBlock captures the poll with the inspect and resume callbacks under tag 11.
        h22.b(dialog, null, new ActionBlock(this.poll, this.inspectAction, this.resumeAction, (byte) 11));

        iy0 actions = nl.q();
        // For a poll with no ballots, neither inspect nor export ballots is added, leaving resume,
        // clone, export poll and delete.
        if (!this.poll.ballots.isEmpty()) {
            String inspectLabel = this.resources.getString(R.string.action_inspect);
            inspectLabel.getClass();
            // Each ActionCallback gets its own byte tag (4, 5, 7, 8, 9 or 10) along with its
            // callback and the poll.
            actions.add(new vw(inspectLabel, new ActionCallback(this.inspectAction, this.poll, (byte) 4)));
        }
        String resumeLabel = this.resources.getString(R.string.action_resume);
        resumeLabel.getClass();
        actions.add(new vw(resumeLabel, new ActionCallback(this.resumeAction, this.poll, (byte) 5)));
        String cloneLabel = this.resources.getString(R.string.action_clone);
        cloneLabel.getClass();
        actions.add(new vw(cloneLabel, new ActionCallback(this.cloneAction, this.poll, (byte) 7)));
        String exportPollLabel = this.resources.getString(R.string.action_export_poll);
        exportPollLabel.getClass();
        actions.add(new vw(exportPollLabel, new ActionCallback(this.exportPollAction, this.poll, (byte) 8)));
        if (!this.poll.ballots.isEmpty()) {
            String exportBallotsLabel = this.resources.getString(R.string.action_export_ballots);
            exportBallotsLabel.getClass();
            actions.add(new vw(exportBallotsLabel, new ActionCallback(this.exportBallotsAction, this.poll, (byte) 9)));
        }
        String deleteLabel = this.resources.getString(R.string.action_delete);
        deleteLabel.getClass();
        actions.add(new vw(deleteLabel, new ActionCallback(this.deleteAction, this.poll, (byte) 10)));

        // The list built by nl.q() passes through nl.l before the dialog receives it with v12.x.
        iy0 actionsList = nl.l(actions);
        dialog.a(v12.x, actionsList);

        return Unit.INSTANCE;
    }
}
