/*
 * Packs many small UI lambdas into one TriFunction, picked by the id byte: twenty-nine numbered
 * branches plus a default. Most branches take a composer from the second argument and a change
 * mask from the third, call shouldRun, and then either emit a label, rich text, spacer, icon or
 * layout node, or call skip; these return UnitValue.INSTANCE. Ids 1 to 3 are instead
 * measure-and-place callbacks that take a measure context, a measurable and packed constraints,
 * and return the result of layout or layoutWith. Ids 10, 15, 16, 17 and 20 also read the first
 * argument, feeding it into the change mask and the emitted content.
 */
package unnamed;

import com.bradetor.jm.R;

public final class ScreenContent implements TriFunction {
    /**
     * Selects the branch in invoke; any value outside 0 to 28, negative values included, falls
     * through to the default label.
     */
    public final byte id;

    public ScreenContent(byte id) {
        this.id = id;
    }

    /**
     * Argument types depend on the id, and each cast throws ClassCastException if the caller
     * passes the wrong kind; composer branches also unbox obj3, so it must be a non-null Integer.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.id) {
            case 0:
                UiComposer composer = (UiComposer) obj2;
                int intValue = (Integer) obj3;
                // Emits the spacer only when shouldRun returns true; otherwise it calls skip and
                // emits nothing. The same two mask tests recur in every label branch below.
                if (composer.shouldRun(intValue & 1, (intValue & 17) != 16)) {
                    Spacers.spacer(PaddingModifiers.FILL, composer, 6);
                } else {
                    composer.skip();
                }
                return UnitValue.INSTANCE;
            case 1:
                MeasureContext layout = (MeasureContext) obj;
                MeasureTarget measurable = (MeasureTarget) obj2;
                long j = ((ConstraintValue) obj3).packed;
                // The 10 is converted with the measure context's toPx, so the inset in pixels
                // depends on that context.
                int inset = layout.toPx(10.0f);
                // Measures with the constraints offset by twice the inset on the first axis, then
                // reports a width smaller by the same amount. Example: if toPx gives 25 and the
                // child measures 300 wide, the reported width is 250 and the height passes through
                // unchanged.
                MeasuredItem item = measurable.measure(ConstraintOps.offset(2 * inset, 0, j));
                // The placement lambda receives the item and the inset; the trailing byte 1
                // separates it from case 2, which passes 0.
                return layout.layout(item.width - (inset * 2), item.height, EmptyLines.INSTANCE, new PlacementLambda(item, inset, (byte) 1));
            case 2:
                MeasureContext layout2 = (MeasureContext) obj;
                MeasureTarget measurable2 = (MeasureTarget) obj2;
                long j2 = ((ConstraintValue) obj3).packed;
                int inset2 = layout2.toPx(10.0f);
                // Counterpart of case 1 on the other axis: the offset goes in the second slot and
                // the reported height, not the width, loses 2 * inset. For example, inset 25 and a
                // child 120 high report 70.
                MeasuredItem item2 = measurable2.measure(ConstraintOps.offset(0, 2 * inset2, j2));
                return layout2.layout(item2.width, item2.height - (inset2 * 2), EmptyLines.INSTANCE, new PlacementLambda(item2, inset2, (byte) 0));
            case 3:
                MeasureContext layout3 = (MeasureContext) obj;
                // Measures with the incoming constraints unchanged and reports the item's own
                // size. Unlike cases 1 and 2 it calls layoutWith, which takes an action lambda in
                // addition to the placement lambda.
                MeasuredItem place = ((MeasureTarget) obj2).measure(((ConstraintValue) obj3).packed);
                ActionLambda action = new ActionLambda((byte) 17);
                PlaceableLambda placement = new PlaceableLambda(place, (byte) 1);
                int width = place.width;
                int height = place.height;
                EmptyLines lines = EmptyLines.INSTANCE;
                return layout3.layoutWith(width, height, lines, action, placement);
            case 4:
                UiComposer composer2 = (UiComposer) obj2;
                int intValue2 = (Integer) obj3;
                if (composer2.shouldRun(intValue2 & 1, (intValue2 & 17) != 16)) {
                    // Shows the action_cancel string resolved through the composer; the other
                    // parameters are zero, null or false, and the trailing 262142 is passed
                    // unchanged, as in most label branches.
                    TextComposer.text(ComposeUtils.string(R.string.action_cancel, composer2), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 262142);
                } else {
                    composer2.skip();
                }
                return UnitValue.INSTANCE;
            case 5:
                UiComposer composer3 = (UiComposer) obj2;
                int intValue3 = (Integer) obj3;
                if (composer3.shouldRun(intValue3 & 1, (intValue3 & 17) != 16)) {
                    // Same pattern as case 4 with the action_confirm string.
                    TextComposer.text(ComposeUtils.string(R.string.action_confirm, composer3), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 0, 0, 262142);
                } else {
                    composer3.skip();
                }
                return UnitValue.INSTANCE;
            case 6:
                UiComposer composer4 = (UiComposer) obj2;
                int intValue4 = (Integer) obj3;
                if (composer4.shouldRun(intValue4 & 1, (intValue4 & 17) != 16)) {
                    // Unlike the other resource labels, this one passes Palette.TEXT_COLOR in the
                    // third slot and uses 384 and 262138 in place of 0 and 262142.
                    TextComposer.text(ComposeUtils.string(R.string.summary_button_no_rescind, composer4), null, Palette.TEXT_COLOR, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer4, 384, 0, 262138);
                } else {
                    composer4.skip();
                }
                return UnitValue.INSTANCE;
            case 7:
                UiComposer composer5 = (UiComposer) obj2;
                int intValue5 = (Integer) obj3;
                if (composer5.shouldRun(intValue5 & 1, (intValue5 & 17) != 16)) {
                    // Same label pattern, showing summary_button_yes_confirm.
                    TextComposer.text(ComposeUtils.string(R.string.summary_button_yes_confirm, composer5), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer5, 0, 0, 262142);
                } else {
                    composer5.skip();
                }
                return UnitValue.INSTANCE;
            case 8:
                UiComposer composer6 = (UiComposer) obj2;
                int intValue6 = (Integer) obj3;
                if (composer6.shouldRun(intValue6 & 1, (intValue6 & 17) != 16)) {
                    // Shows button_finish; cases 22 and 27 emit the same label under their own
                    // ids.
                    TextComposer.text(ComposeUtils.string(R.string.button_finish, composer6), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer6, 0, 0, 262142);
                } else {
                    composer6.skip();
                }
                return UnitValue.INSTANCE;
            case 9:
                UiComposer composer7 = (UiComposer) obj2;
                int intValue7 = (Integer) obj3;
                if (composer7.shouldRun(intValue7 & 1, (intValue7 & 17) != 16)) {
                    // Same output as case 4 under a separate id, so editing one leaves the other
                    // unchanged; cases 25 and 28 repeat it as well.
                    TextComposer.text(ComposeUtils.string(R.string.action_cancel, composer7), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer7, 0, 0, 262142);
                } else {
                    composer7.skip();
                }
                return UnitValue.INSTANCE;
            case 10:
                ChartSetup chartSetup = (ChartSetup) obj;
                UiComposer composer8 = (UiComposer) obj2;
                int intValue8 = (Integer) obj3;
                // When neither bit of mask 6 is set, the mask is completed from composer.changed
                // on chartSetup: it gains 4 if the value changed and 2 if not. The test below uses
                // mask 19, so this result feeds into shouldRun.
                if ((intValue8 & 6) == 0) {
                    intValue8 |= composer8.changed(chartSetup) ? 4 : 2;
                }
                if (composer8.shouldRun(intValue8 & 1, (intValue8 & 19) != 18)) {
                    // Each modifier call wraps the previous result: padding by Dimens.SPACING,
                    // full width, a fixed BAR_HEIGHT, then a background in chartSetup.fill drawn
                    // with ProgressChartSetup.SHAPE. Reordering the calls changes the chain.
                    Boxes.box(ScopeUtils.background(PaddingModifiers.withHeight(PaddingModifiers.fillWidth(ScopeUtils.padded(ModifierCompanion.EMPTY, 0.0f, Dimens.SPACING, 1), 1.0f), Dimens.BAR_HEIGHT), chartSetup.fill, ProgressChartSetup.SHAPE), composer8, 0);
                } else {
                    composer8.skip();
                }
                return UnitValue.INSTANCE;
            case 11:
                UiComposer composer9 = (UiComposer) obj2;
                int intValue9 = (Integer) obj3;
                // Emits nothing when shouldRun returns true and calls skip otherwise, so this
                // branch never draws anything.
                if (!composer9.shouldRun(intValue9 & 1, (intValue9 & 17) != 16)) {
                    composer9.skip();
                }
                return UnitValue.INSTANCE;
            case 12:
                UiComposer composer10 = (UiComposer) obj2;
                int intValue10 = (Integer) obj3;
                if (composer10.shouldRun(intValue10 & 1, (intValue10 & 17) != 16)) {
                    // Same label pattern, showing button_back.
                    TextComposer.text(ComposeUtils.string(R.string.button_back, composer10), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer10, 0, 0, 262142);
                } else {
                    composer10.skip();
                }
                return UnitValue.INSTANCE;
            case 13:
                UiComposer composer11 = (UiComposer) obj2;
                int intValue11 = (Integer) obj3;
                if (composer11.shouldRun(intValue11 & 1, (intValue11 & 17) != 16)) {
                    // The icon is emitted first and the label after it, both into the same
                    // composer and in this order.
                    IconComposer.icon(IconVectors.newPollIcon(), null, null, 0L, composer11, 48, 12);
                    TextComposer.text(ComposeUtils.string(R.string.button_new_poll, composer11), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer11, 0, 0, 262142);
                } else {
                    composer11.skip();
                }
                return UnitValue.INSTANCE;
            case 14:
                UiComposer composer12 = (UiComposer) obj2;
                int intValue12 = (Integer) obj3;
                if (composer12.shouldRun(intValue12 & 1, (intValue12 & 17) != 16)) {
                    // The help text is an inline literal, not a resource, and uses the body style
                    // read from the composer's current ThemeLocals.TEXT_STYLES.
                    RichText.show("This app can use the proportions from the chosen proportional algorithm to draw a weighted lottery.\n\nWeighing the lottery means that the higher the proportion a proposal gets, the higher its chances of being drawn are.\n\nSuch a lottery is especially useful for small, repeated group choices.\n\n_For example, when choosing a restaurant, it helps the vegan minority not to get outvoted every time._ \n\nPeople tend to be flexible about what they like, but much less flexible about what they don't like. A lottery that might pick something several people strongly object to won't feel fair, even if the odds were proportional.\n\nTo avoid such pitfalls, you are encouraged to collegially define beforehand one or more _acceptation thresholds_, such as:\n\n\u2705 a minimum median grade (such as _Passable_)\n\u2705 a maximum share of _Rejection_ grades, which works as a soft veto", PaddingModifiers.fillWidth(ModifierCompanion.EMPTY, 1.0f), ((TextStyles) composer12.current(ThemeLocals.TEXT_STYLES)).body, 0L, 0L, composer12, 48);
                } else {
                    composer12.skip();
                }
                return UnitValue.INSTANCE;
            case 15:
                PaddingInsets centerBox = (PaddingInsets) obj;
                UiComposer composer13 = (UiComposer) obj2;
                int intValue13 = (Integer) obj3;
                // Same mask completion as case 10, but checked against the PaddingInsets passed as
                // the first argument.
                if ((intValue13 & 6) == 0) {
                    intValue13 |= composer13.changed(centerBox) ? 4 : 2;
                }
                if (composer13.shouldRun(intValue13 & 1, (intValue13 & 19) != 18)) {
                    // Box node: the first argument supplies the insets applied to an otherwise
                    // empty modifier.
                    UiModifier modifier = ScopeUtils.inset(ModifierCompanion.EMPTY, centerBox);
                    LayoutPolicy policy = Boxes.policy(SharedInstances.BOX_ALIGNMENT, false);
                    // The hash comes from the composer's keyHash and the locals are read here,
                    // both before startNode.
                    int hashCode = Long.hashCode(composer13.keyHash);
                    LocalsMap locals = composer13.currentLocals();
                    // All property values are computed before startNode and then written in a
                    // fixed order, with commitKey between the hash and the modifier, as in cases
                    // 16, 17 and 20.
                    UiModifier resolved = ModifierTools.resolve(composer13, modifier);
                    // Emits a layout node and fills in its properties
                    composer13.startNode();
                    // While inserting, a new node is built from LayoutTreeNode.FACTORY; otherwise
                    // useNode takes the current node and only its properties are set again.
                    if (composer13.inserting) {
                        composer13.createNode(LayoutTreeNode.FACTORY);
                    } else {
                        composer13.useNode();
                    }
                    NodeUpdater.set(SharedInstances.SET_POLICY, composer13, policy);
                    NodeUpdater.set(SharedInstances.SET_LOCALS, composer13, locals);
                    NodeUpdater.set(SharedInstances.SET_HASH, composer13, Integer.valueOf(hashCode));
                    NodeUpdater.commitKey(composer13);
                    NodeUpdater.set(SharedInstances.SET_MODIFIER, composer13, resolved);
                    // Closes the node opened by startNode; without it the composer would stay
                    // inside this node.
                    composer13.endNode(true);
                } else {
                    composer13.skip();
                }
                return UnitValue.INSTANCE;
            case 16:
                PaddingInsets centerBox2 = (PaddingInsets) obj;
                UiComposer composer14 = (UiComposer) obj2;
                int intValue14 = (Integer) obj3;
                // The same mask completion as case 15, applied to this branch's insets.
                if ((intValue14 & 6) == 0) {
                    intValue14 |= composer14.changed(centerBox2) ? 4 : 2;
                }
                if (composer14.shouldRun(intValue14 & 1, (intValue14 & 19) != 18)) {
                    UiModifier modifier2 = ScopeUtils.inset(ModifierCompanion.EMPTY, centerBox2);
                    // Uses a column policy with FloatSlice.VERTICAL instead of a box, and emits
                    // children between the property writes and endNode.
                    ColumnPolicy policy2 = Columns.policy(FloatSlice.VERTICAL, SharedInstances.COLUMN_ALIGNMENT, composer14, 0);
                    int hashCode2 = Long.hashCode(composer14.keyHash);
                    LocalsMap locals2 = composer14.currentLocals();
                    UiModifier resolved2 = ModifierTools.resolve(composer14, modifier2);
                    composer14.startNode();
                    if (composer14.inserting) {
                        composer14.createNode(LayoutTreeNode.FACTORY);
                    } else {
                        composer14.useNode();
                    }
                    NodeUpdater.set(SharedInstances.SET_POLICY, composer14, policy2);
                    NodeUpdater.set(SharedInstances.SET_LOCALS, composer14, locals2);
                    NodeUpdater.set(SharedInstances.SET_HASH, composer14, Integer.valueOf(hashCode2));
                    NodeUpdater.commitKey(composer14);
                    NodeUpdater.set(SharedInstances.SET_MODIFIER, composer14, resolved2);
                    // Spacers of equal weight before and after the text take the leftover space in
                    // equal shares, which places the text midway along the column.
                    ComposeUtils.space(composer14, new WeightModifier(1.0f, true));
                    // The text is a fixed literal, not a resource; it fills the width and passes
                    // TextAlignment(1) and 262108 as is.
                    TextComposer.text("I should NOT be behind the vertical menu on the left, and yet I should probably go to the right edge of the preview.", PaddingModifiers.fillWidth(ModifierCompanion.EMPTY, 1.0f), 0L, null, 0L, new TextAlignment(1), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer14, 48, 0, 262108);
                    ComposeUtils.space(composer14, new WeightModifier(1.0f, true));
                    // endNode comes after the second spacer so that all three children belong to
                    // this column.
                    composer14.endNode(true);
                } else {
                    composer14.skip();
                }
                return UnitValue.INSTANCE;
            case 17:
                PaddingInsets centerBox3 = (PaddingInsets) obj;
                UiComposer composer15 = (UiComposer) obj2;
                int intValue15 = (Integer) obj3;
                if ((intValue15 & 6) == 0) {
                    intValue15 |= composer15.changed(centerBox3) ? 4 : 2;
                }
                if (composer15.shouldRun(intValue15 & 1, (intValue15 & 19) != 18)) {
                    UiModifier modifier3 = ScopeUtils.inset(ModifierCompanion.EMPTY, centerBox3);
                    ColumnPolicy policy3 = Columns.policy(FloatSlice.VERTICAL, SharedInstances.COLUMN_ALIGNMENT, composer15, 0);
                    int hashCode3 = Long.hashCode(composer15.keyHash);
                    LocalsMap locals3 = composer15.currentLocals();
                    UiModifier resolved3 = ModifierTools.resolve(composer15, modifier3);
                    composer15.startNode();
                    if (composer15.inserting) {
                        composer15.createNode(LayoutTreeNode.FACTORY);
                    } else {
                        composer15.useNode();
                    }
                    NodeUpdater.set(SharedInstances.SET_POLICY, composer15, policy3);
                    NodeUpdater.set(SharedInstances.SET_LOCALS, composer15, locals3);
                    NodeUpdater.set(SharedInstances.SET_HASH, composer15, Integer.valueOf(hashCode3));
                    NodeUpdater.commitKey(composer15);
                    NodeUpdater.set(SharedInstances.SET_MODIFIER, composer15, resolved3);
                    // Same structure as case 16 with different text; a change to one layout is not
                    // shared with the other.
                    ComposeUtils.space(composer15, new WeightModifier(1.0f, true));
                    TextComposer.text("I should NOT be behind the vertical menu, I should be filled with joy and hot muffins, and the ever-nagging sense of doom that never fails to accompany my fellow contemporaries.", PaddingModifiers.fillWidth(ModifierCompanion.EMPTY, 1.0f), 0L, null, 0L, new TextAlignment(1), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer15, 48, 0, 262108);
                    ComposeUtils.space(composer15, new WeightModifier(1.0f, true));
                    composer15.endNode(true);
                } else {
                    composer15.skip();
                }
                return UnitValue.INSTANCE;
            case 18:
                UiComposer composer16 = (UiComposer) obj2;
                int intValue16 = (Integer) obj3;
                if (composer16.shouldRun(intValue16 & 1, (intValue16 & 17) != 16)) {
                    TextComposer.text(ComposeUtils.string(R.string.action_dismiss, composer16), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer16, 0, 0, 262142);
                } else {
                    composer16.skip();
                }
                return UnitValue.INSTANCE;
            case 19:
                UiComposer composer17 = (UiComposer) obj2;
                int intValue17 = (Integer) obj3;
                if (composer17.shouldRun(intValue17 & 1, (intValue17 & 17) != 16)) {
                    TextComposer.text(ComposeUtils.string(R.string.action_dismiss, composer17), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer17, 0, 0, 262142);
                } else {
                    composer17.skip();
                }
                return UnitValue.INSTANCE;
            case 20:
                PaddingInsets centerBox4 = (PaddingInsets) obj;
                UiComposer composer18 = (UiComposer) obj2;
                int intValue18 = (Integer) obj3;
                // Same mask completion as case 15, using this branch's first argument.
                if ((intValue18 & 6) == 0) {
                    intValue18 |= composer18.changed(centerBox4) ? 4 : 2;
                }
                if (composer18.shouldRun(intValue18 & 1, (intValue18 & 19) != 18)) {
                    UiModifier modifier4 = ScopeUtils.inset(ModifierCompanion.EMPTY, centerBox4);
                    // Identical to case 15: an empty box node inset by the first argument.
                    LayoutPolicy policy4 = Boxes.policy(SharedInstances.BOX_ALIGNMENT, false);
                    int hashCode4 = Long.hashCode(composer18.keyHash);
                    LocalsMap locals4 = composer18.currentLocals();
                    UiModifier resolved4 = ModifierTools.resolve(composer18, modifier4);
                    composer18.startNode();
                    if (composer18.inserting) {
                        composer18.createNode(LayoutTreeNode.FACTORY);
                    } else {
                        composer18.useNode();
                    }
                    NodeUpdater.set(SharedInstances.SET_POLICY, composer18, policy4);
                    NodeUpdater.set(SharedInstances.SET_LOCALS, composer18, locals4);
                    NodeUpdater.set(SharedInstances.SET_HASH, composer18, Integer.valueOf(hashCode4));
                    NodeUpdater.commitKey(composer18);
                    NodeUpdater.set(SharedInstances.SET_MODIFIER, composer18, resolved4);
                    // No children are emitted between the property writes and endNode, so the box
                    // stays empty.
                    composer18.endNode(true);
                } else {
                    composer18.skip();
                }
                return UnitValue.INSTANCE;
            case 21:
                UiComposer composer19 = (UiComposer) obj2;
                int intValue19 = (Integer) obj3;
                if (composer19.shouldRun(intValue19 & 1, (intValue19 & 17) != 16)) {
                    // Same label pattern, showing button_skip.
                    TextComposer.text(ComposeUtils.string(R.string.button_skip, composer19), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer19, 0, 0, 262142);
                } else {
                    composer19.skip();
                }
                return UnitValue.INSTANCE;
            case 22:
                UiComposer composer20 = (UiComposer) obj2;
                int intValue20 = (Integer) obj3;
                if (composer20.shouldRun(intValue20 & 1, (intValue20 & 17) != 16)) {
                    // Shows button_finish again under its own id, matching case 8.
                    TextComposer.text(ComposeUtils.string(R.string.button_finish, composer20), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer20, 0, 0, 262142);
                } else {
                    composer20.skip();
                }
                return UnitValue.INSTANCE;
            case 23:
                UiComposer composer21 = (UiComposer) obj2;
                int intValue21 = (Integer) obj3;
                if (composer21.shouldRun(intValue21 & 1, (intValue21 & 17) != 16)) {
                    // Same label pattern, showing button_next.
                    TextComposer.text(ComposeUtils.string(R.string.button_next, composer21), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer21, 0, 0, 262142);
                } else {
                    composer21.skip();
                }
                return UnitValue.INSTANCE;
            case 24:
                UiComposer composer22 = (UiComposer) obj2;
                int intValue22 = (Integer) obj3;
                if (composer22.shouldRun(intValue22 & 1, (intValue22 & 17) != 16)) {
                    // Inline help text for the opinion profile, using the body style and full
                    // width as in case 14.
                    RichText.show("The opinion profile shows the global usage of the grades across all candidates.\n\nOne can think of it as the _merit profile of the poll_ itself.\n\nFor example, a disproportionate amount of rejection grades can mean that the pool of candidates was poorly chosen.\n\nA disproportionate amount of extreme grades can mean that the opinion is quite polarized.", PaddingModifiers.fillWidth(ModifierCompanion.EMPTY, 1.0f), ((TextStyles) composer22.current(ThemeLocals.TEXT_STYLES)).body, 0L, 0L, composer22, 48);
                } else {
                    composer22.skip();
                }
                return UnitValue.INSTANCE;
            case 25:
                UiComposer composer23 = (UiComposer) obj2;
                int intValue23 = (Integer) obj3;
                if (composer23.shouldRun(intValue23 & 1, (intValue23 & 17) != 16)) {
                    // action_cancel once more, like cases 4, 9 and 28.
                    TextComposer.text(ComposeUtils.string(R.string.action_cancel, composer23), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer23, 0, 0, 262142);
                } else {
                    composer23.skip();
                }
                return UnitValue.INSTANCE;
            case 26:
                UiComposer composer24 = (UiComposer) obj2;
                int intValue24 = (Integer) obj3;
                if (composer24.shouldRun(intValue24 & 1, (intValue24 & 17) != 16)) {
                    // Same label pattern, showing action_delete.
                    TextComposer.text(ComposeUtils.string(R.string.action_delete, composer24), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer24, 0, 0, 262142);
                } else {
                    composer24.skip();
                }
                return UnitValue.INSTANCE;
            case 27:
                UiComposer composer25 = (UiComposer) obj2;
                int intValue25 = (Integer) obj3;
                if (composer25.shouldRun(intValue25 & 1, (intValue25 & 17) != 16)) {
                    // button_finish again, matching cases 8 and 22.
                    TextComposer.text(ComposeUtils.string(R.string.button_finish, composer25), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer25, 0, 0, 262142);
                } else {
                    composer25.skip();
                }
                return UnitValue.INSTANCE;
            case 28:
                UiComposer composer26 = (UiComposer) obj2;
                int intValue26 = (Integer) obj3;
                if (composer26.shouldRun(intValue26 & 1, (intValue26 & 17) != 16)) {
                    // action_cancel under yet another id; its output equals case 4.
                    TextComposer.text(ComposeUtils.string(R.string.action_cancel, composer26), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer26, 0, 0, 262142);
                } else {
                    composer26.skip();
                }
                return UnitValue.INSTANCE;
            default:
                // The default covers every id not listed above, including values above 28 and
                // negative ones.
                UiComposer composer27 = (UiComposer) obj2;
                int intValue27 = (Integer) obj3;
                if (composer27.shouldRun(intValue27 & 1, (intValue27 & 17) != 16)) {
                    // Uses a literal string rather than a resource, and passes 6 instead of 0
                    // before the trailing 262142.
                    TextComposer.text("Roll a Random Winner", null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer27, 6, 0, 262142);
                } else {
                    composer27.skip();
                }
                return UnitValue.INSTANCE;
        }
    }
}
