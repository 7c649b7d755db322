package f2;

/** Stand-in for the ads SDK's OnUserEarnedRewardListener, written here with no method of its own. */
public interface n_2 {
}
