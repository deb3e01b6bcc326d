/*
 * Builds the voting screen as one scrolling column: a title header unless every item has a vote,
 * then one of three bodies chosen from the voting data, then a list of the options. With no group
 * yet it shows start and continue buttons; with a group it shows the next item to vote on until
 * there are as many votes as items, then the results panel. Callbacks passed to the constructor
 * are wrapped in remembered lambdas that are rebuilt only when the values they capture change. A
 * remembered boolean state is shared by the header, the item action and the results semantics, and
 * it keys a launched effect.
 */
package unnamed;

import android.content.Context;

import com.bradetor.jm.R;

import java.util.List;

public final class VotingScreenContent implements Callback3 {
  public final VotingData data;
  public final StateFunction onStart;
  public final StateFunction onNext;
  public final Callback onItemClick;
  public final Callback onSubmit;
  public final StateFunction onClose;
  public final SuspendFunction onConfirm;
  public final Context context;

  public VotingScreenContent(VotingData data, StateFunction onStart, StateFunction onNext, Callback onItemClick, Callback onSubmit, StateFunction onClose, SuspendFunction onConfirm, Context context) {
    this.data = data;
    this.onStart = onStart;
    this.onNext = onNext;
    this.onItemClick = onItemClick;
    this.onSubmit = onSubmit;
    this.onClose = onClose;
    this.onConfirm = onConfirm;
    this.context = context;
  }

