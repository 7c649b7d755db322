package formula;

/**
 * Appends formula pieces to a page being built.
 */
public class AppendFormulaText {

    public static void append(StringBuilder sb, String s1, String s2, String s3, String s4) {
        sb.append(s1).append(s2).append(s3).append(s4);
    }
}
