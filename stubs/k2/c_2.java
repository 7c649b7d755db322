package k2;

/** Stand-in for the ads SDK's OnInitializationCompleteListener; {@code a} is onInitializationComplete. */
public interface c_2 {

    void a(b_2 initializationStatus);
}