  @Override
  public final Object invoke(Object p1, Object p2, Object p3) {
    ContentPadding padding = (ContentPadding) p1;
    UiComposer composer = (UiComposer) p2;
    // Bitmask of change flags from the caller; the bits in 6 record whether padding changed (4) or
    // not (2) and are filled in here when the caller left them unset.
    int changed = (Integer) p3;
    HorizontalAlignment centered = UiConstants.CENTER_HORIZONTALLY;
    padding.getClass();
    if ((changed & 6) == 0) {
      changed |= composer.changed(padding) ? 4 : 2;
    }
    // The body runs when shouldExecute agrees, otherwise skipToGroupEnd is called; its second
    // argument is false only when changed & 0x13 is exactly 18, e.g. changed = 2 gives 2 & 0x13 =
    // 2, so true.
    if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
      ScrollPosition scroll = ScrollUtils.rememberScrollPosition(composer);
      // Successive rememberedValue calls return successive stored slots, as the reads below show,
      // so their order in each branch must stay the same from run to run; EMPTY means the slot has
      // never been filled.
      Object remembered = composer.rememberedValue();
      EmptyValue empty = ComposerConstants.EMPTY;
      if (remembered == empty) {
        // Boolean state, false at first, read by the launched effect and by the header, item and
        // results lambdas.
        remembered = StateUtils.mutableStateOf(Boolean.FALSE);
        composer.updateRememberedValue(remembered);
      }
      MutableValue notifications = (MutableValue) remembered;
      Boolean shown = (Boolean) notifications.getValue();
      shown.getClass();
      Object effect = composer.rememberedValue();
      if (effect == empty) {
        effect = new LambdaWrapper(notifications, null, (byte) 1);
        composer.updateRememberedValue(effect);
      }
      // The current boolean is passed as the effect's key.
      EffectUtils.launchedEffect((SuspendFunction) effect, composer, shown);

      BaseModifier modifier = BaseModifier.INSTANCE;
      UiModifier scrolled = ScrollUtils.verticalScroll(CommonUtils.paddingFrom(modifier, padding).then(SizeModifiers.FILL_MAX_WIDTH), scroll);
      ThemeValues.of(composer);
      UiModifier padded = CommonUtils.paddingAll(scrolled, 16.0F);
      ColumnPolicy policy = ColumnLayout.measurePolicy(Arrangements.TOP, UiConstants.START, composer, 0);
      int keyHash = Long.hashCode(composer.compoundKeyHash);
      LocalValueMap localMap = composer.currentLocalMap();
      UiModifier materialized = BinaryUtils.materializeModifier(composer, padded);
      // Opens the column's layout node, created while the composer is inserting and reused
      // otherwise, then gives it its measure policy, locals, key hash and modifier;
      // composer.end(true) at the end closes it.
      composer.startReusableNode();
      if (composer.inserting) {
        composer.createNode(NodeFactory.LAYOUT_NODE);
      } else {
        composer.useNode();
      }
      NodeUpdater.set(UiConstants.SET_MEASURE_POLICY, composer, policy);
      NodeUpdater.set(UiConstants.SET_LOCAL_MAP, composer, localMap);
      Integer hash = keyHash;
      NodeUpdater.set(UiConstants.SET_COMPOSITE_KEY_HASH, composer, hash);
      NodeUpdater.refresh(composer);
      NodeUpdater.set(UiConstants.SET_MODIFIER, composer, materialized);
      VotingData votingData = this.data;
      Group group = votingData.group;
      ItemMeta meta = votingData.meta;
      List options = votingData.options;
      // The header is left out only when a group exists whose vote count equals the item count;
      // each branch sits in its own keyed replace group closed by end(false).
      if (group != null && group.votes.size() == meta.items.size()) {
        composer.startReplaceGroup(1609264725);
        composer.end(false);
      } else {
        composer.startReplaceGroup(1608952400);
        ThemeValues.of(composer);
        ThemeValues.of(composer);
        UiModifier bottomPadding = CommonUtils.paddingWithDefaults(modifier, 0.0F, 0.0F, 0.0F, 24.0F, 7);
        Object onTitle = composer.rememberedValue();
        if (onTitle == empty) {
          onTitle = new StateClickLambda(notifications, (byte) 13);
          composer.updateRememberedValue(onTitle);
        }
        ScreenContentHost.header(Semantics.semantics(bottomPadding, false, (Callback) onTitle), meta.title, composer, 0);
        composer.end(false);
      }
      // No group yet: success text when successCount is above 0, then a start button and a
      // continue button, separated by 32-unit spacers.
      if (group == null) {
        composer.startReplaceGroup(1609369598);
        ThemeValues.of(composer);
        UiHelpers.spacer(composer, SizeModifiers.height(modifier, 32.0F));
        if (votingData.successCount > 0) {
          composer.startReplaceGroup(1609529961);
          TextComposer.text(UiHelpers.stringResource(R.string.help_your_participation_was_a_success, composer), null, 0L, null, 0L, null, null,
                  null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
          composer.end(false);
        } else {
          composer.startReplaceGroup(1609633749);
          composer.end(false);
        }
        ThemeValues.of(composer);
        UiHelpers.spacer(composer, SizeModifiers.height(modifier, 32.0F));
        boolean noOptions = options.isEmpty();
        StateFunction onStart = this.onStart;
        // Both start buttons wrap onStart; they differ only in test tag, lambda code and button
        // content, chosen by whether options is empty.
        if (noOptions) {
          composer.startReplaceGroup(1609797026);
          UiModifier tagged = ModifierMerger.testTag(new ContentLambda(centered), "voting_start_first");
          boolean startChanged = composer.changed(onStart);
          Object onClick = composer.rememberedValue();
          if (startChanged || onClick == empty) {
            onClick = new ContentLambda2(onStart, (byte) 15);
            composer.updateRememberedValue(onClick);
          }
          SelectionList.button((StateFunction) onClick, tagged, false, null, null, null, null, null, CommonUtils.firstButtonContent, composer, 805306368, 508);
          composer.end(false);
        } else {
          composer.startReplaceGroup(1610242279);
          UiModifier tagged = ModifierMerger.testTag(new ContentLambda(centered), "voting_start_next");
          boolean startChanged = composer.changed(onStart);
          Object onClick = composer.rememberedValue();
          if (startChanged || onClick == empty) {
            onClick = new ContentLambda2(onStart, (byte) 16);
            composer.updateRememberedValue(onClick);
          }
          SelectionList.button((StateFunction) onClick, tagged, false, null, null, null, null, null, CommonUtils.nextButtonContent, composer, 805306368, 508);
          composer.end(false);
        }
        ThemeValues.of(composer);
        UiHelpers.spacer(composer, SizeModifiers.height(modifier, 32.0F));
        ContentLambda alignment = new ContentLambda(centered);
        // Continue is enabled only when there are options, and its lambda is rebuilt whenever
        // onNext changes.
        boolean enabled = !options.isEmpty();
        StateFunction onNext = this.onNext;
        boolean nextChanged = composer.changed(onNext);
        Object onClick = composer.rememberedValue();
        if (nextChanged || onClick == empty) {
          onClick = new ContentLambda2(onNext, (byte) 17);
          composer.updateRememberedValue(onClick);
        }
        SelectionList.outlinedButton((StateFunction) onClick, alignment, enabled, null, null, null, null, CommonUtils.continueButtonContent, composer, 805306368, 504);
        composer.end(false);
      } else {
        List completedVotes = group.votes;
        // Voting in progress: the item shown is itemOrder at the current vote count, e.g. after 2
        // votes itemOrder.get(2), so itemOrder needs more entries than votes cast.
        if (completedVotes.size() < meta.items.size()) {
          composer.startReplaceGroup(1611104761);
          Object remembered2 = composer.rememberedValue();
          if (remembered2 == empty) {
            remembered2 = EffectUtils.rememberCoroutineScope(composer);
            composer.updateRememberedValue(remembered2);
          }
          TaskScope coroutineScope = (TaskScope) remembered2;
          int itemIndex = ((Number) votingData.itemOrder.get(completedVotes.size())).intValue();
          ItemMeta itemMeta = votingData.meta;
          boolean indexChanged = composer.changedInt(itemIndex);
          Callback onItemClick = this.onItemClick;
          // Uses | rather than || so every comparison runs on each pass, keeping the sequence of
          // checks fixed.
          boolean anyChanged = indexChanged | composer.changed(onItemClick) | composer.changedInstance(coroutineScope) | composer.changed(scroll);
          Object action = composer.rememberedValue();
          // The click action is rebuilt when the index, the callback, the coroutine scope or the
          // scroll state changed, or when the slot is empty.
          if (anyChanged || action == empty) {
            ItemClickAction itemClickAction = new ItemClickAction(itemIndex, onItemClick, coroutineScope, scroll, notifications);
            composer.updateRememberedValue(itemClickAction);
            action = itemClickAction;
          }
          FieldAccess.itemPicker(itemMeta, itemIndex, 80.0F, (Callback) action, composer, 384);
          SelectionList.selectionSummary(SizeModifiers.fillMaxWidth(modifier, 1.0F), meta, votingData.group, composer, 6);
          composer.end(false);
        } else {
          // At least as many votes as items: the results panel gets the submit, close and confirm
          // actions, each rebuilt only when what it captures changed or its slot is empty.
          composer.startReplaceGroup(1612437358);
          Object onResults = composer.rememberedValue();
          if (onResults == empty) {
            onResults = new StateClickLambda(notifications, (byte) 12);
            composer.updateRememberedValue(onResults);
          }
          UiModifier resultsModifier = Semantics.semantics(modifier, false, (Callback) onResults);
          ItemMeta itemMeta = votingData.meta;
          boolean dataChanged = composer.changed(votingData);
          Callback onSubmit = this.onSubmit;
          boolean submitChanged = dataChanged | composer.changed(onSubmit);
          Object submitAction = composer.rememberedValue();
          if (submitChanged || submitAction == empty) {
            submitAction = new LambdaWrapper3(votingData, onSubmit, (byte) 26);
            composer.updateRememberedValue(submitAction);
          }
          SuspendFunction submitProgress = (SuspendFunction) submitAction;
          StateFunction onClose = this.onClose;
          boolean closeChanged = composer.changed(onClose);
          Object closeAction = composer.rememberedValue();
          if (closeChanged || closeAction == empty) {
            closeAction = new ContentLambda2(onClose, (byte) 13);
            composer.updateRememberedValue(closeAction);
          }
          StateFunction closeFunction = (StateFunction) closeAction;
          SuspendFunction onConfirm = this.onConfirm;
          boolean confirmChanged = composer.changed(onConfirm);
          Context context = this.context;
          // Confirm depends on onConfirm, the context and the voting data, so a change to any of
          // them rebuilds it.
          boolean confirmAnyChanged = confirmChanged | composer.changedInstance(context) | composer.changed(votingData);
          Object confirmAction = composer.rememberedValue();
          if (confirmAnyChanged || confirmAction == empty) {
            confirmAction = new LambdaWrapper4(onConfirm, context, votingData, (byte) 12);
            composer.updateRememberedValue(confirmAction);
          }
          ResultsPanel.content(resultsModifier, itemMeta, group, submitProgress, closeFunction, (StateFunction) confirmAction, composer, 0);
          composer.end(false);
        }
      }
      // The spacer and options list follow every branch, so the options also show in the results
      // state.
      UiHelpers.spacer(composer, CommonUtils.paddingAll(modifier, 12.0F));
      DividerHelper.resultsList(new ContentLambda(centered), ListUtils.toDisplayList(options), null, null, null, composer, 0, 28);
      // Closes the layout node opened by startReusableNode.
      composer.end(true);
    } else {
      composer.skipToGroupEnd();
    }
    return UnitValue.INSTANCE;
  }
}
