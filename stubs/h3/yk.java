package h3;

/** Stand-in for the ads SDK's internal AdRequest data. */
public class yk {

    public final xk builder;

    public yk(xk builder) {
        this.builder = builder;
    }
}
