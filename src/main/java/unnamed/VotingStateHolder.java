/*
 * Holds the voting repository and saved-state codec, a state flow seeded with an empty
 * VotesSource, and a channel exposed through a FlowHolder; votesFlow is the same object as votes,
 * not a separate flow.
 */
package unnamed;

public final class VotingStateHolder extends CloseableHost {
  public final RecordStore repository;
  public final BallotCodec savedState;
  public final MutableValueFlow votes;
  public final MutableValueFlow votesFlow;
  public final VoteChannel channel;
  public final FlowHolder flowHolder;

  public VotingStateHolder(RecordStore votingRepository, BallotCodec savedStateHandle) {
    this.repository = votingRepository;
    this.savedState = savedStateHandle;
    this.votes = CommonUtils.mutableStateFlowOf(new VotesSource(new StoredItem(null, new ItemMeta(null, 7), 10), "", null));
    this.votesFlow = this.votes;
    this.channel = CommonUtils.newChannel(7, null);
    this.flowHolder = new FlowHolder(this.channel);
  }
}
