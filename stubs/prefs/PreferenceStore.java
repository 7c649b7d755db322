package prefs;

/** Stand-in for the rating dialog library's callback holder. */
public class PreferenceStore {

    /** The rating dialog's callback: which button the user chose. */
    public interface Listener {

        void onYesClicked();

        void onNoClicked();

        void onCancelClicked();
    }
}
