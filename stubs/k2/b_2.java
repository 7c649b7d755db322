package k2;

/** Stand-in for the ads SDK's InitializationStatus. */
public class b_2 {
}
