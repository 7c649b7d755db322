package h3;

import java.util.HashSet;
import java.util.Set;

/** Stand-in for the ads SDK's internal AdRequest builder data; {@code d} holds the test devices. */
public class xk {

    public final Set<String> d = new HashSet<>();
}
